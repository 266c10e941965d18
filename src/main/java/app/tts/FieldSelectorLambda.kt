/*
 * Provides two selectors, each mapping a UserParameter to its name field.
 */
package app.tts

import app.voice2.UserParameter

fun interface FieldSelectorLambda : (UserParameter) -> String {
    companion object {
        val byName = FieldSelectorLambda { it.name }
        val byNameAlt = FieldSelectorLambda { it.name }
    }
}
