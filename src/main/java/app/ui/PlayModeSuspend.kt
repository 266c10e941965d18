/*
 * Only when flag is false is the returned code, 2 for state 6 or 0 otherwise, also kept in
 * downloadState.
 */
package app.ui

suspend fun BgmPresenter.playMode(state: Int, flag: Boolean): Pair<Any?, Int> {
    if (flag) return cachedName to 1
    val pair = if (state == 6) cachedName to 2 else null to 0
    downloadState = pair.second
    return pair
}
