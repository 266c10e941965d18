/*
 * A RecyclerView adapter with two modes fixed by its constructor. Mode 0 lists uploaded clone
 * files through an AsyncListDiffer and switches between a normal row and an error row. Mode 1
 * lists background-music tracks from a plain ArrayList and marks the selected and playing track.
 * The fields items, callback and selection are typed Any, and each mode stores a different type in
 * them. Every read casts according to kind, so a field must never be given a value that belongs to
 * the other mode.
 */
package app.ixnenex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import events.EventForwarder
import app.ui.BeanClickListener
import app.ui.BgmViewHolder
import app.voice2.BgmTrack
import app.media2.DateFormatUtils
import album.ui.DiffItemCallback
import click.DebouncedClickListener
import com.bumptech.glide.Glide
import com.melvaria.android.databinding.ItemBgmBinding
import com.melvaria.android.databinding.ItemCloneFileBinding
import com.melvaria.android.databinding.ItemCloneFileErrorBinding
import com.melvaria.common.R

class CloneFileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: uploaded clone files, 1: background music tracks
    val kind: Int
    /**
     * In mode 0 these hold the play and delete handlers. In mode 1 they hold the item and play
     * click handlers.
     */
    val onPrimaryClick: (Any?) -> Any?
    val onSecondaryClick: (Any?) -> Any?
    val items: Any
    /**
     * In mode 0 this is the handler called with the first row's holder. In mode 1 it is the
     * selected track id as a String?.
     */
    var callback: Any? = null
    /**
     * In mode 0 this is the noise-reduction forwarder. In mode 1 it is a Pair of the playing track
     * id and its play state.
     */
    var selection: Any? = null

    constructor(
        onPlayClick: CloneActionHandler,
        onDeleteClick: CloneActionHandler,
        onNoiseReduceClick: EventForwarder,
        onFirstItemUpload: CloneActionHandler,
    ) : super() {
        kind = 0
        onPrimaryClick = onPlayClick
        onSecondaryClick = onDeleteClick
        callback = onFirstItemUpload
        selection = onNoiseReduceClick
        // The differ computes list changes off the main thread and notifies this adapter, so
        // mode-0 data must be submitted through it.
        items = AsyncListDiffer(
            this,
            DiffItemCallback<CloneLogBean>(3),
        )
    }

    constructor(onClickItem: (Any?) -> Any?, onClickPlay: (Any?) -> Any?) : super() {
        kind = 1
        onPrimaryClick = onClickItem
        onSecondaryClick = onClickPlay
        items = ArrayList<BgmTrack>()
    }

    override fun getItemCount(): Int {
        return when (kind) {
            0 -> (items as AsyncListDiffer<CloneLogBean>).currentList.size
            else -> (items as List<*>).size
        }
    }

    override fun getItemViewType(location: Int): Int {
        return when (kind) {
            // A bean with no source file is a failed import and gets view type 1.
            // onCreateViewHolder turns type 1 into an ErrorCloneViewHolder.
            0 -> if ((items as AsyncListDiffer<CloneLogBean>).currentList[location].sourceFile == null) {
                1
            } else {
                0
            }
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                val cloneHolder = holder as CloneFileBaseHolder
                // bindingAdapterPosition is read from the holder instead of the position argument.
                // getOrNull then skips the bind when that index is no longer in the current list.
                val adapterPosition = cloneHolder.bindingAdapterPosition
                val bean = (items as AsyncListDiffer<CloneLogBean>).currentList.getOrNull(adapterPosition)
                if (bean != null) {
                    if (cloneHolder is CloneFileViewHolder) {
                        cloneHolder.tvFileName.text = bean.sourceFile?.name
                        val switchNoiseReduction = cloneHolder.switchNoiseReduction
                        switchNoiseReduction.isChecked = bean.isRemoveNoise
                        val ivPlay = cloneHolder.ivPlay
                        // Only playState 0 shows the play icon. Every other state shows pause.
                        if (bean.playState == 0) {
                            ivPlay.setImageResource(R.drawable.ic_play)
                        } else {
                            ivPlay.setImageResource(R.drawable.ic_pause)
                        }
                        // Play and delete clicks are debounced at 400 ms, which keeps a double tap
                        // from firing the action twice.
                        ivPlay.setOnClickListener(DebouncedClickListener(400, ClickListenerLambda(this, bean, 0)))
                        cloneHolder.deleteButton.setOnClickListener(
                            DebouncedClickListener(400, ClickListenerLambda(this, bean, 1))
                        )
                        switchNoiseReduction.setOnClickListener(ClickDispatchListener(cloneHolder, this, bean, 1))
                        // The first-row handler runs on every bind of row 0, rebinds included. Its
                        // kind-2 CloneActionHandler keeps the popup to one showing by its own
                        // flag.
                        if (adapterPosition == 0) {
                            (callback as Function1<Any?, Any?>).invoke(cloneHolder)
                        }
                    } else if (cloneHolder is ErrorCloneViewHolder) {
                        // Error rows show only the message of the stored throwable. A null
                        // throwable or message leaves the text empty.
                        cloneHolder.tvError.text = bean.throwable?.message
                    }
                }
            }
            else -> {
                val bgmHolder = holder as BgmViewHolder
                val track = (items as List<BgmTrack>).getOrNull(position)
                if (track != null) {
                    // When no id is selected, callback is null and no row becomes activated unless
                    // a track id is also null.
                    val selectedId = callback as String?
                    val id = track.id
                    val layoutItem = bgmHolder.root
                    layoutItem.isActivated = id == selectedId
                    layoutItem.setOnClickListener(BeanClickListener(this, track, 0))
                    val ivPlay = bgmHolder.play
                    ivPlay.setOnClickListener(BeanClickListener(this, track, 1))
                    var playState = 0
                    // The play state only applies to the track whose id matches the pair's first
                    // value, and every other row stays at 0. For example, with selection ("a", 2)
                    // the track "a" shows pause and all other tracks show play.
                    val playing = selection as Pair<String, Number>?
                    if (playing?.first == id) {
                        playState = (selection as Pair<String, Number>?)!!.second.toInt()
                    }
                    // State 1 loads the loading animation, state 2 loads pause and any other state
                    // loads play. All of them go through Glide, so the animation plays.
                    when (playState) {
                        1 -> Glide.with(bgmHolder.itemView.context).load(R.drawable.ic_anim_loading).into(ivPlay)
                        2 -> Glide.with(bgmHolder.itemView.context).load(R.drawable.ic_pause).into(ivPlay)
                        else -> Glide.with(bgmHolder.itemView.context).load(R.drawable.ic_play).into(ivPlay)
                    }
                    bgmHolder.name.text = track.name
                    // The formatted duration is written into the holder's language view.
                    bgmHolder.language.text = DateFormatUtils.formatDuration(track.duration)
                    // Tracks whose class is exactly "Light Music" get the light cover. Every other
                    // class, null included, gets the rhythm cover.
                    val coverRes = if (track.className == "Light Music") {
                        R.drawable.img_bgm_light
                    } else {
                        R.drawable.img_bgm_rhythm
                    }
                    val ivCover = bgmHolder.icon
                    // The local cover is used both while the remote icon loads and when it fails,
                    // so a row never stays blank.
                    Glide.with(ivCover).load(track.iconUrl).placeholder(coverRes).error(coverRes).into(ivCover)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            0 -> {
                val inflaterService = LayoutInflater.from(parent.context)
                // The view type from getItemViewType picks the layout. Type 0 gets the normal
                // clone row and any other type gets the error row.
                if (viewType == 0) {
                    val binding = ItemCloneFileBinding.inflate(inflaterService, parent, false)
                    CloneFileViewHolder(binding)
                } else {
                    val binding3 = ItemCloneFileErrorBinding.inflate(inflaterService, parent, false)
                    ErrorCloneViewHolder(binding3)
                }
            }
            else -> {
                val binding = ItemBgmBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BgmViewHolder(binding)
            }
        }
    }
}
