/*
 * Shows a web page in a WebView under a toolbar title, with both values passed in by start as
 * intent extras. initView configures the WebView settings, attaches a page client and a chrome
 * client, and then loads the URL. The two clients share the progressBar: it is shown when a page
 * starts, updated as loading progresses and hidden when the page finishes. Link taps stay inside
 * the same WebView, and only for http and https. The WebView's resume, pause and destroy go
 * through WebViewLifecycleUtils before the matching super call.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.WebViewLifecycleUtils;

public class AdvertisingActivity extends BaseActivity {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.top_web_view)
    WebView topWebView;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_advertising;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        // The keys "url" and "title" match the extras written by start.
        String url = getString("url");
        String title = getString("title");
        toolbarGeneralTitle.setText(title);
        topWebView.setVerticalScrollBarEnabled(false);
        topWebView.setHorizontalScrollBarEnabled(false);
        // 初始化
        WebSettings ws = topWebView.getSettings();
        ws.setAllowFileAccess(true);
        ws.setJavaScriptEnabled(true);
        ws.setGeolocationEnabled(true);
        // 保存密码到本地
        ws.setSavePassword(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置https 图片 http图片同时显示
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Below KitKat, images are held back during loading and switched on in onPageFinished, so
        // text appears first; from KitKat on, they load at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ws.setLoadsImagesAutomatically(true);
        } else {
            ws.setLoadsImagesAutomatically(false);
        }
        topWebView.setWebViewClient(new MyWebViewClient());
        topWebView.setWebChromeClient(new MyWebChromeClient());
        // Loading starts only after both clients are attached, so the first page's onPageStarted
        // and progress callbacks also reach the progress bar.
        topWebView.loadUrl(url);
    }

    /**
     * Entry point for callers: it packs url and title into the intent that initView reads back.
     */
    public static void start(Context context, String url, String title) {

        Intent intent = new Intent(context, AdvertisingActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    private class MyWebViewClient extends WebViewClient {
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            // Only false on the pre-KitKat path set in initView; turning it on here lets the
            // deferred images load.
            if (!view.getSettings().getLoadsImagesAutomatically()) {
                view.getSettings().setLoadsImagesAutomatically(true);
            }
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            // Cancelling aborts loading of any page whose certificate check fails.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String scheme = Uri.parse(url).getScheme();
            // A URL with no scheme yields null, which fails both comparisons below, so it is not
            // loaded.
            if (scheme != null) {
                scheme = scheme.toLowerCase();
            }
            if ("http".equalsIgnoreCase(scheme) ||
                    ("https").equalsIgnoreCase(scheme)) {
                topWebView.loadUrl(url);
            }
            return true;
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 as the page loads.
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

    }

    @Override
    protected void onResume() {
        // The WebView is resumed before the activity's own resume, and in onPause it is paused
        // before super.onPause.
        WebViewLifecycleUtils.onResume(topWebView);
        super.onResume();
    }

    @Override
    protected void onPause() {
        WebViewLifecycleUtils.onPause(topWebView);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down while topWebView still refers to it, before the base class's
        // destroy runs.
        WebViewLifecycleUtils.onDestroy(topWebView);
        super.onDestroy();
    }

    @OnClick(R.id.toolbar_general_back)
    public void onClick() {
        // Closes the page; reached through the generated binding's click listener on the back
        // icon.
        finish();
    }
}
