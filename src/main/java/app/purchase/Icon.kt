package app.purchase

import androidx.annotation.DrawableRes

/** What loadIconInto shows: a bundled drawable (ResourceIcon) or a picture Glide loads (UriIcon). */
sealed interface Icon

data class ResourceIcon(@DrawableRes val resId: Int) : Icon
