/*
 * Shows a three-column grid of course pictures fetched from the server and hands the tapped
 * picture's URL back to the activity that opened it. A caller starts it through
 * startCourseMaterialGalleryIntent with a request code. initView sends the request, then builds an
 * empty adapter and the grid, and the request's callback later swaps in the server's list. Tapping
 * an item returns its url under "chooseImageUri" with RESULT_OK and finishes. The back button
 * finishes without setting a result.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CourseMaterialGalleryBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.cardadd.CourseMaterialGalleryAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.GridItemDecoration;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class CourseMaterialGalleryActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.course_gallery_recycler)
    RecyclerView courseGalleryRecycler;

    /**
     * Holds the picture list shown in the grid; its data is replaced as a whole by each successful
     * response.
     */
    private CourseMaterialGalleryAdapter courseMaterialGalleryAdapter;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_material_gallery;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getMaterialGallery reads the token through _context, so this assignment has to come
        // before that call.
        _context=this;
        toolbarGeneralTitle.setText("素材图库");

        getMaterialGallery();

        // Starts with an empty list, so the grid shows nothing until the server answers with code
        // "200".
        courseMaterialGalleryAdapter=new CourseMaterialGalleryAdapter(new ArrayList<>());

        // Draws 5dp gaps between cells in color_f5f5f5, including a line after the last row.
        GridItemDecoration decoration = new GridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.dp_5)//水平分割线高
                .setVerticalSpan(R.dimen.dp_5)//垂直分割线高
                .setColorResource(R.color.color_f5f5f5)
                .setShowLastLine(true)
                .build();
        courseGalleryRecycler.setNestedScrollingEnabled(false);
        // Three cells per row; for example, nine pictures fill three rows.
        courseGalleryRecycler.setLayoutManager(new GridLayoutManager(this,3));
        courseGalleryRecycler.addItemDecoration(decoration);
        courseGalleryRecycler.setAdapter(courseMaterialGalleryAdapter);

        courseMaterialGalleryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's current list, which is the list from the last
                // "200" response.
                CourseMaterialGalleryBean.TdataBean tdataBean = courseMaterialGalleryAdapter.getData().get(position);
                Intent intent=new Intent();
                // The caller reads the chosen URL back from its result Intent under this exact
                // key.
                intent.putExtra("chooseImageUri",tdataBean.getUrl());
                setResult(RESULT_OK,intent);
                finish();
            }
        });


    }

    /**
     * Left empty because this screen starts no activity for a result.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Posts a form to YogaUrl.URL with the Android flag, the session token and an MCA value naming
     * the server action.
     */
    private void getMaterialGallery() {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "course_getCoursePicturesList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((String s) -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    // Only code "200" changes the grid; any other code leaves the current list as
                    // it is.
                    switch (code){
                        case "200":
                            CourseMaterialGalleryBean courseMaterialGalleryBean = GsonUtil.getBeanFromJson(s, CourseMaterialGalleryBean.class);
                            courseMaterialGalleryAdapter.setNewInstance(courseMaterialGalleryBean.getTdata());
                            break;
                        default:
                            break;
                    }

                });

    }
    /**
     * The request code passed here comes back to the caller along with the result set on item tap.
     */
    public static void startCourseMaterialGalleryIntent(Activity activity,int requestCode){
        activity.startActivityForResult(new Intent(activity,CourseMaterialGalleryActivity.class),requestCode);
    }

}
