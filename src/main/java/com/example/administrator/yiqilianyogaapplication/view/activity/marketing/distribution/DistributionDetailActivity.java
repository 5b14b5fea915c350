/*
 * Shows the total promotion commission and links to the employee and visitor promotion detail
 * screens. initView sets the title and sends one POST request through RxHttp. Its JSON reply is
 * read key by key with GsonUtil, and on code "200" the total is written into
 * distributionDetailMoney. onViewClicked is wired up by the view binding class and either finishes
 * the activity or opens one of the two detail screens through their static start methods.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.distribution;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 推广明细页
 */
public class DistributionDetailActivity extends BaseActivity {

    /**
     * 头部layout布局
     */
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    /**
     * 头部返回键
     */
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    /**
     * 头部标题
     */
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    /**
     * 头部右侧
     */
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    /**
     * 推广总额
     */
    @BindView(R.id.distribution_detail_money)
    TextView distributionDetailMoney;
    /**
     * 员工推广明细ICON
     */
    @BindView(R.id.distribution_detail_employee_im)
    ImageView distributionDetailEmployeeIm;
    /**
     * layout
     */
    @BindView(R.id.distribution_detail_employee_layout)
    RelativeLayout distributionDetailEmployeeLayout;
    /**
     * 访客推广明细ICON
     */
    @BindView(R.id.distribution_detail_member_im)
    ImageView distributionDetailMemberIm;
    /**
     * layout
     */
    @BindView(R.id.distribution_detail_member_layout)
    RelativeLayout distributionDetailMemberLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_distribution_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getPrice passes _context to MainApplication.getTOKEN, so this assignment has to come
        // before the call below.
        _context = this;
        toolbarGeneralTitle.setText("推广明细");
        getPrice();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * These three ids match the views that get click listeners in the binding class. Any other id
     * falls to the default branch and does nothing.
     */
    @OnClick({R.id.toolbar_general_back, R.id.distribution_detail_employee_layout, R.id.distribution_detail_member_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.distribution_detail_employee_layout://员工推广明细

                EmployeePromoteDetailActivity.start(this);
                break;
            case R.id.distribution_detail_member_layout://访客推广明细

                MemberVisitorsPromoteDetailActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * A plain explicit intent with no extras; this screen needs no input because everything it
     * shows comes from the request in getPrice.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, DistributionDetailActivity.class));
    }

    /**
     * 推广用户佣金明细
     */
    private void getPrice() {
        // Every field is sent as a plain form string. MCA names the server action, and _token
        // carries the value from MainApplication.getTOKEN.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("Android", "Y");
        stringMap.put("_token", MainApplication.getTOKEN(_context));
        stringMap.put("MCA", "activity_getFenxiaoCommission");

        // RxLife.asOnMain delivers the reply on the main thread and disposes the subscription when
        // the activity's lifecycle ends, so the TextView is only touched while the activity is
        // alive.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(stringMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // tdata is itself a JSON string, which is parsed a second time below for its
                    // total key.
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");

                    switch (code) {
                        case "200":
                            String total = GsonUtil.getJsonFromKey(tdata, "total");
                            // A missing or empty total shows as 0.00. Otherwise the server's text
                            // is shown unchanged, with no local rounding or formatting.
                            if (total == null || "".equals(total)) {
                                distributionDetailMoney.setText("0.00");
                            } else {
                                distributionDetailMoney.setText("" + total);
                            }
                            break;
                        // Code 199 and any other code leave the amount as the layout shows it, the
                        // same as a failed request.
                        case "199":
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                    // On a failed request the amount stays as the layout shows it.
                });

    }
}
