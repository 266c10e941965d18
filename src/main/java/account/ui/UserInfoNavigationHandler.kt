/*
 * Maps the action code of each ArgumentsHolder from the user-info screen to a navigation step.
 * Codes 1 and 9 finish the activity with result code 1, code 5 opens another screen through the
 * activity's result launcher, and codes 2 to 4, 6 to 8 and 10 to 12 swap a new page into the
 * binding's container. Every page swap keeps the same order: begin a transaction, apply the
 * activity's transition animations, replace, add to the back stack under the fragment's class
 * name, then commit. Any other code is ignored.
 */
package account.ui

import app.arguments.ArgumentsHolder
import app.account.ui.AboutFragment
import app.account.ui.DeleteAccountFragment
import app.account.ui.DeleteAccountSuccessFragment
import app.account.ui.FaqFragment
import app.account.ui.InviteFriendFragment
import app.account.ui.PcVersionFragment
import app.account.ui.UserInfoFragment
import app.history.ui.HistoryAudioFragment
import app.retrofit.scope.MelvaRiaDatabaseAccess
import com.melvaria.android.user.activity.UserInfoActivity
import com.melvaria.android.user.databinding.ActivityUserInfoBinding
import com.melvaria.common.reposity.db.MelvaRiaDB

class UserInfoNavigationHandler(
    private val activity: UserInfoActivity
) : suspend (ArgumentsHolder) -> Unit {
    override suspend fun invoke(action: ArgumentsHolder) {
        when (action.action) {
            1 -> {
                val i = UserInfoActivity.DEFAULT_TOP_INSET
                // Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK (-1), so the
                // caller must check for 1; code 9 below ends the screen the same way.
                activity.setResult(1)
                activity.finish()
            }

            2 -> {
                val transaction = activity.supportFragmentManager.beginTransaction()
                // Applied before replace so that animation settings placed on the transaction
                // cover it, since FragmentTransaction only animates operations added after its
                // custom animations are set.
                activity.applyTransitionAnimations(transaction, activity.supportFragmentManager)
                // Adding to the back stack makes the back button return to the previous page
                // instead of closing the activity; commit throws IllegalStateException if the
                // activity has already saved its state.
                transaction.replace(
                    (activity.binding as ActivityUserInfoBinding).container.id,
                    UserInfoFragment()
                ).addToBackStack(UserInfoFragment::class.simpleName)
                    .commit()
            }

            // Each code builds a fresh fragment instance, so receiving the same code twice stacks
            // a second copy of the page on the back stack.
            3 -> {
                val transaction = activity.supportFragmentManager.beginTransaction()
                activity.applyTransitionAnimations(transaction, activity.supportFragmentManager)
                transaction.replace(
                    (activity.binding as ActivityUserInfoBinding).container.id,
                    DeleteAccountFragment()
                ).addToBackStack(
                    DeleteAccountFragment::class.simpleName
                ).commit()
            }

            4 -> {
                val transaction = activity.supportFragmentManager.beginTransaction()
                activity.applyTransitionAnimations(transaction, activity.supportFragmentManager)
                transaction.replace(
                    (activity.binding as ActivityUserInfoBinding).container.id,
                    DeleteAccountSuccessFragment()
                ).addToBackStack(
                    DeleteAccountSuccessFragment::class.simpleName
                ).commit()
            }

            5 -> {
                val launcher = activity.resultLauncher
                // The launcher receives a pair of the stored user account and true, read from the
                // account DAO at the moment this action arrives.
                launcher.launch(MelvaRiaDatabaseAccess.accountDao().getUserAccount() to true)
            }

            // Codes 6 and 7 open the same history page, differing only in the Boolean passed to
            // newInstance, and both use one back stack name, so popping by that name cannot tell
            // them apart.
            6 -> {
                val transaction = activity.supportFragmentManager.beginTransaction()
                activity.applyTransitionAnimations(transaction, activity.supportFragmentManager)
                val id = (activity.binding as ActivityUserInfoBinding).container.id
                val i = HistoryAudioFragment.DEFAULT_TOP_INSET
                transaction.replace(
                    id,
                    HistoryAudioFragment.newInstance(false)
                ).addToBackStack(HistoryAudioFragment::class.simpleName).commit()
            }

            7 -> {
                val transaction = activity.supportFragmentManager.beginTransaction()
                activity.applyTransitionAnimations(transaction, activity.supportFragmentManager)
                val id = (activity.binding as ActivityUserInfoBinding).container.id
                val i = HistoryAudioFragment.DEFAULT_TOP_INSET
                transaction.replace(
                    id,
                    HistoryAudioFragment.newInstance(true)
                ).addToBackStack(HistoryAudioFragment::class.simpleName).commit()
            }

            8 -> {
                val transaction = activity.supportFragmentManager.beginTransaction()
                activity.applyTransitionAnimations(transaction, activity.supportFragmentManager)
                transaction
                    .replace((activity.binding as ActivityUserInfoBinding).container.id, AboutFragment())
                    .addToBackStack(AboutFragment::class.simpleName)
                    .commit()
            }

            9 -> {
                val i = UserInfoActivity.DEFAULT_TOP_INSET
                activity.setResult(1)
                activity.finish()
            }

            10 -> {
                val transaction = activity.supportFragmentManager.beginTransaction()
                activity.applyTransitionAnimations(transaction, activity.supportFragmentManager)
                transaction.replace(
                    (activity.binding as ActivityUserInfoBinding).container.id,
                    InviteFriendFragment()
                ).addToBackStack(InviteFriendFragment::class.simpleName).commit()
            }

            11 -> {
                val transaction = activity.supportFragmentManager.beginTransaction()
                activity.applyTransitionAnimations(transaction, activity.supportFragmentManager)
                // class.java.simpleName yields the same name as the class.simpleName used by the
                // other cases, so back stack names stay consistent.
                transaction.replace(
                    (activity.binding as ActivityUserInfoBinding).container.id,
                    PcVersionFragment()
                ).addToBackStack(PcVersionFragment::class.java.simpleName).commit()
            }

            12 -> {
                val transaction = activity.supportFragmentManager.beginTransaction()
                activity.applyTransitionAnimations(transaction, activity.supportFragmentManager)
                transaction.replace(
                    (activity.binding as ActivityUserInfoBinding).container.id,
                    FaqFragment()
                ).addToBackStack(FaqFragment::class.java.simpleName).commit()
            }
        }
    }
}
