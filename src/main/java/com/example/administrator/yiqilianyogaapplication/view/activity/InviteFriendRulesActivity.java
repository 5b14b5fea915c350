/*
 * Shows the invite activity rules as a web page. On creation it sets the toolbar title, posts a
 * form request for the page address and configures the WebView, and the response callback loads
 * tdata.url into it. MyWebViewClient keeps navigation inside the WebView for http and https only
 * and shows the progress bar during each load, while MyWebChromeClient feeds load progress into
 * that bar. The activity's resume, pause and destroy calls reach the WebView through
 * WebViewLifecycleUtils.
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
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.WebViewLifecycleUtils;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class InviteFriendRulesActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.top_web_view)
    WebView topWebView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invite_friend_rules;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set here before getArticleData runs, because getArticleData passes it to
        // MainApplication.getTOKEN.
        _context = this;

        toolbarGeneralTitle.setText("活动说明");

        // The request is asynchronous and its result arrives on the main thread after this method
        // returns, so the WebView settings and clients below are in place before loadUrl runs.
        getArticleData();

        //取消水平滚动条和垂直滚动条
        topWebView.setVerticalScrollBarEnabled(false);
        topWebView.setHorizontalScrollBarEnabled(false);

        //获得WebSettings对象
        WebSettings webSettings = topWebView.getSettings();

        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptEnabled(true);//显式设置webview 支持javascript
        webSettings.setGeolocationEnabled(true);
        webSettings.setSavePassword(true);
        //混合模式（http 与 https）下仅加载图片等被动内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        // Both clients drive the same progressBar: the chrome client sets its value, and the view
        // client shows and hides it.
        topWebView.setWebViewClient(new MyWebViewClient());
        topWebView.setWebChromeClient(new MyWebChromeClient());
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick(R.id.toolbar_general_back)
    public void onClick() {
        finish();
    }

    /**
     * 核对有礼--文章(rule)
     */
    private void getArticleData() {
        Map<String, Object> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "article_getInviteActivityDescription");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            // tdata is pulled out as a JSON string and url is then read from it;
                            // any code other than 200 leaves the WebView without a page.
                            String url = GsonUtil.getJsonFromKey(GsonUtil.getJsonFromKey(s, "tdata"), "url");
                            topWebView.loadUrl(url);
                            break;
                    }
                }, throwable -> {
                });
    }


    /**
     * Takes no extras, because the page address comes from the server.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InviteFriendRulesActivity.class);
        context.startActivity(intent);
    }


    private class MyWebViewClient extends WebViewClient {
        // 2.WebViewClient帮助WebView去处理一些页面控制和请求通知
        @Override // 开始加载页面
        public void onPageStarted(WebView view, String url, Bitmap
                favicon) {
            // Shown at the start of each page load, including pages reached through links, and
            // hidden again when that page finishes.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override// 完成加载页面
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();// 证书无效时中止加载
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // For a link such as tel:123 the scheme is tel, so nothing loads; a link with no
            // scheme gives null and also loads nothing.
            String scheme = Uri.parse(url).getScheme();
            if (scheme != null) {
                scheme = scheme.toLowerCase();
            }
            // 如果是http或https协议，使用WebView加载url地址
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                topWebView.loadUrl(url);
            }
            // Returning true in every case means the WebView never follows a link on its own; http
            // and https pages open only through the explicit loadUrl above.
            return true;
        }

    }

    private class MyWebChromeClient extends WebChromeClient {
        // 3.WebChromeClient辅助WebView处理Javascript的对话框、网站图标、网站标题等
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 更新进度
            progressBar.setProgress(newProgress);
        }
    }

    @Override
    protected void onResume() {
        // Each lifecycle call reaches the WebView through WebViewLifecycleUtils before the base
        // class handles it.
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
        WebViewLifecycleUtils.onDestroy(topWebView);
        super.onDestroy();
    }
}
