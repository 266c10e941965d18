/*
 * Adapts one upstream flow into many typed conversions. FlowMapper wraps a downstream
 * FlowCollector and, for each emitted value, picks a branch by the caseIndex fixed at
 * construction. Each branch casts the incoming value to the type that case expects. It then
 * derives a result, such as a bean rebuilt from stored Preferences, one settings field, a filtered
 * list, parsed JSON or a flag, and forwards it to the delegate, or it drops the value. The
 * instance holds no state beyond those two fields, so the caller must pair each caseIndex with a
 * flow whose element type matches that branch, or the cast fails.
 */
package app.flow

import android.net.Uri
import androidx.core.net.toFile
import androidx.datastore.preferences.core.Preferences
import app.billing.MembershipPreferenceKeys
import app.voice2.HistoryAudioConfig
import app.voice2.SkuConfig
import app.voice2.UserParameter
import app.purchase.findCountryFilter
import app.voice.toVoiceSettings
import com.alibaba.fastjson.JSON
import com.ellerix.membership.api.bean.MemberBean
import com.ellerix.membership.api.bean.MemberPermissionBean
import com.ellerix.membership.api.bean.TouristsInfoBean
import com.ellerix.membership.api.bean.UserBean
import com.melvaria.common.reposity.bean.CloneSubscriptionDetail
import com.melvaria.common.reposity.bean.CloneSubscriptionInfo
import com.melvaria.common.reposity.bean.CloneSubscriptionPlan
import com.melvaria.common.reposity.bean.UserActivityConfig
import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.common.reposity.net.bean.VoiceV3Bean
import app.viewmodel.VoiceSettings
import app.viewmodel.VoiceSettingsStandard
import kotlinx.coroutines.flow.FlowCollector
import pb.ItemDetail
import app.flow.c_2
import app.flow.j_2
import app.flow.k_2
import app.flow.n0
import app.flow.o0

/**
 * 按 caseIndex 转换并转发 Flow 中的值
 */
class FlowMapper<T, R>(
    private val delegate: FlowCollector<R>,
    private val caseIndex: Int
) : FlowCollector<T> {
    /**
     * Runs in the caller's coroutine, and each branch emits to delegate at most once or returns
     * without emitting. Exceptions from casts, !! lookups or conversions propagate to whoever
     * collects the upstream flow. Casts to R are unchecked because of type erasure, so a wrong R
     * shows up as a ClassCastException where the downstream consumer uses the value.
     */
    override suspend fun emit(value: T) {
        when (caseIndex) {
            // In the n0 result, k_2 and j_2 rethrow the throwable held in a, c_2 forwards its a,
            // and o0 ends collection with an IllegalStateException.
            0 -> when (val t = value as n0) {
                is k_2 -> throw t.a
                is j_2 -> throw t.a
                is c_2 -> delegate.emit(t.a as R)
                is o0 -> throw IllegalStateException(
                    "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                )
            }
            // 下面注释中的"T=..."是T泛型代表的实际类型
            1 -> {
                // T=Preferences
                val preferences = value as Preferences
                // A profile is rebuilt only when idKey exists; otherwise null is emitted. Once
                // idKey is present, email, last name, first name and both vip type keys are
                // required through !!, so a partly written store throws NullPointerException
                // instead of emitting. Optional fields stay null when absent.
                val userId = if (preferences.contains(MembershipPreferenceKeys.idKey)) {
                    MemberBean(
                        id = preferences[MembershipPreferenceKeys.idKey]!!,
                        account = preferences[MembershipPreferenceKeys.emailKey]!!,
                        sendNoticeEmail = preferences[MembershipPreferenceKeys.noticeEmailKey],
                        lastname = preferences[MembershipPreferenceKeys.lastNameKey]!!,
                        firstname = preferences[MembershipPreferenceKeys.firstNameKey]!!,
                        vipType = preferences[MembershipPreferenceKeys.vipTypeKey]!!.toInt(),
                        vipTypeOfProduct = preferences[MembershipPreferenceKeys.vipTypeOfProductKey]!!.toInt(),
                        member = if (preferences.contains(MembershipPreferenceKeys.permissionIdKey)) {
                            // The nested permission is built only if permissionIdKey exists.
                            // Within it, a missing skuIdKey defaults to an empty string, while buy
                            // URL, pay channel, status and both failure-time keys must be present.
                            MemberPermissionBean(
                                id = preferences[MembershipPreferenceKeys.permissionIdKey]!!,
                                skuId = preferences[MembershipPreferenceKeys.skuIdKey] ?: "",
                                buyUrl = preferences[MembershipPreferenceKeys.buyUrlKey]!!,
                                payChannel = preferences[MembershipPreferenceKeys.payChannelKey]!!,
                                status = preferences[MembershipPreferenceKeys.statusKey]!!.toInt(),
                                failureTime = preferences[MembershipPreferenceKeys.failureTimeKey]!!,
                                failureTimeText = preferences[MembershipPreferenceKeys.failureTimeTextKey]!!
                            )
                        } else null,
                        address = preferences[MembershipPreferenceKeys.addressKey],
                        sex = preferences[MembershipPreferenceKeys.genderKey],
                        sexCode = preferences[MembershipPreferenceKeys.genderCodeKey],
                        birth = preferences[MembershipPreferenceKeys.birthdayKey],
                        country = preferences[MembershipPreferenceKeys.countryKey],
                        countryCode = preferences[MembershipPreferenceKeys.countryCodeKey],
                        isModifiedNoticeEmail = preferences[MembershipPreferenceKeys.modifiedNoticeEmailKey]
                    )
                } else null
                // Emits either a bean or null, so the downstream R must be nullable.
                delegate.emit(userId as R)
            }
            2 -> {
                // T=Preferences
                val preferences = value as Preferences
                // Guest info is keyed on touristsCodeKey but still reads idKey with !!, so both
                // must be stored together. Unlike case 1, the nested permission here also requires
                // skuIdKey.
                val userId = if (preferences.contains(MembershipPreferenceKeys.touristsCodeKey)) {
                    TouristsInfoBean(
                        id = preferences[MembershipPreferenceKeys.idKey]!!,
                        touristsCode = preferences[MembershipPreferenceKeys.touristsCodeKey]!!,
                        softwareCode = preferences[MembershipPreferenceKeys.softwareCodeKey]!!,
                        vipType = preferences[MembershipPreferenceKeys.vipTypeKey]!!.toInt(),
                        vipTypeOfProduct = preferences[MembershipPreferenceKeys.vipTypeOfProductKey]!!.toInt(),
                        member = if (preferences.contains(MembershipPreferenceKeys.permissionIdKey)) {
                            MemberPermissionBean(
                                id = preferences[MembershipPreferenceKeys.permissionIdKey]!!,
                                skuId = preferences[MembershipPreferenceKeys.skuIdKey]!!,
                                buyUrl = preferences[MembershipPreferenceKeys.buyUrlKey]!!,
                                payChannel = preferences[MembershipPreferenceKeys.payChannelKey]!!,
                                status = preferences[MembershipPreferenceKeys.statusKey]!!.toInt(),
                                failureTime = preferences[MembershipPreferenceKeys.failureTimeKey]!!,
                                failureTimeText = preferences[MembershipPreferenceKeys.failureTimeTextKey]!!
                            )
                        } else null
                    )
                } else null
                delegate.emit(userId as R)
            }
            3 -> {
                // T=Preferences
                val preferences = value as Preferences
                // The presence check uses memberIdKey. Member id, email and token are mandatory,
                // while sourcesBrandIdKey may be null.
                val userId = if (preferences.contains(MembershipPreferenceKeys.memberIdKey)) {
                    UserBean(
                        id = preferences[MembershipPreferenceKeys.memberIdKey]!!,
                        account = preferences[MembershipPreferenceKeys.emailKey]!!,
                        token = preferences[MembershipPreferenceKeys.tokenKey]!!,
                        sourcesBrandId = preferences[MembershipPreferenceKeys.sourcesBrandIdKey]
                    )
                } else null
                delegate.emit(userId as R)
            }
            // The whole Pair is forwarded unchanged, not just its second element. A first value
            // such as 1 or 5, or a non-Int, reaches the empty else and the pair is dropped.
            4 -> {
                // T=Pair
                val pair = value as Pair<*, *>
                // 仅转发类型为 2、3、4、6 的 Pair
                when (pair.first) {
                    2 -> {
                        delegate.emit(value as R)
                    }

                    3 -> {
                        delegate.emit(value as R)
                    }

                    4 -> {
                        delegate.emit(value as R)
                    }

                    6 -> {
                        delegate.emit(value as R)
                    }

                    else -> {
                    }
                }
            }
            5 -> {
                // T=Uri Uri? -> HistoryAudioConfig?
                val uri = value as Uri?
                val history: HistoryAudioConfig? = if (uri != null) {
                    // toFile accepts only file-scheme URIs and throws for others, such as content
                    // URIs. The file's existence is only a gate: the emitted config comes from the
                    // database query, not from this file.
                    val f = uri.toFile()
                    if (f.exists()) {
                        // Takes the first of the values of the latest download record, or null if
                        // the query returns nothing or the values are empty.
                        MelvaRiaDB.accountDao.getLatestDownloadFileWithConfig()
                            ?.values?.firstOrNull()
                    } else null
                } else null
                delegate.emit(history as R)
            }
            6 -> {
                // T=UserParameter UserParameter? -> VoiceV3Bean?
                val userParameter = value as UserParameter?
                val voice = app.ui.voiceOf(userParameter)
                // voiceOf decides the conversion, including what a null parameter yields, and its
                // result is forwarded as is.
                delegate.emit(voice as R)
            }
            7 -> {
                // T=UserParameter? -> VoiceSettings
                val userParameter = value as UserParameter?
                val voice = if (userParameter != null) {
                    // A null parameter falls back to VoiceSettingsStandard, so a missing parameter
                    // still produces a settings object.
                    userParameter.toVoiceSettings()
                } else VoiceSettingsStandard
                delegate.emit(voice as R)
            }
            8 -> {
                // Cases 8 to 13 each project one field of VoiceSettings; a null value fails the
                // non-null cast.
                val voiceSettings = value as VoiceSettings
                delegate.emit(voiceSettings.emotion as R)
            }
            9 -> {
                val voiceSettings = value as VoiceSettings
                delegate.emit(voiceSettings.speed as R)
            }
            10 -> {
                val voiceSettings = value as VoiceSettings
                delegate.emit(voiceSettings.pitch as R)
            }
            11 -> {
                val voiceSettings = value as VoiceSettings
                delegate.emit(voiceSettings.voiceVolume as R)
            }
            12 -> {
                val voiceSettings = value as VoiceSettings
                delegate.emit(voiceSettings.bgm as R)
            }
            13 -> {
                val voiceSettings = value as VoiceSettings
                delegate.emit(voiceSettings.bgmVolume as R)
            }
            // A null map is passed on as null. Otherwise keys are listed in the map's iteration
            // order with the Boolean values discarded, e.g. {3=true, 1=false} becomes [3, 1].
            14 -> {
                // T=Map<Int, Boolean>? Map<Int,Boolean> ->  List
                val map = value as Map<Int, Boolean>?
                delegate.emit(map?.keys?.toList() as R)
            }
            // Empty lists are swallowed, so downstream only sees lists with at least one element;
            // a null value throws at the non-null cast.
            15 -> {
                val list = value as List<Any>
                if (list.isNotEmpty()) delegate.emit(list as R)
            }
            // Both null and empty lists are dropped here.
            16 -> {
                val list = value as List<ItemDetail>?
                if (!list.isNullOrEmpty()) delegate.emit(list as R)
            }
            // Only null is dropped; unlike case 16, an empty list is still forwarded.
            17 -> {
                val list = value as List<ItemDetail>?
                if (list != null) delegate.emit(list as R)
            }
            18 -> {
                val detail = value as ItemDetail
                // Disabled items are filtered out, and enabled ones pass through unchanged.
                if (detail.enabled) {
                    delegate.emit(detail as R)
                }
            }
            19 -> {
                // Cases 19 to 21 repeat the speed, pitch and voice volume projections of cases 9
                // to 11.
                val voiceSettings = value as VoiceSettings
                delegate.emit(voiceSettings.speed as R)
            }
            20 -> {
                val voiceSettings = value as VoiceSettings
                delegate.emit(voiceSettings.pitch as R)
            }
            21 -> {
                val voiceSettings = value as VoiceSettings
                delegate.emit(voiceSettings.voiceVolume as R)
            }
            22 -> {
                // T = String? -> JSON Str
                val str = value as String?
                val data = str?.run {
                    // A null string short-circuits to null without calling the parser. Malformed
                    // JSON makes fastjson throw out of emit.
                    JSON.parseObject(str, UserActivityConfig::class.java)
                }
                delegate.emit(data as R)
            }
            23 -> {
                // T = Int -> Boolean
                val integer = value as Int
                // Emits true only for exactly 6, e.g. 6 gives true, while 5 or 7 give false.
                delegate.emit((integer == 6) as R)
            }
            24 -> {
                // T = SkuConfig? -> List<CloneSubscriptionPlan>
                val skuConfig = value as SkuConfig?
                val list = clonePlansOf(skuConfig)

                // The plan list comes from clonePlansOf, which receives the possibly null
                // SkuConfig and decides what to return for it.
                delegate.emit(list as R)
            }
            25 -> {
                // T = SkuConfig? -> Map<String, SKUInfoBean>
                val config = value as SkuConfig?
                val skuInfoMap =
                    config?.asSkuInfoList()?.associateBy { it.id }

                // A null config yields a null map. associateBy keeps the last item for a repeated
                // id, so of two entries with id "a" only the later one stays in the map.
                delegate.emit(skuInfoMap as R)
            }
            else -> {
                // Any other index forwards non-null values unchanged and silently drops null.
                value?.apply { delegate.emit(this as R) }
            }
        }
    }
}
