/*
 * Filter screen for member cards: it receives the current filter values as intent extras, shows
 * them as two date ranges plus six single-choice chip groups, and on save returns the edited
 * values under the same extra keys with RESULT_OK. Five groups are built on the spot from paired
 * label and code arrays. The card-name group is filled from a server request that puts an
 * all-cards entry in front of the server's items. Each group keeps its selection twice, as a
 * choose flag on every bean for drawing and as an index field that the getters read at save time,
 * so every click and reset updates both.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.membercard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MemberScreeningNameBean;
import com.example.administrator.yiqilianyogaapplication.bean.ScreenBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

import ysn.com.view.flowlayout2.FlowLayout2;
import ysn.com.view.flowlayout2.base.BaseFlowLayout2Adapter;
import ysn.com.view.flowlayout2.base.BaseFlowLayout2ViewHolder;

public class MembershipCardScreeningActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.membership_card_statistical_start_time)
    TextView membershipCardStatisticalStartTime;
    @BindView(R.id.membership_card_statistical_end_time)
    TextView membershipCardStatisticalEndTime;
    @BindView(R.id.membership_card_validity_start_time)
    TextView membershipCardValidityStartTime;
    @BindView(R.id.membership_card_validity_end_time)
    TextView membershipCardValidityEndTime;
    @BindView(R.id.membership_card_kind)
    FlowLayout2 membershipCardKind;
    @BindView(R.id.membership_card_type)
    FlowLayout2 membershipCardType;
    @BindView(R.id.membership_card_name)
    FlowLayout2 membershipCardName;
    @BindView(R.id.membership_card_state)
    FlowLayout2 membershipCardState;
    @BindView(R.id.membership_card_source)
    FlowLayout2 membershipCardSource;
    @BindView(R.id.zhou_qi_line_tow)
    View zhouQiLineTow;
    @BindView(R.id.membership_card_balance)
    FlowLayout2 membershipCardBalance;
    @BindView(R.id.membership_card_screening_reset)
    Button membershipCardScreeningReset;
    @BindView(R.id.membership_card_screening_save)
    Button membershipCardScreeningSave;
    @BindView(R.id.enrollment_layout)
    LinearLayout enrollmentLayout;
    @BindView(R.id.screen_channel_layout)
    LinearLayout screenChannelLayout;

    /**
     * Each label array is paired index by index with the code array below it, and the code at the
     * chosen index is what gets returned. Index 0, the 全部 option, maps to an empty string, meaning
     * no filter. The init loops run over the label array and index the code array with the same
     * counter, so each pair must keep the same length.
     */
    private String[] cardTypeData = new String[]{"全部", "次数卡", "期限卡", "储值卡"};
    private String[] cardTypeArr = new String[]{"", "1", "2", "3"};
    private String[] cardStateData = new String[]{"全部", "正常", "未开卡", "已请假", "已过期", "已退卡", "已挂失", "已停卡"};
    /**
     * The eight status codes do not follow label order, so a status is identified only by its
     * position in this pair of arrays.
     */
    private String[] cardStateArray = new String[]{"", "0", "101", "1", "9", "3", "6", "4"};
    private String[] cardSourceData = new String[]{"全部", "是", "否"};
    private String[] cardSourceArray = new String[]{"", "1", "2"};
    private String[] cardBalanceData = new String[]{"全部", "是", "否"};
    private String[] cardBalanceArray = new String[]{"", "1", "2"};

    private String[] cardKindData = new String[]{"全部", "会员卡", "体验卡"};

    /**
     * Codes run "", "2", "1", so the second label maps to 2 and the third to 1. A passed-in
     * card_class is matched against these codes, not the labels.
     */
    private String[] cardKindArray = new String[]{"", "2", "1"};
    /**
     * Kept as a field so both the network callback and the click listener of the name group reach
     * the same adapter.
     */
    private MembershipCardNameAdapter membershipCardNameAdapter;
    /**
     * Selected index per group, where 0 is the all option. Save reads these indexes, not the
     * beans' flags. When an incoming code matches nothing, the index stays at 0 even though no
     * chip is highlighted.
     */
    private int chooseKindPosition = 0;
    private int chooseCardTypePosition = 0;
    private int chooseCardStatePosition = 0;
    private int chooseSourcePosition = 0;
    private int chooseBalancePosition = 0;
    private int chooseCardNamePosition = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_membership_card_screening;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set before initMemberName runs, because its request reads the login token through
        // _context.
        _context = this;
        toolbarGeneralTitle.setText("筛选");
        // These extra keys are the same keys written back on save, so a result from this screen,
        // passed in again, restores the same form.
        String hairpin_stime = getIntent().getStringExtra("hairpin_stime");
        String hairpin_etime = getIntent().getStringExtra("hairpin_etime");
        String valid_still = getIntent().getStringExtra("valid_still");
        String valid_etill = getIntent().getStringExtra("valid_etill");
        String card_class = getIntent().getStringExtra("card_class");
        String card_type = getIntent().getStringExtra("card_type");
        String status = getIntent().getStringExtra("status");
        String is_tong = getIntent().getStringExtra("is_tong");
        String is_balance = getIntent().getStringExtra("is_balance");
        String card_name = getIntent().getStringExtra("card_name");

        // A missing extra yields null, which a TextView shows as empty text, so the date fields
        // start blank when nothing was passed.
        membershipCardStatisticalStartTime.setText( hairpin_stime );
        membershipCardStatisticalEndTime.setText( hairpin_etime );
        membershipCardValidityStartTime.setText( valid_still );
        membershipCardValidityEndTime.setText( valid_etill );


        XLog.e("hairpin_stime: "+ hairpin_stime + "<><><>"+"  hairpin_etime:"+  hairpin_etime + "<><><>"+" valid_still:"+valid_still+"<><><>"+" valid_etill:"+valid_etill+"<><><>"+"card_class :"+card_class +"<><><>"+" card_type:"+card_type+"<><><>"+" status: "+status+"<><><>"+"is_tong: "+is_tong+"<><><>"+"is_balance :"+ is_balance+"<><><>"+" card_name :"+card_name   );

        // Each init builds its group and marks the item whose code equals the passed value, or the
        // all item when the value is empty. A non-empty value that matches no code leaves nothing
        // highlighted while the index stays 0.
        initCardKind(card_class);//卡种筛选
        initCardType(card_type);//卡类筛选
        // The name group fills later, when its request returns, so until then its adapter list is
        // empty.
        initMemberName(card_name);//卡名称筛选
        initCardState(status);//卡状态
        initCardSource(is_tong);//是否通童
        initBalance(is_balance);//是否有余额
    }

    @OnClick({R.id.membership_card_screening_reset, R.id.membership_card_screening_save, R.id.toolbar_general_back, R.id.membership_card_statistical_start_time, R.id.membership_card_statistical_end_time, R.id.membership_card_validity_start_time, R.id.membership_card_validity_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reset puts every field back to no filter but sets no result, so nothing reaches the
            // caller until save is pressed.
            case R.id.membership_card_screening_reset:
//                重置
                membershipCardStatisticalStartTime.setText("");
                membershipCardStatisticalEndTime.setText("");
                membershipCardValidityStartTime.setText("");
                membershipCardValidityEndTime.setText("");
                resetKind();
                resetCardType();
                resetMemberName();
                resetCardState();
                resetCardSource();
                resetBalance();
                break;
            // All ten keys are written even when a value is empty, with "" standing for no filter,
            // so the receiver always finds every key present.
            case R.id.membership_card_screening_save:
//                保存筛选并返回
                Intent intent = new Intent();

                intent.putExtra("hairpin_stime", membershipCardStatisticalStartTime.getText().toString());
                intent.putExtra("hairpin_etime", membershipCardStatisticalEndTime.getText().toString());
                intent.putExtra("valid_still", membershipCardValidityStartTime.getText().toString());
                intent.putExtra("valid_etill", membershipCardValidityEndTime.getText().toString());
                intent.putExtra("card_class", getKindValue());
                intent.putExtra("card_type", getCardTypeValue());
                intent.putExtra("status", getCardStateValue());
                intent.putExtra("is_tong", getSourceValue());
                intent.putExtra("is_balance", getBalanceValue());
                intent.putExtra("card_name", getCardNameValue());

                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.toolbar_general_back:
                finish();
                break;
            // The numbers 1 to 4 passed to setTime tell it which start/end pair the picked date is
            // checked against.
            case R.id.membership_card_statistical_start_time:
//                设置统计开始时间
                setTime(1, membershipCardStatisticalStartTime);
                break;
            case R.id.membership_card_statistical_end_time:
//                设置统计结束时间
                if (StringUtil.isEmpty(membershipCardStatisticalStartTime.getText().toString())) {
                    toast("请先选择开始时间");
                    return;
                }
                setTime(2, membershipCardStatisticalEndTime);
                break;
            case R.id.membership_card_validity_start_time:
//                设置有效期开始时间
                setTime(3, membershipCardValidityStartTime);
                break;
            case R.id.membership_card_validity_end_time:
//                设置有效结束时间
                if (StringUtil.isEmpty(membershipCardValidityStartTime.getText().toString())) {
                    toast("请先选择开始时间");
                    return;
                }
                setTime(4, membershipCardValidityEndTime);
                break;
        }
    }

    /**
     * Position 0 is the all entry added in front of the server list, and it carries no type_id, so
     * it returns an empty string without touching the list. This also keeps save working before
     * the name request has returned, when the adapter list is still empty.
     */
    private String getCardNameValue() {
        if (chooseCardNamePosition == 0) {
            return "";
        }
        return ((MemberScreeningNameBean.TdataBean) membershipCardName.getAdapter().getDatas().get(chooseCardNamePosition)).getType_id();
    }

    /**
     * Returns the code stored in the chosen bean's extend field. For example, chooseKindPosition 2
     * gives cardKindArray[2], which is "1". The four getters below work the same way on their own
     * group and index.
     */
    private String getKindValue() {
        return ((ScreenBean) membershipCardKind.getAdapter().getDatas().get(chooseKindPosition)).getExtend();
    }

    private String getCardTypeValue() {
        return ((ScreenBean) membershipCardType.getAdapter().getDatas().get(chooseCardTypePosition)).getExtend();
    }

    private String getCardStateValue() {
        return ((ScreenBean) membershipCardState.getAdapter().getDatas().get(chooseCardStatePosition)).getExtend();
    }

    private String getSourceValue() {
        return ((ScreenBean) membershipCardSource.getAdapter().getDatas().get(chooseSourcePosition)).getExtend();
    }

    private String getBalanceValue() {
        return ((ScreenBean) membershipCardBalance.getAdapter().getDatas().get(chooseBalancePosition)).getExtend();
    }

    /**
     * Selects item 0, clears the rest and redraws. The index is reset inside the loop, so it only
     * changes when the list has at least one item.
     */
    private void resetBalance() {
        BaseFlowLayout2Adapter<ScreenBean, BaseFlowLayout2ViewHolder> flowLayout2Adapter = membershipCardBalance.getAdapter();
        List<ScreenBean> datas = flowLayout2Adapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            ScreenBean screenBean = datas.get(i);
            if (i == 0) {
                chooseBalancePosition = 0;
                screenBean.setChoose(true);
            } else {
                screenBean.setChoose(false);
            }
        }
        membershipCardBalance.getAdapter().notifyDataSetChanged();
    }

    private void resetCardSource() {
        BaseFlowLayout2Adapter<ScreenBean, BaseFlowLayout2ViewHolder> flowLayout2Adapter = membershipCardSource.getAdapter();
        List<ScreenBean> datas = flowLayout2Adapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            ScreenBean screenBean = datas.get(i);
            if (i == 0) {
                chooseSourcePosition = 0;
                screenBean.setChoose(true);
            } else {
                screenBean.setChoose(false);
            }
        }
        membershipCardSource.getAdapter().notifyDataSetChanged();
    }

    private void resetCardState() {
        BaseFlowLayout2Adapter<ScreenBean, BaseFlowLayout2ViewHolder> flowLayout2Adapter = membershipCardState.getAdapter();
        List<ScreenBean> datas = flowLayout2Adapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            ScreenBean screenBean = datas.get(i);
            if (i == 0) {
                chooseCardStatePosition = 0;
                screenBean.setChoose(true);
            } else {
                screenBean.setChoose(false);
            }
        }
        membershipCardState.getAdapter().notifyDataSetChanged();
    }

    /**
     * If the name request has not returned, the list is empty and neither the flags nor
     * chooseCardNamePosition change. The index can only have moved off 0 after the list loaded, so
     * it is still 0 in that case.
     */
    private void resetMemberName() {
        BaseFlowLayout2Adapter<MemberScreeningNameBean.TdataBean, BaseFlowLayout2ViewHolder> flowLayout2Adapter = membershipCardName.getAdapter();
        List<MemberScreeningNameBean.TdataBean> datas = flowLayout2Adapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            MemberScreeningNameBean.TdataBean tdataBean = datas.get(i);
            if (i == 0) {
                chooseCardNamePosition = 0;
                tdataBean.setChoose(true);
            } else {
                tdataBean.setChoose(false);
            }
        }
        membershipCardName.getAdapter().notifyDataSetChanged();
    }

    private void resetCardType() {
        BaseFlowLayout2Adapter<ScreenBean, BaseFlowLayout2ViewHolder> flowLayout2Adapter = membershipCardType.getAdapter();
        List<ScreenBean> datas = flowLayout2Adapter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            ScreenBean screenBean = datas.get(i);
            if (i == 0) {
                chooseCardTypePosition = 0;
                screenBean.setChoose(true);
            } else {
                screenBean.setChoose(false);
            }
        }
        membershipCardType.getAdapter().notifyDataSetChanged();
    }

    private void resetKind() {
        BaseFlowLayout2Adapter<ScreenBean, BaseFlowLayout2ViewHolder> flowLayout2Adapter = membershipCardKind.getAdapter();
        List<ScreenBean> datas = flowLayout2Adapter.getDatas();

        for (int i = 0; i < datas.size(); i++) {
            ScreenBean screenBean = datas.get(i);
            if (i == 0) {
                chooseKindPosition = 0;
                screenBean.setChoose(true);
            } else {
                screenBean.setChoose(false);
            }
        }
        membershipCardKind.getAdapter().notifyDataSetChanged();
    }

    /**
     * Builds one bean per label with its code in extend, marks the initial choice, hands the list
     * to the adapter, then installs a listener that keeps exactly one chip selected.
     */
    private void initCardKind(String value) {
        SellCardGeneralAdapter sellCardGeneralAdapter = new SellCardGeneralAdapter();
        membershipCardKind.setAdapter(sellCardGeneralAdapter);
        List<ScreenBean> list = new ArrayList<>();

        for (int i = 0; i < cardKindData.length; i++) {
            ScreenBean screenBean = new ScreenBean();
            screenBean.setName(cardKindData[i]);
            screenBean.setExtend(cardKindArray[i]);
            if (StringUtil.isEmpty(value)) {
                if (i == 0) {
                    chooseKindPosition = 0;
                    screenBean.setChoose(true);
                }
            } else {
                // Matching is by code. For example, card_class "1" matches index 2, so the third
                // chip, 体验卡, is highlighted and chooseKindPosition becomes 2.
                if (value.equals(cardKindArray[i])) {
                    chooseKindPosition = i;
                    screenBean.setChoose(true);
                }
            }
            list.add(screenBean);
        }
        // The list is complete, with its initial flag set, before it reaches the adapter, so the
        // first draw already shows the restored choice.
        sellCardGeneralAdapter.setNewData(list);

        sellCardGeneralAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter myadapter, View view, int position) {
                // This index is what getKindValue reads on save, so it must change together with
                // the flags below.
                chooseKindPosition = position;
                // Every flag is cleared first so that only the tapped chip stays highlighted.
                for (int i = 0; i < list.size(); i++) {
                    ScreenBean screenBean = list.get(i);
                    screenBean.setChoose(false);
                }
                ScreenBean screenBean = list.get(position);
                // Because every item was just cleared, this check always finds the tapped item
                // unselected and selects it. Tapping the current chip again keeps it chosen
                // instead of turning the group off.
                if (screenBean.isChoose()) {
                    screenBean.setChoose(false);
                } else {
                    screenBean.setChoose(true);
                }
                sellCardGeneralAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same pattern as initCardKind, over the 是/否 balance choices with codes "1" and "2".
     */
    private void initBalance(String value) {
        SellCardGeneralAdapter sellCardGeneralAdapter = new SellCardGeneralAdapter();
        membershipCardBalance.setAdapter(sellCardGeneralAdapter);
        List<ScreenBean> list = new ArrayList<>();

        for (int i = 0; i < cardBalanceData.length; i++) {
            ScreenBean screenBean = new ScreenBean();
            screenBean.setName(cardBalanceData[i]);
            screenBean.setExtend(cardBalanceArray[i]);
            if (StringUtil.isEmpty(value)) {
                if (i == 0) {
                    chooseBalancePosition = 0;
                    screenBean.setChoose(true);
                }
            } else {
                if (value.equals(cardBalanceArray[i])) {
                    chooseBalancePosition = i;
                    screenBean.setChoose(true);
                }
            }
            list.add(screenBean);
        }
        sellCardGeneralAdapter.setNewData(list);
        sellCardGeneralAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter myadapter, View view, int position) {
                // Index read by getBalanceValue on save. The clear-then-select steps below leave
                // exactly the tapped chip highlighted.
                chooseBalancePosition = position;

                for (int i = 0; i < list.size(); i++) {
                    ScreenBean screenBean = list.get(i);
                    screenBean.setChoose(false);
                }
                ScreenBean screenBean = list.get(position);
                if (screenBean.isChoose()) {
                    screenBean.setChoose(false);
                } else {
                    screenBean.setChoose(true);
                }
                sellCardGeneralAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same pattern as initCardKind, over the 是/否 choices for is_tong with codes "1" and "2".
     */
    private void initCardSource(String value) {
        SellCardGeneralAdapter sellCardGeneralAdapter = new SellCardGeneralAdapter();
        membershipCardSource.setAdapter(sellCardGeneralAdapter);
        List<ScreenBean> list = new ArrayList<>();

        for (int i = 0; i < cardSourceData.length; i++) {
            ScreenBean screenBean = new ScreenBean();
            screenBean.setName(cardSourceData[i]);
            screenBean.setExtend(cardSourceArray[i]);
            if (StringUtil.isEmpty(value)) {
                if (i == 0) {
                    chooseSourcePosition = 0;
                    screenBean.setChoose(true);
                }
            } else {
                if (value.equals(cardSourceArray[i])) {
                    chooseSourcePosition = i;
                    screenBean.setChoose(true);
                }
            }
            list.add(screenBean);
        }
        sellCardGeneralAdapter.setNewData(list);
        sellCardGeneralAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter myadapter, View view, int position) {
                chooseSourcePosition = position;

                for (int i = 0; i < list.size(); i++) {
                    ScreenBean screenBean = list.get(i);
                    screenBean.setChoose(false);
                }
                ScreenBean screenBean = list.get(position);
                if (screenBean.isChoose()) {
                    screenBean.setChoose(false);
                } else {
                    screenBean.setChoose(true);
                }
                sellCardGeneralAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same pattern as initCardKind over the eight statuses. For example, status "9" matches index
     * 4, so 已过期 is highlighted and chooseCardStatePosition becomes 4.
     */
    private void initCardState(String value) {
        SellCardGeneralAdapter sellCardGeneralAdapter = new SellCardGeneralAdapter();
        membershipCardState.setAdapter(sellCardGeneralAdapter);
        List<ScreenBean> list = new ArrayList<>();

        for (int i = 0; i < cardStateData.length; i++) {
            ScreenBean screenBean = new ScreenBean();
            screenBean.setName(cardStateData[i]);
            screenBean.setExtend(cardStateArray[i]);
            if (StringUtil.isEmpty(value)) {
                if (i == 0) {
                    chooseCardStatePosition = 0;
                    screenBean.setChoose(true);
                }
            } else {
                if (value.equals(cardStateArray[i])) {
                    chooseCardStatePosition = i;
                    screenBean.setChoose(true);
                }
            }
            list.add(screenBean);
        }
        sellCardGeneralAdapter.setNewData(list);
        sellCardGeneralAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter myadapter, View view, int position) {
                chooseCardStatePosition = position;

                for (int i = 0; i < list.size(); i++) {
                    ScreenBean screenBean = list.get(i);
                    screenBean.setChoose(false);
                }
                ScreenBean screenBean = list.get(position);
                if (screenBean.isChoose()) {
                    screenBean.setChoose(false);
                } else {
                    screenBean.setChoose(true);
                }
                sellCardGeneralAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 卡名称筛选
     */
    private void initMemberName(String value) {
        // The adapter is attached empty; getMemberNameData fills it asynchronously, and its items
        // can only be tapped after that.
        membershipCardNameAdapter = new MembershipCardNameAdapter();
        membershipCardName.setAdapter(membershipCardNameAdapter);

        getMemberNameData(value);
        membershipCardNameAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter myadapter, View view, int position) {
                // Positions count the all entry at index 0, so position 1 is the first item
                // returned by the server. getCardNameValue relies on this when it reads type_id at
                // this index.
                chooseCardNamePosition = position;
                List<MemberScreeningNameBean.TdataBean> datas = membershipCardNameAdapter.getDatas();
                for (int i = 0; i < datas.size(); i++) {
                    MemberScreeningNameBean.TdataBean screenBean = datas.get(i);
                    screenBean.setChoose(false);
                }
                MemberScreeningNameBean.TdataBean screenBean = datas.get(position);
                if (screenBean.isChoose()) {
                    screenBean.setChoose(false);
                } else {
                    screenBean.setChoose(true);
                }
                membershipCardNameAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same pattern as initCardKind over the four card types, whose codes "1" to "3" follow label
     * order after the empty all code.
     */
    private void initCardType(String value) {
        SellCardGeneralAdapter sellCardGeneralAdapter = new SellCardGeneralAdapter();
        membershipCardType.setAdapter(sellCardGeneralAdapter);
        List<ScreenBean> list = new ArrayList<>();

        for (int i = 0; i < cardTypeData.length; i++) {
            ScreenBean screenBean = new ScreenBean();
            screenBean.setName(cardTypeData[i]);
            screenBean.setExtend(cardTypeArr[i]);
            if (StringUtil.isEmpty(value)) {
                if (i == 0) {
                    chooseCardTypePosition = 0;
                    screenBean.setChoose(true);
                }
            } else {
                if (value.equals(cardTypeArr[i])) {
                    chooseCardTypePosition = i;
                    screenBean.setChoose(true);
                }
            }
            list.add(screenBean);
        }
        sellCardGeneralAdapter.setNewData(list);

        sellCardGeneralAdapter.setOnItemClickListener(new BaseFlowLayout2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseFlowLayout2Adapter myadapter, View view, int position) {
                chooseCardTypePosition = position;

                for (int i = 0; i < list.size(); i++) {
                    ScreenBean screenBean = list.get(i);
                    screenBean.setChoose(false);
                }
                ScreenBean screenBean = list.get(position);
                if (screenBean.isChoose()) {
                    screenBean.setChoose(false);
                } else {
                    screenBean.setChoose(true);
                }
                sellCardGeneralAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Draws one chip per ScreenBean with its name. The highlight comes only from isChoose, so
     * selection changes show up only after the caller flips the flags and calls
     * notifyDataSetChanged.
     */
    class SellCardGeneralAdapter extends BaseFlowLayout2Adapter<ScreenBean, BaseFlowLayout2ViewHolder> {

        public SellCardGeneralAdapter() {
            super(R.layout.course_screening_item_layout);
        }

        @Override
        public void convert(BaseFlowLayout2ViewHolder holder, int position, ScreenBean screenBean) {
            TextView title = (TextView) holder.getView(R.id.course_screening_title);
            title.setText(screenBean.getName());

            if (screenBean.isChoose()) {
                title.setBackground(getResources().getDrawable(R.drawable.screen_select_bg));
                title.setTextColor(getResources().getColor(R.color.color_E66D28));
            } else {
                title.setBackground(getResources().getDrawable(R.drawable.shaixuan_ed_input_bg));
                title.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }
    }

    /**
     * Same drawing as SellCardGeneralAdapter, but shows card_name from the server beans, including
     * the locally added 全部 entry.
     */
    class MembershipCardNameAdapter extends BaseFlowLayout2Adapter<MemberScreeningNameBean.TdataBean, BaseFlowLayout2ViewHolder> {

        public MembershipCardNameAdapter() {
            super(R.layout.course_screening_item_layout);
        }

        @Override
        public void convert(BaseFlowLayout2ViewHolder holder, int position, MemberScreeningNameBean.TdataBean screenBean) {
            TextView title = (TextView) holder.getView(R.id.course_screening_title);
            title.setText(screenBean.getCard_name());

            if (screenBean.isChoose()) {
                title.setBackground(getResources().getDrawable(R.drawable.screen_select_bg));
                title.setTextColor(getResources().getColor(R.color.color_E66D28));
            } else {
                title.setBackground(getResources().getDrawable(R.drawable.shaixuan_ed_input_bg));
                title.setTextColor(getResources().getColor(R.color.color_333333));
            }
        }
    }

    /**
     * 获取卡名称列表
     */
    private void getMemberNameData(String value) {

        // Form parameters for the shared endpoint: the MCA value selects the card-name list
        // action, and the token comes from the application for the current login.
        Map<String, String> mapParams = new HashMap();
        mapParams.put("Android", "Y");
        mapParams.put("_token", MainApplication.getTOKEN(_context));
        mapParams.put("MCA", "card_getCardNameList");

        // RxLife.asOnMain delivers the response on the main thread, bound to this activity's
        // lifecycle, so the callback updates the adapter directly.
        RxHttp.postForm(YogaUrl.URL).addAll(mapParams).asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Only code 200 fills the list. For 199 or any other code the name group stays
                    // empty, and getCardNameValue's position-0 shortcut still returns "".
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            MemberScreeningNameBean memberScreeningNameBean = GsonUtil.getBeanFromJson(s, MemberScreeningNameBean.class);

                            // The all entry is highlighted only when no card_name was passed in.
                            // It gets no type_id, which is why position 0 is special-cased on
                            // save.
                            MemberScreeningNameBean.TdataBean allDataBean = new MemberScreeningNameBean.TdataBean();
                            allDataBean.setCard_name("全部");
                            if (StringUtil.isEmpty(value)) {
                                allDataBean.setChoose(true);
                            } else {
                                allDataBean.setChoose(false);
                            }
                            // Inserting at index 0 shifts every server item up by one, so stored
                            // positions line up with the adapter list. For example, the third
                            // server item sits at index 3.
                            memberScreeningNameBean.getTdata().add(0, allDataBean);

                            // With an incoming type_id, the position of the matching item is
                            // stored and that item highlighted. If none matches, no chip is
                            // highlighted and the index keeps its earlier value of 0.
                            if (!StringUtil.isEmpty(value)) {
                                for (int i = 0; i < memberScreeningNameBean.getTdata().size(); i++) {
                                    MemberScreeningNameBean.TdataBean tdataBean = memberScreeningNameBean.getTdata().get(i);
                                    if (value.equals(tdataBean.getType_id())) {
                                        chooseCardNamePosition = i;
                                        tdataBean.setChoose(true);
                                    }
                                }
                            }
                            membershipCardNameAdapter.setNewData(memberScreeningNameBean.getTdata());
                            break;
                        case "199":
                            break;
                    }

                });
    }

    /**
     * type selects which range is checked: 1 and 2 are the statistical start and end, 3 and 4 the
     * validity start and end. contentView receives the formatted date only when the check passes;
     * otherwise a toast is shown and the old text stays.
     */
    private void setTime(final int type, TextView contentView) {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        // Opens the picker on the field's current date when there is one. The text is expected as
        // yyyy-MM-dd, the format this method writes. Calendar months are zero-based, so a stored
        // month of 05 becomes 4.
        if (!StringUtil.isEmpty(contentView.getText().toString())) {
            String[] split = contentView.getText().toString().split("-");
            int year = Integer.parseInt(split[0]);
            int month = Integer.parseInt(split[1]) - 1;
            int day = Integer.parseInt(split[2]);
            selectedDate.set(year, month, day);
        }

        final TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is formatted and compared as whole days in yyyy-MM-dd, so any
                // time of day in the picker's Date is dropped before the comparisons below.
                String format = TimeUtils.millis2String(date.getTime(), "yyyy-MM-dd");
                // With no end set, any start is accepted. Otherwise only a start strictly later
                // than the end is refused, so a start equal to the end is allowed.
                if (type == 1) { //开始时间
                    if (StringUtil.isEmpty(membershipCardStatisticalEndTime.getText().toString())) {
                        contentView.setText(format);
                    } else {
                        long timeDate = TimeUtils.string2Millis(membershipCardStatisticalEndTime.getText().toString(), "yyyy-MM-dd");
                        long timeDateTo = TimeUtils.string2Millis(format, "yyyy-MM-dd");
                        if (timeDateTo > timeDate) {
                            toast("开始时间需小于结束时间");
                        } else {
                            contentView.setText(format);
                        }
                    }
                } else if (type == 2) {
                    // The start is known to be non-empty here because the click handler blocks the
                    // end picker otherwise. An end equal to the start is accepted.
                    long startTime = TimeUtils.string2Millis(membershipCardStatisticalStartTime.getText().toString(), "yyyy-MM-dd");
                    long endTime = TimeUtils.string2Millis(format, "yyyy-MM-dd");
                    if (endTime < startTime) {
                        toast("结束时间需大于开始时间");
                    } else {
                        contentView.setText(format);
                    }
                } else if (type == 3) { //开始时间
                    // Same rule as type 1, checked against the validity end field instead of the
                    // statistical one.
                    if (StringUtil.isEmpty(membershipCardValidityEndTime.getText().toString())) {
                        contentView.setText(format);
                    } else {
                        long timeDate = TimeUtils.string2Millis(membershipCardValidityEndTime.getText().toString(), "yyyy-MM-dd");
                        long timeDateTo = TimeUtils.string2Millis(format, "yyyy-MM-dd");
                        if (timeDateTo > timeDate) {
                            toast("开始时间需小于结束时间");
                        } else {
                            contentView.setText(format);
                        }
                    }
                } else if (type == 4) {
                    // Same rule as type 2, checked against the validity start, which the click
                    // handler has already required.
                    long startTime = TimeUtils.string2Millis(membershipCardValidityStartTime.getText().toString(), "yyyy-MM-dd");
                    long endTime = TimeUtils.string2Millis(format, "yyyy-MM-dd");
                    if (endTime < startTime) {
                        toast("结束时间需大于开始时间");
                    } else {
                        contentView.setText(format);
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isCyclic(false)
                .setDividerColor(Color.GRAY)
                .setContentTextSize(21)
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择") //设置标题文字
                .setDecorView(null)
                .setSubCalSize(18)//确定和取消按钮大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .isDialog(false)//是否显示为对话框样式
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, 0) // 设置X轴倾斜角度[ -90 , 90°]
                .setRangDate(null, null)
                .setOutSideCancelable(true) // 点击空白处弹框消失
                .setOutSideColor(0xffffff)
                .build();

        // The date is applied after build, so the picker opens on the parsed field date, or on
        // today when the field was empty.
        pvCustomTime.setDate(selectedDate);//设置弹出时选中的日期
        pvCustomTime.show();
    }
}
