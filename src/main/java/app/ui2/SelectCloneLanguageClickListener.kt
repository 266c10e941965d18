/*
 * Click handler for the clone-language dialog, switched on action. Action 0 opens the language
 * dropdown: it builds the LanguagePopupMenu only the first time and reuses it afterwards, and it
 * marks the dialog expanded and refreshes its arrow before showing. Action 1 only dismisses the
 * dialog. Any other action reports the chosen language, if there is one, and then dismisses.
 */
package app.ui2

import android.view.View
import app.flow.DispatchLambda
import app.flow.ProviderLambda
import com.melvaria.android.ui.dialog.SelectCloneLanguageDialog
import com.melvaria.common.reposity.net.bean.CloneSlangBean

class SelectCloneLanguageClickListener(val dialog: SelectCloneLanguageDialog, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The popup is cached on the dialog, so its callbacks are bound to this dialog
                // only once.
                if (dialog.languagePopup == null) {
                    val context = dialog.context
                    val onLanguageSelected = DispatchLambda(dialog, 12)
                    val onDismissCallback = ProviderLambda(dialog, 11)
                    val languageList = dialog.languageList
                    dialog.languagePopup = LanguagePopupMenu(context, languageList, onLanguageSelected, onDismissCallback)
                }
                dialog.expanded = true
                dialog.updateArrow()

                val popup = dialog.languagePopup
                if (popup != null) {
                    val anchor: View = dialog.binding.languageSelectContainer.languageSelectRow
                    // measure the anchor when it has no width yet
                    if (anchor.width == 0) {
                        anchor.measure(0, 0)
                    }
                    // The popup matches the width of the anchor row and drops 6 pixels below it.
                    popup.width = anchor.width
                    popup.showAsDropDown(anchor, 0, 6)
                }
            }

            1 -> {
                dialog.dismiss()
            }

            else -> {
                val selectedLanguage: CloneSlangBean? = dialog.selectedLanguage
                if (selectedLanguage != null) {
                    dialog.onLanguageSelected.invoke(selectedLanguage)
                }
                // The dialog is dismissed even when no language was chosen.
                dialog.dismiss()
            }
        }
    }
}
