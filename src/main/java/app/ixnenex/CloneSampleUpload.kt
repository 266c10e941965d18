/*
 * Uploads the pending sample files for one clone plan and feeds the outcome back into the view
 * model. upload first marks the plan's item as in progress. It then sends a multipart trialClone
 * request built from the plan and the view model's locale data. On success it stores the response
 * and starts conversion, and on failure it updates the item through CloneErrorLambda.
 */
package app.ixnenex

import api.ServiceLocator
import api.VoiceApi
import okhttp3.RequestBody.Companion.asRequestBody
import app.retrofit.scope.MelvaRiaDatabaseAccess
import com.google.android.play.core.appupdate.b_2
import java.io.File
import app.util.CoroutineUtils
import appconfig.DebugFlags
import app.convert.ConvertState

class CloneSampleUpload(
    private val viewModel: VoiceCloneViewModel2,
    private val plan: CloneItem,
) {

    suspend fun upload() {
        // Throws NullPointerException if no pending files were set.
        val selectedFiles = viewModel.pendingItems!!
        val items = viewModel.itemsState.value
        val idx = plan.index()
        val current = items[idx]

        // An item that is already a CloningItem, which PROGRESS_TEXT produces, means an upload is
        // under way, so a second call does nothing.
        if (current is CloningItem) {
            return
        }

        viewModel.updateItem(
            plan.modelType(),
            CloneDialogLambda.PROGRESS_TEXT,
        )

        val cloneDebug: Boolean = DebugFlags.IS_DEBUG_ENV
        val registry = ServiceLocator.getClient()
        val services = registry.services
        // 首次使用时创建接口实例并放入缓存
        if (!services.containsKey(VoiceApi::class.java)) {
            ServiceLocator.putService(
                registry.retrofit,
                VoiceApi::class.java,
                "null cannot be cast to non-null type kotlin.Any",
                services,
                VoiceApi::class.java,
            )
        }
        val service = services[VoiceApi::class.java] as VoiceApi

        val buildText = MelvaRiaDatabaseAccess.formPart("model_type", plan.modelType().toString())
        val localeText = MelvaRiaDatabaseAccess.formPart("locale", viewModel.locale)
        val nameText = MelvaRiaDatabaseAccess.formPart("name", viewModel.localeName)
        val parts = selectedFiles.map { path ->
            val file = File(path!!)
            val body = file.asRequestBody(
                CoroutineUtils.guessMimeType(file.getPath())?.let { MelvaRiaDatabaseAccess.parseContentType(it) },
            )
            MelvaRiaDatabaseAccess.filePart("files", file.getPath(), body)
        }.toTypedArray()
        val response = service.trialClone(
            buildText,
            localeText,
            nameText,
            parts
        )

        if (response.isSuccess) {
            val payload = response.data
            b_2.p("success_clone", "plan" to plan.planName())
            // Stored under the same index as the item read above. The new bean starts at 0 with
            // CONVERT_IDLE and the returned sample text, and payload!! throws if data is null.
            viewModel.responses[idx] = payload
            viewModel.convert(
                CloneBean(
                    plan.modelType(),
                    plan.title(),
                    plan.description(),
                    0,
                    payload!!.sample_txt,
                    ConvertState.CONVERT_IDLE,
                    null,
                    null,
                ),
                false,
            )
        }

        if (!response.isSuccess) {
            val error = response.status
            val msg = response.message
            val code = response.data
            // On failure the update is keyed by model type, and only the status and plan go to
            // CloneErrorLambda.
            viewModel.updateItem(
                plan.modelType(),
                CloneErrorLambda(error, plan),
            )
        }
    }
}
