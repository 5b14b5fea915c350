/*
 * An editor screen for a holiday poster: the user adjusts activity fields, and the screen submits
 * them to the server, which returns a rendered poster. initView reads the template type, marketing
 * type, flag, a poster-template bean and an activity bean from the Intent, then getCGInfo fetches
 * venue info; on success initDate fills the fields from the activity bean, stored app values and
 * the venue address parts. The time pickers and the gift-picture picker, whose result arrives in
 * doActivityResult, change the field texts and localMediaList. Saving calls generatePoster, which
 * posts the current field texts and, on code "200", opens PostersPreviewActivity with the returned
 * poster data. customDialog is one progress dialog shared by both requests.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.administrator.yiqilianyogaapplication.bean.HolidyCustomBean;
import com.example.administrator.yiqilianyogaapplication.bean.PosterBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.LocalMedia;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingPhotoActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDialog;
import com.rxjava.rxlife.RxLife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 海报编辑页
 *
 */
public class HolidayPosterEditorTwoActivity extends BaseActivity {


    /**
     * Ties the startActivityForResult call for the gift picture to its branch in doActivityResult;
     * both must use this same value.
     */
    private static final int CHOOSE_PIC_REQUEST_CODE = 2104;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;//获取顶部标题
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;//获取返回按钮
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;//获取菜单文字按钮
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;

    @BindView(R.id.changguanmingcheng)
    TextView changguanmingcheng;
    @BindView(R.id.editor_poster_venue_name)
    EditText editorPosterVenueName;
    @BindView(R.id.poster_venue_name_layout)
    RelativeLayout posterVenueNameLayout;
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
    @BindView(R.id.distribution_gifts_pictures_count)
    TextView distributionGiftsPicturesCount;
    @BindView(R.id.distribution_gifts_right)
    ImageView distributionGiftsRight;
    @BindView(R.id.distribution_poster_pictures_layout)
    LinearLayout distributionPosterPicturesLayout;
    @BindView(R.id.distribution_gifts_pictures_layout)
    RelativeLayout distributionGiftsPicturesLayout;
    @BindView(R.id.distribution_gifts_name_input_ed)
    EditText distributionGiftsNameInputEd;

    /**
     * Set only when the venue-info request returns "200"; initDate reads it to build the address,
     * so initDate must run after this assignment.
     */
    private ChangGuanBean changGuanBean;
    /**
     * Comes from the "Bean" extra and supplies mkid, both prices and the start and end times shown
     * on open.
     */
    private HolidyCustomBean.TdataBean holidyCustomBean;
    /**
     * Comes from the "TdataBean" extra; only its id is used, sent as mb_id when the poster is
     * generated.
     */
    private PosterBean.TdataBean posterBean;
    /**
     * Replaced as a whole on each picker result; the picker is opened with maxCount "1", and
     * generatePoster sends only element 0.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();//赠品配图
    /**
     * Shared by getCGInfo and generatePoster, so each of their response paths decides whether to
     * dismiss it.
     */
    private CustomDialog customDialog;
    private String mkid;
    /**
     * Read from the "type" extra; sent to the server as mktype and forwarded to the preview screen
     * as "type".
     */
    private String mktype;
    private String tempType;
    /**
     * Not used here except to be passed on to PostersPreviewActivity.
     */
    private String flag;

    /**
     * Reads every Intent extra before getCGInfo starts, because its success path calls initDate,
     * which reads holidyCustomBean.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralTitle.setText("编辑海报信息");
        toolbarGeneralMenu.setText("保存");
        tempType = getIntent().getStringExtra("tempType");
        mktype = getIntent().getStringExtra("type");
        flag = getIntent().getStringExtra("flag");
        posterBean = getIntent().getParcelableExtra("TdataBean");
        holidyCustomBean = getIntent().getParcelableExtra("Bean");
        // The dialog must exist before getCGInfo, which shows it at once.
        customDialog = new CustomDialog(_context);
        getCGInfo();
        // For this one template type, the hint tells the user the gift text wraps after 15
        // characters.
        if ("201907053".equals(tempType)) {
            distributionGiftsNameInputEd.setHint("请填写赠品文字描述 (15个字换行)");
        }

    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            case CHOOSE_PIC_REQUEST_CODE:
                // Clearing before adding makes the count show the latest selection only; picking
                // one image after an earlier one still shows "已上传1张".
                localMediaList.clear();
                ArrayList<LocalMedia> selectList = data.getParcelableArrayListExtra("choosePic");
                localMediaList.addAll(selectList);
                distributionGiftsPicturesCount.setText("已上传" + localMediaList.size() + "张");
        }

    }

    @OnClick({R.id.distribution_gifts_pictures_layout, R.id.end_time_layout, R.id.start_time_layout, R.id.toolbar_general_menu, R.id.toolbar_general_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.distribution_gifts_pictures_layout:
                Intent intent = new Intent(_context, MarketingPhotoActivity.class);
                // The picker gets a new list holding the current items, so it opens with the
                // present selection already marked.
                ArrayList<LocalMedia> list = new ArrayList<>();
                list.addAll(localMediaList);
                intent.putParcelableArrayListExtra("selectImage", list);
                intent.putExtra("maxCount", "1");
                startActivityForResult(intent, CHOOSE_PIC_REQUEST_CODE);
                break;
            case R.id.end_time_layout:
                // Closes any soft keyboard left open by an EditText before the picker shows.
                KeyboardUtils.hideSoftInput(this);
                getTime(2);
                break;
            case R.id.start_time_layout:
                KeyboardUtils.hideSoftInput(this);
                getTime(1);
                break;
            case R.id.toolbar_general_menu:
                // generatePoster reads localMediaList.get(0), so saving is allowed only when at
                // least one picture has been chosen; otherwise the user is asked to upload one.
                if (localMediaList.size() > 0) {
                    customDialog.show();
                    generatePoster();
                } else {
                    ToastUtil.showLong(_context, "请上传赠品配图");

                }
                break;
            case R.id.toolbar_general_back:
                finish();
                break;
        }
    }

    /**
     * Loads venue info for the stored ven_id. The dialog shown here is dismissed on any code other
     * than "100" and on a network error; with "100" it stays up while the task is cleared.
     */
    private void getCGInfo() {
        // Covers the screen while the fields are still empty; the response branches below decide
        // whether it is dismissed.
        customDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_venueInfo");
        JSONObject jsonObject = new JSONObject();
        try {
            // ven_id comes from app-wide storage, not from the Intent.
            jsonObject.put("ven_id", MainApplication.getven_id(_context));
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        // The token is cleared and MainActivity starts in a new, cleared task, so
                        // this editor and the screens behind it are closed.
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            MainApplication.cleanTOKEN(_context);
                            Intent intent2 = new Intent(_context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent2);
                            break;
                        case "200":
                            // The bean is parsed before initDate because initDate reads its
                            // address parts.
                            changGuanBean = GsonUtil.getBeanFromJson(tdata, ChangGuanBean.class);
                            initDate();
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            break;
                        default:
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, throwable -> {
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                    ToastUtil.showLong(_context, "网络异常，请稍后重试");
                });

    }

    /**
     * Fills the venue name and phone from app-wide storage, the prices and times from
     * holidyCustomBean, and also records mkid for generatePoster.
     */
    private void initDate() {
        editorPosterVenueName.setText(MainApplication.getVenuename(_context));
        mkid = holidyCustomBean.getId();
        editorPosterOriginalPrice.setText(holidyCustomBean.getPrice());
        editorPosterPrice.setText(holidyCustomBean.getMprice());
        editorPosterStartTime.setText(holidyCustomBean.getStime());
        editorPosterEndTime.setText(holidyCustomBean.getEtime());
        // Appending "" turns whatever getPhone returns into text for setText.
        editorPosterPhone.setText(MainApplication.getPhone(_context) + "");
        // The parts are joined with no separator; for example, "A", "B", "C" and "1 Road" become
        // "ABC1 Road".
        editorPosterVenueAddress.setText(changGuanBean.getPname() + changGuanBean.getCname() + changGuanBean.getTname() + changGuanBean.getAddress());
    }

    /**
     * type 1 writes the start-time field; any other value is treated as the end time and checked
     * against the start.
     */
    private void getTime(final int type) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String time = simpleDateFormat.format(date);
                if (type == 1) {
                    editorPosterStartTime.setText(time);
                } else {
                    // The start is parsed back from the field text, so both texts must keep the
                    // "yyyy-MM-dd HH:mm" pattern. An end of 09:30 against a start of 10:00 on the
                    // same day is rejected, while an end equal to the start is accepted.
                    long startTime = DateUitl.formatMilliseconds(editorPosterStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
                    long endTime = DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm");
                    if (endTime < startTime) {
                        ToastUtil.showLong(_context, "结束时间不能小于开始时间");
                    } else {
                        editorPosterEndTime.setText(time);
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})//分别对应年月日时分秒，为true则显示此单位
                .setLabel("年", "月", "日", "", "", "")//设置年月日标签
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题文字
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(0xFFFFFFFF)//标题背景色
                .setOutSideCancelable(true)//点击屏幕以外是否可以取消
                .isCyclic(false)
                .isCenterLabel(false)//是否只显示中间选中项的label
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setContentTextSize(21)//滚轮字体大小
                .setLineSpacingMultiplier(1.2f)//设置两横线之间的间隔倍数
                .setTextXOffset(-10, 0, 10, 0, 0, 0)//分别设置label，选项center，中right之间的偏移量
                .setRangDate(Calendar.getInstance(), null)//设置可选时间范围
                .setOutSideColor(0x00FFFFFF)
                .setDecorView(null)
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The wheels open at the current time, not at the time already shown in the field.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Sends whatever the fields show at the moment of saving, including any edits made after
     * initDate filled them.
     */
    private void generatePoster() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_activityPoster");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mktype", mktype);
            jsonObject.put("mb_id", posterBean.getId());
            jsonObject.put("stime", editorPosterStartTime.getText().toString());
            jsonObject.put("etime", editorPosterEndTime.getText().toString());
            jsonObject.put("phone", editorPosterPhone.getText().toString());
            jsonObject.put("address", editorPosterVenueAddress.getText().toString());
            jsonObject.put("venuename", editorPosterVenueName.getText().toString());
            jsonObject.put("mkid", mkid);
            jsonObject.put("price", editorPosterOriginalPrice.getText().toString());
            jsonObject.put("mprice", editorPosterPrice.getText().toString());
            jsonObject.put("temptype", tempType);
            jsonObject.put("content", distributionGiftsNameInputEd.getText().toString());
            // Only the path of the first chosen picture is sent.
            jsonObject.put("image", localMediaList.get(0).getPath());
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");

                    switch (code) {
                        // Code "199" closes the dialog and shows no message.
                        case "199":
                            customDialog.dismiss();
                            break;
                        case "200":
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            // The returned tdata is passed to the preview unchanged as
                            // "posterUri".
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            Intent intent = new Intent(_context, PostersPreviewActivity.class);
                            intent.putExtra("type", mktype);
                            intent.putExtra("posterUri", tdata);
                            intent.putExtra("flag", flag);
                            startActivity(intent);
                            break;
                        default:
                            customDialog.dismiss();
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, throwable -> {
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                    ToastUtil.showLong(_context, "网络异常，请稍后重试");
                });
    }
    @Override
    protected int getLayoutResId() {
        // The layout must contain every id bound in HolidayPosterEditorTwoActivity_ViewBinding, or
        // binding fails when the screen opens.
        return R.layout.activity_holiday_poster_editor_two;
    }

}
