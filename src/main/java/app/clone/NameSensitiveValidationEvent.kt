/*
 * Carries the possibly null text for a sensitive-name validation event.
 */
package app.clone

data class NameSensitiveValidationEvent(val content: String?)
