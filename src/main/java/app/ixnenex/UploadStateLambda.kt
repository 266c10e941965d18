/*
 * Handles upload outcomes for CloneImportViewModel: branch 0 takes a pair whose first element is a
 * numeric code and maps it to a view-model action, while every other branch receives a possibly
 * null throwable and resets the view model.
 */
package app.ixnenex

import androidx.lifecycle.viewModelScope
import app.util.CoroutineUtils
import app.voice2.CommonUtils
import com.melvaria.common.R
import kotlin.jvm.internal.Lambda

class UploadStateLambda(
    val viewModel: CloneImportViewModel,
    val branch: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val viewModel = this.viewModel
        val branch = this.branch
        when (branch) {
            0 -> {
                val pair = value as Pair<*, *>
                // A first element that is not a Number throws ClassCastException here.
                val intValue = (pair.first as Number).toInt()
                // Code mapping: 0 clears the query, 1 resets, 3 and 7 launch coroutines in
                // viewModelScope, 4 and 6 show toasts; codes such as 2 or 5 do nothing.
                if (intValue != 0) {
                    if (intValue != 1) {
                        if (intValue != 3) {
                            if (intValue != 4) {
                                if (intValue != 6) {
                                    if (intValue == 7) {
                                        // Only code 7 sends the pair through SendEventCoroutine.
                                        CoroutineUtils.launch(viewModel.viewModelScope, null, 0, SendEventCoroutine(viewModel, pair as Pair<Int, Any?>), 3)
                                    }
                                } else {
                                    val message = CommonUtils.appContext.getString(R.string.upload_duplicated_files_tips)
                                    viewModel.showToast(message)
                                }
                            } else {
                                val message = CommonUtils.appContext.getString(R.string.error_network)
                                viewModel.showToast(message)
                            }
                        } else {
                            // Code 3 emits the whole pair through PairEmitSuspendLambda in a
                            // separate coroutine.
                            CoroutineUtils.launch(viewModel.viewModelScope, null, 0, PairEmitSuspendLambda(viewModel, pair), 3)
                        }
                    } else {
                        viewModel.reset()
                    }
                } else {
                    viewModel.updateQuery(null)
                }
                return Unit
            }
            1 -> {
                // The throwable is not inspected; any failure, or null, just resets.
                val e = value as Throwable?
                when (branch) {
                    1 -> viewModel.reset()
                    else -> viewModel.reset()
                }
                return Unit
            }
            else -> {
                val e = value as Throwable?
                when (branch) {
                    1 -> viewModel.reset()
                    else -> viewModel.reset()
                }
                return Unit
            }
        }
    }
}
