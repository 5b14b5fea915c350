/*
 * Lets the user check and edit the fields of a seckill poster and then asks the server to render
 * it. initView reads the template code, poster type, flag, poster template bean and seckill
 * activity bean from the intent, then getCGInfo fetches the venue details. Only after a "200"
 * reply does initDate fill the form from the seckill bean, the venue data and MainApplication. The
 * welfare text is edited in a separate activity chosen by template code and comes back through
 * doActivityResult into contentArray. Save refuses to run until that array is non-empty, and a
 * "200" reply from generatePoster opens PostersPreviewActivity with the returned image link.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.seckill;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.example.administrator.yiqilianyogaapplication.MainActivity;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ChangGuanBean;
import com.example.administrator.yiqilianyogaapplication.bean.PosterBean;
import com.example.administrator.yiqilianyogaapplication.bean.SeckillBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDialog;
import com.rxjava.rxlife.RxLife;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class SeckillPosterEditorFourthActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.changguanmingcheng)
    TextView changguanmingcheng;
    @BindView(R.id.editor_poster_venue_name)
    EditText editorPosterVenueName;
    @BindView(R.id.poster_venue_name_layout)
    RelativeLayout posterVenueNameLayout;
    @BindView(R.id.houdongmingcheng)
    TextView houdongmingcheng;
    @BindView(R.id.editor_poster_name)
    EditText editorPosterName;
    @BindView(R.id.houdongrenshu)
    TextView houdongrenshu;
    @BindView(R.id.editor_poster_venues_people)
    EditText editorPosterVenuesPeople;
    @BindView(R.id.poster_venues_people_layout)
    RelativeLayout posterVenuesPeopleLayout;
    @BindView(R.id.editor_poster_original_price)
    TextView editorPosterOriginalPrice;
    @BindView(R.id.editor_poster_price)
    TextView editorPosterPrice;
    @BindView(R.id.editor_poster_start_time)
    TextView editorPosterStartTime;
    @BindView(R.id.start_time_layout)
    RelativeLayout startTimeLayout;
    @BindView(R.id.editor_poster_end_time)
    TextView editorPosterEndTime;
    @BindView(R.id.end_time_layout)
    RelativeLayout endTimeLayout;
    @BindView(R.id.lianxidianhua)
    TextView lianxidianhua;
    @BindView(R.id.editor_poster_phone)
    EditText editorPosterPhone;
    @BindView(R.id.changguandizhi)
    TextView changguandizhi;
    @BindView(R.id.editor_poster_venue_address)
    EditText editorPosterVenueAddress;
    @BindView(R.id.poster_content)
    TextView posterContent;

    /**
     * These come from intent extras in initView and do not change afterwards; mktype and flag are
     * passed on to the preview, and tempType both picks the welfare editor and is sent as
     * temptype.
     */
    private String mktype,flag,tempType;
    /**
     * Stays null until the venue request returns "200"; initDate builds the address from it.
     */
    private ChangGuanBean changGuanBean;                 //场馆信息
    /**
     * Supplies the initial form values in initDate; its id is kept in mkid for the poster request.
     */
    private SeckillBean.TdataBean seckillBean;      //秒杀活动的选择内容
    /**
     * Only its id is used, sent as mb_id when generating the poster.
     */
    private PosterBean.TdataBean posterBean;
    private String mkid;
    /**
     * One busy dialog shared by both requests; it is shown before each request and dismissed in
     * the reply and error paths.
     */
    private CustomDialog customDialog;
    /**
     * Null until the welfare editor returns. It is also passed back into that editor so editing
     * starts from the current entries, and each element becomes one entry of the content array
     * sent to the server.
     */
    private String[] contentArray;
    /**
     * Used both as the request code for startActivityForResult and as the value doActivityResult
     * checks.
     */
    private static int CONTENT_RESULT_CODE = 0x1001;
    private static int CONTENT_RESULT_CODE_02 = 0x1002;

    private String beforeText;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_seckill_poster_editor_fourth;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("编辑海报信息");
        toolbarGeneralMenu.setText("保存");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        // The keys are fixed by whichever screen opens this one: "type" becomes mktype,
        // "TdataBean" is the poster template, and "Bean" is the seckill activity.
        tempType = getIntent().getStringExtra("tempType");
        mktype = getIntent().getStringExtra("type");
        flag = getIntent().getStringExtra("flag");
        posterBean = getIntent().getParcelableExtra("TdataBean");
                                 //传递过来的bean
        seckillBean = getIntent().getParcelableExtra("Bean");
                                 //传递过来的bean
        customDialog = new CustomDialog(this);
        // This runs last because getCGInfo shows customDialog, which must already exist.
        getCGInfo();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // Only the welfare editor's result is handled. The returned array replaces the previous
        // one completely, and the label only records that content was filled in.
        if(requestCode == CONTENT_RESULT_CODE){
            contentArray = data.getStringArrayExtra("content");
            posterContent.setText("已填写");
        }
    }

    @OnClick({R.id.poster_content,R.id.toolbar_general_menu, R.id.start_time_layout, R.id.end_time_layout,R.id.toolbar_general_back})
    public void onViewClicked(View view) {
        Intent intent ;
        switch (view.getId()) {
            // The argument tells getTime which field the picker writes: 1 for the start time, 2
            // for the end time.
            case R.id.start_time_layout:        //开始时间
                KeyboardUtils.hideSoftInput(SeckillPosterEditorFourthActivity.this);
                getTime(1);
                break;
            case R.id.end_time_layout:        //结束时间
                KeyboardUtils.hideSoftInput(SeckillPosterEditorFourthActivity.this);
                getTime(2);
                break;
            case R.id.toolbar_general_menu:     //生成海报
                // A null array means the welfare editor never returned a result; an empty one
                // means it returned no entries. Either case blocks saving before the dialog is
                // shown.
                if(contentArray == null){
                    toast("请填写福利内容");
                    return;
                }
                if(contentArray.length <=0){
                    toast("请填写福利内容");
                    return;
                }
                customDialog.show();
                generatePoster();   //调用接口，生成海报图片
                break;
            case R.id.poster_content:        //编辑福利
                intent = new Intent();
                // The three template codes each open a different welfare editor, and all of them
                // return their result under the same request code.
                if ("201910183".equals(tempType))
                    intent.setClass(SeckillPosterEditorFourthActivity.this,SeckillDoubleElevenWelfareSecondActivity.class);
                else if ("201910186".equals(tempType))
                    intent.setClass(SeckillPosterEditorFourthActivity.this,SeckillDoubleElevenWelfareFifthActivity.class);
                else if ("201910188".equals(tempType))
                    intent.setClass(SeckillPosterEditorFourthActivity.this,SeckillDoubleElevenWelfareSixthActivity.class);
                intent.putExtra("content",contentArray);               //编辑后代还回来的内容
                startActivityForResult(intent,CONTENT_RESULT_CODE);
                break;

            case R.id.toolbar_general_back:        //返回按钮
                finish();
                break;
        }
    }

    private void getCGInfo() {      //获取场馆信息
        customDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "venue_venueInfo");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("ven_id", MainApplication.getven_id(_context));
            params.put("pdata", pdata.toString());
        } catch (JSONException e) {
        }
        // RxLife.asOnMain delivers the reply on the main thread and ties the subscription to this
        // activity's lifecycle, so the view updates below run on the UI thread.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    // The code "100" is treated as an expired login: the token is cleared and
                    // MainActivity is started in a new, cleared task.
                    switch (code) {
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            MainApplication.cleanTOKEN(_context);
                            startActivity(new Intent(_context, MainActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            break;
                        case "200":
                            // The bean must be parsed before initDate because initDate reads
                            // changGuanBean for the address.
                            changGuanBean = GsonUtil.getBeanFromJson(tdata, ChangGuanBean.class);
                            initDate();
                            if (customDialog.isShowing()) customDialog.dismiss();
                            break;
                        default:
                            if (customDialog.isShowing()) customDialog.dismiss();
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, throwable -> {
                    // On a network or parsing error only the dialog is closed, so the form stays
                    // unfilled and no message is shown.
                    if (customDialog.isShowing()) customDialog.dismiss();
                });
    }

    /**
     * Venue name and phone come from MainApplication, while the activity name, prices and times
     * come from seckillBean. All of them remain editable before saving.
     */
    private void initDate() {
        editorPosterVenueName.setText(MainApplication.getVenuename(_context));//设置场馆名称
        mkid = seckillBean.getId();
        editorPosterName.setText(seckillBean.getName());                   //设置活动名称
        editorPosterOriginalPrice.setText(seckillBean.getPrice());         //设置原价
        editorPosterPrice.setText(seckillBean.getMprice());                //设置活动价
        editorPosterStartTime.setText(seckillBean.getStime());             //设置开始时间
        editorPosterEndTime.setText(seckillBean.getEtime());                 //设置结束时间
        editorPosterPhone.setText(MainApplication.getPhone(_context)+"");                         //设置手机号
        // The four venue parts are joined with no separator. For example, pname "A", cname "B",
        // tname "C" and address "D" give "ABCD".
        String address = changGuanBean.getPname()+changGuanBean.getCname()+changGuanBean.getTname()+changGuanBean.getAddress();
        editorPosterVenueAddress.setText(address);  //设置地址
    }

    //type 1 =  开始时间  2 =  结束时间
    private void getTime(final int type) {      //选择时间的对话框
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // This pattern matches the one passed to DateUitl.formatMilliseconds, so the
                // picked value and the stored field text are compared on the same scale.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String string = format.format(date);
                // A start time is rejected only when an end time is already set and the start
                // falls after it. An equal time is accepted, and a start one hour after the end is
                // refused.
                if(type == 1){
                    String endText = editorPosterEndTime.getText().toString();
                    if (!endText.isEmpty() && DateUitl.formatMilliseconds(string, "yyyy-MM-dd HH:mm") > DateUitl.formatMilliseconds(endText, "yyyy-MM-dd HH:mm")) {
                        ToastUtil.showLong(_context, "开始时间不能大于结束时间");
                        return;
                    }
                    editorPosterStartTime.setText(string);
                }else{
                    // An end time is rejected only when it is strictly earlier than the current
                    // start text, so an equal value is kept.
                    long startTime = DateUitl.formatMilliseconds(editorPosterStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
                    long endTime = DateUitl.formatMilliseconds(string, "yyyy-MM-dd HH:mm");
                    if(endTime < startTime){
                        ToastUtil.showLong(_context,"结束时间能小于开始时间");
                        return;
                    }
                    editorPosterEndTime.setText(string);
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleBgColor(0xFFFFFFFF)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.GRAY)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setRangDate(Calendar.getInstance(), null)// 起始终止年月日设定
                .setOutSideColor(0x00FFFFFF)// 弹出窗体以外的颜色
                .setDecorView(null)// 非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .isDialog(false)// 是否显示为对话框样式
                .build();
        // The picker always opens at the current time rather than at the field's existing value.
        // setRangDate above also blocks picking anything earlier than now.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * The request is built from the current text of the form fields, so the user's edits are what
     * get sent. Ids come from mkid and posterBean, and the welfare entries from contentArray.
     */
    private void generatePoster() {     //生成海报
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "activity_activityPoster");
        JSONObject pdata = new JSONObject();
        int a = 0;
        try {
            pdata.put("mktype", mktype);        //海报的分类
            pdata.put("mb_id", posterBean.getId());        //海报的id
            pdata.put("stime", editorPosterStartTime.getText().toString());        //开始时间
            pdata.put("etime", editorPosterEndTime.getText().toString());
            pdata.put("phone", editorPosterPhone.getText().toString());
            pdata.put("address", editorPosterVenueAddress.getText().toString());
            pdata.put("venuename", editorPosterVenueName.getText().toString());
            pdata.put("mkid", mkid);
            pdata.put("price", editorPosterOriginalPrice.getText().toString());
            pdata.put("mprice", editorPosterPrice.getText().toString());
            pdata.put("temptype",tempType);//模板的唯一标识
            pdata.put("name", editorPosterName.getText().toString());

            JSONArray jsonArray = new JSONArray();
            // Copies every welfare entry in order into a JSON array, so the server receives
            // content as a list, not a string.
            for(;a < contentArray.length;a++){
                jsonArray.put(contentArray[a]);
            }
            pdata.put("content",jsonArray);
            params.put("pdata", pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // "199" closes the dialog silently, "200" opens the preview, and any other
                    // code shows the server's msg.
                    switch (code){
                        case "199":
                            customDialog.dismiss();
                            break;
                        case "200":
                            if (customDialog.isShowing())
                                customDialog.dismiss();
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata"); //图片连接
                            // This activity stays open under the preview, so going back returns to
                            // the edited form.
                            Intent intent = new Intent(this, PostersPreviewActivity.class);
                            intent.putExtra("type", mktype);
                            intent.putExtra("posterUri", tdata);
                            intent.putExtra("flag", flag);
                            startActivity(intent);
                            break;
                        default:
                            customDialog.dismiss();
                            ToastUtil.showLong(_context,msg);
                            break;
                    }
                }, throwable -> {
                    if (customDialog.isShowing()) customDialog.dismiss();
                });
    }


}
