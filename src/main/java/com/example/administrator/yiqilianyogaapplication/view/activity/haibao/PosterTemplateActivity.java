/*
 * Shows the poster templates the server returns for the type passed in, as a horizontal list with
 * a large preview, and opens the editor screen that fits the chosen template. initView reads the
 * intent to pick a mode and a template code. getPoster then posts mktype and template and fills
 * both the adapter and beanList from the reply. Tapping an item sets mPosition and swaps the
 * preview. The go-to button then uses beanList.get(mPosition) to pick the next activity from its
 * temptype and forwards the data bean. In the tabbed mode, each tab change sets a new template
 * code and reloads the list.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao;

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
import com.example.administrator.yiqilianyogaapplication.bean.FenXiaoBean;
import com.example.administrator.yiqilianyogaapplication.bean.HolidyCustomBean;
import com.example.administrator.yiqilianyogaapplication.bean.MaiZengBean;
import com.example.administrator.yiqilianyogaapplication.bean.PinTuanBean;
import com.example.administrator.yiqilianyogaapplication.bean.PosterBean;
import com.example.administrator.yiqilianyogaapplication.bean.SeckillBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.festivalcustom.FestivalFixedActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.festivalcustom.FestivalOpenYearPostersActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday.HolidayPosterEditorFifthActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday.HolidayPosterEditorFourActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday.HolidayPosterEditorOneActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday.HolidayPosterEditorThreeActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday.HolidayPosterEditorTwoActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.spellgroup.SpellGroupPosterEditorOneActivity;
import com.hjq.image.ImageLoader;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class PosterTemplateActivity extends BaseActivity implements  PosterAdapter.OnItemClickListener, OnTabSelectListener {


    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_poster_title)
    TextView toolbarGeneralPosterTitle;
    @BindView(R.id.poster_template_im)
    ImageView posterTemplateIm;
    @BindView(R.id.poster_template_rc)
    RecyclerView posterTemplateRc;
    @BindView(R.id.seckill_classification)
    SegmentTabLayout seckillClassification;

    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @BindView(R.id.rl_blank_text)
    TextView rlBlankText;

    @BindView(R.id.seckill_go_to)
    TextView seckillGoTo;

    /**
     * Holds the same entries as the adapter (empty while a tab's list loads), and mPosition indexes
     * into it. Replace both together so positions stay aligned.
     */
    private List<PosterBean.TdataBean> beanList = new ArrayList<>();
    /**
     * Index of the tapped template in beanList. It starts at 0, so the first item counts as chosen
     * until another is tapped, and each tab change resets it to 0.
     */
    private int mPosition;

    /**
     * At most one of these beans is filled from the 'dataBean' extra, chosen in initView by flag,
     * mktype and isDistribution. The go-to button forwards one of them under 'Bean'.
     */
    private MaiZengBean.TdataBean maiZengBean;
    private SeckillBean.TdataBean miaoShaBean;
    private PinTuanBean.TdataBean pinTuanBean;
    private BargainingBean.TdataBean kanJiaBean;
    private FenXiaoBean.TdataBean fenXiaoBean;
    private HolidyCustomBean.TdataBean holidyCustomBean;//自定义数据

    /**
     * Sent to the server as mktype. When flag is "0", it also picks which bean is read from the
     * intent and later forwarded.
     */
    private String mktype;
    /**
     * Template code sent with each request. It is "10" in the untabbed mode. In the tabbed mode it
     * is "2" and "1" for the two tabs, or "10" and "11" when isDistribution is 1.
     */
    private String template;
    /**
     * "0" selects the untabbed mode with the title shown, and any other value turns on the tabs. A
     * missing extra is treated as "0".
     */
    private String flag;
    /**
     * "1" for the first tab and "2" for the second; it is forwarded to the editor unchanged. The
     * default matches the first tab.
     */
    private String isCustom = "1";
    private PosterAdapter posterAdapter;
    /**
     * Used only to choose the empty-state text when the server reports no templates.
     */
    private int selectPosition = 0;
    private boolean isCustomPosters = false;//false 为定制海报  true 为自定义海报
    /**
     * Read from the intent only in the tabbed mode; in the untabbed mode it keeps its default of
     * 0.
     */
    private int isDistribution;//是否是分销 1 是分销 0 不是分销
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_poster_template;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Tab titles are set before flag is checked, so the tab layout is filled in both modes
        // even when it stays hidden.
        _context = this;
        mktype = getIntent().getStringExtra("type");
        flag = getIntent().getStringExtra("flag");
        seckillClassification.setTabData(mTitles);
        seckillClassification.setOnTabSelectListener(this);
        // Normalising a missing flag to "0" here means a launch without the extra takes the
        // untabbed path.
        if (flag == null) {
            flag = "0";
        }
        if (flag.equals("0")) {
            toolbarGeneralPosterTitle.setVisibility(View.VISIBLE);
            seckillClassification.setVisibility(View.GONE);
            template = "10";

            // Loads the bean that matches mktype. An unmatched code leaves every bean null, and
            // later no 'Bean' entry is forwarded.
            switchType(mktype);

        } else {
            isDistribution = getIntent().getIntExtra("isDistribution",0);
            seckillClassification.setVisibility(View.VISIBLE);
            toolbarGeneralPosterTitle.setVisibility(View.GONE);
            // Example: flag "1" with isDistribution 0 requests template "2" and reads a
            // HolidyCustomBean. With isDistribution 1 it requests "10" and reads a FenXiaoBean.
            if (isDistribution == 0){
                template = "2";
                holidyCustomBean = getIntent().getParcelableExtra("dataBean");

            }else {
                template = "10";
                fenXiaoBean = getIntent().getParcelableExtra("dataBean");
            }
        }


        LinearLayoutManager manager = new LinearLayoutManager(PosterTemplateActivity.this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        posterTemplateRc.setLayoutManager(manager);
        // The adapter gets beanList and this activity as its click listener, so item taps arrive
        // in setOnItemClickListener.
        posterAdapter = new PosterAdapter(_context, beanList, this);
        posterTemplateRc.setAdapter(posterAdapter);


        // Loads the list once for the template code chosen above. Later reloads come only from
        // onTabSelect.
        getPoster(1);
    }

    /**
     * Builds the request from the current mktype and template fields, so both must be set before
     * the call. The reply is handled on the main thread and tied to this activity's lifecycle
     * through RxLife.
     */
    private void getPoster(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_getPoster");
        JSONObject p_json = new JSONObject();
        try {

            p_json.put("mktype", mktype);
            p_json.put("template", template);
            // pdata carries the JSON text. If building the JSON throws, pdata is left out of the
            // form and the request is still sent.
            map.put("pdata", p_json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString()
                .as(RxLife.asOnMain(this))
                .subscribe((result) -> {
                    String code = GsonUtil.getJsonFromKey(result, "code");
                    GsonUtil.getJsonFromKey(result, "tdata");
                    // Only the codes "200" and "199" change the screen. Any other code leaves the
                    // previous state in place, and network or parse errors are only printed.
                    switch (code) {

                        case "200":
                            rlBlank.setVisibility(View.GONE);
                            posterTemplateIm.setVisibility(View.VISIBLE);

                            // beanList is cleared and refilled from the same parsed list given to
                            // the adapter. Item 0 is selected to match the preview taken from the
                            // first entry and the mPosition of 0 set before any reload.
                            beanList.clear();
                            PosterBean posterBean = GsonUtil.getBeanFromJson(result, PosterBean.class);
                            ImageLoader.with(this).load(posterBean.getTdata().get(0).getPoster_url()).into(posterTemplateIm);
                            posterAdapter.replaceData(posterBean.getTdata());

                            posterAdapter.setSelected(0);
                            beanList.addAll(posterBean.getTdata());
                            break;
                        // No templates: the message depends on the current tab. Both lists are
                        // emptied, so the go-to guard sees size 0 and does nothing.
                        case "199":
//                            没有数据显示空白页面
                            if (selectPosition == 0) {
                                rlBlankText.setText("暂无定制海报");
                            }else if (selectPosition == 1){
                                rlBlankText.setText("暂无自定义海报");
                            }
                            posterTemplateIm.setVisibility(View.GONE);
                            rlBlank.setVisibility(View.VISIBLE);

                            posterAdapter.replaceData(new ArrayList<PosterBean.TdataBean>());
                            beanList.clear();
                            break;
                    }
                }, Throwable::printStackTrace);

    }

    /**
     * Left empty, so this screen ignores results from the activities it starts.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Field initializers run during construction, so these titles exist before initView passes
     * them to the tab layout.
     */
    private String[] mTitles = {"定制海报", "自定义海报"};

    @OnClick({R.id.seckill_go_to,R.id.toolbar_general_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.seckill_go_to:
//                    下一步，进行前往编辑海报

                if (mPosition >= beanList.size()) {
                    // Stops when the list is empty or still loading, because beanList is cleared
                    // at that point while mPosition is 0.
                    break;
                }
                String tempType = beanList.get(mPosition).getTemptype().toString();

                Intent intent;

                // Maps the template's temptype string to an editor screen. Several codes share one
                // editor, and "0" and every unlisted code open EditorPosterActivity.
                switch (tempType){
                    case "201902131":
                        intent = new Intent(this,FestivalFixedActivity.class);
                        break;
                    case "201902142":
                    case "201902143":
                    case "201902144":
                        intent = new Intent(this,FestivalOpenYearPostersActivity.class);
                        break;

                    case "0":
                        intent = new Intent(this,EditorPosterActivity.class);
                        break;

                    case "11"://自定义海报
                        intent = new Intent(this, CustomPostersActivity.class);
                        break;
                    case "12"://自定义海报后下
                        intent = new Intent(this, CustomAfterPostersActivity.class);
                        break;

                    case "201906141":
                    case "201906142":
                    case "201906144":
                        intent = new Intent(this, HolidayPosterEditorOneActivity.class);
                        break;
                    case "201906143":
                    case "201907053":
                        intent = new Intent(this, HolidayPosterEditorTwoActivity.class);
                        break;
                    case "201906145":
                        intent = new Intent(this, HolidayPosterEditorThreeActivity.class);
                        break;
                    case "201906147":
                    case "201907054":
                        intent = new Intent(this, HolidayPosterEditorFourActivity.class);
                        break;
                    case "2019112513":
                    case "2019112512":
                    case "2019112515":
                    case "2019112514":
                    case "2019112510":
                    case "201911258":
                    case "201911257":
                    case "201911259":
                    case "2019112410":
                    case "2019112511":
                    case "201911249":
                    case "2019112414":
                    case "201911242":
                    case "201911248":
                    case "201911252":
                    case "201911246":
                    case "201911247":
                    case "201911256":
                    case "2019112415":
                    case "2019112412":
                    case "201911245":
                    case "2019112413":
                    case "201911255":
                    case "201911241":
                    case "201911251":
                    case "201911243":
                    case "201911244":
                    case "201911253":
                    case "201911254":
                    case "2019112411":
                        intent = new Intent(this,HolidayPosterEditorFifthActivity.class);
                        break;

                    case "201908261":
                    case "201908262":
                        intent = new Intent(this,SpellGroupPosterEditorOneActivity.class);
                        break;

                    default:
                        intent = new Intent(this,EditorPosterActivity.class);
                        break;
                }


                Bundle bundle = new Bundle();

                // The untabbed mode forwards the bean chosen by mktype, and an unmatched mktype
                // adds no 'Bean' entry. The tabbed mode forwards holidyCustomBean.
                if ("0".equals(flag)){
                    switch (mktype){
                        case "1": bundle.putParcelable("Bean", maiZengBean);break;
                        case "2": bundle.putParcelable("Bean", miaoShaBean);break;
                        case "3": bundle.putParcelable("Bean", pinTuanBean);break;
                        case "4": bundle.putParcelable("Bean", kanJiaBean);break;
                        case "5": bundle.putParcelable("Bean", fenXiaoBean);break;
                    }
                }else {
                    bundle.putParcelable("Bean", holidyCustomBean);
                }

                // The editor also receives the chosen template itself plus mktype, flag and
                // isCustom, as they stand at the moment of the tap.
                bundle.putString("tempType", "" + tempType);
                bundle.putParcelable("TdataBean", beanList.get(mPosition));

                bundle.putString("type", mktype);//活动number
                bundle.putString("flag", flag);//0 活动海报已逻辑  1其余获取
                bundle.putString("isCustom", isCustom);

                intent.putExtras(bundle);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void setOnItemClickListener(int position, String im_url) {
        // Stores the index first, so the next go-to tap uses it. It then highlights the item and
        // shows the image URL passed by the adapter in the preview.
        mPosition = position;
        posterAdapter.setSelected(position);
        ImageLoader.with(this).load(im_url).into(posterTemplateIm);

    }

    /**
     * Reads the 'dataBean' extra into the field for the given type code. Codes other than "1" to
     * "5" read nothing.
     */
    private void switchType(String type){
        switch (type){
            case "1": maiZengBean = getIntent().getParcelableExtra("dataBean");break;
            case "2": miaoShaBean = getIntent().getParcelableExtra("dataBean");break;
            case "3": pinTuanBean = getIntent().getParcelableExtra("dataBean");break;
            case "4": kanJiaBean = getIntent().getParcelableExtra("dataBean");break;
            case "5": fenXiaoBean = getIntent().getParcelableExtra("dataBean");break;
        }
    }
    /**
     * Example: with isDistribution 1, selecting tab 1 sets template "11" and isCustom "2" before
     * reloading; with 0 it sets template "1". Other positions only reset the selection.
     */
    @Override
    public void onTabSelect(int position) {
        selectPosition = position;
        if (position == 0) {
            if (isDistribution == 1){
                template = "10";
            }else {
                template = "2";
            }
            isCustom = "1";
            getPoster(1);
        }

        if (position == 1) {
            if (isDistribution == 1){
                template = "11";
            }else {
                template = "1";
            }
            isCustom = "2";
            getPoster(2);
        }
        // The selection resets and the previous list is dropped at once, so the go-to button
        // does nothing until the new list arrives.
        mPosition = 0;
        // Clearing after getPoster is harmless, because its reply is handled on the main thread
        // only after this callback returns.
        beanList.clear();
    }

    /**
     * Reselecting the current tab neither reloads the list nor resets the selection.
     */
    @Override
    public void onTabReselect(int position) {

    }


}
