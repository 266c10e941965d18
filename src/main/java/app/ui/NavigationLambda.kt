/*
 * Performs one of three fragment navigations on MainActivity, or resolves a DataStore file, as
 * chosen by the switchId set at construction. Each navigation branch casts context to MainActivity
 * and arg to ArgumentsHolder, then builds one FragmentTransaction. That transaction adds the new
 * screen to binding.container, hides the MainTabsFragment, and records the entry on the back stack
 * under the fragment's simple name, so a back press reverses the whole transaction. The navigation
 * branches return Unit while the fallback returns a File, which is why the result type is Any.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import app.arguments.ArgumentsHolder
import app.datastore.DataStoreName
import app.history.ui.ExportFileFragment
import app.history.ui.HistoryAudioFragment
import app.viewmodel.SelectVoiceFragment
import com.melvaria.android.ui.main.MainActivity
import com.melvaria.base.R
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * MainActivity 中的页面跳转，以及 DataStore 文件的定位：
 *  - switchId 0: 打开 ExportFileFragment
 *  - switchId 1: 打开 HistoryAudioFragment
 *  - switchId 2: 打开 SelectVoiceFragment
 *  - 其他: 返回 preferences DataStore 对应的文件
 *
 * 跳转时新页面加在 container 上，并隐藏 MainTabsFragment，同时加入返回栈。
 */
internal class NavigationLambda(
    private val switchId: Int,
    private val context: Context,
    private val arg: Any?,
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Fixes switchId to 2, so an instance built this way always opens SelectVoiceFragment, with
     * args used as the ArgumentsHolder.
     */
    constructor(args: ArgumentsHolder, activity: MainActivity) : this(2, activity, args)

    override fun invoke(): Any {
        when (switchId) {
            0 -> {
                val activity = context as MainActivity
                activity.supportFragmentManager.beginTransaction().apply {
                    // The four resources apply, in order, to enter, exit, pop enter and pop exit.
                    setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    // The fragment is added by class, with the holder's bundle as its arguments,
                    // so the FragmentManager creates the instance itself.
                    add(
                        activity.binding.container.id,
                        ExportFileFragment::class.java,
                        (arg as ArgumentsHolder).bundle
                    )
                    // first throws NoSuchElementException if no MainTabsFragment is attached, and
                    // in that case commit below is never reached.
                    hide(activity.supportFragmentManager.fragments.first { it is MainTabsFragment })
                    addToBackStack(ExportFileFragment::class.simpleName)
                    // commit is asynchronous, so the new fragment is not yet in the fragments list
                    // when invoke returns.
                    commit()
                }
            }

            1 -> {
                val activity = context as MainActivity
                activity.supportFragmentManager.beginTransaction().apply {
                    setCustomAnimations(R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out)
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    val id = activity.binding.container.id
                    val bundle = (arg as ArgumentsHolder).bundle
                    // Unlike branch 0, the fragment is built through newInstance, and only
                    // isFromMulti is read from the bundle. A missing bundle or a missing key both
                    // give false.
                    add(
                        id,
                        HistoryAudioFragment.newInstance(bundle?.getBoolean("isFromMulti") ?: false)
                    )
                    hide(activity.supportFragmentManager.fragments.first { it is MainTabsFragment })
                    addToBackStack(HistoryAudioFragment::class.simpleName)
                    commit()
                }
            }

            2 -> {
                val bundle = (arg as ArgumentsHolder).bundle
                // A missing bundle gives 0, and so does a missing key, because getInt defaults to
                // 0.
                val requestFrom = bundle?.getInt("RequestFrom") ?: 0
                val activity = context as MainActivity
                activity.supportFragmentManager.beginTransaction().apply {
                    val anim = R.anim.bottom_in
                    val anim2 = R.anim.bottom_out
                    // The same pair is used both for enter/exit and for pop enter/pop exit.
                    setCustomAnimations(anim, anim2, anim, anim2)
                    setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    add(
                        activity.binding.container.id,
                        SelectVoiceFragment().apply {
                            arguments = Bundle().apply {
                                // RequestFrom is normalized: 1 is kept, and any other value, for
                                // example 2, is passed on as 0.
                                putInt("RequestFrom", if (requestFrom == 1) 1 else 0)
                            }
                        }
                    )
                    hide(activity.supportFragmentManager.fragments.first { it is MainTabsFragment })
                    addToBackStack(SelectVoiceFragment::class.simpleName)
                    commit()
                }
            }

            else -> {
                // Here arg must be a DataStoreName. For a name of "settings", the result is
                // filesDir/datastore/settings.preferences_pb, the layout the preferences DataStore
                // uses.
                val name = (arg as DataStoreName).name
                val fileName = name + ".preferences_pb"
                return File(context.applicationContext.filesDir, "datastore/" + fileName)
            }
        }
        // Every navigation branch falls through to this line and returns Unit.
        return Unit
    }
}
