/*
 * Copies each log entry with playState 1 when its sourceFile, or the first element of
 * removeNoiseFile, equals the owner's tempFile, and 0 otherwise. When selected is false, every
 * entry gets 0.
 */
package app.ixnenex

/**
 * 按当前选中的文件标记每个条目的播放状态
 */
internal class SelectedFileFilter(private val owner: CloneImportViewModel) {
    suspend operator fun invoke(files: List<CloneLogBean>, selected: Boolean): List<CloneLogBean> =
        files.map { f ->
            f.copy(
                playState =
                when {
                    !selected -> {
                        0
                    }
                    f.sourceFile == owner.tempFile -> {
                        1
                    }
                    owner.tempFile == null -> {
                        0
                    }
                    // Reached only with a non-null tempFile, so a null removeNoiseFile gives null
                    // and falls through to 0.
                    f.removeNoiseFile?.first() == owner.tempFile -> {
                        1
                    }
                    else -> {
                        0
                    }
                }
            )
        }
}
