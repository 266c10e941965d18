/*
 * Ignores every title and value; NOOP is one shared instance.
 */
package app.ui

class NoOpTitleAction : (String, Int) -> Unit {
	override fun invoke(title: String, value: Int) = Unit

	companion object {
		val NOOP = NoOpTitleAction()
	}
}
