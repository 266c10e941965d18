/*
 * Persists the signed-in user, the member profile and the tourist session into three separate
 * preference stores, and reads them back. Each save method runs one update block on its own store.
 * A null argument empties that whole store. Otherwise fields are set, and any optional field whose
 * value is null is removed, so values from an earlier session do not linger. refreshSession clears
 * all three stores in turn, and the read methods take the first value of a mapped store flow and
 * cast it to the expected bean type.
 */
package app.billing

import android.content.Context
import app.billing.MembershipPreferenceKeys.addressKey
import app.billing.MembershipPreferenceKeys.birthdayKey
import app.billing.MembershipPreferenceKeys.buyUrlKey
import app.billing.MembershipPreferenceKeys.countryCodeKey
import app.billing.MembershipPreferenceKeys.countryKey
import app.billing.MembershipPreferenceKeys.emailKey
import app.billing.MembershipPreferenceKeys.failureTimeKey
import app.billing.MembershipPreferenceKeys.failureTimeTextKey
import app.billing.MembershipPreferenceKeys.firstNameKey
import app.billing.MembershipPreferenceKeys.genderCodeKey
import app.billing.MembershipPreferenceKeys.genderKey
import app.billing.MembershipPreferenceKeys.idKey
import app.billing.MembershipPreferenceKeys.lastNameKey
import app.billing.MembershipPreferenceKeys.memberIdKey
import app.billing.MembershipPreferenceKeys.modifiedNoticeEmailKey
import app.billing.MembershipPreferenceKeys.noticeEmailKey
import app.billing.MembershipPreferenceKeys.payChannelKey
import app.billing.MembershipPreferenceKeys.permissionIdKey
import app.billing.MembershipPreferenceKeys.skuIdKey
import app.billing.MembershipPreferenceKeys.softwareCodeKey
import app.billing.MembershipPreferenceKeys.sourcesBrandIdKey
import app.billing.MembershipPreferenceKeys.statusKey
import app.billing.MembershipPreferenceKeys.tokenKey
import app.billing.MembershipPreferenceKeys.touristsCodeKey
import app.billing.MembershipPreferenceKeys.vipTypeKey
import app.billing.MembershipPreferenceKeys.vipTypeOfProductKey
import app.flow.MappedFlow
import app.flow.PreferencesStore
import app.preferences.PreferencesWriteBlock
import app.util.CoroutineUtils
import com.ellerix.membership.api.bean.MemberBean
import com.ellerix.membership.api.bean.TouristsInfoBean
import com.ellerix.membership.api.bean.UserBean

/**
 * Holds no state of its own beyond the three store references taken from the Context.
 */
class MembershipSessionStore(
    context: Context
) {
    val userPreferences =
        context.userPreferences

    val memberPreferences =
        context.memberPreferences

    val touristsPreferences =
        context.touristsPreferences

    suspend fun saveUser(userBean: UserBean?) {

        userPreferences.update(PreferencesWriteBlock(write@{

            // A null user empties the user store: every key in it is removed, not only the four
            // written below, and the block returns before any set call.
            if (userBean == null) {
                // Called before preferencesMap is cleared directly, because the clear goes to the
                // map itself rather than through set or remove.
                checkNotFrozen()
                preferencesMap.clear()
                return@write
            }

            set(memberIdKey, userBean.memberID)
            set(emailKey, userBean.email)
            set(tokenKey, userBean.token)

            // Copied to a local so the null check can smart-cast it. A missing brand id removes
            // the key instead of keeping the previous user's value.
            val sourcesBrandId = userBean.sourcesBrandId
            if (sourcesBrandId == null) {
                remove(sourcesBrandIdKey)
            } else {
                set(sourcesBrandIdKey, sourcesBrandId)
            }
        }, null))
    }

    suspend fun saveMember(memberBean: MemberBean?) {

        memberPreferences.update(PreferencesWriteBlock(write@{

            if (memberBean == null) {
                checkNotFrozen()
                preferencesMap.clear()
                return@write
            }

            set(idKey, memberBean.id)
            set(emailKey, memberBean.email)
            set(firstNameKey, memberBean.firstName)
            set(lastNameKey, memberBean.lastName)
            set(vipTypeKey, memberBean.vipType)
            set(vipTypeOfProductKey, memberBean.vipTypeOfProduct)

            // With no permission, all seven permission keys are removed together, so a reader
            // never sees part of an old permission. With a permission, all seven are overwritten.
            memberBean.permission?.let {
                set(permissionIdKey, it.permissionId)
                set(skuIdKey, it.skuId)
                set(buyUrlKey, it.buyUrl)
                set(payChannelKey, it.payChannel)
                set(statusKey, it.status)
                set(failureTimeKey, it.failureTime)
                set(failureTimeTextKey, it.failureTimeText)
            } ?: run {
                remove(permissionIdKey)
                remove(skuIdKey)
                remove(buyUrlKey)
                remove(payChannelKey)
                remove(statusKey)
                remove(failureTimeKey)
                remove(failureTimeTextKey)
            }

            // Each optional profile field follows the same rule: null removes the key and non-null
            // sets it. For example, a member saved with country "DE" and then again with country
            // null ends up with no country key at all.
            if (memberBean.address == null) {
                remove(addressKey)
            } else {
                set(addressKey, memberBean.address)
            }

            if (memberBean.country == null) {
                remove(countryKey)
            } else {
                set(countryKey, memberBean.country)
            }

            if (memberBean.birthday == null) {
                remove(birthdayKey)
            } else {
                set(birthdayKey, memberBean.birthday)
            }

            if (memberBean.gender == null) {
                remove(genderKey)
            } else {
                set(genderKey, memberBean.gender)
            }

            if (memberBean.genderCode == null) {
                remove(genderCodeKey)
            } else {
                set(genderCodeKey, memberBean.genderCode)
            }

            if (memberBean.countryCode == null) {
                remove(countryCodeKey)
            } else {
                set(countryCodeKey, memberBean.countryCode)
            }

            if (memberBean.noticeEmail == null) {
                remove(noticeEmailKey)
            } else {
                set(noticeEmailKey, memberBean.noticeEmail)
            }

            // An Int field, unlike the string fields before it, so it is written with the
            // int-typed key.
            if (memberBean.modifiedNoticeEmail == null) {
                remove(modifiedNoticeEmailKey)
            } else {
                set(
                    modifiedNoticeEmailKey,
                    memberBean.modifiedNoticeEmail
                )
            }
        }, null))
    }

    /**
     * Writes to its own store, so idKey, vipTypeKey and the permission keys here never overwrite
     * the member store's values of the same names.
     */
    suspend fun saveTourists(touristsInfoBean: TouristsInfoBean?) {

        touristsPreferences.update(PreferencesWriteBlock(write@{

            if (touristsInfoBean == null) {
                checkNotFrozen()
                preferencesMap.clear()
                return@write
            }

            set(idKey, touristsInfoBean.id)
            set(touristsCodeKey, touristsInfoBean.tourists_code)
            set(softwareCodeKey, touristsInfoBean.software_code)
            set(vipTypeKey, touristsInfoBean.vip_type)
            set(vipTypeOfProductKey, touristsInfoBean.vip_type_of_product)

            // Uses the same all-or-nothing handling of the seven permission keys as saveMember.
            touristsInfoBean.permission?.let {
                set(permissionIdKey, it.permissionId)
                set(skuIdKey, it.skuId)
                set(buyUrlKey, it.buyUrl)
                set(payChannelKey, it.payChannel)
                set(statusKey, it.status)
                set(failureTimeKey, it.failureTime)
                set(failureTimeTextKey, it.failureTimeText)
            } ?: run {
                remove(permissionIdKey)
                remove(skuIdKey)
                remove(buyUrlKey)
                remove(payChannelKey)
                remove(statusKey)
                remove(failureTimeKey)
                remove(failureTimeTextKey)
            }
        }, null))
    }

    /**
     * These are three separate updates run one after another, not a single transaction. A reader
     * between them can see an empty user store while member and tourist data remain, and if one
     * update throws, the later stores are not cleared.
     */
    suspend fun refreshSession() {
        saveUser(null)
        saveMember(null)
        saveTourists(null)
    }

    // Reads the stored member and returns its permission's pay channel
    suspend fun fetchPayChannel(): String? {
        // Takes the first value of the member store mapped through MappedFlow. The cast throws
        // ClassCastException if that value is not a MemberBean. The result is null when the mapped
        // member is null or has no permission or no pay channel.
        return (
                CoroutineUtils.first(
                    MappedFlow(memberPreferences.data(), 1)
                ) as MemberBean?
                )?.permission?.payChannel

    }

    // Reads the stored user
    suspend fun loadUser(): UserBean? =
        CoroutineUtils.first(MappedFlow(userPreferences.data(), 3)) as UserBean?
}

/**
 * These private extension properties delegate to the named stores in MembershipPreferenceKeys, so
 * only this file can reach the stores through a Context.
 */
private val Context.userPreferences:
        PreferencesStore
        by MembershipPreferenceKeys.userPreferencesDelegate

private val Context.memberPreferences:
        PreferencesStore
        by MembershipPreferenceKeys.memberPreferencesDelegate

private val Context.touristsPreferences:
        PreferencesStore
        by MembershipPreferenceKeys.touristsPreferencesDelegate
