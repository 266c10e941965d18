package app.ixnenex

import com.melvaria.android.R
import kotlin.jvm.internal.Lambda

/**
 * Branch 0 turns a saved CloneItem into a success event with localized text. Any other branch
 * (never built) takes a failure and returns Unit.
 */
class CloneSaveResultMapper(
    val host: VoiceCloneViewModel2,
    val branch: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val branch = this.branch
        val host = this.host
        when (branch) {
            0 -> {
                val item = value as CloneItem
                val text = host.getString(R.string.experience_clone_voice_save_success)
                val btnText = host.getString(R.string.use)
                return SaveIxneNexSuccess(item.model, item.cloneName, item.cloneDesc, text, btnText)
            }
            else -> {
                val e = value as Throwable
                return Unit
            }
        }
    }
}
