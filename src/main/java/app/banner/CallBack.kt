/*
 * Click handlers; by default a tap on the banner hides it.
 */
package app.banner

data class CallBack(
    val onClickView: (NotificationBanner) -> Unit = { it.hide() },
    val onClickBigIcon: ((NotificationBanner) -> Unit)? = null
)
