/*
 * Shows a statistics page inside a WebView whose address is first fetched from the server.
 * initView sets up the WebView and its two clients, then calls getURl. getURl posts the token and
 * a page code, and on code "200" builds the full page address from the reply and loads it. The
 * WebViewClient toggles the progress bar and keeps http/https navigation inside this WebView. The
 * lifecycle callbacks pass the WebView to WebViewLifecycleUtils.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical;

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

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.WebViewLifecycleUtils;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class YingYeActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    /**
     * Set only when the server answers with code "200"; it stays null otherwise.
     */
    String url;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // getURl reads the token, user id and venue id through _context, so it must be set before
        // that call.
        _context = this;
        toolbarGeneralTitle.setText("营业统计");
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setSavePassword(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Android 5.0开始，默认不支持Mixed Content(将http和https混合在一起)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // On KITKAT and newer, images load with the page; on older versions they are not loaded
        // automatically.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        // Both clients are installed before getURl runs, so the first load already reports
        // progress and follows the navigation rules below.
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        getURl();

    }



    private void getURl() {
        HashMap<String, String> map = new HashMap<>();
        // Besides the token, the form sends fixed values: the MCA action name, and pdata as a JSON
        // string holding the page code, i.e. {"urlcode":"YYTJ"}.
        map.put("Android","Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "admin_getH5url");
        JSONObject urlcode = new JSONObject();
        // If building the JSON fails, pdata is simply left out of the form.
        try {
            urlcode.put("urlcode","YYTJ");
            map.put("pdata",urlcode.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(
                        (s) -> {
                            // tdata is a nested JSON string, so scode and the page url are read
                            // from it in a second pass.
                            String code = GsonUtil.getJsonFromKey(s, "code");
                            String msg = GsonUtil.getJsonFromKey(s, "msg");
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            String scode = GsonUtil.getJsonFromKey(tdata, "scode");
                            String url = GsonUtil.getJsonFromKey(tdata, "url");
                            switch (code) {
                                case "200":
                                    // The local url is the fetched one, and this.url holds the
                                    // full address. scode and url are URL-encoded, and the admin
                                    // and venue ids are appended as-is, e.g.
                                    // "...appmode&scode=S&url=U&admin_id=A&ven_id=V".
                                    this.url = YogaUrl.IP + "index.php?s=venue/Apisecmode/appmode" + "&scode=" + Uri.encode(scode) + "&url=" + Uri.encode(url)+"&admin_id="+ MainApplication.getUiD(_context)+"&ven_id="+ MainApplication.getven_id(_context);
                                    webView.loadUrl(this.url);
                                    break;
                                // Code "199" and any other code leave the WebView blank without a
                                // message.
                                case "199":
                                    break;
                            }

                        },
                        (throwable) -> {
                            // A failed request leaves the WebView blank.
                        }
                );

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ying_ye;
    }

    /**
     * The page title is ignored, so the toolbar keeps the fixed title set in initView.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100 and fills the bar directly.
            progressBar.setProgress(newProgress);
        }

    }

    /**
     * The bar is shown when each page starts and hidden when it finishes.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (scheme != null) {
                scheme = scheme.toLowerCase();
            }
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                webView.loadUrl(url);
            }
            return true;

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops any page whose certificate check fails from loading.
            handler.cancel();
        }
    }

    /**
     * The back button closes the activity.
     */
    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }
    /**
     * 恢复webview
     */
    @Override
    protected void onResume() {
        WebViewLifecycleUtils.onResume(webView);
        super.onResume();
    }

    /**
     * 暂停webview
     */
    @Override
    protected void onPause() {
        WebViewLifecycleUtils.onPause(webView);
        super.onPause();
    }

    /**
     * 销毁webview
     */
    @Override
    protected void onDestroy() {
        WebViewLifecycleUtils.onDestroy(webView);
        super.onDestroy();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }
}
