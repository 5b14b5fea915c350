/*
 * Lets the user create a new album or rename an existing one by posting its name to the server.
 * initView reads the optional group_id and albumTitle extras. A non-null group_id switches the
 * screen to edit mode and pre-fills the title field. Saving checks that the title is not empty,
 * then setAddVenueAlbum sends a form post with the action venue_addPhotos and a JSON pdata holding
 * the name and group_id. A "200" reply shows an add or edit toast and closes the screen; group_id
 * is read once and reused at save time.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.venuesalbum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class AddVenueAlbumActivity extends BaseActivity {


    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.add_venue_title)
    EditText addVenueTitle;
    @BindView(R.id.add_venue_save)
    TextView addVenueSave;
    private String group_id;  // 接收不为空为修改相册
    private String albumTitle;

    @Override
    protected void initView(Bundle baseSavedInstanceState) {
        _context = this;

        group_id = getIntent().getStringExtra("group_id");
        // Only null selects create mode. AlbumDetailsActivity passes the id as "" + group_id,
        // which is never null, so opening this screen from there always lands in edit mode.
        if(!(group_id==null)){
            toolbarGeneralTitle.setText("编辑相册");
            albumTitle = getIntent().getStringExtra("albumTitle");
            addVenueTitle.setText(albumTitle);

        }else{
            toolbarGeneralTitle.setText("新建相册");
        }

    }

    @Override
    protected void doActivityResult(int requestCode, Intent intent) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_venue_album;
    }

    @OnClick({R.id.toolbar_general_back, R.id.add_venue_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.add_venue_save:
                // An empty title stops here with a toast, and no request is sent.
                if(StringUtil.isEmpty(addVenueTitle.getText().toString())){
                    ToastUtil.showLong(_context,"请输入相册名称");
                }else{
                    setAddVenueAlbum();
                }
                break;
        }
    }

    private void setAddVenueAlbum() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Android", "Y");
        // The session token comes from the application object, and MCA names the server action;
        // the same map layout is used by AlbumDetailsActivity.
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_addPhotos");
        JSONObject tdata = new JSONObject();
        try {
            tdata.put("name", addVenueTitle.getText().toString());
            // In create mode group_id is null, and org.json's put with a null value removes the
            // key, so pdata then carries only the name.
            tdata.put("group_id", group_id);
            map.put("pdata", tdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();

        }
        // RxLife.asOnMain delivers the reply on the main thread and ties the subscription to this
        // activity, so the toast and finish run on the UI thread.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(data -> {
                    String code = GsonUtil.getJsonFromKey(data, "code");
                    String msg = GsonUtil.getJsonFromKey(data, "msg");

                    switch (code) {
                        case "200":
                            // 如果携带进入的相册id为空，新建相册，否则为编辑
                            if(StringUtil.isEmpty(group_id)){
                                ToastUtil.showLong(_context, "添加成功");
                            }else{
                                ToastUtil.showLong(_context, "编辑成功");
                            }
                            finish();
                            break;

                        // A "199" code is ignored silently: no toast is shown and the screen stays
                        // open.
                        case "199":
                            break;
                        default:
                            // Any other code shows the server's msg; appending "" turns a missing
                            // msg into the text "null" instead of passing null.
                            ToastUtil.showLong(_context, msg + "");
                            break;
                    }
                });

    }

}
