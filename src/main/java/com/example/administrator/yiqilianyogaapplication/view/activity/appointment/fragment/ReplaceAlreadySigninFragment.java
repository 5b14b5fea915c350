/*
 * Shows the signed-in list for the substitute sign-in screen. Each time the fragment resumes, it
 * posts a course_signList form request with sign set to "11". A 200 answer is turned into a
 * two-level node tree and handed to AlternativeSigninAdapter, and a 199 answer shows an empty view
 * instead. Tapping an entry's picture opens that member's details. No paging state is kept, so
 * every load replaces the whole list.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.AlternativeSigninActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberDetailsActivity;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class ReplaceAlreadySigninFragment  extends UIFragment<AlternativeSigninActivity>{

    RecyclerView alternativeAlreadyRecycler;
    private AlternativeSigninAdapter alternativeSigninAdapter;
    /**
     * Reused for every load and holds only the top-level group nodes; their entries hang off them
     * as sub-items.
     */
    List<BaseNode> multiItemEntityList=new ArrayList<>();

    public static ReplaceAlreadySigninFragment newInstance() {
        return new ReplaceAlreadySigninFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_replace_already_signin;
    }

    @Override
    protected void initView() {
        alternativeAlreadyRecycler =findViewById(R.id.alternative_already_recycler);
        alternativeSigninAdapter =new AlternativeSigninAdapter(true);
        alternativeAlreadyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        alternativeAlreadyRecycler.setAdapter(alternativeSigninAdapter);

        alternativeSigninAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.alternative_item_pic:
                        // position indexes the adapter's flat data, which mixes group nodes with
                        // their entries, so the instanceof check lets only entry rows open member
                        // details; a tap on a group row does nothing.
                        BaseNode baseNode = alternativeSigninAdapter.getData().get(position);
                        if (baseNode instanceof AlternativeSiginBean.TdataBean.ListBean){
                            String userId = ((AlternativeSiginBean.TdataBean.ListBean) baseNode).getUser_id();
                            MemberDetailsActivity.start(getContext(), null, userId, true);
                        }

                        break;
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume rather than once in initData, so returning from member details or
        // another screen fetches the list again.
        getSigninData("11");
    }

    /**
     * Only the codes 200 and 199 are handled; any other code leaves the list as it was, and
     * request or parse errors are only printed.
     */
    private void getSigninData(String type){
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getActivity()));
        map.put("MCA", "course_signList");

        JSONObject jsonObject = new JSONObject();
        try {
            // The type is sent as the sign field of the JSON string under pdata; if building the
            // JSON threw, the form would go out without pdata.
            jsonObject.put("sign", type);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RxLife.asOnMain delivers the answer on the main thread and ends the subscription with
        // the fragment's lifecycle.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            AlternativeSiginBean alternativeSiginBean =
                                    GsonUtil.getBeanFromJson(s, AlternativeSiginBean.class);
                            // Cleared first because the same list object is reused; without this,
                            // each resume would append the groups a second time.
                            multiItemEntityList.clear();
                           // attach each group's entries as child nodes, carrying the group's type and id
                           for (int i=0; i<alternativeSiginBean.getTdata().size(); i++){
                               AlternativeSiginBean.TdataBean firstLevel = alternativeSiginBean.getTdata().get(i);
                              for (int j=0; j<alternativeSiginBean.getTdata().get(i).getList().size(); j++){
                                  alternativeSiginBean.getTdata().get(i).getList().get(j).setTuan_type(firstLevel.getTuan_type());
                                  alternativeSiginBean.getTdata().get(i).getList().get(j).setGroupId(firstLevel.getId());
                                 firstLevel.addSubItem(alternativeSiginBean.getTdata().get(i).getList().get(j));
                              }
                           }
                            // Only the groups go in at the top level, and their entries are
                            // reached through the sub-items added above; for example, 2 groups
                            // with 3 and 1 entries give a list of 2 nodes carrying 4 children.
                            multiItemEntityList.addAll(alternativeSiginBean.getTdata());
                            alternativeSigninAdapter.setNewInstance(multiItemEntityList);
                            break;
                        case "199":
                            // The old data is replaced by an empty list before the empty view is
                            // set, so rows from an earlier load do not remain under it.
                            alternativeSigninAdapter.setNewInstance(new ArrayList<>());
                            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_layout, null);
                            ((TextView) emptyView.findViewById(R.id.empty_content)).setText("暂无已签到信息");
                            alternativeSigninAdapter.setEmptyView(emptyView);
                            break;
                    }

                }, Throwable::printStackTrace);
    }
}
