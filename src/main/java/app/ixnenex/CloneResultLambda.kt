/*
 * Converts a cloned voice for the response's voice id and writes the outcome onto the view model
 * item that matches the bean's model. On success it logs an event and stores the produced file on
 * the item, and it also plays the file through the view model's api when saveToGallery is set. On
 * failure it logs the reason, clears the pending result at the given position, and either emits an
 * account event or stores an error message on the item.
 */
package app.ixnenex

import app.account2.AccountManager
import app.voice2.CommonUtils
import com.google.android.play.core.appupdate.b_2
import com.melvaria.common.R
import com.melvaria.common.reposity.net.bean.ExperienceCloneResponse as Response
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class CloneResultLambda(
    private val cloneManager: CloneViewModel2,
    private val response: Response,
    private val beanRef: Ref.ObjectRef<CloneBean?>,
    private val bean: CloneBean,
    private val saveToGallery: Boolean,
    private val position: Int
) {
    suspend fun invoke(scope: CoroutineScope) {
        val voiceId = response.voiceId
        // The reference must be filled before invoke runs; a null element throws here.
        val clonedBean = beanRef.element!!
        val result = cloneManager.convertVoice(voiceId, clonedBean)
        result.onSuccess { file ->
            b_2.o("Cloning_result_Listen_Success")
            cloneManager.updateItem(bean.model) {
                copy(voice = file)
            }

            if (saveToGallery) {
                cloneManager.api.play(
                    CommonUtils.appContext,
                    file
                )
            }
        }
        result.onFailure { exception ->
            b_2.p("Cloning_result_Listen_Failure", "reason" to exception.message)
            cloneManager.pendingResults[position] = null
            val errorMessage = when {
                // Code 30007 emits NoPaidCoin when the user is logged in and TokenExpiredAction
                // otherwise.
                exception is CloneException && exception.code == 30007 -> {
                    when {
                        AccountManager.isLoggedIn() -> cloneManager.eventChannel.emit(NoPaidCoin(bean))
                        else -> cloneManager.eventChannel.emit(TokenExpiredAction)
                    }
                    // This leaves invoke itself, so no error text is written to the item in this
                    // case.
                    return
                }

                // Other clone errors show their own message, and any other exception shows the
                // generic error_convert string.
                exception is CloneException -> {
                    exception.message
                }

                else -> CommonUtils.getString(
                    CommonUtils.appContext,
                    R.string.error_convert
                )
            }
            cloneManager.updateItem(bean.model) {
                copy(error = errorMessage)
            }
        }
    }
}
