/*
 * Holds a shared dialog callback that enables the dialog's button only while its edit field holds
 * at least one character.
 */
package app.clone

import com.melvaria.common.databinding.DialogCommonEditBinding
import com.melvaria.common.ui.CommonEditDialog

class EditTextEnabler {

    companion object {
        @JvmField
        val instance: (CommonEditDialog, String) -> Unit = {
            commonEditDialog, str ->
            val binding : DialogCommonEditBinding = commonEditDialog.binding
            commonEditDialog.bindingRef.btn.setEnabled(binding.et.string.length > 0)
        }
    }

}
