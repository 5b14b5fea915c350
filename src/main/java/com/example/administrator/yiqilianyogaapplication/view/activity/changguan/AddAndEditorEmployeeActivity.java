/*
 * Drives a form that creates or edits one venue employee and posts it to YogaUrl.URL as form
 * fields with an MCA action and a JSON pdata field. initView picks the mode from the intent, fills
 * the views from the passed bean when editing, and then always loads the brand's roles, whose rows
 * are checked against roleIds when the reply arrives. The avatar path runs from the head picture
 * through the EasyPhotos picker and the square cropper back into doActivityResult, then postImg
 * uploads the image and stores the returned address in avatarUrl. The sex, birthday and role
 * popups write into sex, roleIds, roleNames and the text views, and saveEmployee reads that shared
 * state once isComplete passes. Every server reply is handled on the main thread and tied to this
 * activity's lifecycle through RxLife.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.EmployeesCoachBean;
import com.example.administrator.yiqilianyogaapplication.bean.EmployeesRoleBean;
import com.example.administrator.yiqilianyogaapplication.bean.RoleListBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.example.administrator.yiqilianyogaapplication.widget.CustomChooseRolePopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomSexRadioPopup;
import com.example.administrator.yiqilianyogaapplication.widget.RegexEditText;
import com.hjq.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 新增/编辑员工：头像、姓名、性别、手机、生日、角色（可多选）、简介。编辑时另可进入教练相册和作息时间。
 * A new employee goes to venue_addEmployee, an edited one to venue_editEmployee with admin_id.
 */
public class AddAndEditorEmployeeActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.employee_head_pic)
    CircleImageView employeeHeadPic;
    @BindView(R.id.employee_venue_name)
    TextView employeeVenueName;
    @BindView(R.id.employee_name)
    AutoRightEditText employeeName;
    @BindView(R.id.employee_sex)
    TextView employeeSex;
    @BindView(R.id.employee_phone)
    RegexEditText employeePhone;
    @BindView(R.id.employee_birthday)
    TextView employeeBirthday;
    @BindView(R.id.employee_role)
    TextView employeeRole;
    @BindView(R.id.employee_album)
    TextView employeeAlbum;
    @BindView(R.id.employee_album_layout)
    LinearLayout employeeAlbumLayout;
    @BindView(R.id.employee_work_rest)
    TextView employeeWorkRest;
    @BindView(R.id.employee_work_rest_layout)
    LinearLayout employeeWorkRestLayout;
    @BindView(R.id.employee_content)
    AutoRightEditText employeeContent;
    @BindView(R.id.employee_save)
    TextView employeeSave;

    /**
     * Matched in doActivityResult by an if that is separate from the cropper's check, so this
     * value must differ from CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE or one result would run
     * both branches.
     */
    private static final int REQUEST_CODE_CHOOSE = 2124;
    /**
     * true 编辑已有员工，false 新增
     */
    private boolean isEditor;
    /**
     * Read from the intent in initView; edit mode is entered only when it is non-null, and the
     * album, work-time, admin_id and rcode reads rely on that.
     */
    private EmployeesCoachBean.TdataBean employeeBean;
    /**
     * 1 男，2 女，0 未选
     */
    private int sex = 0;
    /**
     * 上传后的头像地址
     */
    private String avatarUrl = "";
    /**
     * Roles of the brand (brand_customRightList) and, index for index, the popup's check rows.
     */
    private List<RoleListBean.TdataBean> roleList = new ArrayList<>();
    /**
     * Each row carries only a name and a check flag, so showChosenRoles takes ids and names from
     * roleList at the same index; getRoleList clears and refills both lists together to keep the
     * indexes aligned.
     */
    private List<EmployeesRoleBean.TdataBean> roleChooseList = new ArrayList<>();
    /**
     * Chosen role ids, comma-separated, e.g. "2,5".
     */
    private String roleIds = "";
    /**
     * Role names joined by commas in the same order as roleIds; shown in employeeRole and sent as
     * rcodename.
     */
    private String roleNames = "";

    /**
     * Opens the form: isEditor true edits bean, false (bean null) adds an employee.
     */
    public static void startAddAndEditorEmployeeIntent(Activity activity, boolean isEditor, EmployeesCoachBean.TdataBean bean) {
        // initView reads this bean back with getSerializableExtra under the same key.
        Intent intent = new Intent(activity, AddAndEditorEmployeeActivity.class);
        intent.putExtra("isEditor", isEditor);
        intent.putExtra("employeeBean", bean);
        activity.startActivity(intent);
    }

    /**
     * Opens the add form from a coach chooser ("新增教练"), with the role roleId chosen in advance.
     */
    public static void startAddAndEditorEmployeeIntent(Activity activity, String addType, String roleId) {
        // isEditor is false here, so initView takes the add branch and seeds roleIds from roleId;
        // the matching row gets checked once getRoleList's reply arrives.
        Intent intent = new Intent(activity, AddAndEditorEmployeeActivity.class);
        intent.putExtra("isEditor", false);
        intent.putExtra("addType", addType);
        intent.putExtra("roleId", roleId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_and_editor_employee;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        isEditor = getIntent().getBooleanExtra("isEditor", false);
        employeeBean = (EmployeesCoachBean.TdataBean) getIntent().getSerializableExtra("employeeBean");
        employeeVenueName.setText(MainApplication.getVenuename(this));
        // Edit mode needs both the flag and a bean; otherwise isEditor is forced to false, so
        // saveEmployee and getRcode, which read employeeBean only when isEditor is true, never
        // touch a missing bean.
        if (isEditor && employeeBean != null) {
            toolbarGeneralTitle.setText("编辑员工");
            employeeAlbumLayout.setVisibility(View.VISIBLE);
            employeeWorkRestLayout.setVisibility(View.VISIBLE);
            showEmployee(employeeBean);
        } else {
            isEditor = false;
            toolbarGeneralTitle.setText("新增员工");
            employeeAlbumLayout.setVisibility(View.GONE);
            employeeWorkRestLayout.setVisibility(View.GONE);
            // A missing roleId becomes "" so the later split and contains checks in getRoleList
            // work on a string.
            String roleId = getIntent().getStringExtra("roleId");
            roleIds = roleId == null ? "" : roleId;
        }
        // Called in both modes only after roleIds is set, because the reply decides each row's
        // check state from roleIds.
        getRoleList();
    }

    private void showEmployee(EmployeesCoachBean.TdataBean bean) {
        employeeName.setText(bean.getRealname());
        employeePhone.setText(bean.getMoblie());
        employeeBirthday.setText(bean.getBirthday());
        employeeContent.setText(bean.getContent());
        // Any sex value other than "1" or "2" leaves sex at 0 and the label blank, so isComplete
        // will demand a choice before saving.
        if ("1".equals(bean.getSex())) {
            sex = 1;
            employeeSex.setText("男");
        } else if ("2".equals(bean.getSex())) {
            sex = 2;
            employeeSex.setText("女");
        }
        // Null becomes "" so roleIds.split in getRoleList and getRcode never works on null.
        roleIds = bean.getRole_ids() == null ? "" : bean.getRole_ids();
        roleNames = bean.getRcodename() == null ? "" : bean.getRcodename();
        employeeRole.setText(roleNames);
        // The default picture follows sex: 1 gives the boy picture, while 2 and the unset 0 both
        // give the girl picture; it is also the fallback if the stored address fails to load.
        if (!StringUtil.isEmpty(bean.getAvatarurl())) {
            avatarUrl = bean.getAvatarurl();
            ImageLoader.with(this).load(avatarUrl)
                    .error(getResources().getDrawable(sex == 1 ? R.mipmap.employ_boy : R.mipmap.employ_girl))
                    .into(employeeHeadPic);
        } else {
            employeeHeadPic.setImageResource(sex == 1 ? R.mipmap.employ_boy : R.mipmap.employ_girl);
        }
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE) {
            // Only the first picked photo is used, matching the picker's limit of one; a missing
            // or empty list stops here without starting the cropper.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos == null || resultPhotos.size() == 0) {
                return;
            }
            // A fixed 1:1 ratio with rotation and flipping off keeps the avatar square; the
            // cropped result comes back under CropImage's own request code and is handled just
            // below.
            CropImage.activity(resultPhotos.get(0).uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("裁剪图片")
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setCropMenuCropButtonTitle("Done")
                    .setCropMenuCropButtonIcon(R.drawable.caijian)
                    .setAllowRotation(false)
                    .setAllowFlipping(false)
                    .setAspectRatio(1, 1)
                    .start(this);
        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // try-with-resources closes the stream; an IOException is only logged, so nothing is
            // uploaded and avatarUrl keeps its previous value.
            try (InputStream ins = getContentResolver().openInputStream(result.getUri())) {
                Bitmap bitmap = BitmapFactory.decodeStream(ins);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // JPEG quality 20 keeps the Base64 text sent in the form small at the cost of
                // detail; Base64.DEFAULT wraps the encoded output into lines, and that text goes
                // to postImg as is.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 20, baos);
                String base = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
                postImg(base);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.toolbar_general_back, R.id.employee_head_pic, R.id.employee_sex, R.id.employee_birthday,
            R.id.employee_role, R.id.employee_album, R.id.employee_work_rest, R.id.employee_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.employee_head_pic:
                // setCount(1) lets only one photo be chosen; the result returns through
                // doActivityResult with REQUEST_CODE_CHOOSE.
                EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())
                        .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .setCount(1)
                        .start(REQUEST_CODE_CHOOSE);
                break;
            case R.id.employee_sex:
                chooseSex();
                break;
            case R.id.employee_birthday:
                chooseBirthday();
                break;
            case R.id.employee_role:
                chooseRole();
                break;
            case R.id.employee_album:
                // The album and work-time rows are visible only in edit mode, so employeeBean is
                // set whenever these two cases run; both pass the employee's admin_id.
                Intent album = new Intent(this, CoachPicActivity.class);
                album.putExtra("ID", employeeBean.getAdmin_id());
                album.putExtra("Name", employeeBean.getRealname());
                startActivity(album);
                break;
            case R.id.employee_work_rest:
                Intent workTime = new Intent(this, PrivateWorkTimeActivity.class);
                workTime.putExtra("coach_id", employeeBean.getAdmin_id());
                startActivity(workTime);
                break;
            case R.id.employee_save:
                // Nothing is sent unless every required field passes; isComplete toasts the first
                // gap it finds.
                if (isComplete()) {
                    saveEmployee();
                }
                break;
        }
    }

    private void chooseSex() {
        CustomSexRadioPopup sexRadioPopup = new CustomSexRadioPopup(this, sex);
        sexRadioPopup.setOnSexCheckedListener(new CustomSexRadioPopup.onSexCheckedListener() {
            @Override
            public void checkedSex(int checkedSex) {
                // The chosen number is stored as is; only 1 shows 男, and any other value shows 女.
                // The default picture is swapped only while no avatar has been uploaded or loaded.
                sex = checkedSex;
                employeeSex.setText(checkedSex == 1 ? "男" : "女");
                if (StringUtil.isEmpty(avatarUrl)) {
                    employeeHeadPic.setImageResource(checkedSex == 1 ? R.mipmap.employ_boy : R.mipmap.employ_girl);
                }
            }
        });
        new XPopup.Builder(this).asCustom(sexRadioPopup).show();
    }

    private void chooseBirthday() {
        // The picker opens on today unless the current text parses as yyyy-MM-dd; a parse failure
        // is only logged and today is kept.
        Calendar selected = Calendar.getInstance();
        String birthday = employeeBirthday.getText().toString();
        if (!StringUtil.isEmpty(birthday)) {
            try {
                selected.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(birthday));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only year, month and day wheels are shown, and the range ends at the current moment, so
        // a future birthday cannot be chosen.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                employeeBirthday.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择生日")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setDividerColor(Color.GRAY)
                .setRangDate(null, Calendar.getInstance())
                .build();
        // Set after build so the wheels start on the existing birthday rather than the builder's
        // default.
        pvTime.setDate(selected);
        pvTime.show();
    }

    private void chooseRole() {
        // With no rows yet a new fetch starts, but this tap opens nothing; the user must tap again
        // once the reply has filled the list.
        if (roleChooseList.size() == 0) {
            toast("暂无可选角色");
            getRoleList();
            return;
        }
        CustomChooseRolePopup rolePopup = new CustomChooseRolePopup(this, roleChooseList);
        rolePopup.setOnChooseVenueListener(new CustomChooseRolePopup.onChooseVenueListener() {
            @Override
            public void onChooseVenue(List<EmployeesRoleBean.TdataBean> value) {
                // The popup hands back its copy in the same order as roleChooseList.
                for (int i = 0; i < value.size() && i < roleChooseList.size(); i++) {
                    roleChooseList.get(i).setCheck(value.get(i).isCheck());
                }
                showChosenRoles();
            }
        });
        new XPopup.Builder(this).asCustom(rolePopup).show();
    }

    /**
     * Rebuilds roleIds and roleNames from the checked rows and shows the names.
     */
    private void showChosenRoles() {
        // Walks rows in server order, so the result follows the role list rather than click order;
        // e.g. rows with ids 2, 3, 5, 7 where rows 0 and 2 are checked give roleIds "2,5" and the
        // first and third names joined by a comma.
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < roleChooseList.size(); i++) {
            if (roleChooseList.get(i).isCheck()) {
                if (ids.length() > 0) {
                    ids.append(",");
                    names.append(",");
                }
                ids.append(roleList.get(i).getId());
                names.append(roleList.get(i).getName());
            }
        }
        roleIds = ids.toString();
        roleNames = names.toString();
        employeeRole.setText(roleNames);
    }

    /**
     * 获取角色列表
     */
    private void getRoleList() {
        // The reply is ignored unless code is "200" and tdata is present, so a failed call leaves
        // both lists and roleIds as they were.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "brand_customRightList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    if (!"200".equals(code)) {
                        return;
                    }
                    RoleListBean roleListBean = GsonUtil.getBeanFromJson(s, RoleListBean.class);
                    if (roleListBean == null || roleListBean.getTdata() == null) {
                        return;
                    }
                    // Ids are compared as exact strings, so "5" matches only "5"; an empty roleIds
                    // splits to a single "" and checks no row unless a role's id is itself empty.
                    List<String> chosen = Arrays.asList(roleIds.split(","));
                    roleList.clear();
                    roleChooseList.clear();
                    for (RoleListBean.TdataBean role : roleListBean.getTdata()) {
                        roleList.add(role);
                        EmployeesRoleBean.TdataBean row = new EmployeesRoleBean.TdataBean();
                        row.setName(role.getName());
                        row.setCheck(chosen.contains(role.getId()));
                        roleChooseList.add(row);
                    }
                    // Rebuilding here replaces roleIds and roleNames with what the checked rows
                    // give, which drops ids absent from the reply: roleIds "2,9" with no role 9
                    // returned becomes "2".
                    if (!StringUtil.isEmpty(roleIds)) {
                        showChosenRoles();
                    }
                });
    }

    /**
     * 上传头像
     */
    private void postImg(String img) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "upapfile_postImgFile");
        // The image goes in pdata under bimage with the "base64/image/JPEG," prefix; if building
        // the JSON throws, the error is only logged and the request is sent without pdata.
        JSONObject json = new JSONObject();
        try {
            json.put("bimage", "base64/image/JPEG," + img);
            map.put("pdata", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    // On "200" the address is read from imgUrl inside tdata and shown at once with
                    // the sex-based fallback; on any other code only a toast appears and avatarUrl
                    // stays unchanged.
                    String code = GsonUtil.getJsonFromKey(result, "code");
                    if ("200".equals(code)) {
                        String tdata = GsonUtil.getJsonFromKey(result, "tdata");
                        avatarUrl = GsonUtil.getJsonFromKey(tdata, "imgUrl");
                        ImageLoader.with(this).load(avatarUrl)
                                .error(getResources().getDrawable(sex == 1 ? R.mipmap.employ_boy : R.mipmap.employ_girl))
                                .into(employeeHeadPic);
                    } else {
                        toast("头像上传失败");
                    }
                });
    }

    /**
     * Name, sex, an 11-digit mobile and at least one role are required; the first gap is toasted.
     */
    private boolean isComplete() {
        // Birthday, avatar and description are optional; only name, sex, phone and roles are
        // checked, in that order.
        if (StringUtil.isEmpty(employeeName.getText().toString().trim())) {
            toast("请输入员工姓名");
            return false;
        }
        if (sex == 0) {
            toast("请选择性别");
            return false;
        }
        // Only the trimmed character count is tested here, so ten characters such as "1380013800"
        // fail while any eleven pass this check.
        if (employeePhone.getText().toString().trim().length() != 11) {
            toast("请输入正确的手机号");
            return false;
        }
        if (StringUtil.isEmpty(roleIds)) {
            toast("请选择员工角色");
            return false;
        }
        return true;
    }

    /**
     * 保存员工（新增或编辑）
     */
    private void saveEmployee() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        // The action follows the mode, and admin_id is put into pdata only when editing, since a
        // new employee has none yet.
        map.put("MCA", isEditor ? "venue_editEmployee" : "venue_addEmployee");
        JSONObject json = new JSONObject();
        try {
            if (isEditor) {
                json.put("admin_id", employeeBean.getAdmin_id());
            }
            json.put("realname", employeeName.getText().toString().trim());
            // Sent as the number's text, e.g. "1"; isComplete has already ruled out 0.
            json.put("sex", String.valueOf(sex));
            json.put("moblie", employeePhone.getText().toString().trim());
            // The shown text goes as is, so an unset birthday is sent as an empty string.
            json.put("birthday", employeeBirthday.getText().toString());
            json.put("avatarurl", avatarUrl);
            json.put("role_ids", roleIds);
            json.put("rcodename", roleNames);
            json.put("rcode", getRcode());
            json.put("content", employeeContent.getText().toString());
            map.put("pdata", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // "200" toasts success and closes the form, "199" shows a fixed failure toast,
                    // and any other code shows the server's msg while the form stays open for
                    // another try.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            toast("保存成功");
                            finish();
                            break;
                        case "199":
                            toast("保存失败");
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * An admin (rcode 10000 and above) keeps its rcode; anyone else takes the first chosen role id.
     */
    private String getRcode() {
        // In edit mode an rcode of "10000" or more, e.g. "10001", is kept; "3" falls through, and
        // a non-numeric rcode is logged and falls through too.
        if (isEditor && !StringUtil.isEmpty(employeeBean.getRcode())) {
            try {
                if (Integer.parseInt(employeeBean.getRcode()) >= 10000) {
                    return employeeBean.getRcode();
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Takes the first chosen id, e.g. "2" from "2,5"; isComplete has already required roleIds
        // to be non-empty.
        return roleIds.split(",")[0];
    }
}
