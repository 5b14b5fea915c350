/*
 * Shows the order groups that the server returns for one mk_id with status "1" in an expandable
 * list, using a GroupOrderAdapter in mode "1". newInstance stores mk_id in the arguments. initData
 * reads it and requests at once, and onResume requests again. Each successful response has its TY
 * children normalized and is handed to the adapter. Taps on group or child heads open member or
 * visitor details, chosen by the sign-up status.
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
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.adapter.GroupOrderAdapter;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.VisitorsDetailsActivity;
import com.hjq.toast.ToastUtils;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class GroupSuccessFragment extends UIFragment implements GroupOrderAdapter.onGroupAndChildItemHeadJumpListener {
    @BindView(R.id.group_fragment_success)
    ExpandableListView groupFragmentSuccess;
    /**
     * Set from the arguments in initData before the first request there, and reused by each
     * onResume refresh.
     */
    private String mk_id;
    private GroupOrderAdapter groupOrderAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_success;
    }

    /**
     * The only place the "mk_id" argument is set; initData reads the Bundle without a null check,
     * so the fragment must be created here.
     */
    public static GroupSuccessFragment newInstance(String mk_id) {
        GroupSuccessFragment fragment = new GroupSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mk_id", mk_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Manual lookup when the ButterKnife binding has not filled the field, so setAdapter has a
        // view.
        if (groupFragmentSuccess == null) {
            groupFragmentSuccess = findViewById(R.id.group_fragment_success);
        }
         // The mode string "1" is passed to the adapter as is; the rows arrive later through
         // setNewData.
         groupOrderAdapter = new GroupOrderAdapter(new ArrayList<>(), "1", getActivity());
        groupFragmentSuccess.setAdapter(groupOrderAdapter);
        groupOrderAdapter.setOnGroupAndChildItemHeadJumpListener(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        mk_id = bundle.getString("mk_id");
        // Requests here in addition to onResume; each response hands its full list to setNewData.
        getData(mk_id);
    }

    @Override
    public void onResume() {
        super.onResume();
        getData(mk_id);
    }

    /**
     * Posts the token, the method name and a JSON pdata with mkid and status "1"; if a JSON put
     * threw, pdata would be missing from the form.
     */
    private void getData(String mk_id) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getActivity()));
        map.put("MCA", "activity_pinTaunActivityDetails");
        JSONObject pdataObj = new JSONObject();
        try {
            pdataObj.put("mkid", mk_id);
            pdataObj.put("status", "1");
            map.put("pdata", pdataObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // RxLife.asOnMain delivers the response on the main thread and disposes the request when
        // the fragment's lifecycle ends.
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(str -> {
            String code = GsonUtil.getJsonFromKey(str, "code");
            String msg = GsonUtil.getJsonFromKey(str, "msg");
            switch (code) {
                case "200":
                    PinTuanOrderBean pinTuanOrderBean = GsonUtil.getBeanFromJson(str, PinTuanOrderBean.class);
                    for (int i = 0; i < pinTuanOrderBean.getTdata().getList().size(); i++) {
                        List<PinTuanOrderBean.TdataBean.ListBean.TZBean.TYBean> ty = pinTuanOrderBean.getTdata().getList().get(i).getTZ().getTY();
                        // Marks each child type 1, and turns a null TY list into an empty one so
                        // the adapter always gets a list; empty lists stay empty. Example: 2
                        // children give 2 entries of type 1, and null gives 0 entries.
                        if (ty != null && ty.size() > 0) {
                            for (int j = 0; j < ty.size(); j++) {
                                ty.get(j).setType(1);
                            }
                        } else if (ty == null) {
                            ArrayList<PinTuanOrderBean.TdataBean.ListBean.TZBean.TYBean> tyBeanArrayList = new ArrayList<>();
                            pinTuanOrderBean.getTdata().getList().get(i).getTZ().setTY(tyBeanArrayList);
                        }
                    }
                    groupOrderAdapter.setNewData(pinTuanOrderBean.getTdata().getList());
                    break;
                case "199":
                    break;
                default:
                    // Code "199" is skipped without a message; any other non-"200" code shows the
                    // server's msg.
                    ToastUtil.showLong(getActivity(), msg);
                    break;
            }

        }, throwable -> {
            throwable.printStackTrace();
            // Network or parse failure: only a "network request failed" toast, and the old rows
            // stay.
            ToastUtils.show("网络请求失败");
        });
    }

    /**
     * Uses the mk_id parameter, which shadows the field: "-1" shows a "this member no longer
     * exists" toast, "10" opens member details, "0" or "1" opens visitor details, and other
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
