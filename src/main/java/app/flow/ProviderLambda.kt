/*
 * Builds one value on demand from a captured object: argIndex, fixed at construction, picks the
 * branch that runs and the type that capture is cast to. Depending on the branch, it registers a
 * data store file, fetches view models through the provider helper, reads the device ANDROID_ID,
 * calls into the billing library, obtains an audio player, wraps adapters or flows, or creates
 * view bindings. The creator must pair capture with an index whose branch expects that type,
 * because every cast is unchecked and a mismatch throws ClassCastException.
 */
package app.flow

import android.provider.Settings
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelStoreOwner
import app.account.AccountViewModel
import app.account.FaqViewModel
import app.account.ui.DeleteAccountFragment
import app.account.ui.DeleteAccountLambda
import app.account.ui.FaqAdapter
import app.account.ui.FaqFragment
import album.ui.SourceLoader
import app.base.BaseDialogFragment
import app.billing.BillingManager
import androidx.viewbinding.ViewBinding as ItemBinding
import app.callbacks.RefreshCallback
import app.chat.ChatViewModel
import app.clone.CloneExampleViewModel
import app.clone.IxneNexFragment
import app.clone.VoiceTabState
import app.ixnenex.CloneEventHandler
import app.ixnenex.CloneImportViewModel
import app.ixnenex.CloneViewModel2
import app.ixnenex.UploadStateLambda
import app.common.ConfigQuery
import app.voice2.ViewModelProviderHelper as ModelProvider
import membership.ClientConfig
import app.player.PlaybackController
import app.player2.AudioPlayer
import purchase.ui.BaseViewModel
import purchase.ui.ConfirmPurchaseDialog
import purchase.ui.ValueAddedDialog
import app.purchase3.MembershipViewModel
import app.tts.ConvertVoiceUseCase
import app.tts.TtsAudioFetcher
import app.ui.MainViewModel
import app.ui.PageChangeCallback
import app.ui.TransformFlow
import app.ui.VoiceTabAdapter
import app.ui2.ContinueCloneDialog
import app.viewmodel.FilterClassAdapter
import app.viewmodel.FilterDialogFragment
import app.viewmodel.FilterPageChangeCallback
import app.viewmodel.PrepareViewModel
import app.viewmodel.SelectVoiceFragment
import app.viewmodel.VoiceListViewModel
import app.viewmodel.VoiceTypePagerAdapter
import app.voice.ConfirmDialogBlock
import app.voice.DismissBlock
import app.voice.TextEditFragment
import app.media2.KeyboardPopupWindow
import com.melvaria.album.AlbumActivity
import com.melvaria.android.R
import com.melvaria.android.ui.ixnenex.ExperienceCloneActivity
import com.melvaria.android.ui.dialog.SelectCloneLanguageDialog
import com.melvaria.android.ui.feedback.FeedbackActivity
import com.melvaria.android.ui.select.ChooseLanguageActivity
import com.melvaria.android.user.activity.UserInfoActivity
import com.melvaria.base.android.BaseActivity
import com.melvaria.base.android.BaseDialog
import com.melvaria.common.reposity.db.MelvaRiaDB
import com.melvaria.common.ui.CommonDialog
import coroutines.FlowOps
import flow.SharingPolicy
import java.lang.reflect.ParameterizedType

// Shared lazy initializer; argIndex selects which value is built from the captured object.
class ProviderLambda(
    private val capture: Any?,
    private val argIndex: Int
) : () -> Any? {

    /**
     * Each call runs the selected branch again and keeps no result, so a caller that needs one
     * instance must hold on to it.
     */
    override fun invoke(): Any? =

        when (argIndex) {

            0 -> {
                // Case 0 adds the file's absolute path to the process-wide set, under its lock,
                // before returning the File. check throws IllegalStateException if the path is
                // already in the set, so a second call for the same file, from this store or
                // another, fails while the path stays there.
                val file = (capture as FileDataStore).fileProvider.invoke()
                val absolutePath = file.absolutePath
                synchronized(FileDataStore.activeFilesLock) {
                    val activeFiles = FileDataStore.activeFiles
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    activeFiles.add(absolutePath)
                }
                file
            }
            1 -> {
                androidx.lifecycle.p_2.d(capture as ViewModelStoreOwner)
            }
            2 -> {
                // Returns the platform's ANDROID_ID string for the config's context, which may be
                // null.
                Settings.Secure.getString((capture as ClientConfig).context.contentResolver, "android_id")
            }
            3 -> {
                val billingManager = capture as BillingManager
                val context = billingManager.context
                val listener = RefreshCallback(billingManager, 16)
                val params = com.android.billingclient.api.k_2()
                params.a = true
                params.b = false
                // This check runs after the parameter object is filled in but before the client
                // call, so a null context throws IllegalArgumentException and nothing is built.
                if (context == null) {
                    throw IllegalArgumentException("Please provide a valid Context.")
                }
                com.android.billingclient.api.c_2(params, context, listener)
            }
            4 -> {
                ModelProvider(capture as AlbumActivity).get(SourceLoader::class.java)
            }
            5 -> {
                ConvertVoiceUseCase(
                    (capture as TtsAudioFetcher).textSplitter
                )
            }
            6 -> {
                val target = capture as ConfirmPurchaseDialog
                // Uses n() when it is non-null, otherwise the parent fragment;
                // requireParentFragment throws IllegalStateException for a fragment that has no
                // parent.
                val owner = target.n() ?: target.requireParentFragment()
                val provider = ModelProvider(owner)
                val key = target.arguments?.getString("EXTRA_MODEL_KEY")
                // A missing EXTRA_MODEL_KEY takes the unkeyed lookup and a present one takes the
                // keyed lookup; runCatching turns any failure into null, so this case can yield
                // null.
                runCatching {
                    if (key == null) provider.get(BaseViewModel::class.java) else provider.get(BaseViewModel::class.java, key)
                }.getOrNull()
            }
            7 -> {
                ModelProvider(capture as ValueAddedDialog).getWithKey(MembershipViewModel::class.java, "purchase")
            }
            12 -> {
                ModelProvider(capture as FeedbackActivity).get(ChatViewModel::class.java)
            }
            15 -> {
                AudioPlayer.obtain(capture as CloneExampleViewModel, true)
            }
            17 -> {
                ModelProvider(capture as ChooseLanguageActivity).get(PrepareViewModel::class.java)
            }
            19 -> {
                VoiceTypePagerAdapter(
                    (capture as SelectVoiceFragment)
                )
            }
            22 -> {
                val controller = capture as PlaybackController
                TransformFlow(controller.state, controller, 2)
            }
            27 -> {
                // Inflates the binding type given as the activity's generic argument by reflection.
                val target = capture as BaseActivity
                // Only the direct superclass is read. For example, class HomeActivity :
                // BaseActivity<ActivityHomeBinding>() yields ActivityHomeBinding, whose static
                // inflate(LayoutInflater) is then called, while a class extending another activity
                // subclass that has no type arguments fails here.
                val viewBinding = target.javaClass.genericSuperclass
                if (viewBinding !is ParameterizedType) {
                    throw RuntimeException("Can't inflate $viewBinding")
                }
                var binding: Any? = null
                try {
                    val genericSuperclass = viewBinding.actualTypeArguments[0]
                    val clazz = genericSuperclass as Class<*>
                    // The outer handler also catches the inner RuntimeException, so every failure
                    // in this block, inflate errors included, reaches the caller with the class
                    // cast message.
                    binding = try {
                        clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, target.layoutInflater)
                    } catch (e: Exception) {
                        throw RuntimeException(Throwable("Inflate $viewBinding failed,class=$clazz"))
                    }
                } catch (e: Exception) {
                    throw RuntimeException(
                        Throwable("class cast failed,type=$viewBinding type.actualTypeArguments[0]=${viewBinding.actualTypeArguments[0]}")
                    )
                }
              // Whatever inflate returned must be a ViewBinding, otherwise this cast throws
              // ClassCastException.
              binding as ItemBinding
            }
            28 -> {
                val target = capture as BaseDialog
                val viewBinding = target.createBinding()
              viewBinding
            }
            else -> {
                // Every argIndex without its own branch, such as 8 or 20, lands here and needs a
                // BaseDialogFragment capture, otherwise the cast throws ClassCastException.
                val target = capture as BaseDialogFragment
                val viewBinding = target.inflateBinding()
              viewBinding
            }
        }
}
