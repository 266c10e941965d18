/*
 * Suspending wrapper that calls the FlowMapper's invoke with a null argument.
 */
package app.ui

import app.flow.FlowMapper

suspend fun FlowMapper.resumeInvoke(): Any? = invoke(null)
