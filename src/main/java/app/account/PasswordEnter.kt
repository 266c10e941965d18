/*
 * Binding state for the password step, holding the email and whether it is already registered.
 */
package app.account

data class PasswordEnter(val email: String, val isEmailRegistered: Boolean) : BindAccountState
