/*
 * Reads the plan's voice id, fetches the account's clones and matches that id. It then inserts the
 * match through the user parameter DAO on the IO dispatcher.
 */
package app.ixnenex

import app.tts.GetCloneInfoLambda
import app.voice2.UserParamInsertTask
import com.alibaba.fastjson.JSON
import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.common.reposity.net.bean.AIResponse
import com.melvaria.common.reposity.net.bean.AbstractIxneNex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import voice.DefaultUserProvider

/** Uses a saved trial clone: reloads the account's clones and makes this plan's voice the chosen voice. */
suspend fun useCloneResult(viewModel: VoiceCloneViewModel2, item: CloneItem) {
    // The function returns without effect when the plan has no response yet. For example, plan 1
    // reads slot 0.
    val voiceId = viewModel.responses[item.index()]?.voiceId ?: return
    @Suppress("UNCHECKED_CAST")
    val clones = coroutineScope { GetCloneInfoLambda()(this) } as AIResponse<List<AbstractIxneNex>>
    // Nothing is written if the fetch has no data or no clone matches.
    val voice = clones.data?.firstOrNull { it.voiceId == voiceId }?.toVoice() ?: return
    withContext(Dispatchers.IO) {
        // An empty accent list gives an empty string, and a missing voice type falls back to
        // MelvaRiaAppClone.
        UserParamInsertTask(voice.channel_id, 0, MelvaRiaDB.userParameterDao(), voice.voice_id, voice.accent?.firstOrNull() ?: "", voice.voice_name,
            voice.voice_type ?: "MelvaRiaAppClone", voice.plan_speaker_id, JSON.toJSONString(voice), DefaultUserProvider.defaultUserEmail()).call()
    }
}
