/*
 * Runs the splash screen, which decides where the app opens and can show an opening advertisement
 * first. onResume starts a two-second timer whose end calls joinHome; that fetches a token through
 * getToken when none is stored, then starts getAdvertisingData and diyUpdate side by side.
 * diyUpdate checks the app version, possibly shows an update popup, and then logs in through
 * chooseID (when a venue and admin ID are saved) or signIn. Each login reply sets mJoinType, and
 * then either leaves at once or cross-fades to the ad layout, whose countdown or skip button
 * leaves later. The static mShowAdvertising flag, set by the ad reply and read by the login
 * replies, links the two branches.
 */
package com.example.administrator.yiqilianyogaapplication;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.administrator.yiqilianyogaapplication.bean.AdvertisingBean;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.bean.UpDateBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.parser.ErrorInfo;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;
import com.example.administrator.yiqilianyogaapplication.util.CommonUtils;
import com.example.administrator.yiqilianyogaapplication.util.FileUtil;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.PreferenceUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.AdvertisingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.ChooseActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.HomePageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.LoginActivity;
import com.example.administrator.yiqilianyogaapplication.widget.UpdataPopup;
import com.hjq.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.rxjava.rxlife.RxLife;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class MainActivity extends BaseActivity {
    String TAG = MainActivity.class.getName();

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_bot)
    TextView tvBot;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_shenhe)
    TextView tvShenhe;
    @BindView(R.id.iv_shenhe)
    ImageView ivShenhe;
    @BindView(R.id.rl_shenBG)
    RelativeLayout rlShenBG;
    @BindView(R.id.tv_yiqilian)
    TextView tvYiqilian;
    @BindView(R.id.iv_cir1)
    ImageView ivCir1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_cir2)
    ImageView ivCir2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_cir3)
    ImageView ivCir3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.rl_cen)
    RelativeLayout rlCen;
    @BindView(R.id.tv_cen)
    TextView tvCen;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.advertising_im)
    AppCompatImageView advertisingIm;
    @BindView(R.id.advertising_countdown)
    AppCompatTextView advertisingCountdown;
    @BindView(R.id.advertising_layout)
    RelativeLayout advertisingLayout;

    /**
     * Static and read on several exit paths: when it is false, the direct exits for signIn codes
     * 111 and 200 and chooseID codes 1 and 200 stay on this screen, while the other exits do not
     * check it.
     */
    public static boolean  IS_JUMP =true;//是否允许跳出欢迎界面
    private String mJumpUrl;
    public static boolean mShowAdvertising = false;//是否显示开屏广告
    public static String mShowAdvertisingTitle = "";//开屏广告文字
    private String mShowAdvertisingId;//广告ID
    private CountDownTimer advertisingCountDownTimer;//开屏广告的计时器
    /**
     * Replaced by the server's time_long when an ad is returned, and used both as the first "跳过"
     * label and as the countdown length in seconds.
     */
    private int mShowAdvertisingTime = 3;//开屏广告的倒计时时长 默认3秒
    /**
     * Written by each signIn or chooseID reply before the ad layout can appear, and read later by
     * the skip button, the ad image click and the ad timer's onFinish to choose the destination.
     */
    int mJoinType = JOIN_TYPE_TOHOME;//登录结果
    private static final int JOIN_TYPE_TOHOME = 1;//登录成功之后进入首页
    private static final int JOIN_TYPE_TOCHOOSE = 2;//登录成功 未选择场馆  去场馆列表
    private static final int JOIN_TYPE_TOLOGIN = 3;//登录遇到问题 去登录页

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Splash delay: 2 s after the first onResume, joinHome picks the token path. onTick does nothing.
     * Cancelled in onDestroy so onFinish cannot run afterwards.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            joinHome();
        }
    };

    private boolean mSplashStarted = false;//欢迎页计时是否已启动

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume only, so returning here does not repeat the requests.
        if (!mSplashStarted) {
            mSplashStarted = true;
            countDownTimer.start();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context=this;
        // Cleared on every creation, because this static flag alone tells the login replies
        // whether to cross-fade to the ad layout.
        mShowAdvertising = false;
        tvVersion.setText("当前版本: "+AppUtils.getAppVersionName());
        tvBot.setText("示例软件 Copyright©  "+ TimeUtils.getNowString(new SimpleDateFormat("yyyy")));

        // Both ad views send their clicks to onClick below; they can only be reached after
        // layoutAnimation has made the ad layout visible.
        setOnClickListener(R.id.advertising_im, R.id.advertising_countdown);
    }

    /**
     * Handles the two ad views. Each branch cancels the ad timer and then leaves for the screen
     * that mJoinType names, so a click and the timer's end cannot both navigate.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.advertising_countdown:
                // Cancelling first stops the ad timer's onFinish from starting a second copy of
                // the destination after this one.
                if (advertisingCountDownTimer != null) {
                    advertisingCountDownTimer.cancel();
                }
                if (mJoinType == JOIN_TYPE_TOHOME) {
                    Intent intent = new Intent(MainActivity.this, HomePageActivity.class);
                    // Every path into HomePageActivity on this screen stores "1" through
                    // setChooseCG right before starting it.
                    MainApplication.setChooseCG(MainActivity.this, "1");
                    startActivity(intent);
                    finish();
                } else if (mJoinType == JOIN_TYPE_TOCHOOSE) {
                    ChooseActivity.start(this,true);
                    finish();
                } else if (mJoinType == JOIN_TYPE_TOLOGIN) {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.advertising_im:

                // Reports the click for mShowAdvertisingId to the server. The request does not
                // hold up the navigation below, which runs at once.
                getAdDataCount();

                if (advertisingCountDownTimer != null) {
                    advertisingCountDownTimer.cancel();
                }
                if (mJoinType == JOIN_TYPE_TOHOME) {
                    Intent intent = new Intent(MainActivity.this, HomePageActivity.class);
                    Intent intent1 = new Intent(MainActivity.this, AdvertisingActivity.class);
                    intent1.putExtra("url", mJumpUrl);
                    intent1.putExtra("title", mShowAdvertisingTitle);
                    MainApplication.setChooseCG(MainActivity.this, "1");
                    // startActivities puts the last intent on top, so AdvertisingActivity opens
                    // over the destination and pressing back from it lands on home, the venue list
                    // or login rather than on this finished splash.
                    startActivities(new Intent[]{intent, intent1});
                    finish();
                } else if (mJoinType == JOIN_TYPE_TOCHOOSE) {
                    Intent intent = new Intent(MainActivity.this, AdvertisingActivity.class);
                    intent.putExtra("url", mJumpUrl);
                    intent.putExtra("title", mShowAdvertisingTitle);
                    startActivities(new Intent[]{new Intent(this, ChooseActivity.class), intent});
                    finish();
                } else if (mJoinType == JOIN_TYPE_TOLOGIN) {
                    Intent intent = new Intent(MainActivity.this, AdvertisingActivity.class);
                    intent.putExtra("url", mJumpUrl);
                    intent.putExtra("title", mShowAdvertisingTitle);
                    startActivities(new Intent[]{new Intent(this, LoginActivity.class), intent});
                    finish();
                }
                break;
            default:
                break;
        }

    }

    /**
     * 点击广告上传
     * MCA =article_getAdDataCount
     * Android=Y
     * pdata{"id":"广告ID"}
     */

    private void getAdDataCount() {
        // Sends the ad click count as a form post with the same Android, MCA and pdata fields as
        // the other requests; pdata holds only the ad ID.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("MCA", "article_getAdDataCount");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", mShowAdvertisingId);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        // RxLife.asOnMain delivers the reply on the main thread and ties the subscription to this
        // activity's lifecycle; a failure shows its message as a toast.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "1":
                            break;
                        default:
                            break;
                    }
                }, (OnError) throwable -> {
                    toast(throwable.getErrorMsg());
                });
    }

    /**
     * 进入程序之前判断登录情况
     * 获取token
     */
    private void getToken() {
        // Requests a fresh session token when none is stored. Only a reply with code "1" continues
        // the start-up chain; with any other code the splash stays on screen.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("MCA", "GET_TOKEN");
        JSONObject jsonObject = new JSONObject();
        try {
            // The push registration ID from JPush is sent as register_id so the server can link
            // this device to the new token.
            jsonObject.put("register_id", JPushInterface.getRegistrationID(getActivity().getApplicationContext()));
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
                    switch (code) {
                        case "1":
                            String _token = GsonUtil.getJsonFromKey(s, "_token");
                            // The old token is cleared before the new one is stored, so later
                            // requests read only the value from this reply.
                            MainApplication.cleanTOKEN(MainActivity.this);
                            MainApplication.setTOKEN(MainActivity.this, _token);
                            // Ads and the version check both need the token just stored, which is
                            // why they start only after this reply.
                            getAdvertisingData();//获取开屏广告数据
                            diyUpdate();
                            break;
                    }
                }, (OnError) throwable -> {
                    toast(throwable.getErrorMsg());
                });
    }
    /**
     * 进入程序 ,登陆账号接口
     * MCA =admin_selectLogin
     * Android=Y
     * pdata{"username":"账号","passwd":"密码"}
     * _token
     */
    final void signIn() {
        // Logs in with the username and password that FileUtil holds. On each code that leaves the
        // screen, mJoinType is set first, and then the flow either cross-fades to the ad (when
        // mShowAdvertising is already true) or navigates straight away.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        // The token stored by getToken or an earlier launch goes along as a separate form field,
        // outside pdata.
        map.put("_token", MainApplication.getTOKEN(MainActivity.this));
        map.put("MCA", "admin_selectLogin");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", FileUtil.getName(MainActivity.this));
            jsonObject.put("passwd", FileUtil.getPass(MainActivity.this));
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
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // Codes 11, 13 and 97 only show a toast and keep the splash; 12, 15 and 110
                    // toast and go to login unless an ad is showing; 111 goes to login silently.
                    switch (code) {
                        case "11"://账号判断已注册
                            ToastUtil.showLong(MainActivity.this, "账号已注册");
                            break;
                        case "12"://账号未注册
                            // Setting the destination before layoutAnimation matters, because the
                            // ad timer and the skip button read mJoinType only after the fade.
                            mJoinType = JOIN_TYPE_TOLOGIN;
                            if (mShowAdvertising) {
                                layoutAnimation();
                            } else {
                                ToastUtil.showLong(MainActivity.this, "账号未注册");
                                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            break;
                        case "13"://密码 不能与之前一致
                            ToastUtil.showLong(MainActivity.this, "密码不能与之前一致");
                            break;
                        case "15"://该账号员工已离职
                            mJoinType = JOIN_TYPE_TOLOGIN;
                            if (mShowAdvertising) {
                                layoutAnimation();
                            } else {
                                ToastUtil.showLong(MainActivity.this, "该账号员工已离职");
                                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            break;
                        case "110"://该场馆已经过期
                            mJoinType = JOIN_TYPE_TOLOGIN;
                            if (mShowAdvertising) {
                                layoutAnimation();
                            } else {
                                ToastUtil.showLong(MainActivity.this, "该场馆已经过期");
                                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            break;
                        case "111"://账号密码错误
                            mJoinType = JOIN_TYPE_TOLOGIN;
                            if (mShowAdvertising) {
                                layoutAnimation();
                            } else {
                                // When IS_JUMP is false, a wrong username or password leaves the
                                // splash on screen with no message.
                                if(IS_JUMP) {
                                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                            break;
                        case "2"://审核中

                            // Code 2 hides the normal splash layout and shows the review layout
                            // instead, with no navigation, so the user stays on this screen.
                            rl.setVisibility(View.GONE);
                            rlShenBG.setVisibility(View.VISIBLE);

                            ToastUtil.showLong(MainActivity.this, "该场馆正在审核中...");
                            break;
                        case "200"://登录成功
                            // A successful login without a saved venue goes to the venue list;
                            // ChooseActivity.start is passed this activity and true, and this
                            // branch does not call finish.
                            mJoinType = JOIN_TYPE_TOCHOOSE;
                            if (mShowAdvertising) {
                                layoutAnimation();
                            } else {
                                if(IS_JUMP) {
                                    ChooseActivity.start(this, true);

                                }
                            }
                            break;
                        case "97"://登录 获取短信验证码 错误

                            ToastUtil.showLong(MainActivity.this, "验证码错误");
                            break;

                        default:
                            break;
                    }
                }, (OnError) throwable -> {
                    throwable.show();
                });
    }

    /**
     * 版本号/强制手动更新
     * MCA（拉取APP版本号）=brand_getVer
     */
    private void diyUpdate() {
        // Fetches the newest app version. Only a code "200" reply moves on to login; whether or
        // not an update is offered, login then continues through the same saved-ID check, right
        // away or once the popup is dismissed.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(MainActivity.this));
        map.put("MCA", "brand_getVer");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            UpDateBean appData = GsonUtil.getBeanFromJson(s, UpDateBean.class);
                            // The first two parts of both versions compare as one decimal number.
                            // For example, server "2.1" against local "2.0" gives 2.1 > 2.0 and
                            // shows the popup. Further parts, as in "1.2.3", decide when those tie.
                            boolean needUpdate = CommonUtils.isNewerVersion(appData.getTdata().getNewversion(), CommonUtils.getVersionName(MainActivity.this));
                            // The download URL is stored even when no update is needed, so it is
                            // kept for the installed version too.
                            SPStaticUtils.put("downloadurl", appData.getTdata().getDownloadurl());
                            if (needUpdate) {
                                UpdataPopup updataPopup = new UpdataPopup(MainActivity.this, appData.getTdata().getContent(), appData.getTdata().getNewversion(), appData.getTdata().getDownloadurl());
                                XPopup.Builder builder = new XPopup.Builder(MainActivity.this)
                                        .dismissOnTouchOutside(false);
                                // enforce "0" turns off dismissing by back press; any other value
                                // turns it on. Touches outside the popup never dismiss it.
                                if (appData.getTdata().getEnforce().equals("0")) {
                                    builder.dismissOnBackPressed(false);
                                } else {
                                    builder.dismissOnBackPressed(true);
                                }
                                builder.setPopupCallback(new XPopupCallback() {
                                    @Override
                                    public void onShow() {

                                    }

                                    // Login starts only after the popup closes, so while it is
                                    // open no login request is in flight.
                                    @Override
                                    public void onDismiss() {
                                        //已保存场馆和管理员时直接选择场馆登录
                                        String ven_id = PreferenceUtil.getInstance().getData("ven_id", "");
                                        String admin_id = PreferenceUtil.getInstance().getData("admin_id", "");

                                        // Both IDs must be non-empty to take the direct venue
                                        // login; if either is missing, the full username and
                                        // password login in signIn runs.
                                        if (!StringUtil.isEmpty(ven_id) && !StringUtil.isEmpty(admin_id) ) {
                                            chooseID(ven_id, admin_id);
                                        } else {
                                            signIn();
                                        }
                                    }

                                    @Override
                                    public boolean onBackPressed() {
                                        return false;
                                    }

                                    @Override
                                    public void onCreated() {

                                    }

                                    @Override
                                    public void beforeShow() {

                                    }
                                }).asCustom(updataPopup).show();
                            } else {
                                //已保存场馆和管理员时直接选择场馆登录
                                String ven_id = PreferenceUtil.getInstance().getData("ven_id", "");
                                String admin_id = PreferenceUtil.getInstance().getData("admin_id", "");

                                if (!StringUtil.isEmpty(ven_id) && !StringUtil.isEmpty(admin_id) ) {
                                    chooseID(ven_id, admin_id);
                                } else {
                                    signIn();
                                }
                            }

                            break;
                    }

                }, (OnError) throwable -> {
                    throwable.show();
                });


    }
    /**
     * 进入APP 登录信息
     * 选择场馆登录接口
     */
    final void chooseID(String ven_vid,String admin_id){
        // Logs straight into a saved venue as a saved admin, sending the stored password along
        // with both IDs.
        Map<String,String> map=new HashMap<>();
        map.put("Android","Y");
        map.put("_token",MainApplication.getTOKEN(MainActivity.this));
        map.put("MCA","admin_Login");
        JSONObject jsonObject=new JSONObject();
        try {
              jsonObject.put("ven_id",ven_vid);
            jsonObject.put("passwd",FileUtil.getPass(MainActivity.this));
              jsonObject.put("admin_id",admin_id);
            map.put("pdata",jsonObject.toString());
        }catch (JSONException e){
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code= GsonUtil.getJsonFromKey(s,"code");
                    String msg= GsonUtil.getJsonFromKey(s,"msg");
                    String tdata=  GsonUtil.getJsonFromKey(s,"tdata");
                    switch (code){
                        // Code 1 sends the user to the login page, either directly or after the ad
                        // when one is showing.
                        case "1":
                            mJoinType = JOIN_TYPE_TOLOGIN;
                            if (mShowAdvertising) {
                                layoutAnimation();
                            } else {
                                if(IS_JUMP) {
                                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                            break;
                        case "200"://员工 登录成功
                            // Fields are read from the nested tdata string that was pulled out of
                            // the reply above.
                            String UID= GsonUtil.getJsonFromKey(tdata,"UID");
                            String brandlogo= GsonUtil.getJsonFromKey(tdata,"brandlogo");
                            String ven_id= GsonUtil.getJsonFromKey(tdata,"ven_id");//场馆ID
                            String venuename= GsonUtil.getJsonFromKey(tdata,"venuename");//场馆名称
                            String fuid= GsonUtil.getJsonFromKey(tdata,"fuid");
                            String ycode= GsonUtil.getJsonFromKey(tdata,"ycode");
                            String rcode= GsonUtil.getJsonFromKey(tdata,"rcode");
                            String brandname= GsonUtil.getJsonFromKey(tdata,"brandname");//公司名字
                            String ven_address= GsonUtil.getJsonFromKey(tdata,"address");//场馆地址
                            String uimag= GsonUtil.getJsonFromKey(tdata,"brandlogo");//场馆头像
                            // The venue, brand and code values are stored in MainApplication
                            // before any navigation, so HomePageActivity and later screens can
                            // read them at once.
                            MainApplication.setBrandName(MainActivity.this,brandname);
                            MainApplication.setUiD(MainActivity.this,UID);
                            MainApplication.setYCode(MainActivity.this,ycode);
                            MainApplication.setRcode(MainActivity.this,rcode);
                            MainApplication.setven_id(MainActivity.this,ven_id);
                            MainApplication.setVenuename(MainActivity.this,venuename);
                            MainApplication.setAddress(ven_address);
                            MainApplication.setBrandLogo(uimag);
                            // The home destination applies even when the ad is shown; the ad timer
                            // or skip button then starts HomePageActivity.
                            mJoinType = JOIN_TYPE_TOHOME;
                            if (mShowAdvertising) {
                                layoutAnimation();
                            } else {

                                if(IS_JUMP) {
                                    Intent intent = new Intent(MainActivity.this, HomePageActivity.class);
                                    MainApplication.setChooseCG(MainActivity.this, "1");
                                    startActivity(intent);
                                    finish();
                                }

                            }
                            break;
                        default:
                            // Any code other than 1 or 200 falls back to the venue list, and the
                            // server's msg is shown as a toast after the activity has been started
                            // and finished.
                            mJoinType = JOIN_TYPE_TOCHOOSE;
                            if (mShowAdvertising) {
                                layoutAnimation();
                            } else {

                                ChooseActivity.start(this,true);
                                finish();

                                ToastUtil.showLong(MainActivity.this, msg);

                            }

                            break;
                    }

                }, (OnError) throwable -> {
                    throwable.show();
                });

    }

    /**
     * 根据token情况进入程序
     */
    private void joinHome() {
        //  token为空，先去初始化token
        if ("0".equals(MainApplication.getTOKEN(MainActivity.this).toString())||StringUtil.isEmpty(MainApplication.getTOKEN(MainActivity.this))) {
            // A stored token of "0" is treated the same as an empty one, so a new token is
            // requested first.
            getToken();
        } else {
           // With a token already stored, the ad request and version check start together and
           // their replies may arrive in either order. A login reply sees mShowAdvertising as true
           // only if the ad reply came back first.
           getAdvertisingData();
           diyUpdate();
        }

    }

    /**********************
     * 进入app的切换动画    由欢迎页切换到广告页
     **********************/
    private void layoutAnimation() {
        // The ad layout is made visible at the start so its alpha can animate from 0 to 1 while
        // the splash layout rl fades from 1 to 0.
        advertisingLayout.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(rl, "alpha", 1F, 0F);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(advertisingLayout, "alpha", 0F, 1F);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animator, animator2);
        // Both fades last 300 ms and run at the same time through playTogether.
        animSet.setDuration(300);
        animSet.start();
        // The listener is added right after start, still on the main thread, so it is in place
        // before the animation can end.
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Once the fade ends, rl is removed from layout, and only then does the ad
                // countdown start, so the full ad time counts from when the ad is fully shown.
                rl.setVisibility(View.GONE);
                advertisingLayout.setVisibility(View.VISIBLE);
                // The timer is null when no ad reply with code 200 has arrived; in that case the
                // ad layout stays with no countdown running.
                if (advertisingCountDownTimer != null) {
                    advertisingCountDownTimer.start();
                }
            }
        });
    }

    /**
     * 获取广告数据
     *
     * @return void
     **/
    private void getAdvertisingData() {
        // Fetches the opening ad list and prepares the ad view and its timer from the first entry
        // only. The timer is built here but started in layoutAnimation.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(MainActivity.this));
        map.put("MCA", "article_getAdList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    switch (response.getCode()) {
                        case 200:
                            // Set before the timer below exists. signIn and chooseID read this
                            // flag when their own replies arrive, to choose between the ad
                            // cross-fade and leaving directly. It is static but cleared in
                            // initView, so it keeps no value from an earlier launch.
                            mShowAdvertising = true;
                            // The tdata list is parsed with a list type of TdataBean; only index 0
                            // is used for the time, title, jump URL, ID and image.
                            List<AdvertisingBean.TdataBean> bean = GsonUtils.fromJson(response.getTdata(), GsonUtils.getListType(AdvertisingBean.TdataBean.class));
                            mShowAdvertisingTime = bean.get(0).getTime_long();
                            mShowAdvertisingTitle = bean.get(0).getTitle();
                            mJumpUrl = bean.get(0).getJump_url();
                            mShowAdvertisingId = bean.get(0).getId();
                            // The label is set before the timer exists, so it shows the full
                            // duration until the first tick.
                            advertisingCountdown.setText("跳过 " + mShowAdvertisingTime);
                            ImageLoader.with(this)
                                    .load(bean.get(0).getImg_url())
                                    .into(advertisingIm);

                            // Any earlier timer is cancelled and dropped first, so a second ad
                            // reply cannot leave two countdowns running.
                            if (advertisingCountDownTimer != null) {
                                advertisingCountDownTimer.cancel();
                                advertisingCountDownTimer = null;
                            }
                            // The duration is in seconds and is converted to milliseconds here;
                            // for example, a time_long of 5 gives 5000 ms, ticking every 1000 ms.
                            advertisingCountDownTimer = new CountDownTimer(mShowAdvertisingTime * 1000, 1000) {

                                @Override
                                public void onTick(long l) {
                                    // Integer division truncates, so 2999 ms left shows "跳过 2".
                                    long time = l / 1000;
                                    advertisingCountdown.setText("跳过 " + time);
                                }

                                @Override
                                public void onFinish() {
                                    // Leaves for the destination the login reply chose, exactly as
                                    // the skip button does.
                                    if (mJoinType == JOIN_TYPE_TOHOME) {
                                        Intent intent = new Intent(MainActivity.this, HomePageActivity.class);
                                        MainApplication.setChooseCG(MainActivity.this, "1");
                                        startActivity(intent);
                                        finish();
                                    } else if (mJoinType == JOIN_TYPE_TOCHOOSE) {
                                        // The venue-list branch does not call finish, unlike the
                                        // home and login branches.
                                        ChooseActivity.start(MainActivity.this, true);
                                    } else if (mJoinType == JOIN_TYPE_TOLOGIN) {
                                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            };
                            break;
                        // Code 199 clears the flag, so later login replies navigate directly
                        // instead of fading to the ad.
                        case 199:
                            mShowAdvertising = false;
                            break;
                    }
                }, (OnError) throwable -> {
                    throwable.show();
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the ad timer stops its onFinish from starting a new screen after this one is
        // destroyed.
        if (advertisingCountDownTimer != null) {
            advertisingCountDownTimer.cancel();
            advertisingCountDownTimer = null;
        }

        // The splash timer is cancelled as well, in case the activity is destroyed during the
        // first two seconds, before joinHome has run.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


}
