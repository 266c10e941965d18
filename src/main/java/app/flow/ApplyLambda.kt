/*
 * Suspend function object that runs InitializerRunner.applyAll over its stored list.
 */
package app.flow

internal class ApplyLambda(
  private val list: List<*>,
) : suspend (DataInitializerApi) -> Unit {
  override suspend operator fun invoke(api: DataInitializerApi) {
    InitializerRunner.applyAll(list, api)
  }
}
