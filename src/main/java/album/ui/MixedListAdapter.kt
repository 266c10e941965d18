/*
 * Drives one RecyclerView adapter for three unrelated lists, using an integer mode that is fixed
 * by whichever public constructor is used and checked in each adapter override. Modes 0 and 1 keep
 * their items in an AsyncListDiffer stored in differ. Mode 2 reads its rows from callback2 and the
 * selected language from differ, so both untyped fields change meaning with the mode and are cast
 * back on each use. Binding installs click listeners that carry the bound item back out through
 * MultiClickListener, BeanLongClickListener, ClonePlayClickListener or DispatchLambda.
 */
package album.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.base.BindingViewHolder
import app.callbacks.DispatchLambda
import app.clone.CloneExampleItem
import app.clone.CloneItemCallback
import app.clone.ClonePlayClickListener
import app.clone.PlayState
import app.clone.TrackKind
import app.ixnenex.NoOpClickListener
import spannable.applyStyle as urlSpanText
import click.setClickAction
import app.viewmodel.LanguageViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.melvaria.album.databinding.ItemAlbumBinding
import com.melvaria.android.databinding.ItemCloneExampleBinding
import com.melvaria.android.databinding.ItemSearchLanguageBinding
import com.melvaria.common.R

/**
 * Adapter shared by three lists, selected by [mode]:
 * 0 - album media grid, 1 - clone voice examples, 2 - language search results.
 */
@Suppress("UNCHECKED_CAST")
class MixedListAdapter private constructor(private val mode: Int, val callback: Any) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Long-click callback (mode 0), context (mode 1) or the shown languages (mode 2).
    var callback2: Any? = null

    // List differ (modes 0 and 1) or the selected language (mode 2).
    var differ: Any? = null

    /**
     * Mode 0 stores the click lambda in callback, where MultiClickListener kind 0 reads it, and
     * the long-click lambda in callback2, where BeanLongClickListener reads it.
     */
    constructor(onClick: (AlbumUiBean) -> Unit, onLongClick: (AlbumUiBean) -> Unit) : this(0, onClick) {
        callback2 = onLongClick
        differ = AsyncListDiffer(this, DiffItemCallback(0))
    }

    /**
     * Mode 1 keeps the CloneItemCallback in callback and the context in callback2.
     */
    constructor(callback: CloneItemCallback, context: Context) : this(1, callback) {
        callback2 = context
        differ = AsyncListDiffer(this, DiffItemCallback(4))
    }

    /**
     * Mode 2 sets neither callback2 nor differ, so it shows no rows until the caller assigns the
     * language list to callback2. A language equal to differ is drawn activated.
     */
    constructor(onItemClick: (String) -> Unit) : this(2, onItemClick)

    /**
     * Modes 0 and 1 count the differ's current list. Mode 2 counts callback2 and returns 0 while
     * it is null.
     */
    override fun getItemCount(): Int = when (mode) { 0 -> (differ as AsyncListDiffer<*>).currentList.size; 1 -> (differ as AsyncListDiffer<*>).currentList.size; else -> (callback2 as List<*>?)?.size ?: 0 }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (mode) {
        0 -> AlbumViewHolder(ItemAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        1 -> BindingViewHolder(ItemCloneExampleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> LanguageViewHolder(ItemSearchLanguageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val albumHolder = holder as AlbumViewHolder
                // Looks the bean up by bindingAdapterPosition. If that index falls outside the
                // current list, binding stops and the cell keeps whatever it showed before.
                val bean = (differ as AsyncListDiffer<AlbumUiBean>).currentList.getOrNull(albumHolder.bindingAdapterPosition) ?: return
                val source = bean.source
                val imageUri = source.uri
                val coverImage = albumHolder.coverImage
                // The disk cache keeps the source data, and the image is center-cropped into the
                // square cell and decoded preferring ARGB_8888.
                val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop()
                val formatOptions = options.format(DecodeFormat.PREFER_ARGB_8888)
                formatOptions.encodeQuality(50)
                formatOptions.transform(CenterCrop())
                val requestBuilder = Glide.with(coverImage).`as`(Drawable::class.java)
                // load(Uri) gives an android.resource URI the resource's theme and signature.
                val loadBuilder = requestBuilder.load(imageUri)
                loadBuilder
                    .apply(formatOptions).into(coverImage)
                // The duration is divided by 1000 into seconds and shown as mm:ss, with an hh:
                // prefix only from one hour up. For example, 3725000 gives 01:02:05 and 65000
                // gives 01:05. A null duration leaves timeText unchanged.
                source.duration?.let { duration -> albumHolder.timeText.text = buildString { val totalSeconds = duration / 1000; val hours = totalSeconds / 3600; if (hours > 0) { append("%02d".format(hours)); append(':') }; val remainMinutes = (totalSeconds % 3600) / 60; append("%02d".format(remainMinutes)); append(':'); append("%02d".format(totalSeconds % 60)) } }
                val selectedOrder = bean.selectedOrder
                // selectedOrder is zero-based and the label shows it plus one, so 0 shows 1. A
                // null value hides the label and leaves the checkbox unchecked.
                val order = selectedOrder?.plus(1)
                with(albumHolder.orderText) { if (order != null && order != 0) { text = order.toString(); visibility = View.VISIBLE } else visibility = View.GONE }
                // The checkbox and the whole cell get the same kind of listener, so a tap on
                // either one reports the bean through callback.
                albumHolder.checkBox.apply { setOnClickListener(MultiClickListener(0, this@MixedListAdapter, bean)); isChecked = selectedOrder != null && selectedOrder >= 0 }
                albumHolder.root.apply { setOnClickListener(MultiClickListener(0, this@MixedListAdapter, bean)); setOnLongClickListener(BeanLongClickListener(this@MixedListAdapter, bean)) }
            }
            1 -> {
                val exampleHolder = holder as BindingViewHolder<ItemCloneExampleBinding>
                val binding = exampleHolder.binding
                (differ as AsyncListDiffer<CloneExampleItem>).currentList.getOrNull(position)?.let { item ->
                    binding.tvOriginalName.text = item.originTitle
                    binding.tvAiName.text = item.aiTitle
                    val desc = item.description
                    // Every occurrence of one marker is swapped for tag, and the first tag found
                    // marks where the linked text starts. The substring from there to the end is
                    // passed to DispatchLambda as the url.
                    val tag = "29"
                    if (position == 0) {
                        // The first example turns the text from the marker on into a link.
                        val replaced = desc.replace("28", tag)
                        val index = replaced.indexOf(tag, 0)
                        if (index >= 0) {
                            val url = replaced.substring(index)
                            // LinkMovementMethod is needed so that the spans set on the next line
                            // receive taps.
                            binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
                            binding.tvDesc.text = replaced.urlSpanText(DispatchLambda(17, url, this@MixedListAdapter))
                        }
                    } else binding.tvDesc.text = desc
                    // Each track is bound separately, so each side shows its own avatar, icons and
                    // click action.
                    bindPlayButtons(item, binding, position, TrackKind.ORIGINAL)
                    bindPlayButtons(item, binding, position, TrackKind.AI)
                }
            }
            else -> {
                val languageHolder = holder as LanguageViewHolder
                callback2?.let { theme ->
                    (theme as List<String>).getOrNull(languageHolder.bindingAdapterPosition)?.let { item ->
                        languageHolder.text.apply { isActivated = item == (differ as String?); text = item; setOnClickListener(MultiClickListener(8, this@MixedListAdapter, item)) }
                    }
                }
            }
        }
    }

    /**
     * Chooses the original or AI views and play state by trackKind and loads that side's avatar.
     * It then sets the icons and the click action according to the play state.
     */
    fun bindPlayButtons(item: CloneExampleItem, binding: ItemCloneExampleBinding, position: Int, trackKind: TrackKind) {
        val isOriginal = trackKind == TrackKind.ORIGINAL
        val playState = if (isOriginal) item.originStatus else item.aiStatus
        val playIcon = if (isOriginal) binding.ivOriginalPlay else binding.ivAiPlay
        val clickArea = if (isOriginal) binding.originalArea else binding.aiArea
        val stateIcon = if (isOriginal) binding.ivOriginalPause else binding.ivAiPause
        val avatarImage = if (isOriginal) binding.ivOriginalProfile else binding.ivAiProfile
        Glide.with(avatarImage).load(if (isOriginal) item.originImageUrl else item.aiImageUrl).into(avatarImage)
        // IDLE shows the play icon. Other states hide it with INVISIBLE rather than GONE, so the
        // layout keeps its size when the icons swap.
        if (playState == PlayState.IDLE) {
            playIcon.visibility = View.VISIBLE
            stateIcon.visibility = View.INVISIBLE
            clickArea.setClickAction(ClonePlayClickListener(this, position, trackKind, 1))
        } else {
            playIcon.visibility = View.INVISIBLE
            stateIcon.visibility = View.VISIBLE
            // States other than LOADING and PLAYING swap the icons but leave the click action and
            // state image from the previous bind.
            when (playState) {
                // While loading, the click area gets a NoOpClickListener and the state icon shows
                // the loading animation.
                PlayState.LOADING -> { clickArea.setOnClickListener(NoOpClickListener(5)); stateIcon.setImageResource(R.drawable.ic_animated_loading) }
                // Playing shows the pause selector and gives ClonePlayClickListener a last
                // argument of 0, where IDLE gives 1.
                PlayState.PLAYING -> { clickArea.setClickAction(ClonePlayClickListener(this, position, trackKind, 0)); stateIcon.setImageResource(R.drawable.selector_pause) }
                else -> {}
            }
        }
    }
}
