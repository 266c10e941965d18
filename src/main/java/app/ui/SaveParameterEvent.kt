/*
 * Carries a newly adjusted parameter as a parameter event, printed under the SaveParameter name.
 */
package app.ui

import app.voice2.UserParameter

/**
 * 用户调参
 */
data class SaveParameterEvent(val newParameter: UserParameter) : ParameterEvent() {
    override fun toString(): String = "SaveParameter(newParameter=$newParameter)"
}
