package webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvaria.common.web.SafeWebView;

/**
 * The web view client SafeWebView starts with: it injects the interface script when a page starts
 * and again when it has finished.
 */
public class SafeWebViewClient extends WebViewClient {
    public final SafeWebView webView;

    public SafeWebViewClient(SafeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        SafeWebView.injectInterfaces(webView, view);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        SafeWebView.injectInterfaces(webView, view);
        super.onPageFinished(view, url);
    }
}
