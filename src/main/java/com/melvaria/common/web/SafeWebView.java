/*
 * Exposes Java objects to page scripts through JavaScript prompt() calls. initWebView installs the
 * chrome and view clients from the webview package and turns off saved passwords and file-URL
 * access. injectInterfaces turns each entry of jsInterfaces into a script that defines a window
 * object per interface. Each function of that object sends prompt a JSON payload of interface
 * name, method name and arguments. The script is cached in injectedScript and loaded as a
 * javascript: URL. handlePrompt serves the other side of the exchange: it finds the registered
 * object, invokes the named method by reflection and answers the prompt with the result.
 */
package com.melvaria.common.web;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import android.webkit.ValueCallback;
import webview.SafeWebChromeClient;
import webview.SafeWebViewClient;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SafeWebView extends WebView {

    // Object methods that are not exposed to JavaScript
    public static final String[] objectMethodNames = {
            "getClass",
            "hashCode",
            "notify",
            "notifyAll",
            "equals",
            "toString",
            "wait",
    };

    /**
     * Maps an interface name (String key) to the object whose public methods are exposed.
     * injectInterfaces reads it to build the script and handlePrompt looks objects up in it by
     * name. It is a raw map, so keys and values are cast when read.
     */
    public final HashMap jsInterfaces;
    /**
     * Cached javascript: URL built from jsInterfaces. Once it is non-empty, injectInterfaces
     * reloads it as is, so entries added later reach the page only after this field is set back to
     * null or empty.
     */
    public String injectedScript = null;

    public SafeWebView(Context context) {
        super(context);
        // jsInterfaces is final, so every constructor assigns it before initWebView runs.
        jsInterfaces = new HashMap();
        initWebView();
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        jsInterfaces = new HashMap();
        initWebView();
    }

    public SafeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        jsInterfaces = new HashMap();
        initWebView();
    }

    /**
     * Each Safe client receives this view. Saved passwords, file access and both file-URL
     * cross-access settings are turned off.
     */
    public final void initWebView() {
        setWebChromeClient(new SafeWebChromeClient(this));
        setWebViewClient(new SafeWebViewClient(this));
        getSettings().setSavePassword(false);
        getSettings().setAllowFileAccess(false);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * Does nothing unless webView is a SafeWebView; mWebView supplies the map and the cache and
     * loads the script. Example: one entry "bridge" gives javascript:(function
     * JsAddJavascriptInterface_(){if(typeof(window.bridge)!='undefined'){...}else
     * {window.bridge={...};}})().
     */
    public static void injectInterfaces(SafeWebView mWebView, WebView webView) {
        if (webView instanceof SafeWebView) {
            if (!TextUtils.isEmpty(mWebView.injectedScript)) {
                mWebView.loadUrl(mWebView.injectedScript);
            } else {
                HashMap jsInterfaces = mWebView.jsInterfaces;
                if (jsInterfaces.size() != 0) {
                    Iterator iterator = jsInterfaces.entrySet().iterator();
                    StringBuilder injectScriptSb = new StringBuilder("javascript:(function JsAddJavascriptInterface_(){");
                    try {
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            appendInterfaceScript((String) entry.getKey(), entry.getValue(), injectScriptSb);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    injectScriptSb.append("})()");
                    mWebView.injectedScript = injectScriptSb.toString();
                } else {
                    mWebView.injectedScript = null;
                }
                mWebView.loadUrl(mWebView.injectedScript);
            }
        }
    }

    /**
     * If window already has a property of that name, the script only logs to the console.
     * Otherwise it creates an object literal with one function per public method of the object's
     * class, inherited ones included, skipping the names in objectMethodNames. An empty name or a
     * null object appends nothing.
     */
    public static void appendInterfaceScript(String jsInterfaceName, Object jsInterfaceObj, StringBuilder scriptsSb) {
        if (!TextUtils.isEmpty(jsInterfaceName) && jsInterfaceObj != null) {
            Class<?> clazz = jsInterfaceObj.getClass();
            scriptsSb.append("if(typeof(window.");
            scriptsSb.append(jsInterfaceName);
            scriptsSb.append(")!='undefined'){");
            scriptsSb.append("    console.log('window." + jsInterfaceName + "_js_interface_name is exist!!');");
            scriptsSb.append("}else {");
            scriptsSb.append("    window.");
            scriptsSb.append(jsInterfaceName);
            scriptsSb.append("={");
            for (Method method : clazz.getMethods()) {
                String methodName = method.getName();
                //过滤类中的方法
                boolean flag = true;
                for (String name : objectMethodNames) {
                    if (name.equals(methodName)) {
                        flag = false;
                        break;
                    }
                }
                if (flag) {
                    scriptsSb.append("        ");
                    scriptsSb.append(methodName);
                    scriptsSb.append(":function(");
                    // Parameters are named arg0 to argN-1, with commas only between them: two
                    // parameters give function(arg0,arg1), none give function().
                    int argsCount = method.getParameterTypes().length;
                    if (argsCount > 0) {
                        int max = argsCount - 1;
                        for (int i = 0; i < max; i++) {
                            scriptsSb.append("arg");
                            scriptsSb.append(i);
                            scriptsSb.append(",");
                        }
                        scriptsSb.append("arg");
                        scriptsSb.append(max);
                    }
                    scriptsSb.append(") {");
                    // Non-void methods return the string that prompt yields, which handlePrompt
                    // supplies through result.confirm. Void methods call prompt and drop its
                    // value.
                    if (method.getReturnType() != Void.TYPE) {
                        scriptsSb.append("            return ");
                        scriptsSb.append("prompt('");
                        scriptsSb.append("MyApp:");
                        scriptsSb.append("'+");
                    } else {
                        scriptsSb.append("            prompt('");
                        scriptsSb.append("MyApp:");
                        scriptsSb.append("'+");
                    }

                    // The prompt text is 'MyApp:' plus JSON such as
                    // {"obj":"bridge","func":"add","args":[1,2]}, repeating the same argument
                    // names in the same order.
                    scriptsSb.append("JSON.stringify({");
                    scriptsSb.append("obj");
                    scriptsSb.append(":'");
                    scriptsSb.append(jsInterfaceName);
                    scriptsSb.append("',");
                    scriptsSb.append("func");
                    scriptsSb.append(":'");
                    scriptsSb.append(methodName);
                    scriptsSb.append("',");
                    scriptsSb.append("args");
                    scriptsSb.append(":[");
                    if (argsCount > 0) {
                        int max = argsCount -1;
                        for (int i = 0; i < max; i++) {
                            scriptsSb.append("arg");
                            scriptsSb.append(i);
                            scriptsSb.append(",");
                        }
                        scriptsSb.append("arg");
                        scriptsSb.append(max);
                    }
                    scriptsSb.append("]})");


                    scriptsSb.append(");");
                    // Every function ends with a comma, so the last one leaves a trailing comma
                    // before the closing brace, which JavaScript object literals accept.
                    scriptsSb.append("        }, ");
                }
            }
            scriptsSb.append("    };");
            scriptsSb.append("}");
        }
    }


    @Override
    public final void addJavascriptInterface(Object object, String name) {
        // Null or empty names are dropped. Other names go only to the platform bridge and are not
        // added to jsInterfaces.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        super.addJavascriptInterface(object, name);
    }

    @Override
    public final void removeJavascriptInterface(String interfaceName) {
        super.removeJavascriptInterface(interfaceName);
    }

    // Invokes the named method of a registered interface and answers the prompt with its result
    public final boolean handlePrompt(JsPromptResult result, String interfaceName, String methodName, Object[] args) {
        // An unknown interface name cancels the prompt and returns false.
        Object obj = jsInterfaces.get(interfaceName);
        if (obj == null) {
            result.cancel();
            return false;
        }
        Class<?>[] parameterTypes = null;
        // Parameter types are inferred from the argument values: Integer becomes int, Boolean
        // becomes boolean and anything else becomes String. For example, args [5, true, "x"] look
        // up (int, boolean, String). With no args, parameterTypes stays null and a no-argument
        // method is looked up.
        int len = args != null ? args.length : 0;
        if (len > 0) {
            parameterTypes = new Class[len];
            for (int i = 0; i < len; i++) {
                Class<?> paramItemClass = args[i].getClass();
                if (paramItemClass == Integer.class) {
                    paramItemClass = Integer.TYPE;
                } else if (paramItemClass == Boolean.class) {
                    paramItemClass = Boolean.TYPE;
                } else {
                    paramItemClass = String.class;
                }
                parameterTypes[i] = paramItemClass;
            }
        }
        boolean flag = false;
        try {
            // getMethod finds only public methods. A missing method, a failed invocation or any
            // other exception leaves flag false, so the prompt is cancelled below.
            Method callback = obj.getClass().getMethod(methodName, parameterTypes);
            Object callbackResult = callback.invoke(obj, args);
            // A null return, as from a void method, is confirmed as an empty string; any other
            // value is confirmed with its toString().
            String retVal = (callbackResult != null && callbackResult.getClass() != Void.TYPE) ? callbackResult.toString() : "";
            result.confirm(retVal);
            flag = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!flag) {
            result.cancel();
        }
        return flag;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        super.setWebChromeClient(client);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
    }

    public void setTitleListener(ValueCallback<String> titleListener) {}
}
