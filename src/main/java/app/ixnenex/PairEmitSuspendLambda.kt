/*
 * Emits 200, paired with the pair's second value, into requestChannel.
 */
package app.ixnenex

class PairEmitSuspendLambda(
	val viewModel: CloneImportViewModel,
	val pair: Pair<*, *>,
) : suspend (Any?) -> Unit {

	override suspend fun invoke(scope: Any?) {
		viewModel.requestChannel.emit(200 to pair.second)
	}
}
