/*
 * Creates a new course or edits an existing one, for one of five course types, and sends the whole
 * form to a single save endpoint. The intent extra isadd picks the mode. In edit mode the page
 * loads the course fields, the detail-photo count and the supported-card list in three separate
 * requests. Sub-activities started for a result return the coach, colour, supported cards, detail
 * photos and cover image, and doActivityResult routes each result by its request code into shared
 * fields such as chooseCoachId, color, imagePath, card_courseBeans and photoList. A cover image
 * from the album or camera is cropped to a square, compressed to JPEG, Base64-encoded and
 * uploaded, and the returned URL becomes imagePath. Saving runs isEmpty first, then addCourse;
 * deleting goes through a confirmation popup before delCourse.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardBean;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.bean.Card_CourseBean;
import com.example.administrator.yiqilianyogaapplication.bean.CoachBean;
import com.example.administrator.yiqilianyogaapplication.bean.CoachListBean;
import com.example.administrator.yiqilianyogaapplication.bean.CourseManagementBean;
import com.example.administrator.yiqilianyogaapplication.bean.CoursePhotoBean;
import com.example.administrator.yiqilianyogaapplication.bean.CourseShowBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.FileUtils;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.MaxTextLengthFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.ChooseColorActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.coursealbum.CoursePhotoActivity;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CustomEditorSaveCoursePopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralBottomPopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.PermissionPromptDialog;
import com.google.gson.reflect.TypeToken;
import com.hjq.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.rxjava.rxlife.RxLife;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhouzhuo.zzratingbar.ZzRatingBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

//新增编辑课程页面
public class AddCurriculumActivity extends BaseActivity {
    /**
     * Views bound by ButterKnife from the layout that getLayoutResId returns. The toolbar menu
     * text stays hidden when adding and becomes the delete button when editing.
     */
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    /**
     * Course name; isEmpty requires it for every type, and addCourse sends it as "name".
     */
    @BindView(R.id.add_curriculum_course_name_ed_input)
    AutoRightEditText addCurriculumCourseNameEdInput;
    @BindView(R.id.add_curriculum_course_name_layout)
    LinearLayout addCurriculumCourseNameLayout;
    /**
     * Duration in minutes, limited to four characters in initView; isEmpty parses it as a long and
     * rejects values of 1440 or more.
     */
    @BindView(R.id.add_curriculum_course_duration_input)
    AutoRightEditText addCurriculumCourseDurationInput;
    @BindView(R.id.add_curriculum_course_duration_layout)
    LinearLayout addCurriculumCourseDurationLayout;
    /**
     * Cover image; tapping it opens chooseCourseImagePopup, and it shows whichever image imagePath
     * was last set from.
     */
    @BindView(R.id.add_curriculum_iv_shop)
    ImageView addCurriculumIvShop;
    /**
     * Colour swatch whose background reflects the color field, both after a pick and after
     * getCourse loads the course.
     */
    @BindView(R.id.add_curriculum_course_color)
    TextView addCurriculumCourseColor;
    @BindView(R.id.add_curriculum_course_color_layout)
    RelativeLayout addCurriculumCourseColorLayout;
    /**
     * Difficulty stars. initView sets them to 1, getCourse overwrites them when editing, and
     * addCourse sends the rating as "hard".
     */
    @BindView(R.id.add_curriculum_difficulty_start)
    ZzRatingBar addCurriculumDifficultyStart;
    @BindView(R.id.add_curriculum_difficulty_start_layout)
    RelativeLayout addCurriculumDifficultyStartLayout;
    /**
     * Lesson fee, shown only for type 2 by switchTitle, and required by isEmpty only when coach is
     * 2.
     */
    @BindView(R.id.add_curriculum_fees_input)
    AutoRightEditText addCurriculumFeesInput;
    @BindView(R.id.add_curriculum_fees_layout)
    LinearLayout addCurriculumFeesLayout;
    /**
     * Capacity, shown for every type except 2, and required by isEmpty when coach is not 2.
     */
    @BindView(R.id.add_curriculum_people_num_input)
    AutoRightEditText addCurriculumPeopleNumInput;
    @BindView(R.id.add_curriculum_people_num_layout)
    LinearLayout addCurriculumPeopleNumLayout;
    /**
     * Coach name; isEmpty treats the placeholder text "请选择" or an empty text as no coach chosen.
     */
    @BindView(R.id.add_curriculum_coach_name)
    TextView addCurriculumCoachName;
    @BindView(R.id.add_curriculum_coach_layout)
    RelativeLayout addCurriculumCoachLayout;
    @BindView(R.id.course)
    TextView course;
    @BindView(R.id.add_curriculum_brief_description_input)
    AutoRightEditText addCurriculumBriefDescriptionInput;
    @BindView(R.id.add_curriculum_brief_description_layout)
    LinearLayout addCurriculumBriefDescriptionLayout;
    @BindView(R.id.add_curriculum_save_btn)
    TextView addCurriculumSaveBtn;
    @BindView(R.id.add_curriculum_details_pictures)
    TextView addCurriculumDetailsPictures;
    @BindView(R.id.add_curriculum_details_pictures_count)
    TextView addCurriculumDetailsPicturesCount;//图片数量
    @BindView(R.id.add_curriculum_details_pictures_layout)
    RelativeLayout addCurriculumDetailsPicturesLayout;//图片菜单按钮
    @BindView(R.id.add_curriculum_support_card_title)
    TextView addCurriculumSupportCardTitle;
    /**
     * Shows "支持N种卡", where N is the size of whichever card list was filled last: the server list
     * from getCardList or the list rebuilt from the card picker.
     */
    @BindView(R.id.add_curriculum_support_card_count)
    TextView addCurriculumSupportCardCount;
    @BindView(R.id.add_curriculum_support_card_iv_go)
    ImageView addCurriculumSupportCardIvGo;
    @BindView(R.id.add_curriculum_support_card_layout)
    RelativeLayout addCurriculumSupportCardLayout;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_color)
    ImageView ivColor;
    @BindView(R.id.add_curriculum_show_figure_layout)
    RelativeLayout addCurriculumShowFigureLayout;
    /**
     * Parsed from the string extra "type". It picks the title suffix and the visible fields in
     * switchTitle, is sent as "type" by addCourse, and type 2 is passed to the save popup.
     */
    private int type;//课程类型（1:团课，2：私教课，3：教培课，4：小班课，5：精品课）
    /**
     * Any value other than 1 takes the edit path in initView.
     */
    private int isadd;//1:新增 2:编辑
    /**
     * switchTitle sets this to 2 for type 2 and to 1 for types 1, 3, 4 and 5. It is sent to the
     * coach picker as "coachType" and decides which validation branch isEmpty runs.
     */
    private int coach;//1:其他 2：针对私教

    /**
     * Stays empty for a new course and is set from the passed dataBean when editing. An empty ID
     * makes addCourse send "img_url" and makes isEmpty require at least one selected card.
     */
    private String ID = "";
    private CourseManagementBean.TdataBean courseBean;

    /**
     * Request codes for the cover-image picker and the coach picker; colour, card and detail-photo
     * results use the literal codes 100, 2070 and 2533.
     */
    private final int IMAGE_REQUEST_CODE = 2100;
    private final int COACH_REQUEST_CODE = 2200;
    /**
     * Mode prefix that switchTitle extends with the course-type name.
     */
    private String title = "新增";

    /**
     * Course details parsed by getCourse in edit mode.
     */
    CourseShowBean courseShowBean;
    /**
     * Admin id of the chosen coach. It is set by the coach picker or by getCourse, sent back to
     * the picker so it can show the current choice, and posted as "coach_id".
     */
    private String chooseCoachId;

    List<CoachBean> coachBeans = new ArrayList<>();

    /**
     * Card-type id and point pairs. getCardList fills this list when editing, and a card-picker
     * result rebuilds it. It is passed to SelectCardActivity and feeds the card maps in addCourse
     * whenever cardBeans is empty.
     */
    List<Card_CourseBean> card_courseBeans = new ArrayList<>();
    /**
     * When this list is non-empty, addCourse builds its card maps from it instead of from
     * card_courseBeans.
     */
    List<CardBean> cardBeans = new ArrayList<>();

    /**
     * Cards returned by SelectCardActivity. isEmpty checks its size only for a course without an
     * ID.
     */
    ArrayList<CardTypeEntity.TdataBean> selectCard = new ArrayList<>();

    // 启动素材图库意图码
    private static final int CHOOSE_MATERIAL_GALLERY_CODE = 1057;
    // 启动相机意图码
    private static final int PHOTO_REQUEST_CAREMA = 1056;
    // 存储相机图片的文件
    public static File tempFile;
    // 相机图片的Uri
    private Uri imageUri;
    // 已选择图片的地址
    private String imagePath;


    /**
     * Detail photos returned by CoursePhotoActivity under "selectPic". addCourse sends their URLs
     * as "img_url" only when ID is empty.
     */
    private List<CoursePhotoBean.TdataBean> photoList = new ArrayList<>();
    /**
     * The order matters: chooseCourseImagePopup maps position 0 to the material gallery, 1 to the
     * camera and 2 to the album.
     */
    private String[] datas = {"素材图库", "打开相机", "打开相册"};
    /**
     * Hex colour held without a leading '#'. It is the default until a pick or getCourse replaces
     * it, and addCourse strips a leading '#' before sending it.
     */
    String color = "9c4b4b";
    /**
     * Set by the save-popup callbacks; only when it is true does addCourse attach the "mtype"
     * array. Saving a new course never sets it, so it stays false there.
     */
    private boolean syncData; // 是否同步数据

    // 点击确认按钮时关闭页面
    DialogInterface.OnClickListener backlistener = new DialogInterface.OnClickListener() {
        // Only the positive button closes the page; any other button leaves it open.
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                finish();
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_curriculum;
    }

    /**
     * Reads the mode and type extras, presets the form, and in edit mode starts the three loading
     * requests. The "type", "isadd" and, for new courses, "coach" extras must be numeric strings,
     * because Integer.parseInt throws on null or non-digits.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context supplies the login token for every request and the runOnUiThread call in the
        // card branch.
        _context = this;
        type = Integer.parseInt(getIntent().getStringExtra("type"));
        isadd = Integer.parseInt(getIntent().getStringExtra("isadd"));
        // New courses start at one star; getCourse replaces this for existing ones.
        addCurriculumDifficultyStart.setRating(1);
        addCurriculumCourseDurationInput.setFilters(new InputFilter[]{new MaxTextLengthFilter(4)});
        if (isadd == 1) {
            title = "新增";
            switchTitle(title);
            // This runs after switchTitle, so for a new course the intent's coach extra replaces
            // the value switchTitle derived from the type.
            coach = Integer.parseInt(getIntent().getStringExtra("coach"));
            toolbarGeneralMenu.setVisibility(View.GONE);
        } else {
            // In edit mode getCourse later replaces the title with the course name, which may be
            // long, so the title is kept to one line ending in an ellipsis.
            toolbarGeneralTitle.setSingleLine(true);
            toolbarGeneralTitle.setEllipsize(TextUtils.TruncateAt.END);
            title = "编辑";
            switchTitle(title);
            toolbarGeneralMenu.setVisibility(View.VISIBLE);
            toolbarGeneralMenu.setText("删除");
            // Edit mode requires the caller to pass the course as the serializable extra
            // "dataBean", whose id becomes ID.
            courseBean = (CourseManagementBean.TdataBean) getIntent().getSerializableExtra("dataBean");
            ID = courseBean.getId();
            // The three requests run independently and can finish in any order; each response
            // updates only its own views and fields.
            getImage(ID);
            getCourse();
            getCardList();
        }

    }

    /**
     * Routes results from the sub-activities by request code. Each branch reads the extras its
     * sub-activity returns, and a code with no branch is ignored.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode == IMAGE_REQUEST_CODE) {
            // EasyPhotos returns its selection under this key; only the first photo is used, since
            // both the album and the camera are started with a count of one.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // Album and camera picks both arrive under IMAGE_REQUEST_CODE and are sent to a square
            // 1:1 crop with rotation and flipping turned off. The crop result comes back under
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage.activity(resultPhotos.get(0).uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("裁剪图片")//更改标题
                    .setCropShape(CropImageView.CropShape.RECTANGLE)//矩形
                    .setCropMenuCropButtonTitle("Done")//更改右上角按钮的名字
                    .setCropMenuCropButtonIcon(R.drawable.caijian)//更改右上角按钮的图标
                    .setAllowRotation(false)//是否允许旋转
                    .setAllowFlipping(false)//是否允许翻转
                    .setAspectRatio(1, 1)
                    .start(this);

        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {  //裁剪结果返回
            // Decodes the cropped file, compresses it as JPEG at quality 20 and Base64-encodes it.
            // The upload in postImg then replaces imagePath; until it succeeds the old cover
            // stays.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            try (InputStream inputStream = getContentResolver().openInputStream(result.getUri())) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 20, outputStream);
                byte[] encode = Base64.encode(outputStream.toByteArray(), Base64.DEFAULT);
                String img = new String(encode);
                postImg(img);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 100) {
            // The colour picker's value is used with a '#' prefixed, so it must come back as bare
            // hex digits; an empty value leaves the current colour unchanged.
            String color = data.getStringExtra("color");
            if (!StringUtil.isEmpty(color)) {
                this.color = color;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addCurriculumCourseColor.setBackgroundColor(Color.parseColor("#" + AddCurriculumActivity.this.color));
                    }
                });
            }
        } else if (requestCode == 2070) {
            // Rebuilds card_courseBeans from the picker's "ListBean" result, one entry per card,
            // taking its id as the card type id and its fee as the point value. For example,
            // picking two cards gives two entries and the text "支持2种卡".
            if (selectCard != null) {
                selectCard.clear();
            }
            ArrayList<CardTypeEntity.TdataBean> listBeans = data.getParcelableArrayListExtra("ListBean");
            selectCard.addAll(listBeans);
            if (selectCard != null) {
                card_courseBeans.clear();
                for (int i = 0; i < selectCard.size(); i++) {
                    Card_CourseBean card_courseBean = new Card_CourseBean();
                    card_courseBean.setCardtype_id(selectCard.get(i).getId());
                    card_courseBean.setPiont(selectCard.get(i).getFee());
                    card_courseBeans.add(card_courseBean);
                }
            }
            _context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addCurriculumSupportCardCount.setText("支持" + selectCard.size() + "种卡");
                }
            });
        } else if (requestCode == 2533) {
            // The returned list replaces photoList, and the count text shows its size, for example
            // "3张图片".
            photoList.clear();
            photoList = data.getParcelableArrayListExtra("selectPic");
            addCurriculumDetailsPicturesCount.setText(photoList.size() + "张图片");
        } else if (requestCode == COACH_REQUEST_CODE) {
            // The coach picker returns a serializable bean; its admin id becomes chooseCoachId and
            // its real name is shown.
            CoachListBean.TdataBean chooseCoachBean = (CoachListBean.TdataBean) data.getSerializableExtra("chooseCoachBean");
            chooseCoachId = chooseCoachBean.getAdmin_id();
            addCurriculumCoachName.setText(chooseCoachBean.getRealname());
        } else if (requestCode == PHOTO_REQUEST_CAREMA) {//tempFile
            // openCamera writes the photo into tempFile, and that file is sent through the same
            // square crop as album picks.
            CropImage.activity(Uri.fromFile(tempFile))
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("裁剪图片")//更改标题
                    .setCropShape(CropImageView.CropShape.RECTANGLE)//矩形
                    .setCropMenuCropButtonTitle("Done")//更改右上角按钮的名字
                    .setCropMenuCropButtonIcon(R.drawable.caijian)//更改右上角按钮的图标
                    .setAllowRotation(false)//是否允许旋转
                    .setAllowFlipping(false)//是否允许翻转
                    .setAspectRatio(1, 1)
                    .start(this);
        } else if (requestCode == CHOOSE_MATERIAL_GALLERY_CODE) {
            // A material-gallery pick returns an image address that is shown and kept as imagePath
            // directly, without cropping or uploading.
            imagePath = data.getStringExtra("chooseImageUri");
            ImageLoader.with(this).load(imagePath).into(addCurriculumIvShop);
        }
    }

    /**
     * Click handler for the toolbar, the cover image, the picker rows and the save button. Each
     * picker is started for a result that doActivityResult consumes.
     */
    @OnClick({R.id.toolbar_general_back, R.id.add_curriculum_coach_layout,
            R.id.add_curriculum_course_color_layout, R.id.add_curriculum_details_pictures_layout, R.id.add_curriculum_save_btn
            , R.id.toolbar_general_menu, R.id.add_curriculum_support_card_layout, R.id.add_curriculum_iv_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_curriculum_iv_shop:
                chooseCourseImagePopup();
                break;
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.add_curriculum_support_card_layout:
                // The card picker receives the course ID and the current card_courseBeans under
                // "List"; its result comes back under 2070.
                Intent intent2 = new Intent();
                intent2.setClass(AddCurriculumActivity.this, SelectCardActivity.class);
                intent2.putExtra("ID", ID);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("List", (Serializable) card_courseBeans);
                intent2.putExtras(bundle2);
                startActivityForResult(intent2, 2070);
                break;
            case R.id.add_curriculum_coach_layout:
                Intent intent = new Intent(AddCurriculumActivity.this, ChooseCourseCoachActivity.class);
                // coachType is sent as a string built from coach (1 or 2), together with the
                // current coach id.
                intent.putExtra("coachType", "" + coach);
                intent.putExtra("chooseCoachId", chooseCoachId);
                startActivityForResult(intent, COACH_REQUEST_CODE);
                break;
            case R.id.add_curriculum_course_color_layout:
                Intent intentColor = new Intent();
                intentColor.setClass(AddCurriculumActivity.this, ChooseColorActivity.class);
                startActivityForResult(intentColor, 100);
                break;
            case R.id.add_curriculum_details_pictures_layout:
                Bundle bundle = new Bundle();
                if (photoList != null) {
                    // The current detail photos and the course ID go to CoursePhotoActivity, whose
                    // result comes back under 2533.
                    bundle.putParcelableArrayList("selectPic", (ArrayList<? extends Parcelable>) photoList);
                }
                bundle.putString("courseId", ID);
                startActivityForResult(CoursePhotoActivity.class, bundle, 2533);
                break;
            case R.id.add_curriculum_save_btn:
                // isEmpty returns true when the form is valid. A new course is saved at once
                // without sync options, while an edit first asks whether to sync.
                if (isEmpty()) {
                    if (isadd == 1) {
                        addCourse(null);
                    } else {
                        // The second argument is true only for private lessons (type 2).
                        CustomEditorSaveCoursePopup editorSaveCoursePopup = new CustomEditorSaveCoursePopup(this, type == 2);
                        editorSaveCoursePopup.setEditorSaveCourseListener(new CustomEditorSaveCoursePopup.onEditorSaveCourseListener() {
                            @Override
                            public void onSyncSaveCourse(boolean option2, boolean option3, boolean option4) {
                                // 同步保存课程信息
                                syncData = true;
                                // Each ticked option adds its number as a string, so options 2 and
                                // 4 give ["2","4"]. With nothing ticked the popup stays open and a
                                // toast asks for a choice.
                                JSONArray typeArray = new JSONArray();
                                if (option2) {
                                    typeArray.put("2");
                                }
                                if (option3) {
                                    typeArray.put("3");
                                }
                                if (option4) {
                                    typeArray.put("4");
                                }
                                if (typeArray.length() == 0) {
                                    toast("请选择同步信息");
                                    return;
                                }
                                // The popup is dismissed only once at least one option is chosen.
                                editorSaveCoursePopup.dismiss();
                                addCourse(typeArray);
                            }

                            @Override
                            public void onNotSyncSaveCourse() {
                                // 仅保存该课程
                                syncData = false;
                                // syncData is false here, so addCourse leaves "mtype" out of the
                                // request.
                                addCourse(null);
                            }
                        });
                        new XPopup.Builder(AddCurriculumActivity.this)
                                .asCustom(editorSaveCoursePopup)
                                .show();
                    }
                }
                break;
            case R.id.toolbar_general_menu:
                isDelete();
                break;
        }
    }

    /**
     * Uploads the Base64 JPEG with the form fields Android, _token, MCA and pdata, the pattern
     * every request here follows. RxLife.asOnMain delivers the response on the main thread and
     * ties the subscription to this activity. Code "100" reports a login failure, "200" stores the
     * returned imgUrl in imagePath and shows it, and any other code is ignored.
     */
    private void postImg(String img) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Android", "Y");
        paramsMap.put("_token", MainApplication.getTOKEN(_context));
        paramsMap.put("MCA", "upapfile_postImgFile");
        JSONObject object = new JSONObject();
        try {
            // The server expects the encoded image under "bimage", prefixed with
            // "base64/image/JPEG,".
            object.put("bimage", "base64/image/JPEG," + img);
            paramsMap.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(paramsMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // tdata is itself JSON, so imgUrl is read from it in a second lookup.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    String imgUrl = GsonUtil.getJsonFromKey(tdata, "imgUrl");
                    switch (code) {
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            break;
                        case "200":
                            imagePath = imgUrl;
                            ImageLoader.with(this).load(imgUrl).into(addCurriculumIvShop);
                            break;
                    }
                });
    }


    /**
     * Loads the card types linked to the course ID. On "200" the server list replaces
     * card_courseBeans and the count text is updated; any other code leaves both unchanged.
     */
    private void getCardList() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Android", "Y");
        paramsMap.put("_token", MainApplication.getTOKEN(_context));
        paramsMap.put("MCA", "card_cardCourseRelation");
        JSONObject object = new JSONObject();
        try {
            object.put("courseid", ID);
            paramsMap.put("pdata", object.toString());
        } catch (JSONException e) {

        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(paramsMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "100":
                            break;
                        case "200":
                            // Replacing the reference is harmless for later picks, because a
                            // card-picker result clears and refills whichever list this field then
                            // holds.
                            card_courseBeans = GsonUtil.getListFromJson(tdata, new TypeToken<List<Card_CourseBean>>() {
                            });
                            addCurriculumSupportCardCount.setText("支持" + card_courseBeans.size() + "种卡");
                            break;
                    }
                });
    }

    /**
     * Builds and posts the full course form to course_addCourse for both creating and editing; an
     * empty ID marks a new course. typeArray is null unless the sync option was chosen.
     */
    private void addCourse(JSONArray typeArray) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Android", "Y");
        paramsMap.put("_token", MainApplication.getTOKEN(_context));
        paramsMap.put("MCA", "course_addCourse");
        JSONObject object = new JSONObject();
        try {
            object.put("id", ID);
            object.put("type", type);
            object.put("fee", addCurriculumFeesInput.getText().toString());
            object.put("name", addCurriculumCourseNameEdInput.getText().toString());
            object.put("duration", addCurriculumCourseDurationInput.getText().toString());
            // Strips the first character when the colour contains '#', which assumes the '#' comes
            // first, as in a colour loaded by getCourse. For example "#9c4b4b" becomes "9c4b4b".
            if (color.contains("#")) {
                color = color.substring(1, color.length());
            }
            if (syncData) {
                object.put("mtype", typeArray);
            }
            object.put("color", color);
            object.put("hard", addCurriculumDifficultyStart.getRating());
            object.put("coach_id", chooseCoachId);
            object.put("galleryful", addCurriculumPeopleNumInput.getText().toString());
            object.put("descrition", addCurriculumBriefDescriptionInput.getText().toString());
            object.put("course_img", imagePath);
            JSONArray jsonArray = new JSONArray();
            if (photoList != null && photoList.size() > 0) {
                for (int i = 0; i < photoList.size(); i++) {
                    jsonArray.put(photoList.get(i).getImg_url());
                }
            }
            // Detail-photo URLs go only with a new course.
            if (StringUtil.isEmpty(ID))
                object.put("img_url", jsonArray);
            //支持卡价格字典
            JSONObject cardJson = new JSONObject(), priceJson = new JSONObject();
            // Builds two maps keyed by card type id: supportVenues maps each id to 1, and price_1
            // maps it to the point value or fee. For example one entry with id "5" and point 10
            // gives {"5":1} and {"5":10}. cardBeans is used when it has entries; otherwise
            // card_courseBeans is.
            if (cardBeans == null || cardBeans.size() == 0) {
                for (int i = 0; i < card_courseBeans.size(); i++) {
                    Card_CourseBean bean = card_courseBeans.get(i);
                    cardJson.put(bean.getCardtype_id(), 1);
                    priceJson.put(bean.getCardtype_id(), bean.getPiont());
                }
            } else {
                for (int i = 0; i < cardBeans.size(); i++) {
                    CardBean cardBean = cardBeans.get(i);
                    cardJson.put(cardBean.getId(), 1);
                    priceJson.put(cardBean.getId(), cardBean.getFee());
                }
            }
            object.put("supportVenues", cardJson);
            object.put("price_1", priceJson);
            paramsMap.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(paramsMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // "200" confirms and closes the page, "86" reports that this coach already has
                    // a course with the same name, "199" is silent, and any other code shows the
                    // server's msg.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            toast("保存成功");
                            finish();
                            break;
                        case "86":
                            toast("同名课程中，该教练已存在");
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * Appends the type name to the mode prefix, sets coach, and shows either the fee row (type 2)
     * or the capacity row (all other known types). For example type 2 in edit mode gives "编辑私教课".
     * For a type outside 1 to 5, coach and both rows stay as they were and only the prefix is
     * shown.
     */
    private void switchTitle(String title) {
        switch (type) {
            case 1:
                coach = 1;
                title += "团课";
                addCurriculumFeesLayout.setVisibility(View.GONE);
                addCurriculumPeopleNumLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                coach = 2;
                title += "私教课";
                addCurriculumFeesLayout.setVisibility(View.VISIBLE);
                addCurriculumPeopleNumLayout.setVisibility(View.GONE);
                break;
            case 3:
                coach = 1;
                title += "教培课";
                addCurriculumFeesLayout.setVisibility(View.GONE);
                addCurriculumPeopleNumLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                coach = 1;
                title += "小班课";
                addCurriculumFeesLayout.setVisibility(View.GONE);
                addCurriculumPeopleNumLayout.setVisibility(View.VISIBLE);
                break;
            case 5:
                coach = 1;
                title += "精品课";
                addCurriculumFeesLayout.setVisibility(View.GONE);
                addCurriculumPeopleNumLayout.setVisibility(View.VISIBLE);
                break;
        }
        toolbarGeneralTitle.setText(title);
    }

    /**
     * Loads the course by ID and fills the form. On "200" the toolbar title becomes the course
     * name. The "hard" value goes through Integer.parseInt, so it must be a whole number.
     */
    private void getCourse() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Android", "Y");
        paramsMap.put("_token", MainApplication.getTOKEN(_context));
        paramsMap.put("MCA", "course_getCouList");
        JSONObject object = new JSONObject();
        try {
            object.put("id", ID);
            paramsMap.put("pdata", object.toString());
        } catch (JSONException e) {

        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(paramsMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            courseShowBean = GsonUtil.getBeanFromJson(tdata, CourseShowBean.class);
                            addCurriculumCourseNameEdInput.setText(courseShowBean.getName());
                            toolbarGeneralTitle.setText(courseShowBean.getName());
                            if (!StringUtil.isEmpty(courseShowBean.getCourse_img())) {
                                imagePath = courseShowBean.getCourse_img();
                                // A course without an image shows the R.mipmap.ke placeholder, and
                                // imagePath keeps its current value.
                                ImageLoader.with(this).load(courseShowBean.getCourse_img()).error(getResources().getDrawable(R.mipmap.ke)).into(addCurriculumIvShop);
                            } else {
                                addCurriculumIvShop.setImageResource(R.mipmap.ke);
                            }
                            // Loading the coach id lets an edit pass validation without picking
                            // the coach again.
                            chooseCoachId = courseShowBean.getCoach_id();
                            addCurriculumCoachName.setText(courseShowBean.getRealname());
                            addCurriculumCourseDurationInput.setText(courseShowBean.getLtime());
                            addCurriculumPeopleNumInput.setText(courseShowBean.getGalleryful());
                            addCurriculumFeesInput.setText(courseShowBean.getFee());
                            addCurriculumDifficultyStart.setRating(Integer.parseInt(courseShowBean.getHard()));
                            addCurriculumBriefDescriptionInput.setText(courseShowBean.getDescrition());
                            // The loaded colour is kept only in a parseable form: with '#', a
                            // length of 7 or 9 is accepted, and without '#', a length of 6 or 8
                            // gets '#' added for display. Any other length falls back to the
                            // default, so "#12ab34" is kept while "abc" is replaced.
                            if (!StringUtil.isEmpty(courseShowBean.getColor())) {
                                color = courseShowBean.getColor();
                                if (color.contains("#")) {
                                    if (color.length() == 7 || color.length() == 9) {
                                        addCurriculumCourseColor.setBackgroundColor(Color.parseColor(color));
                                    } else {
                                        color = "9c4b4b";
                                        addCurriculumCourseColor.setBackgroundColor(Color.parseColor("#9c4b4b"));
                                    }
                                } else {
                                    if (color.length() == 6 || color.length() == 8) {
                                        addCurriculumCourseColor.setBackgroundColor(Color.parseColor("#" + color));
                                    } else {
                                        color = "9c4b4b";
                                        addCurriculumCourseColor.setBackgroundColor(Color.parseColor("#9c4b4b"));
                                    }
                                }

                            }
                            break;
                    }
                });
    }


    /**
     * Shows a confirmation warning that deleting also removes this course's unstarted schedule
     * entries and cancels members' bookings. Only the confirm button calls delCourse, and that
     * button is red.
     */
    public void isDelete() {
        CustomGeneralCentrePopup delete = new CustomGeneralCentrePopup(AddCurriculumActivity.this, "删除课程会同时删除该课程表还未开课的课程，已预约该课程的会员同时自动取消!",
                new CustomGeneralCentrePopup.onConfirmListener() {
                    @Override
                    public void confirmClick() {
                        delCourse();
                    }
                });
        delete.setConfirmTextColor(getResources().getColor(R.color.red));
        new XPopup.Builder(AddCurriculumActivity.this)
                .asCustom(delete)
                .show();
    }

    /**
     * Deletes the course by ID. "200" confirms and closes the page, "199" is silent, and any other
     * code shows the server's msg.
     */
    private void delCourse() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Android", "Y");
        paramsMap.put("_token", MainApplication.getTOKEN(_context));
        paramsMap.put("MCA", "course_delCourseById");
        JSONObject object = new JSONObject();
        try {
            object.put("courseid", ID);
            paramsMap.put("pdata", object.toString());
        } catch (JSONException e) {

        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(paramsMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            toast("删除完成");
                            finish();
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * Returns true when every required field is filled, despite its name; the first missing field
     * shows a toast and returns false. When coach is 2 it needs the name, the coach text and id,
     * the duration, the fee and, for new courses, a card. Otherwise it needs the name, the coach
     * text, the duration, the capacity and, for new courses, a card.
     */
    public boolean isEmpty() {
        if (coach == 2) {
            if (StringUtil.isEmpty(addCurriculumCourseNameEdInput.getText().toString())) {
                toast("请填写课程名称");
                return false;
            }
            if ("请选择".equals(addCurriculumCoachName.getText().toString()) || StringUtil.isEmpty(addCurriculumCoachName.getText().toString()) || StringUtil.isEmpty(chooseCoachId)) {
                toast("请选择教练");
                return false;
            }
            if (StringUtil.isEmpty(addCurriculumCourseDurationInput.getText().toString())) {
                toast("请填写课程时长");
                return false;
            }
            if (StringUtil.isEmpty(addCurriculumFeesInput.getText().toString())) {
                toast("请填写课时费");
                return false;
            }
            // Only a new course must have a card picked in this session; an edited course keeps
            // its loaded cards.
            if (StringUtil.isEmpty(ID) && selectCard.size() <= 0) {
                toast("请选择支持的卡");
                return false;
            }
        } else {
            if (StringUtil.isEmpty(addCurriculumCourseNameEdInput.getText().toString())) {
                toast("请填写课程名称");
                return false;
            }
            // This branch checks only the shown coach name, not chooseCoachId.
            if ("请选择".equals(addCurriculumCoachName.getText().toString()) || StringUtil.isEmpty(addCurriculumCoachName.getText().toString())) {
                toast("请选择教练");
                return false;
            }
            if (StringUtil.isEmpty(addCurriculumCourseDurationInput.getText().toString())) {
                toast("请填写课程时长");
                return false;
            }
            if (StringUtil.isEmpty(addCurriculumPeopleNumInput.getText().toString())) {
                toast("请填写容纳人数");
                return false;
            }
            if (StringUtil.isEmpty(ID) && selectCard.size() <= 0) {
                toast("请选择支持的卡");
                return false;
            }
        }
        // Runs after the duration is known to be non-empty. A duration of 1439 passes, and 1440 or
        // more is rejected.
        if (Long.parseLong(addCurriculumCourseDurationInput.getText().toString()) >= 1440) {
            toast("时长最长1440分钟");
            return false;
        }
        return true;
    }

    /**
     * Requests the course's detail photos only to show how many there are. "199" shows zero, "200"
     * parses the whole response and counts its tdata list, and "100" leaves the text unchanged.
     */
    private void getImage(String course_id) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Android", "Y");
        paramsMap.put("_token", MainApplication.getTOKEN(_context));
        paramsMap.put("MCA", "course_coursePhotoList");
        JSONObject object = new JSONObject();
        try {
            object.put("course_id", course_id);
            paramsMap.put("pdata", object.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(paramsMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "199":
                            addCurriculumDetailsPicturesCount.setText("0张图片");
                            break;
                        case "100":
                            break;
                        case "200":
                            CoursePhotoBean beans = GsonUtil.getBeanFromJson(s, CoursePhotoBean.class);
                            addCurriculumDetailsPicturesCount.setText(beans.getTdata().size() + "张图片");
                            break;
                    }
                });
    }

    /**
     * Opens the EasyPhotos album without its camera entry, limited to number photos; the pick
     * returns under IMAGE_REQUEST_CODE and goes to the crop step. The FileProvider authority must
     * match the one the app declares.
     */
    private void choosePic(int number) {
        EasyPhotos.createAlbum(AddCurriculumActivity.this, false, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setCount(number)
                .start(IMAGE_REQUEST_CODE);
    }

    /**
     * Bottom popup listing the entries of datas; the chosen position decides how the cover image
     * is picked.
     */
    private void chooseCourseImagePopup() {
        CustomGeneralBottomPopup popup = new CustomGeneralBottomPopup(AddCurriculumActivity.this, datas);
        popup.setOnChooseListener(new CustomGeneralBottomPopup.OnChooseListener() {

            @Override
            public void onChoose(int position, String text) {
                // The material gallery returns under CHOOSE_MATERIAL_GALLERY_CODE, and that image
                // skips the crop and upload.
                if (position == 0) {
                    // 选择素材图库
                    CourseMaterialGalleryActivity.startCourseMaterialGalleryIntent(AddCurriculumActivity.this,
                            CHOOSE_MATERIAL_GALLERY_CODE);
                } else if (position == 1) {
                    // Requests camera and storage permissions through PermissionX, showing a
                    // reason dialog before asking and a settings dialog for permissions denied for
                    // good.
                    PermissionX.init(AddCurriculumActivity.this)
                            .permissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                                ExplainScope explainScope = scope;
                                explainScope.showRequestReasonDialog(new PermissionPromptDialog(AddCurriculumActivity.this, "开启相机需要您同意以下权限才能正常使用", deniedList));
                            })
                            .onForwardToSettings((scope, deniedList) -> {
                                ForwardScope forwardScope = scope;
                                forwardScope.showForwardToSettingsDialog(new PermissionPromptDialog(AddCurriculumActivity.this, "您需要去设置中手动开启以下权限", deniedList));
                            })
                            .request((allGranted, grantedList, deniedList) -> {
                                // Only when every permission is granted does the EasyPhotos camera
                                // open, using IMAGE_REQUEST_CODE, so the photo takes the same
                                // crop-and-upload path as an album pick.
                                if (allGranted) {
                                    EasyPhotos.createCamera(AddCurriculumActivity.this)
                                            .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                                            .setCount(1)
                                            .start(IMAGE_REQUEST_CODE);
                                } else {
                                    toast("权限不足,无法开启相机");
                                }
                            });
                } else if (position == 2) {
                    // 选择相册
                    choosePic(1);
                }
            }
        });

        new XPopup.Builder(this)
                .asCustom(popup)
                .show();
    }


    /**
     * Starts the system camera so it saves the photo into the static tempFile, which every
     * instance shares. The result arrives under PHOTO_REQUEST_CAREMA, where that file is cropped.
     */
    public void openCamera() {
        //调用系统相机，并把拍摄到的照片储存在指定的“tempFile”
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name comes from the current time in milliseconds, so each capture gets a new
        // file in external storage.
        tempFile = new File(FileUtils.getExternalStorageDirectory() + "/", System.currentTimeMillis() + ".jpg");

        // 判断当前系统
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 通过FileProvider创建一个content类型的Uri(android 7.0需要这样的方法跨应用访问)
            imageUri = parUri(tempFile);
            // From Android 7.0 on, parUri returns a FileProvider content Uri, and the read and
            // write grant flags let the camera app write to it.
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // 为Uri增加临时读写权限
            intentFromCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentFromCapture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // Below Android 7.0, parUri returns a plain file Uri, which is passed to the camera as
            // it is.
            imageUri = parUri(tempFile);
            Log.e("AddCurriculum", "openCamera: " + imageUri);
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }
        // 请注意这里使用了是startActivityForResult(因为我们需要知道相机操作的返回值)
        startActivityForResult(intentFromCapture, PHOTO_REQUEST_CAREMA);
    }

    // 通过FileProvider创建一个content类型的Uri
    private Uri parUri(File tempFile) {
        // The FileProvider authority here must match the manifest declaration and the one given to
        // EasyPhotos; on versions before Android 7.0 no provider is used.
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(AddCurriculumActivity.this, "com.example.administrator.yiqilianyogaapplication.fileprovider", tempFile);
        } else {
            imageUri = Uri.fromFile(tempFile);
        }
        return imageUri;
    }


}
