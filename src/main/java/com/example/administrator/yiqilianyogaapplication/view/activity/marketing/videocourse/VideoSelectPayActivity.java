/*
 * Lets the user pick which of three payment options apply to a video course, enter a price for
 * each, and hand the choice back to the caller. The static start method packs three boolean flags
 * and three amount strings into an Intent and opens the screen for a result. initView reads the
 * same six extras to tick boxes, fill prices and show each ticked option's price row. Ticking a
 * checkbox shows or hides its price row through onViewClicked. Save refuses to finish while a
 * ticked option has an empty price; otherwise it returns all six values under the same keys with
 * RESULT_OK.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

/**
 * Screen state lives in the bound views, and the caller reads the outcome from the result Intent,
 * not from any field here.
 */
public class VideoSelectPayActivity extends BaseActivity {
    /**
     * Request code that start passes to startActivityForResult, so a caller's onActivityResult can
     * tell this screen's result from others.
     */
    public static final int SRTAT_RESULT_CODE = 0x10;

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.video_pay_wx_charge_check)
    CheckBox videoPayWxChargeCheck;
    @BindView(R.id.video_pay_wx_charge_hint)
    TextView videoPayWxChargeHint;
    @BindView(R.id.video_pay_wx_charge_unit)
    TextView videoPayWxChargeUnit;
    @BindView(R.id.video_pay_wx_charge)
    AutoRightEditText videoPayWxCharge;
    @BindView(R.id.video_pay_wx_charge_layout)
    RelativeLayout videoPayWxChargeLayout;
    @BindView(R.id.video_pay_stored_check)
    CheckBox videoPayStoredCheck;
    @BindView(R.id.video_pay_stored_hint)
    TextView videoPayWxStoredHint;
    @BindView(R.id.video_pay_stored_unit)
    TextView videoPayStoredUnit;
    @BindView(R.id.video_pay_stored_charge)
    AutoRightEditText videoPayStoredCharge;
    @BindView(R.id.video_pay_stored_layout)
    RelativeLayout videoPayStoredLayout;
    @BindView(R.id.video_pay_count_check)
    CheckBox videoPayCountCheck;
    @BindView(R.id.video_pay_count_hint)
    TextView videoPayCountHint;
    @BindView(R.id.video_pay_count_unit)
    TextView videoPayCountUnit;
    @BindView(R.id.video_pay_count_charge)
    AutoRightEditText videoPayCountCharge;
    @BindView(R.id.video_pay_count_layout)
    RelativeLayout videoPayCountLayout;

    /**
     * Copies of the incoming flags, set only in initView; the save path reads the checkboxes
     * instead, so changing these does not change the result.
     */
    private boolean wxPay = false;
    private boolean storedPay = false;
    private boolean countPay = false;
    private String storedAmount;
    private String countAmount;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_select_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("选择支付方式");
        toolbarGeneralMenu.setText("保存");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);

        // Missing extras default to false, so a caller that sends nothing gets a screen with no
        // option ticked.
        wxPay = getIntent().getBooleanExtra("wxPay", false);
        storedPay = getIntent().getBooleanExtra("storedPay", false);
        countPay = getIntent().getBooleanExtra("countPay", false);
        // Each option is handled on its own, so any combination of the three can be ticked; an
        // option whose flag is false keeps the row visibility from the layout.
        if (wxPay) {
            videoPayWxChargeCheck.setChecked(true);
            // The amount is read only when its flag is true, so a price sent with a false flag is
            // not shown.
            String wxAmount = getIntent().getStringExtra("wxAmount");
            videoPayWxCharge.setText(wxAmount);
            videoPayWxChargeLayout.setVisibility(View.VISIBLE);
        }
        if (storedPay) {
            videoPayStoredCheck.setChecked(true);
            String _storedAmount = getIntent().getStringExtra("storedAmount");
            videoPayStoredCharge.setText(_storedAmount);
            videoPayStoredLayout.setVisibility(View.VISIBLE);
        }
        if (countPay) {
            videoPayCountCheck.setChecked(true);
            String _countAmount = getIntent().getStringExtra("countAmount");
            videoPayCountCharge.setText(_countAmount);
            videoPayCountLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Shared by the toolbar buttons and the three checkboxes; a checkbox has already toggled when
     * this runs, so isChecked gives the new state.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.video_pay_wx_charge_check, R.id.video_pay_stored_check, R.id.video_pay_count_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // Checks run in the order wx, stored, count. The first ticked option with an empty
                // price shows its toast and returns, leaving the screen open. An unticked option
                // may stay empty.
                if (videoPayWxChargeCheck.isChecked() && StringUtil.isEmpty(videoPayWxCharge.getText().toString())) {
                    toast("请填写微信支付价格");
                    return;
                }
                if (videoPayStoredCheck.isChecked() && StringUtil.isEmpty(videoPayStoredCharge.getText().toString())) {
                    toast("请填写储值卡支付价格");
                    return;
                }
                if (videoPayCountCheck.isChecked() && StringUtil.isEmpty(videoPayCountCharge.getText().toString())) {
                    toast("请填写次数卡支付价格");
                    return;
                }

                // The reply uses the same keys start sends, so the caller can pass these values
                // back into start on the next visit.
                Intent intent = new Intent();
                intent.putExtra("wxPay", videoPayWxChargeCheck.isChecked());
                intent.putExtra("storedPay", videoPayStoredCheck.isChecked());
                intent.putExtra("countPay", videoPayCountCheck.isChecked());

                // Prices go back for every option, ticked or not; e.g. stored unticked with 20
                // left in its field still returns storedPay=false and storedAmount "20", so the
                // caller must check the flag.
                intent.putExtra("wxAmount", videoPayWxCharge.getText().toString());
                intent.putExtra("storedAmount", videoPayStoredCharge.getText().toString());
                intent.putExtra("countAmount", videoPayCountCharge.getText().toString());

                // Only this path sets RESULT_OK; the toolbar back button finishes with the default
                // canceled result.
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            // Hiding a row does not clear its text, so ticking the box again shows the earlier
            // price.
            case R.id.video_pay_wx_charge_check:
                if (videoPayWxChargeCheck.isChecked()) {
                    videoPayWxChargeLayout.setVisibility(View.VISIBLE);
                } else {
                    videoPayWxChargeLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.video_pay_stored_check:
                if (videoPayStoredCheck.isChecked()) {
                    videoPayStoredLayout.setVisibility(View.VISIBLE);
                } else {
                    videoPayStoredLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.video_pay_count_check:
                if (videoPayCountCheck.isChecked()) {
                    videoPayCountLayout.setVisibility(View.VISIBLE);
                } else {
                    videoPayCountLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Takes the current choices so the screen opens pre-filled; a null amount is read back as null
     * in initView.
     */
    public static void start(Activity activity, boolean wxPay, boolean storedPay, boolean countPay, String wxAmount, String storedAmount, String countAmount) {
        Intent intent = new Intent(activity, VideoSelectPayActivity.class);
        intent.putExtra("wxPay", wxPay);
        intent.putExtra("storedPay", storedPay);
        intent.putExtra("countPay", countPay);
        intent.putExtra("wxAmount", wxAmount);
        intent.putExtra("storedAmount", storedAmount);
        intent.putExtra("countAmount", countAmount);
        activity.startActivityForResult(intent, SRTAT_RESULT_CODE);
    }
}
