/*
 * Runs one of two deferred UI updates chosen by mode, casting first and second to the types that
 * mode expects. Mode 0 scrolls a voice list back to its top unless the action appended results.
 * Any other mode rebuilds a settings dialog's pager pages and tab titles from one list of titles,
 * so both adapters keep the same order.
 */
package app.viewmodel

import androidx.fragment.app.Fragment
import app.state.ActionInfo
import app.ui.PairFragmentAdapter
import app.ui.SearchScreen
import app.ui.VoiceSettingBgmFragment
import app.ui.VoiceSettingDialog
import app.ui.VoiceSettingParameterFragment
import com.melvaria.android.R

class DeferredTaskRunnable(
    val mode: Int,
    val first: Any,
    val second: Any,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val actionInfo = first as ActionInfo<*>
                val fragment2 = second as VoiceSecondFragment
                // An appended page keeps the user's scroll position; only a fresh list jumps back
                // to the first item.
                if (actionInfo.isAppend) return

                fragment2.binding.rvList.scrollToPosition(0)
            }

            else -> {
                val dialog = first as VoiceSettingDialog
                val titles = second as List<String>
                (dialog.pagerAdapter.value as PairFragmentAdapter).run {
                    items = titles.map {
                        // Each title is matched against localized strings to pick its page; an
                        // unknown title gets a plain Fragment, so there are as many pages as tabs.
                        it to when (it) {
                            dialog.getString(R.string.config_parameter) -> VoiceSettingParameterFragment()
                            dialog.getString(R.string.config_bgm) -> VoiceSettingBgmFragment()
                            dialog.getString(R.string.config_emotions) -> SearchScreen()
                            else -> Fragment()
                        }
                    }
                    notifyDataSetChanged()
                }
                dialog.tabAdapter.run {
                    items = titles
                    notifyDataSetChanged()
                }
            }
        }
    }
}
