/*
 * Lets the user pick a poster template for a flash-sale item and then opens the matching editor
 * screen. initView reads the launch extras and requests the template list for the first tab. Each
 * tab switch changes the template and isCustom values, clears the list and requests again. A
 * successful response fills beanList and the horizontal adapter and previews the first poster, and
 * tapping an item stores its index in mPosition and previews it. The go-to button reads the
 * template type at mPosition, picks the editor class from it, and forwards the sale bean, the
 * chosen template, type, flag and isCustom.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.seckill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.view.tab.SegmentTabLayout;
import com.aries.ui.view.tab.listener.OnTabSelectListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.PosterAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.PosterBean;
import com.example.administrator.yiqilianyogaapplication.bean.SeckillBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.CustomPostersActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.EditorPosterActivity;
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
 * 秒杀海报模板
 */
public class SeckillPosterTemplateActivity extends BaseActivity implements PosterAdapter.OnItemClickListener, OnTabSelectListener {
    @BindView(R.id.poster_template_im)
    ImageView posterTemplateIm;
    @BindView(R.id.poster_template_rc)
    RecyclerView posterTemplateRc;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.seckill_classification)
    SegmentTabLayout seckillClassification;
    @BindView(R.id.seckill_go_to)
    TextView seckillGoTo;

    private PosterAdapter posterAdapter;
    /**
     * Sale item passed in under the extra "dataBean"; it is only forwarded to the editor, under
     * the key "Bean".
     */
    private SeckillBean.TdataBean miaoShaBean;
    private String mktype;
    /**
     * Template code sent with the request: "10" for the first tab and "11" for the second;
     * isCustom pairs with it as "1" or "2" and is forwarded to the editor.
     */
    private String template = "10";
    private String isCustom = "1";
    private String flag;
    /**
     * Index of the chosen template in beanList; it starts at 0, so the first poster counts as
     * chosen as soon as a list loads.
     */
    private int mPosition;

    /**
     * Copy of the loaded templates that the go-to button reads; it is emptied before each tab
     * request and refilled only on a code "200" response.
     */
    private List<PosterBean.TdataBean> beanList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_seckill_poster_template;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        _context = this;

        mktype = getIntent().getStringExtra("type");
        flag = getIntent().getStringExtra("flag");

        //选择器
        seckillClassification.setTabData(mTitles);
        seckillClassification.setOnTabSelectListener(this);

        miaoShaBean = getIntent().getParcelableExtra("dataBean");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        posterTemplateRc.setLayoutManager(linearLayoutManager);
        posterAdapter = new PosterAdapter(_context, beanList, this);
        posterTemplateRc.setAdapter(posterAdapter);

        // Loads the first tab's templates, which matches the default template "10" and isCustom
        // "1".
        getPoster(1);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.seckill_go_to})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.seckill_go_to:
                // no template loaded yet
                if (mPosition >= beanList.size()) {
                    break;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The template type string alone decides the editor. For example, "201812171"
                // opens SeckillLimitCustomPostersActivity, "11" opens CustomPostersActivity, and
                // "0" or any unlisted value opens EditorPosterActivity.
                String tempType = beanList.get(mPosition).getTemptype().toString();

                switch (tempType) {
                    case "201812141":
                    case "201812142":
                    case "201812143":
                    case "201904174":
                    case "201904173":
                    case "201904245":
                        intent.setClass(SeckillPosterTemplateActivity.this, SeckillCustomPostersActivity.class);
                        break;
                    case "201812171":
                        intent.setClass(SeckillPosterTemplateActivity.this, SeckillLimitCustomPostersActivity.class);
                        break;
                    case "11":
                        intent.setClass(SeckillPosterTemplateActivity.this, CustomPostersActivity.class);
                        break;
                    case "201908263":
                        intent.setClass(SeckillPosterTemplateActivity.this, SeckillPosterEditorOneActivity.class);
                        break;
                    case "201909092":
                    case "201909093":
                    case "2019090910":
                    case "201909091":
                        intent.setClass(SeckillPosterTemplateActivity.this, SeckillPosterEditorTwoActivity.class);
                        break;
                    case "201910183":
                    case "201910186":
                    case "201910188":
                        intent.setClass(SeckillPosterTemplateActivity.this, SeckillPosterEditorFourthActivity.class);
                        break;
                    case "201910182":
                    case "201910185":
                    case "201910184":
                    case "201910187":
                        intent.setClass(SeckillPosterTemplateActivity.this, SeckillPosterEditorThirdActivity.class);
                        break;
                    case "201904172":
                    case "201904246":
                    case "201904171":
                    case "0":
                        intent.setClass(SeckillPosterTemplateActivity.this, EditorPosterActivity.class);
                        break;
                    default:
                        intent.setClass(SeckillPosterTemplateActivity.this, EditorPosterActivity.class);
                        break;
                }

                // Every editor gets the same set of extras, whichever class was chosen above.
                bundle.putString("tempType", tempType);
                bundle.putParcelable("Bean", miaoShaBean);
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
    public void setOnItemClickListener(int position, String poster_url) {
        // Only the index is stored; the go-to button later looks the template up in beanList by
        // this index.
        mPosition = position;
        posterAdapter.setSelected(position);  //需要传入点击的item实现选择的效果
        ImageLoader.with(this)
                .load(poster_url)
                .into(posterTemplateIm);


    }


    /**
     * 获取海报
     */
    private void getPoster(int newmkype) {
        // Form fields for the shared endpoint: MCA names the server action, and pdata carries
        // mktype and the current template as a JSON string.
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

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    GsonUtil.getJsonFromKey(s, "tdata");
                    // Any code other than "200" changes nothing here, so after a tab switch
                    // beanList stays empty while the adapter keeps showing its old items.
                    switch (code) {
                        case "200":
                            beanList.clear();
                            PosterBean bean = GsonUtil.getBeanFromJson(s, PosterBean.class);

                            // An empty tdata list skips the preview, but the adapter is still
                            // handed the empty list below.
                            if (!bean.getTdata().isEmpty()) {
                                ImageLoader.with(this)
                                        .load(bean.getTdata().get(0).getPoster_url())
                                        .into(posterTemplateIm);
                            }

                            posterAdapter.replaceData(bean.getTdata());
                            // Highlighting item 0 matches mPosition, which starts at 0 and is set
                            // back to 0 by onTabSelect.
                            posterAdapter.setSelected(0);

                            beanList.addAll(bean.getTdata());

                            break;
                    }

                }, Throwable::printStackTrace);
    }

    @Override
    public void onTabSelect(int position) {
        // Only the two tab positions defined in mTitles are handled; any other position leaves the
        // template and list unchanged.
        if (position == 0) {
            template = "10";
            isCustom = "1";
            beanList.clear();
            getPoster(1);
        } else if (position == 1) {
            template = "11";
            isCustom = "2";
            beanList.clear();
            getPoster(2);
        }
        // The selection is reset and the previous list dropped immediately, so the go-to button
        // does nothing until the new list arrives.
        mPosition = 0;
    }

    /**
     * Reselecting the current tab does not reload its templates.
     */
    @Override
    public void onTabReselect(int position) {

    }

    private String[] mTitles = {"定制海报", "自定义海报"};

}
