/*
 * Binds a paged list of group-course cards, with load-more support from LoadMoreModule. Each row
 * shows the course image (or a default), name, coach, room, time range, the booked, signed-in and
 * capacity counts, and a difficulty rating. The item's flag string picks one of four styles for
 * the state button: 排队, 代约, 停课中, or any other flag. Only the first two leave the button enabled,
 * and 排队 also shows the queue line with its leading number coloured. Taps on the state button and
 * the fill view reach the screen through the child-click listener.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.SubscribeOrdinaryBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.zhouzhuo.zzratingbar.ZzRatingBar;

public class SubscribeOrdinaryAdapter extends BaseQuickAdapter<SubscribeOrdinaryBean.TdataBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public SubscribeOrdinaryAdapter(List<SubscribeOrdinaryBean.TdataBean.ListBean> data) {
        super(R.layout.replace_course_item_layout, data);
        // Registers these two views so that taps on them go to the child-click listener the screen
        // sets, not to the row click.
        addChildClickViewIds(R.id.replace_course_item_state, R.id.replace_course_item_fill);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribeOrdinaryBean.TdataBean.ListBean item) {

        // A non-empty image URL loads through ImageLoader with the default icon on error. A null
        // or empty URL sets the default icon directly.
        if (item.getCourse_img() != null && !("".equals(item.getCourse_img()))) {
            ImageLoader.with(getContext()).load(item.getCourse_img())
                    .error(getContext().getResources().getDrawable(R.mipmap.ke))
                    .into((ImageView) helper.getView(R.id.replace_course_item_pic));
        } else {
            helper.setImageResource(R.id.replace_course_item_pic, R.mipmap.ke);
        }

        helper.setText(R.id.replace_course_item_name, item.getName() == null ? "" : item.getName().toString().trim());
        helper.setText(R.id.replace_course_item_coach_name, item.getCoach_name() == null ? "" : item.getCoach_name().toString().trim());
        helper.setText(R.id.replace_course_item_classroom, item.getRoomname() == null ? "" : item.getRoomname().toString().trim());
        // The time text is set only when both ends exist. The start is trimmed and the end is not,
        // giving for example "09:00-10:00".
        if (item.getStime() != null && item.getEtime() != null) {
            helper.setText(R.id.replace_course_item_time, item.getStime().toString().trim() + "-" + item.getEtime().toString());
        }
        helper.setText(R.id.replace_course_item_has_about_count, item.getUser_num());
        helper.setText(R.id.replace_course_item_sin_count, item.getSign_num());
        helper.setText(R.id.replace_course_item_accommodate, item.getGalleryful());
        // The rating is set only when hard is non-empty, and it must be a plain integer string for
        // Integer.parseInt. For example, "3" sets a rating of 3.
        if (!StringUtil.isEmpty(item.getHard())) {
            ZzRatingBar hard = helper.getView(R.id.replace_course_item_easy_star);
            hard.setRating(Integer.parseInt(item.getHard() == null ? "0" : item.getHard().toString()));
        }

        // With a null flag, none of the fill, state or queue views are set in this bind.
        if (item.getFlag() != null) {
            // The queue flag hides the fill view and gives the state button red text on the 代约
            // background, left enabled so it can be tapped.
            if ("排队".equals(item.getFlag().toString().trim())) {
                helper.setGone(R.id.replace_course_item_fill, true);
                helper.setBackgroundResource(R.id.replace_course_item_state, R.drawable.dai_yue_ke_state_bg);
                helper.setTextColor(R.id.replace_course_item_state, getContext().getResources().getColor(R.color.red));
                helper.setText(R.id.replace_course_item_state, item.getFlag());
                helper.getView(R.id.replace_course_item_state).setEnabled(true);

                // Highlight the leading queue number according to its digit count
                Pattern p = Pattern.compile("[^0-9]");
                // Removes every non-digit from the queue text. For example, "12人排队" leaves "12".
                // The text must contain at least one digit for the parse below to succeed.
                Matcher m = p.matcher(item.getPaidui());
                String num = m.replaceAll("").trim();

                SpannableStringBuilder style = new SpannableStringBuilder(item.getPaidui());
                // Colours as many leading characters as the number has digits, which assumes the
                // number starts the text. For example, 12 colours characters 0 to 2 of "12人排队".
                // Numbers above 999 are left uncoloured.
                if (Integer.parseInt(num) <= 9) {
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#56b0f8")), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else if (Integer.parseInt(num) <= 99) {
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#56b0f8")), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else if (Integer.parseInt(num) <= 999) {
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#56b0f8")), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                helper.setText(R.id.replace_course_item_line_up, style);
                helper.getView(R.id.replace_course_item_line_up).setVisibility(View.VISIBLE);
            } else if ("代约".equals(item.getFlag().toString().trim())) {
                helper.setGone(R.id.replace_course_item_fill, true);
                helper.setBackgroundResource(R.id.replace_course_item_state, R.drawable.dai_yue_ke_state_bg);
                helper.setTextColor(R.id.replace_course_item_state, getContext().getResources().getColor(R.color.red));
                helper.setText(R.id.replace_course_item_state, item.getFlag());
                helper.getView(R.id.replace_course_item_state).setEnabled(true);

                helper.getView(R.id.replace_course_item_line_up).setVisibility(View.GONE);
            } else if ("停课中".equals(item.getFlag().toString().trim())) {
                helper.setGone(R.id.replace_course_item_fill, true);
                helper.setText(R.id.replace_course_item_state, item.getFlag());
                helper.getView(R.id.replace_course_item_state).setEnabled(false);

                helper.setBackgroundResource(R.id.replace_course_item_state, 0);
                helper.setTextColor(R.id.replace_course_item_state, Color.parseColor("#555555"));
                helper.setBackgroundResource(R.id.replace_course_item_state, R.drawable.dai_yue_ke_un_state_bg);
                helper.setText(R.id.replace_course_item_state, item.getFlag());

                helper.getView(R.id.replace_course_item_line_up).setVisibility(View.GONE);
            } else if (!"排队".equals(item.getFlag().toString().trim())) {
                if ("0".equals(item.getStatus())) {
                    helper.setGone(R.id.replace_course_item_fill, true);
                } else {
                    helper.setGone(R.id.replace_course_item_fill, false);
                }
                helper.getView(R.id.replace_course_item_line_up).setVisibility(View.GONE);
                helper.getView(R.id.replace_course_item_state).setEnabled(false);

                helper.setBackgroundResource(R.id.replace_course_item_state, 0);
                helper.setTextColor(R.id.replace_course_item_state, Color.parseColor("#555555"));
                helper.setBackgroundResource(R.id.replace_course_item_state, R.drawable.dai_yue_ke_un_state_bg);
                helper.setText(R.id.replace_course_item_state, item.getFlag());
            }
        }
    }

}
