/*
 * Decorates a FlowCollector by casting each upstream value to the type its switchId expects,
 * turning it into a setting value, a list of titles or a list of emotions, and passing it to
 * delegate within the same emit call. The only shared state it reads is host: loaded gates the
 * three VoiceSettingsBean cases, and getString supplies the localized titles. A value of the wrong
 * type fails the cast with ClassCastException before delegate sees anything.
 */
package app.ui

import app.emotion.Emotion
import app.utils.CommonUtils.Companion.getString
import app.utils.CommonUtils.Companion.toEmotion
import app.viewmodel.VoiceSettingsBean
import app.voice2.UserParameter
import com.melvaria.android.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * 对上游的值做转换后交给 delegate：
 *  - switchId 0: stability —— 上游为 VoiceSettingsBean，仅在 host.loaded 时发出，否则发出 null
 *  - switchId 1: similarity —— 同上
 *  - switchId 2: exaggeration —— 同上
 *  - switchId 3: 根据用户 isVipPlan 返回配置项标题列表 —— 上游为 UserParameter
 *  - switchId 4: 根据用户 plan 返回可选情绪列表 —— 上游为 UserParameter
 */
internal class ConfigFilterCollector(
    private val delegate: FlowCollector<Any?>,
    private val host: StateViewModel,
    private val switchId: Int,
) : FlowCollector<Any?> {

    /**
     * Each branch calls delegate.emit exactly once, so downstream gets one value per upstream
     * value. Because switchId is fixed at construction, one instance serves only one branch.
     */
    override suspend fun emit(value: Any?) {
        when (switchId) {
            0 -> {
                val stability = (value as VoiceSettingsBean).stability
                // While host.loaded is false the field is replaced by null, so downstream must
                // accept null. The same bean yields null before loading and its stability after
                // loading.
                delegate.emit(if (host.loaded) stability else null)
            }
            1 -> {
                val similarity = (value as VoiceSettingsBean).similarity
                delegate.emit(if (host.loaded) similarity else null)
            }
            2 -> {
                val exaggeration = (value as VoiceSettingsBean).exaggeration
                delegate.emit(if (host.loaded) exaggeration else null)
            }
            3 -> {
                val userParameter = value as UserParameter
                // VIP users get a third title, config_emotions, and everyone else gets only two.
                // Index 2 therefore exists only for VIP plans.
                delegate.emit(
                    if (userParameter.isVipPlan) listOf(
                        host.getString(R.string.config_parameter),
                        host.getString(R.string.config_bgm),
                        host.getString(R.string.config_emotions)
                    ) else listOf(
                        host.getString(R.string.config_parameter),
                        host.getString(R.string.config_bgm)
                    )
                )
            }
            else -> {
                // Any switchId other than 0 to 3, including a negative one, lands here and is
                // treated as the emotion case.
                val userParameter2 = value as UserParameter
                delegate.emit(
                    when (userParameter2.plan) {
                        3 -> {
                            listOf<Emotion>(
                                "Neutral".toEmotion(),
                                "Relaxed".toEmotion(),
                                "Cheerful".toEmotion(),
                                "Excited".toEmotion()
                            )
                        }
                        7 -> {
                            listOf<Emotion>(
                                "Neutral".toEmotion(),
                                "Happy".toEmotion(),
                                "Surprise".toEmotion(),
                                "Sad".toEmotion(),
                                "Angry".toEmotion(),
                                "Dull".toEmotion()
                            )
                        }
                        9 -> {
                            listOf<Emotion>(
                                "female_happy".toEmotion(),
                                "male_happy".toEmotion(),
                                "female_sad".toEmotion(),
                                "male_sad".toEmotion(),
                                "female_angry".toEmotion(),
                                "male_angry".toEmotion(),
                                "female_fearful".toEmotion(),
                                "male_fearful".toEmotion(),
                                "female_disgust".toEmotion(),
                                "male_disgust".toEmotion(),
                                "female_surprised".toEmotion(),
                                "male_surprised".toEmotion()
                            )
                        }
                        else -> {
                            // Any other plan, for example 0 or an unknown number, gets an empty
                            // list rather than null.
                            emptyList<Emotion>()
                        }
                    }
                )
            }
        }
    }
}
