/*
 * Builds the management tab of the home page: a scrolling list of icon sections, filled from a
 * permission check on the server, where tapping an icon opens the matching screen. The views are
 * bound in initView, and each onResume while visible calls getMenu. getMenu posts the session
 * token, turns each non-empty group of the reply into one titled section in a fixed order, appends
 * a local guide section, and hands the result to the adapter. Tapping an item passes its mca
 * string to switchJumpPath, which maps it to an activity class and starts it.
 */
package com.example.administrator.yiqilianyogaapplication.view.frgment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.IconManagementAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.ManagementSectionBean;
import com.example.administrator.yiqilianyogaapplication.bean.QXBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.view.activity.HomePageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.SaoMaActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.TouTiaoActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.AlternativeSubscribeActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.body.AddBodyCheckDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.changguan.EmployeeActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.changguan.GongGaoActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.changguan.JiaoShiManageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.changguan.ManageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.changguan.VenueAlbumShowActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.CurriculumTableActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculumprivate.PrivateCurriculumTableActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.fangke.FangKeListActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.jifen.IntegralSettingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.CourseEvaluationActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.CourseManagementActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.keshifei.ClassFeesActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.leavemanagement.LeaveManagementActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.locker.LockerActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.bargaining.BargainingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.complimentary.ComplimentaryActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.holiday.HolidayCustomActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live.LiveListActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.personaltrainer.MillionPersonalTrainerActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.seckill.SecondsKillActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.SpellGroupActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse.VideoCourseActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberListActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.membercard.CardManagementActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.membercard.MembershipCardActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.novice.NoviceVideoListActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTemplateActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.SellCardStatisticsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.business.BusinessStatisticalActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.classfees.ClassFeesStatisticalActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.expendcard.ExpendCardStatisticalActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.LineUpSettingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.MemberSettingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.OperationLogActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.RemindSettingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.SMSSettingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.appointmentsetting.AboutBeforehandSettingMainActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.memberchannel.MemberChannelActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.weixin.AppointmentCourseSettingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao.FenKaActivity;
import com.hjq.toast.ToastUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * Hosted by HomePageActivity through the UIFragment base, which supplies the layout hook,
 * findViewById, and the initView and initData calls.
 */
public class FourthFragment extends UIFragment<HomePageActivity> {
    /**
     * The list of sections, laid out vertically by a LinearLayoutManager set in initView.
     */
    private RecyclerView fourthRecycler;
    /**
     * Spinner shown while the first menu request runs and hidden once any reply or error arrives.
     */
    private ProgressBar fourthProgress;
    private RelativeLayout rl_bar;

    /**
     * Creates the fragment with no arguments bundle, because everything it shows comes from the
     * network call in getMenu.
     */
    public static FourthFragment newInstance() {
        FourthFragment fragment = new FourthFragment();
        return fragment;
    }

    /**
     * Starts with an empty list in initView; getMenu replaces its whole contents with
     * setNewInstance on each successful reply.
     */
    IconManagementAdapter iconManagementAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fourth;
    }

    @Override
    protected void initView() {
        // The views must be bound here, before getMenu runs, because its callbacks write to
        // fourthProgress and the adapter without null checks.
        fourthRecycler = findViewById(R.id.fourth_recycler);
        fourthProgress = findViewById(R.id.fourth_progress);
        rl_bar = findViewById(R.id.rl_bar);
        fourthRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty so the RecyclerView has an adapter before any data arrives; getMenu fills
        // it later.
        iconManagementAdapter = new IconManagementAdapter(new ArrayList<>());
        fourthRecycler.setAdapter(iconManagementAdapter);
        // The listener forwards only the item's mca string. The view and position are ignored, so
        // routing depends only on the mca the server or getMenu gave the item.
        iconManagementAdapter.setOnIconContentItemClickListener(new IconManagementAdapter.onIconContentItemClickListener() {
            @Override
            public void onIconItemClick(View view, ManagementSectionBean.ManagementItemBean managementItemBean, int position) {
                // The mca must not be null here, because switchJumpPath switches on it and a
                // switch on a null String throws NullPointerException.
                switchJumpPath(managementItemBean.getMca());
            }
        });
    }

    /**
     * Left empty. Loading happens in onResume instead, so the menu is fetched again each time the
     * fragment comes back to the front, not only once at creation.
     */
    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isVisible() guard skips the request while the fragment is hidden, for example behind
        // another tab. Because the call runs on every resume, permission changes on the server
        // show up after returning to this screen.
        if (isVisible()) getMenu();

    }

    /**
     * Static, so it is shared by every instance for the life of the process. After the first
     * code-200 reply it stays true, and later refreshes run without showing the spinner.
     */
    private static boolean isFirst;


    /**
     * Fetches the user's granted functions and rebuilds the section list. Code 200 fills the list,
     * 199 changes nothing, and any other code clears the list and shows an empty view. A network
     * or parse error only hides the spinner and leaves the last list on screen.
     */
    private void getMenu() {
        // Form fields for the request: a platform flag, the stored session token from
        // MainApplication, and the MCA field that names the server action to run.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getActivity()));
        map.put("MCA", "admin_checkRight");
        // The reply is parsed into QXBean. RxLife.asOnMain delivers the callbacks on the main
        // thread and ties the subscription to this fragment's lifecycle, so the view updates below
        // run on the UI thread and stop once the fragment is gone.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(QXBean.class)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when the request is subscribed. The spinner appears only until one
                        // successful load has set isFirst, so later refreshes replace the list
                        // silently.
                        if (!isFirst)
                            fourthProgress.setVisibility(View.VISIBLE);
                    }
                })
                .as(RxLife.asOnMain(this))
                .subscribe(bean -> {
                    // Each branch must hide the spinner itself, except 199, which leaves both the
                    // spinner and the list as they are.
                    switch (bean.getCode()) {
                        case 200:
                            // Set only on success, so an error or a code other than 200 still lets
                            // the spinner show on the next request.
                            isFirst = true;
                            fourthProgress.setVisibility(View.GONE);
                            // Sections are added in this order: groups 1 to 5, then 7, then 6,
                            // then the local guide section. Example: level1 with 3 entries, level7
                            // with 2, and level6 empty gives three sections of 3, 2 and 1 items.
                            List<ManagementSectionBean> list = new ArrayList<>();
                            // A null or empty group adds no section, so the user never sees a
                            // header with no icons. Only each level list is null-checked;
                            // getTdata() is called directly.
                            if (bean.getTdata().getLevel1() != null && bean.getTdata().getLevel1().size() > 0) {
                                // The string passed to the constructor is the section header shown
                                // above this group's icons.
                                ManagementSectionBean sectionBean = new ManagementSectionBean("工作台");
                                for (int i = 0; i < bean.getTdata().getLevel1().size(); i++) {
                                    // Each server entry is copied field by field into the
                                    // adapter's item type. Its mca later selects the target
                                    // screen, and its note is the text for the icon.
                                    ManagementSectionBean.ManagementItemBean managementItemBean = new ManagementSectionBean.ManagementItemBean();
                                    managementItemBean.setId(bean.getTdata().getLevel1().get(i).getId());
                                    managementItemBean.setGroup(bean.getTdata().getLevel1().get(i).getGroup());
                                    managementItemBean.setIsmenu(bean.getTdata().getLevel1().get(i).getIsmenu());
                                    managementItemBean.setMca(bean.getTdata().getLevel1().get(i).getMca());
                                    managementItemBean.setNote(bean.getTdata().getLevel1().get(i).getNote());
                                    managementItemBean.setRcode(bean.getTdata().getLevel1().get(i).getRcode());
                                    // addSubItem attaches the item under this section header. The
                                    // loop keeps the server's order within a group.
                                    sectionBean.addSubItem(managementItemBean);
                                }
                                // The section is appended only after all its items have been
                                // added, so a section is never listed half-filled.
                                list.add(sectionBean);
                            }

                            // Same copy as for group 1, for the second section header.
                            if (bean.getTdata().getLevel2() != null && bean.getTdata().getLevel2().size() > 0) {
                                ManagementSectionBean sectionBean = new ManagementSectionBean("会员管理");
                                for (int i = 0; i < bean.getTdata().getLevel2().size(); i++) {
                                    ManagementSectionBean.ManagementItemBean managementItemBean = new ManagementSectionBean.ManagementItemBean();
                                    managementItemBean.setId(bean.getTdata().getLevel2().get(i).getId());
                                    managementItemBean.setGroup(bean.getTdata().getLevel2().get(i).getGroup());
                                    managementItemBean.setIsmenu(bean.getTdata().getLevel2().get(i).getIsmenu());
                                    managementItemBean.setMca(bean.getTdata().getLevel2().get(i).getMca());
                                    managementItemBean.setNote(bean.getTdata().getLevel2().get(i).getNote());
                                    managementItemBean.setRcode(bean.getTdata().getLevel2().get(i).getRcode());
                                    sectionBean.addSubItem(managementItemBean);
                                }
                                list.add(sectionBean);
                            }

                            // Same copy as for group 1, for the third section header.
                            if (bean.getTdata().getLevel3() != null && bean.getTdata().getLevel3().size() > 0) {
                                ManagementSectionBean sectionBean = new ManagementSectionBean("课程管理");
                                for (int i = 0; i < bean.getTdata().getLevel3().size(); i++) {
                                    ManagementSectionBean.ManagementItemBean managementItemBean = new ManagementSectionBean.ManagementItemBean();
                                    managementItemBean.setId(bean.getTdata().getLevel3().get(i).getId());
                                    managementItemBean.setGroup(bean.getTdata().getLevel3().get(i).getGroup());
                                    managementItemBean.setIsmenu(bean.getTdata().getLevel3().get(i).getIsmenu());
                                    managementItemBean.setMca(bean.getTdata().getLevel3().get(i).getMca());
                                    managementItemBean.setNote(bean.getTdata().getLevel3().get(i).getNote());
                                    managementItemBean.setRcode(bean.getTdata().getLevel3().get(i).getRcode());
                                    sectionBean.addSubItem(managementItemBean);
                                }
                                list.add(sectionBean);
                            }

                            // Same copy as for group 1, for the fourth section header.
                            if (bean.getTdata().getLevel4() != null && bean.getTdata().getLevel4().size() > 0) {
                                ManagementSectionBean sectionBean = new ManagementSectionBean("场馆管理");
                                for (int i = 0; i < bean.getTdata().getLevel4().size(); i++) {
                                    ManagementSectionBean.ManagementItemBean managementItemBean = new ManagementSectionBean.ManagementItemBean();
                                    managementItemBean.setId(bean.getTdata().getLevel4().get(i).getId());
                                    managementItemBean.setGroup(bean.getTdata().getLevel4().get(i).getGroup());
                                    managementItemBean.setIsmenu(bean.getTdata().getLevel4().get(i).getIsmenu());
                                    managementItemBean.setMca(bean.getTdata().getLevel4().get(i).getMca());
                                    managementItemBean.setNote(bean.getTdata().getLevel4().get(i).getNote());
                                    managementItemBean.setRcode(bean.getTdata().getLevel4().get(i).getRcode());
                                    sectionBean.addSubItem(managementItemBean);
                                }
                                list.add(sectionBean);
                            }

                            // Same copy as for group 1, for the fifth section header.
                            if (bean.getTdata().getLevel5() != null && bean.getTdata().getLevel5().size() > 0) {
                                ManagementSectionBean sectionBean = new ManagementSectionBean("营销管理");
                                for (int i = 0; i < bean.getTdata().getLevel5().size(); i++) {
                                    ManagementSectionBean.ManagementItemBean managementItemBean = new ManagementSectionBean.ManagementItemBean();
                                    managementItemBean.setId(bean.getTdata().getLevel5().get(i).getId());
                                    managementItemBean.setGroup(bean.getTdata().getLevel5().get(i).getGroup());
                                    managementItemBean.setIsmenu(bean.getTdata().getLevel5().get(i).getIsmenu());
                                    managementItemBean.setMca(bean.getTdata().getLevel5().get(i).getMca());
                                    managementItemBean.setNote(bean.getTdata().getLevel5().get(i).getNote());
                                    managementItemBean.setRcode(bean.getTdata().getLevel5().get(i).getRcode());
                                    sectionBean.addSubItem(managementItemBean);
                                }
                                list.add(sectionBean);
                            }

                            // Group 7 is added before group 6, so system settings are listed above the
                            // statistics section. Moving these blocks changes the order on screen.
                            if (bean.getTdata().getLevel7() != null && bean.getTdata().getLevel7().size() > 0) {
                                ManagementSectionBean sectionBean = new ManagementSectionBean("系统设置");
                                for (int i = 0; i < bean.getTdata().getLevel7().size(); i++) {
                                    ManagementSectionBean.ManagementItemBean managementItemBean = new ManagementSectionBean.ManagementItemBean();
                                    managementItemBean.setId(bean.getTdata().getLevel7().get(i).getId());
                                    managementItemBean.setGroup(bean.getTdata().getLevel7().get(i).getGroup());
                                    managementItemBean.setIsmenu(bean.getTdata().getLevel7().get(i).getIsmenu());
                                    managementItemBean.setMca(bean.getTdata().getLevel7().get(i).getMca());
                                    managementItemBean.setNote(bean.getTdata().getLevel7().get(i).getNote());
                                    managementItemBean.setRcode(bean.getTdata().getLevel7().get(i).getRcode());
                                    sectionBean.addSubItem(managementItemBean);
                                }
                                list.add(sectionBean);
                            }

                            // Group 6 is read last among the server groups, so its section sits
                            // just above the local guide section.
                            if (bean.getTdata().getLevel6() != null && bean.getTdata().getLevel6().size() > 0) {
                                ManagementSectionBean sectionBean = new ManagementSectionBean("统计报表");
                                for (int i = 0; i < bean.getTdata().getLevel6().size(); i++) {
                                    ManagementSectionBean.ManagementItemBean managementItemBean = new ManagementSectionBean.ManagementItemBean();
                                    managementItemBean.setId(bean.getTdata().getLevel6().get(i).getId());
                                    managementItemBean.setGroup(bean.getTdata().getLevel6().get(i).getGroup());
                                    managementItemBean.setIsmenu(bean.getTdata().getLevel6().get(i).getIsmenu());
                                    managementItemBean.setMca(bean.getTdata().getLevel6().get(i).getMca());
                                    managementItemBean.setNote(bean.getTdata().getLevel6().get(i).getNote());
                                    managementItemBean.setRcode(bean.getTdata().getLevel6().get(i).getRcode());
                                    sectionBean.addSubItem(managementItemBean);
                                }
                                list.add(sectionBean);
                            }
                            /**
                             *    此处新增新手专区
                             */
                            ManagementSectionBean sectionBean6 = new ManagementSectionBean("新手专区");
                            // This item is built locally, so it needs no server permission. Only
                            // mca and note are set, and id, group, ismenu and rcode stay at their
                            // defaults.
                            ManagementSectionBean.ManagementItemBean managementItemBean = new ManagementSectionBean.ManagementItemBean();
                            // The "novice" value must match the case of the same name in
                            // switchJumpPath, or tapping this item shows the fallback toast
                            // instead of opening the video list.
                            managementItemBean.setMca("novice");
                            managementItemBean.setNote("操作指导");
                            sectionBean6.addSubItem(managementItemBean);
                            // This section is appended after a 200 reply even when every server
                            // group is empty, so the list then holds just this one section.
                            list.add(sectionBean6);
                            // Replaces the adapter's whole data set rather than appending, so
                            // repeated onResume refreshes never duplicate sections.
                            iconManagementAdapter.setNewInstance(list);
                            break;
                        // Code 199 is matched on purpose so it does not fall into default. The
                        // screen keeps whatever it last showed.
                        case 199:
                            break;
                        // Any other code counts as a denied permission check. The list is emptied
                        // before the empty view is set, so the adapter shows that view instead of
                        // stale icons.
                        default:
                            fourthProgress.setVisibility(View.GONE);
                            iconManagementAdapter.setNewInstance(new ArrayList<>());
                            // Inflated with a null parent because the adapter, not this fragment,
                            // places the view. The text set below is the message shown in place of
                            // the list.
                            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_layout, null);
                            TextView emptyContent = inflate.findViewById(R.id.empty_content);
                            emptyContent.setText("无权限");
                            iconManagementAdapter.setEmptyView(inflate);
                            break;

                    }


                }, throwable -> {
                    // On an error the spinner is hidden, but isFirst and the current list stay
                    // unchanged and no message is shown.
                    fourthProgress.setVisibility(View.GONE);
                });
    }


    //根据点击的mca 返回不同的 事件
    private void switchJumpPath(String mca) {
        // A single intent is reused by every case; each case only sets the target class and any
        // extras, and the one startActivity call sits after the switch.
        Intent intent = new Intent();
        // The keys are exact, case-sensitive server mca values. A key the server sends that is not
        // listed here falls to default, so a new server function needs a case added here before it
        // can open.
        switch (mca) {
            case "tixingshezhi"://提醒设置
                intent.setClass(getActivity(), RemindSettingActivity.class);
                break;
            case "huiyuankamingcheng"://会员卡名称
                intent.setClass(getActivity(), CardManagementActivity.class);
                break;
            case "huiyuan"://会员
                intent.setClass(getActivity(), MemberListActivity.class);
                break;
            case "duanxinguanli"://短信设置
                intent.setClass(getActivity(), SMSSettingActivity.class);
                break;
            case "paiduishezhi"://排队设置
                intent.setClass(getActivity(), LineUpSettingActivity.class);
                break;
            case "keshifeishezhi":
                intent.setClass(getActivity(), ClassFeesActivity.class);
                break;
            case "gengyigui":
                intent.setClass(getActivity(), LockerActivity.class);
                break;
            case "weixinduanshezhi":
                intent.setClass(getActivity(), AppointmentCourseSettingActivity.class);
                break;
            case "kechengguanli1":
                intent.setClass(getActivity(), CourseManagementActivity.class);
                break;
            case "jiaoshiguanli":
                intent.setClass(getActivity(), JiaoShiManageActivity.class);
                break;
            case "changguanguanli1":
                intent.setClass(getActivity(), ManageActivity.class);
                // The management screen gets the current venue id from MainApplication and the
                // isMain flag, so it has the venue and mode it should open in without another
                // lookup.
                intent.putExtra("VenID", MainApplication.getven_id(getActivity()));
                intent.putExtra("isMain", true);
                break;
            case "changguankongjian":
                intent.setClass(getActivity(), VenueAlbumShowActivity.class);
                break;
            case "shoukatongji":
                intent.setClass(getActivity(), SellCardStatisticsActivity.class);
                // Passes false for isChain so the statistics screen opens in its non-chain mode.
                intent.putExtra("isChain", false);
                break;

            case "saomaqiandao":
                intent.setClass(getActivity(), SaoMaActivity.class);
                break;
            case "kechengzhibo":
                intent.setClass(getContext(), LiveListActivity.class);
                break;
            case "shipinkecheng":
                intent.setClass(getContext(), VideoCourseActivity.class);
                break;
            case "channel":
                intent.setClass(getActivity(), MemberChannelActivity.class);
                break;
            case "baiwansijiao":
                intent.setClass(getContext(), MillionPersonalTrainerActivity.class);
                break;
            case "opuserlog":
                intent.setClass(getContext(), OperationLogActivity.class);
                break;
            case "daiyueke":
                intent.setClass(getActivity(), AlternativeSubscribeActivity.class);
                break;
            case "kanjiahuodong":
                intent.setClass(getActivity(), BargainingActivity.class);
                break;
            case "yuyueshezhi":
                intent.setClass(getActivity(), AboutBeforehandSettingMainActivity.class);
                break;
            case "kechengpingjia":
                intent.setClass(getActivity(), CourseEvaluationActivity.class);
                break;
            case "yuangongjiaolian":
                intent.setClass(getActivity(), EmployeeActivity.class);
                break;
            case "maizenghuodong":
                intent.setClass(getActivity(), ComplimentaryActivity.class);
                break;
            case "pintuanhuodong":
                intent.setClass(getActivity(), SpellGroupActivity.class);
                break;
            case "miaoshahuodong":
                intent.setClass(getActivity(), SecondsKillActivity.class);
                break;
            case "fangandingzhi":
                intent.setClass(getActivity(), HolidayCustomActivity.class);
                break;
            case "fenxiaoshouka":
                intent.setClass(getActivity(), FenKaActivity.class);
                break;
            case "fangke":
                intent.setClass(getActivity(), FangKeListActivity.class);
                break;
            case "yujiatoutiao":
                intent.setClass(getActivity(), TouTiaoActivity.class);
                break;
            case "kechengbiao":
                intent.setClass(getActivity(), CurriculumTableActivity.class);
                break;
            case "sikechengbiao":
                intent.setClass(getActivity(), PrivateCurriculumTableActivity.class);
                break;
            case "keshifeitongji":
                intent.setClass(getActivity(), ClassFeesStatisticalActivity.class);
                break;
            case "shengchenghaibao":
                intent.setClass(getActivity(), PostersTemplateActivity.class);
                break;
            case "yingyetongji":
                intent.setClass(getActivity(), BusinessStatisticalActivity.class);
                break;
            case "haokatongji":
                intent.setClass(getActivity(), ExpendCardStatisticalActivity.class);
                break;

            case "gonggaoguanli":
                intent.setClass(getActivity(), GongGaoActivity.class);
                break;
            case "leave":
                intent.setClass(getContext(), LeaveManagementActivity.class);
                break;
            case "wxmenuset":
                intent.setClass(getActivity(), MemberSettingActivity.class);
                break;
            case "huiyuanka":
                intent.setClass(getContext(), MembershipCardActivity.class);
                break;
            case "jifenshezhi":
                intent.setClass(getActivity(), IntegralSettingActivity.class);
                break;
            case "novice":
                intent.setClass(getContext(), NoviceVideoListActivity.class);
                break;
            case "detection":
                intent.setClass(getContext(), AddBodyCheckDetailsActivity.class);
                break;
            // Unknown keys show a toast and return early, so no activity is started for an intent
            // that has no target class set.
            default:
                ToastUtils.show("正在开发中敬请期待...");
                return;
        }
        // Reached only after a case has set a target class, since the default case has already
        // returned.
        startActivity(intent);
    }
}
