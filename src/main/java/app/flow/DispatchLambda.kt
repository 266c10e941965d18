/*
 * Packs one fixed payload and an integer kind into a single-argument function whose invoke picks a
 * branch by kind. Some branches cancel a job or continuation. Some return a changed copy of a
 * state object built from the payload and the call argument. The rest act on a dialog, fragment,
 * activity or view and return Unit. Kind 17 builds a kind-16 instance and hands it to a view model
 * as the state update, and unknown kinds throw IllegalArgumentException.
 */
package app.flow

import album.ui.MixedListAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.VelocityTracker
import android.view.View
import androidx.recyclerview.widget.b2_2
import app.account.AccountViewModel
import app.account.ui.DeleteAccountSuccessFragment
import app.account2.AppPrefs
import app.banner.MessageDialog
import app.clone.CloneExampleFragment
import app.clone.CloneExampleViewModel
import app.ixnenex.CloneItem
import app.ixnenex.EmitStepLambda
import app.ixnenex.SendValueLambda
import app.ixnenex.TtsState
import app.ixnenex.VoiceCloneViewModel
import app.convert.ConvertState
import app.emotion.Emotion
import kotlinx.coroutines.Job as CompletionCallback
import kotlinx.coroutines.CancellableContinuation as ContinuationHolder
import org.json.JSONObject as JsonObject
import app.util.CoroutineUtils
import app.player2.AudioPlayer
import app.state.ActionInfo
import app.ui.MainStartupCheck
import app.ui.MainViewModel
import app.ui.SearchScreen
import app.ui.StateViewModel
import app.ui.SubscribeLambda
import app.ui.VoiceSettingBgmFragment
import app.ui.VoiceSettingsDialog
import app.ui2.ContinueCloneDialog
import app.ui2.LanguagePopupMenu
import app.viewmodel.FilterClassUiBean
import app.viewmodel.FilterDialogFragment
import app.viewmodel.FilterSetting
import app.viewmodel.VoiceListViewModel
import app.voice.VoiceItemTouchCallback
import app.voice2.UserParameter
import com.melvaria.android.R
import com.melvaria.android.databinding.DialogCloneSelectBinding
import com.melvaria.android.ui.ixnenex.VoiceCloningActivity
import com.melvaria.android.ui.dialog.CloneSelectDialog
import com.melvaria.android.ui.dialog.CloneSubsPlanSelectDialog
import com.melvaria.android.ui.dialog.SelectCloneLanguageDialog
import com.melvaria.android.ui.dialog.SupportedLanguagesDialog
import com.melvaria.android.ui.main.MainActivity
import com.melvaria.android.ui.select.FilterClassItem
import com.melvaria.android.user.view.MailBoxEditText
import com.melvaria.common.reposity.net.bean.CloneSlangBean
import java.net.URLEncoder

/**
 * DispatchLambda 用来统一管理一堆 lambda, 按 kind 分派到对应逻辑.
 */
class DispatchLambda(private val payload: Any?, private val kind: Int) : (Any?) ->Any? {
    /**
     * Each kind casts payload and argument to fixed types, so a mismatch throws
     * ClassCastException. The kinds no caller constructs (0, 4, 7, 17, 20, 25 and the player branch
     * above 28) read members of another version; they stand in DispatchLambdaLeftover.kt, out of the build.
     */
    override fun invoke(p1: Any?): Any? = when(kind) {
        // Cancels the job with no cause and ignores the argument; Unit is returned so the branch
        // fits the (Any?) -> Any? shape.
        1 -> {
            (payload as CompletionCallback).cancel(null)
            Unit
        }
        // Cancelling with a null cause resumes any suspended waiter with a CancellationException.
        2 -> {
            (payload as ContinuationHolder<*>).cancel(null)
            Unit
        }
        // Builds one key=value pair from a JSON object: the argument is the key, and opt yields
        // null for a missing key, so no pair is made. Both sides are URL-encoded in UTF-8, so key
        // "a b" with value 1 gives "a+b=1", and an encoding failure also yields null.
        3 -> {
            val s = p1 as String
            (payload as JsonObject).opt(s)?.let {
                try { "${URLEncoder.encode(s, "UTF-8")}=${URLEncoder.encode(it.toString(), "UTF-8")}" }
                catch(e: Exception) { null }
            }
        }
        // Items that are not TtsState pass through unchanged. A TtsState copy becomes PLAY_IDLE
        // when the payload state (not the item) has a playSource, otherwise CONVERT_IDLE.
        5 -> {
            val it = p1 as CloneItem
            (it as? TtsState)?.copy(ttsUIState = if ((payload as TtsState).playSource == null) ConvertState.CONVERT_IDLE else ConvertState.PLAY_IDLE) ?: it
        }
        // Returns a copy of the payload state with empty content and ignores the argument.
        6 -> (payload as TtsState).copy(content = "")
        // The binding must be a DialogCloneSelectBinding or the cast throws.
        8 -> {
            val dialog = payload as CloneSelectDialog
            (dialog.binding as DialogCloneSelectBinding).tvV1Tips.visibility = View.VISIBLE
            Unit
        }
        9 -> {
            payload as CloneSubsPlanSelectDialog
            Unit
        }
        // Sets KEY_CONTINUE on the dialog's arguments, creating a bundle when there is none, and
        // only then dismisses the dialog.
        10 -> {
            val dialog = p1 as MessageDialog
            val args = dialog.arguments
            if (args == null) {
                val bundle = Bundle()
                bundle.putBoolean("KEY_CONTINUE", true)
                dialog.arguments = bundle
            } else {
                args.putBoolean("KEY_CONTINUE", true)
            }
            dialog.dismiss()
            // The host's view model first gets result code 16 with no data, then item 2 is
            // selected.
            val host = payload as ContinueCloneDialog
            (host.lazyDialogBody.value as MainViewModel).onResult(16, null)
            (host.lazyDialogBody.value as MainViewModel).selectItem(2)
            Unit
        }
        // Passes the picked language to onLanguageSelected before the menu is dismissed.
        11 -> {
            val s1 = p1 as CloneSlangBean
            val menu = payload as LanguagePopupMenu
            menu.onLanguageSelected(s1)
            menu.dismiss()
            Unit
        }
        // The picked language is stored on the dialog before showLanguage displays it.
        12 -> {
            val s1 = p1 as CloneSlangBean
            val dialog = payload as SelectCloneLanguageDialog
            dialog.selectedLanguage = s1
            dialog.showLanguage(s1)
            Unit
        }
        // Launches MainStartupCheck on the activity's scope with the same launch arguments that
        // kind 14 uses.
        13 -> {
            val activity = payload as MainActivity
            CoroutineUtils.launch(CoroutineUtils.scopeOf(activity), null, 0, MainStartupCheck(activity), 3)
            Unit
        }
        // Passes the "SingleTTS_Bgm_Button" tag to b_2.o, then launches SubscribeLambda on the
        // fragment's scope.
        14 -> {
            com.google.android.play.core.appupdate.b_2.o("SingleTTS_Bgm_Button")
            val fragment = payload as VoiceSettingBgmFragment
            CoroutineUtils.launch(CoroutineUtils.scopeOf(fragment), null, 0, SubscribeLambda(fragment), 3)
            Unit
        }
        15 -> {
            (payload as VoiceSettingsDialog).dismiss()
            Unit
        }
        // Returns a copy of the user parameter that carries the payload emotion's value; kind 17
        // passes this branch as its update function.
        16 -> (p1 as UserParameter).copy(emotion = (payload as Emotion).value)
        // Leaves the change to the view model's launch, which gets a kind-16 instance holding the
        // picked emotion.
        17 -> {
            val emotion = p1 as Emotion
            ((payload as SearchScreen).viewModel as StateViewModel).launch(DispatchLambda(emotion, 16))
            Unit
        }
        18 -> {
            // The adapter's callback2 must be a Context or the cast throws.
            SupportedLanguagesDialog((payload as MixedListAdapter).callback2 as Context, R.string.supported_languages_11labs).show()
            Unit
        }
        19 -> {
            com.google.android.play.core.appupdate.b_2.o("CreateNewClone")
            val fragment = payload as CloneExampleFragment
            // 点击进行音克隆页面  ：
            fragment.startActivity(Intent(fragment.requireContext(), VoiceCloningActivity::class.java))
            Unit
        }
        21 -> {
            val viewHolder = p1 as b2_2
            val helper = payload as VoiceItemTouchCallback
            // ItemTouchHelper.startDrag: it refuses (and logs) a view holder without drag flags or of another list.
            helper.startDrag(viewHolder)
            Unit
        }
        // Keeps the current third-class selections: the incoming setting is copied with the
        // selections read from the fragment's filterState value.
        22 -> {
            val prevState = (payload as FilterDialogFragment).filterState.value as FilterSetting
            (p1 as FilterSetting).copy(thirdClassSelections = prevState.thirdClassSelections)
        }
        // Stores bean.name in AppPrefs.lastFilterFirstClass and makes the bean the second class,
        // then resets the third class to ALL_ITEM and empties its selections.
        23 -> {
            val bean = payload as FilterClassUiBean
            AppPrefs.lastFilterFirstClass = bean.name
            (p1 as FilterSetting).copy(secondClass = FilterClassItem(bean.id, bean.name, bean.showName), thirdClass = FilterSetting.ALL_ITEM, thirdClassSelections = emptyMap())
        }
        // Picking a third class replaces it and clears all third-class selections.
        24 -> (p1 as FilterSetting).copy(thirdClass = payload as FilterClassItem, thirdClassSelections = emptyMap())
        // Sends result code 9 with no data to the fragment's AccountViewModel.
        26 -> {
            ((payload as DeleteAccountSuccessFragment).viewModel as AccountViewModel).dispatchResult(9, null)
            Unit
        }
        // Hides the suggestion list and reports GONE to the callback. It then stores the text in
        // lastText before setText and puts the cursor at its end; a null argument clears the text
        // and puts the cursor at 0.
        27 -> {
            val x = p1 as String?
            val text = payload as MailBoxEditText
            text.recyclerView?.visibility = View.GONE
            text.visibilityCallBack?.invoke(View.GONE)
            text.lastText = x
            text.setText(x)
            text.setSelection(x?.length ?: 0)
            Unit
        }
        28 -> {
            (payload as AccountViewModel).session.hide()
            Unit
        }
        else -> throw IllegalArgumentException("DispatchLambda kind $kind")
    }
}
