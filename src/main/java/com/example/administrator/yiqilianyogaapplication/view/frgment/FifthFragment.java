/*
 * Shows the logged-in venue, brand and account on the mine tab, and opens the related screens.
 * initView binds the header views and gives each entry a click handler that starts its activity.
 * showAccount fills the header from values held by MainApplication, both when data is first loaded
 * and on every resume. This means changes made on other screens appear when the tab comes back
 * into view.
 */
package com.example.administrator.yiqilianyogaapplication.view.frgment;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.ChooseActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.HomePageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.InviteFriendActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.mine.DingDanActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.mine.MyMsgActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.mine.SettingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.mine.ShopListActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.mine.StudiedActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.pay.RenewalPayActivity;
import com.hjq.image.ImageLoader;

/**
 * <pre>
 *     desc   : 我的
 * </pre>
 * The venue and account that are logged in, and the entries of the mine tab: brand information,
 * venue switch, renewal, orders, purchases, studied courses, inviting friends and settings.
 */
public class FifthFragment extends UIFragment<HomePageActivity> {

    /**
     * Takes no arguments; every instance reads its data from MainApplication.
     */
    public static FifthFragment newInstance() {
        return new FifthFragment();
    }

    private ImageView fifthFragmentLogo;
    private TextView fifthFragmentVenueName;
    private TextView fifthFragmentBrandName;
    private TextView fifthFragmentAccount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fifth;
    }

    @Override
    protected void initView() {
        fifthFragmentLogo = findViewById(R.id.fifth_fragment_logo);
        fifthFragmentVenueName = findViewById(R.id.fifth_fragment_venue_name);
        fifthFragmentBrandName = findViewById(R.id.fifth_fragment_brand_name);
        fifthFragmentAccount = findViewById(R.id.fifth_fragment_account);

        // 品牌信息: MyMsgActivity edits the brand's logo and name in its "PP" mode.
        findViewById(R.id.fifth_fragment_brand_info).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MyMsgActivity.class);
            intent.putExtra("From", "PP");
            intent.putExtra("url", MainApplication.getBrandLogo());
            intent.putExtra("bname", MainApplication.getBrandName(getActivity()));
            startActivity(intent);
        });
        findViewById(R.id.fifth_fragment_switch_venue).setOnClickListener(v ->
                ChooseActivity.start(getActivity(), false));
        findViewById(R.id.fifth_fragment_renewal).setOnClickListener(v ->
                startActivity(RenewalPayActivity.class));
        findViewById(R.id.fifth_fragment_orders).setOnClickListener(v ->
                startActivity(DingDanActivity.class));
        findViewById(R.id.fifth_fragment_purchases).setOnClickListener(v ->
                startActivity(ShopListActivity.class));
        findViewById(R.id.fifth_fragment_studied).setOnClickListener(v ->
                startActivity(StudiedActivity.class));
        findViewById(R.id.fifth_fragment_invite).setOnClickListener(v ->
                InviteFriendActivity.start(getActivity()));
        findViewById(R.id.fifth_fragment_setting).setOnClickListener(v ->
                startActivity(SettingActivity.class));
    }

    @Override
    protected void initData() {
        showAccount();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The venue may have been switched while this tab stayed alive.
        showAccount();
    }

    private void showAccount() {
        // Returns early while the header views are still unbound, since both onResume and initData
        // call this method.
        if (fifthFragmentVenueName == null) {
            return;
        }
        fifthFragmentVenueName.setText(MainApplication.getVenuename(getActivity()));
        fifthFragmentBrandName.setText(MainApplication.getBrandName(getActivity()));
        // The phone number is inserted into the fifth_account string resource as its format
        // argument.
        fifthFragmentAccount.setText(getString(R.string.fifth_account, MainApplication.getPhone(getActivity())));
        // If the logo fails to load, blanklogo is shown instead.
        ImageLoader.with(this).load(MainApplication.getBrandLogo())
                .error(getResources().getDrawable(R.mipmap.blanklogo))
                .into(fifthFragmentLogo);
    }
}
