/*
 * Turns album screen callbacks into actions picked by the type constant given at construction:
 * toggling a row's selection, returning the ordered selected Uris and finishing, opening the app
 * settings page from the permission dialog, or finishing. Each instance is a one-argument
 * function, so it can be set directly as a listener. The class the argument is cast to depends on
 * the type, and a mismatch throws ClassCastException.
 */
package album.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.util.AppHelpers
import com.melvaria.album.AlbumActivity
import com.melvaria.album.R
import com.melvaria.common.ui.CommonDialog
import sorting.SelectionOrder

const val TYPE_SOURCE_OP = 0
const val TYPE_IMPORT = 1
const val TYPE_PERMISSION = 2
const val TYPE_FINISH = 3

class AlbumClickAction(val activity: AlbumActivity, val type: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            TYPE_SOURCE_OP -> {
                val uiBean = p1 as AlbumUIBean
                val source = uiBean.source
                // A null or negative order means the row is not selected yet, so the click selects
                // it; an order such as 2 gives isSelect false and the click deselects it.
                val isSelect = uiBean.selectedOrder == null || uiBean.selectedOrder < 0
                val prevOrder = activity.albumProcessor.fileList.select(source, isSelect)
                // selection refused: warn when the limit has been reached
                if (!prevOrder) {
                    val p = activity.albumProcessor
                    val fileList = p.fileList
                    // Only a refusal with the count at the limit shows a warning; any other
                    // refusal stays silent.
                    if (fileList.selectionFlow.state.value.count == fileList.maxSelectNum) {
                        AppHelpers.showTextDefault(
                            activity.getString(
                                R.string.select_num_overflow,
                                fileList.maxSelectNum.toString()
                            )
                        )
                    }
                }
            }
            TYPE_IMPORT -> {
                val v = p1 as View
                val selection = activity.albumProcessor.fileList.selectionFlow.state.value
                val sl = ArrayList<Uri>(selection.count)
                // Entries are sorted with SelectionOrder and only their Uri keys are kept, so the
                // result list follows that order rather than the map's.
                sl.addAll(
                    selection.orderedSelection.map.entries.sortedWith(SelectionOrder(10)).map { it.key }
                )

                // The result must be set before finish() so the caller receives the Uri list with
                // RESULT_OK.
                activity.setResult(
                    Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
                        "EXTRA_OUT_URI_LIST",
                        ArrayList(sl)
                    )
                )
                activity.finish()
            }
            TYPE_PERMISSION -> {
                handleDialog(p1 as CommonDialog)
            }
            else -> {
                // TYPE_FINISH and any unknown type land here; handleDialog then finishes the
                // activity.
                handleDialog(p1 as CommonDialog)
            }
        }
    }

    /**
     * Takes the dialog so the permission branch can dismiss it after launching settings; other
     * types only finish the activity.
     */
    private fun handleDialog(d: CommonDialog) {
        when (type) {
            TYPE_PERMISSION -> {
                d.apply {
                    activity.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                            Uri.fromParts(
                                "package",
                                "com.example.android", null
                            )
                        )
                    )
                    dismiss()
                }
            }
            else -> {
                activity.finish()
            }
        }
    }

}
