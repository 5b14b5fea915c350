/*
 * Lets the user pick a bargain poster template and opens the matching editor screen for it. A
 * two-tab selector chooses between template group "10" (isCustom "1") and "11" (isCustom "2").
 * getPoster() posts the current mktype and template to the server and fills a horizontal list plus
 * a large preview from the reply. beanList and mPosition together name the chosen template: tab
 * changes reset them, item clicks move mPosition, and a successful reply refills beanList. The
 * go-to button maps that template's type to a target activity and forwards the intent extras
 * together with the selection.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.bargain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.tab.SegmentTabLayout;
import com.aries.ui.view.tab.listener.OnTabSelectListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.PosterAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.BargainingBean;
import com.example.administrator.yiqilianyogaapplication.bean.PosterBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.CustomAfterPostersActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.CustomPostersActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.EditorPosterActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.distribution.DistributionCustomPostersActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.distribution.DistributionNewYearPostersActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.seckill.SeckillCustomPostersActivity;
import com.hjq.image.ImageLoader;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 砍价模板选择，自定义海报
 */

public class BargainPosterTemplateActivity extends BaseActivity implements OnTabSelectListener, PosterAdapter.OnItemClickListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.bargain_classification)
    SegmentTabLayout bargainClassification;
    @BindView(R.id.bargain_go_to)
    TextView bargainGoTo;
    @BindView(R.id.poster_template_im)
    ImageView posterTemplateIm;
    @BindView(R.id.poster_template_rc)
    RecyclerView posterTemplateRc;
    @BindView(R.id.rl_blank)
    RelativeLayout rl_blank;

    /**
     * Read once from the "type" extra; it is sent to the server in pdata and passed on to the next
     * screen.
     */
    private String mktype;
    /**
     * Index into beanList of the chosen template; set by item clicks and reset to 0 on every tab
     * change.
     */
    private int mPosition;
    private PosterAdapter posterAdapter;
    /**
     * Filled only by a reply with code "200", and emptied on tab change or code "199"; the go-to
     * button uses it to resolve mPosition.
     */
    private List<PosterBean.TdataBean> beanList = new ArrayList<>();
    private BargainingBean.TdataBean kanJiaBean;
    /**
     * Sent as "template" in pdata: "10" for tab 0 and "11" for tab 1.
     */
    private String template = "10"; //模板分类
    private String isCustom = "1"; // 1-定制 2-自定义
    private String flag;
    /**
     * The order of these titles fixes the tab positions handled in onTabSelect: 0 is 定制海报, 1 is
     * 自定义海报.
     */
    private String[] mTitles = {"定制海报", "自定义海报"};

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bargain_poster_template;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        mktype = getIntent().getStringExtra("type");
        flag = getIntent().getStringExtra("flag");
        bargainClassification.setTabData(mTitles);
        bargainClassification.setOnTabSelectListener(this);

        // Forwarded unchanged under the key "Bean"; getParcelableExtra returns null when the extra
        // is absent, and that null is forwarded as well.
        kanJiaBean = getIntent().getParcelableExtra("dataBean");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        posterTemplateRc.setLayoutManager(manager);
        // The activity passes itself as the item listener, so taps on a thumbnail come back to
        // setOnItemClickListener below.
        posterAdapter = new PosterAdapter(_context, beanList, this);
        posterTemplateRc.setAdapter(posterAdapter);
        // The first request uses the field defaults, template "10" and isCustom "1", which match
        // tab 0.
        getPoster();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
    }

    @OnClick({R.id.bargain_go_to, R.id.toolbar_general_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.bargain_go_to:
                // The list is empty before the first successful reply, after a tab switch, and
                // after code "199", so the tap does nothing then.
                if (beanList.isEmpty()) {
                    break;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The template type string picks the editor screen. For example, "201905082" opens
                // BargainCustomPostersActivity, "201901091" opens
                // DistributionNewYearPostersActivity, and any value not listed, such as "12345",
                // falls to the default EditorPosterActivity.
                String templtype = beanList.get(mPosition).getTemptype().toString();
                switch (templtype) {
                    case "20181111":
                    case "11":
                        intent.setClass(this, CustomPostersActivity.class);
                        break;
                    case "201812141":
                    case "201812142":
                    case "201812143":
                        intent.setClass(this, SeckillCustomPostersActivity.class);
                        break;
                    case "201812172":
                        intent.setClass(this, CustomAfterPostersActivity.class);
                        break;
                    case "201812173":
                    case "201812291":
                    case "0":
                    case "10000":
                        intent.setClass(this, EditorPosterActivity.class);
                        break;
                    case "201901091":
                        intent.setClass(this, DistributionNewYearPostersActivity.class);
                        break;
                    case "201811271":
                    case "201811272":
                        intent.setClass(this, DistributionCustomPostersActivity.class);
                        break;
                    case "201905082": // 砍价自定义
                        intent.setClass(this, BargainCustomPostersActivity.class);
                        break;
                    case "201904172":
                    case "201904171":
                        intent.setClass(this, EditorPosterActivity.class);
                        break;
                    default:
                        intent.setClass(this, EditorPosterActivity.class);
                        break;
                }
                // The next screen reads these key names. "TdataBean" carries the chosen template,
                // and "tempType" repeats its type as a string.
                bundle.putString("tempType", templtype);
                bundle.putParcelable("Bean", kanJiaBean);
                bundle.putParcelable("TdataBean", beanList.get(mPosition));
                bundle.putString("type", mktype);
                bundle.putString("flag", flag);
                bundle.putString("isCustom", isCustom);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onTabSelect(int position) {
        // Only positions 0 and 1 change template and isCustom and start a request; any other
        // position still resets the selection below without loading anything.
        if (position == 0) {
            template = "10";
            isCustom = "1";
            getPoster();
        } else if (position == 1) {
            isCustom = "2";
            template = "11";
            getPoster();
        }
        // The selection resets and the previous list is dropped at once, so the go-to button
        // does nothing until the new list arrives.
        mPosition = 0;
        beanList.clear();
    }

    /**
     * Tapping the tab that is already selected does not reload the list.
     */
    @Override
    public void onTabReselect(int position) {
    }

    /**
     * The adapter calls this with the tapped index and its image URL. mPosition, the highlight and
     * the large preview are updated together, and the preview loads the URL passed in rather than
     * reading it from beanList.
     */
    @Override
    public void setOnItemClickListener(int position, String imageUrl) {
        mPosition = position;
        posterAdapter.setSelected(position);
        ImageLoader.with(this).load(imageUrl).into(posterTemplateIm);
    }

    /**
     * The form always carries the fixed keys Android, _token and MCA, and pdata holds the JSON
     * with mktype and template. If building the JSON throws, pdata is left out and the request is
     * still sent.
     */
    private void getPoster() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_getPoster");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mktype", mktype);
            jsonObject.put("template", template);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // RxLife.asOnMain delivers the reply on the main thread and ties the subscription to this
        // activity's lifecycle, so the view updates below run on the UI thread.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    GsonUtil.getJsonFromKey(s, "tdata");
                    // Codes other than "200" and "199" leave the screen unchanged, and network or
                    // parse errors are only printed.
                    switch (code) {
                        case "200":
                            rl_blank.setVisibility(View.GONE);//隐藏空白页
                            posterTemplateIm.setVisibility(View.VISIBLE);
                            // The list is cleared before addAll so templates from an earlier reply
                            // are not kept alongside the new ones.
                            beanList.clear();
                            PosterBean posterBean = GsonUtil.getBeanFromJson(s, PosterBean.class);
                            // The preview shows the first template, so a "200" reply is expected
                            // to hold at least one entry in tdata.
                            ImageLoader.with(this).load(posterBean.getTdata().get(0).getPoster_url()).into(posterTemplateIm);
                            posterAdapter.replaceData(posterBean.getTdata());
                            // Highlighting index 0 matches mPosition, which starts at 0 and is
                            // reset to 0 on each tab change.
                            posterAdapter.setSelected(0);
                            beanList.addAll(posterBean.getTdata());
                            break;
                        case "199":
                            posterTemplateIm.setVisibility(View.GONE);
                            rl_blank.setVisibility(View.VISIBLE); // 显示空白页
                            beanList.clear();
                            // The adapter gets an empty list so no stale thumbnails remain under
                            // the blank page.
                            posterAdapter.replaceData(new ArrayList<>());
                            break;
                    }
                }, Throwable::printStackTrace);
    }
}
