/*
 * Turns a UserParameter into the VoiceV3Bean it stands for: null when there is no parameter, the
 * stored voiceJson parsed when there is one, and otherwise a bean built from the parameter's own
 * fields with fixed values elsewhere.
 */
package app.ui

import app.voice2.UserParameter
import com.alibaba.fastjson.JSON
import com.melvaria.common.reposity.net.bean.VoiceV3Bean

/** Branch 6 of app.flow.FlowMapper (the one FlowCollectCoroutine builds), moved here: the voice of a UserParameter (null for none). */
fun voiceOf(userParameter: UserParameter?): VoiceV3Bean? =
                if (userParameter != null) {
                    // Copied to a local so the null check smart-casts it for the parse.
                    val field = userParameter.voiceJson
                    if (field != null) {
                        // Whatever the stored JSON holds wins; none of the parameter's other
                        // fields are read.
                        JSON.parseObject(field, VoiceV3Bean::class.java)
                    } else {
                        // Read once and passed in three places; the tenth argument flips it: state
                        // 1 gives 0, any other state (say 0 or 2) gives 1.
                        val voiceVipState = userParameter.voiceVipState
                        // The language name becomes a one-item list.
                        VoiceV3Bean(
                            listOf(userParameter.languageName),
                            "",
                            "",
                            null,
                            userParameter.plan,
                            null,
                            "",
                            1,
                            0,
                            if (voiceVipState != 1) 1 else 0,
                            0,
                            0,
                            voiceVipState,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            userParameter.speaker,
                            userParameter.modelToken,
                            userParameter.name,
                            null,
                            null,
                            userParameter.type,
                            null,
                            voiceVipState
                        )
                    }
                } else null
