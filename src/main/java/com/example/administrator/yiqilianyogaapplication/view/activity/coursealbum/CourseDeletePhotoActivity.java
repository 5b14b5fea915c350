/*
 * Lets the user tick course photos in a three-column grid and delete the ticked ones, in one of
 * two modes chosen by whether a "courseId" extra is present. Without it, the photos come from the
 * "selectPic" parcelable list, removal happens in memory, and the remaining photos go back to the
 * caller as "surplusList" with RESULT_OK. With it, the photos are fetched from the server by
 * getCoursePhoto. Deletion then sends the comma-joined ids of the ticked photos in a
 * course_delCoursePhoto request and closes the screen when the server answers code 200. Both modes
 * ask for confirmation in a centred popup before anything is removed, and the ticked state is
 * stored on each TdataBean itself.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.coursealbum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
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
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class CourseDeletePhotoActivity extends BaseActivity {


    /**
     * Holds the grid's data list; every selection check, removal and id collection reads the
     * adapter's own list, so it is the one place the ticked state is kept.
     */
    private CourseDeletePhotoAdapter courseDeletePhotoAdapter;

    /**
     * Photos passed in by the caller; they are shown only when no course id is given, otherwise
     * the server list takes their place.
     */
    private List<CoursePhotoBean.TdataBean> localMedia;

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.delete_course_photo_recycler)
    RecyclerView deleteCoursePhotoRecycler;
    @BindView(R.id.delete_course_photo_save)
    TextView deleteCoursePhotoSave;

    /**
     * Empty or absent selects the in-memory mode and a value selects the server mode; it is set
     * once in initView and read again by the save handler.
     */
    private String courseId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_delete_photo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = CourseDeletePhotoActivity.this;
        toolbarGeneralTitle.setText("删除图片");

        localMedia = getIntent().getParcelableArrayListExtra("selectPic");
        courseId = getIntent().getStringExtra("courseId");

        // Starts with an empty list so the grid can be attached before any server response
        // arrives; the real data is swapped in later by setNewInstance.
        courseDeletePhotoAdapter = new CourseDeletePhotoAdapter(new ArrayList<>());
        if(StringUtil.isEmpty(courseId)){
            courseDeletePhotoAdapter.setNewInstance(localMedia);
        }else{
            getCoursePhoto(courseId);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        deleteCoursePhotoRecycler.setLayoutManager(gridLayoutManager);
        courseDeletePhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Flips the choosed flag on the tapped bean, then redraws every cell so its
                // checkbox shows the new state.
                CoursePhotoBean.TdataBean localMedia = courseDeletePhotoAdapter.getData().get(i);
                if (localMedia.isChoosed()) {
                    localMedia.setChoosed(false);
                } else {
                    localMedia.setChoosed(true);
                }
                courseDeletePhotoAdapter.notifyDataSetChanged();
            }
        });

        deleteCoursePhotoRecycler.setAdapter(courseDeletePhotoAdapter);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.delete_course_photo_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            // Save splits on the same courseId test as initView, so the delete path matches how
            // the photos were loaded.
            case R.id.delete_course_photo_save:
                if(StringUtil.isEmpty(courseId)){
//                    添加课程时
                    if (!isdeletePhotoChoose()) {
                        toast("请选择图片");
                    } else {
                        CustomGeneralCentrePopup mCustomPopup = new CustomGeneralCentrePopup(CourseDeletePhotoActivity.this, "确定删除选择的图片?", new CustomGeneralCentrePopup.onConfirmListener() {
                            @Override
                            public void confirmClick() {
                                // Ticked items are removed from the adapter list first, so the
                                // list sent back holds only the unticked photos; the cast to
                                // ArrayList requires the adapter's backing list to be one.
                                deletePhoto();
                                List<CoursePhotoBean.TdataBean> list = courseDeletePhotoAdapter.getData();
                                Intent intent = new Intent();
                                intent.putParcelableArrayListExtra("surplusList", (ArrayList<? extends Parcelable>) list);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                        new XPopup.Builder(this).asCustom(mCustomPopup).show();
                    }
                }else{
//                    修改课程时
                    String delId = getDelPicId();
                    if (StringUtil.isEmpty(delId)) {
                        toast("请选择图片");
                    } else {
                        CustomGeneralCentrePopup mCustomPopup = new CustomGeneralCentrePopup(CourseDeletePhotoActivity.this, "确定删除选择的图片?", new CustomGeneralCentrePopup.onConfirmListener() {
                            @Override
                            public void confirmClick() {
                                deletePhoto(delId,courseId);

                            }
                        });
                        new XPopup.Builder(this).asCustom(mCustomPopup).show();
                    }
                }

                break;
        }
    }

    /**
     * Joins the ids of ticked photos in grid order with commas; for example, ticked ids 12 and 15
     * build "12,15," and the trailing comma is cut to give "12,15". The loop stops at the first
     * ticked photo whose id is empty, so only ids gathered before it are returned, and nothing
     * ticked yields "".
     */
    private String getDelPicId(){
        StringBuilder id = new StringBuilder();
        for(int i=0;i<courseDeletePhotoAdapter.getData().size();i++){
            if(courseDeletePhotoAdapter.getData().get(i).isChoosed()){
                if(StringUtil.isEmpty(courseDeletePhotoAdapter.getData().get(i).getId())){
                    break;
                }else{
                    id.append(courseDeletePhotoAdapter.getData().get(i).getId());
                    id.append(",");
                }
            }
        }

        if(StringUtil.isEmpty(id.toString())){
            return "";
        }

        // The empty case has already returned, so the builder holds at least one id plus a comma,
        // and cutting one character removes exactly the trailing comma.
        String delId = id.toString().substring(0,id.toString().length() -1 );
        return delId;
    }

    /**
     * Returns true as soon as any photo in the adapter list is ticked; an empty list gives false.
     */
    private boolean isdeletePhotoChoose() {
        for (ListIterator<CoursePhotoBean.TdataBean> iter = courseDeletePhotoAdapter.getData().listIterator(); iter.hasNext(); ) {
            CoursePhotoBean.TdataBean localMedia = iter.next();
            if (localMedia.isChoosed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes ticked photos through the iterator's own remove, which allows dropping elements
     * during the walk without a ConcurrentModificationException, then redraws the grid.
     */
    private void deletePhoto() {
        for (ListIterator<CoursePhotoBean.TdataBean> iter = courseDeletePhotoAdapter.getData().listIterator(); iter.hasNext(); ) {
            CoursePhotoBean.TdataBean localMedia = iter.next();
            if (localMedia.isChoosed()) {
                iter.remove();
            }
        }
        courseDeletePhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Asks the server to delete the photos whose ids are in picId (comma-joined, from getDelPicId)
     * for the given course. The form carries fixed Android and MCA fields, the session token, and
     * the ids inside a JSON pdata string.
     */
    private void deletePhoto(String picId,String courseId) {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));

        params.put("MCA", "course_delCoursePhoto");

        JSONObject WorkoutLogparams = new JSONObject();
        try {
            WorkoutLogparams.put("course_id", courseId);
            WorkoutLogparams.put("id", picId);
            // If building the JSON throws, pdata is never added and the request still goes out
            // without it.
            params.put("pdata", WorkoutLogparams.toString());
        } catch (JSONException e) {

        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    String code = GsonUtil.getJsonFromKey(result, "code");
                    switch (code){
                        // Only 200 closes the screen, and no result is set; the album screen
                        // reloads the server list in its own onResume.
                        case "200":
                            finish();
                            break;
                        // 199 and any other code leave the screen open with no message; only a
                        // transport error shows the failure toast.
                        case "199":
                            break;
                    }
                }, throwable -> toast("删除失败"));
    }

    /**
     * Loads the course's current photos into the grid using the same form layout as deletePhoto,
     * with MCA course_coursePhotoList; a code other than 200 leaves the empty starting list in
     * place.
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
                            CoursePhotoBean picBean = GsonUtil.getBeanFromJson(result, CoursePhotoBean.class);
                            // Fresh beans replace the list, so any ticks made before the response
                            // arrived are lost.
                            courseDeletePhotoAdapter.setNewInstance(picBean.getTdata());
                            break;
                        case "199":
                            break;
                    }
                });
    }

}
