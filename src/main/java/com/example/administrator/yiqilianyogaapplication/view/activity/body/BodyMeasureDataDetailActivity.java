/*
 * Shows one stored body-measurement record for a member and lets the user edit or delete it. start
 * passes the member id, name and record id as extras, and initView reads them and prepares a
 * three-column picture grid. Every onResume posts those ids to the server and fills the read-only
 * text views and pictures from the reply, so returning from the edit screen shows fresh values.
 * The toolbar menu opens a two-item popup. The first item hands the last loaded record to
 * AddBodyCheckDetailsActivity, and the second asks for confirmation, then posts a delete and
 * closes the screen on success.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.body;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.BodyMeasureDataDetailPictureAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.BodyMeasureDataDetailBean;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.CustomXPopupImageLoader;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomMemberRightPupop;
import com.example.administrator.yiqilianyogaapplication.widget.SettingBar;
import com.example.administrator.yiqilianyogaapplication.widget.decoration.GridSpaceItemDecoration;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class BodyMeasureDataDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.body_check_name)
    SettingBar bodyCheckName;
    @BindView(R.id.body_check_time)
    SettingBar bodyCheckTime;
    @BindView(R.id.body_data_detail_height)
    TextView bodyDataDetailHeight;
    @BindView(R.id.body_data_detail_weight)
    TextView bodyDataDetailWeight;
    @BindView(R.id.body_data_detail_bmi)
    TextView bodyDataDetailBmi;
    @BindView(R.id.body_data_detail_fat)
    TextView bodyDataDetailFat;
    @BindView(R.id.body_data_detail_upper_arm_circumference_left)
    TextView bodyDataDetailUpperArmCircumferenceLeft;
    @BindView(R.id.body_data_detail_upper_arm_circumference_right)
    TextView bodyDataDetailUpperArmCircumferenceRight;
    @BindView(R.id.body_data_detail_bust)
    TextView bodyDataDetailBust;
    @BindView(R.id.body_data_detail_waist_circumference)
    TextView bodyDataDetailWaistCircumference;
    @BindView(R.id.body_data_detail_hips)
    TextView bodyDataDetailHips;
    @BindView(R.id.body_data_detail_thigh_circumference_left)
    TextView bodyDataDetailThighCircumferenceLeft;
    @BindView(R.id.body_data_detail_thigh_circumference_right)
    TextView bodyDataDetailThighCircumferenceRight;
    @BindView(R.id.body_data_detail_calf_circumference_left)
    TextView bodyDataDetailCalfCircumferenceLeft;
    @BindView(R.id.body_data_detail_calf_circumference_right)
    TextView bodyDataDetailCalfCircumferenceRight;
    @BindView(R.id.body_data_detail_image_recycler)
    RecyclerView bodyDataDetailImageRecycler;
    @BindView(R.id.body_data_detail_image_recycler_empty)
    TextView bodyDataDetailImageRecyclerEmpty;
    @BindView(R.id.body_data_detail_guiding_suggestions)
    TextView bodyDataDetailGuidingSuggestions;

    /**
     * Extras read in initView. All three are sent with the requests, and they must be set before
     * onResume triggers the first fetch.
     */
    private String user_id;
    private String user_name;
    private String body_list_id;
    private BodyMeasureDataDetailPictureAdapter bodyMeasureDataDetailPictureAdapter;
    /**
     * Last record returned by a successful detail request. It stays null until such a reply
     * arrives, and while it is null the edit action does nothing.
     */
    private BodyMeasureDataDetailBean.TdataBean tdataBean;

    /**
     * Labels of the management popup. Their indices are the positions that onChoose tests (0
     * edits, 1 deletes), so reordering them swaps the actions.
     */
    String[] popupData = {"编辑","删除"};

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_body_measure_data_detail;
    }

    /**
     * Left empty because the record is reloaded in onResume whenever this screen comes back to the
     * front, which also covers returning from the edit screen.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context is what the request methods pass to getTOKEN.
        _context = this;
        toolbarGeneralTitle.setText("体测数据详情");
        toolbarGeneralMenu.setText("管理");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);

        // A missing extra leaves the field null. JSONObject.put with a null value removes the key,
        // so that parameter would then be left out of the request.
        user_id = getIntent().getStringExtra("user_id");
        user_name = getIntent().getStringExtra("user_name");
        body_list_id = getIntent().getStringExtra("body_list_id");

        bodyCheckName.setRightText(user_name);

        bodyMeasureDataDetailPictureAdapter = new BodyMeasureDataDetailPictureAdapter(new ArrayList<String>());
        // Three pictures per row.
        bodyDataDetailImageRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // ConvertUtils.px2dp turns 10 px into dp and rounds. For example, at density 3 it computes
        // 10 / 3 + 0.5 = 3.83, which truncates to a spacing argument of 3.
        GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(ConvertUtils.px2dp(10), true);
        bodyDataDetailImageRecycler.addItemDecoration(itemDecoration);
        bodyDataDetailImageRecycler.setAdapter(bodyMeasureDataDetailPictureAdapter);

        //查看添加的大图
        bodyMeasureDataDetailPictureAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Copies the adapter's strings into a List<Object> for the image viewer. The order
                // matches adapter positions, so position opens the picture that was tapped.
                List<Object> mSelectData = new ArrayList<>();
                for (int i = 0; i < bodyMeasureDataDetailPictureAdapter.getData().size(); i++) {
                    mSelectData.add(bodyMeasureDataDetailPictureAdapter.getData().get(i));
                }
                // The tapped cell's image view is the source view the viewer opens from.
                ImageView imageView = view.findViewById(R.id.body_measure_pic);
                new XPopup.Builder(BodyMeasureDataDetailActivity.this)
                        .asImageViewer(imageView, position,
                                mSelectData, new OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                        // When the user swipes to another picture in the viewer,
                                        // this updates the source view to the grid child at the
                                        // new position, so that closing returns to that cell.
                                        popupView.updateSrcView((ImageView) bodyDataDetailImageRecycler.getChildAt(position).findViewById(R.id.body_measure_pic));
                                    }
                                }, new CustomXPopupImageLoader())
                        .isShowSaveButton(false)
                        .show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, not only on creation, so that edits made on the edit screen
        // show up when the user comes back.
        getBodyMeasureDataDetail();
    }

    @SuppressLint("CheckResult")
    private void getBodyMeasureDataDetail() {
        // Form fields for the request: MCA selects the server action, and pdata carries the JSON
        // parameters as a string.
        Map map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_getUserDetectionInfo");
        JSONObject pJsonObj = new JSONObject();
        try {
            pJsonObj.put("user_id", user_id);
            pJsonObj.put("id", body_list_id);
            map.put("pdata", pJsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Only code 200 updates the screen. Any other reply leaves the previous values
                    // in place, and tdataBean keeps the previous record.
                    if (s.getCode() == 200) {
                        // tdata is parsed into the record that both the display and the edit
                        // action use.
                        tdataBean = GsonUtils.fromJson(s.getTdata(), BodyMeasureDataDetailBean.TdataBean.class);
                        bodyCheckTime.setRightText(tdataBean.getStime());
                        bodyDataDetailHeight.setText(tdataBean.getHeight_value());
                        bodyDataDetailWeight.setText(tdataBean.getWeight_value());
                        bodyDataDetailBmi.setText(tdataBean.getBmi());
                        bodyDataDetailFat.setText(tdataBean.getFat_value());
                        bodyDataDetailUpperArmCircumferenceLeft.setText(tdataBean.getL_uarm_girth());
                        bodyDataDetailUpperArmCircumferenceRight.setText(tdataBean.getR_darm_girth());
                        bodyDataDetailBust.setText(tdataBean.getChest_value());
                        bodyDataDetailWaistCircumference.setText(tdataBean.getWaistline_value());
                        bodyDataDetailHips.setText(tdataBean.getHipline_value());
                        bodyDataDetailThighCircumferenceLeft.setText(tdataBean.getL_thigh_value());
                        bodyDataDetailThighCircumferenceRight.setText(tdataBean.getR_thigh_value());
                        bodyDataDetailCalfCircumferenceLeft.setText(tdataBean.getL_calf_value());
                        bodyDataDetailCalfCircumferenceRight.setText(tdataBean.getR_calf_value());
                        bodyDataDetailGuidingSuggestions.setText(tdataBean.getSuggest());
                        // An empty picture list shows the placeholder text and hides the grid. The
                        // adapter's old items are not cleared in that branch, they are only
                        // hidden.
                        if (tdataBean.getPicture().size() <= 0) {
                            bodyDataDetailImageRecyclerEmpty.setVisibility(View.VISIBLE);
                            bodyDataDetailImageRecycler.setVisibility(View.GONE);
                        } else {
                            bodyDataDetailImageRecyclerEmpty.setVisibility(View.GONE);
                            bodyDataDetailImageRecycler.setVisibility(View.VISIBLE);
                            // Replaces the grid's contents with the reply's picture list, so the
                            // indices used by the image viewer follow this new list.
                            bodyMeasureDataDetailPictureAdapter.setNewInstance(tdataBean.getPicture());
                        }
                    }
                });
    }

    /**
     * 删除
     */
    @SuppressLint("CheckResult")
    private void deleteBodyMeasureDataDetail() {
        // Delete request. It uses the same form layout as the detail fetch with a different MCA.
        Map map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_delUserDetection");
        JSONObject pJsonObj = new JSONObject();
        try {
            // Only the record id is sent.
            pJsonObj.put("id", body_list_id);
            map.put("pdata", pJsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Code 199 produces no message. Code 200 shows a confirmation and closes this
                    // screen. Any other code shows the server's message and stays on this screen.
                    switch (s.getCode()) {
                        case 199:
                            break;
                        case 200:
                            toast("删除成功");
                            finish();
                            break;
                        default:
                            toast(s.getMsg());
                            break;
                    }
                });
    }

    /**
     * The extra keys written here must match the ones initView reads, or the fields there stay
     * null.
     */
    public static void start(Context context, String user_id, String user_name, String body_list_id) {
        Intent intent = new Intent(context, BodyMeasureDataDetailActivity.class);
        intent.putExtra("user_id", user_id);
        intent.putExtra("user_name", user_name);
        intent.putExtra("body_list_id", body_list_id);
        context.startActivity(intent);
    }

    /**
     * 展示管理弹框
     */
    private void initManagementPopup() {
        // Builds the popup from popupData, so the positions reported to onChoose are indices into
        // that array.
        CustomMemberRightPupop customRightPupop = new CustomMemberRightPupop(this, popupData);
        customRightPupop.setOnChooseListener(new CustomMemberRightPupop.OnChooseListener() {
            @Override
            public void onChoose(int position, String str) {
                if (position == 0) {
                    // Edit is ignored until a detail reply has arrived. The loaded record is given
                    // the name and id from the intent before it is passed, with true, to the edit
                    // screen.
                    if(tdataBean != null){
                        tdataBean.setUser_name(user_name);
                        tdataBean.setUser_id(user_id);
                        AddBodyCheckDetailsActivity.start(BodyMeasureDataDetailActivity.this, tdataBean, true);
                    }
                } else if (position == 1) {
                    // Deletion is not sent directly. It only goes out after the user confirms in
                    // the centre popup.
                    isDeletePopup();
                }
            }
        });

        // The popup is anchored to the toolbar menu text and shifted by the given offsets so that
        // it opens from that corner.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                .offsetY(-10)
                .offsetX(20)
                .atView(toolbarGeneralMenu)
                .asCustom(customRightPupop)
                .show();
    }

    private void isDeletePopup(){

        // confirmClick is the only path that calls deleteBodyMeasureDataDetail. Dismissing the
        // popup sends nothing.
        CustomGeneralCentrePopup customCentrePopup = new CustomGeneralCentrePopup(this, "确定删除该体测记录?", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                deleteBodyMeasureDataDetail();
            }
        });
        customCentrePopup.setConfirmTextColor(getResources().getColor(R.color.red));
        new XPopup.Builder(this).asCustom(customCentrePopup).show();
    }

    /**
     * Back finishes the screen, and the menu text opens the management popup.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                initManagementPopup();
                break;
        }
    }
}
