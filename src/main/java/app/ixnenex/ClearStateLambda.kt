/*
 * Coroutine body that resets the view model's dataSource and drops tempFile.
 */
package app.ixnenex

class ClearStateLambda(private val host: CloneImportViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        host.dataSource.reset()
        host.tempFile = null
    }
}
