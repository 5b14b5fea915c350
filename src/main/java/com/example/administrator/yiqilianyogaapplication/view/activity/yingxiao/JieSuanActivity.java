/*
 * Shows a single amount fetched from the server and routes to two settlement screens. initView
 * wires the three clickable rows and then calls getPrice once, so the amount is loaded when the
 * view is set up, not on each resume. getPrice posts a form to YogaUrl.URL and, on code "200",
 * writes tdata.total into tvMoneynum, falling back to "0.00". Code "199", any other code string
 * and any request error leave the text as it was.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao.settlement.EmployeeSettlementActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao.settlement.MembersSettlementActivity;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class JieSuanActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_moneynum)
    TextView tvMoneynum;
    @BindView(R.id.rl_yuangong)
    RelativeLayout rlYuangong;
    @BindView(R.id.rl_member)
    RelativeLayout rlMember;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_jie_suan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context is set before the listeners and getPrice, because both build Intents or read
        // the token from it.
        _context = this;
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlYuangong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_context, EmployeeSettlementActivity.class);
                // Each target screen receives a "From" extra, "1" here and "2" for the member row,
                // put as a String, so on the receiving side Android returns it only through
                // getStringExtra.
                intent.putExtra("From", "1");
                startActivity(intent);
            }
        });
        rlMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_context, MembersSettlementActivity.class);
                intent.putExtra("From", "2");
                startActivity(intent);
            }
        });

        getPrice();

    }

    private void getPrice() {

        Map<String, String> map = new HashMap<>();
        // The three form fields are the request envelope used by every call in these screens: a
        // platform flag, the session token and the MCA value naming the server action.
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_fenxiaoCommission");


        // RxLife.asOnMain delivers both callbacks on the main thread and ties the subscription to
        // this activity's lifecycle, which is why the callbacks can set view text directly.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            // total is parsed from the tdata string in a second pass, so tdata has
                            // to be JSON object text for this to yield a value.
                            String price = GsonUtil.getJsonFromKey(tdata, "total");
                            // Example: a total of "128.50" is shown as is; a null or empty total
                            // shows "0.00".
                            if (price != null && !"".equals(price)) {
                                tvMoneynum.setText(""+price);
                            } else {
                                tvMoneynum.setText("0.00");
                            }

                            break;
                        // "199" is handled as a no-op, leaving whatever the amount view already
                        // shows.
                        case "199":
                            break;
                    }
                }, throwable -> {
                });
    }

    /**
     * No result is handled here; both rows start their screens with plain startActivity.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }


}
