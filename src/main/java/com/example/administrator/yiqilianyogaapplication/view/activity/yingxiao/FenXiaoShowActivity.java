/*
 * Shows the web page of one distribution card in a WebView, with a toolbar share button that sends
 * the card's link through OnekeyShare. The card comes from the "Bean" parcelable extra, and its
 * aid builds both the page URL and the share link. The WebView client loads http and https links
 * inside the same view and drops all other links, while the chrome client feeds the progress bar.
 * The back key steps back through web history before it leaves the screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao;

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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.FenXiaoBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;

/**
 * 分销详情页
 */
public class FenXiaoShowActivity extends BaseActivity {


    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.top_web_view)
    WebView topWebView;

    String url;
    /**
     * Card passed in by the caller; read once in initView and reused by the share button.
     */
    FenXiaoBean.TdataBean fenXiaoBean;


    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("线上售卡");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("分享");

        // The caller must put the "Bean" extra; without it this is null and the next line throws a
        // NullPointerException.
        fenXiaoBean = getIntent().getParcelableExtra("Bean");
        // For a card whose aid is 12, the page is YogaUrl.IP followed by
        // index.php?s=venue/Article/FxActivity&id=12.
        String pageUrl = YogaUrl.IP + "index.php?s=venue/Article/FxActivity&id=" + fenXiaoBean.getAid();

        topWebView.setVerticalScrollBarEnabled(false);
        topWebView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = topWebView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);

        webSettings.setSavePassword(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An HTTPS page loaded here may not pull in any HTTP resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //判断webview是否加载了图片，在加载网络图片的方法之前执行
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            //设置是否自动加载图片
            webSettings.setLoadsImagesAutomatically(false);
        }

        // Set before loadUrl, so the first load already goes through the custom clients and drives
        // the progress bar.
        topWebView.setWebViewClient(new MyWebViewClient());
        //WebChromeClient主要辅助webview处理js的对话框，网站图标、网站title、加载进度
        topWebView.setWebChromeClient(new MyWebChromeClient());
        topWebView.loadUrl(pageUrl);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fen_xiao_show;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * 按返回键时网页能后退则先后退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes to the previous web page while there is one; only on the first page does
            // it fall through to the normal handling that closes the screen.
            if (topWebView.canGoBack()) {
                topWebView.goBack();//返回上一页
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class MyWebViewClient extends WebViewClient {


        /**
         * 当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，如果应用程序接管，则
         * 返回true， 不接管则返回false
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // A URL without a scheme yields null here, which matches neither check below.
            String scheme = Uri.parse(url).getScheme();
            if (scheme != null) {
                scheme = scheme.toLowerCase();
            }

            // 只在本页面内加载 http/https 链接
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                topWebView.loadUrl(url);
            }

            // Always true, so the WebView never follows a link on its own: http and https links
            // are reloaded through loadUrl above, and any other scheme, such as tel or mailto, is
            // dropped.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The bar is shown when a page begins and hidden in onPageFinished; its value comes
            // from onProgressChanged.
            progressBar.setVisibility(View.VISIBLE);

        }


        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so that page is not shown.
            handler.cancel();
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        /**
         * 网页中Title回调
         */
        @Override
        public void onReceivedTitle(WebView view, String t) {

        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100.
            progressBar.setProgress(newProgress);

        }
    }

    /**
     * Title and text are the card name, the image is its top picture, and the link joins
     * YogaUrl.IP with the venue id from MainApplication.getven_id, the card's aid, mktype 5 and
     * the value of MainApplication.getYCode.
     */
    private void showShare(FenXiaoBean.TdataBean fenXiaoBean) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(fenXiaoBean.getCard_name());
        // text是分享文本
        oks.setText(fenXiaoBean.getCard_name());
        // 分享图片的网络地址
        oks.setImageUrl(fenXiaoBean.getPictop());
        // 分享链接
        oks.setUrl(YogaUrl.IP + "index.php?s=/wxacomm/Haibao/linkMkInfo&ven_id=" + MainApplication.getven_id(_context) + "&mkid=" + fenXiaoBean.getAid() + "&mktype=5&code=" + MainApplication.getYCode(_context));
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * One handler serves both toolbar views and picks the action by view id; the menu text reads
     * 分享 and opens the share sheet for the card.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                showShare(fenXiaoBean);
                break;
        }
    }
}
