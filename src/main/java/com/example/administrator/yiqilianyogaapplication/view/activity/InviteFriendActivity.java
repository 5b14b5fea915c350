/*
 * Shows the invite-a-friend screen. On creation it posts a form request for the invite article.
 * When the response arrives it stores the share title, image and link, loads the background image,
 * and either fills a four-column table of invited users or shows the empty layout. The share
 * button reuses the stored fields to open a bottom popup for WeChat friend or Moments sharing, and
 * the menu icon opens the rules screen. The stored fields stay null until a 200 response arrives,
 * so a share tapped earlier passes nulls.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.draw.TextDrawFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DensityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.InviteFriendBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.share.ShareTypeManager;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.widget.LineTableGridFormat;
import com.example.administrator.yiqilianyogaapplication.widget.ShareBottomPopup;
import com.hjq.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class InviteFriendActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    AppCompatImageView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.invite_friends_show_image)
    AppCompatImageView inviteFriendsShowImage;
    @BindView(R.id.invite_friends_table)
    SmartTable inviteFriendsTable;
    @BindView(R.id.invite_friends_btn)
    AppCompatTextView inviteFriendsBtn;
    @BindView(R.id.invite_friends_empty)
    LinearLayout inviteFriendsEmpty;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_invite_friend;
    }

    /**
     * Share data copied from the article response; these stay null until a response with code 200
     * has been handled.
     */
    private String imageUrl, title, inviteUrl;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // This is the only startup work, because the image, table and empty view are all set in
        // the request's callback.
        getArticleData();

    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Plain launch with no extras; the screen loads all of its own data.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InviteFriendActivity.class);
        context.startActivity(intent);
    }


    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.invite_friends_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                InviteFriendRulesActivity.start(this);
                break;
            case R.id.invite_friends_btn:
                //点击邀请好友
                initPopup(title, title, imageUrl, inviteUrl);
                break;
        }
    }

    /**
     * 邀请有礼--文章(url)
     */
    private void getArticleData() {
        // Form fields the shared endpoint expects: the MCA value selects the action, and the token
        // comes from the application's stored login.
        Map<String, Object> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "article_recommendCourteous");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The code is compared as a string, and only "200" is handled, so any other
                    // code leaves the screen as laid out.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            // Parses the whole body a second time, now into InviteFriendBean, to
                            // reach tdata.
                            InviteFriendBean myBean = GsonUtils.fromJson(
                                    s, InviteFriendBean.class);
                            inviteUrl = myBean.getTdata().getInvite_url();
                            title = myBean.getTdata().getTitle();
                            imageUrl = myBean.getTdata().getImage();
                            ImageLoader.with(this)
                                    .load(myBean.getTdata().getBgimage_url())
                                    .into(inviteFriendsShowImage);
                            // A null or empty list shows the empty layout instead of the table;
                            // one or more rows hides the empty layout and builds the table.
                            if (null != myBean.getTdata().getList() && myBean.getTdata().getList().size() > 0) {
                                inviteFriendsEmpty.setVisibility(View.GONE);
                                inviteFriendsTable.setVisibility(View.VISIBLE);
                                initTable(myBean.getTdata().getList());
                            } else {//显示缺省页
                                inviteFriendsEmpty.setVisibility(View.VISIBLE);
                                inviteFriendsTable.setVisibility(View.GONE);
                            }
                            break;
                    }
                }, throwable -> {
                });
    }

    /**
     * 邀请有礼--table
     * 获取到数据后，再来初始化表格
     */
    private void initTable(List<InviteFriendBean.TdataBean.ListBean> tings) {
        // Each Column pairs a header with the name of the ListBean field it reads, so the first
        // column shows each row's realname under 用户名.
        Column<String> columnName = new Column<>("用户名", "realname");
        Column<String> columnTel = new Column<>("手机号", "phone");
        Column<String> columnTime = new Column<>("注册时间", "create_time");
        Column<String> columnStatus = new Column<>("状态", "flag");
        if (tings.size() <= 0) {
            inviteFriendsTable.getConfig().setMinTableWidth(ScreenUtils.getAppScreenWidth());
        }
        // Colours only the status column: text equal to 已购买 is drawn in color_2AB020, and any
        // other value, null included, in color_979797, before the normal text drawing runs.
        columnStatus.setDrawFormat(new TextDrawFormat<String>() {
            @Override
            protected void drawText(Canvas canvas, String value, Rect rect, Paint paint) {
                if ("已购买".equals(value)) {
                    paint.setColor(ContextCompat.getColor(InviteFriendActivity.this,
                            R.color.color_2AB020));
                } else {
                    paint.setColor(ContextCompat.getColor(InviteFriendActivity.this,
                            R.color.color_979797));
                }
                super.drawText(canvas, value, rect, paint);
            }
        });
        // The empty title string never shows, because setShowTableTitle(false) is applied below.
        TableData<InviteFriendBean.TdataBean.ListBean> tableData =
                new TableData<>("", tings, columnName, columnTel, columnTime, columnStatus);

        // Paddings are converted from dp to pixels. On a density-3 screen the 10dp header padding
        // becomes 30px and the 17.5dp cell padding, 52.5, rounds to about 53px.
        inviteFriendsTable.getConfig().setColumnTitleVerticalPadding(ConvertUtils.dp2px(10f));

        inviteFriendsTable.getConfig().setColumnTitleHorizontalPadding(ConvertUtils.dp2px(10f));

        inviteFriendsTable.getConfig().setHorizontalPadding(ConvertUtils.dp2px(17.5f));

        inviteFriendsTable.getConfig().setVerticalPadding(ConvertUtils.dp2px(10f));

        // Header text is 12sp converted to pixels, in grey on a white background; body text is
        // size 12 in #333333.
        inviteFriendsTable.getConfig().setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(this, 12f),
                ContextCompat.getColor(this, R.color.color_979797)));

        inviteFriendsTable.getConfig().setColumnTitleBackground(new BaseBackgroundFormat(ContextCompat
                .getColor(this, R.color.white)));

        inviteFriendsTable.getConfig().setContentStyle(new FontStyle(this, 12,
                Color.parseColor("#333333")));

        // Grid lines come from the app's LineTableGridFormat. The sequence strips on both axes and
        // the table title are turned off, so only the column headers and rows are drawn.
        inviteFriendsTable.getConfig().setTableGridFormat(new LineTableGridFormat(this));

        inviteFriendsTable.getConfig().setShowXSequence(false);

        inviteFriendsTable.getConfig().setShowYSequence(false);

        inviteFriendsTable.getConfig().setShowTableTitle(false);

        // Set last, so the table is drawn with all of the config applied above.
        inviteFriendsTable.setTableData(tableData);

    }

    /**
     * 初始化弹框
     */
    private void initPopup(final String desc, final String title, final String imageUrl, final String shareUrl) {
        // A new popup is built on every tap. Both callbacks pass the same four values and differ
        // only in the ShareSDK platform name given to ShareTypeManager.
        ShareBottomPopup shareBottomPopup = new ShareBottomPopup(this);
        shareBottomPopup.setOnBottomShareListener(new ShareBottomPopup.onBottomShareListener() {
            @Override
            public void onShareWeChat() {
                new ShareTypeManager(InviteFriendActivity.this, Wechat.NAME)
                        .shareWebPage(desc, title, imageUrl, shareUrl);
            }

            @Override
            public void onShareWeChatMoments() {
                new ShareTypeManager(InviteFriendActivity.this, WechatMoments.NAME)
                        .shareWebPage(desc, title, imageUrl, shareUrl);
            }
        });
        // XPopup shows the custom popup over this activity.
        new XPopup.Builder(this)
                .asCustom(shareBottomPopup)
                .show();
    }


}
