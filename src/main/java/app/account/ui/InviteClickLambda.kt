/*
 * Handles invite-screen clicks by caseId: 0 goes back through the activity's back dispatcher, 1
 * copies the owner's invite code, and 2 starts LoadQrBitmap in the owner's lifecycle scope. Any
 * other value copies a share text built from two app-store links. Clipboard access goes through
 * ColorResolver.getSystemService, and a null result just skips setPrimaryClip.
 */
package app.account.ui

import android.content.ClipData
import android.content.ClipboardManager
import app.util.showTextDefault
import com.melvaria.common.R
import compat.ColorResolver
import app.util.CoroutineUtils

class InviteClickLambda(
    private val owner: InviteFriendFragment,
    private val caseId: Int
) : Function1<Any?, Any> {

    private fun handleClick(view: android.view.View) {
        when (caseId) {
            0 -> { // back
                owner.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            1 -> { // copy invite code
                val invCode = owner.inviteCode
                // A null or empty code does nothing, not even the success message.
                if (!invCode.isNullOrEmpty()) {
                    val context = owner.requireContext()
                    val clip = ClipData.newPlainText("Invite code", owner.inviteCode)
                    ColorResolver.getSystemService(context, ClipboardManager::class.java)?.setPrimaryClip(clip)
                    showTextDefault(owner.getString(R.string.copy_success))
                }
            }
            2 -> {
                CoroutineUtils.launch(CoroutineUtils.lifecycleScope(owner)) { LoadQrBitmap(owner) }
            }
            else -> { // copy link
                val context = owner.requireContext()
                val clip = ClipData.newPlainText(
                    "Example App",
                    owner.getString(
                        com.melvaria.android.user.R.string.copy_link_content,
                        "https://apps.apple.com/us/app/example-app/id0000000000",
                        "https://play.google.com/store/apps/details?id=com.example.app",
                    )
                )
                ColorResolver.getSystemService(context, ClipboardManager::class.java)?.setPrimaryClip(clip)
                showTextDefault(owner.getString(R.string.copy_success))
            }
        }
    }

    /**
     * The argument must be a View or the cast throws ClassCastException; the result is always
     * Unit.
     */
    override fun invoke(p1: Any?): Any {
        handleClick(p1 as android.view.View)
        return Unit
    }
}
