/*
 * Holds account-screen state and deletes the account. deleteAccount calls saveToken(null) before
 * asking AccountManager. On a 200 status it clears user data, posts a success message to the
 * messages queue and forwards result code 4 through dispatchResult to the callbacks dispatcher.
 */
package app.account

import android.os.Bundle
import androidx.lifecycle.e1_2
import app.event.ActivityResultDispatcher
import app.event.ActivityResultListener
import app.event.EventTracker
import app.flow.ProviderLambda
import app.player2.AudioPlayer
import app.prefs.SettingsWrapper
import app.retrofit.scope.DatabaseAccess
import app.voice2.EventQueue
import app.voice2.appContext
import app.account2.AccountManager
import com.melvaria.android.user.R
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class AccountViewModel : e1_2(), ActivityResultListener {
    val session = EventTracker(null)
    val messages = EventQueue()
    val callbacks = ActivityResultDispatcher()
    val events = SettingsWrapper(2);

    init {
        MutableStateFlow<Any?>(null)
        MutableSharedFlow<Any>(0, 0)
        MutableSharedFlow<Any>(0, 0)
    }

    /**
     * Built only once, on first access; the synchronized mode makes threads that read it at the
     * same time share one instance.
     */
    val service = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProviderLambda(this, 26))


    override fun dispatchResult(requestCode: Int, data: Bundle?) {
        callbacks.dispatchResult(requestCode, data)
    }

    /**
     * Returns the status code from AccountManager unchanged. session.hide() runs for every
     * returned code, whether the call succeeded or not.
     */
    suspend fun deleteAccount(token: String):Int {
        saveToken(null)
        return AccountManager.deleteAccount(token).also {
            if (it == 200) {
                val lock = AudioPlayer.lock
                DatabaseAccess.clearUserData()
                showMessage(appContext.getString(R.string.delete_account_success))
                dispatchResult(4, null)
            }
            session.hide()
        }
    }

    fun saveToken(token: String?){
        session.show(token)
    }

    fun showMessage(str:String){
        messages.post(str)
    }
}
