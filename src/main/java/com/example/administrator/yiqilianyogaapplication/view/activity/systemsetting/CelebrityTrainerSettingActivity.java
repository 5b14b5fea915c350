/*
 * Edits the recommended-coach setting: two checkbox rows act as a radio pair that chooses between
 * the attendance-based mode and an explicit list of up to four coaches shown in a draggable list.
 * On start it either restores the rows being edited or fetches the saved setting from the server.
 * Rows are added from the footer, removed after a confirm popup, and filled by opening the coach
 * chooser, whose result is written into the row at selectPosition. Saving posts the mode and, in
 * list mode, each coach's admin_id with its 1-based rank in the current row order.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CoachListBean;
import com.example.administrator.yiqilianyogaapplication.bean.RecommendSettingBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.adapter.CelebrityTrainerSettingAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 明星教练设置
 */

public class CelebrityTrainerSettingActivity extends BaseActivity {


    /**
     * Marks the coach chooser's result in doActivityResult; any other request code falls through
     * the switch and is ignored.
     */
    private static final int CHOOSE_COACH_REQUEST_CODE = 8193;
    private CelebrityTrainerSettingAdapter celebrityTrainerSettingAdapter;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.celebrity_trainer_number_attendance)
    CheckBox celebrityTrainerNumberAttendance;
    @BindView(R.id.celebrity_trainer_number_attendance_layout)
    RelativeLayout celebrityTrainerNumberAttendanceLayout;
    @BindView(R.id.celebrity_trainer_specified)
    CheckBox celebrityTrainerSpecified;
    @BindView(R.id.celebrity_trainer_specified_layout)
    RelativeLayout celebrityTrainerSpecifiedLayout;
    @BindView(R.id.celebrity_trainer_specified_recycler)
    RecyclerView celebrityTrainerSpecifiedRecycler;
    @BindView(R.id.celebrity_trainer_save)
    TextView celebrityTrainerSave;
    /**
     * Index of the row whose content was last tapped, -1 before any tap; doActivityResult writes
     * the chosen coach into this row, so it must still be a valid index when the chooser returns.
     */
    private int selectPosition = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_celebrity_trainer_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("明星教练设置");
        // Only logs; the reordering itself is done by the adapter's draggable module, which
        // changes the order of getData and so the ranks sent on save.
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                XLog.e("drag start");
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                XLog.e("move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                XLog.e("drag end");
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
            }
        };

        celebrityTrainerSpecifiedRecycler.setLayoutManager(new LinearLayoutManager(this));
        CustomDividerDecorationLast customLinearItemDecoration = new CustomDividerDecorationLast(this, DividerItemDecoration.VERTICAL, R.drawable.divider_mileage);
        celebrityTrainerSpecifiedRecycler.addItemDecoration(customLinearItemDecoration);
        // Starts empty; rows arrive from the server or from the saved state at the end of this
        // method.
        celebrityTrainerSettingAdapter = new CelebrityTrainerSettingAdapter(new ArrayList<>());
        celebrityTrainerSettingAdapter.getDraggableModule().setDragEnabled(true);
        celebrityTrainerSettingAdapter.getDraggableModule().setOnItemDragListener(onItemDragListener);
        // Sets the swipe directions to start and end; only dragging is switched on here.
        celebrityTrainerSettingAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        celebrityTrainerSpecifiedRecycler.setAdapter(celebrityTrainerSettingAdapter);

        celebrityTrainerSettingAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.celebrity_trainer_item_delete:
                        // Asks before deleting; on confirm it removes the index captured when
                        // delete was tapped.
                        CustomGeneralCentrePopup pop = new CustomGeneralCentrePopup(CelebrityTrainerSettingActivity.this, "确定删除该明星教练?", new CustomGeneralCentrePopup.onConfirmListener() {
                            @Override
                            public void confirmClick() {
                                celebrityTrainerSettingAdapter.remove(position);
                            }
                        });
                        new XPopup.Builder(CelebrityTrainerSettingActivity.this).asCustom(pop).show();
                        break;
                    case R.id.content:
                        // Remembered before the chooser opens so the returned coach lands on this
                        // row.
                        selectPosition = position;
                        String admin_id = celebrityTrainerSettingAdapter.getData().get(position).getAdmin_id();
                        List<RecommendSettingBean.TdataBean.ListBean> holidays = celebrityTrainerSettingAdapter.getData();
                        CelebrityTrainerChooseCoachActivity.startCelebrityTrainerChooseCoachIntent(CelebrityTrainerSettingActivity.this, admin_id, holidays, CHOOSE_COACH_REQUEST_CODE);
                        break;
                }
            }
        });

        // Footer acting as the add button; it sits after the rows and is not part of getData.
        View foot = LayoutInflater.from(this).inflate(R.layout.bottom_foot_layout, null);
        TextView bottom_foot_title = foot.findViewById(R.id.bottom_foot_title);
        bottom_foot_title.setText("新增");
        foot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With four rows already present, a tap only shows a toast and adds nothing.
                if (celebrityTrainerSettingAdapter.getData().size() >= 4) {
                    toast("最多设置4个教练");
                    return;
                }
                // The new row has only a placeholder name and a null admin_id, so saving is
                // refused until a coach is chosen for it.
                RecommendSettingBean.TdataBean.ListBean listBean = new RecommendSettingBean.TdataBean.ListBean();
                listBean.setRealname("选择教练");
                celebrityTrainerSettingAdapter.addData(listBean);
            }
        });
        celebrityTrainerSettingAdapter.setFooterView(foot);

        // Loads saved settings only after the adapter exists, so setNewInstance has a target. A
        // screen made again (the phone turned while the coach chooser was open, say) takes back the
        // rows being edited and the row being picked instead, once it has rows to take back.
        ArrayList<RecommendSettingBean.TdataBean.ListBean> editing = savedInstanceState == null ? null : savedInstanceState.getParcelableArrayList("coachList");
        // An empty saved list also triggers a fresh server load.
        if (editing == null || editing.isEmpty()) {
            getCelebrityTrainer();
        } else {
            selectPosition = savedInstanceState.getInt("selectPosition", -1);
            celebrityTrainerSettingAdapter.setNewInstance(editing);
            // Restores the stored visibility constant, View.VISIBLE or View.GONE.
            celebrityTrainerSpecifiedRecycler.setVisibility(savedInstanceState.getInt("coachListVisibility"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selectPosition", selectPosition);
        // Copied into a new ArrayList because the Bundle call takes ArrayList; keys match those
        // read back in initView.
        outState.putParcelableArrayList("coachList", new ArrayList<>(celebrityTrainerSettingAdapter.getData()));
        outState.putInt("coachListVisibility", celebrityTrainerSpecifiedRecycler.getVisibility());
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            case CHOOSE_COACH_REQUEST_CODE:
                // Copies only admin_id and realname from the chosen coach into the existing row,
                // then redraws just that row.
                CoachListBean.TdataBean coachListBean = (CoachListBean.TdataBean) data.getSerializableExtra("chooseCoachBean");
                RecommendSettingBean.TdataBean.ListBean listBean = celebrityTrainerSettingAdapter.getData().get(selectPosition);
                listBean.setAdmin_id(coachListBean.getAdmin_id());
                listBean.setRealname(coachListBean.getRealname());
                celebrityTrainerSettingAdapter.notifyItemChanged(selectPosition);
                break;
        }
    }


    /**
     * Opens this screen with no extras; its data comes from the server.
     */
    public static void startCelebrityTrainerSettingIntent(Context context) {
        Intent intent = new Intent(context, CelebrityTrainerSettingActivity.class);
        context.startActivity(intent);
    }


    @OnClick({R.id.toolbar_general_back, R.id.celebrity_trainer_number_attendance_layout, R.id.celebrity_trainer_specified_layout, R.id.celebrity_trainer_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            // Whatever the current state, a tap checks this option, unchecks the other and hides
            // the coach list, so the two boxes never end up both checked.
            case R.id.celebrity_trainer_number_attendance_layout:
                if (celebrityTrainerNumberAttendance.isChecked()) {
                    celebrityTrainerNumberAttendance.setChecked(true);
                    celebrityTrainerSpecified.setChecked(false);
                    celebrityTrainerSpecifiedRecycler.setVisibility(View.GONE);
                } else {
                    celebrityTrainerNumberAttendance.setChecked(true);
                    celebrityTrainerSpecified.setChecked(false);
                    celebrityTrainerSpecifiedRecycler.setVisibility(View.GONE);
                }
                break;
            // Mirror of the case above: checks the list mode and shows the coach list.
            case R.id.celebrity_trainer_specified_layout:
                if (celebrityTrainerSpecified.isChecked()) {
                    celebrityTrainerSpecified.setChecked(true);
                    celebrityTrainerNumberAttendance.setChecked(false);
                    celebrityTrainerSpecifiedRecycler.setVisibility(View.VISIBLE);
                } else {
                    celebrityTrainerSpecified.setChecked(true);
                    celebrityTrainerNumberAttendance.setChecked(false);
                    celebrityTrainerSpecifiedRecycler.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.celebrity_trainer_save:
                boolean specified = celebrityTrainerSpecified.isChecked();
                setCelebrityTrainer();
                break;
        }
    }


    /**
     * Builds the save request: fixed form fields plus pdata. Example: rows holding admin_id 12
     * then 7 give {"is_show":"1","admin_ids":{"12":"1","7":"2"}}. A repeated admin_id overwrites
     * its key, so rows 12, 7, 12 give {"12":"3","7":"2"}; no rows give an empty admin_ids.
     */
    private void setCelebrityTrainer() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "system_wxCoachRecommendSet");
        JSONObject object = new JSONObject();

        try {
            // Attendance mode sends is_show 0 and no coach list.
            if (celebrityTrainerNumberAttendance.isChecked()) {
                object.put("is_show", "0");
            } else {
                object.put("is_show", "1");
                JSONObject json = new JSONObject();
                int index = 1;
                List<RecommendSettingBean.TdataBean.ListBean> holidays = celebrityTrainerSettingAdapter.getData();
                if (holidays.size() > 0) {
                    for (int i = 0; i < holidays.size(); i++) {
                        // Any row without a chosen coach stops the save before the request is
                        // sent.
                        if (holidays.get(i).getAdmin_id() == null) {
                            toast("请选择明星教练");
                            return;
                        }
                        json.put(holidays.get(i).getAdmin_id(), "" + index++);
                    }
                }
                object.put("admin_ids", json);
            }
            XLog.e(object.toString());
            map.put("pdata", object.toString());
        } catch (JSONException e) {
        }
        // Code 200 closes the screen with a success toast, 199 does nothing, any other code shows
        // the server's msg, and a network error shows a failure toast.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe((String s) -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            finish();
                            toast("保存成功");
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> toast("保存失败"));
    }


    /**
     * Loads the saved setting with type 2 in pdata and sets the mode and rows from the reply.
     */
    private void getCelebrityTrainer() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "system_getRecommendlist");
        JSONObject object = new JSONObject();
        try {
            object.put("type", 2);
            XLog.e(object.toString());
            map.put("pdata", object.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe((String s) -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            RecommendSettingBean recommendSettingBean = GsonUtil.getBeanFromJson(s, RecommendSettingBean.class);
                            String conf = recommendSettingBean.getTdata().getConf();
                            // Only the string "1" selects list mode; any other conf value, null
                            // included, selects attendance mode.
                            if ("1".equals(conf)) {
                                celebrityTrainerSpecified.setChecked(true);
                                celebrityTrainerNumberAttendance.setChecked(false);
                                celebrityTrainerSpecifiedRecycler.setVisibility(View.VISIBLE);
                            } else {
                                celebrityTrainerSpecified.setChecked(false);
                                celebrityTrainerNumberAttendance.setChecked(true);
                                celebrityTrainerSpecifiedRecycler.setVisibility(View.GONE);
                            }


                            // The rows are loaded in both modes, so they are ready if the user
                            // switches to list mode.
                            celebrityTrainerSettingAdapter.setNewInstance(recommendSettingBean.getTdata().getList());
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> toast("加载失败"));
    }


}
