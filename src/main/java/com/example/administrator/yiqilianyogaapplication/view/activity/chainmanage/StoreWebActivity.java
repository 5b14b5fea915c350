/*
 * Shows a web page whose URL arrives in the "Url" extra. initView sets up the WebView and its two
 * clients, then loads that URL. The view client shows the progress bar while a page loads and
 * keeps http and https navigation inside this WebView, and the chrome client feeds load progress
 * into the bar. Resume, pause and destroy are passed to WebViewLifecycleUtils, and the back key
 * walks WebView history before closing the screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.WebViewLifecycleUtils;

public class StoreWebActivity extends BaseActivity {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.store_web)
    WebView storeWeb;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_store_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        storeWeb.setVerticalScrollBarEnabled(false);
        storeWeb.setHorizontalScrollBarEnabled(false);

        //关键
        WebSettings webSettings = storeWeb.getSettings();
        // JavaScript, geolocation and file access are all enabled for the loaded pages.
        webSettings.setAllowFileAccess(true);
        // 设置支持javaScript
        webSettings.setJavaScriptEnabled(true);
        // 允许定位
        webSettings.setGeolocationEnabled(true);
        //5.0以上禁止加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // 设置自动加载图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            webSettings.setLoadsImagesAutomatically(true);
        else
            webSettings.setLoadsImagesAutomatically(false);
        webSettings.setSavePassword(true);
        storeWeb.setWebViewClient(new MyWebViewClient());
        storeWeb.setWebChromeClient(new MyWebChromeClient());
        // The URL is null when the activity is started without startStoreWebIntent.
        String url = getIntent().getStringExtra("Url");
        storeWeb.loadUrl(url);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
    }

    public static void startStoreWebIntent(Context context, String url) {
        Intent intent = new Intent(context, StoreWebActivity.class);
        intent.putExtra("Url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        // The WebView is resumed before super, while onPause and onDestroy below also pass the
        // WebView on before calling super.
        WebViewLifecycleUtils.onResume(storeWeb);
        super.onResume();
    }

    @Override
    protected void onPause() {
        WebViewLifecycleUtils.onPause(storeWeb);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        WebViewLifecycleUtils.onDestroy(storeWeb);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while there is history; only with no history does the key
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && storeWeb.canGoBack()) {
            storeWeb.goBack();   //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class MyWebChromeClient extends WebChromeClient {

        //进度条
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 and is passed straight to the bar.
            progressBar.setProgress(newProgress);
        }

        //获取webview的title
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The bar is shown when a page starts and hidden in onPageFinished below.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so the page is not shown.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 只在本WebView中加载http和https链接，其他协议忽略
            String scheme = Uri.parse(url).getScheme();
            // A link with any other scheme, such as tel:, is dropped. Returning true stops the
            // WebView from handling the link itself, so http and https links are loaded explicitly
            // here.
            if (scheme != null)
                scheme = scheme.toLowerCase();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)){
                storeWeb.loadUrl(url);
            }
            return true;
        }
    }
}
