/*
 * Binds voice list rows. Each row shows a voice's name, description, icon, VIP badge, favourite
 * star and audition button, and passes clicks back through the three callbacks. ListAdapter diffs
 * rows with DiffItemCallback(5). A caller can record favourite changes by position in
 * favoriteStates so stars update before a new list arrives; updateVoices clears those entries each
 * time it submits a list.
 */
package app.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import album.ui.DiffItemCallback
import app.purchase.UriIcon
import app.purchase.loadIconInto
import app.purchase.voiceIconFor
import com.bumptech.glide.Glide
import com.melvaria.android.R
import com.melvaria.android.databinding.ItemVoiceListBinding

class VoiceListAdapter(
    val onClickItem: (VoiceItem) -> Unit, val onClickPlay: (View, VoiceItem) -> Unit,
    val onClickFavorite: (Int, VoiceItem) -> Unit
) : ListAdapter<VoiceItem, VoiceListViewHolder>(DiffItemCallback(5)) {

    /**
     * Favourite overrides keyed by adapter position; when a position is present here, its value
     * wins over the item's own isFavorite.
     */
    val favoriteStates = HashMap<Int, Boolean>()

    override fun onBindViewHolder(holder: VoiceListViewHolder, position: Int) {
        // Uses the holder's current position to look up the item. If that position is not in
        // currentList (for example NO_POSITION, -1), getOrNull gives null and the row is left
        // unbound.
        val pos = holder.bindingAdapterPosition
        val bean = currentList.getOrNull(pos) ?: return
        holder.cardView.apply {
            isActivated = bean.isCurVoice
            setOnClickListener { onClickItem(bean) }
        }
        val voice = bean.voice
        holder.ivStar.apply {
            // Voices with isIxneNex set get no star at all; the others get one whose click reports
            // the bound position.
            if (!voice.isIxneNex) {
                visibility = View.VISIBLE
                setOnClickListener { onClickFavorite(pos, bean) }
                if (favoriteStates.containsKey(pos)) {
                    if (favoriteStates[pos] == true) {
                        setImageResource(R.drawable.ic_favorite_checked)
                    } else {
                        setImageResource(R.drawable.ic_favorite)
                    }
                } else {
                    if (bean.isFavorite) {
                        setImageResource(R.drawable.ic_favorite_checked)
                    } else {
                        setImageResource(R.drawable.ic_favorite)
                    }
                }
            } else {
                visibility = View.GONE
            }
        }
        holder.ivPlay.apply {
            if (voice.audition_url.isNotBlank()) {
                visibility = View.VISIBLE
                // 0 shows play, 1 loads an animated loading image through Glide and 2 shows pause;
                // any other value leaves whatever image the recycled view already had.
                when (bean.playState) {
                    0 -> setImageResource(com.melvaria.common.R.drawable.ic_play_small)
                    1 -> {
                        Glide.with(this@apply)
                            .load(com.melvaria.common.R.drawable.ic_anim_loading).into(this@apply)
                    }

                    2 -> setImageResource(com.melvaria.common.R.drawable.ic_pause_small)
                    else -> {}
                }
                setOnClickListener { onClickPlay(it, bean) }
            } else {
                // INVISIBLE, unlike GONE, keeps the button's space, so rows keep the same layout
                // with or without an audition.
                visibility = View.INVISIBLE
            }
        }
        holder.tvName.text = voice.voice_name
        holder.tvLanguage.text = voice.discription
        holder.ivVip.apply {
            visibility = if (voice.vb_is_vip?.toInt() == 1) View.VISIBLE else View.GONE
        }
        val iconRes = voiceIconFor(voice.voice_name, voice.channel_id, voice.voice_type)
        // A missing avatar URL becomes an empty string, and the voice's default icon is passed as
        // both fallback drawables.
        val loadIcon = UriIcon(voice.avatar_url ?: "", iconRes, iconRes)
        loadIconInto(holder.ivIcon, loadIcon, true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): VoiceListViewHolder {
        val vb = ItemVoiceListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VoiceListViewHolder(vb)
    }

    fun updateVoices(beanList: List<VoiceItem>) {
        favoriteStates.clear()
        submitList(beanList)
    }
}
