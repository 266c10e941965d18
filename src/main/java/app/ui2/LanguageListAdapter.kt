/*
 * RecyclerView adapter that serves three list kinds, chosen once by the constructor's viewType:
 * language options with a flag image, plain text tabs, and emotion chips with an icon. Each kind
 * inflates its own holder and binds rows from the untyped items list by casting elements to the
 * matching type. A row is highlighted when its position equals selectedIndex. Clicks go to
 * listener objects that receive the adapter or holder together with the bound position or item.
 */
package app.ui2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b1_2
import androidx.recyclerview.widget.b2_2
import app.ixnenex.ClickDispatchListener
import app.emotion.Emotion
import app.ui.EmotionViewHolder
import app.ui.ItemClickListener
import app.ui.ItemClickListener2
import app.ui.TextViewHolder
import compat.DrawableResolver
import app.voice2.CommonUtils
import com.melvaria.android.R
import com.melvaria.android.databinding.ItemLanguageOptionBinding
import com.melvaria.android.databinding.ItemSelectEmotionBinding
import com.melvaria.common.R.color
import com.melvaria.common.reposity.net.bean.CloneSlangBean

class LanguageListAdapter(val viewType: Int, val onItemClick: Function1<Any?, Any?>) : b1_2<b2_2>() {
    /**
     * Holds CloneSlangBean, String or Emotion elements depending on viewType; the caller assigns
     * it and then notifies the adapter.
     */
    var items: List<Any?>? = null

    /**
     * Position of the highlighted row; -1 highlights nothing, because no position equals it.
     */
    @get:JvmName("getSelectedIndex")
    var selectedIndex: Int = 0

    init {
        // each mode starts with its own list and selection state
        when (viewType) {
            // Mode 1 leaves items null until they are assigned, so its count is 0 until then.
            1 -> selectedIndex = -1
            // Mode 2 keeps selectedIndex at 0, so its first row is highlighted once items arrive,
            // and items stays null.
            2 -> {}
            else -> {
                // Mode 0 and any other unlisted mode land here, so mode 0 starts with an empty
                // list and no selection.
                items = emptyList()
                selectedIndex = -1
            }
        }
    }

    override fun getItemCount(): Int {
        when (viewType) {
            // items is non-null here because init gives mode 0 an empty list before any count is
            // requested.
            0 -> return items!!.size
            1 -> {
                val list: List<Any?>? = items
                return if (list != null) list.size else 0
            }

            else -> {
                val list: List<Any?>? = items
                return if (list != null) list.size else 0
            }
        }
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): b2_2 {
        // Branches on the adapter's own viewType and ignores the parameter, so each adapter
        // creates only one holder type.
        when (this.viewType) {
            0 -> {
                val inflater: LayoutInflater = LayoutInflater.from(parent.getContext())
                val itemBinding: ItemLanguageOptionBinding = ItemLanguageOptionBinding.inflate(inflater, parent, false)
                return LanguageViewHolder(this, itemBinding)
            }

            1 -> {
                val v: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bgm_class_tab, parent, false)
                return TextViewHolder(v)
            }

            else ->{
                val binding: ItemSelectEmotionBinding =
                    ItemSelectEmotionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                return EmotionViewHolder(
                    binding
                )
            }
        }
    }

    override fun onBindViewHolder(holder: b2_2, position: Int) {
        when (viewType) {
            0 -> {
                val viewHolder: LanguageViewHolder = holder as LanguageViewHolder
                val language: CloneSlangBean = items!!.get(position) as CloneSlangBean
                // The row is drawn as selected only when its position matches; with selectedIndex
                // at -1, no row is.
                val itemSelected: Boolean = position == selectedIndex
                val binding: ItemLanguageOptionBinding = viewHolder.binding
                binding.getRoot().setSelected(itemSelected)

                // Glide loads the flag from language.icon into ivFlag, using the row view's
                // context.
                com.bumptech.glide.Glide.with(binding.getRoot().getContext()).load(language.icon).into(binding.ivFlag)

                binding.tvLanguageName.setText(language.name)

                // The listener receives the holder, its adapter, the bound language and code 2.
                binding.getRoot()
                    .setOnClickListener(ClickDispatchListener(viewHolder, viewHolder.adapter, language, 2))
            }

            1 -> {
                val textViewHolder: TextViewHolder = holder as TextViewHolder
                // Uses the holder's current binding position; getOrNull returns null for
                // NO_POSITION (-1) or an index past the end, so such a row is left unbound.
                val textPosition: Int = textViewHolder.bindingAdapterPosition
                val list: List<Any?>? = items
                if (list != null) {
                    val text: String? = list.getOrNull(textPosition) as String?
                    if (text != null) {
                        val isActivated: Boolean = textPosition == selectedIndex
                        val textView: TextView = textViewHolder.textView
                        textView.isActivated = isActivated
                        // The selected tab's text is both activated and drawn in fake bold.
                        textView.paint.isFakeBoldText = textPosition == selectedIndex
                        textView.text = text
                        // The click listener carries the tab position, its text and code 0.
                        textView.setOnClickListener(ItemClickListener(this, textPosition, text, 0))
                    }
                }
            }

            else -> {

                val emotionViewHolder: EmotionViewHolder = holder as EmotionViewHolder
                val emotionPosition: Int = emotionViewHolder.bindingAdapterPosition
                val list: List<Any?>? = items
                if (list != null) {
                    val emotion: Emotion? = list.getOrNull(emotionPosition) as Emotion?
                    if (emotion != null) {
                        val context: Context = emotionViewHolder.textView.getContext()
                        emotionViewHolder.textView.setSelected(selectedIndex == emotionPosition)
                        // The selected chip uses color.primary for its text and the other chips
                        // use color.text_primary, both resolved through the app context.
                        emotionViewHolder.textView.setTextColor(if (selectedIndex == emotionPosition) CommonUtils.getColorRes(CommonUtils.appContext, color.primary) else CommonUtils.getColorRes(CommonUtils.appContext, color.text_primary))

                        // The tag holds the same text as the label.
                        emotionViewHolder.textView.setTag(emotion.text)
                        emotionViewHolder.textView.setText(emotion.text)
                        // The icon from emotion.iconId is placed above the text, and the other
                        // three sides stay empty.
                        emotionViewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(null,
                            DrawableResolver.resolveDrawable(context, emotion.iconId), null, null)
                        // This click listener carries only the adapter, the position and code 1.
                        emotionViewHolder.textView.setOnClickListener(ItemClickListener2(this, emotionPosition, 1))
                    }
                }
            }
        }
    }
}
