/*
 * Adds a follow-up visit record for a member. On start it reads the member id, source flag,
 * isDaiBan and user_id from the intent. It then loads the member's profile to show the avatar,
 * name, sex icon and phone, and keeps the returned id in userId. A toggle image shows or hides the
 * reminder-date row, and a date picker fills tvChoose. The toolbar's menu text submits: it
 * requires a note and, while the reminder is on, a picked date, then posts both and closes on
 * success.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.administrator.yiqilianyogaapplication.MainActivity;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PersonBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.hjq.image.ImageLoader;
import com.rxjava.rxlife.RxLife;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;
import rxhttp.wrapper.param.RxHttp;

public class HuiFangActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    ImageView tvSex;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_et)
    RelativeLayout rlEt;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    /**
     * Member id from the intent. When it is not empty it is the user_id sent with the record;
     * otherwise userId is sent.
     */
    String ID;
    /**
     * Source flag from the intent, rewritten in initView: "M" becomes urole "10", and any other
     * value, including null, becomes "1".
     */
    String From;
    /**
     * Whether the reminder is on. It starts true, and both the submit check and the request read
     * it, so a date is required until the user toggles it off.
     */
    boolean isShow=true;
    /**
     * 0, which is also the default when the extra is missing, loads the profile by ID and urole;
     * any other value loads it by user_id with type "1".
     */
    private int isDaiBan;
    /**
     * Starts as the intent's user_id and is replaced by the profile id after a successful load.
     */
    String userId;
    private String lockCheckToken;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_hui_fang;
    }

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        _context = HuiFangActivity.this;
        toolbarGeneralTitle.setText("添加回访");
        toolbarGeneralMenu.setText("完成");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        ID = getIntent().getStringExtra("ID");
        From = getIntent().getStringExtra("From");
        isDaiBan = getIntent().getIntExtra("isDaiBan", 0);
        userId=getIntent().getStringExtra("user_id");
        if ("M".equals(From)) {
            From = "10";
        } else {
            From = "1";
        }
        getPerson();
        rlEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etContent.setFocusable(true);
            }
        });
        ivShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the reminder row: from off it shows the row with the isfree image, from on
                // it hides it with isfree_no. The flag is inverted after the views change.
                if(!isShow){
                    ivShow.setImageResource(R.mipmap.isfree);
                    rlTime.setVisibility(View.VISIBLE);
                }else{
                    ivShow.setImageResource(R.mipmap.isfree_no);
                    rlTime.setVisibility(View.GONE);
                }
                isShow =!isShow;
            }
        });
        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTimePick();
            }
        });
    }

    /**
     * Loads the member profile. Code 200 reads the tdata object into PersonBean; 199 and every
     * other code are dropped without a message.
     */
    private void getPerson() {
        final Map<String, String> params1 = new HashMap<>();
        params1.put("Android", "Y");
        params1.put("_token", MainApplication.getTOKEN(_context));
        params1.put("MCA", "user_getUserInfo");
        JSONObject data = new JSONObject();
        try {
            if(isDaiBan==0){
                data.put("id", ID);
                data.put("urole", From);
            }else {
                data.put("user_id", userId);
                data.put("type", "1");
            }
            params1.put("pdata", data.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params1)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String json) throws Exception {
                        String JsonStatus = GsonUtil.getJsonFromKey(json, "code");
                        String msg = GsonUtil.getJsonFromKey(json, "msg");
                        switch (JsonStatus) {
                            case "200":
                                String tData = GsonUtil.getJsonFromKey(json, "tdata");
                                PersonBean bean = GsonUtil.getBeanFromJson(tData, PersonBean.class);
                                // Kept so addHuiFang still has an id when ID is empty.
                                userId=bean.getId();
                                // With an avatar url, the image is loaded with member_icon as the
                                // error fallback; without one, member_icon is set directly. Sex
                                // does not change the result in either case.
                                if (!StringUtil.isEmpty(bean.getHeadimg())) {
                                    if ("1".equals(bean.getSex())) {
                                        ImageLoader.with(HuiFangActivity.this).load(bean.getHeadimg()).error(getResources().getDrawable(R.mipmap.member_icon)).into(ivHead);
                                    } else {
                                        ImageLoader.with(HuiFangActivity.this).load(bean.getHeadimg()).error(getResources().getDrawable(R.mipmap.member_icon)).into(ivHead);
                                    }
                                } else {
                                    if ("1".equals(bean.getSex())) {
                                        ivHead.setImageResource(R.mipmap.member_icon);
                                    } else {
                                        ivHead.setImageResource(R.mipmap.member_icon);
                                    }
                                }
                                tvName.setText(bean.getRealname());
                                // Sex "1" shows the nan icon; any other value, including null,
                                // shows nv.
                                if ("1".equals(bean.getSex())) {
                                    tvSex.setImageResource(R.mipmap.nan);
                                } else {
                                    tvSex.setImageResource(R.mipmap.nv);
                                }
                                tvNum.setText(bean.getMoblie());
                                break;
                            case "199":

                                break;
                            default:

                                break;
                        }
                    }
                });
    }


    /**
     * Posts the visit log with the note and an optional reminder date. Code 200 toasts and closes
     * the screen.
     */
    private void addHuiFang() {
        final Map<String, String> params1 = new HashMap<>();
        params1.put("Android", "Y");
        params1.put("_token", MainApplication.getTOKEN(_context));
        params1.put("MCA", "user_addVisitLog");
        JSONObject data = new JSONObject();
        try {
            // ID wins when it is present. Otherwise the id from getPerson is sent, or the intent's
            // user_id if that load has not succeeded.
            if(StringUtil.isEmpty(ID)){
                data.put("user_id", userId);
            }else {
                data.put("user_id", ID);
            }
            data.put("note", etContent.getText());
            // When the reminder is off, visittime is sent as an empty string rather than left out.
            if(isShow){
                data.put("visittime", tvChoose.getText());
            }else {
                data.put("visittime","");
            }
            params1.put("pdata", data.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params1)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String json) throws Exception {
                        String JsonStatus = GsonUtil.getJsonFromKey(json, "code");
                        String msg = GsonUtil.getJsonFromKey(json, "msg");
                        switch (JsonStatus) {
                            case "200":
                                ToastUtil.showLong(_context,"添加完成");
                                finish();
                                break;
                            // Code 100 clears the stored token and starts MainActivity in a new
                            // task with the old task cleared, so Back cannot return here.
                            case "100":
                                ToastUtil.showLong(_context,"登录失败，请重新登录");
                                MainApplication.cleanTOKEN(_context);
                                startActivity(new Intent(_context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                break;
                            default:
                                // Every other code shows the server msg through toast.
                                toast(msg);
                                break;
                        }
                    }
                });
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                this.finish();
                break;
            case R.id.toolbar_general_menu:
                // Checks run in order: an empty note first, then, only while the reminder is on,
                // the placeholder text in tvChoose, which means no date was picked.
                if (StringUtil.isEmpty(etContent.getText().toString())) {
                    ToastUtil.showLong(_context,"回访内容不能为空，请输入");
                } else {
                    if(isShow){
                        if("请选择".equals(tvChoose.getText().toString())){
                            ToastUtil.showLong(_context,"请添写提醒时间");
                            return;
                        }
                    }
                    addHuiFang();
                }

                break;
        }
    }

    /**
     * Opens a date-only picker. The current time is its lower bound, so past days cannot be
     * chosen. The choice is written to tvChoose as yyyy-MM-dd.
     */
    private void getTimePick() {
        Calendar calendar = Calendar.getInstance();

        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

                String dateStr = simpleDateFormat.format(date);

                tvChoose.setText(dateStr);


            }

        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleBgColor(0xFFFFFFFF)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .isCenterLabel(false)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(calendar, null)
                .setBackgroundId(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false)
                .build();

        // Preselects today so the wheels open at the lower bound.
        pickerView.setDate(Calendar.getInstance());
        pickerView.show();
    }

    /**
     * Left empty, since this screen starts no activity for a result.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
    }

}
