/*
 * Helpers that resolve string resources through voice.getAppContext(), retry a suspend block, and
 * turn an emotion name into an Emotion with a label and an icon. Every member sits in the
 * companion, and the @JvmName forms let static callers reach the extension functions. toEmotion
 * depends on getAppContext() returning a context that holds these resources.
 */
package app.utils

import androidx.annotation.StringRes
import androidx.lifecycle.e1_2
import com.melvaria.common.R
import app.emotion.Emotion

abstract class CommonUtils {

    companion object {

        /**
         * The e1_2 receiver is never read, so the result depends only on resId and the context's
         * current configuration.
         */
        @JvmStatic
        fun e1_2.getString(@StringRes resId: Int): String {
            return voice.getAppContext().getString(resId)
        }

        // The callers' static form (CommonUtils.getString(viewModel, id), CommonUtils.toEmotion(name)).
        @JvmName("getStringOf") fun getString(viewModel: e1_2, @StringRes resId: Int) = viewModel.getString(resId)
        @JvmName("emotionOf") fun toEmotion(name: String) = name.toEmotion()

        /**
         * args are spread into the context's format-taking getString, so they must match the
         * placeholders in the resource's format string.
         */
        @JvmStatic
        fun e1_2.getFormattedString(@StringRes resId: Int, vararg args: Any?): String {
            return voice.getAppContext().getString(resId, *args)
        }

        /**
         * 失败后重试，最多执行 times + 1 次；block 收到的是第几次尝试（从 1 开始）
         */
        @JvmStatic
        suspend fun <T> retry(
            times: Int,
            block: suspend (Int) -> T
        ): T {
            // attempt counts failures so far. With times = 2, block gets 1, 2 and 3; the third
            // failure hits 2 >= 2 and rethrows. With times of 0 or less, block runs once.
            var attempt = 0
            while (true) {
                try {
                    // Exceptions are caught and retried without delay. Throwables that are not
                    // Exception escape on the first throw.
                    return block(attempt + 1)
                } catch (e: Exception) {
                    // The post-increment compares the old count before raising it. That is why
                    // exactly times + 1 attempts are made.
                    if (attempt++ >= times) {
                        throw e
                    }
                }
            }
        }

        @JvmStatic
        fun String.toEmotion(): Emotion {
            // This fallback equals the Neutral label, so an unknown name reads like Neutral.
            val defRes = R.string.config_emotion_type_normal
            // Matching is exact and case-sensitive: "happy" falls to the default, not to Happy. A
            // new name must be added here and in the icon table below, or it gets the default in
            // one of them.
            val resText = when(this) {
                "Neutral" -> R.string.config_emotion_type_normal

                "Relaxed" -> R.string.config_emotion_type_relaxed
                "Happy" -> R.string.config_emotion_type_coqui_happy
                "Surprise" -> R.string.config_emotion_type_coqui_surprise
                "Sad" -> R.string.config_emotion_type_coqui_sad
                "Dull" -> R.string.config_emotion_type_coqui_dull
                "Angry" -> R.string.config_emotion_type_coqui_angry

                "Cheerful" -> R.string.config_emotion_type_cheerful
                "Excited" -> R.string.config_emotion_type_excited

                "male_angry" -> R.string.config_emotion_type_playht_male_angry
                "male_happy" -> R.string.config_emotion_type_playht_male_happy
                "male_disgust" -> R.string.config_emotion_type_playht_male_disgust
                "male_fearful" -> R.string.config_emotion_type_playht_male_fearful
                "male_sad" -> R.string.config_emotion_type_playht_male_sad
                "male_surprised" -> R.string.config_emotion_type_playht_male_surprised

                "female_angry" -> R.string.config_emotion_type_playht_female_angry
                "female_happy" -> R.string.config_emotion_type_playht_female_happy
                "female_disgust" -> R.string.config_emotion_type_playht_female_disgust
                "female_fearful" -> R.string.config_emotion_type_playht_female_fearful
                "female_sad" -> R.string.config_emotion_type_playht_female_sad
                "female_surprised" -> R.string.config_emotion_type_playht_female_surprised

                else -> defRes
            }

            // Several names share one icon. For example, Happy, male_happy and female_happy all
            // use ic_emotion_happy, so icons alone can't tell them apart.
            val resId = when(this) {
                "Neutral" -> R.drawable.ic_emotion_normal

                "Relaxed" -> R.drawable.ic_emotion_relaxed
                "Happy" -> R.drawable.ic_emotion_happy
                "Surprise" -> R.drawable.ic_emotion_surprise
                "Sad" -> R.drawable.ic_emotion_sad
                "Dull" -> R.drawable.ic_emotion_dull
                "Angry" -> R.drawable.ic_emotion_angry

                "Cheerful" -> R.drawable.ic_emotion_cheerful
                "Excited" -> R.drawable.ic_emotion_excited

                "male_angry" -> R.drawable.ic_emotion_angry
                "male_happy" -> R.drawable.ic_emotion_happy
                "male_disgust" -> R.drawable.ic_emotion_disgust
                "male_fearful" -> R.drawable.ic_emotion_fearful
                "male_sad" -> R.drawable.ic_emotion_sad
                "male_surprised" -> R.drawable.ic_emotion_surprise

                "female_angry" -> R.drawable.ic_emotion_angry
                "female_happy" -> R.drawable.ic_emotion_happy
                "female_disgust" -> R.drawable.ic_emotion_disgust
                "female_fearful" -> R.drawable.ic_emotion_fearful
                "female_sad" -> R.drawable.ic_emotion_sad
                "female_surprised" -> R.drawable.ic_emotion_surprise

                else -> R.drawable.ic_emotion_normal
            }

            // The label is resolved once, in the locale active when this is called. It won't
            // follow a later language change.
            return Emotion(this, voice.getAppContext().getString(resText), resId)
        }
    }
}
