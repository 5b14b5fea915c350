/*
 * Lets the user choose which venues and courses a card supports, then saves that choice to the
 * server. On start it reads the card ID and type from the intent. It then loads the card's
 * existing course relations into selectedCourseList, and loads the venue list, pre-checking the
 * venue whose name matches the stored current venue into selectvenuesList. Venues are picked in a
 * CustomUpOpenPopup that reports back through confirmClick. Courses are picked in
 * OpenCardApplyCourseActivity, which receives the selected venues and courses and returns a new
 * course list under request code 99. Saving posts venue ids plus per-course support and fee maps,
 * and finishes on code "200".
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.cardadd;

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
import com.example.administrator.yiqilianyogaapplication.bean.Card_CourseBean;
import com.example.administrator.yiqilianyogaapplication.bean.CheckCGBean;
import com.example.administrator.yiqilianyogaapplication.bean.CourseCheckBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage.OpenCardApplyCourseActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomListPopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomUpOpenPopup;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 设置卡支持的场馆与课程
 */
public class UpDataTkActivity extends BaseActivity implements CustomUpOpenPopup.onConfirmListener {

    /**
     * Bound in UpDataTkActivity_ViewBinding; the back, save, venue and course views all route
     * their clicks to onViewClicked.
     */
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.up_data_tk_choose_venues)
    TextView upDataTkChooseVenues;
    @BindView(R.id.up_data_tk_choose_venues_layout)
    RelativeLayout upDataTkChooseVenuesLayout;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.iv_course)
    ImageView ivCourse;
    @BindView(R.id.up_data_tk_choose_course)
    TextView upDataTkChooseCourse;
    @BindView(R.id.up_data_tk_choose_course_layout)
    RelativeLayout upDataTkChooseCourseLayout;


    /**
     * Read from the "cardID" extra, so it is null if the extra is absent; sent as "cardid" when
     * loading relations and as "card_id" when saving.
     */
    private String cardId;//课程卡ID
    private String type;//课程卡类型
    /**
     * Every venue shown in the popup, checked or not; it is replaced by the popup's list on
     * confirm, so check flags carry over between openings.
     */
    private List<CheckCGBean.TdataBean> venuesList = new ArrayList<>();//场馆集合
    /**
     * First filled from the server's relations, then replaced wholesale by the picker result; only
     * entries with isChoose true are saved.
     */
    private List<CourseCheckBean.TdataBean> selectedCourseList = new ArrayList<>();//已选择的课程集合
    /**
     * The checked subset of venuesList; it must be non-empty before the course picker opens, and
     * its ids become the saved "venue" array.
     */
    private List<CheckCGBean.TdataBean> selectvenuesList = new ArrayList<>();//已选择的场馆集合

    /**
     * Its confirm listener only dismisses the popup and ignores the list it receives.
     */
    private CustomListPopup customListPopup;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_up_data_tk;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Set before the calls below, since getVenuesData and getVenuename both use _context.
        _context = this;
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralTitle.setText("支持场馆与课程");
        toolbarGeneralMenu.setText("保存");

        initPopup();

        // The extras must be read before getCardSupportCourseData runs, because that request sends
        // cardId.
        cardId = getIntent().getStringExtra("cardID");
        type = getIntent().getStringExtra("cardType");

        getCardSupportCourseData();

        getVenuesData();

        // Shows the stored venue name at once, before the venue list arrives and the matching
        // entry is pre-checked.
        String venname = MainApplication.getVenuename(_context);
        upDataTkChooseVenues.setText(venname);

    }

    private void initPopup() {
        customListPopup = CustomListPopup.create()
                .setContext(this)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        customListPopup.setOnConfirmListener(new CustomListPopup.onConfirmListener() {
            @Override
            public void confirmClick(List<CheckCGBean.TdataBean> list) {
                if (customListPopup.isShowing()) {
                    customListPopup.dismiss();
                }

            }
        });

    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // A null Intent leaves both the course list and its label as they were.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 99:
                // The picker must put a Serializable list under "ListBean". If that extra is null,
                // the old list is kept, but the label is still refreshed.
                List<CourseCheckBean.TdataBean> ListBean = (List<CourseCheckBean.TdataBean>) data.getSerializableExtra("ListBean");
                if (ListBean != null) {
                    selectedCourseList.clear();
                    selectedCourseList.addAll(ListBean);
                }
                // runOnUiThread runs the update at once when called on the main thread, and
                // otherwise posts it there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        upDataTkChooseCourse.setText("支持" + selectedCourseList.size() + "种课程");
                    }
                });
                break;
        }
    }


    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.up_data_tk_choose_course_layout, R.id.up_data_tk_choose_venues_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                improveCard(cardId);
                break;
            case R.id.up_data_tk_choose_course_layout:
                Intent intent = new Intent();
                intent.setClass(_context, OpenCardApplyCourseActivity.class);
                Bundle bundle = new Bundle();
                // The check comes after the Intent is built, and the return stops the picker from
                // opening when no venue is selected.
                if (selectvenuesList.size() == 0) {
                    ToastUtil.showLong(_context, "请选择场馆");
                    return;
                }
                // The cast holds because the field is always the ArrayList it was created with.
                bundle.putSerializable("cList", (Serializable) selectvenuesList);
                bundle.putSerializable("courseList", (Serializable) selectedCourseList);
                intent.putExtras(bundle);
                intent.putExtra("cardType", type + "");
                startActivityForResult(intent, 99);
                break;
            case R.id.up_data_tk_choose_venues_layout:
                // A new popup is built on each tap from venuesList, so earlier check flags show
                // again. Passing this activity as the listener sends the result to confirmClick.
                CustomUpOpenPopup customUpOpenPopup = new CustomUpOpenPopup(UpDataTkActivity.this, this, venuesList);
                new XPopup.Builder(UpDataTkActivity.this)
                        .asCustom(customUpOpenPopup)
                        .show();
                break;
        }
    }

    /**
     * 完善课程卡信息（场馆、课程）
     */
    private void improveCard(String cardID) {
        // Example: venues with ids 3 and 5, course A chosen with fee 10, and course B not chosen
        // give venue [3,5], supportVenues {A:1} and price_1 {A:10}.
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "brand_editTCard");
        JSONObject object = new JSONObject();
        try {
            object.put("card_id", cardID);
            JSONArray array = new JSONArray();
            for (int j = 0; j < selectvenuesList.size(); j++) {
                array.put(selectvenuesList.get(j).getId());
            }
            object.put("venue", array);


            JSONArray courseArray = new JSONArray();
            JSONObject supportObject = new JSONObject();

            JSONArray supportArray2 = new JSONArray();
            JSONObject priceObject = new JSONObject();
            if (selectedCourseList != null) {
                for (int i = 0; i < selectedCourseList.size(); i++) {
                    CourseCheckBean.TdataBean tdataBean = selectedCourseList.get(i);
                    // Courses with isChoose false are left out of both maps.
                    if (tdataBean.isChoose()) {
                        // JSONObject.put replaces an existing key, so repeated course ids keep
                        // only the last entry's fee.
                        supportObject.put(tdataBean.getId(), 1);
                        priceObject.put(tdataBean.getId(), tdataBean.getFee());
                    }
                }
            }
            courseArray.put(supportObject);
            object.put("supportVenues", supportObject);

            supportArray2.put(priceObject);
            object.put("price_1", priceObject);

            // If a JSONException is thrown earlier, "pdata" is never added and the request is sent
            // without it.
            params.put("pdata", object.toString());
        } catch (JSONException e) {

        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe(s -> {
                    // "200" shows a success toast and closes the screen, "199" does nothing, and
                    // any other code shows the server's msg.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            toast("设置成功");
                            finish();
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * 根据CARD_ID查询关联信息数据
     */
    private void getCardSupportCourseData() {

        // Loads the courses already linked to cardId and adds them to selectedCourseList as chosen
        // entries.
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(this));
        params.put("MCA", "card_cardCourseRelation");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("cardid", cardId);
            params.put("pdata", pdata.toString());
        } catch (JSONException e) {

        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    String code = GsonUtil.getJsonFromKey(result, "code");
                    String msg = GsonUtil.getJsonFromKey(result, "msg");
                    String tdata = GsonUtil.getJsonFromKey(result, "tdata");
                    switch (code) {
                        case "200":
                            // The TypeToken subclass keeps the generic List<Card_CourseBean> type
                            // at runtime so Gson can build the list.
                            List<Card_CourseBean> courseBeanList = GsonUtil.getListFromJson(tdata, new CardCourseListType(this));
                            if (courseBeanList != null && courseBeanList.size() > 0) {
                                for (int j = 0; j < courseBeanList.size(); j++) {
                                    // Each relation becomes a chosen entry holding the course id,
                                    // the fee taken from getPiont, and the current stored venue
                                    // id. Entries are appended to whatever the list already holds.
                                    CourseCheckBean.TdataBean tdataBean = new CourseCheckBean.TdataBean();
                                    tdataBean.setId(courseBeanList.get(j).getCourse_id());
                                    tdataBean.setChoose(true);
                                    tdataBean.setFee(courseBeanList.get(j).getPiont());
                                    tdataBean.setVenId(MainApplication.getven_id(this));
                                    selectedCourseList.add(tdataBean);
                                }
                            }

                            // Runs only for "200"; with any other code the label keeps its layout
                            // text.
                            upDataTkChooseCourse.setText("支持" + selectedCourseList.size() + "种课程");
                            break;
                    }
                });
    }

    /**
     * 获取场馆列表
     */
    private void getVenuesData() {
        // Loads every venue and pre-selects the one matching the stored venue name.
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "admin_venueList");

        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    String code = GsonUtil.getJsonFromKey(result, "code");
                    String msg = GsonUtil.getJsonFromKey(result, "msg");
                    String tdata = GsonUtil.getJsonFromKey(result, "tdata");
                    switch (code) {
                        case "200":
                            // The full response is parsed again as CheckCGBean, and getTdata must
                            // not be null for the loop below.
                            CheckCGBean beanFromJson = GsonUtil.getBeanFromJson(result, CheckCGBean.class);
                            String venuename = MainApplication.getVenuename(_context);
                            for (int i = 0; i < beanFromJson.getTdata().size(); i++) {
                                // Matching is by name. Every entry equal to the stored name is
                                // checked and selected, so two venues sharing a name are both
                                // selected.
                                if (beanFromJson.getTdata().get(i).getVenuename().equals(venuename)) {
                                    beanFromJson.getTdata().get(i).setCheck(true);
                                    selectvenuesList.add(beanFromJson.getTdata().get(i));
                                }
                            }
                            venuesList.addAll(beanFromJson.getTdata());
                            break;

                        // "100" and "2" show specific toasts; any other non-200 code is ignored
                        // silently.
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            break;

                        case "2":
                            ToastUtil.showLong(_context, "该场馆正在审核中...");
                            break;

                    }
                });
    }


    @Override
    public void confirmClick(List<CheckCGBean.TdataBean> list) {

        venuesList.clear();
        venuesList.addAll(list);
        String venueNames = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheck()) {
                venueNames = venueNames + list.get(i).getVenuename().toString() + "\n";
            }
        }
        if (!StringUtil.isEmpty(venueNames.trim())) {
            upDataTkChooseVenues.setText(venueNames.trim());
        } else {
            upDataTkChooseVenues.setText("请选择");
        }
        //已选择的场馆
        if (venuesList.size() > 0) {
            selectvenuesList.clear();
            for (int j = 0; j < venuesList.size(); j++) {
                if (venuesList.get(j).isCheck()) {
                    selectvenuesList.add(venuesList.get(j));
                }
            }
        }

    }

    /**
     * A named TypeToken subclass that carries the List<Card_CourseBean> element type for
     * GsonUtil.getListFromJson.
     */
    static class CardCourseListType extends TypeToken<List<Card_CourseBean>> {
        final UpDataTkActivity activity;

        CardCourseListType(UpDataTkActivity upDataTkActivity) {
            super();
            activity = upDataTkActivity;
        }
    }
}
