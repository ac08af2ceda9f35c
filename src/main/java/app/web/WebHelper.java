/*
 * Wraps one WebView. The constructor turns JavaScript on, and addPlugin records every exposed
 * plugin so that names stay unique and can be undone. release detaches and releases each plugin
 * and forgets the WebView, so later addPlugin calls do nothing.
 */
package app.web;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import app.webplugin.WebConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * JS bridge of a WebView: each added plugin is exposed to the page as a JavaScript object named
 * {@link WebConfig#getName()}, whose {@code @JavascriptInterface} methods the page can call.
 * Enables JavaScript on the WebView. {@link #release()} removes the objects again.
 */
public class WebHelper {

    private WebView webView;
    /**
     * Mirrors what was handed to addJavascriptInterface; release walks this list to remove the
     * objects.
     */
    private final List<WebConfig> plugins = new ArrayList<>();

    @SuppressLint("SetJavaScriptEnabled")
    public WebHelper(WebView webView) {
        this.webView = webView;
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
    }

    /**
     * Exposes the plugin to pages loaded afterwards. A plugin with the name of one already added
     * replaces it.
     */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public WebHelper addPlugin(WebConfig plugin) {
        if (plugin == null || webView == null) {
            return this;
        }
        // Walks backwards so that removing by index never skips the element after a removed one.
        for (int i = plugins.size() - 1; i >= 0; i--) {
            if (plugins.get(i).getName().equals(plugin.getName())) {
                plugins.remove(i);
            }
        }
        plugins.add(plugin);
        webView.addJavascriptInterface(plugin, plugin.getName());
        return this;
    }

    /**
     * Removes every plugin from the WebView and drops the references to it and to the plugins'
     * contexts. Safe to call twice, and after the WebView was destroyed.
     */
    public void release() {
        if (webView != null) {
            for (WebConfig plugin : plugins) {
                try {
                    webView.removeJavascriptInterface(plugin.getName());
                } catch (RuntimeException ignored) {
                    // The WebView may already be destroyed; nothing is left to remove then.
                }
            }
        }
        // Runs outside the WebView check, so each plugin's context and pending main-thread work
        // are dropped even when removing the interface failed or the WebView was already null.
        for (WebConfig plugin : plugins) {
            plugin.release();
        }
        plugins.clear();
        webView = null;
    }
}
