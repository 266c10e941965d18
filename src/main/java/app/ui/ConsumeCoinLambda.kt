/*
 * Shows the consumed count with a leading minus sign, so 3 appears as "-3", on the host's coin
 * text view.
 */
package app.ui

import com.melvaria.common.ui.view.FadeInTextView

class ConsumeCoinLambda(
    private val host: VoiceoverFragment,
    private val consumedCount: Int
) {
    operator fun invoke() {
        host.binding.tvConsumeCoin.setTextAndFade(
            "-$consumedCount"
        )
    }
}
