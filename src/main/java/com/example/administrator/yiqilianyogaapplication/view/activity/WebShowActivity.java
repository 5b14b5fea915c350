/*
 * Shows a web page in a WebView, taking the toolbar title from the "From" extra and the address
 * from the "URL" extra. JavaScript and script-opened windows are enabled, mixed content is refused
 * above Lollipop, and zoom controls are turned off only for the two agreement titles. The hardware
 * back key steps back through the WebView's history before closing the activity, while the toolbar
 * arrow closes it at once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;

public class WebShowActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web_show;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = WebShowActivity.this;
        String tit = getIntent().getStringExtra("From");
        WebSettings webSettings = webview.getSettings();
        //允许运行javaScript脚本
        webSettings.setJavaScriptEnabled(true);
        //禁止混合内容
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        //允许从网络获取数据
        webview.getSettings().setBlockNetworkImage(false);
        //设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Exact string match on the title extra; any other title, or none, gets zoom controls.
        if ("用户协议和隐私协议".equals(tit)||"隐私协议".equals(tit)){
            webSettings.setBuiltInZoomControls(false);
        }else {
            webSettings.setBuiltInZoomControls(true);
        }
        //设置水平滚动条不显示
        webview.setHorizontalScrollBarEnabled(false);
        //设置垂直滚动条浮在上面，且不占位置
        webview.setVerticalScrollbarOverlay(true);
        //滚动条显示在内边距外侧
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);

        // The settings above are all applied before loadUrl, so the first page already loads with
        // them.
        String url = getIntent().getStringExtra("URL");
        toolbarGeneralMenu.setVisibility(View.GONE);
        toolbarGeneralTitle.setText(tit);
        webview.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so the activity stays open while history remains; after
        // following two links, two presses go back and a third closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }
}
