/*
 * Shows a web preview of one marketing activity. The caller passes an activity id, initView
 * configures the WebView and asks the server for the preview address, and a 200 reply loads that
 * address. Two inner clients drive a progress bar from load events and keep every http or https
 * navigation inside the same WebView. The matching binding class fills the view fields and sends
 * back arrow taps to onViewClicked.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.personaltrainer;

import android.annotation.SuppressLint;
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
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/*
营销活动 百万私教 预览活动
 */
public class MillionPersonalTrainerPreviewActivity extends BaseActivity {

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
    @BindView(R.id.preview_web_view)
    WebView previewWebView;

    //activity
    private String mkId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("预览活动");
        //intent
        mkId = getIntent().getStringExtra("mkId");
        //设置WebView属性，能够执行Javascript脚本
        WebSettings settings = previewWebView.getSettings();
        // Lets scripts on the server-supplied preview page run.
        settings.setJavaScriptEnabled(true);
        // setMixedContentMode exists only from API 21. Here it keeps http resources out of
        // https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // From API 19 on, images load along with the page; on older versions they are not fetched
        // automatically.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        // Both clients are set before the first loadUrl, so progress and navigation handling
        // already apply to the preview page.
        previewWebView.setWebViewClient(new MyWebViewClient());
        previewWebView.setWebChromeClient(new MyWebChromeClient());
        //网络请求
        getPreviewLink();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_million_personal_trainer_preview;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Posts the activity id under the action name in MCA. On a 200 reply the tdata string is taken
     * as the page address and loaded into the WebView.
     */
    private void getPreviewLink() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_getPreviewUrl");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mkid", mkId);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    switch (GsonUtil.getJsonFromKey(s, "code")) {
                        case "200":
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            //url
                            previewWebView.loadUrl(tdata);
                            break;
                        // A 199 reply leaves the WebView blank; request failures are only printed.
                        case "199":
                            //异常
                            break;
                    }
                }, Throwable::printStackTrace);
    }


    /**
     * Starts the preview with the activity id under the extra key that initView reads.
     */
    public static void startMillionPersonalTrainerPreviewIntent(Context context, String mkId) {
        Intent intent = new Intent(context, MillionPersonalTrainerPreviewActivity.class);
        intent.putExtra("mkId", mkId);
        context.startActivity(intent);
    }


    /**
     * Moves the progress bar as the page loads, using the 0 to 100 value the WebView reports.
     */
    private class MyWebChromeClient extends WebChromeClient {
        /**
         * The null check matters because the binding's unbind sets progressBar to null, after
         * which progress callbacks skip the bar.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 网页加载进度发生变化
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
            }
        }

        /**
         * Page titles are ignored, so the toolbar keeps its fixed text.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            //页面标题
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // 页面开始加载
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Always returns true, so the WebView never follows a link by itself. An http or https
         * link is loaded into this same view by the code below. Any other scheme, for example a
         * tel: link, is dropped, and so is a URL with no scheme, whose null protocol matches
         * neither case.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 页面在当前WebView中打开
            String protocol = Uri.parse(url).getScheme();
            if (protocol != null) {
                protocol = protocol.toLowerCase();
            }
            if ("http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol)) {
                //加载的url是http/https协议地址
                previewWebView.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //页面加载完毕
            if (progressBar != null) {
                // Hidden once loading ends; onPageStarted shows it again on the next load.
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            //页面加载发生错误
        }

        /**
         * Cancelling stops the load, so a page with a certificate error is not shown.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //ssl证书校验异常
            handler.cancel();
        }
    }
}
