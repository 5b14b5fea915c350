/*
 * Displays a headline article in a WebView and lets the user like and share it. initView reads the
 * ID, title and topPic extras plus url, then starts two requests (the current like count and the
 * share domain) before loading url. Each request posts a form to YogaUrl.URL with MCA naming the
 * action, and gets JSON with code, msg and tdata back. Code 200 updates state, 199 is ignored, and
 * anything else toasts msg. Sharing needs mDomainNameUrl from getDomain; the like flag starts
 * false on each launch, and only a successful like in this screen sets it.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.web;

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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.share.ShareTypeManager;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.util.WebViewLifecycleUtils;
import com.example.administrator.yiqilianyogaapplication.widget.ShareBottomPopup;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 头条文章WebView
 */

public class TouTiaoWebActivity extends BaseActivity {

    @BindView(R.id.top_web_view)
    WebView webView;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.top_title_praise_pic)
    ImageView topTitlePraisePic;
    @BindView(R.id.top_title_praise_count)
    TextView topTitlePraiseCount;
    @BindView(R.id.top_title_praise)
    LinearLayout topTitlePraise;
    @BindView(R.id.top_title_share)
    LinearLayout topTitleShare;
    @BindView(R.id.share_bottom_layout)
    LinearLayout shareBottomLayout;
    /**
     * The page loaded into the WebView; the share links also reuse it as their id parameter.
     */
    String url;
    /**
     * Article id sent as pdata {"id": id} by both like requests; it must be read from the intent
     * before getPraise runs.
     */
    String id;

    /**
     * Guards against sending a second like request from this screen; only the 200 reply of
     * setPraise sets it.
     */
    private boolean isPraise = false;
    /**
     * Overwritten in initView by the "title" extra, which becomes null if that extra is absent; it
     * is reused as share title and text.
     */
    private String title = "头条";
    private String topPic = "";

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    //网站域名地址
    private String mDomainNameUrl;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tou_tiao;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        // id and _context must be set before getPraise, because its request body and token lookup
        // read them.
        id = getIntent().getStringExtra("ID");
        title = getIntent().getStringExtra("title");
        toolbarGeneralTitle.setText(title);
        topPic = getIntent().getStringExtra("topPic");
        // Read through the base class's getString helper under the key "url".
        url = getString("url");
        getPraise();
        // Fetched early so the share link is usually ready by the time the user taps share.
        getDomain();
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);

        //支持JavaScript脚本语言
        webSettings.setJavaScriptEnabled(true);
        //启用地理定位服务
        webSettings.setGeolocationEnabled(true);
        //保存密码
        webSettings.setSavePassword(true);

        // On API 21 and later, compatibility mode lets the page load some insecure subresources
        // alongside secure ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Images load automatically only on KitKat and later; on older versions the WebView holds
        // them back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        //冲浪必备的两个东东
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.loadUrl(url);
    }

    /**
     * Back first walks the WebView's history; only when no earlier page exists does it fall
     * through to the normal back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //重写onKeyDown，当浏览网页，WebView可以后退时执行后退操作。
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {

            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //头条文章点赞与分享
    @OnClick({R.id.top_title_praise, R.id.top_title_share})
    public void onViewClicked(View view) {
        // Both buttons share this handler, so the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.top_title_praise:
                // Once liked here, another tap only shows a toast and sends no request.
                if (isPraise) {
                    ToastUtil.showLong(_context, "已点赞");
                } else {
                    setPraise();
                }
                break;
            case R.id.top_title_share:
                initPopup();
                break;
        }
    }

    //设置头条文章点赞
    private void setPraise() {
        // Same request shape as getPraise with a different MCA; if building the JSON fails, the
        // form goes out without pdata.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "article_touTiaoLikeNum");
        JSONObject Object1 = new JSONObject();
        try {
            Object1.put("id", id);
            map.put("pdata", Object1.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // On 200 the icon switches to the liked image, the flag is set, and tdata is
                    // shown as the new count, e.g. "12" becomes "(12)".
                    switch (code) {
                        case "199":
                            break;
                        case "200":
                            topTitlePraisePic.setImageResource(R.mipmap.top_title_praise);
                            isPraise = true;
                            String data = GsonUtil.getJsonFromKey(s, "tdata");
                            topTitlePraiseCount.setText("(" + data + ")");
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                });
    }

    //获取头条点赞
    private void getPraise() {
        // Reads the count only; it leaves isPraise and the icon unchanged, so the like state shown
        // on entry is always "not liked".
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "article_getTouTiaoLikeNum");
        JSONObject Object1 = new JSONObject();
        try {
            Object1.put("id", id);
            map.put("pdata", Object1.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "199":
                            break;
                        case "200":
                            String data = GsonUtil.getJsonFromKey(s, "tdata");
                            topTitlePraiseCount.setText("(" + data + ")");
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                });
    }

    /**
     * 分享PopupWindow
     */
    private void initPopup() {
        // While the domain is unknown, sharing is refused and the domain request is sent again; a
        // later tap can succeed once it arrives.
        if (mDomainNameUrl == null) {
            getDomain();
            toast("正在获取分享链接，请稍后再试");
            return;
        }
        ShareBottomPopup share = new ShareBottomPopup(this);
        share.setOnBottomShareListener(new ShareBottomPopup.onBottomShareListener() {
            @Override
            public void onShareWeChat() {
                ShareTypeManager shareTypeManager = new ShareTypeManager(TouTiaoWebActivity.this, Wechat.NAME);
                //分享文章
                String shareUrl = mDomainNameUrl + "index.php?s=/wxacomm/Article/index&id=" + TouTiaoWebActivity.this.url + "&ven_id=" + MainApplication.getven_id(_context);
                String sharePic = MainApplication.getBrandLogo();

                // The article title serves as both share title and description, and the brand logo
                // as the image.
                shareTypeManager.shareWebPage(title, title, sharePic, shareUrl);
            }

            @Override
            public void onShareWeChatMoments() {
                ShareTypeManager shareTypeManager = new ShareTypeManager(TouTiaoWebActivity.this, WechatMoments.NAME);
                // Builds the same link as the chat share; only the target platform differs.
                String shareUrl = mDomainNameUrl + "index.php?s=/wxacomm/Article/index&id=" + TouTiaoWebActivity.this.url + "&ven_id=" + MainApplication.getven_id(_context);
                String sharePic = MainApplication.getBrandLogo();

                shareTypeManager.shareWebPage(title, title, sharePic, shareUrl);
            }
        });
        // The popup only collects the choice; the listener above performs the share.
        new XPopup.Builder(this)
                .asCustom(share)
                .show();
    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void onResume() {
        // Resumes the WebView through the helper before the base class resumes.
        WebViewLifecycleUtils.onResume(webView);
        super.onResume();
    }

    @Override
    protected void onPause() {
        WebViewLifecycleUtils.onPause(webView);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before the base class finishes destroying the activity.
        WebViewLifecycleUtils.onDestroy(webView);
        super.onDestroy();
    }

    /**
     * 内部继承WebViewClient类
     */
    private class MyWebViewClient extends WebViewClient {
        // 自己指定WebView加载网页的行为：只在本页加载 http/https 链接
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns true for every URL, so the WebView never navigates on its own. http and
            // https links are loaded into this same view, and other schemes are ignored.
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (scheme != null) {
                // Lower-casing lets "HTTPS" match; a null scheme becomes "" so the string switch
                // never sees null.
                scheme = scheme.toLowerCase();
            }
            switch (scheme == null ? "" : scheme) {
                case "http":
                case "https": {
                    webView.loadUrl(url);
                }
                default:
                    break;
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The bar is shown at each page start and hidden at finish, and progress updates come
            // from the chrome client.
            progressBar.setVisibility(View.VISIBLE);
        }

        // 网页加载完毕
        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

        // 网页加载错误时
        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
        }

        //证书校验失败时取消加载
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops a page with a certificate error from loading, and the user gets no
            // message.
            handler.cancel();
        }
    }

    /**
     * 内部继承WebChromeClient类
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // WebView reports progress from 0 to 100, which matches the bar's default maximum.
            progressBar.setProgress(newProgress);
        }

        //网站标题不作处理
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }
    }

    /**
     * 获取域名 Url
     */
    private void getDomain() {
        // Stores tdata as the share domain; it is called from initView and again from initPopup
        // while the domain is still null.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "article_getDomainNameUrl");

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "199":
                            break;
                        case "200":
                            // Any non-null value unlocks sharing in initPopup.
                            mDomainNameUrl = GsonUtil.getJsonFromKey(s, "tdata");
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }
}
