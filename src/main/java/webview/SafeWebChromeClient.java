/*
 * Lets a page's JavaScript call app objects through prompt dialogs. A prompt whose message starts
 * with the prefix carries a JSON call, which is unpacked into object name, method name and
 * arguments and handed to the SafeWebView's handlePrompt. Progress callbacks inject the interface
 * script again while the page loads.
 */
package webview;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.melvaria.common.web.SafeWebView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The chrome client SafeWebView starts with: a prompt("MyApp:{obj, func, args}") from the injected
 * interface script is answered by calling that interface's method, and the script is injected as
 * the page loads.
 */
public class SafeWebChromeClient extends WebChromeClient {
    public static final String PROMPT_PREFIX = "MyApp:";

    public final SafeWebView webView;

    public SafeWebChromeClient(SafeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Runs before the base class on every progress step, so the script is in place however far
        // the load has got.
        SafeWebView.injectInterfaces(webView, view);
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Any other prompt, or one from a different WebView, falls through to the default handling
        // below.
        if (view instanceof SafeWebView && message != null && message.startsWith(PROMPT_PREFIX)) {
            try {
                JSONObject call = new JSONObject(message.substring(PROMPT_PREFIX.length()));
                JSONArray argsArray = call.optJSONArray("args");
                // A missing args array gives zero arguments, so {"obj":"a","func":"b"} becomes a
                // call with an empty array.
                int len = argsArray != null ? argsArray.length() : 0;
                Object[] args = new Object[len];
                for (int i = 0; i < len; i++) {
                    args[i] = argsArray.get(i);
                }
                if (((SafeWebView) view).handlePrompt(result, call.getString("obj"), call.getString("func"), args)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when parsing fails or handlePrompt declines. Cancelling answers the prompt,
            // and returning true keeps the default dialog from showing.
            result.cancel();
            return true;
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
