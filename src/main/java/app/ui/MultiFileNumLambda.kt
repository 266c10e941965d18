/*
 * Suspending callback that writes each received count, as decimal text, into the mine page's
 * multi-file number view.
 */
package app.ui

import com.melvaria.android.user.databinding.FragmentMineBinding

class MultiFileNumLambda(val fragment: MineFragment) : suspend (Int) -> Unit {
    override suspend fun invoke(count: Int) {
        (fragment.binding as FragmentMineBinding).tvMultiFileNum.text = count.toString()
    }

}
