/*
 * Lets the user write an announcement title and body and submit it, as a new item or, when an id
 * arrives in the intent, as an edit. initView reads title, content, id and flag from the intent.
 * Pressing save validates both texts, then either submits at once when flag is "1" or swaps the
 * form for a panel whose two buttons submit with flag "1" or "2". keepSave posts a form request
 * carrying a JSON pdata, and on code "200" confirms, posts a sticky event for edits, and then
 * opens the announcement list or closes the screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventCode;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.hjq.toast.ToastUtils;
import com.hjq.xtoast.XToast;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class AddGongGaoActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.add_announcement_tittle)
    AutoRightEditText addAnnouncementTittle;
    @BindView(R.id.add_announcement_content)
    AutoRightEditText addAnnouncementContent;
    @BindView(R.id.add_announcement_save)
    Button addAnnouncementSave;
    @BindView(R.id.add_announcement)
    LinearLayout addAnnouncement;
    @BindView(R.id.add_announcement_immediately_release)
    TextView addAnnouncementImmediatelyRelease;
    @BindView(R.id.add_announcement_no_release)
    TextView addAnnouncementNoRelease;
    @BindView(R.id.add_announcement_release)
    LinearLayout addAnnouncementRelease;
    /**
     * Prefill values and the edited item's id, all from the intent; id stays null for a new
     * announcement, and keepSave uses that null to choose add over edit.
     */
    private String title;
    private String content;
    private String id;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_gong_gao;
    }


    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Publish state from the intent; any value other than "1", including null, makes save show the
     * release panel instead of submitting.
     */
    private String flag = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("新增公告");
        toolbarGeneralMenu.setVisibility(View.GONE);
        // Must run before coustomToast, which reuses the toast view installed here.
        ToastUtils.setView(R.layout.toast_custom_view);
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        id = getIntent().getStringExtra("id");
        flag = getIntent().getStringExtra("flag");
        // Prefills only when both extras are present; if just one arrives, both inputs stay empty.
        if (title != null && content != null) {
            addAnnouncementTittle.setText(title);
            addAnnouncementContent.setText(content);
        }
    }

    /**
     * The parameter shadows the field, so the request body, the event and the success branch all
     * use the value passed in; for example keepSave("2") sends flag 2 and closes the screen on
     * success.
     */
    private void keepSave(String flag) {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        // MCA names the server action; the announcement fields travel as one JSON string under
        // pdata, next to the token.
        map.put("MCA", "article_pubNotice");
        JSONObject pData = new JSONObject();
        try {
            pData.put("content", addAnnouncementContent.getText().toString());
            pData.put("title", addAnnouncementTittle.getText().toString());
            pData.put("flag", flag);
            // id is sent only for edits, and its presence is also what makes the success branch
            // below report an edit.
            if (id != null) {
                pData.put("id", id);
            }
            map.put("pdata", pData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    GsonUtil.getJsonFromKey(s, "tdata");
                    // Only codes "100", "200" and "2" get a reaction; any other code leaves the
                    // screen unchanged with no message.
                    switch (code) {
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            break;
                        case "200":
                            if (id != null) {
                                ToastUtil.showLong(this, "编辑成功");
                                // Event 1036 carries {title, content, flag}, e.g. {"Hi", "Body", "2"},
                                // so commas in the texts stay theirs. Because it is sticky, a
                                // screen registered later still receives the edited values.
                                EventMessage<String[]> eventMessage = new EventMessage<>(EventCode.EVENT_ANNOUNCEMENT, new String[]{
                                        addAnnouncementTittle.getText().toString(), addAnnouncementContent.getText().toString(), flag});
                                EventBusUtils.postSticky(eventMessage);
                            } else {
                                ToastUtil.showLong(this, "添加成功");
                            }
                            // Flag "1" opens the announcement list without closing this screen;
                            // any other value just closes it.
                            if ("1".equals(flag)) {
                                Intent intent = new Intent(this, GongGaoActivity.class);
                                startActivity(intent);
                            } else {
                                finish();
                            }
                            break;
                        case "2":
                            ToastUtil.showLong(_context, "该场馆正在审核中...");
                            break;
                    }
                }, throwable -> ToastUtil.showLong(_context, "网络异常，请稍后重试"));
    }

    /**
     * One handler serves all four clickable views, dispatching on the clicked view's id.
     */
    @OnClick({R.id.toolbar_general_back, R.id.add_announcement_immediately_release, R.id.add_announcement_no_release, R.id.add_announcement_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.add_announcement_save:
                // These locals shadow the intent-provided fields and hold what is currently typed.
                String title = addAnnouncementTittle.getText().toString();
                String content = addAnnouncementContent.getText().toString();
                // Title is checked before body, so with both empty only the title prompt appears.
                if (StringUtil.isEmpty(title)) {
                    coustomToast("请填写标题");
                    return;
                } else if (StringUtil.isEmpty(content)) {
                    coustomToast("请填写公告详情");
                    return;
                } else {
                    //flag 1直接发布 2未发布
                    if (StringUtil.isEmpty(flag) || null == flag) {
                        addAnnouncement.setVisibility(View.GONE);
                        addAnnouncementRelease.setVisibility(View.VISIBLE);
                    } else {
                        if ("1".equals(flag)) {
                            keepSave(flag);
                        } else {
                            addAnnouncement.setVisibility(View.GONE);
                            addAnnouncementRelease.setVisibility(View.VISIBLE);
                        }
                    }
                }

                break;
            case R.id.add_announcement_immediately_release:
                keepSave("1");
                break;
            case R.id.add_announcement_no_release:
                keepSave("2");
                break;
        }
    }

    /**
     * Shows the text inside the custom layout that initView installed, writing into its
     * android.R.id.message view, for 1000 ms.
     */
    private void coustomToast(String text) {
        new XToast<>(this)
                .setDuration(1000)
                .setView(ToastUtils.getToast().getView())
                .setText(android.R.id.message, text)
                .show();
    }
}
