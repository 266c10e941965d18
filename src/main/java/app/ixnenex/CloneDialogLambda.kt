/*
 * One function object whose behavior is picked by kind, and the companion holds one shared
 * instance for each kind from 0 to 6. invoke switches on kind; kinds 1 and 2, and kinds 3 and 4,
 * go through private helpers that switch on kind again. The argument must be the type that kind
 * casts to, otherwise invoke throws ClassCastException.
 */
package app.ixnenex

import com.google.android.play.core.appupdate.b_2
import com.melvaria.common.R
import com.melvaria.common.ui.CommonDialog2
import app.media.MediaProbe
import app.voice2.CommonUtils
import spannable.SpannableBuilder
import java.io.File

class CloneDialogLambda(val kind: Int) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 expects the dialog itself and passes an event key to b_2.o before dismissing
            // it.
            it as CommonDialog2
            b_2.o("Cloning_record_return_Continue")
            it.dismiss()
        }
        1 -> matchesFileFilter(it as File)
        2 -> matchesFileFilter(it as File)
        3 -> {
            applyHighlight(it as SpannableBuilder)
        }
        4 -> {
            applyHighlight(it as SpannableBuilder)
        }
        5 -> {
            it as CloneItem
            Unit
        }
        else -> {
            // Any kind outside 0 to 5 lands here and turns the item into a CloningItem with its
            // model type, title, description and the localized progress string.
            it as CloneItem
            CloningItem(
                it.modelType(),
                it.title(),
                it.description(),
                CommonUtils.getStringRes(CommonUtils.appContext, com.melvaria.android.R.string.experience_clone_voice_progress),
            )
        }
    }

    private fun matchesFileFilter(file: File): Boolean = when (kind) {
        // Kind 1 needs a probed duration strictly above 300, and kind 2 tests file size instead.
        1 -> MediaProbe.getDuration(file.path).toFloat() > 300
        else -> file.length() / 1024 / 1024 >= 10
    }

    /**
     * Both kinds underline and apply R.color.primary, and the result is whatever setColor returns.
     */
    private fun applyHighlight(f: SpannableBuilder): Any = when (kind) {
        3 -> {

            f.underline()
            f.setColor(
                CommonUtils.getColorRes(
                    CommonUtils.appContext,
                    R.color.primary,
                ), null,
            )
        }
        else -> {
            f.underline()
            f.setColor(
                CommonUtils.getColorRes(
                    CommonUtils.appContext,
                    R.color.primary,
                ), null,
            )
        }
    }

    companion object {
        @JvmField val DISMISS_ACTION = CloneDialogLambda(0)
        @JvmField val LONG_FILE_FILTER = CloneDialogLambda(1)
        @JvmField val SHORT_FILE_FILTER = CloneDialogLambda(2)
        @JvmField val HIGHLIGHT_BUILDER = CloneDialogLambda(3)
        @JvmField val HIGHLIGHT_BUILDER_ALT = CloneDialogLambda(4)
        @JvmField val BEAN_CHECK = CloneDialogLambda(5)
        @JvmField val PROGRESS_TEXT = CloneDialogLambda(6)
    }
}
