package app.ui

import app.voice2.UserParameter

/** The keys StateViewModel's page flows change on: the VIP plan (the config page titles) and the plan (its emotions). */
object KeySelectors {
    val primary: (UserParameter) -> Any? = { it.isVipPlan }
    val secondary: (UserParameter) -> Any? = { it.plan }
}
