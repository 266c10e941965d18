/*
 * Names the three preference stores that hold membership data and defines the typed keys written
 * into them. Several keys are written to more than one store: idKey, vipTypeKey,
 * vipTypeOfProductKey and the permission keys go to both the member and tourists stores, and
 * emailKey goes to both the user and member stores. Equal key names stay apart because each store
 * lives under its own name.
 */
package app.billing

import app.datastore.DataStoreName
import app.datastore.intKey
import app.datastore.stringKey
import app.util.CoroutineUtils

/**
 * Only key and store-name definitions live here; each key's value type is fixed by whether it is
 * built with stringKey or intKey.
 */
object MembershipPreferenceKeys {

    // 用户信息
    val userPreferencesDelegate: DataStoreName =
        DataStoreName("memberShipUserPreferences")

    // 会员信息
    val memberPreferencesDelegate: DataStoreName =
        DataStoreName("memberShipMemberPreferences")

    // 游客
    val touristsPreferencesDelegate: DataStoreName =
        DataStoreName("memberShipTouristsPreferences")


    // 用户
    val memberIdKey =
        CoroutineUtils.stringKey("member_id")

    val emailKey =
        CoroutineUtils.stringKey("email")

    val tokenKey =
        CoroutineUtils.stringKey("token")

    val sourcesBrandIdKey =
        CoroutineUtils.stringKey("sourcesBrandID")


    // 会员信息
    val idKey = CoroutineUtils.stringKey("id")

    val lastNameKey = CoroutineUtils.stringKey("lastName")

    val firstNameKey = CoroutineUtils.stringKey("firstName")

    /**
     * Int-typed, unlike most keys here, so the value written with it must be an Int; the same
     * holds for vipTypeOfProductKey, statusKey and modifiedNoticeEmailKey.
     */
    val vipTypeKey =
        CoroutineUtils.intKey("vipType")

    val vipTypeOfProductKey =
        CoroutineUtils.intKey("vipTypeOfProduct")


    // permission
    val permissionIdKey =
        CoroutineUtils.stringKey("permissionID")

    val skuIdKey =
        CoroutineUtils.stringKey("skuID")

    val buyUrlKey =
        CoroutineUtils.stringKey("buy_url")

    val payChannelKey =
        CoroutineUtils.stringKey("payChannel")

    val statusKey =
        CoroutineUtils.intKey("status")


    /**
     * Kept as a string next to a separate display-text key; neither value is parsed in the shown
     * code.
     */
    val failureTimeKey =
        CoroutineUtils.stringKey("failureTime")

    val failureTimeTextKey =
        CoroutineUtils.stringKey("failureTimeText")

    // address
    val addressKey =
        CoroutineUtils.stringKey("address")

    // gender
    val genderKey =
        CoroutineUtils.stringKey("gender")

    val genderCodeKey =
        CoroutineUtils.stringKey("genderCode")


    val birthdayKey =
        CoroutineUtils.stringKey("birthday")

    val countryKey =
        CoroutineUtils.stringKey("country")

    val countryCodeKey =
        CoroutineUtils.stringKey("countryCode")

    val noticeEmailKey =
        CoroutineUtils.stringKey("noticeEmail")

    val modifiedNoticeEmailKey =
        CoroutineUtils.intKey("modifiedNoticeEmail")


    // 游客
    val touristsCodeKey =
        CoroutineUtils.stringKey("touristsCode")

    val softwareCodeKey =
        CoroutineUtils.stringKey("softwareCode")
}
