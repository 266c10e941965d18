/*
 * Coroutine body run when a voice is chosen: it marks the bean as selected, records it in the
 * local history only on page 0, and then reloads page 1.
 */
package app.viewmodel

import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.common.reposity.net.bean.VoiceV3Bean
import kotlinx.coroutines.CoroutineScope

class SaveVoiceLambda(
   val viewModel: VoiceViewModel,
   val bean: VoiceV3Bean
) {
   suspend operator fun invoke(p1: CoroutineScope) {
      with(viewModel) {
         selectedVoice = bean
         if (page == 0) {
            val user = bean.toUserParameter()
            val uiState = filterState.value
            val selectedItem = uiState.selectedName
            // A non-blank selected name keeps the voice's own name; otherwise the selected class
            // name is used, and the voice name is the fallback when that is blank too.
            val name = if (!selectedItem.isNullOrBlank()) {
               user.voiceName
            } else {
               uiState.selectedClass.name.ifBlank { user.voiceName }
            }
            MelvaRiaDB.recordRepository().insertRecord(
               user.vid,
               user.language,
               name,
               user.params,
               user.paramDescribe,
               user.categoryIds,
               user.categoryNames,
               user.subscribeName
            )
         }
         loadPage(1, null)
      }
   }
}
