/*
 * Writes the count in decimal into the fragment's tvMonoFileNum text view.
 */
package app.ui

class UpdateFileCountLambda(private val owner: MineFragment) : suspend (Int) -> Unit {
    override suspend fun invoke(count: Int) {
        owner.binding.tvMonoFileNum.text = count.toString()
    }
}
