/*
 * Dispatches view clicks for many screens through one listener class, where kind selects how
 * target and payload are cast and which call is made. Each branch relies on the caller pairing
 * kind with a matching target and payload. A mismatch fails with a ClassCastException at click
 * time. Kinds 0 and 8 call back into MixedListAdapter.callback. The other kinds reach purchase
 * adapters, dialogs, the multi-voice fragment, a filter lambda and the mail box adapter.
 */
package album.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.DialogFragment as DismissAction
import app.mailbox.MailBoxAdapter
import app.purchase3.FlyerProductUiBean
import app.purchase3.ProductUiBean
import app.purchase3.SkuItem
import app.viewmodel.FilterClassUiBean
import app.voice.MultiVoiceFragment
import app.voice.InitialVoiceLoader
import app.voice.MultiVoiceItem
import app.voice.VoiceRepository
import com.melvaria.android.databinding.DialogCoinCostBinding
import com.melvaria.android.databinding.FragmentMultiVoiceBinding
import com.melvaria.android.ui.dialog.CoinCostDialog
import com.melvaria.base.util.FragmentQueue
import kotlinx.coroutines.launch
import purchase.ui.ProductAdapter
import purchase.ui.PurchaseAdapter
import purchase.ui.SkuListAdapter

/** Click listener shared by several screens; [kind] selects what [target] does with [payload]. */
@Suppress("UNCHECKED_CAST")
class MultiClickListener(private val kind: Int, private val target: Any, private val payload: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> ((target as MixedListAdapter).callback as (AlbumUiBean) -> Unit).invoke(payload as AlbumUiBean)
            1 -> (target as SkuListAdapter).onItemClick.invoke(payload as FlyerProductUiBean)
            2 -> (target as PurchaseAdapter).onItemClick.invoke(payload as ProductUiBean)
            // Calls the item click lambda with the adapter itself as the first argument and the
            // SkuItem as the second.
            3 -> (target as ProductAdapter).let { adapter -> (adapter.onItemClickListener as Function2<Any?, Any?, Any?>).invoke(adapter, payload as SkuItem) }
            // Reads the checkbox state from the dialog's binding and passes it to target before
            // the dialog is dismissed.
            4 -> { val dialog = payload as CoinCostDialog; (target as (Boolean) -> Unit).invoke((dialog.binding as DialogCoinCostBinding).cbRemind.isChecked); dialog.dismiss() }
            // Dismisses the target dialog first, then tells the FragmentQueue to finish its
            // current entry.
            5 -> { (target as DismissAction).dismiss(); (payload as FragmentQueue).finishCurrent() }
            6 -> (target as MultiVoiceFragment).let { fragment ->
                val model = payload as VoiceRepository
                // Lines are capped at 20. With 19 items a click adds the twentieth, and with 20 it
                // does nothing.
                if (fragment.adapter.items.size < 20) {
                    com.google.android.play.core.appupdate.b_2.o("MultiTTS_Function_Add_Line")
                    if (fragment.adapter.items.lastOrNull() != null) {
                        // A new line reuses the voice settings of the last line.
                        val last = fragment.adapter.items.lastOrNull()!!
                        val clone = last.voice
                        val mode = last.voiceSettings
                        // The new line starts with empty text.
                        fragment.adapter.addItem(MultiVoiceItem("", clone, mode))
                    } else {
                        // With no line to copy, InitialVoiceLoader runs in the fragment's
                        // lifecycleScope, so it is cancelled if the fragment's lifecycle ends
                        // first.
                        fragment.lifecycleScope.launch {
                            InitialVoiceLoader(fragment, model).run()
                        }
                    }
                    // The size check stops the scroll from targeting position -1 while the list is
                    // still empty, as it can be right after the loader is launched.
                    if (fragment.adapter.items.size > 0) (fragment.getBinding() as FragmentMultiVoiceBinding).rvList.smoothScrollToPosition(fragment.adapter.items.size - 1)
                }
            }
            7 -> (target as (FilterClassUiBean) -> Unit).invoke(payload as FilterClassUiBean)
            8 -> ((target as MixedListAdapter).callback as (String) -> Unit).invoke(payload as String)
            else -> (target as MailBoxAdapter).onItemClick.invoke(payload as String)
        }
    }
}
