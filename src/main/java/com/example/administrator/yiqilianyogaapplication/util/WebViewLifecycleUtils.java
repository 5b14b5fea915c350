/*
 * Forwards lifecycle calls to a WebView. pauseTimers and resumeTimers act on the JavaScript timers
 * of every WebView in the process, not only this one.
 */
package com.example.administrator.yiqilianyogaapplication.util;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * 处理WebView生命周期方法
 */
public final class WebViewLifecycleUtils {

    public static void onResume(WebView mWebView) {
        mWebView.onResume();
        mWebView.resumeTimers();
    }

    public static void onPause(WebView mWebView) {
        mWebView.onPause();
        mWebView.pauseTimers();
    }

    /** 接管WebView-销毁方法 */
    public static void onDestroy(WebView mWebView) {
        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        // The view is detached from its parent first. destroy runs last because the WebView must
        // not be used after it.
        mWebView.clearHistory();
        mWebView.stopLoading();
        mWebView.loadUrl("about:blank");
        mWebView.setWebChromeClient(null);
        mWebView.setWebViewClient(null);
        mWebView.removeAllViews();
        mWebView.destroy();
    }

}
