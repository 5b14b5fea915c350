/*
 * Shows a server-fetched list of groups, each holding member rows not yet signed in, and lets
 * staff sign in one member or a chosen batch on their behalf. Each resume posts course_signList
 * with sign "1". A 200 reply is turned into group nodes whose children are the member rows,
 * stamped with the current select mode, the group id and the group tuan_type, and handed to
 * AlternativeSigninAdapter. Row and header check clicks keep the choose flags of a group and its
 * members in step, and the bottom check button toggles select mode across the loaded nodes. Single
 * and batch sign-ins go through a confirm popup before posting, and a 200 reply reloads the list
 * and leaves select mode.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.AlternativeSigninAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.AlternativeSiginBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.AlternativeSigninActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 代签到：未签到列表fragment
 */

public class ReplaceNotSigninFragment extends UIFragment<AlternativeSigninActivity> implements View.OnClickListener {


    /**
     * Views bound in initFindView, which initView calls before using them; the bottom layout is
     * hidden on a 199 reply and shown on a 200 list reply.
     */
    RecyclerView alternativeNotRecycler;
    TextView alternativeBottomCheck;
    TextView alternativeBottomBatch;
    LinearLayout alternativeBottomLayout;

    /**
     * Created in initView with false; the click listener, onClick and getBatchSignId all read its
     * flat data list, which holds group nodes and the member rows placed after them.
     */
    private AlternativeSigninAdapter alternativeSigninAdapter;
    /**
     * Reused backing list of group nodes only; it is cleared and refilled on each 200 list reply
     * before being handed to the adapter.
     */
    List<BaseNode> multiItemEntityList = new ArrayList<>();
    /**
     * Select mode toggled by the bottom check button; it is copied onto each node as its chcek
     * flag, both on toggle and when a new list loads, and set back to false after a successful
     * sign-in.
     */
    private boolean isSelectState = false;

    public static ReplaceNotSigninFragment newInstance() {
        return new ReplaceNotSigninFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_replace_not_signin;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Must run first, because the recycler view and bottom buttons are null until it binds
        // them.
        initFindView();
        alternativeSigninAdapter = new AlternativeSigninAdapter(false);
        alternativeNotRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        alternativeNotRecycler.setAdapter(alternativeSigninAdapter);

        // Dispatches child-view clicks by view id; position indexes the adapter's flat data, so
        // each case checks the node type before casting, and a click on a node of another type
        // changes no data.
        alternativeSigninAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.alternative_item_check:
                        BaseNode baseNode = alternativeSigninAdapter.getData().get(position);
                        if (baseNode instanceof AlternativeSiginBean.TdataBean.ListBean) {
                            AlternativeSiginBean.TdataBean.ListBean tdataBean = (AlternativeSiginBean.TdataBean.ListBean) baseNode;
                            // Flips the member's choose flag; the group header flag is recomputed
                            // from its members below.
                            if (tdataBean.isChoose()) {
                                tdataBean.setChoose(false);
                            } else {
                                tdataBean.setChoose(true);
                            }

                            // Finds the member's group by comparing each group node's id with the
                            // member's groupId, then sets the group's choose flag to whether every
                            // member is chosen. Example: a group of 3 with 2 chosen gives chcecke
                            // 2, not 3, so the header is unchecked; choosing the third gives 3 ==
                            // 3, so it becomes checked.
                            List<BaseNode> data = alternativeSigninAdapter.getData();
                            for (int j = 0; j < data.size(); j++) {
                                if (data.get(j) instanceof AlternativeSiginBean.TdataBean) {
                                    //如果遍历到相同组id
                                    AlternativeSiginBean.TdataBean firstBean = (AlternativeSiginBean.TdataBean) data.get(j);
                                    if (firstBean.getId().equals(tdataBean.getGroupId())) {
                                        int chcecke = 0;
                                        //遍历组内子条目
                                        for (int k = 0; k < firstBean.getList().size(); k++) {
                                            AlternativeSiginBean.TdataBean.ListBean listBean1 = firstBean.getList().get(k);
                                            if (listBean1.isChoose()) {
                                                chcecke++;
                                            }
                                        }
                                        if (chcecke == firstBean.getList().size()) {
                                            firstBean.setChoose(true);
                                        } else {
                                            firstBean.setChoose(false);
                                        }
                                        // Stops at the first group whose id matches.
                                        break;
                                    }

                                }
                            }
                        }
                        // Redraws all rows, since both the row and its group header may have
                        // changed.
                        alternativeSigninAdapter.notifyDataSetChanged();
                        break;
                    case R.id.alternative_item_pic:
                        BaseNode baseNode1 = alternativeSigninAdapter.getData().get(position);
                        if (baseNode1 instanceof AlternativeSiginBean.TdataBean.ListBean) {
                            AlternativeSiginBean.TdataBean.ListBean tdataBean = (AlternativeSiginBean.TdataBean.ListBean) baseNode1;
                            String user_id = tdataBean.getUser_id();
                            // Opens the member details screen for this row's user_id, passing null
                            // and true as the other arguments.
                            MemberDetailsActivity.start(getContext(), null, user_id, true);
                        }
                        break;
                    case R.id.alternative_item_signin:
                        BaseNode baseNode2 = alternativeSigninAdapter.getData().get(position);
                        if (baseNode2 instanceof AlternativeSiginBean.TdataBean.ListBean) {
                            AlternativeSiginBean.TdataBean.ListBean tdataBean = (AlternativeSiginBean.TdataBean.ListBean) baseNode2;
                            String score = tdataBean.getStatus();
                            String id = tdataBean.getId();
                            String tuan_type = tdataBean.getTuan_type(); //拼团

                            // Only a row whose status is "1" starts a sign-in; any other status
                            // makes the click do nothing.
                            if ("1".equals(score)) {
                                // tuan_type "2" sends type "2"; any other value, null included,
                                // sends "1". The return leaves the listener just as break would
                                // here.
                                if ("2".equals(tuan_type)) {
                                    isSigin(id, "2");
                                    return;
                                } else {
                                    isSigin(id, "1");
                                }

                            }

                        }
                        break;
                    case R.id.alternative_header_item_check:
                        // Header toggle: flips the group's choose flag and copies the new value to
                        // every ListBean child, so a group and all of its members always agree
                        // after this click.
                        BaseNode baseNode3 = alternativeSigninAdapter.getData().get(position);
                        if (baseNode3 instanceof AlternativeSiginBean.TdataBean) {
                            AlternativeSiginBean.TdataBean itsemNode = (AlternativeSiginBean.TdataBean) baseNode3;
                            if (itsemNode.isChoose()) {
                                itsemNode.setChoose(false);

                                List<BaseNode> childNode = itsemNode.getChildNode();
                                for (int j = 0; j < childNode.size(); j++) {
                                    if (childNode.get(j) instanceof AlternativeSiginBean.TdataBean.ListBean) {
                                        AlternativeSiginBean.TdataBean.ListBean secondBean = (AlternativeSiginBean.TdataBean.ListBean) childNode.get(j);
                                        secondBean.setChoose(false);
                                    }
                                }

                            } else {
                                itsemNode.setChoose(true);

                                List<BaseNode> childNode = itsemNode.getChildNode();
                                for (int j = 0; j < childNode.size(); j++) {
                                    if (childNode.get(j) instanceof AlternativeSiginBean.TdataBean.ListBean) {
                                        AlternativeSiginBean.TdataBean.ListBean secondBean = (AlternativeSiginBean.TdataBean.ListBean) childNode.get(j);
                                        secondBean.setChoose(true);
                                    }
                                }
                            }

                        }

                        // Redraws every row so the changed member checkboxes show.
                        alternativeSigninAdapter.notifyDataSetChanged();

                        break;
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so coming back to the fragment always fetches a fresh list.
        getSigninData("1");

    }

    private void initFindView() {
        alternativeNotRecycler =  findViewById(R.id.alternative_not_recycler);
        alternativeBottomCheck =  findViewById(R.id.alternative_bottom_check);
        alternativeBottomBatch =  findViewById(R.id.alternative_bottom_batch);
        alternativeBottomLayout =  findViewById(R.id.alternative_bottom_layout);

        // This fragment's onClick handles both bottom buttons.
        alternativeBottomCheck.setOnClickListener(this);
        alternativeBottomBatch.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alternative_bottom_check:
                // Toggles select mode and the button label, then stamps the new mode on every
                // group and member node currently in the adapter; lists loaded later get the mode
                // in getSigninData.
                List<BaseNode> data = alternativeSigninAdapter.getData();
                if (!isSelectState) {   //不是多选状态时
                    isSelectState = true;
                    alternativeBottomCheck.setText("取消");

                } else {
                    isSelectState = false;
                    alternativeBottomCheck.setText("选择");

                }
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i) instanceof AlternativeSiginBean.TdataBean) {
                        AlternativeSiginBean.TdataBean tdataBean = (AlternativeSiginBean.TdataBean) data.get(i);
                        tdataBean.setChcek(isSelectState);
                    }
                    if (data.get(i) instanceof AlternativeSiginBean.TdataBean.ListBean) {
                        AlternativeSiginBean.TdataBean.ListBean listBean = (AlternativeSiginBean.TdataBean.ListBean) data.get(i);
                        listBean.setChcek(isSelectState);
                    }
                }
                alternativeSigninAdapter.notifyDataSetChanged();
                break;
            case R.id.alternative_bottom_batch:
                // Collects the ids of chosen member rows; an empty array only shows a toast asking
                // for a member and sends no request.
                JSONArray arrayUserid = getBatchSignId();
                if (arrayUserid.length() == 0) {
                    ToastUtil.showLong(getActivity(), "请选择会员");
                } else {
                        batchsignInPopup(arrayUserid);
                }

                break;
        }
    }

    /**
     * 获取未签到数据
     *
     * @param sign
     */
    private void getSigninData(String sign) {
        // Builds the form shared by all requests here: an Android flag, the token, the MCA action
        // name and pdata as a JSON string. If building the JSON throws, pdata is left out of the
        // form.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getActivity()));
        map.put("MCA", "course_signList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sign", sign);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is delivered on the main thread and bound to this fragment's lifecycle by
        // RxLife; errors are only printed.
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    // Only codes 199 and 200 are handled; any other code leaves the current list
                    // unchanged.
                    switch (code) {
                        case "199":
                            // Code 199 hides the bottom bar, empties the list and shows an empty
                            // view with a no-data message.
                            alternativeBottomLayout.setVisibility(View.GONE);
                            alternativeSigninAdapter.setNewInstance(new ArrayList<BaseNode>());
                            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_layout, null);
                            TextView emptyContent = emptyView.findViewById(R.id.empty_content);
                            emptyContent.setText("暂无未签到信息");
                            alternativeSigninAdapter.setEmptyView(emptyView);

                            break;
                        case "200":
                            alternativeBottomLayout.setVisibility(View.VISIBLE);
                            AlternativeSiginBean alternativeSignin = GsonUtil.getBeanFromJson(s, AlternativeSiginBean.class);
                            // Cleared before rebuilding so repeated resumes never append duplicate
                            // groups.
                            multiItemEntityList.clear();
                            for (int i = 0; i < alternativeSignin.getTdata().size(); i++) {
                                AlternativeSiginBean.TdataBean tdataBean = alternativeSignin.getTdata().get(i);
                                // Each member copies the select mode, tuan_type and group id from
                                // its group and is attached as its sub item; the check handler
                                // matches groupId, and the sign-in click reads tuan_type.
                                tdataBean.setChcek(isSelectState);
                                for (int j = 0; j < alternativeSignin.getTdata().get(i).getList().size(); j++) {
                                    alternativeSignin.getTdata().get(i).getList().get(j).setChcek(isSelectState);
                                    alternativeSignin.getTdata().get(i).getList().get(j).setTuan_type(tdataBean.getTuan_type());
                                    alternativeSignin.getTdata().get(i).getList().get(j).setGroupId(tdataBean.getId());
                                    tdataBean.addSubItem(alternativeSignin.getTdata().get(i).getList().get(j));
                                }
                            }
                            multiItemEntityList.addAll(alternativeSignin.getTdata());
                            // Only group nodes are passed in; the click handlers and
                            // getBatchSignId rely on the node adapter placing each group's sub
                            // items in getData after their group.
                            alternativeSigninAdapter.setNewInstance(multiItemEntityList);

                            break;
                    }
                }, Throwable::printStackTrace);
    }


    /**
     * 单个签到确认弹窗
     *
     * @param type
     */
    private void isSigin(String id, String type) {
        // Shows a confirm popup; signIn runs only when the user confirms, and dismissing it sends
        // nothing.
        CustomGeneralCentrePopup centrePopup = new CustomGeneralCentrePopup(getActivity(), "确定要签到吗?",
                new CustomGeneralCentrePopup.onConfirmListener() {
                    @Override
                    public void confirmClick() {
                        // id and type are captured from the clicked row when the popup was built.
                        signIn(id, type);
                    }
                });
        // Builds and shows the popup with the XPopup library.
        new XPopup.Builder(getActivity())
                .asCustom(centrePopup)
                .show();
    }

    /**
     * 批量签到确认弹窗(确认后调用批量签到)
     *
     * @param user_lists
     */
    private void batchsignInPopup(JSONArray user_lists) {

        // Same confirm flow as isSigin, but confirming runs batchSign with the array built at
        // click time.
        CustomGeneralCentrePopup centrePopup = new CustomGeneralCentrePopup(getActivity(), "确定要签到吗?",
                new CustomGeneralCentrePopup.onConfirmListener() {
                    @Override
                    public void confirmClick() {
                        batchSign(user_lists);
                    }
                });
        new XPopup.Builder(getActivity())
                .asCustom(centrePopup)
                .show();
    }


    /**
     * 单个签到
     *
     * @param id
     * @param type
     */
    private void signIn(String id, String type) {
        // Posts course_sign with the member row id and the type chosen from tuan_type in the click
        // handler.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getActivity()));
        map.put("MCA", "course_sign");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("type", type);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            switch (code) {
                // Code 199 is treated as nothing left to sign in, so the list is cleared and the
                // empty view shown as in getSigninData.
                case "199":
                    ToastUtil.showLong(getActivity(), "暂无需要签到的数据");

                    alternativeBottomLayout.setVisibility(View.GONE);
                    alternativeSigninAdapter.setNewInstance(new ArrayList<BaseNode>());
                    View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_layout, null);
                    TextView emptyContent = emptyView.findViewById(R.id.empty_content);
                    emptyContent.setText("暂无未签到信息");
                    alternativeSigninAdapter.setEmptyView(emptyView);
                    break;
                case "200":
                    ToastUtil.showLong(getActivity(), "签到成功");
                    // The reload is asynchronous and its reply arrives later on the main thread,
                    // after isSelectState is set to false below, so the new list is stamped out of
                    // select mode.
                    getSigninData("1");
                    isSelectState = false;
                    alternativeBottomCheck.setText("选择");
                    break;
                default:
                    // Other codes show the server's msg; appending "" turns a missing msg into the
                    // text "null".
                    ToastUtil.showLong(getActivity(), msg + "");
                    break;
            }

        });
    }

    /**
     * 批量签到
     *
     * @param user_lists
     */
    private void batchSign(JSONArray user_lists) {
        // Posts course_batchSign with the selected ids as a nested JSON array under user_lists.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getActivity()));//TOKEN
        map.put("MCA", "course_batchSign");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_lists", user_lists);
            map.put("pdata", jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(r -> {
            String code = GsonUtil.getJsonFromKey(r, "code");
            String msg = GsonUtil.getJsonFromKey(r, "msg");
            switch (code) {
                // Code 199 clears the list exactly as in signIn.
                case "199":
                    ToastUtil.showLong(getActivity(), "暂无需要签到的数据");

                    alternativeBottomLayout.setVisibility(View.GONE);
                    alternativeSigninAdapter.setNewInstance(new ArrayList<BaseNode>());
                    View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_layout, null);
                    TextView emptyContent = emptyView.findViewById(R.id.empty_content);
                    emptyContent.setText("暂无未签到信息");
                    alternativeSigninAdapter.setEmptyView(emptyView);
                    break;
                case "200":
                    ToastUtil.showLong(getActivity(), "签到成功");
                    // Reload and leave select mode, in the same order and for the same reason as
                    // in signIn.
                    getSigninData("1");
                    isSelectState = false;
                    alternativeBottomCheck.setText("选择");
                    break;
                default:
                    // Other codes show the server's msg as given.
                    ToastUtil.showLong(getActivity(), msg);
                    break;
            }

        });
    }

    /**
     * Walks the adapter's flat data and collects the id of every chosen member row, skipping group
     * nodes, so a fully checked group contributes each of its members. A null adapter or empty
     * data gives an empty array, which onClick reports with a toast.
     */
    private JSONArray getBatchSignId() {
        JSONArray array = new JSONArray();
        if (alternativeSigninAdapter != null) {
            List<BaseNode> data = alternativeSigninAdapter.getData();
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i) instanceof AlternativeSiginBean.TdataBean.ListBean) {
                        AlternativeSiginBean.TdataBean.ListBean tdataBean = (AlternativeSiginBean.TdataBean.ListBean) data.get(i);
                        if (tdataBean.isChoose()) {
                            array.put(tdataBean.getId());
                        }

                    }
                }
            }
        }
        return array;
    }
}
