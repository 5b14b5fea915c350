/*
 * Shows the brand's logo and name, one headquarters venue and a list of branch venues, each
 * opening ManageActivity when tapped. getUser_2 fetches the logo and name, and choose fetches the
 * venue list. Both post a form with the token and an MCA action name to YogaUrl.URL, parse the
 * reply with GsonUtil and change views only when the code is "200". Both run from initView and
 * again from every onResume, so the screen reloads after returning from another page.
 * RxLife.asOnMain delivers each reply on the main thread, tied to this activity's lifecycle.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.MyCGFShowAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.CGListBean;
import com.example.administrator.yiqilianyogaapplication.bean.GZBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.changguan.ManageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.mine.MyMsgActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.example.administrator.yiqilianyogaapplication.widget.MyListView;
import com.hjq.image.ImageLoader;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 品牌设置
 */
public class PinPaiSetActivity extends BaseActivity {

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.lv_fendian)
    MyListView lvFendian;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_zongven)
    TextView tvZongven;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.rl_change)
    RelativeLayout rlChange;
    GZBean gzBean;
    MyCGFShowAdapter mAdapter;
    /**
     * Holds only the venues whose headquarters flag is not 1, in response order. The adapter and
     * the item click handler share it, so a row position indexes straight into it.
     */
    List<CGListBean.TdataBean> list = new ArrayList<>();
    CGListBean cgListBean;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    /**
     * Id of the venue whose headquarters flag is 1, set by choose. It stays null until a "200"
     * venue reply arrives, and if several venues carry the flag, the last one in the reply wins.
     */
    private String mianVenueId;

    /**
     * Reloads both requests on every return to the screen, so changes made on ManageActivity or
     * MyMsgActivity show up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUser_2();
        choose();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        getUser_2();
        toolbarGeneralTitle.setText("品牌设置");
        choose();
        // The add row opens ManageActivity with no extras, unlike the headquarters and branch
        // taps, which pass VenID and isMain.
        rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_context, ManageActivity.class);
                startActivity(intent);
            }
        });
        // Sends the headquarters id with isMain true. A tap before choose has succeeded sends a
        // null VenID.
        tvZongven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_context, ManageActivity.class);
                intent.putExtra("VenID", mianVenueId);
                intent.putExtra("isMain", true);
                startActivity(intent);
            }
        });

    }

    /**
     * Asks for the brand logo URL and brand name with the action venue_brandLogoUrl. Both values
     * are read from the JSON string under "tdata".
     */
    private void getUser_2() {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_brandLogoUrl");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata_s = GsonUtil.getJsonFromKey(s, "tdata");
                    // A null "code" is treated like any unknown code.
                    switch (code == null ? "" : code) {
                        case "200": {
                            String url = GsonUtil.getJsonFromKey(tdata_s, "logo");
                            String bname = GsonUtil.getJsonFromKey(tdata_s, "bname");
                            // Uses the blanklogo drawable when the image cannot be loaded,
                            // including when the logo URL is missing.
                            ImageLoader.with(this).load(url)
                                    .error(getResources().getDrawable(R.mipmap.blanklogo)).into(civHead);
                            tvName.setText(bname);
                            // The listener is replaced on each successful reply, so it captures
                            // the latest bname and url and passes them to MyMsgActivity with From
                            // set to "PP".
                            rlChange.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(_context, MyMsgActivity.class);
                                    intent.putExtra("From", "PP");
                                    intent.putExtra("bname", bname);
                                    intent.putExtra("url", url);
                                    startActivity(intent);
                                }
                            });


                            break;
                        }
                        // Code "100", any other code and request errors all change nothing, so the
                        // views keep whatever the last success put there.
                        case "100":
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                });
    }

    /**
     * Loads every venue with the action admin_venueList and splits the reply between the
     * headquarters text and the branch list.
     */
    private void choose() {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "admin_venueList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata_s = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code == null ? "" : code) {
                        case "200": {
                            cgListBean = GsonUtil.getBeanFromJson(s, CGListBean.class);
                            // Clears before refilling so that repeated onResume calls do not stack
                            // duplicate rows.
                            list.clear();
                            if (cgListBean != null && cgListBean.getTdata() != null) {
                                for (int i = 0; i < cgListBean.getTdata().size(); i++) {
                                    // A flag of 1 goes to the header text, anything else to the
                                    // list. For example, three venues with flags 1, 0, 0 show the
                                    // first venue's name in the header and two rows below it.
                                    if (1 == cgListBean.getTdata().get(i).getHeadquarters()) {
                                        tvZongven.setText(cgListBean.getTdata().get(i).getVenuename());
                                        mianVenueId = cgListBean.getTdata().get(i).getId();
                                    } else {
                                        list.add(cgListBean.getTdata().get(i));
                                    }
                                }

                            }
                            // A new adapter is built over the shared list on every success. The
                            // click listener is set again each time as well.
                            mAdapter = new MyCGFShowAdapter(_context, list, R.layout.choosepp_item);
                            lvFendian.setAdapter(mAdapter);
                            lvFendian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(_context, ManageActivity.class);
                                    // The tapped row's venue id goes out with isMain false, which
                                    // is how ManageActivity tells a branch from the headquarters.
                                    intent.putExtra("VenID", list.get(position).getId());
                                    intent.putExtra("isMain", false);
                                    startActivity(intent);
                                }
                            });
                            break;
                        }
                        // Code "2" only shows a long toast and leaves the previous list on screen.
                        case "2":
                            //场馆信息正在审核中
                            ToastUtil.showLong(_context, "该场馆正在审核中...");
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pin_pai_set;
    }

    /**
     * No activity results are handled here; the page refreshes through onResume instead.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }


    /**
     * The toolbar back icon just closes the page.
     */
    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }
}
