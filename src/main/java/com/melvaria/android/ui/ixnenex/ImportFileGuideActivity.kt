/*
 * Guide screen that shows a sharing illustration chosen by the device language, with a back button
 * and top-inset padding on the header.
 */
package com.melvaria.android.ui.ixnenex

import android.graphics.Rect
import android.os.Bundle
import com.melvaria.android.R
import com.melvaria.android.databinding.ActivityImportFileGuideBinding
import com.melvaria.base.android.BaseActivity
import java.util.Locale
import listeners.BackClickListener

class ImportFileGuideActivity : BaseActivity<ActivityImportFileGuideBinding>() {

    override fun dispatchInsets(insets: Rect) {
        binding.includeHead.root.setPadding(binding.includeHead.root.paddingLeft, insets.top, binding.includeHead.root.paddingRight, binding.includeHead.root.paddingBottom)
        super.dispatchInsets(insets)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // Matching uses only the lowercased language code, so every regional variant of a language
        // gets the same image. Any unlisted language falls back to ic_sharing.
        val r = when (Locale.getDefault().language.lowercase()) {
            "zh" -> R.drawable.ic_sharing_zh
            "ja" -> R.drawable.ic_sharing_ja
            "ko" -> R.drawable.ic_sharing_ko
            "fr" -> R.drawable.ic_sharing_fr
            "de" -> R.drawable.ic_sharing_de
            "in" -> R.drawable.ic_sharing_in
            "es" -> R.drawable.ic_sharing_es
            "pt" -> R.drawable.ic_sharing_pt
            else -> R.drawable.ic_sharing
        }
        binding.ivContent.setImageResource(r)
        binding.includeHead.ivBack.setOnClickListener(BackClickListener(this, 11))
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
