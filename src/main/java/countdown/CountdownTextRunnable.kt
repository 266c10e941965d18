package countdown

import app.account.ui.DeleteAccountFragment

/** Shows the seconds left before another code can be requested on the get-code label. */
class CountdownTextRunnable(private val seconds: Int, private val owner: DeleteAccountFragment, private val kind: Int) : Runnable {
    override fun run() {
        owner.binding.tvGetVerifyCode.text = "${seconds}s"
    }
}
