/*
 * Shows the server's default list of member channels in a vertical RecyclerView and serves as the
 * first page of MemberChannelActivity's pager. initData's network callback writes into the adapter
 * that initView creates, so initView must have run before the reply arrives. The request is a form
 * POST that carries a token, an action key and a JSON pdata string. A reply with code 200 replaces
 * the list with the parsed data, 199 is ignored without a message, and any other code shows the
 * server's msg as a toast.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.memberchannel;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MemberChanneBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.hjq.toast.ToastUtils;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 系统默认的fragment
 */
public class DefaultChannelFragment extends UIFragment<MemberChannelActivity> {

    /**
     * Takes no arguments and passes no bundle, so every instance starts empty and loads its own
     * data in initData.
     */
    public static DefaultChannelFragment newInstance() {
        return new DefaultChannelFragment();
    }

    /**
     * Set in initView from the inflated layout.
     */
    RecyclerView defaultChannelRecycler;
    private DefaultChannelAdapter defaultChannelAdapter;

    @Override
    protected void initView() {
        defaultChannelRecycler = (RecyclerView) findViewById(R.id.default_channel_recycler);
        defaultChannelRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // Replaces the default divider look with the app's own drawable. The drawable is drawn
        // between rows of the vertical list.
        dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_mileage));
        defaultChannelRecycler.addItemDecoration(dividerItemDecoration);
        // Starts with an empty list so the page renders blank until the server reply supplies the
        // channels.
        defaultChannelAdapter = new DefaultChannelAdapter(new ArrayList<>());
        defaultChannelRecycler.setAdapter(defaultChannelAdapter);
    }

    @Override
    protected void initData() {
       getChannelData();
    }

    /**
     * 获取默认渠道
     */
    private void getChannelData() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getActivity()));
        map.put("MCA", "user_channelList");
        // pdata travels as one JSON string inside a single form field, not as separate fields.
        // Here it becomes {"status":"100"}.
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("status", "100");
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("pdata", pdata.toString());

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            MemberChanneBean memberChanneBean = GsonUtil.getBeanFromJson(s, MemberChanneBean.class);
                            // The tdata list parsed from the reply becomes the adapter's data as a
                            // whole rather than being appended to it.
                            defaultChannelAdapter.setNewInstance(memberChanneBean.getTdata());
                            break;
                        // 199 ends the handling with no toast and leaves the list as it was.
                        case "199":
                            break;
                        default:
                            // Any code other than 200 or 199 shows the server's own msg text.
                            ToastUtils.show(msg);
                            break;
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_default_channel;
    }

}
