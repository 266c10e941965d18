/*
 * Finalizes each stored clip. A ready clip with a denoised file gets that file moved over its raw
 * file, and a clip that is not ready loses its denoised file. A null item list does nothing.
 */
package app.ixnenex

class TempFileCleanup(private val viewModel: VoiceCloneViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) { run() }

    suspend fun run() {
        viewModel.clipStore.items?.forEach {
            if (it.ready) {
                // 用处理后的文件替换原始文件

                if (it.denoisedFile.exists())
                    try {
                        // The raw file is deleted first so the rename has a free target, and any
                        // exception is swallowed.
                        it.rawFile.delete()
                        it.denoisedFile.renameTo(it.rawFile)
                    } catch (ignored: Exception) {

                    }
            }

            else {
                // 未就绪, 直接删除处理后的文件
                try {
                    it.denoisedFile.delete()
                } catch (ignored: Exception) {

                }
            }
        }
    }
}
