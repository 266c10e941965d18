package app.ixnenex

import app.utils.CommonUtils
import com.melvaria.android.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Branch 0 turns a saved CloneItem into a success event with localized text. Any other branch
 * closes the session on failure and returns Unit.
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
                val text = CommonUtils.getString2(host, R.string.experience_clone_voice_save_success)
                val btnText = CommonUtils.getString2(host, R.string.use)
                return SaveIxneNexSuccess(item.model, item.cloneName, item.cloneDesc, text, btnText)
            }
            else -> {
                val e = value as Throwable
                host.session.close()
                return Unit
            }
        }
    }
}
