/*
 * Shows the custom member sources list and carries out its actions against the server. initView
 * builds the RecyclerView with a CustomChannelAdapter and registers this fragment as its listener;
 * initData loads the list. Every successful add, edit or delete is followed by a full reload, and
 * each reload rebuilds the adapter's list from the reply, keeping rows still being edited and
 * appending the add button row last. All requests are form posts to one URL, told apart by the MCA
 * action and a JSON pdata payload, and replies arrive on the main thread tied to this fragment's
 * lifecycle.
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
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 自定义会员来源
 */
public class CustomChannelFragment extends UIFragment<MemberChannelActivity> implements CustomChannelAdapter.onMemberChannelListener{


    private CustomChannelAdapter customChannelAdapter;

    RecyclerView custom_channel_recycler;

    public static CustomChannelFragment newInstance() {
        return new CustomChannelFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom_channel;
    }



    @Override
    protected void initView() {

        custom_channel_recycler=(RecyclerView)findViewById(R.id.custom_channel_recycler);
        custom_channel_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration didi=new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        didi.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_mileage));
        custom_channel_recycler.addItemDecoration(didi);
        // 创建Adapter
        customChannelAdapter = new CustomChannelAdapter(getActivity());
        // This fragment receives the rows' save, edit-save and delete taps.
        customChannelAdapter.setOnMemberChannelListener(this);
        // 设置Adapter
        custom_channel_recycler.setAdapter(customChannelAdapter);



    }

    @Override
    protected void initData() {
        getChannelData();
    }

    private void getChannelData(){


        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(getActivity()));
        // MCA names the server action; pdata carries its JSON arguments.
        params.put("MCA", "user_channelList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("pdata",jsonObject.toString());
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe(o -> {
                    // Only 200 and 199 are handled; any other code leaves the list as it was.
                    switch (GsonUtil.getJsonFromKey(o,"code")) {
                        case "200":
                            MemberChanneBean memberChanneBean = GsonUtil.getBeanFromJson(o, MemberChanneBean.class);

                            // Rows in edit mode (102) carry their status and the name typed so far
                            // onto the server row with the same id, so a reload keeps an
                            // unfinished edit. New unsaved rows (101) are not carried over.
                            if (customChannelAdapter.getData().size()>0){
                                for (int i = 0; i < memberChanneBean.getTdata().size(); i++) {
                                    String id = memberChanneBean.getTdata().get(i).getId();
                                    for (int j = 0; j <customChannelAdapter.getData().size() ; j++) {
                                        String newId = customChannelAdapter.getData().get(j).getId();
                                        int status = customChannelAdapter.getData().get(j).getStatus();
                                        String name = customChannelAdapter.getData().get(j).getName();

                                        if (status==102 && id.equals(newId)){
                                            memberChanneBean.getTdata().get(i).setStatus(status);
                                            memberChanneBean.getTdata().get(i).setName(name);
                                        }

                                    }

                                }

                            }


                            // The adapter expects this button row (status 201) to be last: adding
                            // inserts before it and cancelling removes the row just above it.
                            MemberChanneBean.TdataBean tdataBean = new MemberChanneBean.TdataBean();
                            tdataBean.setStatus(201);
                            memberChanneBean.getTdata().add(tdataBean);


                            customChannelAdapter.setNewData(memberChanneBean.getTdata());


                            break;
                        // 199 gets a list holding only the add button row.
                        case "199":
                            List<MemberChanneBean.TdataBean> tdataBeanList=new ArrayList<>();
                            MemberChanneBean.TdataBean tdataBean1 = new MemberChanneBean.TdataBean();
                            tdataBean1.setStatus(201);
                            tdataBeanList.add(tdataBean1);

                            customChannelAdapter.setNewData(tdataBeanList);

                            break;



                    }
                });



    }



    @Override
    public void onAddMemberChannel(int position,String name) {
        final String name1 = customChannelAdapter.getData().get(position).getName();

        // An empty name is refused locally and nothing is sent.
        if (StringUtil.isEmpty(name)){
            ToastUtils.show("请输入会员来源");
            return;
        }

        // No id is sent for an add; on success the reload replaces the unsaved row with the
        // server's list.
        editorAndNewMemberChannel(name,"",false);
    }

    @Override
    public void onEditorMemberChannel(int position,String name) {
        final String oldName = customChannelAdapter.getData().get(position).getName();


        if (StringUtil.isEmpty(name)){
            ToastUtils.show("请输入会员来源");
            return;
        }

        //设置为没有编辑状态
        customChannelAdapter.getData().get(position).setStatus(100);

        // Status is set back to 100 before sending, so the reload that follows does not carry this
        // row over in edit mode.
        editorAndNewMemberChannel(name,customChannelAdapter.getData().get(position).getId(),true);

    }

    @Override
    public void onDeleteMemberChannel(int position) {

        // The id is read when the popup opens; for a row without an id, confirm does nothing.
        final String id = customChannelAdapter.getData().get(position).getId();
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(getActivity(), "确定删除该会员来源?", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {

                if (!StringUtil.isEmpty(id)){
                    //不为空删除
                    deleteMemberChannel(id);
                }
            }
        });

        customGeneralCentrePopup.setConfirmTextColor(getResources().getColor(R.color.red));
        new XPopup.Builder(getActivity()).asCustom(customGeneralCentrePopup).show();


    }

    /**
     * Adds when edit is false and edits the row with the given id when true; the id argument is
     * ignored for adds. Any reply other than 200 shows the server's msg; a refused edit also
     * reloads the list, so the row shows the stored name again instead of the one typed.
     */
    private void editorAndNewMemberChannel(String name,String id,boolean edit){

        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(getActivity()));
        params.put("MCA", "user_addCustomChannel");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            // Only an edit sends an id.
            if (edit){
                jsonObject.put("id",id);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("pdata",jsonObject.toString());
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe(o -> {

                    String code = GsonUtil.getJsonFromKey(o, "code");
                    String msg = GsonUtil.getJsonFromKey(o, "msg");

                    switch (code) {
                        case "200":

                            // Reload so the list shows what the server now holds.
                            getChannelData();

                            break;

                        default:
                            ToastUtils.show(msg);
                            if (edit) {
                                getChannelData();
                            }
                            break;
                    }
                });


    }

    private void deleteMemberChannel(String id){

        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(getActivity()));
        params.put("MCA", "user_delCustomChannel");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);

        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("pdata",jsonObject.toString());
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe(o -> {

                    String code = GsonUtil.getJsonFromKey(o, "code");
                    String msg = GsonUtil.getJsonFromKey(o, "msg");

                    switch (code) {
                        case "200":

                            // Reload on success; the deleted row stays on screen until then.
                            getChannelData();

                            break;

                        default:
                            // On failure only the server's message is shown and the row stays.
                            ToastUtils.show(msg);
                            break;
                    }
                });


    }






}
