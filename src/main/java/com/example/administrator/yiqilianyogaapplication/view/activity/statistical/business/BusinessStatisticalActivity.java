/*
 * Shows a screen of business statistics for two periods side by side. The form-posted request asks
 * for one date type: "1" for 日, "2" for 周 or "3" for 月. On a "200" reply, the response's list
 * fills the business_current views and its lastlist fills the business_last views. For each
 * period, three setters turn course, card and member entries into short Chinese phrases, with
 * numbers colored by textChangeColor. initView loads the "1" data first. The toolbar menu popup
 * reloads with another date type, and each reply overwrites the texts shown before.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.BusinessStaticalBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomMemberRightPupop;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * Activity whose layout views are bound by ButterKnife through the annotated fields, so the fields
 * are usable from initView onward.
 */
public class BusinessStatisticalActivity extends BaseActivity {


    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu_text)
    TextView toolbarGeneralMenuText;
    @BindView(R.id.toolbar_general_menu_pic)
    ImageView toolbarGeneralMenuPic;
    @BindView(R.id.toolbar_general_menu)
    LinearLayout toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.divide)
    View divide;
    /**
     * Views from here through business_current_add_member show the response's list data; the
     * business_last group below mirrors them for lastlist.
     */
    @BindView(R.id.business_current_that_day)
    TextView businessCurrentThatDay;
    @BindView(R.id.business_current_attendance_count)
    TextView businessCurrentAttendanceCount;
    @BindView(R.id.business_current_group_course)
    TextView businessCurrentGroupCourse;
    @BindView(R.id.business_current_goods)
    TextView businessCurrentGoods;
    @BindView(R.id.business_current_private)
    TextView businessCurrentPrivate;
    @BindView(R.id.business_current_shop_member_hint)
    TextView businessCurrentShopMemberHint;
    @BindView(R.id.business_current_member_card)
    TextView businessCurrentMemberCard;
    @BindView(R.id.business_current_experience_card)
    TextView businessCurrentExperienceCard;
    @BindView(R.id.business_current_add_visitors)
    TextView businessCurrentAddVisitors;
    @BindView(R.id.business_current_add_member)
    TextView businessCurrentAddMember;
    @BindView(R.id.business_last_that_day)
    TextView businessLastThatDay;
    @BindView(R.id.business_last_attendance_count)
    TextView businessLastAttendanceCount;
    @BindView(R.id.business_last_group_course)
    TextView businessLastGroupCourse;
    @BindView(R.id.business_last_goods)
    TextView businessLastGoods;
    @BindView(R.id.business_last_private)
    TextView businessLastPrivate;
    @BindView(R.id.business_last_shop_member_hint)
    TextView businessLastShopMemberHint;
    @BindView(R.id.business_last_member_card)
    TextView businessLastMemberCard;
    @BindView(R.id.business_last_experience_card)
    TextView businessLastExperienceCard;
    @BindView(R.id.business_last_add_visitors)
    TextView businessLastAddVisitors;
    @BindView(R.id.business_last_add_member)
    TextView businessLastAddMember;
    @BindView(R.id.last_divide)
    View lastDivide;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_business_statistical;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Runs after the layout is bound, so the views are safe to touch; _context must be set before
     * getBusinessData, which reads the token through it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = BusinessStatisticalActivity.this;
        toolbarGeneralTitle.setText("营业统计");
        // The screen always opens on date type "1", matching the 日 entry of the menu popup.
        getBusinessData("1");
    }

    /**
     * Posts one form request for the given date type and, if the reply code is "200", refreshes
     * both periods' views. Other codes and errors leave the screen unchanged.
     */
    private void getBusinessData(String type) {
        Map<String, String> map = new HashMap<>();
        // Form fields are Android=Y, the stored _token, the MCA route name and pdata, which is a
        // JSON string such as {"date_type":"2"}.
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "tongji_BusinessCount");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("date_type", type);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {

        }
        // The reply is read as a raw string and delivered on the main thread. RxLife ties the
        // subscription to this activity, so a reply that arrives after the activity is gone does
        // not reach the views.
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The code field is read from the raw string first; the full bean is parsed
                    // only in the "200" case.
                    String stateCode = GsonUtil.getJsonFromKey(s, "code");
                    switch (stateCode) {
                        case "200":
                            BusinessStaticalBean entity = GsonUtil.getBeanFromJson(s, BusinessStaticalBean.class);
                            businessCurrentThatDay.setText(entity.getTdata().getList().getDate().toString());
                            businessLastThatDay.setText(entity.getTdata().getLastlist().getDate().toString());

                            // Each period is filled by three setters for courses, cards with
                            // member visits, and new members. The setters write disjoint views, so
                            // their order does not matter.
                            setCurrentDateCourseData(entity.getTdata().getList().getCourse());
                            setCurrentDateCardAndMemberData(entity.getTdata().getList().getUserCardCount(), entity.getTdata().getList().getCardCount());
                            setCurrentDateMemberAndVisitors(entity.getTdata().getList().getMember());

                            setLastDateCourseData(entity.getTdata().getLastlist().getCourse());
                            setLastDateCardAndMemberData(entity.getTdata().getLastlist().getUserCardCount(),entity.getTdata().getLastlist().getCardCount());
                            setLastDateMemberAndVisitors(entity.getTdata().getLastlist().getMember());
                            break;

                    }
                }, throwable -> {
                });
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        // The back arrow closes the screen, and the menu area opens the date-type popup.
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                initPopup();
                break;
        }
    }

    /**
     * 设置本期的课程数据
     *
     * @param course
     */
    private void setCurrentDateCourseData(List<BusinessStaticalBean.TdataBean.ListBean.CourseBean> course) {
        // A null list returns at once, so every view of this group keeps the text from the
        // previous reply.
        if (course == null) return;
        // Goods and private are cleared first because they are set only when a matching entry
        // exists; the other two views are always overwritten below.
        businessCurrentGoods.setText("");
        businessCurrentPrivate.setText("");
        // Adds up every numeric num of the five handled types; an empty num adds nothing but still
        // shows in the text.
        int classCourseTotal = 0;
        StringBuilder sb = new StringBuilder();
        // Each scan takes only the first entry of its tuan_type. Types "1", "4" and "3" join into
        // one line in that order. For example, entries 1→"3", 4→"2" and 2→"1" give "团课 3 节,小班课 2
        // 节", "私教课 1 节" and a total of 6.
        for (int i = 0; i < course.size(); i++) {
            if ("1".equals(course.get(i).getTuan_type())) {
                sb.append("团课 ");
                sb.append(course.get(i).getNum());
                sb.append(" 节");
                if (!StringUtil.isEmpty(course.get(i).getNum())) classCourseTotal += Integer.parseInt(course.get(i).getNum());
                break;
            }
        }
        for (int i = 0; i < course.size(); i++) {
            if ("4".equals(course.get(i).getTuan_type())) {
                // The comma goes in whenever a type "4" entry is found, whether or not type "1"
                // was.
                sb.append(",");
                sb.append("小班课 ");
                sb.append(course.get(i).getNum());
                sb.append(" 节");
                if (!StringUtil.isEmpty(course.get(i).getNum())) classCourseTotal += Integer.parseInt(course.get(i).getNum());
                break;
            }
        }

        for (int i = 0; i < course.size(); i++) {
            if ("3".equals(course.get(i).getTuan_type())) {
                sb.append(",");
                sb.append("教培课 ");
                sb.append(course.get(i).getNum());
                sb.append(" 节");
                if (!StringUtil.isEmpty(course.get(i).getNum())) classCourseTotal += Integer.parseInt(course.get(i).getNum());
                break;
            }
        }


        // Type "5" gets its own view, and its text keeps a trailing comma.
        for (int i = 0; i < course.size(); i++) {
            if ("5".equals(course.get(i).getTuan_type())) {
                SpannableString text = textChangeColor("精品课 " + course.get(i).getNum() + " 节,");
                businessCurrentGoods.setText(text);
                if (!StringUtil.isEmpty(course.get(i).getNum())) classCourseTotal += Integer.parseInt(course.get(i).getNum());
                break;
            }
        }

        // Type "2" gets its own view as well.
        for (int i = 0; i < course.size(); i++) {
            if ("2".equals(course.get(i).getTuan_type())) {
                SpannableString text = textChangeColor("私教课 " + course.get(i).getNum() + " 节");
                businessCurrentPrivate.setText(text);
                if (!StringUtil.isEmpty(course.get(i).getNum())) classCourseTotal += Integer.parseInt(course.get(i).getNum());
                break;
            }
        }

        // The total is shown without red digits, unlike the other texts.
        businessCurrentAttendanceCount.setText("共出勤课程 " + classCourseTotal + " 节");
        SpannableString s = textChangeColor(sb.toString());
        businessCurrentGroupCourse.setText(s);
    }

    /**
     * 设置本期的卡与到店会员
     *
     * @param userCardCount
     * @param card
     */
    private void setCurrentDateCardAndMemberData(BusinessStaticalBean.TdataBean.ListBean.UserCardCountBean userCardCount, List<BusinessStaticalBean.TdataBean.ListBean.CardCountBean> card) {
        // With a null userCardCount the visit hint keeps its old text; otherwise it reads like
        // "到店会员 12 人,耗卡 15 次".
        if (userCardCount != null) {
            SpannableString userCardCountBeanSpan = textChangeColor("到店会员 " + userCardCount.getUser_num() + " 人,耗卡 " + userCardCount.getHk_num() + " 次");
            businessCurrentShopMemberHint.setText(userCardCountBeanSpan);
        }
        StringBuilder sb = new StringBuilder();
        // Card types "1", "2" and "3" join into one line in that order, each taking the first
        // matching entry. When card is null, the builder stays empty and the line below clears the
        // member-card view.
        if (card != null) {
            businessCurrentExperienceCard.setText("");
            for (int i = 0; i < card.size(); i++) {
                if ("1".equals(card.get(i).getCard_type())) {
                    sb.append("次数卡 ");
                    sb.append(card.get(i).getNum());
                    sb.append(" 次");
                    break;
                }
            }
            for (int i = 0; i < card.size(); i++) {
                if ("2".equals(card.get(i).getCard_type())) {
                    sb.append(",");
                    sb.append("期限卡 ");
                    sb.append(card.get(i).getNum());
                    sb.append(" 次");
                    break;
                }
            }

            for (int i = 0; i < card.size(); i++) {
                if ("3".equals(card.get(i).getCard_type())) {
                    sb.append(",");
                    sb.append("储值卡 ");
                    sb.append(card.get(i).getNum());
                    sb.append(" 次");
                    break;
                }
            }

            // This scan has no break, so the last type "4" entry in the list sets the
            // experience-card text.
            for (int i = 0; i < card.size(); i++) {
                if ("4".equals(card.get(i).getCard_type())) {
                    SpannableString text = textChangeColor("体验卡 " + card.get(i).getNum() + " 次");
                    businessCurrentExperienceCard.setText(text);
                }
            }
        }
        // Runs even for a null card list, so the member-card view then shows an empty string.
        SpannableString s = textChangeColor(sb.toString());
        businessCurrentMemberCard.setText(s);

    }

    /**
     * 设置本期的访客与会员
     *
     * @param member
     */
    private void setCurrentDateMemberAndVisitors(List<BusinessStaticalBean.TdataBean.ListBean.MemberBean> member) {
        // Visitors and members are cleared first, so a period with no urole "1" or "10" entry
        // shows nothing for it.
        if (member != null) {
            businessCurrentAddVisitors.setText("");
            businessCurrentAddMember.setText("");
            // There is no break, so the last entry of each urole wins: "1" goes to the visitor
            // view and "10" to the member view.
            for (int m = 0; m < member.size(); m++) {
                if ("1".equals(member.get(m).getUrole())) {
                    SpannableString s = textChangeColor("新增访客 " + member.get(m).getNum() + " 名");
                    businessCurrentAddVisitors.setText(s);
                } else if ("10".equals(member.get(m).getUrole())) {
                    // The member text ends with a comma.
                    SpannableString s = textChangeColor("新增会员 " + member.get(m).getNum() + " 名,");
                    businessCurrentAddMember.setText(s);
                }
            }
        }
    }

    /**
     * 设置上期的课程数据
     * @param lastCourse
     */
    private void setLastDateCourseData(List<BusinessStaticalBean.TdataBean.LastlistBean.CourseBeanX> lastCourse) {
        // Same steps as setCurrentDateCourseData, but for lastlist. A null list skips everything,
        // and the previous texts stay.
        if (lastCourse != null) {
            businessLastGoods.setText("");
            businessLastPrivate.setText("");
            int classCourseTotal = 0;
            StringBuilder sb = new StringBuilder();

            // First type "1" entry only; the texts and the total are built as in the
            // current-period version.
            for (int i = 0; i < lastCourse.size(); i++) {
                if ("1".equals(lastCourse.get(i).getTuan_type())) {
                    sb.append("团课 ");
                    sb.append(lastCourse.get(i).getNum());
                    sb.append(" 节");
                    if (!StringUtil.isEmpty(lastCourse.get(i).getNum())) classCourseTotal += Integer.parseInt(lastCourse.get(i).getNum());
                    break;
                }
            }
            for (int i = 0; i < lastCourse.size(); i++) {
                if ("4".equals(lastCourse.get(i).getTuan_type())) {
                    sb.append(",");
                    sb.append("小班课 ");
                    sb.append(lastCourse.get(i).getNum());
                    sb.append(" 节");
                    if (!StringUtil.isEmpty(lastCourse.get(i).getNum())) classCourseTotal += Integer.parseInt(lastCourse.get(i).getNum());
                    break;
                }
            }


            for (int i = 0; i < lastCourse.size(); i++) {
                if ("3".equals(lastCourse.get(i).getTuan_type())) {
                    sb.append(",");
                    sb.append("教培课 ");
                    sb.append(lastCourse.get(i).getNum());
                    sb.append(" 节");
                    if (!StringUtil.isEmpty(lastCourse.get(i).getNum())) classCourseTotal += Integer.parseInt(lastCourse.get(i).getNum());
                    break;
                }
            }
            // Type "5" goes to its own view with a trailing comma, and its num still counts toward
            // the total.
            for (int i = 0; i < lastCourse.size(); i++) {
                if ("5".equals(lastCourse.get(i).getTuan_type())) {
                    SpannableString text = textChangeColor("精品课 " + lastCourse.get(i).getNum() + " 节,");
                    businessLastGoods.setText(text);
                    if (!StringUtil.isEmpty(lastCourse.get(i).getNum())) classCourseTotal += Integer.parseInt(lastCourse.get(i).getNum());
                    break;
                }
            }
            for (int i = 0; i < lastCourse.size(); i++) {
                if ("2".equals(lastCourse.get(i).getTuan_type())) {
                    SpannableString text = textChangeColor("私教课 " + lastCourse.get(i).getNum() + " 节");
                    businessLastPrivate.setText(text);
                    if (!StringUtil.isEmpty(lastCourse.get(i).getNum())) classCourseTotal += Integer.parseInt(lastCourse.get(i).getNum());
                    break;
                }
            }
            // Written only inside the null check, unlike the card setter, which always writes its
            // summary line.
            businessLastAttendanceCount.setText("共出勤课程 " + classCourseTotal + " 节");
            SpannableString s = textChangeColor(sb.toString());
            businessLastGroupCourse.setText(s);
        }

    }


    /**
     * 设置上期的卡与到店会员
     *
     * @param userCardCount
     * @param lastCardCount
     */
    private void setLastDateCardAndMemberData(BusinessStaticalBean.TdataBean.LastlistBean.UserCardCountBeanX userCardCount, List<BusinessStaticalBean.TdataBean.LastlistBean.CardCountBeanX> lastCardCount) {
        // Same steps as setCurrentDateCardAndMemberData, but for lastlist.
        if (userCardCount != null) {
            SpannableString userCardCountBeanSpan = textChangeColor("到店会员 " + userCardCount.getUser_num() + " 人,耗卡 " + userCardCount.getHk_num() + " 次");
            businessLastShopMemberHint.setText(userCardCountBeanSpan);
        }

        StringBuilder sb = new StringBuilder();
        if (lastCardCount != null) {
            businessLastExperienceCard.setText("");
            for (int i = 0; i < lastCardCount.size(); i++) {
                if ("1".equals(lastCardCount.get(i).getCard_type())) {
                    sb.append("次数卡 ");
                    sb.append(lastCardCount.get(i).getNum());
                    sb.append(" 次");
                    break;
                }
            }
            for (int i = 0; i < lastCardCount.size(); i++) {
                if ("2".equals(lastCardCount.get(i).getCard_type())) {
                    sb.append(",");
                    sb.append("期限卡 ");
                    sb.append(lastCardCount.get(i).getNum());
                    sb.append(" 次");
                    break;
                }
            }

            for (int i = 0; i < lastCardCount.size(); i++) {
                if ("3".equals(lastCardCount.get(i).getCard_type())) {
                    sb.append(",");
                    sb.append("储值卡 ");
                    sb.append(lastCardCount.get(i).getNum());
                    sb.append(" 次");
                    break;
                }
            }
            // This loop stops at the first type "4" entry, whereas the current-period loop keeps
            // the last one.
            for (int i = 0; i < lastCardCount.size(); i++) {
                if ("4".equals(lastCardCount.get(i).getCard_type())) {
                    SpannableString text = textChangeColor("体验卡 " + lastCardCount.get(i).getNum() + " 次");
                    businessLastExperienceCard.setText(text);
                    break;
                }
            }
        }

        // With a null lastCardCount, the builder is empty, so this clears the last-period
        // member-card view.
        SpannableString s = textChangeColor(sb.toString());
        businessLastMemberCard.setText(s);
    }

    /**
     * 设置上期的访客与会员
     *
     * @param member
     */
    private void setLastDateMemberAndVisitors(List<BusinessStaticalBean.TdataBean.LastlistBean.MemberBeanX> member) {
        // Same rules as setCurrentDateMemberAndVisitors: clear both views, then the last entry of
        // each urole wins.
        if (member != null) {
            businessLastAddVisitors.setText("");
            businessLastAddMember.setText("");
            for (int m = 0; m < member.size(); m++) {
                if ("1".equals(member.get(m).getUrole())) {
                    SpannableString s = textChangeColor("新增访客 " + member.get(m).getNum() + " 名");
                    businessLastAddVisitors.setText(s);
                } else if ("10".equals(member.get(m).getUrole())) {
                    SpannableString s = textChangeColor("新增会员 " + member.get(m).getNum() + " 名,");
                    businessLastAddMember.setText(s);
                }
            }
        }
    }

    /**
     * Builds a popup with the three date types and anchors it under the toolbar menu area, shifted
     * 20 px right and 10 px up.
     */
    private void initPopup() {
        // Labels are padded with spaces, so the choice handler trims them before matching.
        String[] data = {"      日      ", "      周      ", "      月      "};
        CustomMemberRightPupop summaryDetailsPop = new CustomMemberRightPupop(this, data);
        summaryDetailsPop.setOnChooseListener(new CustomMemberRightPupop.OnChooseListener() {
            @Override
            public void onChoose(int position, String str) {
                // Maps 日→"1", 周→"2", 月→"3". The menu label changes right away, before the reply
                // arrives, and a failed reply leaves the new label over the old data.
                switch (str.trim()) {
                    case "日":
                        getBusinessData("1");
                        toolbarGeneralMenuText.setText("日");
                        break;
                    case "周":
                        getBusinessData("2");
                        toolbarGeneralMenuText.setText("周");
                        break;
                    case "月":
                        getBusinessData("3");
                        toolbarGeneralMenuText.setText("月");
                        break;
                }
            }
        });
        // Each tap builds a new popup and listener; none is kept in a field.
        new XPopup.Builder(this)
                .offsetY(-10)
                .offsetX(20)
                .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                .atView(toolbarGeneralMenu)
                .asCustom(summaryDetailsPop)
                .show();
    }

    /**
     * 将文本中的数字和小数点标为红色
     */
    private SpannableString textChangeColor(String firstString) {
        // Keeps the text unchanged and adds one red span per digit, then one per dot.
        SpannableString s = null;
        s = new SpannableString(firstString);
        for (int i = 0; i < firstString.length(); i++) {
            // Each digit gets its own one-character span, so "12" gets two spans covering indexes
            // 3 and 4 of "到店会员 12 人".
            if (Character.isDigit(firstString.charAt(i))) {
                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The dot search starts at index 1, so a dot at index 0 is never colored. In "耗卡 2.5 次",
        // the dot at 4 is found and colored, then the next search from 5 returns -1 and ends the
        // loop.
        if (firstString.contains(".")) {
            int start = 0;
            // The loop bound is the text length, which allows at least as many passes as there can
            // be dots; the break ends the loop early once indexOf finds no more.
            for (int i = 0; i < firstString.length(); i++) {
                start = start + 1;
                start = firstString.indexOf(".", start);
                if (start > 0) {
                    s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    break;
                }
            }
        }
        return s;
    }
}
