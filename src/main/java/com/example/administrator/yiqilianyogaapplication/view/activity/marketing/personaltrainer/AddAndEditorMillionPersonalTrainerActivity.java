/*
 * Shows a form for adding or editing one "百万私教" activity and posts it to the server through
 * `YogaUrl.URL`. In edit mode, a flag and a parcelable bean from the launching intent fill the
 * form. Some of the data is held in fields and never shown: commodity id, price, image URIs and
 * voucher values. These come from the commodity and voucher chooser screens via
 * `doActivityResult`, or from the bean, and are read only when the save request is built. Saving
 * checks the placeholder text "请选择" on goods, start and end. It then builds a JSON `pdata` string,
 * and on code "200" shows a toast and closes.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.personaltrainer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MillionPersonalTrainerBean;
import com.example.administrator.yiqilianyogaapplication.bean.MillionPersonalTrainerCommodityBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.hjq.image.ImageLoader;
import com.rxjava.rxlife.RxLife;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * @description 功能描述:  新增 和 编辑百万私教活动
 */
public class AddAndEditorMillionPersonalTrainerActivity extends BaseActivity {

    /**
     * Request codes handed to the two chooser screens; `doActivityResult` compares against them to
     * tell which screen returned, so the two values only need to differ.
     */
    private static final int CHOOSE_COMMODITY_REQUEST_CODE = 0x1011;
    private static final int CHOOSE_VOUCHERS_REQUEST_CODE = 0x1012;
    @BindView(R.id.add_personal_trainer_goods)
    TextView addPersonalTrainerGoods;
    @BindView(R.id.add_personal_trainer_goods_pic)
    ImageView addPersonalTrainerGoodsPic;
    @BindView(R.id.add_personal_trainer_goods_layout)
    LinearLayout addPersonalTrainerGoodsLayout;
    @BindView(R.id.add_personal_trainer_price)
    TextView addPersonalTrainerPrice;
    @BindView(R.id.add_personal_trainer_inventory)
    TextView addPersonalTrainerInventory;
    @BindView(R.id.add_personal_trainer_start_time)
    TextView addPersonalTrainerStartTime;
    @BindView(R.id.add_personal_trainer_end_time)
    TextView addPersonalTrainerEndTime;
    @BindView(R.id.add_personal_trainer_buy_member)
    CheckBox addPersonalTrainerBuyMember;
    @BindView(R.id.add_personal_trainer_buy_visitors)
    CheckBox addPersonalTrainerBuyVisitors;
    @BindView(R.id.add_personal_trainer_content)
    AutoRightEditText addPersonalTrainerContent;
    @BindView(R.id.add_personal_trainer_details_image)
    TextView addPersonalTrainerDetailsImage;
    @BindView(R.id.add_personal_trainer_vouchers)
    TextView addPersonalTrainerVouchers;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.add_personal_trainer_start_time_layout)
    LinearLayout addPersonalTrainerStartTimeLayout;
    @BindView(R.id.add_personal_trainer_goods_pic_hint)
    TextView addPersonalTrainerGoodsPicHint;

    private boolean isEditorPersonalTrainer;     //是否编辑百万私教
    /**
     * The id, price and image URIs below are filled either from the chosen commodity in
     * `doActivityResult` or from the bean in `initEditorData`, and they stay null until one of
     * those runs.
     */
    private String chooseCommodityId;            //选择商品的id
    private String chooseCommodityImageUri;      //选择商品的商品图
    private String chooseCommodityIamgePic1Uri;      //选择商品的商品图1
    private String chooseCommodityPrice;         //选择商品的价格
    private String personalTrainerActivityId;    //百万私教活动的id
    /**
     * The three voucher values are passed back to the voucher screen each time it opens, so it can
     * show the earlier choice, and are sent only when the voucher label has text.
     */
    private String vouchersAmount;               //代金券金额
    private String vouchersValidity;             //代金券有效期
    private String supportCardId;                //代金券支持会员卡

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_and_editor_million_personal_trainer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // `_context` is set here because the save request later reads the token through it.
        _context = this;
        // The default is false, so a launch without this extra opens in add mode, and the bean
        // extra is then never read.
        isEditorPersonalTrainer = getIntent().getBooleanExtra("isEditorPersonalTrainer", false);
        if(isEditorPersonalTrainer){
            toolbarGeneralTitle.setText("编辑百万私教");
            // `initEditorData` reads the bean's fields directly, so edit mode needs a non-null
            // bean; the static starter puts it in the intent next to the flag.
            initEditorData(getIntent().getParcelableExtra("personalTrainerBean"));
        }else {
            toolbarGeneralTitle.setText("新增百万私教");
        }
        // The menu text becomes the save button; clicks reach the `toolbar_general_menu` branch of
        // `onViewClicked`.
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // The commodity branch fills both visible text and hidden fields. The price label shows
        // `getMoney` while `chooseCommodityPrice` keeps `getPrice`, so the save request sends both
        // (`mprice` from the label, `price` from the field). The details label is set to a fixed
        // "已上传1张".
        if(requestCode == CHOOSE_COMMODITY_REQUEST_CODE){
            MillionPersonalTrainerCommodityBean.TdataBean chooseCommodityBean =
                (MillionPersonalTrainerCommodityBean.TdataBean) data.getParcelableExtra("chooseCommodityBean");
            chooseCommodityId = chooseCommodityBean.getId();
            chooseCommodityPrice = chooseCommodityBean.getPrice();
            addPersonalTrainerContent.setText(chooseCommodityBean.getDesc());
            addPersonalTrainerGoods.setText(chooseCommodityBean.getName());
            addPersonalTrainerPrice.setText(chooseCommodityBean.getMoney());
            addPersonalTrainerInventory.setText(chooseCommodityBean.getMnum());
            chooseCommodityImageUri = chooseCommodityBean.getPictop();
            chooseCommodityIamgePic1Uri = chooseCommodityBean.getPic1();
            ImageLoader.with(this).load(chooseCommodityBean.getPictop()).into(addPersonalTrainerGoodsPic);
            addPersonalTrainerDetailsImage.setText("已上传1张");
        }else if (requestCode == CHOOSE_VOUCHERS_REQUEST_CODE){
            // Storing these three values and setting the label text is what makes the save step
            // send `is_voucher` "1" with the voucher fields.
            supportCardId = data.getStringExtra("supportCardId");
            vouchersAmount = data.getStringExtra("vouchersAmount");
            vouchersValidity = data.getStringExtra("vouchersValidity");
            addPersonalTrainerVouchers.setText("已选择");
        }
    }

    @OnClick({R.id.add_personal_trainer_goods,R.id.add_personal_trainer_start_time,
        R.id.add_personal_trainer_end_time,R.id.add_personal_trainer_vouchers,
        R.id.toolbar_general_back,R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()){
            //选择商品
            case R.id.add_personal_trainer_goods:
                // The current commodity id is passed so the chooser can start from the previous
                // choice.
                ChooseCommodityActivity.startChooseCommodityIntent(this, chooseCommodityId, CHOOSE_COMMODITY_REQUEST_CODE);
                break;
            //选择活动开始时间
            case R.id.add_personal_trainer_start_time:
                KeyboardUtils.hideSoftInput(this);
                // The type argument picks the checks in `chooseTime`: 1 is the start time, 2 is
                // the end time.
                chooseTime(addPersonalTrainerStartTime, 1);
                break;
            //选择活动结束时间
            case R.id.add_personal_trainer_end_time:
                KeyboardUtils.hideSoftInput(this);
                chooseTime(addPersonalTrainerEndTime, 2);
                break;
            //选择代金券
            case R.id.add_personal_trainer_vouchers:
                // The current voucher values and the edit flag go to the voucher screen; its
                // result comes back under `CHOOSE_VOUCHERS_REQUEST_CODE`.
                MillionPersonalTrainerVouchersActivity.startMillionPersonalTrainerVouchersIntent(this, vouchersAmount,vouchersValidity,supportCardId,isEditorPersonalTrainer,CHOOSE_VOUCHERS_REQUEST_CODE);
                break;
            //返回
            case R.id.toolbar_general_back:
                finish();
                break;
            //保存
            case R.id.toolbar_general_menu:
                // Only goods, start and end are required here; price, inventory, content and the
                // buyer checkboxes are not checked before sending.
                if(isNotEmpty()){
                    addAndEditorMillionPersonalTrainer();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 新增 和 修改 百万私教活动
     */
    private void addAndEditorMillionPersonalTrainer() {
        // Add and edit use the same MCA action; only the presence of "id" inside `pdata` tells the
        // server which one is meant.
        Map<String, String> liveMap = new HashMap<>();
        liveMap.put("Android", "Y");
        liveMap.put("_token", MainApplication.getTOKEN(_context));
        liveMap.put("MCA", "activity_addBaiWanSiJiao");
        JSONObject pdataJson = new JSONObject();
        try {
            // In add mode no id is sent, because `personalTrainerActivityId` is set only by
            // `initEditorData`.
            if(isEditorPersonalTrainer){
                pdataJson.put("id",personalTrainerActivityId);
            }
            pdataJson.put("goods_id",chooseCommodityId);
            pdataJson.put("name", addPersonalTrainerGoods.getText().toString());
            pdataJson.put("mprice", addPersonalTrainerPrice.getText().toString());
            pdataJson.put("price", chooseCommodityPrice);
            pdataJson.put("pictop", chooseCommodityImageUri);
            pdataJson.put("pic1", chooseCommodityIamgePic1Uri);
            // Inventory is sent as the displayed text, whatever the commodity result or the bean
            // last put there.
            pdataJson.put("mnun", addPersonalTrainerInventory.getText().toString());
            pdataJson.put("notice", addPersonalTrainerContent.getText().toString());
            pdataJson.put("stime",addPersonalTrainerStartTime.getText().toString());
            pdataJson.put("etime",addPersonalTrainerEndTime.getText().toString());
            // Each checkbox adds its own key, so both checked sends `user10` and `user1`, and
            // neither checked sends no buyer key at all; `initEditorData` maps "11" back to both
            // checked.
            if(addPersonalTrainerBuyMember.isChecked()){
                pdataJson.put("user10",10);                   //购买人群：1，所有用户；10，会员
            }
            if(addPersonalTrainerBuyVisitors.isChecked()){
                pdataJson.put("user1",1);                   //购买人群：1，所有用户；10，会员
            }
            // This reads the visible text, not the hint. The text is set in edit mode when the
            // activity already has a voucher, and after returning from the voucher screen.
            if(StringUtil.isEmpty(addPersonalTrainerVouchers.getText().toString())){
                pdataJson.put("is_voucher","0");
            }else {
                // With org.json, putting a null value removes the key, so voucher values that were
                // never set are left out of `pdata`.
                pdataJson.put("days",vouchersValidity);
                pdataJson.put("face_value",vouchersAmount);
                pdataJson.put("cards",supportCardId);
                pdataJson.put("is_voucher","1");
            }
            // `pdata` is added only after every put succeeds; if a `JSONException` is thrown, the
            // form is still posted, just without `pdata`.
            liveMap.put("pdata", pdataJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RxLife `asOnMain` delivers the result on the main thread and ties the subscription to
        // this activity, so toasts and `finish` run on the UI thread.
        RxHttp.postForm(YogaUrl.URL)
            .addAll(liveMap)
            .asString()
            .as(RxLife.asOnMain(this))
            .subscribe(result -> {
                // The response code is compared as a string: "200" shows a mode-specific toast and
                // closes the screen, any other code shows the server's `msg`, and a request error
                // shows a fixed network message.
                String code = GsonUtil.getJsonFromKey(result, "code");
                String msg = GsonUtil.getJsonFromKey(result, "msg");
                switch (code) {
                    case "200":
                        if(isEditorPersonalTrainer){
                            toast("编辑成功");
                        }else {
                            toast("新增成功");
                        }
                        finish();
                        break;
                    default:
                        toast(msg);
                        break;
                }
            }, throwable -> toast("网络异常，请稍后重试"));
    }

    /**
     * 选择时间
     */
    private void chooseTime(TextView tv, int type) {
        // The picker opens at the current time unless the field already holds a value, which is
        // then parsed back from "yyyy-MM-dd HH:mm". The text is split at the space, then on "-"
        // and ":". The month is reduced by one because `Calendar` months start at 0, so month text
        // 3 becomes index 2.
        Calendar chooseTime = Calendar.getInstance();
        if (!"请选择".equals(tv.getText().toString()) && !StringUtil.isEmpty(tv.getText().toString())) {    //初始化数据 并传递位置
            String[] split = tv.getText().toString().split(" ");
            String[] split1 = split[0].toString().split("-");
            String[] split2 = split[1].toString().split(":");
            chooseTime.set(Integer.parseInt(split1[0]), Integer.parseInt(split1[1]) - 1, Integer.parseInt(split1[2]), Integer.parseInt(split2[0]), Integer.parseInt(split2[1]));
        }
        // The listener validates the picked time and writes it to the field only if every check
        // passes; a failed check shows a toast and leaves the old text.
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat oldSdfTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // This past-time check applies to start and end alike, so neither can be set
                // earlier than the moment of picking.
                if (date.getTime() < System.currentTimeMillis()) {
                    toast("结束时间不能小于当前时间");
                    return;
                } else if (type == 2) {
                    // Picking an end time requires a start time first, and the end may not be
                    // earlier than the start; equal times pass.
                    if (addPersonalTrainerStartTime.getText().toString().equals("请选择")) {
                        toast("请选择开始时间");
                        return;
                    }
                    long startTimes = DateUitl.formatMilliseconds(addPersonalTrainerStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
                    if (date.getTime() < startTimes) {
                        toast("结束时间不能小于开始时间");
                        return;
                    }
                }
                if (type == 1) {
                    // For the start time the check runs only once an end time exists, and it
                    // rejects a start later than that end, so both pickers keep start ≤ end.
                    if (!addPersonalTrainerEndTime.getText().toString().equals("请选择")) {
                        long endTimes = DateUitl.formatMilliseconds(addPersonalTrainerEndTime.getText().toString(), "yyyy-MM-dd HH:mm");
                        if (date.getTime() > endTimes) {
                            toast("开始时间不能晚于结束时间");
                            return;
                        }
                    }
                }
                // The written format is the same pattern parsed above and in the `DateUitl` calls,
                // so the field can be reopened and compared later.
                tv.setText(oldSdfTime.format(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
            .setLabel("年", "月", "日", "时", "分", "")
            .setSubmitText("确定").setCancelText("取消")
            .setTitleText("请选择").setSubCalSize(18)
            .setTitleSize(20).setTitleBgColor(0xffffffff)
            .setOutSideCancelable(true).isCyclic(false)
            .isCenterLabel(false).setContentTextSize(21)
            .setLineSpacingMultiplier(1.2f).setTextXOffset(0, 0, 0, 0, 0, 0)
            .setRangDate(null, null).setOutSideColor(0xffffff).setDecorView(null)
            .isDialog(false).build();
        // `setDate` positions the wheels at the parsed field value, or at now when the field is
        // empty or still the placeholder.
        timePickerView.setDate(chooseTime);
        timePickerView.show();
    }

    /**
     * 进行添加百万私教之前的必填项进行判断
     */
    private boolean isNotEmpty() {
        // The checks compare label text with the layout's placeholder "请选择", so a field counts as
        // filled once its text has been changed.
        if ("请选择".equals(addPersonalTrainerGoods.getText().toString())) {
            toast("请选择活动商品");
            return false;
        } else if ("请选择".equals(addPersonalTrainerStartTime.getText().toString())) {
            toast("请选择活动开始时间");
            return false;
        } else if ("请选择".equals(addPersonalTrainerEndTime.getText().toString())) {
            toast("请选择活动结束时间");
            return false;
        }
        return true;
    }

    /**
     * 初始化编辑数据
     */
    private void initEditorData(MillionPersonalTrainerBean.TdataBean personalTrainerBean){
        // The activity id is kept only for the save request, where it marks the request as an
        // edit.
        personalTrainerActivityId = personalTrainerBean.getId();
        chooseCommodityId = personalTrainerBean.getGoods_id();
        chooseCommodityPrice = personalTrainerBean.getPrice();
        addPersonalTrainerGoods.setText(personalTrainerBean.getName());
        // The goods label is disabled and greyed, so the commodity chooser cannot be opened in
        // edit mode and the commodity fields keep the bean's values.
        addPersonalTrainerGoods.setEnabled(false);
        addPersonalTrainerGoodsLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
        addPersonalTrainerPrice.setText(personalTrainerBean.getMprice());
        addPersonalTrainerInventory.setText(personalTrainerBean.getMnum());
        chooseCommodityImageUri = personalTrainerBean.getPictop();
        chooseCommodityIamgePic1Uri = personalTrainerBean.getPic1();
        addPersonalTrainerStartTime.setText(personalTrainerBean.getStime());
        addPersonalTrainerEndTime.setText(personalTrainerBean.getEtime());
        addPersonalTrainerDetailsImage.setText("已上传1张");
        // If the stored start time has already passed, the start field is disabled and greyed so
        // it cannot be picked again; the end field stays editable.
        if(DateUitl.formatMilliseconds(addPersonalTrainerStartTime.getText().toString(), "yyyy-MM-dd HH:mm") < System.currentTimeMillis()){
            addPersonalTrainerStartTime.setEnabled(false);
            addPersonalTrainerStartTimeLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
        }
        // "10" checks only members, "1" checks only visitors and "11" checks both; any other value
        // leaves both checkboxes as the layout set them.
        if("10".equals(personalTrainerBean.getUsrlimit())){
            addPersonalTrainerBuyMember.setChecked(true);
            addPersonalTrainerBuyVisitors.setChecked(false);
        }else if("1".equals(personalTrainerBean.getUsrlimit())){
            addPersonalTrainerBuyVisitors.setChecked(true);
            addPersonalTrainerBuyMember.setChecked(false);
        }else if("11".equals(personalTrainerBean.getUsrlimit())){
            addPersonalTrainerBuyVisitors.setChecked(true);
            addPersonalTrainerBuyMember.setChecked(true);
        }
        addPersonalTrainerContent.setText(personalTrainerBean.getNotice());
        // Only `is_voucher` "1" fills the label, which decides whether saving sends voucher data;
        // the three voucher values are copied whatever the flag.
        if("1".equals(personalTrainerBean.getIs_voucher())){
            addPersonalTrainerVouchers.setText("已选择");
        }
        vouchersAmount = personalTrainerBean.getFace_value();
        vouchersValidity = personalTrainerBean.getDays();
        supportCardId = personalTrainerBean.getCards();
        ImageLoader.with(this).load(personalTrainerBean.getPictop()).into(addPersonalTrainerGoodsPic);
    }

    /**
     * 开启当前Activity页面
     * @param context
     * @param isEditorPersonalTrainer           是否是编辑百万私教
     */
    public static void startAddAndEditorMillionPersonalTrainerIntent(Context context, MillionPersonalTrainerBean.TdataBean personalTrainerBean, boolean isEditorPersonalTrainer) {
        // The activity is started with `startActivity`, not for a result; callers in add mode can
        // pass a null bean with the flag set to false.
        Intent intent = new Intent(context, AddAndEditorMillionPersonalTrainerActivity.class);
        intent.putExtra("personalTrainerBean", personalTrainerBean);
        intent.putExtra("isEditorPersonalTrainer", isEditorPersonalTrainer);
        context.startActivity(intent);
    }
}
