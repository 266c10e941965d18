/*
 * Runs one queued step, chosen by kind, whose target must be a MainActivity for kinds 0 to 2 and a
 * VoiceoverFragment otherwise; a mismatch fails the cast. Only kind 0 finishes the queue step
 * itself. The other branch hands the queue to GuideCallback and shows a guide over two fragment
 * views. That guide hangs from a FrameLayout that holds the activity's content view.
 */
package app.ui

import android.content.SharedPreferences
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.account2.AccountManager
import app.guide.GuideCallback
import app.media2.FragmentQueueAction
import config.AppConfig
import app.util.AppHelpers
import app.voice2.CommonUtils
import com.melvaria.android.R
import com.melvaria.android.databinding.FragmentVoiceoverBinding
import com.melvaria.android.ui.main.MainActivity
import com.melvaria.base.util.FragmentQueue

class GuideShowAction(private val target: Any, private val kind: Int) : FragmentQueueAction {
    override fun execute(queue: FragmentQueue) {
        when (kind) {
            0 -> {
                val account = AccountManager.currentAccount()
                // A missing account counts the same as a non-VIP one; VIP users go straight to
                // finishCurrent.
                if (account == null || !account.isVip()) {
                    AppHelpers.startPurchase(
                        CommonUtils.route,
                        target as MainActivity, 3, 2, null, 24
                    )
                }
                queue.finishCurrent()
            }
            // Kinds 1 and 2 leave the current queue step unfinished here.
            1 -> (target as MainActivity).resultLauncher.launch(Unit)
            2 -> (CommonUtils.route as AppConfig).openHome(
                target as MainActivity, 2
            )
            else -> {
                val target0 = target as VoiceoverFragment
                val arrayList = ArrayList<y1.a_2>()
                // This may be null for a detached fragment; the check below throws before any view
                // is moved.
                val activity = target0.activity
                val guideController = y1.a_2()
                guideController.a = ArrayList()
                guideController.b = true
                val overlay = IntArray(0)
                guideController.d = R.layout.layout_convert_success_guide
                guideController.e = overlay
                val c = -0x23000000
                guideController.c = c
                val ivFiles = (target0.binding as FragmentVoiceoverBinding).ivFiles
                // The first highlight's offset comes from dp_10; the second takes the card's
                // radius truncated, so 12.7f becomes 12.
                val f0 = target0.getDimensionOffset(com.melvaria.base.R.dimen.dp_10)
                y1.b_2().also {
                    val viewCircular: View = ivFiles
                    it.a = viewCircular;
                    it.b = 4;
                    it.c = f0;
                    it.d = 0;
                    guideController.a.add(it);
                }
                val cardPlayArea = (target0.binding as FragmentVoiceoverBinding).cardPlayArea
                val radius = (target0.binding as FragmentVoiceoverBinding).cardPlayArea.radius.toInt()
                y1.b_2().also {
                    val viewCircular: View = cardPlayArea;
                    it.a = viewCircular;
                    it.b = 4;
                    it.c = radius;
                    it.d = 0;
                    guideController.a.add(it);
                }
                // b was set to true above and is overwritten here, so show only ever sees false.
                guideController.b = false
                // The queue goes on to GuideCallback, because this branch never calls
                // finishCurrent itself.
                guideController.f = GuideCallback(7, target0, queue)
                arrayList.add(guideController)
                val label = "ConvertSuccessGuide"
                if (TextUtils.isEmpty(label)) {
                    throw IllegalArgumentException(
                        "the param 'label' is missing, please call setLabel()"
                    )
                }
                if (activity == null) {
                    throw IllegalStateException(
                        "activity is null, please make sure that fragment is showing when call NewbieGuide"
                    )
                }
                val tagInfo = w1.b_2()
                tagInfo.i = -0x1
                tagInfo.a = activity
                tagInfo.b = target0
                tagInfo.c = label
                tagInfo.d = arrayList
                // The !! throws if the activity has no content view yet.
                val setId = activity.findViewById<View>(android.R.id.content)!!
                if (setId is FrameLayout) {
                    tagInfo.g = setId
                } else {
                    // Wrap the content view in a FrameLayout at its old position
                    val frameLayout = FrameLayout(activity)
                    // -1 is MATCH_PARENT in both directions, so the content fills its new wrapper.
                    val layoutParams =
                        ViewGroup.LayoutParams(-0x1, -0x1)
                    val viewGroup = setId.parent as ViewGroup
                    val indexOfChild = viewGroup.indexOfChild(setId)
                    // This replaces the -1 preset; -1 remains only when the content was already a
                    // FrameLayout.
                    tagInfo.i = indexOfChild
                    viewGroup.removeView(setId)
                    // The view is removed first, so the wrapper can take its old index and layout
                    // params.
                    if (indexOfChild >= 0) {
                        viewGroup.addView(frameLayout, indexOfChild, setId.layoutParams)
                    } else {
                        viewGroup.addView(frameLayout, setId.layoutParams)
                    }
                    frameLayout.addView(setId, layoutParams)
                    tagInfo.g = frameLayout
                }
                // Mode 0 is Context.MODE_PRIVATE.
                tagInfo.h = activity.getSharedPreferences("NewbieGuide", 0)
                val sharedPreferences: SharedPreferences = tagInfo.h
                // The int stored under the label, or 0 when absent, is what show receives.
                val string = sharedPreferences.getInt(tagInfo.c, 0)
                // Setting j before posting means show is posted at most once for this object.
                if (!tagInfo.j) {
                    tagInfo.j = true
                    // post runs show from the view's message queue, after the re-parenting above
                    // has been handled.
                    tagInfo.g.post { tagInfo.show(string) }
                }
            }
        }
    }
}
