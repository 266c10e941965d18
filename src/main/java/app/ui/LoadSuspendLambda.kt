package app.ui

import app.util.CoroutineUtils

/**
 * 收集 userParameterRepo 的 stateFlow，交由 ConvertResultLambda 处理。
 */
internal suspend fun loadConvertResults(viewModel: HomeViewModel) {
    // Suspends while collection runs, and each emitted state goes to ConvertResultLambda.
    CoroutineUtils.collect(viewModel.userParameterRepo.events, ConvertResultLambda(viewModel))
}
