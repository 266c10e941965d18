/*
 * Suspends until userParameterRepo saves the history audio config together with the user
 * parameters.
 */
package app.ui

import app.voice2.HistoryAudioConfig
import app.voice2.UserParameter

/**
 * 通过 userParameterRepo.saveAudioConfig 保存配置与用户参数。
 */
internal suspend fun processUserParameter(
    viewModel: HomeViewModel,
    config: HistoryAudioConfig,
    userParameter: UserParameter,
) {
    viewModel.userParameterRepo.saveAudioConfig(config, userParameter)
}
