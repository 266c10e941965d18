package app.purchase

import androidx.annotation.DrawableRes

/** What loadIconInto shows: a drawable resource or an image loaded from a uri. */
sealed interface Icon

data class ResourceIcon(@DrawableRes val resId: Int) : Icon
