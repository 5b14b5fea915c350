/*
 * Lets the user edit up to three tiered group-buy prices, each a minimum headcount and a price,
 * and hands them back to the caller. The list arrives under the intent extra "saleSteps" and is
 * held in groupSaleStepsList. initSaleSteps draws that list into three fixed rows of edit fields.
 * Before any add, remove or save, getSaleStepsData copies the typed text back into the list,
 * because initSaleSteps overwrites every field from the list. Saving runs saveSaleSteps and, if it
 * passes, returns the list under the same "saleSteps" key with RESULT_OK.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PinTuanBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.InputFilterMinMax;
import com.example.administrator.yiqilianyogaapplication.util.MoneyInputFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * 设置阶梯价格
 */

public class GroupSaleStepsSettingActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.step_first_limit_et_people)
    AutoRightEditText stepFirstLimitEtPeople;
    @BindView(R.id.step_first_limit_et_price)
    AutoRightEditText stepFirstLimitEtPrice;
    @BindView(R.id.step_first_limit_add_ll)
    LinearLayout stepFirstLimitAddLl;
    @BindView(R.id.step_first_ll)
    LinearLayout stepFirstLl;
    @BindView(R.id.step_second_limit_et_people)
    AutoRightEditText stepSecondLimitEtPeople;
    @BindView(R.id.step_second_limit_et_price)
    AutoRightEditText stepSecondLimitEtPrice;
    @BindView(R.id.step_second_limit_add_ll)
    LinearLayout stepSecondLimitAddLl;
    @BindView(R.id.step_second_ll)
    LinearLayout stepSecondLl;
    @BindView(R.id.step_third_limit_et_people)
    AutoRightEditText stepThirdLimitEtPeople;
    @BindView(R.id.step_third_limit_et_price)
    AutoRightEditText stepThirdLimitEtPrice;
    @BindView(R.id.step_third_limit_add_ll)
    LinearLayout stepThirdLimitAddLl;
    @BindView(R.id.step_third_ll)
    LinearLayout stepThirdLl;
    @BindView(R.id.fees_add_iv)
    ImageView feesAddIv;
    @BindView(R.id.fees_add_tv)
    TextView feesAddTv;
    @BindView(R.id.group_sale_step_add)
    LinearLayout groupSaleStepAdd;

    /**
     * Current tiers in display order: index 0 fills the first row, 1 the second and 2 the third.
     * Its size decides how many rows are visible, and the add handler keeps it at no more than
     * three entries.
     */
    List<PinTuanBean.TdataBean.TieredPricingBean> groupSaleStepsList;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_group_sale_steps_setting;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        groupSaleStepsList = null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        this._context = this;
        toolbarGeneralTitle.setText("设置阶梯价格");
        toolbarGeneralMenu.setText("保存");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);

        // When the caller passes no list, one blank tier is created so the first row appears ready
        // for input.
        groupSaleStepsList = getIntent().getParcelableArrayListExtra("saleSteps");
        if (groupSaleStepsList == null) {
            groupSaleStepsList = new ArrayList<>();
            groupSaleStepsList.add(new PinTuanBean.TdataBean.TieredPricingBean());
        }
        initSaleSteps();

        // Prices may have two decimal places and go up to 1E08, and headcounts may go from 0 to
        // 999999999. The tighter 2 to 10000 headcount range is only checked in saveSaleSteps. The
        // filters are installed after initSaleSteps, so text written from the incoming list is not
        // passed through them.
        MoneyInputFilter moneyFilter = new MoneyInputFilter();
        moneyFilter.setDecimalLength(2);
        moneyFilter.setMaxValue(1E08);
        InputFilter[] moneyFilters = new InputFilter[]{moneyFilter};
        stepFirstLimitEtPrice.setFilters(moneyFilters);
        stepSecondLimitEtPrice.setFilters(moneyFilters);
        stepThirdLimitEtPrice.setFilters(moneyFilters);
        InputFilter[] nnumberFilters = new InputFilter[]{new InputFilterMinMax(0, 999999999)};
        stepFirstLimitEtPeople.setFilters(nnumberFilters);
        stepSecondLimitEtPeople.setFilters(nnumberFilters);
        stepThirdLimitEtPeople.setFilters(nnumberFilters);
    }


    /**
     * The three row controls each remove their own tier by index, and add and save both work from
     * freshly captured field values.
     */
    @OnClick({R.id.toolbar_general_back, R.id.step_first_limit_add_ll, R.id.step_second_limit_add_ll,
            R.id.step_third_limit_add_ll, R.id.toolbar_general_menu, R.id.group_sale_step_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.step_first_limit_add_ll:
                removeSaleStepsData(0);
                break;
            case R.id.step_second_limit_add_ll:
                removeSaleStepsData(1);
                break;
            case R.id.step_third_limit_add_ll:
                removeSaleStepsData(2);
                break;
            case R.id.group_sale_step_add:
                // This check runs before anything is captured, so a fourth tier is refused with a
                // toast and the list and rows stay unchanged.
                if (groupSaleStepsList.size() >= 3) {
                    toast("最多可设置三级阶梯价");
                    return;
                }
                // Typed values are stored in the list before the new tier is appended; without
                // this, the redraw would reset the existing rows to their old values. Example:
                // with one row typed as 5 and 20, add gives [{5, 20}, blank] and shows an empty
                // second row.
                groupSaleStepsList = getSaleStepsData();
                groupSaleStepsList.add(new PinTuanBean.TdataBean.TieredPricingBean());
                initSaleSteps();
                break;
            case R.id.toolbar_general_menu:
                if (saveSaleSteps()) {
                    Intent intent = new Intent();
                    // The cast holds because saveSaleSteps has just replaced groupSaleStepsList
                    // with the ArrayList built by getSaleStepsData.
                    intent.putParcelableArrayListExtra("saleSteps", (ArrayList<? extends Parcelable>) groupSaleStepsList);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Row i is shown and filled from its bean when size is greater than i. Rows past the end are
     * hidden and their fields cleared, so a removed tier leaves no stale text behind. The first
     * row's remove control is hidden when there is only one tier.
     */
    private void initSaleSteps() {
        int size = groupSaleStepsList.size();
        if (size > 0) {
            stepFirstLimitAddLl.setVisibility(View.GONE);
            if (stepFirstLl.getVisibility() == View.GONE) {
                stepFirstLl.setVisibility(View.VISIBLE);
            }
            stepFirstLimitEtPeople.setText(groupSaleStepsList.get(0).getMinnum());
            stepFirstLimitEtPrice.setText(groupSaleStepsList.get(0).getMprice());
        } else {
            if (stepFirstLl.getVisibility() == View.VISIBLE) {
                stepFirstLl.setVisibility(View.GONE);
            }
            stepFirstLimitEtPeople.setText("");
            stepFirstLimitEtPrice.setText("");
        }
        if (size > 1) {
            stepFirstLimitAddLl.setVisibility(View.VISIBLE);
            if (stepSecondLl.getVisibility() == View.GONE) {
                stepSecondLl.setVisibility(View.VISIBLE);
            }
            stepSecondLimitEtPeople.setText(groupSaleStepsList.get(1).getMinnum());
            stepSecondLimitEtPrice.setText(groupSaleStepsList.get(1).getMprice());
        } else {
            if (stepSecondLl.getVisibility() == View.VISIBLE) {
                stepSecondLl.setVisibility(View.GONE);
            }
            stepSecondLimitEtPeople.setText("");
            stepSecondLimitEtPrice.setText("");
        }
        if (size > 2) {
            stepFirstLimitAddLl.setVisibility(View.VISIBLE);
            if (stepThirdLl.getVisibility() == View.GONE) {
                stepThirdLl.setVisibility(View.VISIBLE);
            }
            stepThirdLimitEtPeople.setText(groupSaleStepsList.get(2).getMinnum());
            stepThirdLimitEtPrice.setText(groupSaleStepsList.get(2).getMprice());
        } else {
            if (stepThirdLl.getVisibility() == View.VISIBLE) {
                stepThirdLl.setVisibility(View.GONE);
            }
            stepThirdLimitEtPeople.setText("");
            stepThirdLimitEtPrice.setText("");
        }
    }

    /**
     * Builds a new ArrayList over the same bean objects and writes the visible fields into them,
     * so the old list's beans change too. Only the first size rows are read, so text in hidden
     * rows never reaches the list. Values stay as strings until saveSaleSteps parses them.
     */
    private List<PinTuanBean.TdataBean.TieredPricingBean> getSaleStepsData() {
        List<PinTuanBean.TdataBean.TieredPricingBean> data = new ArrayList<>(groupSaleStepsList);

        if (data.size() > 0) {
            PinTuanBean.TdataBean.TieredPricingBean theData = data.get(0);
            theData.setMinnum(stepFirstLimitEtPeople.getText().toString());
            theData.setMprice(stepFirstLimitEtPrice.getText().toString());
        }
        if (data.size() > 1) {
            PinTuanBean.TdataBean.TieredPricingBean theData = data.get(1);
            theData.setMinnum(stepSecondLimitEtPeople.getText().toString());
            theData.setMprice(stepSecondLimitEtPrice.getText().toString());
        }
        if (data.size() > 2) {
            PinTuanBean.TdataBean.TieredPricingBean theData = data.get(2);
            theData.setMinnum(stepThirdLimitEtPeople.getText().toString());
            theData.setMprice(stepThirdLimitEtPrice.getText().toString());
        }

        return data;
    }

    /**
     * Positions at or past the end are ignored. Edits are captured before the removal, and the
     * redraw then shifts later tiers up. With three tiers, removing position 0 shows the former
     * second tier in the first row and hides the third row.
     */
    private void removeSaleStepsData(int position) {
        if (groupSaleStepsList.size() > position) {
            groupSaleStepsList = getSaleStepsData();
            groupSaleStepsList.remove(position);
            initSaleSteps();
        }
    }

    /**
     * Captures the fields, then checks the tiers in order and stops at the first problem with a
     * toast and false. Each tier needs a headcount and a price, a price above zero, and a
     * headcount from 2 to 10000 that is strictly greater than the previous tier's. An empty list
     * returns true.
     */
    private boolean saveSaleSteps() {
        groupSaleStepsList = getSaleStepsData();
        double pinTuanPrice;
        int pinTuanNum;
        // -1 means there is no earlier tier yet, so the first tier skips the increasing check.
        int lastPinTuanNum = -1;
        ListIterator<PinTuanBean.TdataBean.TieredPricingBean> iterator = groupSaleStepsList.listIterator();
        while (iterator.hasNext()) {
            PinTuanBean.TdataBean.TieredPricingBean theData = iterator.next();
            if (StringUtil.isEmpty(theData.getMinnum())) {
                toast("请输入成团人数");
                return false;
            } else if (StringUtil.isEmpty(theData.getMprice())) {
                toast("请输入成团价格");
                return false;
            } else {
                try {
                    pinTuanPrice = Double.parseDouble(theData.getMprice());
                    if (pinTuanPrice <= 0) {
                        toast("成团价格不能为零");
                        return false;
                    }
                } catch (Exception e) {
                }

                try {
                    // Text that is not an integer becomes -1, which then fails the 2 to 10000
                    // range check and shows the same message as an out-of-range number.
                    pinTuanNum = Integer.parseInt(theData.getMinnum());
                } catch (Exception e) {
                    e.printStackTrace();
                    pinTuanNum = -1;
                }
                if (pinTuanNum <2||pinTuanNum>10000) {
                    toast("成团人数应在2~10000之间");
                    return false;
                } else if (lastPinTuanNum != -1 && lastPinTuanNum >= pinTuanNum) {
                    toast("成团人数需依次递增");
                    return false;
                } else {
                    lastPinTuanNum = pinTuanNum;
                }
            }
        }
        return true;
    }
}
