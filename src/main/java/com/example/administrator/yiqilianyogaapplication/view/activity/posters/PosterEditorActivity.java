/*
 * Lets the user review and edit the text for a marketing poster, then sends it to the server to
 * generate the poster. Callers launch it through startPosterEditorIntent, which passes the
 * activity type, template id, anniversary flag and a Parcelable activity bean. initView stores the
 * bean in one of several typed fields, chosen by the entry path, and initData copies the bean's
 * values into the form. A server check on the template can later replace the anniversary
 * visibility set from the Intent. The menu button runs isNotEmpty, shows the progress dialog and
 * calls createPoster, which passes the returned tdata to PostersShowActivity on success.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.view.View;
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
import com.example.administrator.yiqilianyogaapplication.bean.BargainingBean;
import com.example.administrator.yiqilianyogaapplication.bean.FenXiaoBean;
import com.example.administrator.yiqilianyogaapplication.bean.MaiZengBean;
import com.example.administrator.yiqilianyogaapplication.bean.MarketingActivityBean;
import com.example.administrator.yiqilianyogaapplication.bean.PinTuanBean;
import com.example.administrator.yiqilianyogaapplication.bean.SeckillBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.InputFilterMinMax;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDialog;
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
 * 海报信息编辑
 */
public class PosterEditorActivity extends BaseActivity {
    /**
     * Progress dialog shown while createPoster's request runs; both the success and the error
     * handler dismiss it.
     */
    private CustomDialog customDialog;
    /**
     * True when the screen was opened from an activity entry, so the bean is one of the per-type
     * beans; false when it came from the activity selection page, so the bean is a
     * MarketingActivityBean list item. initData and createPoster both branch on it.
     */
    private boolean activityEntranceType;
    /**
     * Value of the "openYear" extra; only "1" shows the anniversary row when the screen opens.
     */
    private String mOpenYear;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.poster_editor_venue_name)
    AutoRightEditText posterEditorVenueName;
    @BindView(R.id.poster_editor_activity_name)
    AutoRightEditText posterEditorActivityName;
    @BindView(R.id.poster_editor_anniversary)
    AutoRightEditText posterEditorAnniversary;
    @BindView(R.id.poster_editor_phone)
    AutoRightEditText posterEditorPhone;
    @BindView(R.id.poster_editor_address)
    AutoRightEditText posterEditorAddress;
    @BindView(R.id.poster_editor_original_price)
    TextView posterEditorOriginalPrice;
    @BindView(R.id.poster_editor_activity_price)
    TextView posterEditorActivityPrice;
    @BindView(R.id.poster_editor_start_time)
    TextView posterEditorStartTime;
    @BindView(R.id.poster_editor_end_time)
    TextView posterEditorEndTime;
    //是否有周年庆
    private boolean mAnniversary = false;
    /**
     * Activity id sent as "mkid". initData sets it from the bean's getId, except type "5" on the
     * entry path, which uses getAid.
     */
    private String mk_id;
    /**
     * Activity type code "1" to "5", as handled in switchType; "5" has no start or end time, so
     * the time rows are hidden.
     */
    private String mktype;
    private String templateId;             //模板id
    private MarketingActivityBean.TdataBean.ListBean marketingBean; //从营销活动--选择活动传过来的数据
    /**
     * Per-type beans that switchType fills only on the activity-entry path; it assigns just the
     * one matching mktype, and the others stay null.
     */
    private MaiZengBean.TdataBean maiZengBean;
    private SeckillBean.TdataBean miaoShaBean;
    private PinTuanBean.TdataBean pinTuanBean;
    private BargainingBean.TdataBean kanJiaBean;
    private FenXiaoBean.TdataBean fenXiaoBean;
    @BindView(R.id.poster_editor_anniversary_layout)
    LinearLayout posterEditorAnniversaryLayout;
    @BindView(R.id.poster_editor_start_time_layout)
    LinearLayout posterEditorStartTimeLayout;
    @BindView(R.id.poster_editor_end_time_layout)
    LinearLayout posterEditorEndTimeLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_poster_editor;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;

        toolbarGeneralTitle.setText("编辑海报信息");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("完成");

        // Reads the extras under the same keys that startPosterEditorIntent writes.
        activityEntranceType = getIntent().getBooleanExtra("activityEntranceType", false);
        mktype = getIntent().getStringExtra("mktype");
        templateId = getIntent().getStringExtra("templateId");
        mOpenYear = getIntent().getStringExtra("openYear");

        if (activityEntranceType) { //如果为True就从活动入口来
            switchType(mktype);
        } else {
            getChooseMarketing();//从海报制作活动选择页面来
        }

        // Initial anniversary state taken from the Intent; check() may replace it once the server
        // responds.
        if ("1".equals(mOpenYear)) {
            mAnniversary = true;
            posterEditorAnniversaryLayout.setVisibility(View.VISIBLE);
        } else {
            mAnniversary = false;
            posterEditorAnniversaryLayout.setVisibility(View.GONE);
        }

        //设置只能输入1-10的数字
        posterEditorAnniversary.setFilters(new InputFilter[]{new InputFilterMinMax(1, 10)});
        // The dialog is created here so it already exists before any menu click reaches
        // onViewClicked.
        customDialog = new CustomDialog(this);
        initData();

        check();
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.poster_editor_start_time_layout, R.id.poster_editor_end_time_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:  //完成
                // Validation gates both the dialog and the request; an empty required field shows
                // one toast and sends nothing.
                if (isNotEmpty()) {
                    customDialog.show();
                    createPoster();
                }
                break;
            case R.id.poster_editor_start_time_layout: //开始时间
                // Hides the soft keyboard left open by the edit fields before the picker appears.
                KeyboardUtils.hideSoftInput(this);
                // Type 1 writes the start time directly; any other type goes through the
                // end-before-start check in getTime.
                getTime(posterEditorStartTime, 1);
                break;
            case R.id.poster_editor_end_time_layout: //结束时间
                KeyboardUtils.hideSoftInput(this);
                getTime(posterEditorEndTime, 2);
                break;
        }
    }

    /**
     * 从其他页面跳转到该页面赋值
     *
     * @param type 活动类型
     */
    private void switchType(String type) {
        // Each case reads the same "bean" extra into the field for that type. An unrecognised type
        // leaves every bean field null.
        switch (type) {
            case "1": //买1送1
                maiZengBean = getIntent().getParcelableExtra("bean");
                break;
            case "2": //秒杀
                miaoShaBean = getIntent().getParcelableExtra("bean");
                break;
            case "3": //拼团
                pinTuanBean = getIntent().getParcelableExtra("bean");
                break;
            case "4": //砍价
                kanJiaBean = getIntent().getParcelableExtra("bean");
                break;
            case "5": //分销
                // Distribution activities have no time range, so both time rows are hidden.
                // initData likewise sets no times for this type.
                posterEditorStartTimeLayout.setVisibility(View.GONE);
                posterEditorEndTimeLayout.setVisibility(View.GONE);
                fenXiaoBean = getIntent().getParcelableExtra("bean");
                break;
        }
    }

    /**
     * 处理选择活动页面传过来的值
     */
    private void getChooseMarketing() {
        // On this path the "bean" extra is always read as a MarketingActivityBean list item,
        // whatever the type is.
        marketingBean = getIntent().getParcelableExtra("bean");
        // Hides the time rows for distribution on this path as well, mirroring case "5" in
        // switchType.
        if ("5".equals(mktype)) {
            posterEditorStartTimeLayout.setVisibility(View.GONE);
            posterEditorEndTimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 页面跳转传值方法
     *
     * @param context      上下文对象
     * @param type         活动类型
     * @param templateId   模板id
     * @param isEntry      true 从活动入口来  false 从活动选择页面来
     * @param bean         值
     * @param anniversayr  是否有周年庆
     */
    public static void startPosterEditorIntent(Context context, String type, String templateId, boolean isEntry, Parcelable bean, String anniversayr) {
        // The extra keys written here must match the keys read in initView and switchType. The
        // bean passed in must have the class that matches isEntry and type, because the receiver
        // stores it in a field of that class.
        Intent intent;
        intent = new Intent(context, PosterEditorActivity.class);
        intent.putExtra("mktype", type);
        intent.putExtra("bean", bean);
        intent.putExtra("templateId", templateId);
        intent.putExtra("activityEntranceType", isEntry);
        intent.putExtra("openYear",anniversayr);                //是否有周年庆
        context.startActivity(intent);

    }

    /**
     * 设置值
     */
    private void initData() {
        // Venue name, phone and address start from the values stored in MainApplication; the user
        // can edit them before submitting.
        posterEditorVenueName.setText(MainApplication.getVenuename(_context));
        posterEditorPhone.setText(MainApplication.getPhone(_context));
        posterEditorAddress.setText(MainApplication.getAddress());

        if (activityEntranceType) {
            switch (mktype) {
                case "1":
                    mk_id = maiZengBean.getId();
                    posterEditorActivityName.setText(maiZengBean.getCard_name().toString());
                    posterEditorOriginalPrice.setText(maiZengBean.getPrice().toString());
                    posterEditorActivityPrice.setText(maiZengBean.getMprice().toString());
                    posterEditorStartTime.setText(maiZengBean.getStime().toString());
                    posterEditorEndTime.setText(maiZengBean.getEtime().toString());
                    break;
                case "2":
                    mk_id = miaoShaBean.getId();
                    posterEditorActivityName.setText(miaoShaBean.getCardname().toString());
                    posterEditorOriginalPrice.setText(miaoShaBean.getPrice().toString());
                    posterEditorActivityPrice.setText(miaoShaBean.getMprice().toString());
                    posterEditorStartTime.setText(miaoShaBean.getStime().toString());
                    posterEditorEndTime.setText(miaoShaBean.getEtime().toString());
                    break;
                case "3":
                    mk_id = pinTuanBean.getId();
                    posterEditorActivityName.setText(pinTuanBean.getCardname().toString());
                    posterEditorOriginalPrice.setText(pinTuanBean.getPrice().toString());
                    posterEditorActivityPrice.setText(pinTuanBean.getMprice().toString());
                    posterEditorStartTime.setText(pinTuanBean.getStime().toString());
                    posterEditorEndTime.setText(pinTuanBean.getEtime().toString());
                    break;
                case "4":
                    mk_id = kanJiaBean.getId();
                    posterEditorActivityName.setText(kanJiaBean.getCardname().toString());
                    posterEditorOriginalPrice.setText(kanJiaBean.getPrice().toString());
                    // Bargaining fills the activity price from getMinprice, where the other types
                    // use getMprice.
                    posterEditorActivityPrice.setText(kanJiaBean.getMinprice().toString());
                    posterEditorStartTime.setText(kanJiaBean.getStime().toString());
                    posterEditorEndTime.setText(kanJiaBean.getEtime().toString());
                    break;
                case "5":
                    // Distribution takes its id from getAid and sets no times, so both time
                    // TextViews keep the text they had in the layout.
                    mk_id = fenXiaoBean.getAid();
                    posterEditorActivityName.setText(fenXiaoBean.getCard_name().toString());
                    posterEditorOriginalPrice.setText(fenXiaoBean.getPrice().toString());
                    posterEditorActivityPrice.setText(fenXiaoBean.getMprice().toString());
                    break;
            }
        } else {   //如果从海报选择活动来就走这个赋值方式
            // Every type on this path shares the same getters; only the time fields depend on the
            // type.
            mk_id = marketingBean.getId();
            if ("5".equals(mktype)) { //分销没有开始和结束时间
                posterEditorActivityName.setText(marketingBean.getCard_name().toString());
                posterEditorOriginalPrice.setText(marketingBean.getPrice().toString());
                posterEditorActivityPrice.setText(marketingBean.getMprice().toString());
            } else {
                posterEditorActivityName.setText(marketingBean.getCard_name().toString());
                posterEditorOriginalPrice.setText(marketingBean.getPrice().toString());
                posterEditorActivityPrice.setText(marketingBean.getMprice().toString());
                posterEditorStartTime.setText(marketingBean.getStime().toString());
                posterEditorEndTime.setText(marketingBean.getEtime().toString());
            }
        }
    }

    /**
     * 创建海报
     */
    private void createPoster() {
        // The form carries "Android", the session "_token", and "MCA", which names the server
        // action. The poster fields travel as a single JSON string under "pdata".
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(this));
        map.put("MCA", "activity_createNewPoster");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("mktype", mktype);
            pdata.put("mb_id", templateId);
            pdata.put("mkid", mk_id);
            // Times are sent as the displayed text, which is in yyyy-MM-dd HH:mm form once picked;
            // for type "5" it is whatever layout text the hidden rows still hold.
            pdata.put("stime", posterEditorStartTime.getText().toString());
            pdata.put("etime", posterEditorEndTime.getText().toString());
            pdata.put("phone", posterEditorPhone.getText().toString());
            // "year" is sent even when the anniversary row is hidden; in that case it is whatever
            // the field contains.
            pdata.put("year", posterEditorAnniversary.getText().toString());
            pdata.put("address", posterEditorAddress.getText().toString());
            pdata.put("venuename", posterEditorVenueName.getText().toString());
            pdata.put("price", posterEditorOriginalPrice.getText().toString());
            pdata.put("mprice", posterEditorActivityPrice.getText().toString());
            pdata.put("name", posterEditorActivityName.getText().toString());


            // "minnum" is added only for group buying ("3"). The entry path reads the first tier
            // of getTiered_pricing, so that list needs at least one element.
            if (activityEntranceType) {
                if ("3".equals(mktype)) {
                    pdata.put("minnum", pinTuanBean.getTiered_pricing().get(0).getMinnum());
                }
            } else {
                if ("3".equals(mktype)) {
                    pdata.put("minnum", marketingBean.getMinnum());
                }
            }

            // If any put above throws JSONException, control jumps to the catch before this line,
            // and the form is posted without a "pdata" entry.
            map.put("pdata", pdata.toString());

        } catch (JSONException e) {
        }

        // asOnMain delivers the response on the main thread and binds the subscription to this
        // activity's lifecycle, so the callbacks below can touch views.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String mag = GsonUtil.getJsonFromKey(s, "msg");
                    // The isShowing guard keeps dismiss from running on a dialog that is already
                    // closed.
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                    switch (code) {

                        // "200" passes the tdata string to the poster display screen. "199" ends
                        // quietly, and any other code toasts the server's msg.
                        case "200":
                            PostersShowActivity.startPostersShowIntent(this, GsonUtil.getJsonFromKey(s, "tdata"));
                            break;

                        case "199":
                            break;
                        default:
                            toast(mag);
                            break;
                    }

                }, throwable -> {
                    // A network or parse error only closes the dialog; no message is shown and the
                    // form stays as it was.
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                });
    }

    /**
     * No result from another screen is handled here.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent intent) {

    }

    /**
     * 时间选择器
     *
     * @param textView 选择时间成功后显示值
     * @param type     1选择开始时间  其他选择结束时间
     */
    private void getTime(final TextView textView, int type) {

        // cal defaults to the current moment. If the TextView already holds a time, that time is
        // parsed into cal so the picker opens on it rather than on now.
        Calendar cal = Calendar.getInstance();
        // Skips parsing when the text is the "请选择" placeholder or empty. Otherwise the text is
        // expected in yyyy-MM-dd HH:mm form, split on the space, then on "-" and ":".
        if (!"请选择".equals(textView.getText().toString()) && !StringUtil.isEmpty(textView.getText().toString())) {
            String[] date = textView.getText().toString().split(" ");
            String[] dates = date[0].toString().split("-");
            String[] times = date[1].toString().split(":");
            //格式 yyyy-MM-dd HH:mm
            int year = Integer.parseInt(dates[0]);
            // Calendar months start at 0, so a month field of "05" becomes 4.
            int month = Integer.parseInt(dates[1]) - 1; // 月
            int day = Integer.parseInt(dates[2]); // 日
            int shi = Integer.parseInt(times[0]);
            int fen = Integer.parseInt(times[1]);
            cal.set(year, month, day, shi, fen);
        }
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Uses the same pattern that the parsing above and both DateUitl calls below
                // expect, so a picked value can be read back on the next open.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String time = format.format(date);
                // type 1 is the start time. Every other value, including the 2 passed for the end
                // row, is treated as the end time.
                if (type == 1) {
                    posterEditorStartTime.setText(time);
                } else {
                    // Both times are converted to milliseconds with the same pattern and compared.
                    // An end earlier than the start shows a toast and returns, leaving the end
                    // text unchanged; equal times are accepted.
                    long startTime = DateUitl.formatMilliseconds(posterEditorStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
                    long endTime = DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm");
                    if (endTime < startTime) {
                        ToastUtil.showLong(_context, "结束时间不能小于开始时间");
                        return;
                    }
                    posterEditorEndTime.setText(time);
                }

            }
        }).setType(new boolean[]{true, true, true, true, true, false})// 默认全部显示
                .setLabel("年", "月", "日", "时", "分", "")//默认设置为年月日时分秒
                .setSubmitText("确定")    //确认按钮文字
                .setCancelText("取消")  //取消按钮文字
                .setTitleText("请选择")  //标题
                .setSubCalSize(18)   //确定和取消按钮文字大小
                .setTitleSize(20)    //标题文字大小
                .setTitleBgColor(0xFFFFFFFF)    //标题背景颜色
                .setOutSideCancelable(true) //点击外部dismiss default true
                .isCyclic(false)    //是否循环滚动
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)  //设置分割线的颜色
                .setContentTextSize(21)    //滚轮文字大小
                .setLineSpacingMultiplier(1.2f) //设置两横线之间的间隔倍数
                .setTextXOffset(0, 0, 0, 0, 0, 0) //设置X轴倾斜角度[ -90 , 90°]
                .setRangDate(Calendar.getInstance(), null)  //起始终止年月日设定
                .setOutSideColor(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false)
                .build();

        // The initial position is set after build, from cal as prepared above.
        timePickerView.setDate(cal);
        timePickerView.show();
    }

    /**
     * 设置 获取此场馆是否有周年庆
     */
    private void check() {
        // Asks the server whether the template identified by mb_id has an anniversary; its answer
        // replaces the Intent-based state set in initView.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(this));
        map.put("MCA", "activity_yearCheck");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("mb_id", templateId);
            map.put("pdata", pdata.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String mag = GsonUtil.getJsonFromKey(s, "msg");

                    switch (code) {
                        case "200":
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            // Uses the same rule as the "openYear" extra: only "1" turns the
                            // anniversary row on, and it also makes isNotEmpty require the field.
                            if ("1".equals(GsonUtil.getJsonFromKey(tdata, "open_year"))) {
                               mAnniversary = true;
                               posterEditorAnniversaryLayout.setVisibility(View.VISIBLE);
                            } else {
                                mAnniversary = false;
                                posterEditorAnniversaryLayout.setVisibility(View.GONE);
                            }

                            break;
                        // "199" leaves the Intent-based anniversary state unchanged.
                        case "199":
                            break;

                        default:
                            toast(mag);
                            break;
                    }

                }, throwable -> {
                    // Errors are only printed, so the anniversary state from the Intent stays in
                    // effect.
                    throwable.printStackTrace();
                });
    }


    //判断是否有未填写项
    private boolean isNotEmpty() {
        // Checks the fields in a fixed order and stops at the first empty one, so the user gets
        // one toast at a time. The anniversary field is required only while mAnniversary is true.
        // Prices and times are not checked here.
        if (StringUtil.isEmpty(posterEditorVenueName.getText().toString())) {
            toast("请填写场馆名称");
            return false;
        } else if (StringUtil.isEmpty(posterEditorActivityName.getText().toString())) {
            toast("请填写活动名称");
            return false;
        } else if (mAnniversary && StringUtil.isEmpty(posterEditorAnniversary.getText().toString())) {
            toast("请填写周年庆");
            return false;
        } else if (StringUtil.isEmpty(posterEditorPhone.getText().toString())) {
            toast("请填写联系电话");
            return false;
        } else if (StringUtil.isEmpty(posterEditorAddress.getText().toString())) {
            toast("请填写场馆地址");
            return false;
        }
        return true;
    }
}
