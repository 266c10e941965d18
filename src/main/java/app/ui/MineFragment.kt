/*
 * Fragment for the user page. It gets its AccountViewModel through ViewModelProviderHelper. When
 * the view is ready, it logs a page view, attaches click handlers to the file counts and menu
 * rows, and launches coroutines that fill the page. Lottie dialogs are forwarded to a
 * LottieDialogController. Two activity-result launchers are registered at construction, and window
 * insets set the root's top padding. The companion groups large counts with commas.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.lifecycle.ViewModel
import app.account.AccountViewModel
import app.banner.LottieDialogController
import app.banner.LottieDialogHost
import app.base.BaseFragment
import app.callbacks.RefreshCallback
import app.contract.ResultContract
import app.util.CoroutineUtils
import spannable.applyStyle
import app.voice2.ViewModelProviderHelper
import click.DebouncedClickListener
import com.google.android.play.core.appupdate.b_2
import com.melvaria.android.user.databinding.FragmentMineBinding

class MineFragment : BaseFragment<FragmentMineBinding, AccountViewModel>(), LottieDialogHost {

    /**
     * Forwards to the controller's showLottie, with the caller's Context rebound as the receiver
     * so the controller's extension runs on it.
     */
    override fun Context.showLottie(
        assetsName: String,
        autoPlay: Boolean,
        loop: Boolean,
        speed: Float,
        forceTemp: Boolean,
        caller: CharSequence?
    ) = with(insetsDelegate) {
        this@showLottie.showLottie(assetsName, autoPlay, loop, speed, forceTemp, caller)
    }

    private val insetsDelegate = LottieDialogController()

    /**
     * The Activity Result API requires registration before the fragment is created, so both
     * launchers are fields initialised at construction. This one ignores its result.
     */
    val resultLauncher =
        registerForActivityResult(ResultContract(10)) { }

    /**
     * Results from the second contract go to a RefreshCallback on this fragment.
     */
    val secondResultLauncher =
        registerForActivityResult(ResultContract(8), RefreshCallback(this, 18))

    companion object {
        const val INITIAL_COUNT = 0

        // Values below 1000, including 0 and negatives, come back as plain digits. Larger values
        // are built one digit at a time from the right, with a comma before every third digit. For
        // example, 1234567 gives 7, 6, 5, then a comma, 4, and so on, ending as "1,234,567"; 1000
        // gives "1,000".
        @JvmStatic
        fun formatCount(count: Long): String {
            if (count < 1000) return count.toString()

            val s = StringBuilder()
            var n = count
            var index = 0

            while (n > 0) {
                if (index > 0 && index % 3 == 0) {
                    s.insert(0, ",")
                }
                s.insert(0, (n % 10).toString())
                n /= 10
                index++
            }
            return s.toString()
        }
    }

    override fun createViewModel(): AccountViewModel =
        ViewModelProviderHelper(this).get(AccountViewModel::class.java)

    override fun onViewReady(savedInstanceState: Bundle?) {
        b_2.o("view_My_Page")

        // The number and its touch area share one listener instance, so a tap on either view
        // triggers action 3.
        DebouncedClickListener(400, MineFragmentAction(this, 3)).also {
            vb.tvMonoFileNum.setOnClickListener(it)
            vb.touchTvMonoFile.setOnClickListener(it)
        }

        DebouncedClickListener(400, MineFragmentAction(this, 4)).also {
            vb.tvMultiFileNum.setOnClickListener(it)
            vb.touchTvMultiFile.setOnClickListener(it)
        }

        vb.llPcVersion.setOnClickListener(DebouncedClickListener(400, MineFragmentAction(this, 5)))

        vb.llDiscord.setOnClickListener(DebouncedClickListener(400, MineFragmentAction(this, 6)))

        vb.llFaq.setOnClickListener(DebouncedClickListener(400, MineFragmentAction(this, 7)))

        // The update and feedback rows use MineClickListener directly, without the
        // DebouncedClickListener wrapper that the other rows get.
        vb.llUpdate.setOnClickListener(MineClickListener(this, 0))

        vb.llAbout.setOnClickListener(DebouncedClickListener(400, MineFragmentAction(this, 8)))

        vb.llFeedback.setOnClickListener(MineClickListener(this, 1))

        vb.tvCheckInCoin.text = "50 \$\$".applyStyle(MineFragmentAction(this, 2))

        // LinkMovementMethod is needed for clickable spans in tvName to react to taps.
        vb.tvName.movementMethod = LinkMovementMethod.getInstance()
        // All six coroutines below use the scope from CoroutineUtils.scopeOf(this), and each is
        // launched with the same arguments.
        val scope = CoroutineUtils.scopeOf(this)
        CoroutineUtils.launch(scope, null, 0, RequestLoginLambda(this), 3)

        CoroutineUtils.launch(scope, null, 0, InitialFlowCollector(this), 3)

        CoroutineUtils.launch(scope, null, 0, HistoryFileCountLambda(this), 3)

        CoroutineUtils.launch(scope, null, 0, DownloadHistoryCountFlow(this), 3)

        CoroutineUtils.launch(scope, null, 0, CollectStateLambda(this), 3)

        CoroutineUtils.launch(scope, null, 0, StateCollectLambda(this), 3)
    }

    /**
     * Only the top padding follows the insets, and the other three sides keep their current
     * padding.
     */
    override fun dispatchWindowInsets(insets: Rect) {
        super.dispatchWindowInsets(insets)
        vb.root.setPadding(
            vb.root.paddingLeft,
            insets.top,
            vb.root.paddingRight,
            vb.root.paddingBottom
        )
    }
}
