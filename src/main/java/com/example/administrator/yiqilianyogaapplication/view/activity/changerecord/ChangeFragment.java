/*
 * Shows the change log of one membership card in an expandable list. initView takes the card bean
 * that the host activity put in its intent under "Bean". It then sets up the RecyclerView with a
 * divider and an empty ChangeRecordExpandableAdapter. initData posts user_getUserCardChangeLog for
 * that card's id. On a "200" response, bianGeng parses the body into TotalChangeBean and builds,
 * for each top-level record, a list of TotalChangeChildRecordBean rows from the sub-object that
 * matches its type_id. It then hands the whole top-level list to the adapter in one replaceData
 * call.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changerecord;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MembershipCardBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.widget.RecycleViewDivider;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class ChangeFragment extends UIFragment {
    /**
     * Takes no arguments, because the card comes from the host activity's intent rather than from
     * fragment arguments.
     */
    public static ChangeFragment newInstance() {
        return new ChangeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change;
    }

    /**
     * These fields are set in initView and read by bianGeng and its callback, so the request must
     * not be sent before initView has run.
     */
    RecyclerView alteration_fragment_recycler;
    private ChangeRecordExpandableAdapter changeRecordExpandableAdapter;
    MembershipCardBean.TdataBean perCardListBean;
    @Override
    protected void initView() {
        alteration_fragment_recycler=(RecyclerView)findViewById(R.id.alteration_fragment_recycler);
            // Only the card's id is used later, as cardid in the request.
            perCardListBean = getActivity().getIntent().getParcelableExtra("Bean");
        alteration_fragment_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        alteration_fragment_recycler.addItemDecoration(new RecycleViewDivider(getActivity(),1, R.drawable.divider_mileage));
        // Starts empty, so the list shows nothing until the response arrives and replaceData fills
        // it.
        changeRecordExpandableAdapter = new ChangeRecordExpandableAdapter(new ArrayList<>(),getActivity());
        alteration_fragment_recycler.setAdapter(changeRecordExpandableAdapter);
    }

    @Override
    protected void initData() {
            // Relies on initView having already set perCardListBean and the adapter.
            bianGeng();
    }
    //变更记录
    private void bianGeng(){
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        // The token is read through the host activity, so the fragment must be attached when the
        // request is built.
        map.put("_token", MainApplication.getTOKEN(getActivity()));
        map.put("MCA", "user_getUserCardChangeLog");
        // pdata asks for page 1 with num 999 in a single request, and no later page is fetched. If
        // building the JSON throws, pdata is left out of the map and the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cardid", perCardListBean.getId());
            jsonObject.put("type", "Y");
            jsonObject.put("page", "1");
            jsonObject.put("num", "999");
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {

        }
        // RxLife.asOnMain delivers the result on the main thread and ties the subscription to this
        // fragment, so the adapter is updated on the UI thread.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    // Only code "200" is handled; any other code leaves the list as it was and
                    // logs nothing.
                    switch (GsonUtil.getJsonFromKey(result, "code")) {
                        case "200":
                            XLog.e(result);
                            // The body is read twice: once for its code by key, then whole into
                            // TotalChangeBean.
                            TotalChangeBean totalChangeBean = GsonUtil.getBeanFromJson(result, TotalChangeBean.class);
                            // Each top-level record gets a fresh child list. The branches below
                            // copy fields from the sub-object for its type_id into child rows,
                            // which the adapter can show under that record.
                            for (int i = 0; i < totalChangeBean.getTdata().size(); i++) {
                                List<TotalChangeChildRecordBean> totalChangeChildRecordBeanList = new ArrayList<>();
                                if ("10".equals(totalChangeBean.getTdata().get(i).getType_id())) {
                                    //编辑内容
                                    TotalChangeBean.TdataBean tdataBean = totalChangeBean.getTdata().get(i);
                                    // Edit records copy four editcontent fields and the record's
                                    // own note into a single child row.
                                    TotalChangeBean.TdataBean.EditcontentBean editcontentBean = tdataBean.getEditcontent();
                                    TotalChangeChildRecordBean totalChangeChildRecordBean = new TotalChangeChildRecordBean();
                                    totalChangeChildRecordBean.setKaHao(editcontentBean.getKaHao());
                                    totalChangeChildRecordBean.setKaiKaShiJian(editcontentBean.getKaiKaShiJian());
                                    totalChangeChildRecordBean.setYouXiaoQi(editcontentBean.getYouXiaoQi());
                                    totalChangeChildRecordBean.setYuE(editcontentBean.getYuE());
                                    totalChangeChildRecordBean.setNote(tdataBean.getNote());
                                    totalChangeChildRecordBeanList.add(totalChangeChildRecordBean);
                                    totalChangeBean.getTdata().get(i).setChildRecordBeanList(totalChangeChildRecordBeanList);
                                } else if ("12".equals(totalChangeBean.getTdata().get(i).getType_id())) {
                                    //续卡
                                    TotalChangeChildRecordBean totalChangeChildRecordBean = new TotalChangeChildRecordBean();
                                    // Renewal rows carry only validity and balance from the xuCard
                                    // sub-object, plus the record's note.
                                    TotalChangeBean.TdataBean tdataBean = totalChangeBean.getTdata().get(i);
                                    TotalChangeBean.TdataBean.XuCardBean xuCardBean = tdataBean.getXuCard();
                                    totalChangeChildRecordBean.setYouXiaoQi(xuCardBean.getYouXiaoQi());
                                    totalChangeChildRecordBean.setYuE(xuCardBean.getYuE());
                                    totalChangeChildRecordBean.setNote(tdataBean.getNote());
                                    totalChangeChildRecordBeanList.add(totalChangeChildRecordBean);
                                    totalChangeBean.getTdata().get(i).setChildRecordBeanList(totalChangeChildRecordBeanList);
                                } else if ("1".equals(totalChangeBean.getTdata().get(i).getType_id())) {
                                    //请假
                                    for (int j = 0; j < totalChangeBean.getTdata().get(i).getQingjia().size(); j++) {
                                        // Leave records produce one child row per qingjia entry,
                                        // each copying that entry's own fields, including its
                                        // note; three qingjia entries give three rows under one
                                        // record.
                                        TotalChangeChildRecordBean totalChangeChildryBean = new TotalChangeChildRecordBean();
                                        TotalChangeBean.TdataBean.QingjiaBean qingjiaBean = totalChangeBean.getTdata().get(i).getQingjia().get(j);
                                        totalChangeChildryBean.setId(qingjiaBean.getId());
                                        totalChangeChildryBean.setCard_id(qingjiaBean.getCard_id());
                                        totalChangeChildryBean.setChangelog(qingjiaBean.getChangelog());
                                        totalChangeChildryBean.setDays(qingjiaBean.getDays());
                                        totalChangeChildryBean.setNote(qingjiaBean.getNote());
                                        totalChangeChildryBean.setOptime(qingjiaBean.getOptime());
                                        totalChangeChildryBean.setOpuser(qingjiaBean.getOpuser());
                                        totalChangeChildryBean.setType_id(qingjiaBean.getType_id());
                                        totalChangeChildryBean.setType_name(qingjiaBean.getType_name());
                                        totalChangeChildryBean.setDelay(qingjiaBean.getDelay());
                                        totalChangeChildRecordBeanList.add(totalChangeChildryBean);
                                    }
                                    totalChangeBean.getTdata().get(i).setChildRecordBeanList(totalChangeChildRecordBeanList);
                                } else if ("9".equals(totalChangeBean.getTdata().get(i).getType_id())) {
                                    //升级
                                    TotalChangeChildRecordBean totalChangeChildRecordBean = new TotalChangeChildRecordBean();
                                    TotalChangeBean.TdataBean tdataBean = totalChangeBean.getTdata().get(i);
                                    TotalChangeBean.TdataBean.CardupgradeBean cardupgradeBean = tdataBean.getCardupgrade();
                                    // When cardupgrade is null, the record still gets an empty
                                    // child list and so shows no child rows. The zhuanKa,
                                    // piLiangYanQi, tingka and jiechutingka branches below behave
                                    // the same way.
                                    if (cardupgradeBean != null) {
                                        totalChangeChildRecordBean.setBalance(cardupgradeBean.getBalance());
                                        totalChangeChildRecordBean.setCard_name(cardupgradeBean.getCard_name());
                                        totalChangeChildRecordBean.setCard_type(cardupgradeBean.getCard_type());
                                        totalChangeChildRecordBean.setYouXiaoQi(cardupgradeBean.getYouXiaoQi());
                                        totalChangeChildRecordBean.setNote(tdataBean.getNote());
                                        totalChangeChildRecordBeanList.add(totalChangeChildRecordBean);
                                    }
                                    totalChangeBean.getTdata().get(i).setChildRecordBeanList(totalChangeChildRecordBeanList);
                                } else if ("13".equals(totalChangeBean.getTdata().get(i).getType_id())) {
                                    //转卡
                                    TotalChangeChildRecordBean totalChangeChildRecordBean = new TotalChangeChildRecordBean();
                                    TotalChangeBean.TdataBean.ZhuanKaBean zhuanKaBean = totalChangeBean.getTdata().get(i).getZhuanKa();
                                    if (zhuanKaBean != null) {
                                        totalChangeChildRecordBean.setRealname(zhuanKaBean.getRealname());
                                        totalChangeChildRecordBean.setMoney(zhuanKaBean.getMoney());
                                        totalChangeChildRecordBean.setStype(zhuanKaBean.getStype());
                                        // Unlike the other branches, this one takes the note from
                                        // the zhuanKa sub-object rather than from the top-level
                                        // record.
                                        totalChangeChildRecordBean.setNote(zhuanKaBean.getNote());
                                        totalChangeChildRecordBeanList.add(totalChangeChildRecordBean);
                                    }
                                    totalChangeBean.getTdata().get(i).setChildRecordBeanList(totalChangeChildRecordBeanList);
                                } else if ("14".equals(totalChangeBean.getTdata().get(i).getType_id())) {
                                    // Type "14" reads no sub-object; its single child row holds
                                    // only the record's note.
                                    TotalChangeChildRecordBean totalChangeChildRecordBean = new TotalChangeChildRecordBean();
                                    totalChangeChildRecordBean.setNote(totalChangeBean.getTdata().get(i).getNote());
                                    totalChangeChildRecordBeanList.add(totalChangeChildRecordBean);
                                    totalChangeBean.getTdata().get(i).setChildRecordBeanList(totalChangeChildRecordBeanList);
                                } else if ("15".equals(totalChangeBean.getTdata().get(i).getType_id())) {
                                    //批量延期
                                    TotalChangeChildRecordBean totalChangeChildRecordBean = new TotalChangeChildRecordBean();
                                    TotalChangeBean.TdataBean.PiLiangYanQiBean piLiangYanQiBean = totalChangeBean.getTdata().get(i).getPiLiangYanQi();
                                    if (piLiangYanQiBean!=null) {
                                        // Batch extension rows carry only the validity value and
                                        // no note.
                                        totalChangeChildRecordBean.setYouXiaoQi(piLiangYanQiBean.getYouXiaoQi());
                                        totalChangeChildRecordBeanList.add(totalChangeChildRecordBean);
                                    }
                                    totalChangeBean.getTdata().get(i).setChildRecordBeanList(totalChangeChildRecordBeanList);
                                }
                                else if ("4".equals(totalChangeBean.getTdata().get(i).getType_id())) {
                                    //停卡
                                    TotalChangeChildRecordBean totalChangeChildRecordBean = new TotalChangeChildRecordBean();
                                    TotalChangeBean.TdataBean tdataBean = totalChangeBean.getTdata().get(i);
                                    TotalChangeBean.TdataBean.TingkaBean tingkaBean = tdataBean.getTingka();
                                    if (tingkaBean != null) {
                                        totalChangeChildRecordBean.setNote(tdataBean.getNote());
                                        // Stop-card rows take the note from the record, and stype,
                                        // money and delay from tingka.
                                        totalChangeChildRecordBean.setStype(tingkaBean.getStype());
                                        totalChangeChildRecordBean.setMoney(tingkaBean.getMoney());
                                        totalChangeChildRecordBean.setDelay(tingkaBean.getDelay());
                                        totalChangeChildRecordBeanList.add(totalChangeChildRecordBean);
                                    }
                                    totalChangeBean.getTdata().get(i).setChildRecordBeanList(totalChangeChildRecordBeanList);
                                } else if ("5".equals(totalChangeBean.getTdata().get(i).getType_id())) {
                                    TotalChangeChildRecordBean totalChangeChildRecordBean = new TotalChangeChildRecordBean();
                                    //解除停卡
                                    TotalChangeBean.TdataBean tdataBean = totalChangeBean.getTdata().get(i);
                                    TotalChangeBean.TdataBean.JiechutingkaBean jiechutingkaBean = tdataBean.getJiechutingka();
                                    if (jiechutingkaBean != null) {
                                        totalChangeChildRecordBean.setYouXiaoQi(jiechutingkaBean.getYouXiaoQi());
                                        // Days comes from the top-level record, while validity
                                        // comes from the jiechutingka sub-object; no note is
                                        // copied.
                                        totalChangeChildRecordBean.setDays(tdataBean.getDays());
                                        totalChangeChildRecordBeanList.add(totalChangeChildRecordBean);
                                    }
                                    totalChangeBean.getTdata().get(i).setChildRecordBeanList(totalChangeChildRecordBeanList);
                                }
                            }
                            // Records whose type_id matches none of the branches get no child list
                            // here and are passed on as the parser built them. The adapter
                            // receives the parsed list itself, so the child lists set above go
                            // with it.
                            changeRecordExpandableAdapter.replaceData(totalChangeBean.getTdata());
                            break;
                    }
                }, throwable -> {
                    // Failures are only logged; the list keeps whatever it showed before and no
                    // message is shown.
                    XLog.e("user_getUserCardChangeLog request failed", throwable);
                });
    }
}
