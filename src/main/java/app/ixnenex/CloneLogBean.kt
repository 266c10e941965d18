/*
 * Immutable record of one clone attempt's source, failure, noise-removal outputs and play state.
 */
package app.ixnenex

import java.io.File

data class CloneLogBean(
    val sourceFile: File?,
    val throwable: Throwable?,
    val isRemoveNoise: Boolean,
    val removeNoiseFile: List<File>?,
    val playState: Int
)
