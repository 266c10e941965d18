/*
 * Puts the email text shown on the profile page onto the system clipboard and confirms with a
 * toast.
 */
package app.account.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import androidx.core.content.ContextCompat
import app.util.showTextDefault

/** A long press on the profile's email copies it. */
class EmailLongClickListener(private val fragment: UserInfoFragment) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val context = fragment.requireContext()
        val clip = ClipData.newPlainText("Email", fragment.binding.tvEmail.text)
        ContextCompat.getSystemService(context, ClipboardManager::class.java)?.setPrimaryClip(clip)
        showTextDefault(context.getString(com.melvaria.common.R.string.copy_success))
        // Returning true consumes the long press, so no click or context menu follows it.
        return true
    }
}
