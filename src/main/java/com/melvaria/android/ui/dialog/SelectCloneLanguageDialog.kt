/*
 * Lets the user pick one entry of languageList from a dropdown popup and passes it to
 * onLanguageSelected on confirm. selectedLanguage starts at the first entry. expanded tracks
 * whether the popup is open and drives the arrow rotation, and languagePopup holds the popup while
 * it is open. The overridden dismiss closes the popup before closing the dialog.
 */
package com.melvaria.android.ui.dialog

import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.melvaria.android.databinding.DialogSelectCloneLanguageBinding
import com.melvaria.android.ui.ixnenex.FileCloneActivity
import com.melvaria.base.android.BaseDialog
import com.melvaria.common.reposity.net.bean.CloneSlangBean
import app.ui2.LanguagePopupMenu

class SelectCloneLanguageDialog(context: FileCloneActivity, val languageList: List<CloneSlangBean>, val onLanguageSelected: (CloneSlangBean) -> Unit) : BaseDialog<DialogSelectCloneLanguageBinding>(context) {
    companion object {
        const val DEFAULT = 0
    }

    var selectedLanguage: CloneSlangBean? = null
    var languagePopup: LanguagePopupMenu? = null

    var expanded = false

    override fun dismiss() {
        languagePopup?.dismiss()
        super.dismiss()
    }

    override fun createBinding(): DialogSelectCloneLanguageBinding {
        return DialogSelectCloneLanguageBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // With an empty list nothing is preselected, so confirm only dismisses.
        if (languageList.isNotEmpty()) {
            selectedLanguage = languageList[0]
            showLanguage(languageList[0])
        }
        binding.languageSelectContainer.languageSelectRow.setOnClickListener {
            expanded = true
            val lp = languagePopup
            if (lp != null) {
                lp.showAsDropDown(binding.languageSelectContainer.languageSelectRow)
            } else {
                // The popup is built on first tap. Picking an item stores it, clears expanded and
                // shows it in the row.
                languagePopup = LanguagePopupMenu(context, languageList, {
                    selectedLanguage = it
                    expanded = false
                    showLanguage(it)
                }, null).also { it.showAsDropDown(binding.languageSelectContainer.languageSelectRow) }
            }

            updateArrow()

            // This listener is registered again on every row tap. On dismiss it clears the popup
            // reference, so the next tap builds a new popup.
            languagePopup?.setOnDismissListener {
                expanded = false
                languagePopup = null
                updateArrow()
            }
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnPositive.setOnClickListener {
            selectedLanguage?.let {
                onLanguageSelected(it)
            }
            dismiss()
        }
    }

    fun updateArrow() {
        // A rotation of 180 degrees turns the arrow around while the popup is open.
        binding.languageSelectContainer.ivArrow.rotation = if (expanded) 180f else 0f
    }

    fun showLanguage(languageBean: CloneSlangBean) {
        Glide.with(context).load(languageBean.icon).into(binding.languageSelectContainer.ivLanguageFlag)
        binding.languageSelectContainer.tvLanguage.text = languageBean.name
        updateArrow()
    }
}
