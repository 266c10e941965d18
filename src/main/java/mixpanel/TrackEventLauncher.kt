/*
 * Fires a Mixpanel event by name, with no extra properties.
 */
package mixpanel

suspend fun trackEventLauncher(eventName: String) {
    MixpanelHelper.track(eventName, null)
}
