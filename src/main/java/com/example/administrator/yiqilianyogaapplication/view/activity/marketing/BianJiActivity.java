/*
 * Shows a marketing activity's preview page in a WebView and, for one activity type, lets the user
 * share a link to it. start() packs the ids into the Intent. initView reads them back, configures
 * the WebView and calls getUrl, which asks the server for the preview address and loads it. The
 * two inner client classes drive the progress bar and keep navigation inside the same WebView. The
 * toolbar menu is shown only when mktype is 5; it opens a bottom popup that shares a link built
 * from mkid, name and image.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing;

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
import com.example.administrator.yiqilianyogaapplication.util.WebViewLifecycleUtils;
import com.example.administrator.yiqilianyogaapplication.widget.ShareBottomPopup;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class BianJiActivity extends BaseActivity {

    /**
     * Set to the preview address returned by the server; showShare does not use it and builds its
     * own separate link.
     */
    String url;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    String From;
    String id;
    /**
     * mkid, name and image are filled in initView and read again by showShare when the share menu
     * is tapped.
     */
    private String mkid;
    private String name;
    private String image;


    @BindView(R.id.top_web_view)
    WebView topWebView;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("预览活动");
        mkid = getString("mkid");
        // These keys match the extras put by start(); the shorter start() overload puts no name or
        // image.
        int mktype = getInt("mktype");

        name = getString("name");
        image = getString("image");


        // Only type 5 gets a share menu, which matches the mktype=5 hard-coded into the link that
        // showShare builds.
        if (5 == mktype){
            toolbarGeneralMenu.setText("分享");
            toolbarGeneralMenu.setVisibility(View.VISIBLE);
        }else {
            toolbarGeneralMenu.setVisibility(View.GONE);
        }

        //设置 WebView 属性，能够解析JavaScript 方法

        topWebView.setVerticalScrollBarEnabled(false);  // 不显示滚动条
        topWebView.setHorizontalScrollBarEnabled(false);  // 不显示滚动条
        WebSettings seting = topWebView.getSettings();
        seting.setAllowFileAccess(true); //允许访问文件
        // 启用 JavaScript
        seting.setJavaScriptEnabled(true);
        // 设置可以访问定位
        seting.setGeolocationEnabled(true);
        // 保存密码
        seting.setSavePassword(true);

        // 5.0以上禁止加载http和https混合的页面
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, pages that mix secure and plain content are refused; older
            // versions keep the WebView default.
            seting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Below API 19, images are not fetched automatically.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 19
            // 开启自动加载图片功能
            seting.setLoadsImagesAutomatically(true);
        } else {
            // 不自动加载图片
            seting.setLoadsImagesAutomatically(false);
        }
        // Both clients are set before getUrl starts any load, so the progress bar and the link
        // handling also apply to the first preview page.
        topWebView.setWebViewClient(new MyWebViewClient());
        topWebView.setWebChromeClient(new MyWebChromeClient());

        getUrl(mkid,mktype);

    }

    /**
     * Opens the preview without name or image, so the share title, description and icon depend on
     * what getString returns for absent keys.
     */
    public static void start(Context context, String mkid, int mktype) {
        Intent intent = new Intent(context, BianJiActivity.class);
        intent.putExtra("mkid", mkid);
        intent.putExtra("mktype", mktype);
        context.startActivity(intent);
    }
    public static void start(Context context, String mkid, int mktype, String name,String image) {
        Intent intent = new Intent(context, BianJiActivity.class);
        intent.putExtra("mkid", mkid);
        intent.putExtra("mktype", mktype);
        intent.putExtra("name", name);
        intent.putExtra("image", image);
        context.startActivity(intent);
    }

    /**
     * 预览链接
     */
    private void getUrl(String id, int mktype) {
        // Sends a form post with a fixed MCA value, the session token from MainApplication, and a
        // pdata field that carries mktype and mkid as a JSON string.
        Map<String, String> maps = new HashMap<>();
        maps.put("Android", "Y");
        maps.put("_token", MainApplication.getTOKEN(_context));
        maps.put("MCA", "activity_getActivityPreviewPage");

        JSONObject pdata = new JSONObject();
        try {
            pdata.put("mktype", mktype);
            pdata.put("mkid", id);
            maps.put("pdata", pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(maps)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(hmTagsBean -> {
                    String code = GsonUtil.getJsonFromKey(hmTagsBean, "code");
                    String msg = GsonUtil.getJsonFromKey(hmTagsBean, "msg");

                    // Code "200" loads tdata as the page address, "199" is ignored silently, and
                    // any other code shows the server's msg as a toast; network errors are only
                    // printed.
                    switch (code) {
                        case "200":
                            String tdata = GsonUtil.getJsonFromKey(hmTagsBean, "tdata");

                            url = tdata;
                            topWebView.loadUrl(tdata);

                            break;
                        case "199":

                            break;
                        default:
                            toast(msg);
                            break;

                    }
                }, Throwable::printStackTrace);
    }

    /**
     * One handler serves both toolbar views and tells them apart by id: back closes the screen,
     * and the menu opens the share popup.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_general_back) {
            finish();
        } else if (view.getId() == R.id.toolbar_general_menu) {
            showShare();

        }
    }

    /**
     * 分享
     */
    private void showShare() {
        // Title and description are both the activity name. For example, with venue id v1, mkid 42
        // and code c1, the link is YogaUrl.IP plus the fixed path, ending in
        // "&ven_id=v1&mkid=42&mktype=5&code=c1".
        String url = YogaUrl.IP+"index.php?s=/wxacomm/Haibao/linkMkInfo&ven_id="+MainApplication.getven_id(_context)
                +"&mkid="+ mkid +"&mktype=5&code="+MainApplication.getYCode(_context);
        String title = name;
        String desc = name;
        String icon = image;
        initPopup(desc,title,icon,url);
    }

    /**
     * Each tap builds a new ShareTypeManager for the chosen platform name and shares the same
     * description, title, icon and link captured here; XPopup displays the popup.
     */
    private void initPopup(String desc, String title, String icon, String url) {
        ShareBottomPopup bottomPopup = new ShareBottomPopup(this);

        bottomPopup.setOnBottomShareListener(new ShareBottomPopup.onBottomShareListener() {
            @Override
            public void onShareWeChat() {
                new ShareTypeManager(BianJiActivity.this, Wechat.NAME).shareWebPage(desc,title,icon,url);
            }


            @Override
            public void onShareWeChatMoments() {
                new ShareTypeManager(BianJiActivity.this, WechatMoments.NAME).shareWebPage(desc,title,icon,url);

            }

        });

        new XPopup.Builder(this).asCustom(bottomPopup).show();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bian_ji;
    }
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }
    @Override
    protected void onResume() {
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

    private class MyWebViewClient extends WebViewClient {

        /**
         * The bar appears when a page starts and is hidden when it finishes; MyWebChromeClient
         * sets its 0 to 100 progress in between.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

        /**
         * Load errors are ignored, so a failed page produces no message.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
        }

        /**
         * Cancelling means a page whose certificate check fails is not loaded at all.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // 证书无效时不继续加载
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String uri = Uri.parse(url).getScheme();
            if (uri != null) {
                uri = uri.toLowerCase();
            }
            if ("http".equalsIgnoreCase(uri) || "https".equalsIgnoreCase(uri)) {
                topWebView.loadUrl(url);
            }
            return true;
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
        }


    }



}
