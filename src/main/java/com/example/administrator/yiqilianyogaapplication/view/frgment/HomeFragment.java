/*
 * Runs the home screen, which shows a banner, a grid of menu labels, four sales and member
 * counters and a list of bookings, all fetched with form POSTs to YogaUrl.URL. initView wires the
 * views and does one-time startup work. onResume reloads data while the fragment is visible, using
 * Observable.zip to combine six requests into one update. Taps on the menu grid and on bookings go
 * through checkMenu, which asks the server whether a right is granted and then opens a screen or
 * shows a toast. The isMaskHide flag and four mask images are shared between the "shoukatongji"
 * replies and the counter-card click handlers.
 */
package com.example.administrator.yiqilianyogaapplication.view.frgment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.FirstSubscribeAdapter;
import com.example.administrator.yiqilianyogaapplication.adapter.HomeFramgentMenuAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.BannerBean;
import com.example.administrator.yiqilianyogaapplication.bean.HomeMenuBean;
import com.example.administrator.yiqilianyogaapplication.bean.HomeMergeDataBean;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.bean.SubscribeArrangingBean;
import com.example.administrator.yiqilianyogaapplication.bean.SubscribeOrdinaryBean;
import com.example.administrator.yiqilianyogaapplication.bean.YuyueBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.parser.ErrorInfo;
import com.example.administrator.yiqilianyogaapplication.parser.OnError;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.AdvertisingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.ChooseActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.FirstDateShowActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.HomePageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.TouTiaoActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.YYMoreActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.AlternativeSigninActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.AlternativeSubscribeActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.AppointmentCourseDetailActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.PrivateArrangingDetailActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.fangke.FangKeListActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.bargaining.BargainingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.seckill.SecondsKillActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberListActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.SellCardStatisticsActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.example.administrator.yiqilianyogaapplication.widget.PrivacyAgreementPopup;
import com.example.administrator.yiqilianyogaapplication.widget.RecycleViewDivider;
import com.example.administrator.yiqilianyogaapplication.widget.UpdataPopup;
import com.hjq.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.rxjava.rxlife.RxLife;
import com.stx.xhb.androidx.XBanner;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class HomeFragment extends UIFragment<HomePageActivity> implements View.OnClickListener {
    TextView homeFragmentVenuesName;
    /**
     * Starts true, so taps on the four counter cards do nothing until a "shoukatongji" reply with
     * status 1 clears it. Both setHomeMenuBean and the checkMenu reply write it, and whichever
     * reply is handled last wins.
     */
    private boolean isMaskHide = true;
    /**
     * The booking tapped, set just before the permission request. checkMenu copies it when the
     * request is sent, so each reply opens the booking tapped for it, even if a refresh has
     * replaced the list in between. It stays null until a row is tapped.
     */
    private YuyueBean.TdataBean selectBean;
    /**
     * Holds the label strings from R.array.home_labels. Each label is also sent as the mca value
     * when its cell is tapped.
     */
    private HomeFramgentMenuAdapter homeFramgentMenuAdapter;

    ConstraintLayout homeFragmentBar;
    XBanner homeFragmentBanner;
    RecyclerView homeFragmentMenuRecycler;
    TextView homeFragmentSalesCardAmountTitle;
    TextView homeFragmentSalesCardAmount;
    TextView homeFragmentSalesCardAmountUnit;
    TextView homeFragmentSalesCardStatistical;
    ImageView sellCardCountMask;
    CardView homeFragmentSalesCardAmountLayout;
    TextView homeFragmentOnlineSalesCard;
    TextView homeFragmentOnlineSalesAmount;
    TextView homeFragmentOnlineSalesUnit;
    ImageView homeFragmentOnlineSalesMask;
    CardView homeFragmentOnlineSalesCardLayout;
    TextView homeFragmentStoresSalesCard;
    TextView homeFragmentStoresSalesAmount;
    TextView homeFragmentStoresSalesUnit;
    ImageView homeFragmentStoresSalesMask;
    CardView homeFragmentStoresSalesCardLayout;
    TextView homeFragmentMemberSalesCard;
    TextView homeFragmentMemberSalesAmount;
    TextView homeFragmentMemberSalesUnit;
    ImageView homeFragmentMemberSalesMask;
    CardView homeFragmentMemberSalesCardLayout;
    ConstraintLayout homeFragmentCourseAbstractLayout;
    RecyclerView homeFragmentCourseAbstractRecycler;
    CircleImageView home_fragment_venues_logo;
    /**
     * Starts with an empty list and is refilled by setCourseAbstractData. Its current data is what
     * a booking-row tap reads by position.
     */
    private FirstSubscribeAdapter firstSubscribeAdapter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        // This must run first, because initMenu and the recycler setup below use the view fields
        // it assigns and would throw NullPointerException while they are still null.
        initFindView();
        initMenu();
        //推送隐私协议
        submitPrivacyGrantResult();
        // checkingApk and getDomain are fire-and-forget, and nothing below waits for them.
        checkingApk();
        getDomain();
        homeFragmentCourseAbstractRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeFragmentCourseAbstractRecycler.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
        homeFragmentCourseAbstractRecycler.setHasFixedSize(true);
        homeFragmentCourseAbstractRecycler.setNestedScrollingEnabled(false);
        // Starts empty, so the list shows no rows until the first successful mergeNetWork reply
        // passes through setCourseAbstractData.
        firstSubscribeAdapter = new FirstSubscribeAdapter(new ArrayList<>());
        homeFragmentCourseAbstractRecycler.setAdapter(firstSubscribeAdapter);
        homeFragmentVenuesName.setText(MainApplication.getVenuename(getActivity()));


        // SPStaticUtils.getBoolean returns false for a missing key, so the popup also appears on a
        // first run before anything has been stored.
        if (!SPStaticUtils.getBoolean("isAgreement")) {
            privacyAgreement();
        }
        //图片加载
        ImageLoader.with(this).load(MainApplication.getBrandLogo()).error(getResources().getDrawable(R.mipmap.blanklogo)).into(home_fragment_venues_logo);


        // Opening a booking detail needs the "course_daiYueke" right. The tapped booking is stored
        // because the permission reply arrives asynchronously.
        firstSubscribeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's current list, which mergeNetWork may replace
                // on any resume.
                selectBean = firstSubscribeAdapter.getData().get(position);
                checkMenu("course_daiYueke");
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh runs only while the fragment is visible. If the fragment is hidden on
        // resume, none of these requests is sent and the old values stay on screen.
        if (isVisible()) {
            // The reply only drives the counter masks. It runs in parallel with mergeNetWork,
            // whose menu reply sets the same masks, so the final state depends on which reply
            // arrives last.
            checkMenu("shoukatongji");
            // May show a stop-service popup that cannot be dismissed. See getStopVersion.
            getStopVersion();
            mergeNetWork();
            // The venue name and logo are read again from MainApplication on every visible resume,
            // so values changed while the fragment was paused show up here.
            homeFragmentVenuesName.setText(MainApplication.getVenuename(getActivity()));
            ImageLoader.with(this).load(MainApplication.getBrandLogo()).error(getResources().getDrawable(R.mipmap.blanklogo)).into(home_fragment_venues_logo);
        }
    }

    /**
     * Called from setBannerBean on each successful banner load, so the image loader and click
     * listener are installed again each time, just before setBannerData.
     */
    private void initBanner() {
        homeFragmentBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The cast holds because setBannerBean only passes BannerBean.TdataBean lists to
                // setBannerData.
                String url = ((BannerBean.TdataBean) model).getUrl();
                ImageLoader.with(HomeFragment.this).load(url).into((ImageView) view);
            }
        });
        homeFragmentBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                BannerBean.TdataBean tdataBean = (BannerBean.TdataBean) model;
                //点击次数
                getBannerDataCount(tdataBean.getId());
                // With an empty jump_url, the tap is only counted and no screen opens.
                if (!StringUtil.isEmpty(tdataBean.getJump_url())) {
                    Intent intent = new Intent(getContext(), AdvertisingActivity.class);
                    intent.putExtra("url", tdataBean.getJump_url());
                    intent.putExtra("title", tdataBean.getTitle());
                    startActivity(intent);
                    return;
                }
            }
        });
    }

    /**
     * Reports one banner tap by sending its id in pdata. The response code is read but drives
     * nothing, and failures are only printed.
     */
    private void getBannerDataCount(String id) {
        Map<String, String> bannerMap = new HashMap<>();
        bannerMap.put("Android", "Y");
        bannerMap.put("_token", MainApplication.getTOKEN(getActivity()));
        bannerMap.put("MCA", "article_getBannerDataCount");
        JSONObject json = new JSONObject();
        // If put throws, the exception is swallowed and the request is sent without a pdata field.
        try {
            json.put("id", id);
            bannerMap.put("pdata", json.toString());
        } catch (JSONException e) {
        }
        // RxLife.asOnMain delivers the reply on the main thread and ties the subscription to this
        // fragment's lifecycle.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(bannerMap)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    int code = response.getCode();
                }, Throwable::printStackTrace);
    }

    /**
     * Returns a cold Observable that has not been subscribed. Nothing is sent until mergeNetWork
     * subscribes to it through zip.
     */
    private Observable<BannerBean> getBannerData() {
        Map<String, String> bannerMap = new HashMap<>();
        bannerMap.put("Android", "Y");
        bannerMap.put("_token", MainApplication.getTOKEN(getActivity()));
        bannerMap.put("MCA", "article_scrolPic");
        JSONObject json = new JSONObject();
        try {
            // Sends num as the integer 5. getCourseAbstractData sends its num and page as strings
            // instead.
            json.put("num", 5);
            bannerMap.put("pdata", json.toString());
        } catch (JSONException e) {
        }
        return RxHttp.postForm(YogaUrl.URL)
                .addAll(bannerMap)
                .asClass(BannerBean.class);
    }

    /**
     * Returns the raw body as a String, which setSalesCardAmountData parses by key.
     */
    private Observable<String> getSalesCardAmountData() {
        Map<String, String> bannerMap = new HashMap<>();
        bannerMap.put("Android", "Y");
        bannerMap.put("_token", MainApplication.getTOKEN(getActivity()));
        bannerMap.put("MCA", "index_todayCount");
        JSONObject json = new JSONObject();
        try {
            json.put("num", 5);
            bannerMap.put("pdata", json.toString());
        } catch (JSONException e) {
        }
        return RxHttp.postForm(YogaUrl.URL)
                .addAll(bannerMap)
                .asString();
    }

    /**
     * Sends no pdata. The body carries both online_num and offline_num, which setOnLinePrice
     * splits across two cards.
     */
    private Observable<String> getOnLinePrice() {
        Map<String, String> bannerMap = new HashMap<>();
        bannerMap.put("Android", "Y");
        bannerMap.put("_token", MainApplication.getTOKEN(getActivity()));
        bannerMap.put("MCA", "index_onlineAuctionCard");
        return RxHttp.postForm(YogaUrl.URL)
                .addAll(bannerMap)
                .asString();
    }

    /**
     * The raw body's tdata.member_num is read by setNewMemberCountData.
     */
    private Observable<String> getNewMemberCountData() {
        Map<String, String> bannerMap = new HashMap<>();
        bannerMap.put("Android", "Y");
        bannerMap.put("_token", MainApplication.getTOKEN(getActivity()));
        bannerMap.put("MCA", "index_todayAddMemberCount");

        return RxHttp.postForm(YogaUrl.URL)
                .addAll(bannerMap)
                .asString();
    }

    /**
     * Asks for page "1" with num "5". setCourseAbstractData uses only this first page.
     */
    private Observable<YuyueBean> getCourseAbstractData() {
        Map<String, String> bannerMap = new HashMap<>();
        bannerMap.put("Android", "Y");
        bannerMap.put("_token", MainApplication.getTOKEN(getActivity()));
        bannerMap.put("MCA", "index_getTodayYuyue");
        JSONObject json = new JSONObject();
        try {
            json.put("num", "5");
            json.put("page", "1");
            bannerMap.put("pdata", json.toString());
        } catch (JSONException e) {
        }
        return RxHttp.postForm(YogaUrl.URL)
                .addAll(bannerMap)
                .asClass(YuyueBean.class);
    }

    /**
     * Assigns every view field from the fragment layout. All six clickable containers share this
     * fragment as one listener, and onClick tells them apart by id.
     */
    private void initFindView() {
        homeFragmentVenuesName = findViewById(R.id.home_fragment_venues_name);
        homeFragmentBar = findViewById(R.id.home_fragment_bar);
        homeFragmentBanner = findViewById(R.id.home_fragment_banner);
        homeFragmentMenuRecycler = findViewById(R.id.home_fragment_menu_recycler);
        homeFragmentSalesCardAmountTitle = findViewById(R.id.home_fragment_sales_card_amount_title);
        homeFragmentSalesCardAmount = findViewById(R.id.home_fragment_sales_card_amount);
        homeFragmentSalesCardAmountUnit = findViewById(R.id.home_fragment_sales_card_amount_unit);
        homeFragmentSalesCardStatistical = findViewById(R.id.home_fragment_sales_card_statistical);
        sellCardCountMask = findViewById(R.id.sell_card_count_mask);
        homeFragmentSalesCardAmountLayout = findViewById(R.id.home_fragment_sales_card_amount_layout);
        homeFragmentOnlineSalesCard = findViewById(R.id.home_fragment_online_sales_card);
        homeFragmentOnlineSalesAmount = findViewById(R.id.home_fragment_online_sales_amount);
        homeFragmentOnlineSalesUnit = findViewById(R.id.home_fragment_online_sales_unit);
        homeFragmentOnlineSalesMask = findViewById(R.id.home_fragment_online_sales_mask);
        homeFragmentOnlineSalesCardLayout = findViewById(R.id.home_fragment_online_sales_card_layout);
        homeFragmentStoresSalesCard = findViewById(R.id.home_fragment_stores_sales_card);
        homeFragmentStoresSalesAmount = findViewById(R.id.home_fragment_stores_sales_amount);
        homeFragmentStoresSalesUnit = findViewById(R.id.home_fragment_stores_sales_unit);
        homeFragmentStoresSalesMask = findViewById(R.id.home_fragment_stores_sales_mask);
        homeFragmentStoresSalesCardLayout = findViewById(R.id.home_fragment_stores_sales_card_layout);
        homeFragmentMemberSalesCard = findViewById(R.id.home_fragment_member_sales_card);
        homeFragmentMemberSalesAmount = findViewById(R.id.home_fragment_member_sales_amount);
        homeFragmentMemberSalesUnit = findViewById(R.id.home_fragment_member_sales_unit);
        homeFragmentMemberSalesMask = findViewById(R.id.home_fragment_member_sales_mask);
        homeFragmentMemberSalesCardLayout = findViewById(R.id.home_fragment_member_sales_card_layout);
        homeFragmentCourseAbstractLayout = findViewById(R.id.home_fragment_course_abstract_layout);
        homeFragmentCourseAbstractRecycler = findViewById(R.id.home_fragment_course_abstract_recycler);
        home_fragment_venues_logo = findViewById(R.id.home_fragment_venues_logo);


        homeFragmentBar.setOnClickListener(this);
        homeFragmentCourseAbstractLayout.setOnClickListener(this);
        homeFragmentSalesCardAmountLayout.setOnClickListener(this);
        homeFragmentOnlineSalesCardLayout.setOnClickListener(this);
        homeFragmentStoresSalesCardLayout.setOnClickListener(this);
        homeFragmentMemberSalesCardLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here fall through with no effect.
        switch (view.getId()) {
            case R.id.home_fragment_course_abstract_layout:
                //预约更多
                Intent intent = new Intent(getActivity(), YYMoreActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.home_fragment_sales_card_amount_layout:
                //收卡统计
                if (!isMaskHide) {
                    SellCardStatisticsActivity.startStatisticsIntent(getActivity(), false);
                }

                break;
            case R.id.home_fragment_online_sales_card_layout:
                //线上卖卡
                if (!isMaskHide) {
                    Intent onLineIntent = new Intent(getActivity(), FirstDateShowActivity.class);
                    // The From extra tells the three cards apart: "1" for online sales, "2" for
                    // store sales and "3" for new members.
                    onLineIntent.putExtra("From", "1");
                    getActivity().startActivity(onLineIntent);
                }

                break;
            case R.id.home_fragment_stores_sales_card_layout:
                //门店卖卡
                if (!isMaskHide) {
                    Intent offLineIntent = new Intent(getActivity(), FirstDateShowActivity.class);
                    offLineIntent.putExtra("From", "2");
                    getActivity().startActivity(offLineIntent);
                }

                break;
            case R.id.home_fragment_member_sales_card_layout:
                //新增会员
                if (!isMaskHide) {
                    Intent newMemberIntent = new Intent(getActivity(), FirstDateShowActivity.class);
                    newMemberIntent.putExtra("From", "3");
                    getActivity().startActivity(newMemberIntent);
                }
                break;
            case R.id.home_fragment_bar:
                //选择场馆
                ChooseActivity.start(getContext(), false);
                break;
        }
    }


    /**
     * Logs at error level on every call. The reply goes to setHomeMenuBean, which uses it only for
     * the "shoukatongji" entry and the appended "gengduo" entry. The grid itself keeps its labels
     * from resources.
     */
    private Observable<HomeMenuBean> getHomeMenuData() {
        XLog.e("菜单");
        Map<String, String> bannerMap = new HashMap<>();
        bannerMap.put("Android", "Y");
        bannerMap.put("_token", MainApplication.getTOKEN(getActivity()));
        bannerMap.put("MCA", "admin_checkIndexRight");
        return RxHttp.postForm(YogaUrl.URL)
                .addAll(bannerMap)
                .asClass(HomeMenuBean.class);
    }

    private void initMenu() {
        // The grid labels come from resources and are fixed at setup. Server replies never change
        // which cells appear.
        String[] homeMenu = getActivity().getResources().getStringArray(R.array.home_labels);
        homeFramgentMenuAdapter = new HomeFramgentMenuAdapter(Arrays.asList(homeMenu));
        // Four cells per row.
        GridLayoutManager homeMenuLayoutManager = new GridLayoutManager(getActivity(), 4);
        homeFragmentMenuRecycler.setLayoutManager(homeMenuLayoutManager);
        homeFragmentMenuRecycler.setHasFixedSize(true);
        homeFragmentMenuRecycler.setNestedScrollingEnabled(false);
        homeFragmentMenuRecycler.setAdapter(homeFramgentMenuAdapter);

        homeFramgentMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                String mca = homeFramgentMenuAdapter.getData().get(position);
                // "gengduo" never reaches the server and switches the host activity with
                // chooseFourth(2). The cast relies on the fragment being attached to a
                // HomePageActivity.
                if ("gengduo".equals(mca)) {
                    ((HomePageActivity) getActivity()).chooseFourth(2);
                    return;
                } else {
                    checkMenu(mca);
                }
            }
        });
    }

    /**
     * Posts admin_checkAndroidIndexRight with pdata {"mca": mca}. The reply's tdata carries an mca
     * and a status. Branching goes by the mca the server echoes, not by the argument. Status "1"
     * grants the right and any other status shows "暂无权限". Rights not listed below are ignored.
     */
    private void checkMenu(String mca) {
        final YuyueBean.TdataBean selected = selectBean;
        Map<String, String> checkMap = new HashMap<>();
        checkMap.put("Android", "Y");
        checkMap.put("_token", MainApplication.getTOKEN(getActivity()));
        checkMap.put("MCA", "admin_checkAndroidIndexRight");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("mca", mca);
            checkMap.put("pdata", pdata.toString());
        } catch (JSONException e) {
        }
        // RxLife.asOnMain delivers the reply on the main thread and drops it once the fragment's
        // lifecycle ends.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(checkMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Only codes "200" and "199" have branches, and every other code is ignored
                    // without a message.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            //获取成功
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            String resultMca = GsonUtil.getJsonFromKey(tdata, "mca");
                            String status = GsonUtil.getJsonFromKey(tdata, "status");
                            // An mca that has no case falls through silently.
                            switch (resultMca) {
                                case "course_daiYueke":
                                    //待约课
                                    if ("1".equals(status)) {
                                        // Uses the booking saved at tap time, so a refresh that
                                        // replaced the list in between does not change it.
                                        YuyueBean.TdataBean bean = selected;
                                        // A course_type of "2" opens the private-course detail,
                                        // and any other value, including null, opens the ordinary
                                        // detail.
                                        if ("2".equals(bean.getCourse_type())) {
                                            // Builds the list-item bean that the private detail
                                            // screen accepts, copying fields one by one from the
                                            // booking row.
                                            SubscribeArrangingBean.TdataBean.ListBean privateCourse = new SubscribeArrangingBean.TdataBean.ListBean();
                                            privateCourse.setId(bean.getId());
                                            privateCourse.setCoach_name(bean.getCoach_name());
                                            privateCourse.setName(bean.getCourse_name());
                                            privateCourse.setCourse_img(bean.getCourse_img());
                                            privateCourse.setFlag(bean.getFlag());
                                            // The booking stores roomswitch as a String but this
                                            // bean takes an int. It is parsed only when non-empty,
                                            // so "1" becomes 1 and an empty value leaves the
                                            // bean's default.
                                            if (!StringUtil.isEmpty(bean.getRoomswitch())) {
                                                privateCourse.setRoomswitch(Integer.parseInt(bean.getRoomswitch()));
                                            }
                                            privateCourse.setCoach_name(bean.getCoach_name());
                                            privateCourse.setSdate(bean.getSdate());
                                            privateCourse.setHard(bean.getHard());
                                            privateCourse.setRoomname(bean.getRoomname());
                                            privateCourse.setStime(bean.getStime());
                                            privateCourse.setEtime(bean.getEtime());
                                            privateCourse.setGalleryful(bean.getGalleryful());
                                            privateCourse.setUser_num(bean.getUser_num());
                                            privateCourse.setSign_num(bean.getSign_num());
                                            privateCourse.setWeek(bean.getWeek());
                                            privateCourse.setStatus(bean.getStatus());
                                            PrivateArrangingDetailActivity.startPrivateArrangingDetailIntent(getActivity(), bean.getSdate(), privateCourse);
                                        } else {
                                            // The ordinary bean takes roomswitch as the raw String
                                            // and also gets paidui and queue_flag, which the
                                            // private-course bean does not.
                                            SubscribeOrdinaryBean.TdataBean.ListBean yyDetail = new SubscribeOrdinaryBean.TdataBean.ListBean();
                                            yyDetail.setId(bean.getId());
                                            yyDetail.setCoach_name(bean.getCoach_name());
                                            yyDetail.setName(bean.getCourse_name());
                                            yyDetail.setCourse_img(bean.getCourse_img());
                                            yyDetail.setFlag(bean.getFlag());
                                            yyDetail.setRoomswitch(bean.getRoomswitch());
                                            yyDetail.setCoach_name(bean.getCoach_name());
                                            yyDetail.setSdate(bean.getSdate());
                                            yyDetail.setHard(bean.getHard());
                                            yyDetail.setRoomname(bean.getRoomname());
                                            yyDetail.setStime(bean.getStime());
                                            yyDetail.setEtime(bean.getEtime());
                                            yyDetail.setGalleryful(bean.getGalleryful());
                                            yyDetail.setUser_num(bean.getUser_num());
                                            yyDetail.setSign_num(bean.getSign_num());
                                            yyDetail.setWeek(bean.getWeek());
                                            yyDetail.setPaidui(bean.getPaidui());
                                            yyDetail.setQueue_flag(bean.getQueue_flag());
                                            yyDetail.setStatus(bean.getStatus());
                                            // The booking date is passed both inside the bean and
                                            // as a separate argument.
                                            AppointmentCourseDetailActivity.srartDaiYueKeDetailIntent(getActivity(), yyDetail, bean.getSdate());
                                        }
                                    } else {
                                        ToastUtil.showLong(getActivity(), "暂无权限");
                                    }

                                    break;
                                case "course_sign":
                                    //代签到
                                    if ("1".equals(status)) {
                                        Intent signIntent = new Intent(getActivity(), AlternativeSigninActivity.class);
                                        getActivity().startActivity(signIntent);
                                    } else {
                                        ToastUtil.showLong(getActivity(), "暂无权限");
                                    }

                                    break;
                                case "huiyuan":
                                    //会员
                                    if ("1".equals(status)) {
                                        Intent memberIntent = new Intent(getActivity(), MemberListActivity.class);
                                        getActivity().startActivity(memberIntent);
                                    } else {
                                        ToastUtil.showLong(getActivity(), "暂无权限");
                                    }

                                    break;
                                case "yujiatoutiao":
                                    //瑜伽头条
                                    if ("1".equals(status)) {
                                        Intent touTiaoIntent = new Intent(getActivity(), TouTiaoActivity.class);
                                        getActivity().startActivity(touTiaoIntent);
                                    } else {
                                        ToastUtil.showLong(getActivity(), "暂无权限");
                                    }

                                    break;
                                case "daiyueke":
                                    //帮约课
                                    if ("1".equals(status)) {
                                        Intent subscribeIntent = new Intent(getActivity(), AlternativeSubscribeActivity.class);
                                        getActivity().startActivity(subscribeIntent);
                                    } else {
                                        ToastUtil.showLong(getActivity(), "暂无权限");
                                    }

                                    break;
                                case "fangke":
                                    //访客
                                    if ("1".equals(status)) {
                                        Intent fangKeIntent = new Intent(getActivity(), FangKeListActivity.class);
                                        getActivity().startActivity(fangKeIntent);
                                    } else {
                                        ToastUtil.showLong(getActivity(), "暂无权限");
                                    }

                                    break;
                                case "miaoshahuodong":
                                    //秒杀活动
                                    if ("1".equals(status)) {
                                        Intent secondsKillIntent = new Intent(getActivity(), SecondsKillActivity.class);
                                        getActivity().startActivity(secondsKillIntent);
                                    } else {
                                        ToastUtil.showLong(getActivity(), "暂无权限");
                                    }

                                    break;
                                case "kanjiahuodong":
                                    //砍价活动
                                    if ("1".equals(status)) {
                                        Intent bargainingIntent = new Intent(getActivity(), BargainingActivity.class);
                                        getActivity().startActivity(bargainingIntent);
                                    } else {
                                        ToastUtil.showLong(getActivity(), "暂无权限");
                                    }

                                    break;
                                case "shoukatongji":
                                    //收卡统计
                                    if ("1".equals(status)) {
                                        isMaskHide = false;
                                        sellCardCountMask.setVisibility(View.GONE);
                                        homeFragmentOnlineSalesMask.setVisibility(View.GONE);
                                        homeFragmentStoresSalesMask.setVisibility(View.GONE);
                                        homeFragmentMemberSalesMask.setVisibility(View.GONE);
                                    } else {
                                        isMaskHide = true;
                                        sellCardCountMask.setVisibility(View.VISIBLE);
                                        homeFragmentOnlineSalesMask.setVisibility(View.VISIBLE);
                                        homeFragmentStoresSalesMask.setVisibility(View.VISIBLE);
                                        homeFragmentMemberSalesMask.setVisibility(View.VISIBLE);
                                    }

                                    break;
                                case "gengduo":
                                    ((HomePageActivity) getActivity()).chooseFourth(2);
                                    break;
                            }
                            break;

                        // Code "199" is handled by doing nothing, so no screen opens and no toast
                        // appears.
                        case "199"://会话超时

                            break;
                    }
                }, (OnError) (ErrorInfo info) -> {//请求失败（如服务器异常，网络异常）
                    // Network or server failures show the error message as a toast. Nothing else
                    // about the screen changes.
                    ToastUtil.showLong(info.getErrorMsg());
                });
    }


    /**
     * Tells both StatService and MobSDK that privacy consent is granted. StatService is started
     * right after its authorization state is set. The MobSDK result is only logged.
     */
    private void submitPrivacyGrantResult() {
        //隐私协议授权结果提交：允许
        StatService.setAuthorizedState(getContext(), true);
        StatService.start(getContext());
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                XLog.d("隐私协议授权结果提交：成功");
            }

            @Override
            public void onFailure(Throwable t) {
                XLog.d("隐私协议授权结果提交：失败");
            }
        });

    }

    private void privacyAgreement() {
        //隐私协议同意弹窗
        PrivacyAgreementPopup agreementPopup = new PrivacyAgreementPopup(getAttachActivity());
        // Back presses and outside touches cannot dismiss the popup, so it stays until the popup's
        // own controls close it.
        new XPopup.Builder(getAttachActivity()).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(agreementPopup).show();
    }

    /**
     * 合并请求
     */

    private void mergeNetWork() {
        // zip waits for one emission from each of the six requests and builds HomeMergeDataBean
        // from them in argument order. If any request fails, the error branch runs and none of the
        // setters below is called, so every section keeps its previous values. Each call builds
        // six new requests.
        Observable.zip(getBannerData(), getHomeMenuData(), getSalesCardAmountData(), getOnLinePrice(), getNewMemberCountData(), getCourseAbstractData(), HomeMergeDataBean::new)
                .as(RxLife.asOnMain(this))
                .subscribe(mergeDataBean -> {
                    // Each setter checks its own response code, so one section can update while
                    // another keeps its old data.
                    setBannerBean(mergeDataBean.getBannerBean());
                    setHomeMenuBean(mergeDataBean.getHomeMenuBean());
                    setSalesCardAmountData(mergeDataBean.getSalesCardAmountData());
                    setOnLinePrice(mergeDataBean.getOnLinePriceData());
                    setNewMemberCountData(mergeDataBean.getNewMemberCountData());
                    setCourseAbstractData(mergeDataBean.getYuyueBean());
                }, (OnError) (ErrorInfo info) -> {//请求失败（如服务器异常，网络异常）
                    ToastUtil.showLong(info.getErrorMsg());
                });
    }

    private void setBannerBean(BannerBean bannerBean) {
        // Any code other than 200 leaves the banner as it was.
        if (bannerBean.getCode() == 200) {
            initBanner();
            homeFragmentBanner.setBannerData(bannerBean.getTdata());
        }
    }

    private void setHomeMenuBean(HomeMenuBean homeMenuBean) {
        if (homeMenuBean.getCode() == 200) {
            // Looks for the first "shoukatongji" entry, applies its status to the masks and
            // removes it from the list. Then "gengduo" is appended. For example, [huiyuan,
            // shoukatongji status 1, fangke] hides the masks and leaves [huiyuan, fangke,
            // gengduo].
            ListIterator<HomeMenuBean.TdataBean> stringListIterator = homeMenuBean.getTdata().listIterator();
            while (stringListIterator.hasNext()) {
                HomeMenuBean.TdataBean s = stringListIterator.next();
                if ("shoukatongji".equals(s.getMca())) {
                    if (s.getStatus() == 1) {
                        isMaskHide = false;
                        sellCardCountMask.setVisibility(View.GONE);
                        homeFragmentOnlineSalesMask.setVisibility(View.GONE);
                        homeFragmentStoresSalesMask.setVisibility(View.GONE);
                        homeFragmentMemberSalesMask.setVisibility(View.GONE);
                    } else {
                        isMaskHide = true;
                        sellCardCountMask.setVisibility(View.VISIBLE);
                        homeFragmentOnlineSalesMask.setVisibility(View.VISIBLE);
                        homeFragmentStoresSalesMask.setVisibility(View.VISIBLE);
                        homeFragmentMemberSalesMask.setVisibility(View.VISIBLE);
                    }
                    // Removing through the iterator avoids ConcurrentModificationException. The
                    // break means only the first match is handled.
                    stringListIterator.remove();
                    break;
                }
            }

            // Appended whether or not a "shoukatongji" entry was found. If none was found, the
            // masks keep their current state.
            HomeMenuBean.TdataBean more = new HomeMenuBean.TdataBean();
            more.setStatus(0);
            more.setNote("更多");
            more.setMca("gengduo");
            homeMenuBean.getTdata().add(more);
        } else {
            return;
        }
    }

    private void setSalesCardAmountData(String s) {
        String code = GsonUtil.getJsonFromKey(s, "code");
        String msg = GsonUtil.getJsonFromKey(s, "msg");
        // Only "200" updates the counter. Any other code leaves the previous text in place.
        switch (code) {
            case "200":
                String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                String todayaccount = GsonUtil.getJsonFromKey(tdata, "todayaccount");
                // An empty or missing todayaccount shows "0" instead of a blank.
                if (StringUtil.isEmpty(todayaccount)) {
                    homeFragmentSalesCardAmount.setText("0");
                } else {
                    homeFragmentSalesCardAmount.setText(todayaccount);
                }
                break;
        }
    }

    private void setOnLinePrice(String s) {
        String code = GsonUtil.getJsonFromKey(s, "code");
        String msg = GsonUtil.getJsonFromKey(s, "msg");
        switch (code) {
            case "200":
                String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                // offline_num feeds the store card and online_num feeds the online card. Each one
                // falls back to "0" on its own.
                String offline_num = GsonUtil.getJsonFromKey(tdata, "offline_num");
                String online_num = GsonUtil.getJsonFromKey(tdata, "online_num");
                if (StringUtil.isEmpty(online_num)) {
                    homeFragmentOnlineSalesAmount.setText("0");
                } else {
                    homeFragmentOnlineSalesAmount.setText(online_num);
                }
                if (StringUtil.isEmpty(offline_num)) {
                    homeFragmentStoresSalesAmount.setText("0");
                } else {
                    homeFragmentStoresSalesAmount.setText(offline_num);
                }
                break;
        }
    }

    private void setNewMemberCountData(String s) {
        String code = GsonUtil.getJsonFromKey(s, "code");
        String msg = GsonUtil.getJsonFromKey(s, "msg");
        switch (code) {
            case "200":
                String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                String member_num = GsonUtil.getJsonFromKey(tdata, "member_num");
                // An empty or missing member_num shows "0".
                if (StringUtil.isEmpty(member_num)) {
                    homeFragmentMemberSalesAmount.setText("0");
                } else {
                    homeFragmentMemberSalesAmount.setText(member_num);
                }
                break;
        }
    }

    private void setCourseAbstractData(YuyueBean yuyueBean) {
        // Code 200 replaces the list and 199 clears it. Any other code keeps the old rows.
        // Replacing the list does not affect a booking already copied for a pending permission
        // check.
        if (yuyueBean.getCode() == 200) {
            firstSubscribeAdapter.setNewInstance(yuyueBean.getTdata());
        } else if (yuyueBean.getCode() == 199) {
            firstSubscribeAdapter.setNewInstance(new ArrayList<>());
        }
    }

    //检测是否存在apk如果存在则删除
    private void checkingApk() {
        try {
            // Looks for wdzg.apk at the root of the app's external files directory.
            // getExternalFilesDir can return null when storage is unavailable, and the catch below
            // swallows that failure along with any delete error.
            String path = getContext().getExternalFilesDir("").getAbsolutePath() + "/" + "wdzg.apk";
            if (FileUtils.isFileExists(path)) {
                FileUtils.delete(path);
            }
        } catch (Exception e) {
        }
    }

    /**
     * On code 200, stores tdata in the static YogaUrl.DomainNameUrl, where any code reading that
     * field sees it. Other codes leave the field unchanged, and failures are only printed.
     */
    private void getDomain() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getContext()));
        map.put("MCA", "article_getDomainNameUrl");
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString()
                .as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            switch (code) {
                case "200":
                    YogaUrl.DomainNameUrl = GsonUtil.getJsonFromKey(s, "tdata");
                    break;
                case "199":

                    break;
            }
        }, Throwable::printStackTrace);
    }

    /**
     * On code 200, any tdata other than "1" shows an update popup that cannot be dismissed. The
     * popup carries the download URL stored under "downloadurl". Other codes and failures show
     * nothing.
     */
    private void getStopVersion() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getContext()));
        map.put("MCA", "admin_getStopVersion");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this)).subscribe(response -> {
            if (response.getCode() == 200) {
                // The check runs on every visible resume, so a popup is built again each time the
                // reply still differs from "1".
                if (!"1".equals(response.getTdata())) {
                    UpdataPopup popup = new UpdataPopup(getContext(), "当前版本停止服务请更新至新版本", "", SPStaticUtils.getString("downloadurl"));
                    new XPopup.Builder(getContext()).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(popup).show();
                }
            }
        }, Throwable::printStackTrace);

    }
}
