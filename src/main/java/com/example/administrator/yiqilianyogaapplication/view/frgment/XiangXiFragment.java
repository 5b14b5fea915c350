/*
 * Shows the details of one membership card, taken from the host activity's "Bean" extra, and links
 * to that card's payment records. initView first looks up every view, then fills them from the
 * card, then makes the payment-records row open SaleCardDetailActivity for this card. Only the
 * venue name comes from MainApplication; every other field comes from the card object.
 */
package com.example.administrator.yiqilianyogaapplication.view.frgment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MembershipCardBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.SaleCardDetailActivity;

public class XiangXiFragment extends UIFragment {

    /**
     * Factory with no arguments; the card comes from the host activity's intent.
     */
    public static XiangXiFragment newInstance() {
        return new XiangXiFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xiang_xi;
    }

    /**
     * Empty; all data is set in initView.
     */
    @Override
    protected void initData() {

    }

    /**
     * Assigned in initFindView and null until then, so initFindView must run before setViewData.
     */
    TextView tvName, tvType, tvNum, tvFakaplace, tvFaka, tvKaika, tvDate, tvPrice, tvCg, tvDesc, tvBalance, tvAddGift, initial_balance;
    RelativeLayout initial_balance_layout, payment_records;
    /**
     * Read from the same "Bean" extra that StudyFragment uses; if the extra is absent, setViewData
     * throws on its first line.
     */
    MembershipCardBean.TdataBean perCardListBean;
    /**
     * The order matters: views first, then data, then the click listener that reads
     * perCardListBean.
     */
    @Override

    protected void initView() {
        initFindView();

        perCardListBean = getActivity().getIntent().getParcelableExtra("Bean");
       setViewData(perCardListBean);

        payment_records.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the card type and card id are passed; the other string arguments are empty
                // and the final flag is false.
                SaleCardDetailActivity.start(getContext(),"","","",perCardListBean.getCard_type(),"","","","","",perCardListBean.getId(),false);
            }
        });
    }

    private void initFindView() {
        tvName = findViewById(R.id.tv_name);
        tvType = findViewById(R.id.tv_type);
        tvNum = findViewById(R.id.tv_num);
        tvFakaplace = findViewById(R.id.tv_fakaplace);
        tvFaka = findViewById(R.id.tv_faka);
        tvKaika = findViewById(R.id.tv_kaika);
        tvDate = findViewById(R.id.tv_date);
        tvPrice = findViewById(R.id.tv_price);
        tvCg = findViewById(R.id.tv_cg);
        tvDesc = findViewById(R.id.tv_desc);
        tvBalance = findViewById(R.id.tv_balance);
        tvAddGift = findViewById(R.id.tv_add_gift);
        initial_balance_layout=findViewById(R.id.initial_balance_layout);
        initial_balance=findViewById(R.id.initial_balance);
        payment_records=findViewById(R.id.payment_records);
    }

    /**
     * Card type "1" shows the balance in 次 with the initial-balance row visible. Type "2" shows
     * days with the row hidden. Any other value, including null, shows yuan. For example, type "2"
     * with balance "30" gives "30天".
     */
    private void setViewData(MembershipCardBean.TdataBean perCardListBean) {
        tvName.setText(perCardListBean.getCard_name());
        if ("1".equals(perCardListBean.getCard_type())) {
            tvType.setText("次数卡");
            tvBalance.setText(perCardListBean.getBalance() + "次");
            initial_balance_layout.setVisibility(View.VISIBLE);
        } else if ("2".equals(perCardListBean.getCard_type())) {
            tvType.setText("期限卡");
            tvBalance.setText(perCardListBean.getBalance() + "天");
            initial_balance_layout.setVisibility(View.GONE);
        } else {
            tvType.setText("储值卡");
            tvBalance.setText(perCardListBean.getBalance() + "元");
            initial_balance_layout.setVisibility(View.VISIBLE);
        }


        tvNum.setText(perCardListBean.getCard_number());
        tvFakaplace.setText(MainApplication.getVenuename(getActivity()));
        tvFaka.setText(perCardListBean.getHairpin_time());
        // Both a null and an empty open time show 未开卡, and the valid-till date below uses the same
        // rule.
        if (perCardListBean.getOpencard_time() == null || "".equals(perCardListBean.getOpencard_time())) {
            tvKaika.setText("未开卡");
        } else {
            tvKaika.setText(perCardListBean.getOpencard_time());
        }
        if (perCardListBean.getValid_till() == null || "".equals(perCardListBean.getValid_till())) {
            tvDate.setText("未开卡");
        } else {
            tvDate.setText(perCardListBean.getValid_till());
        }
        // The amount is prefixed with ¥, so "199" shows as "¥199".
        tvPrice.setText("¥"+perCardListBean.getAmount());
        tvCg.setText(perCardListBean.getVenuenames());
        tvDesc.setText(perCardListBean.getRemark());
        tvAddGift.setText(perCardListBean.getDiscount());
        // The initial balance text is set for every card type, even when its row is hidden for
        // type "2".
        initial_balance.setText(perCardListBean.getCbalance());


    }


}
