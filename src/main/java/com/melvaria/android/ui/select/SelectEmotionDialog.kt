/*
 * Shows a bottom-anchored dialog that lists emotions in a RecyclerView and reports the tapped one
 * to onEmotionSelected, together with the dialog itself. initViews styles the window, wires cancel
 * to dismiss, attaches emotionAdapter and fills it from EmotionProvider according to mode: 7 gives
 * the six dialog emotions and 3 the four podcast emotions. Each row takes a share of the screen
 * width. A click passes the row's Emotion to the adapter's listener, which forwards the emotion's
 * value string.
 */
package com.melvaria.android.ui.select

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.play.core.appupdate.b_2 as Analytics
import com.melvaria.android.R
import com.melvaria.android.databinding.DialogSelectEmotionBinding
import com.melvaria.android.databinding.ItemSelectEmotionBinding
import com.melvaria.base.android.BaseDialog
import com.melvaria.common.ui.view.FakeBoldTextView
import app.emotion.Emotion
import app.utils.CommonUtils

class SelectEmotionDialog(
    context: Context,
    val mode: Int,
) : BaseDialog<DialogSelectEmotionBinding>(context) {

    override fun createBinding(): DialogSelectEmotionBinding {
        return DialogSelectEmotionBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        Analytics.o("tap_emotion")
        window?.apply {
            setWindowAnimations(R.style.DialogBottomAnimation)
            setGravity(Gravity.BOTTOM)
        }
        (binding as DialogSelectEmotionBinding).tvCancel.setOnClickListener { dismiss() }
        (binding as DialogSelectEmotionBinding).rv.apply {
            // emotionAdapter is a property declared further down, and it must already be
            // initialised when initViews runs.
            adapter = emotionAdapter
            setHasFixedSize(true)
        }
        val provider = emotionProvider
        // Other modes leave the list empty
        if (mode == 7) {
            emotionAdapter.setData(provider.dialogEmotions())
        } else if (mode == 3) {
            emotionAdapter.setData(provider.podcastEmotions())
        }
    }

    /**
     * Receives the dialog, so the caller can dismiss it, and the chosen emotion's value; while
     * null, taps do nothing.
     */
    var onEmotionSelected: ((SelectEmotionDialog, String) -> Unit)? = null

    val emotionProvider = EmotionProvider()

    val emotionAdapter = EmotionAdapter { emotion ->
        onEmotionSelected?.invoke(this, emotion.value)
    }

    class EmotionProvider {
        /**
         * Each list is rebuilt on every call by converting names through CommonUtils.toEmotion,
         * and the list order is the display order.
         */
        private object EmotionFactory { fun create(name: String) = CommonUtils.toEmotion(name) }

        fun dialogEmotions(): List<Emotion> {
            return listOf(
                EmotionFactory.create("Neutral"),
                EmotionFactory.create("Happy"),
                EmotionFactory.create("Surprise"),
                EmotionFactory.create("Sad"),
                EmotionFactory.create("Angry"),
                EmotionFactory.create("Dull"),
            )
        }

        fun podcastEmotions(): List<Emotion> {
            return listOf(
                EmotionFactory.create("Neutral"),
                EmotionFactory.create("Relaxed"),
                EmotionFactory.create("Cheerful"),
                EmotionFactory.create("Excited"),
            )
        }

    }

    class EmotionAdapter(
        private val onItemClickListener: (Emotion) -> Unit,
    ) : RecyclerView.Adapter<EmotionAdapter.EmotionViewHolder>() {

        /**
         * Null until setData is first called; until then getItemCount reports 0 and nothing is
         * bound.
         */
        private var emotions: List<Emotion>? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): EmotionViewHolder {
            return EmotionViewHolder(
                vb = ItemSelectEmotionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: EmotionViewHolder, position: Int) {
            // Reads the holder's current adapter position instead of the position argument; an
            // out-of-range index or missing data leaves the row untouched.
            val emotion = emotions?.getOrNull(holder.bindingAdapterPosition)
            if (emotion != null) {
                holder.textView.apply {
                    (layoutParams as RecyclerView.LayoutParams).let {
                        // Screen width is looked up on every bind: from current window metrics on
                        // API 30 and above, from the default display below that. Without a
                        // WindowManager the width is 0 and the item gets zero width.
                        val windowManager = ContextCompat.getSystemService(context, WindowManager::class.java)
                        val displayWidth = if (windowManager == null) {
                            0
                        } else if (Build.VERSION.SDK_INT >= 30) {
                            val bounds: Rect = windowManager.currentWindowMetrics.bounds
                            bounds.right - bounds.left
                        } else {
                            val metrics = DisplayMetrics()
                            windowManager.defaultDisplay.getMetrics(metrics)
                            metrics.widthPixels
                        }
                        // Share the screen width between the items, showing at most 5.5 at once
                        it.width = (displayWidth / minOf(1F + (emotions?.size ?: 1), 5.5F)).toInt()
                        layoutParams = it
                    }
                    // Tag and visible text both hold the emotion's text, and the icon is drawn
                    // above the text at its intrinsic size.
                    tag = emotion.text
                    text = emotion.text
                    setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(context, emotion.iconId),
                        null,
                        null
                    )
                    // The listener is replaced on each bind, so a recycled view reports the
                    // emotion it currently shows.
                    setOnClickListener { onItemClickListener.invoke(emotion) }
                }
            }
        }

        override fun getItemCount(): Int = emotions?.size ?: 0

        fun setData(newData: List<Emotion>) {
            // The list is kept by reference and the whole list is redrawn, with no item-level
            // change notifications.
            emotions = newData
            notifyDataSetChanged()
        }

        class EmotionViewHolder(vb: ItemSelectEmotionBinding) :
            RecyclerView.ViewHolder(vb.root) {
            /**
             * Casting assumes the item layout's root is a FakeBoldTextView; any other root throws
             * ClassCastException when the holder is created.
             */
            val textView: FakeBoldTextView = vb.root as FakeBoldTextView
        }
    }
}
