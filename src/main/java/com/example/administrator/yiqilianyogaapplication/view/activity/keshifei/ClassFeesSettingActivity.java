/*
 * Shows one course's header and its list of per-coach class fees, and lets the user add, edit,
 * delete or reassign those fees through a form-encoded API. initView fills the header from the
 * intent's course bean, wires the adapter and calls getClassFeesCoachData, whose reply replaces
 * the whole list with a trailing status-300 row appended. The adapter calls back into the four
 * listener methods with a row position; they read that row, check it, and send an add, edit or
 * delete request, and a "200" reply reloads the list. Every request posts to YogaUrl.URL with the
 * same four form keys: Android, _token, the action name in MCA, and JSON arguments in pdata.
 * clickHeadImagePosition carries the tapped row from onHeadImageClick to doActivityResult and the
 * coach popup, so it must be set before either writes a coach into a row.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.keshifei;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ClassFeesSettingBean;
import com.example.administrator.yiqilianyogaapplication.bean.CoachBean;
import com.example.administrator.yiqilianyogaapplication.bean.CourseManagementBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.example.administrator.yiqilianyogaapplication.widget.ClassFeesChooseCoachPopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.MyListView;
import com.google.gson.reflect.TypeToken;
import com.hjq.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import me.zhouzhuo.zzratingbar.ZzRatingBar;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * Acts as the adapter's listener, so every row action reaches the server through this activity and
 * the list is rebuilt from the server's reply rather than patched in place.
 */
public class ClassFeesSettingActivity extends BaseActivity implements ClassFeesSettingAdapter.onClassFeeSettingListener {


    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.fees_setting_pic)
    RoundedImageView feesSettingPic;
    @BindView(R.id.fees_setting_star)
    ZzRatingBar feesSettingStar;
    @BindView(R.id.fees_setting_name)
    TextView feesSettingName;
    @BindView(R.id.fees_setting_time)
    TextView feesSettingTime;
    @BindView(R.id.fees_head_circle_iv)
    CircleImageView feesHeadCircleIv;
    @BindView(R.id.fees_choose_coach)
    TextView feesChooseCoach;
    @BindView(R.id.fees_et_price)
    EditText feesEtPrice;
    @BindView(R.id.fees_ok)
    ImageView feesOk;
    @BindView(R.id.jie)
    TextView jie;
    @BindView(R.id.fees_setting_easy)
    TextView feesSettingEasy;
    @BindView(R.id.fees_setting_recycle_list)
    MyListView feesSettingRecycleList;
    @BindView(R.id.fees_add_tv)
    TextView feesAddTv;
    @BindView(R.id.fees_add_iv)
    ImageView feesAddIv;
    @BindView(R.id.fees_add_btn_layout)
    RelativeLayout feesAddBtnLayout;
    @BindView(R.id.fees_add_layout)
    RelativeLayout feesAddLayout;
    /**
     * Request code for the coach picker, matched in doActivityResult.
     */
    private final int CHOOSE_COACH_REQUEST_CODE = 0x1023;
    /**
     * Course passed in under the "bean" extra; when null the header stays empty and courseID stays
     * null.
     */
    CourseManagementBean.TdataBean courseManagementBean;
    private String isType;
    /**
     * Course id sent with every list, add and edit request.
     */
    private String courseID;
    ClassFeesSettingAdapter classFeesSettingAdapter;
    @BindView(R.id.class_fees_recycler)
    RecyclerView classFeesRecycler;
    private String FeeID;

    /**
     * Coaches from the last coach-list reply, minus those already holding a fee row; it is cleared
     * and refilled on each fetch.
     */
    List<CoachBean> coachBeans = new ArrayList<>();
    /**
     * Toggle state for the add panel: 1 means collapsed, 2 means expanded.
     */
    private int isAdd = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_class_fees_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralMenu.setVisibility(View.GONE);
        toolbarGeneralTitle.setText("课时费设置");

        // Read from the "istype" extra; nothing else in this class reads it.
        isType = getIntent().getStringExtra("istype");
        courseManagementBean = (CourseManagementBean.TdataBean) getIntent().getSerializableExtra("bean");

        if (courseManagementBean != null) {
            // A null or empty image shows the local placeholder; a failed load also falls back to
            // the same drawable.
            if (courseManagementBean.getCourse_img() == null || "".equals(courseManagementBean.getCourse_img().toString())) {
                feesSettingPic.setImageResource(R.mipmap.ke);
            } else {
                ImageLoader.with(this)
                        .load(courseManagementBean.getCourse_img())
                        .error(getResources().getDrawable(R.mipmap.ke))
                        .into(feesSettingPic);
            }
            feesSettingName.setText(courseManagementBean.getName());
            feesSettingTime.setText(courseManagementBean.getLtime() + "分钟");
            // The difficulty value must be an integer string, or parseInt throws
            // NumberFormatException and initView stops here.
            feesSettingStar.setRating(Integer.parseInt(courseManagementBean.getHard().toString()));
            courseID = courseManagementBean.getId();
        }

        classFeesSettingAdapter = new ClassFeesSettingAdapter(this);
        classFeesRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Divider decoration applied between the vertical rows of the fee list.
        CustomDividerDecorationLast dree = new CustomDividerDecorationLast(this, LinearLayoutManager.VERTICAL);
        dree.setDrawable(getResources().getDrawable(R.drawable.custom_divider_line));
        classFeesRecycler.addItemDecoration(dree);
        classFeesRecycler.setAdapter(classFeesSettingAdapter);
        classFeesSettingAdapter.setOnClassFeeSettingListener(this);
        // The first load runs after the adapter and listener are attached, so the reply always has
        // an adapter to fill.
        getClassFeesCoachData();
    }


    /**
     * Handles only the coach picker's result; other request codes are ignored.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode == CHOOSE_COACH_REQUEST_CODE) {
            // Looks up the row the user tapped, saved by onHeadImageClick before the picker was
            // opened.
            List<ClassFeesSettingBean.TdataBean> data1 = classFeesSettingAdapter.getData();
            ClassFeesSettingBean.TdataBean tdataBean = data1.get(clickHeadImagePosition);
            String avatarurl = data.getStringExtra("avatarurl");
            String realname = data.getStringExtra("realname");
            String admin_id = data.getStringExtra("admin_id");
            String sex = data.getStringExtra("sex");
            // Copies the chosen coach's avatar, name, id and sex from the result extras into that
            // row, overwriting the previous coach.
            tdataBean.setAvatarurl(avatarurl);
            tdataBean.setRealname(realname);
            tdataBean.setAdmin_id(admin_id);
            tdataBean.setSex(sex);
            // Clears the fee so a new coach never inherits the old coach's amount; the fee must be
            // entered again before saving.
            tdataBean.setSmoney("");
            classFeesSettingAdapter.notifyItemChanged(clickHeadImagePosition);
            // Redraws from the tapped row to the end; for example, tapping row 2 of 5 calls
            // notifyItemRangeChanged(2, 5).
            classFeesSettingAdapter.notifyItemRangeChanged(clickHeadImagePosition,
                    classFeesSettingAdapter.getItemCount());

        }
    }

    /**
     * Click handler for the back arrow, the confirm tick, the add toggle and the choose-coach
     * label.
     */
    @OnClick({R.id.toolbar_general_back,   R.id.fees_ok,  R.id.fees_add_btn_layout,R.id.fees_choose_coach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.fees_choose_coach://选择教练
                getCoach();
                break;
            case R.id.fees_ok://确定添加教练
                // The label still showing the prompt text means no coach was chosen; either that
                // or an empty price shows a toast.
                if (feesChooseCoach.getText().equals("选择教练")
                        || feesEtPrice.getText().toString().equals("")) {
                    ToastUtil.showLong(_context, "请填写完整");
                } else {
                    for (int i = 0; i < coachBeans.size(); i++) {
                        if (coachBeans.get(i).getRealname().equals(feesChooseCoach.getText().toString())) {

                        }
                    }
                    // Puts the label back to the prompt text, so the next confirm counts it as
                    // unchosen again.
                    feesChooseCoach.setText("选择教练");
                }
                break;
            case R.id.fees_add_btn_layout://添加按钮
                // Each tap flips between showing the add panel with a cancel button and hiding it
                // with an add button.
                if (isAdd == 1) {
                    isAdd = 2;
                    feesAddLayout.setVisibility(View.VISIBLE);
                    feesAddIv.setImageResource(R.mipmap.quxiao_red);
                    feesAddTv.setText("取消");
                } else {
                    isAdd = 1;
                    // Collapsing also empties the price field, so reopening the panel starts
                    // blank.
                    feesEtPrice.getText().clear();
                    feesAddLayout.setVisibility(View.GONE);
                    feesAddIv.setImageResource(R.mipmap.tianjia);
                    feesAddTv.setText("添加");
                }
                break;
        }
    }

    /**
     * 修改
     */
    private void editCoach(String AdminId, String Money, String FeeID) {
        // Updates an existing fee; it uses the same action as adding, with the fee's id also
        // placed in pdata.
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(_context));
        param.put("MCA", "course_addCouFee");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", FeeID);//修改
            jsonObject.put("adminId", AdminId);
            jsonObject.put("smoney", Money);
            jsonObject.put("courseId", courseID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The arguments go as one JSON string in the pdata form field, not as separate fields.
        param.put("pdata", jsonObject.toString());
        // RxLife.asOnMain delivers the reply on the main thread and binds the request to this
        // activity's lifecycle; errors are only printed.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(param)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // Only a "200" reply has an effect: it reloads the list so the row shows the
                    // saved values.
                    switch (code) {
                        case "200":
                            getClassFeesCoachData();
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 删除
     */
    public void isDelete(final String FeeID) {
        // Asks for confirmation before deleting; cancelling the popup sends no request.
        CustomGeneralCentrePopup customGeneralCentrePopup =
                new CustomGeneralCentrePopup(ClassFeesSettingActivity.this, "确定要删除吗", new CustomGeneralCentrePopup.onConfirmListener() {
                    @Override
                    public void confirmClick() {
                        // Confirming a row with an empty fee id sends nothing, so the delete needs
                        // a fee id from the server.
                        if (!StringUtil.isEmpty(FeeID)) {
                            deleteCoach(FeeID);
                        }
                    }
                });
        // Shows the confirm text in red.
        customGeneralCentrePopup.setConfirmTextColor(getResources().getColor(R.color.red));
        new XPopup.Builder(ClassFeesSettingActivity.this)
                .asCustom(customGeneralCentrePopup)
                .show();

    }

    /**
     * Deletes the fee with the given id on the server.
     */
    private void deleteCoach(String FeeID) {
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(_context));
        param.put("MCA", "course_delCouFee");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", FeeID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        param.put("pdata", jsonObject.toString());
        RxHttp.postForm(YogaUrl.URL)
                .addAll(param)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // "199" is ignored, "200" reloads the list, and any other code shows the
                    // server's msg.
                    switch (code) {
                        case "199":
                            break;
                        case "200":
                            getClassFeesCoachData();
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 获取教练列表
     */
    private void getCoach() {
        // Fetches staff with urtype "1", drops those already in the list, and shows the rest in a
        // popup for picking.
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(_context));
        param.put("MCA", "venue_getEmpList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("urtype", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        param.put("pdata", jsonObject.toString());
        RxHttp.postForm(YogaUrl.URL)
                .addAll(param)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        // "199" means the server returned no staff, so no popup opens.
                        case "199":
                            ToastUtil.showLong(_context, "暂无顾问信息");
                            break;

                        case "200":
                            // Replaces the cached coaches with the parsed tdata list.
                            coachBeans.clear();
                            coachBeans.addAll(GsonUtil.getListFromJson(tdata, new TypeToken<List<CoachBean>>() {
                            }));
                            List<ClassFeesSettingBean.TdataBean> data = classFeesSettingAdapter.getData();
                            ListIterator<CoachBean> coachBeanListIterator = coachBeans.listIterator();
                            ListIterator<ClassFeesSettingBean.TdataBean> tdataBeanListIterator = data.listIterator();
                            // drop coaches that already have a fee row
                            while (coachBeanListIterator.hasNext()) {
                                // For each coach, scans every row and removes the coach on the
                                // first match by admin id; removal goes through the iterator so
                                // the loop can keep going. Example: coaches with ids 1, 2 and 3,
                                // and rows holding 2, leave 1 and 3.
                                String admin_id = coachBeanListIterator.next().getAdmin_id();
                                for (int i = 0; i < data.size(); i++) {
                                    if (admin_id.equals(data.get(i).getAdmin_id())) {
                                        coachBeanListIterator.remove();
                                        break;
                                    }
                                }
                            }

                            // When every coach already has a row the popup is skipped and a toast
                            // says so.
                            if (coachBeans.size() > 0) {
                                ClassFeesChooseCoachPopup chooseCoachPopup = new ClassFeesChooseCoachPopup(this, coachBeans);
                                chooseCoachPopup.setOnChooseCoachClickListener(new ClassFeesChooseCoachPopup.onChooseCoachClickListener() {

                                    @Override
                                    public void onCoachClick(CoachBean coachBean) {
                                        // Writes the picked coach into the row at
                                        // clickHeadImagePosition, the last row tapped.
                                        ClassFeesSettingBean.TdataBean tdataBean = data.get(clickHeadImagePosition);
                                        tdataBean.setAvatarurl(coachBean.getAvatarurl());
                                        tdataBean.setRealname(coachBean.getRealname());
                                        tdataBean.setAdmin_id(coachBean.getAdmin_id());
                                        tdataBean.setSex(coachBean.getSex());
                                        // Redraws that row and the rows after it so the new avatar
                                        // and name appear.
                                        classFeesSettingAdapter.notifyItemChanged(clickHeadImagePosition);
                                        classFeesSettingAdapter.notifyItemRangeChanged(clickHeadImagePosition,
                                                classFeesSettingAdapter.getItemCount() - 1);
                                    }
                                });
                                new XPopup.Builder(this)
                                        .asCustom(chooseCoachPopup)
                                        .show();
                            } else {
                                ToastUtil.showLong(_context, "全部教练已展示，请在上面更改");
                            }


                            break;
                    }
                }, Throwable::printStackTrace);
    }


    /**
     * 获取刷新课时费设置列表
     */
    private void getClassFeesCoachData() {
        // Loads the fee rows for courseID and replaces the adapter's data with them.
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(_context));
        param.put("MCA", "course_couFeeList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", courseID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        param.put("pdata", jsonObject.toString());
        RxHttp.postForm(YogaUrl.URL)
                .addAll(param)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");

                    switch (code) {
                        // "199" shows a list holding only a new row with status 300, so there is
                        // always a row to add from.
                        case "199":
                            List<ClassFeesSettingBean.TdataBean> list = new ArrayList<>();
                            ClassFeesSettingBean.TdataBean tdataBean1 = new ClassFeesSettingBean.TdataBean();
                            tdataBean1.setStatus(300);
                            list.add(tdataBean1);
                            classFeesSettingAdapter.setNewData(list);
                            break;
                        // On "200" the parsed tdata list is shown with one extra status-300 row
                        // appended at the end.
                        case "200":
                            ClassFeesSettingBean classFeesSettingBean = GsonUtil
                                    .getBeanFromJson(s, ClassFeesSettingBean.class);
                            ClassFeesSettingBean.TdataBean classFeesSettingBean1 = new ClassFeesSettingBean.TdataBean();
                            classFeesSettingBean1.setStatus(300);//添加标签
                            classFeesSettingBean.getTdata().add(classFeesSettingBean1);
                            // setNewData replaces the whole list, which drops any unsaved edits
                            // made in the rows.
                            classFeesSettingAdapter.setNewData(classFeesSettingBean.getTdata());

                            break;
                    }
                }, Throwable::printStackTrace);
    }


    /**
     * 点击添加新的课时费
     */
    private void addNewCoachFee(String adminID, String smoney) {
        // Creates a fee for the given coach on this course; unlike editCoach it sends no id.
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(_context));
        param.put("MCA", "course_addCouFee");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("adminId", adminID);
            jsonObject.put("smoney", smoney);
            jsonObject.put("courseId", courseID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        param.put("pdata", jsonObject.toString());
        RxHttp.postForm(YogaUrl.URL)
                .addAll(param)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Only "200" has an effect, reloading the list so the new row appears with its
                    // server id.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "199":
                            break;
                        case "200":
                            getClassFeesCoachData();
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 点击换头像的下标
     */
    int clickHeadImagePosition = 0;

    /**
     * Saves the tapped position for the result handler, then opens the coach picker for that row.
     */
    @Override
    public void onHeadImageClick(int position) {
        clickHeadImagePosition = position;
        List<ClassFeesSettingBean.TdataBean> data = classFeesSettingAdapter.getData();
        Intent intent = new Intent(this, ClassFeeChooseCoachActivity.class);
        // Passes the row's current coach id so the picker knows which coach is selected now.
        intent.putExtra("chooseCoachId", data.get(position).getAdmin_id());
        // Sends the full row list as parcelables; the cast holds only when the adapter's list is
        // an ArrayList of Parcelable rows.
        intent.putParcelableArrayListExtra("existCoachData", (ArrayList<? extends Parcelable>) data);
        startActivityForResult(intent, CHOOSE_COACH_REQUEST_CODE);
    }

    /**
     * Checks the fee first and then the coach, so a row missing both reports only the missing fee.
     */
    @Override
    public void onAddNewCoachClick(int position) {
        ClassFeesSettingBean.TdataBean tdataBean = classFeesSettingAdapter
                .getData()
                .get(position);
        String smoney = tdataBean.getSmoney();
        if (StringUtil.isEmpty(smoney)) {
            toast("请填写课时费");
            return;
        }

        String admin_id = tdataBean.getAdmin_id();
        if (StringUtil.isEmpty(admin_id)) {
            toast("请选择教练");
            return;
        }
        // Both values are present here, so the request always carries a coach id and an amount.
        addNewCoachFee(admin_id, smoney);
    }

    /**
     * An existing row already has a coach and fee id, so only the amount is checked before
     * updating.
     */
    @Override
    public void onEditorCoachClick(int position) {
        ClassFeesSettingBean.TdataBean tdataBean = classFeesSettingAdapter
                .getData()
                .get(position);
        String smoney = tdataBean.getSmoney();
        if (StringUtil.isEmpty(smoney)) {
            toast("请填写课时费");
            return;
        }
        editCoach(tdataBean.getAdmin_id(), smoney,
                tdataBean.getFee_id());
    }

    /**
     * Passes the row's fee id to the confirm popup; the request is sent only after the user
     * confirms.
     */
    @Override
    public void onDeleteCoachClick(int position) {
        ClassFeesSettingBean.TdataBean tdataBean = classFeesSettingAdapter
                .getData()
                .get(position);

        isDelete(tdataBean.getFee_id());
    }

}
