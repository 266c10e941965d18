/*
 * Saves a voice bean as a user parameter record, then switches the main screen to its first item.
 * Fields are read from the converted voice, and the insert runs on the IO dispatcher with the
 * whole voice serialized to JSON. Only after the insert returns are the main and clone view models
 * moved to index 0.
 */
package app.clone

import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.common.reposity.net.bean.AbstractIxneNex
import app.ui.MainViewModel
import app.voice2.ViewModelProviderHelper
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.voice2.UserParamInsertTask
import com.alibaba.fastjson.JSON
import voice.DefaultUserProvider

suspend fun MyVoiceFragment.saveVoiceCoroutine(it: AbstractIxneNex) {
    val viewModel: CloneExampleViewModel = getViewModel()
    // 保存声音
    val voice = it.toVoice()
    val access = MelvaRiaDB.userParameterDao()
    val voiceId = voice.voice_id
    val channelId = voice.channel_id
    // Keeps only the first accent entry; a null or empty list gives an empty string.
    val accent = voice.accent?.firstOrNull() ?: ""
    val voiceName = voice.voice_name
    // A missing type falls back to MelvaRiaAppClone.
    val voiceType = voice.voice_type ?: "MelvaRiaAppClone"
    val planSpeakerId = voice.plan_speaker_id
    withContext(Dispatchers.IO) {
        UserParamInsertTask(channelId, 0, access, voiceId, accent, voiceName, voiceType, planSpeakerId, JSON.toJSONString(voice), DefaultUserProvider.defaultUserEmail()).call()
    }
    // 跳到主界面
    ViewModelProviderHelper(requireActivity()).get(MainViewModel::class.java).selectItem(0)
    viewModel.selectIndex = 0
}
