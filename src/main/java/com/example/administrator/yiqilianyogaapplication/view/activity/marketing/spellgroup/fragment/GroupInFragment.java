/*
 * Shows the order groups that the server returns for one mk_id with status "0", and lets the user
 * force a group to form or dissolve it. The lifecycle path is the same as in the other tabs:
 * newInstance stores mk_id, initData reads it, initView builds a GroupOrderAdapter in mode "2",
 * and each onResume calls getData. The adapter reports force and dissolve taps through
 * onClustering and onDissolve. Each asks for confirmation, posts event 1230 and calls clustering
 * or dissolve, which send the group code to the server and reload the list through getData on
 * success. Head taps route to member or visitor detail screens.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.fragment;

import android.os.Bundle;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PinTuanOrderBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.adapter.GroupOrderAdapter;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.VisitorsDetailsActivity;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class GroupInFragment extends UIFragment implements GroupOrderAdapter.onClusteringOrDissolveListener, GroupOrderAdapter.onGroupAndChildItemHeadJumpListener {
    @BindView(R.id.group_fragment_in)
    ExpandableListView groupFragmentIn;
    /**
     * Read in initData and used by getData, clustering and dissolve, so every server call in this
     * fragment targets the same id.
     */
    private String mk_id;
    private GroupOrderAdapter groupOrderAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_in;
    }

    /**
     * The only place the "mk_id" argument is set; initData reads the Bundle without a null check,
     * so the fragment must be created here.
     */
    public static GroupInFragment newInstance(String mk_id) {
        GroupInFragment fragment = new GroupInFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mk_id", mk_id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initView() {
        // Manual lookup in case the ButterKnife binding has not filled the field before setAdapter
        // runs.
        if (groupFragmentIn == null) {
            groupFragmentIn = findViewById(R.id.group_fragment_in);
        }
        // The list starts empty until getData fills it; the mode string "2" is passed to the
        // adapter as is.
        groupOrderAdapter = new GroupOrderAdapter(new ArrayList<>(), "2", getActivity());
        groupFragmentIn.setAdapter(groupOrderAdapter);
        // Registers this fragment both for the force and dissolve callbacks and for head taps.
        groupOrderAdapter.setOnClusteringOrDissolveListener(this);
        groupOrderAdapter.setOnGroupAndChildItemHeadJumpListener(this);
    }


    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        mk_id = bundle.getString("mk_id");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so the list also refreshes after returning from a detail screen.
        getData(mk_id);
    }

    /**
     * Same request shape as the other tabs, but pdata carries status "0"; if a JSON put threw,
     * pdata would be left out of the form.
     */
    private void getData(String mk_id) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getActivity()));
        map.put("MCA", "activity_pinTaunActivityDetails");
        JSONObject pdataObj = new JSONObject();
        try {
            pdataObj.put("mkid", mk_id);
            pdataObj.put("status", "0");
            map.put("pdata", pdataObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The result arrives on the main thread and is dropped once the fragment's lifecycle ends,
        // through RxLife.asOnMain.
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(str -> {
            String code = GsonUtil.getJsonFromKey(str, "code");
            String msg = GsonUtil.getJsonFromKey(str, "msg");
            switch (code) {
                case "200":
                    PinTuanOrderBean pinTuanOrderBean = GsonUtil.getBeanFromJson(str, PinTuanOrderBean.class);
                    for (int i = 0; i < pinTuanOrderBean.getTdata().getList().size(); i++) {
                        List<PinTuanOrderBean.TdataBean.ListBean.TZBean.TYBean> ty = pinTuanOrderBean.getTdata().getList().get(i).getTZ().getTY();
                        // After its real children, which get type 1, each group's TY list ends
                        // with exactly one added entry of type 2. The loop runs up to j == size
                        // inclusive: at that step it appends the new bean and breaks, so the list
                        // growing does not extend the loop. Example: 2 children give types 1 and
                        // 1, then a type-2 bean is appended, for 3 entries.
                        if (ty != null && ty.size() > 0) {
                            for (int j = 0; j <= ty.size(); j++) {
                                if (j == ty.size()) {
                                    PinTuanOrderBean.TdataBean.ListBean.TZBean.TYBean tyBean = new PinTuanOrderBean.TdataBean.ListBean.TZBean.TYBean();
                                    tyBean.setType(2);
                                    ty.add(tyBean);
                                    break;
                                }
                                ty.get(j).setType(1);

                            }
                        } else if (ty == null) {
                            List<PinTuanOrderBean.TdataBean.ListBean.TZBean.TYBean> list = new ArrayList<>();
                            PinTuanOrderBean.TdataBean.ListBean.TZBean.TYBean tyBean = new PinTuanOrderBean.TdataBean.ListBean.TZBean.TYBean();
                            tyBean.setType(2);
                            list.add(tyBean);
                            pinTuanOrderBean.getTdata().getList().get(i).getTZ().setTY(list);
                        } else if (ty.size() == 0) {
                            PinTuanOrderBean.TdataBean.ListBean.TZBean.TYBean tyBean = new PinTuanOrderBean.TdataBean.ListBean.TZBean.TYBean();
                            tyBean.setType(2);
                            ty.add(tyBean);
                        }
                    }
                    // Hands the whole normalized group list to the adapter.
                    groupOrderAdapter.setNewData(pinTuanOrderBean.getTdata().getList());
                    break;
                case "199":
                    break;
                // Any code other than "200" or "199" shows the server's msg as a long toast.
                default:
                    ToastUtil.showLong(getActivity(), msg);
                    break;
            }

        }, throwable -> {
            // On failure only a "network request failed" toast appears; the current rows stay.
            throwable.printStackTrace();
            ToastUtils.show("网络请求失败");
        });
    }

    /**
     * Called by the adapter with a group code. It asks "force this group to form?", and only on
     * confirm runs clustering; cancelling does nothing.
     */
    @Override
    public void onClustering(String code) {
        new XPopup.Builder(getActivity())
                .asConfirm("提示", "确定要强制成团吗?",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                clustering(code);
                                // Posted right after the request starts, not after its response,
                                // so receivers get event 1230 even if the server later rejects the
                                // change.
                                EventBusUtils.post(new EventMessage(1230));
                            }
                        })
                .show();
    }

    /**
     * Called with a group code; asks "dissolve this group?" and only on confirm runs dissolve.
     */
    @Override
    public void onDissolve(String code) {
        new XPopup.Builder(getActivity())
                .asConfirm("提示", "确定要解散此团吗?",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                dissolve(code);
                                // Like in onClustering, the event goes out before the dissolve
                                // response arrives.
                                EventBusUtils.post(new EventMessage(1230));
                            }
                        })
                .show();
    }

    /**
     * Sends MCA activity_oneSuccessTuan with mkid and the group code in pdata. On "200" it calls
     * getData again, so the list shows the server's updated state.
     */
    private void clustering(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getActivity()));
        map.put("MCA", "activity_oneSuccessTuan");
        JSONObject pdataObj = new JSONObject();
        try {
            pdataObj.put("mkid", mk_id);
            pdataObj.put("code", code);
            map.put("pdata", pdataObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The response variable is named code0 because the parameter code is in scope, and Java
        // does not allow a lambda variable to reuse that name.
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(
                str -> {
                    String code0 = GsonUtil.getJsonFromKey(str, "code");
                    String msg = GsonUtil.getJsonFromKey(str, "msg");
                    switch (code0) {
                        case "200":
                            getData(mk_id);
                            break;
                        case "199":
                            break;
                        default:
                            ToastUtil.showLong(getActivity(), msg);
                            break;
                    }
                });
    }

    /**
     * Same request and response handling as clustering, but with MCA activity_dissolveActivity: it
     * reloads on "200", ignores "199" and toasts msg otherwise.
     */
    private void dissolve(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getActivity()));
        map.put("MCA", "activity_dissolveActivity");
        JSONObject pdataObj = new JSONObject();
        try {
            pdataObj.put("mkid", mk_id);
            pdataObj.put("code", code);
            map.put("pdata", pdataObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(
                str -> {
                    String code0 = GsonUtil.getJsonFromKey(str, "code");
                    String msg = GsonUtil.getJsonFromKey(str, "msg");
                    switch (code0) {
                        case "200":
                            getData(mk_id);
                            break;
                        case "199":
                            break;
                        default:
                            ToastUtil.showLong(getActivity(), msg);
                            break;
                    }
                });
    }

    /**
     * Checks the mk_id parameter, not the field: "-1" shows a "this member no longer exists"
     * toast, status "10" opens member details, "0" or "1" opens visitor details, and other
     * statuses do nothing.
     */
    @Override
    public void onGroupHeadJump(String member_id, String mk_id, String sign_upStatus) {
        if ("-1".equals(mk_id)) {
            ToastUtils.show("该会员已不存在");
        } else if ("10".equals(sign_upStatus)) {//会员
            MemberDetailsActivity.start(getContext(), null, member_id, true);
        } else if ("1".equals(sign_upStatus) || "0".equals(sign_upStatus)) {//访客
            VisitorsDetailsActivity.start(getContext(), null, member_id, true);
        }
    }

    /**
     * Same routing as onGroupHeadJump, for heads reported from a child row.
     */
    @Override
    public void onChildHeadJump(String member_id, String mk_id, String sign_upStatus) {
        if ("-1".equals(mk_id)) {
            ToastUtils.show("该会员已不存在");
        } else if ("10".equals(sign_upStatus)) {//会员
            MemberDetailsActivity.start(getContext(), null, member_id, true);
        } else if ("1".equals(sign_upStatus) || "0".equals(sign_upStatus)) {//访客
            VisitorsDetailsActivity.start(getContext(), null, member_id, true);
        }
    }
}
