/*
 * Identifies an icon by URI string, with optional placeholder and error drawables.
 */
package app.purchase

import androidx.annotation.DrawableRes

data class UriIcon(
    val uri: String,
    @DrawableRes val placeholderRes: Int? = null,
    @DrawableRes val errorRes: Int? = null,
) : Icon
