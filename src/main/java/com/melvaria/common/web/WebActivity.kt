/*
 * Shows a single web page whose address comes from the "Url" intent extra, with an optional
 * "Title" extra and an "IsIcart" flag. setupContent reads the extras, wires the back button,
 * progress bar and title, then configures the WebView and loads the url. On destroy the WebView is
 * released, and for ICart pages the deferred waiting in AccountManager.cache under that url is
 * completed so its waiter resumes.
 */
package com.melvaria.common.web

import android.os.Bundle
import com.melvaria.base.android.BaseActivity
import com.melvaria.common.databinding.ActivityWebBinding
import kotlinx.coroutines.CompletableDeferred
import app.account2.AccountManager
import webview.ActivityDownloadListener
import webview.ActivityWebChromeClient
import webview.ProgressVisibility
import webview.WebPageClient

open class WebActivity : BaseActivity<ActivityWebBinding>() {

    internal companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var url: String
    private var title: String? = null
    // 是否为 ICart 支付
    private var fromIcart: Boolean = false

    final override fun setupContent(savedInstanceState: Bundle?) {
        with(binding) {
            // Without a Url extra the activity finishes before any view is wired, leaving url
            // uninitialized.
            intent.getStringExtra("Url").apply {
                if (this == null) {
                    finish()
                    return
                } else {
                    url = this
                }
            }
            title = intent.getStringExtra("Title")
            // Defaults to false, so the cache is only touched on destroy when the caller asks for
            // it.
            fromIcart = intent.getBooleanExtra("IsIcart", false)
            ivBack.run {
                setOnClickListener {
                    finish()
                }
            }
            tvTitle.run {
                text = title
            }
            // Hands the progress bar fixed visibility modes to use when loading starts and
            // finishes.
            pbProgress.run {
                setOnProgressStart(ProgressVisibility.PROGRESS_START)
                setOnProgressFinished(ProgressVisibility.PROGRESS_FINISHED)
            }
            webView.run {
                settings.run {
                    // JavaScript, file access and DOM storage are enabled for every page opened
                    // here.
                    javaScriptEnabled = true
                    allowFileAccess = true
                    domStorageEnabled = true
                }
                webViewClient = WebPageClient(this@WebActivity)
                webChromeClient =
                    ActivityWebChromeClient(this@WebActivity, tvTitle)
                setDownloadListener(ActivityDownloadListener(this@WebActivity))
                loadUrl(this@WebActivity.url)
            }
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before the base class tears down the rest of the activity.
        binding.webView.destroy()
        super.onDestroy()
        if (fromIcart) {
            val result = AccountManager.cache[url]
            if (result != null) {
                (result as CompletableDeferred<String>).complete("")
                AccountManager.cache.remove(url)
            }
        }
    }
}
