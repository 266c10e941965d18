/*
 * Each source value is mapped as it arrives. Kind 21 parses a JSON string. Kinds 1 to 3 each wait
 * for one marker key before building their bean. permission builds the nested purchase bean for
 * kinds 1 and 2. The flow is cold, so each collection reads the source again.
 */
package app.flow

import androidx.datastore.preferences.core.Preferences
import app.billing.MembershipPreferenceKeys as K
import com.ellerix.membership.api.bean.MemberBean
import com.ellerix.membership.api.bean.MemberPermissionBean
import com.ellerix.membership.api.bean.TouristsInfoBean
import com.ellerix.membership.api.bean.UserBean
import com.alibaba.fastjson.JSON
import com.melvaria.common.reposity.bean.UserActivityConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A membership store's preferences read back as its bean (the conversions of FlowMapper's cases):
 * kind 1 the member, 2 the visitor, 3 the user; null while the store holds none.
 * Kind 21 reads the app config's activityConfig JSON as a UserActivityConfig (null stays null).
 */
class MappedFlow(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    /**
     * Each upstream value gives exactly one emit, in order. The kind is checked per value, so an
     * unsupported kind fails only when the first value arrives.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // For kind 21 a value that is neither a String nor null throws ClassCastException. For
        // every other kind, each value must be Preferences.
        source.collect { collector.emit(if (kind == 21) (it as String?)?.let { s -> JSON.parseObject(s, UserActivityConfig::class.java) } else map(it as Preferences)) }
    }

    /**
     * Each case tests a single marker key. Once the marker is present, the required fields are
     * read with !!, so a store that has the marker but lacks, say, the email key throws
     * NullPointerException instead of emitting null.
     */
    private fun map(p: Preferences): Any? = when (kind) {
        // The sku id falls back to an empty string here. The permission is still null until a
        // permission id is stored.
        1 -> if (K.idKey !in p) null else MemberBean(
            id = p[K.idKey]!!,
            email = p[K.emailKey]!!,
            firstName = p[K.firstNameKey]!!,
            lastName = p[K.lastNameKey]!!,
            vipType = p[K.vipTypeKey]!!,
            vipTypeOfProduct = p[K.vipTypeOfProductKey]!!,
            permission = permission(p, p[K.skuIdKey] ?: ""),
            address = p[K.addressKey],
            country = p[K.countryKey],
            birthday = p[K.birthdayKey],
            gender = p[K.genderKey],
            genderCode = p[K.genderCodeKey],
            countryCode = p[K.countryCodeKey],
            noticeEmail = p[K.noticeEmailKey],
            modifiedNoticeEmail = p[K.modifiedNoticeEmailKey],
        )
        // The marker is the tourists code, yet the id is still required. The sku id is read with
        // !! once a permission id exists, so a missing sku id then throws.
        2 -> if (K.touristsCodeKey !in p) null else TouristsInfoBean(
            id = p[K.idKey]!!,
            tourists_code = p[K.touristsCodeKey]!!,
            software_code = p[K.softwareCodeKey]!!,
            vip_type = p[K.vipTypeKey]!!,
            vip_type_of_product = p[K.vipTypeOfProductKey]!!,
            permission = if (K.permissionIdKey in p) permission(p, p[K.skuIdKey]!!) else null,
        )
        // Only the member id, email and token are required. A missing sourcesBrandId stays null.
        3 -> if (K.memberIdKey !in p) null else UserBean(
            memberID = p[K.memberIdKey]!!,
            email = p[K.emailKey]!!,
            token = p[K.tokenKey]!!,
            sourcesBrandId = p[K.sourcesBrandIdKey],
        )
        else -> throw IllegalArgumentException("MappedFlow kind $kind")
    }

    /** The purchase held, once its id is stored; the other permission keys come with it. */
    private fun permission(p: Preferences, skuId: String): MemberPermissionBean? =
        if (K.permissionIdKey !in p) null else MemberPermissionBean(
            permissionId = p[K.permissionIdKey]!!,
            skuId = skuId,
            buyUrl = p[K.buyUrlKey]!!,
            payChannel = p[K.payChannelKey]!!,
            status = p[K.statusKey]!!,
            failureTime = p[K.failureTimeKey]!!,
            failureTimeText = p[K.failureTimeTextKey]!!,
        )
}
