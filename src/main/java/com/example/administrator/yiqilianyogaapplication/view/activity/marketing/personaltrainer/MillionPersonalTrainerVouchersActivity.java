/*
 * Lets the user set a personal-trainer voucher's face value, validity and supported cards, and
 * returns those three values to the screen that opened it as an activity result.
 * startMillionPersonalTrainerVouchersIntent packs the current values and an editing flag into the
 * intent. initView reads them back, fills the fields, then asks the server whether the amount and
 * validity may be edited. The same reply supplies max_num, which is later passed to the card
 * chooser, and the chooser's result replaces supportCardId and the "selected N cards" label.
 * Saving requires a non-empty amount and validity, and returns whatever supportCardId holds at
 * that moment.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.personaltrainer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 私教代金卷界面
 */
public class MillionPersonalTrainerVouchersActivity extends BaseActivity {

    //选择代金卷卡请求码
    private static final int CHOOSE_VOUCHERS_CARD_REQUEST_CODE = 4115;

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    /**
     * Validity input; getIsEditor enables or disables it from the server's days_type.
     */
    @BindView(R.id.personal_trainer_vouchers_validity)
    AutoRightEditText personalTrainerVouchersValidity;
    /**
     * Face-value input; getIsEditor enables or disables it from the server's type.
     */
    @BindView(R.id.personal_trainer_vouchers_amount)
    AutoRightEditText personalTrainerVouchersAmount;
    @BindView(R.id.personal_trainer_vouchers_select_card)
    TextView personalTrainerVouchersSelectCard;

    //支持的卡
    private String supportCardId;
    //是否为编辑状态
    private boolean isEditor;

    /**
     * Filled from tdata.max_num when getIsEditor gets code "200" and only forwarded to the card
     * chooser; it stays null if the user opens the chooser before that reply arrives.
     */
    private String max_num;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_million_personal_trainer_vouchers;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be set before getIsEditor runs, because the request reads the token through
        // _context.
        _context = this;
        toolbarGeneralTitle.setText("代金券设置");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");
        //判断是否为编辑状态
        isEditor = getIntent().getBooleanExtra("isEditor", false);
        // When not editing, the fields keep their layout contents and supportCardId stays null
        // until a card is chosen.
        if (isEditor) {
            //编辑状态
            String vouchersAmount = getIntent().getStringExtra("vouchersAmount");
            String vouchersValidity = getIntent().getStringExtra("vouchersValidity");
            supportCardId = getIntent().getStringExtra("supportCardId");
            //初显示金券面额
            personalTrainerVouchersAmount.setText(vouchersAmount);
            //显示有效期
            personalTrainerVouchersValidity.setText(vouchersValidity);
            // The label counts the comma-separated ids, so "12,15,20" splits into 3 parts and
            // shows "已选择3张卡". An empty or null id string leaves the label unchanged.
            if (!StringUtil.isEmpty(supportCardId)) {
                //显示支持卡的数量
                String[] strings = supportCardId.split(",");
                personalTrainerVouchersSelectCard.setText("已选择" + strings.length + "张卡");
            }
        }

        // Runs in both modes, so the server's lock flags override the editability of the fields
        // after the values have been filled in.
        getIsEditor();

    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // Results for any other request code are ignored.
        if (requestCode == CHOOSE_VOUCHERS_CARD_REQUEST_CODE) {
            //返回接受卡的id
            supportCardId = data.getStringExtra("supportCardId");
            // Uses the same counting rule as initView and overwrites the label on each return from
            // the chooser.
            String[] strings = supportCardId.split(",");
            personalTrainerVouchersSelectCard.setText("已选择" + strings.length + "张卡");
        }
    }

    /**
     * One handler serves the back button, the save menu and the card selector, and the switch
     * separates them by view id.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.personal_trainer_vouchers_select_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                //返回
                finish();
                break;
            case R.id.toolbar_general_menu:
                //保存
                if (StringUtil.isEmpty(personalTrainerVouchersAmount.getText().toString())) {
                    //输入代金券面额
                    toast("请输入代金券面额");
                } else if (StringUtil.isEmpty(personalTrainerVouchersValidity.getText().toString())) {
                    //输入有效期
                    toast("请输入有效期");
                } else {
                    //将数据返回给上一页
                    Intent intent = new Intent();
                    // supportCardId can still be null here when the screen was opened without ids
                    // and no card was chosen. The extra is written anyway.
                    intent.putExtra("supportCardId", supportCardId);
                    intent.putExtra("vouchersAmount", personalTrainerVouchersAmount.getText().toString());
                    intent.putExtra("vouchersValidity", personalTrainerVouchersValidity.getText().toString());
                    // The caller receives the same three extra keys that
                    // startMillionPersonalTrainerVouchersIntent uses, so reopening with those
                    // values restores this state.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.personal_trainer_vouchers_select_card:
                //选择卡
                ChooseVouchersSupportCardActivity.startChooseVouchersSupportCardIntent(this,max_num,supportCardId,isEditor, CHOOSE_VOUCHERS_CARD_REQUEST_CODE);
                break;
        }
    }


    /**
     * 获取代金券面额和有效期是否可编辑
     */
    private void getIsEditor() {
        // The form carries the platform flag, the login token and MCA, which names the server
        // action. No pdata is sent.
        Map<String, String> map = new HashMap<>();
        //程序类型
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_faceValueChange");
        // RxLife.asOnMain delivers the reply on the main thread and disposes the subscription with
        // this activity, so the view updates below do not run after it is gone.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String json_code = GsonUtil.getJsonFromKey(response, "code");
                    String json_msg = GsonUtil.getJsonFromKey(response, "msg");

                    // Only "200" is handled. Any other code leaves both fields' enabled state and
                    // max_num unchanged.
                    switch (json_code) {
                        case "200":
                            //请求成功
                            String tdata = GsonUtil.getJsonFromKey(response, "tdata");
                            max_num = GsonUtil.getJsonFromKey(tdata, "max_num");
                            String type = GsonUtil.getJsonFromKey(tdata, "type");
                            String days_type = GsonUtil.getJsonFromKey(tdata, "days_type");
                            //判断面额是否可以编辑
                            if ("1".equals(type)) {
                                personalTrainerVouchersAmount.setEnabled(false);
                            } else {
                                personalTrainerVouchersAmount.setEnabled(true);
                            }
                            //判断有限期是否可以编辑
                            if ("1".equals(days_type)) {
                                //不可以编辑
                                personalTrainerVouchersValidity.setEnabled(false);
                            } else {
                                //可以编辑
                                personalTrainerVouchersValidity.setEnabled(true);
                            }
                            break;
                    }
                }, throwable -> {
                });
    }

    /**
     * Starts the screen for a result. The caller gets the edited amount, validity and
     * supportCardId back under the given request code.
     */
    public static void startMillionPersonalTrainerVouchersIntent(Activity activity, String vouchersAmount, String vouchersValidity, String supportCardId, boolean isEditor, int requestCode) {
        Intent intent = new Intent(activity, MillionPersonalTrainerVouchersActivity.class);
        intent.putExtra("vouchersAmount", vouchersAmount);
        intent.putExtra("vouchersValidity", vouchersValidity);
        intent.putExtra("supportCardId", supportCardId);
        intent.putExtra("isEditor", isEditor);
        activity.startActivityForResult(intent, requestCode);
    }
}
