/*
 * Shows each consumed coin amount with a leading minus, e.g. 5 as "-5", via setTextAndFade.
 */
package app.voice

import com.melvaria.common.ui.view.FadeInTextView

/**
 * Consume coin updater.
 * 消费金币更新器。
 */
internal class ConsumeCoinUpdater(
    private val fragment: MultiVoiceFragment
) {
    suspend fun update(consumeCoin: Int) {
        fragment.binding.tvConsumeCoin.setTextAndFade("-$consumeCoin")
    }
}
