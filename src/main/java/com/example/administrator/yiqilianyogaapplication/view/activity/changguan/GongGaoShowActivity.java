/*
 * Shows one announcement passed in by intent and lets the user edit, publish, take it offline or
 * delete it. initView fills the title, content, time and author from the serialized bean, and the
 * bean's status decides which management actions and rows appear. The menu button opens a popup
 * whose choices either open AddGongGaoActivity with the current text or call push with a flag.
 * push posts the text and id to the server and closes the screen on code 200. The activity
 * registers with the event bus in initView and unregisters in onDestroy, so edits sent back as
 * sticky events refill the text views.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.GongGaoBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventCode;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.widget.CustomMemberRightPupop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class GongGaoShowActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.et_content)
    TextView etContent;
    @BindView(R.id.tv_pushtime)
    TextView tvPushtime;
    @BindView(R.id.tv_pusher)
    TextView tvPusher;
    @BindView(R.id.pushtime_layout)
    RelativeLayout pushtimeLayout;
    @BindView(R.id.pusher_layout)
    RelativeLayout pusherLayout;
    /**
     * Id of the shown announcement, copied from the bean and passed on to the edit screen.
     */
    private String id;
    /**
     * Announcement received through the "Bean" extra; its status decides which menu actions and
     * detail rows are shown.
     */
    GongGaoBean.TdataBean tdataBean;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gong_gao_show;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralTitle.setText("公告详情");
        // Registration lets onEvent receive sticky announcement updates; it is undone in
        // onDestroy.
        EventBusUtils.register(this);

        // The text views are disabled so the title and content are display-only here; editing
        // happens in AddGongGaoActivity.
        tvTittle.setEnabled(false);
        etContent.setEnabled(false);

        Intent intent = getIntent();
        tdataBean = (GongGaoBean.TdataBean) intent.getSerializableExtra("Bean");
        if (tdataBean != null) {
            tvTittle.setText(tdataBean.getTitle());
            etContent.setText(tdataBean.getContent());
            tvPushtime.setText(tdataBean.getCreate_time());
            tvPusher.setText(tdataBean.getAuthor());
            id = tdataBean.getId();

        }

        toolbarGeneralMenu.setText("管理");

        // Status "2" is the state whose menu offers publishing instead of taking offline; for it
        // the push time and author rows are hidden.
        if ("2".equals(tdataBean.getStatus())) {
            pushtimeLayout.setVisibility(View.GONE);
            pusherLayout.setVisibility(View.GONE);
        } else {
            pushtimeLayout.setVisibility(View.VISIBLE);
            pusherLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.toolbar_general_back,R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                management();
                break;
        }
    }

    /**
     * Sends the current title and content, with the announcement id and an action flag, to the
     * article_pubNotice endpoint. Flag 1 publishes, 2 takes offline and -1 deletes, as chosen in
     * management and isDelete. The success toast follows the same mapping, with any flag other
     * than 1 or 2 treated as delete. On code 200 the activity finishes; any other code shows the
     * server's message, and a network failure shows a generic failure toast.
     */
    private void push(int flag){
        Map<String,String> map=new HashMap<>();
        map.put("Android","Y");
        map.put("_token",MainApplication.getTOKEN(_context));
        map.put("MCA","article_pubNotice");
        // The request payload travels as a JSON string in the pdata form field.
        JSONObject object=new JSONObject();
        try {
            object.put("content",etContent.getText().toString());
            object.put("title",tvTittle.getText().toString());
            object.put("id",tdataBean.getId());
            object.put("flag",flag);

            map.put("pdata",object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "mag");
                    switch (code){
                        case "200":
                            if (flag==1) {
                                toast("发布成功");
                            } else if (flag == 2) {
                                toast("已下线");
                            } else {
                                toast("删除成功");
                            }
                            finish();
                            break;
                        default:
                            ToastUtil.showLong(GongGaoShowActivity.this,msg);
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showLong(GongGaoShowActivity.this, "请求失败");
                });

    }
    //删除公告
    public void isDelete(){
        // Asks for confirmation before deleting; only the confirm button sends push(-1).
        new XPopup.Builder(this)
                .asConfirm("提示","确定要删除吗", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        push(-1);
                    }
                })
                .show();
    }

    /**
     * Sticky, so an update posted while this activity was not on screen is still delivered when it
     * is registered. The data is expected as {title, content, flag}, with the title at index 0.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage event){
        switch (event.getCode()) {
            case EventCode.EVENT_ANNOUNCEMENT:
                String[] split = (String[]) event.getData();
                tvTittle.setText(split[0]);
                etContent.setText(split[1]);
                // Removing the sticky event after applying it stops it being delivered again to a
                // later registration, such as the next time this screen opens.
                EventBus.getDefault().removeStickyEvent(event);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }


    /**
     * Builds the three-entry menu anchored at the toolbar menu button. Position 0 opens the editor
     * with the current text, status and id. Position 1 publishes when the status is "2" and takes
     * the announcement offline otherwise. Position 2 asks to delete. The order of entries in data
     * must match these positions.
     */
    private void management(){

        String [] data = null;
        if ("2".equals(tdataBean.getStatus())) {
            data = new String[]{"编辑","发布","删除"};
        } else {
            data= new String[]{"编辑","下线", "删除"};
        }
        CustomMemberRightPupop customMemberRightPupop = new CustomMemberRightPupop(this, data);
        customMemberRightPupop.setOnChooseListener(new CustomMemberRightPupop.OnChooseListener() {
            @Override
            public void onChoose(int position, String content) {
                if (position==0) {
                    Intent intent = new Intent(GongGaoShowActivity.this, AddGongGaoActivity.class);
                    intent.putExtra("title",tvTittle.getText().toString());
                    intent.putExtra("content",etContent.getText().toString());
                    intent.putExtra("flag",tdataBean.getStatus());
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if (position == 1) {
                    if ("2".equals(tdataBean.getStatus())) {
                        push(1);
                    } else {
                        push(2);
                    }
                } else if (position==2){
                    isDelete();
                }
            }
        });

        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                .offsetY(5)
                .offsetX(20)
                .atView(toolbarGeneralMenu)
                .asCustom(customMemberRightPupop)
                .show();
    }

}
