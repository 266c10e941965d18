/*
 * Shows the chosen language in the add screen's language row, loading its icon with Glide into the
 * flag image and setting its name; null emissions leave the row unchanged.
 */
package app.ixnenex

import com.melvaria.android.databinding.ActivityAddIxneNexBinding
import com.melvaria.android.ui.ixnenex.AddIxneNexActivity
import com.melvaria.common.reposity.net.bean.CloneSlangBean

class LanguageSelectCollector(private val activity: AddIxneNexActivity) {
    suspend fun emit(bean: CloneSlangBean?) {
        bean?.let {
            val binding = activity.binding as ActivityAddIxneNexBinding
            com.bumptech.glide.Glide.with(activity)
                .load(it.icon)
                .into(binding.languageSelectContainer.ivLanguageFlag)
            binding.languageSelectContainer.tvLanguage.text = it.name
        }
    }
}
