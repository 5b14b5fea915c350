/*
 * Shows a web page inside the app: a caller starts it with a URL and a title, and the page loads
 * into a BrowserView with a progress bar and pull-to-refresh. start() packs both values into the
 * intent. initView() wires up the views and the refresh listener. initData() attaches the two
 * client callbacks before loading the URL. The view client shows and hides the progress bar around
 * each page load and ends the refresh animation. The chrome client feeds load progress into the
 * bar. The back key steps back through page history before it closes the screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member.bodyfat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.app.AppActivity;
import com.example.administrator.yiqilianyogaapplication.widget.BrowserView;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 *    desc   : 应用内置浏览器界面
 */
public class BrowserActivity extends AppActivity implements OnRefreshListener {

    /**
     * Extra keys shared by start() and the lookups in initView() and initData(), so both sides
     * must use these same constants.
     */
    private static final String INTENT_KEY_IN_URL = "url";
    private static final String INTENT_KEY_IN_TITLE = "title";

    /**
     * Returns without starting anything when the URL is null or empty, so the screen never opens
     * with nothing to load. A null title is still passed through.
     */
    public static void start(Context context, String url,String tital) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(INTENT_KEY_IN_URL, url);
        intent.putExtra(INTENT_KEY_IN_TITLE, tital);
        // An Android context that is not an Activity, such as the application context, has no task
        // to join, so the activity is launched into a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private BrowserView mBrowserView;
    private ProgressBar mProgressBar;
    private SmartRefreshLayout mRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    protected void initView() {
        mProgressBar = findViewById(R.id.pb_browser_progress);
        mRefreshLayout = findViewById(R.id.sl_browser_refresh);
        mBrowserView = findViewById(R.id.wv_browser_view);
        // The title shown is the one passed to start(), looked up with the same key it was stored
        // under.
        setTitle(getString(INTENT_KEY_IN_TITLE));
        mBrowserView.setLifecycleOwner(this);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // Both clients are set before loadUrl so the first page's start, progress and finish
        // callbacks already reach the progress bar and refresh layout.
        mBrowserView.setBrowserViewClient(new AppBrowserViewClient());
        mBrowserView.setBrowserChromeClient(new AppBrowserChromeClient(mBrowserView));
        mBrowserView.loadUrl(getString(INTENT_KEY_IN_URL));
    }

    /**
     * {@link OnRefreshListener}
     */

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the current page. The refresh spinner keeps running until onPageFinished calls
        // finishRefresh.
        mBrowserView.reload();
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        // The title bar's left button closes the screen at once, even when there is page history
        // to go back through.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while there is history. Only when history is empty does
        // the key fall through and close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mBrowserView.canGoBack()) {
            mBrowserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class AppBrowserViewClient extends BrowserView.BrowserViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shown again at the start of every page load, including reloads and back navigation.
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the bar and ends any pull-to-refresh that triggered this load. Calling
            // finishRefresh when no refresh is running still runs here.
            mProgressBar.setVisibility(View.GONE);
            mRefreshLayout.finishRefresh();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        }
    }

    private class AppBrowserChromeClient extends BrowserView.BrowserChromeClient {

        private AppBrowserChromeClient(BrowserView view) {
            super(view);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100, the same scale a ProgressBar uses by default.
            mProgressBar.setProgress(newProgress);
        }

        /**
         * Left empty, so the title bar keeps the title from the intent instead of the page's own
         * title.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
        }
    }
}
