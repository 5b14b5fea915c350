/*
 * Shows a course's photo album in a three-column grid, where a tap opens a full-screen image
 * viewer, and hands adding and deleting off to AddCoursePhotoActivity and
 * CourseDeletePhotoActivity. Like the delete screen, it has two modes keyed on the "courseId"
 * extra. With an id, the grid is reloaded from the server on every onResume; without one, it works
 * on the "selectPic" list passed in and patches that list from activity results. imageList mirrors
 * the adapter's img_url values in the same order and is rebuilt after each change, because the
 * viewer indexes it by grid position. Leaving by system back or toolbar back returns the current
 * list as "selectPic" with RESULT_OK.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.coursealbum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CoursePhotoBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.CustomXPopupImageLoader;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

//课程相册
public class CoursePhotoActivity extends BaseActivity {


    private CoursePhotoAdapter coursePhotoAdapter;
    private String courseId;
    /**
     * Request codes that doActivityResult switches on to tell an add result from a delete result.
     */
    private static final int ADD_COURSE_PHOTO_CORD = 1203;
    private static final int DELETE_COURSE_PHOTO_CORD = 1204;

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    ImageView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.course_pic_recycler)
    RecyclerView coursePicRecycler;
    @BindView(R.id.rl_show)
    RelativeLayout rlShow;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_photo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = CoursePhotoActivity.this;

        String courseName = getIntent().getStringExtra("Name");
        toolbarGeneralTitle.setText("课程相册");

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        coursePicRecycler.setLayoutManager(gridLayoutManager);

        coursePhotoAdapter = new CoursePhotoAdapter(new ArrayList<>());
        coursePicRecycler.setAdapter(coursePhotoAdapter);

        selectPic = getIntent().getParcelableArrayListExtra("selectPic");
        if (selectPic != null) {
            // imageList is rebuilt from the adapter's list so that index i in the viewer matches
            // grid cell i.
            imageList.clear();
            coursePhotoAdapter.setNewInstance(selectPic);
            for(int i=0;i<coursePhotoAdapter.getData().size();i++){
                String url = coursePhotoAdapter.getData().get(i).getImg_url();
                imageList.add(url);
            }
        }

        // When set, onResume replaces whatever the grid shows with the server's photos.
        courseId = getIntent().getStringExtra("courseId");

        coursePhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int pos) {
                ImageView imageView;
                imageView = (ImageView) view.findViewById(R.id.details_image);
                // The viewer receives imageList and the tapped position; onSrcViewUpdate finds the
                // grid cell for the page the user swipes to, so the viewer can link back to that
                // thumbnail.
                new XPopup.Builder(CoursePhotoActivity.this).asImageViewer(imageView, pos, imageList, new OnSrcViewUpdateListener() {
                    @Override
                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int pos) {
                        ImageView imageView = (ImageView) coursePicRecycler.getChildAt(pos).findViewById(R.id.details_image);
                        popupView.updateSrcView(imageView);
                    }
                }, new CustomXPopupImageLoader()).isShowSaveButton(false).show();
            }
        });

    }

    /**
     * Photos handed in by the caller; it is null when none were sent, and the grid then starts
     * empty.
     */
    private List<CoursePhotoBean.TdataBean> selectPic;
    /**
     * Typed as List<Object> because the XPopup image viewer accepts arbitrary image sources; here
     * it holds URL strings.
     */
    private List<Object> imageList = new ArrayList<>();

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            case ADD_COURSE_PHOTO_CORD:
                // Appends the photos picked on the add screen, then rebuilds imageList from the
                // whole adapter list so the indexes still line up; for example, 3 shown plus 2
                // picked gives 5 entries.
                List<CoursePhotoBean.TdataBean> selectPic = data.getParcelableArrayListExtra("choosePhoto");
                coursePhotoAdapter.addData(selectPic);
                imageList.clear();
                for (int i = 0; i < coursePhotoAdapter.getData().size(); i++) {
                    imageList.add(coursePhotoAdapter.getData().get(i).getImg_url());
                }
                break;
            case DELETE_COURSE_PHOTO_CORD:
                // The delete screen returns the photos that remain, and they replace the grid
                // entirely.
                List<CoursePhotoBean.TdataBean> surplusPhoto = data.getParcelableArrayListExtra("surplusList");
                coursePhotoAdapter.setNewInstance(surplusPhoto);
                imageList.clear();
                for (int i = 0; i < coursePhotoAdapter.getData().size(); i++) {
                    imageList.add(coursePhotoAdapter.getData().get(i).getImg_url());
                }
                break;
        }
    }

    @OnClick({R.id.toolbar_general_back, R.id.btn_delete, R.id.btn_add,R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                intent = new Intent();
                // Returns whatever the grid holds, including local additions and removals; the raw
                // ArrayList cast requires the adapter's backing list to be an ArrayList.
                intent.putParcelableArrayListExtra("selectPic", (ArrayList) coursePhotoAdapter.getData());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btn_add:
            case R.id.toolbar_general_menu:
                int count = coursePhotoAdapter.getData().size();
                // Caps the album at six photos: with 6 shown, the add screen is not opened; with 4
                // shown, it opens and receives the count as the string extra "4".
                if (count >= 6) {
                    toast("最多可上传6张图片");
                } else {
                        intent = new Intent(CoursePhotoActivity.this, AddCoursePhotoActivity.class);
                        intent.putExtra("countPhoto", count + "");
                        intent.putExtra("courseId",courseId);
                    startActivityForResult(intent, ADD_COURSE_PHOTO_CORD);
                }
                break;
            case R.id.btn_delete:
                intent = new Intent(CoursePhotoActivity.this, CourseDeletePhotoActivity.class);
                List<CoursePhotoBean.TdataBean> list = coursePhotoAdapter.getData();
                // In local mode, the delete screen needs the photos themselves; with a course id,
                // it fetches them by id, so only the id is sent.
                if(StringUtil.isEmpty(courseId)){
                    intent.putParcelableArrayListExtra("selectPic", (ArrayList<? extends Parcelable>) list);
                }else{
                    intent.putExtra("courseId",courseId);
                }
                startActivityForResult(intent, DELETE_COURSE_PHOTO_CORD);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up deletions made on the delete screen, which in edit
        // mode closes on success without returning a list.
        if(!StringUtil.isEmpty(courseId)){
            getCoursePhoto(courseId);
        }
    }

    /**
     * Loads the course's photos and replaces both the adapter list and imageList with them; codes
     * other than 200 leave the grid as it was.
     */
    private void getCoursePhoto(String courseId) {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));

        params.put("MCA", "course_coursePhotoList");

        JSONObject WorkoutLogparams = new JSONObject();
        try {
            WorkoutLogparams.put("course_id", courseId);
            params.put("pdata", WorkoutLogparams.toString());
        } catch (JSONException e) {

        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    String code = GsonUtil.getJsonFromKey(result, "code");
                    switch (code) {
                        case "200":
                            // imageList is cleared only once the response succeeds, so a failed
                            // reload keeps the viewer and the grid on the same old list.
                            imageList.clear();
                            CoursePhotoBean picBean = GsonUtil.getBeanFromJson(result,CoursePhotoBean.class);
                            coursePhotoAdapter.setNewInstance(picBean.getTdata());
                            for(int i=0;i<picBean.getTdata().size();i++){
                                String url = picBean.getTdata().get(i).getImg_url();
                                imageList.add(url);
                            }
                            break;
                        case "199":
                            break;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("selectPic", (ArrayList) coursePhotoAdapter.getData());
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
