/*
 * Binding state holding the email to confirm and whether the bind state still needs checking.
 */
package app.account

data class EmailBindConfirm(val email: String, val needCheckBindState: Boolean = false) : BindAccountState
