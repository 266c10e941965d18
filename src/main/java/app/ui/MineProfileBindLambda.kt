/*
 * Binds MineFragment's profile header from an account value. A null account shows the logged-out
 * state: a default avatar, prompt text with link spans, and zero counts. A NewAccount fills in the
 * name, avatar, counts and flag-driven states. Both branches wire the same views to click
 * handlers, but pass different codes, so taps route differently when logged in and when logged
 * out. The question icon gets one handler in either case.
 */
package app.ui

import androidx.core.view.isVisible
import com.melvaria.android.R
import com.melvaria.common.reposity.bean.NewAccount
import click.DebouncedClickListener
import spannable.SpanText as CrashLogger

class MineProfileBindLambda(
    private val fragment: MineFragment,
) {
    suspend operator fun invoke(data: Any?) {
        (fragment.vb).apply {
            // The cast accepts only null or a NewAccount, and any other non-null value throws
            // ClassCastException.
            val account = data as NewAccount?
            if (account == null) {
                com.bumptech.glide.Glide.with(fragment)
                    .load(com.melvaria.common.R.drawable.ic_avatar_default).into(this.ivAvatar)

                val p1 = fragment.getString(R.string.mine_no_login_p1)
                val p2 = fragment.getString(R.string.mine_no_login_p2)
                val text = fragment.getString(R.string.mine_no_login, p1, p2)
                // p1 and p2 become clickable parts of the text
                this.tvName.text = CrashLogger.formatLinkText(text, LoginLinkSpan(fragment, p1, p2, 4))
                // Counts are written explicitly, so text from an earlier logged-in bind does not
                // stay on screen.
                this.tvCharacters.text = "0"
                this.tvClone.text = "0"
                tvCheckInCoin.isVisible = true
                // One debounced listener instance is shared by the avatar, the name and the
                // check-in row.
                val onClick = DebouncedClickListener(400, MineClickAction(fragment, 11))
                // bind events
                this.ivAvatar.setOnClickListener(onClick)
                this.tvName.setOnClickListener(onClick)
                // Characters, banner and coin card share one listener that is not wrapped in
                // DebouncedClickListener.
                val onClickListener = MineClickListener(fragment, 2)
                this.tvCharacters.setOnClickListener(onClickListener)
                this.viewBanner.setOnClickListener(onClickListener)
                this.cardCoin.setOnClickListener(onClickListener)
                this.llCheckIn.setOnClickListener(onClick)
            } else {
                this.tvName.text = account.name
                // bind events
                val onClick = DebouncedClickListener(400, MineClickAction(fragment, 12))
                this.ivAvatar.setOnClickListener(onClick)
                this.tvName.setOnClickListener(onClick)
                val onClickListener = MineClickListener(fragment, 3)
                this.tvCharacters.setOnClickListener(onClickListener)
                this.viewBanner.setOnClickListener(onClickListener)
                this.cardCoin.setOnClickListener(onClickListener)
                // finished is true only when flag.isSign equals 0, and it drives tvCheckInCoin
                // visibility below.
                var finished = account.flag.isSign == 0
                // Glide shows the default avatar while the image loads and if the load fails.
                com.bumptech.glide.Glide.with(fragment).load(account.avatar)
                    .placeholder(com.melvaria.common.R.drawable.ic_avatar_default).error(com.melvaria.common.R.drawable.ic_avatar_default)
                    .into(this.ivAvatar)
                this.tvCharacters.text = MineFragment.formatCount(account.characters)
                this.tvClone.text = MineFragment.formatCount(account.voiceClone)
                this.tvCheckInCoin.isVisible = finished
                // Activated only when flag.isQuestionnaire equals 0, and the logged-out branch
                // leaves this state unchanged.
                this.ivQuestion.isActivated = account.flag.isQuestionnaire == 0
                // When logged in, check-in gets its own debounced action, separate from the avatar
                // and name listener.
                this.llCheckIn.setOnClickListener(DebouncedClickListener(400, MineClickAction(fragment, 9)))
            }
            // Set after both branches, so the question icon gets the same handler whether or not
            // an account is present.
            this.ivQuestion.setOnClickListener(DebouncedClickListener(400, MineClickAction(fragment, 10)))
        }
    }
}
