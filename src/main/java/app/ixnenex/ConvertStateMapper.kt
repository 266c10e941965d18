/*
 * Maps a clone item to a TtsState in CONVERT_LOADING that keeps the source state's index, content
 * and label, and also writes that result into the shared holder.
 */
package app.ixnenex

import app.convert.ConvertState
import kotlin.jvm.internal.Ref

public class ConvertStateMapper(
    private val source: TtsState,
    private val holder: Ref.ObjectRef<TtsState>
) : Function1<CloneItem, TtsState> {
    override operator fun invoke(it: CloneItem): TtsState {
        return TtsState(
            it.text,
            it.isDefault,
            it.viewStatus,
            source.index,
            source.content,
            ConvertState.CONVERT_LOADING,
            null,
            source.label
        )
            .also { holder.element = it }
    }
}
