/*
 * Holds the invite code and two invitation-reward flags in their own "UserManager" preference
 * store, separate from the store used by AppPrefs.
 */
package app.account2

import app.util.CoroutineUtils

class InvitePrefs {
    private val preferences = CoroutineUtils.preferenceStore(null, "UserManager", 5)
    var inviteCode: String by CoroutineUtils.stringPreference(preferences, "inviteCode")
    var hasReceivedInvitationReward: Boolean by CoroutineUtils.booleanPreference(preferences, "hasReceivedInvitationReward", false)
    var hasReceivedBeingInvitationReward: Boolean by CoroutineUtils.booleanPreference(preferences, "hasReceivedBeingInvitationReward", false)
}
