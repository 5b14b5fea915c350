/*
 * Binds a paged list of private-coach cards, with load-more support. Each row shows the coach's
 * real name, an "已约 N人" line with N coloured orange, a state button labelled 补约课 when isPatch is 1
 * and 代约 otherwise, and an avatar whose fallback is chosen by sex. Taps on the state button go to
 * the child-click listener. The timestamp stored by setDate is not read by convert.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.SubscribePrivateBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class SubscribePrivateAdapter extends BaseQuickAdapter<SubscribePrivateBean.TdataBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Timestamp set through setDate. Binding does not use it.
     */
    private long time;

    public SubscribePrivateAdapter(List<SubscribePrivateBean.TdataBean.ListBean> data) {
        super(R.layout.replace_course_private_item_layout, data);
        addChildClickViewIds(R.id.replace_private_course_item_state);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubscribePrivateBean.TdataBean.ListBean item) {

        helper.setText(R.id.replace_private_course_item_name, item.getRealname().toString().trim());

        // "已约 " is three characters, so the count starts at index 3. A count of one to three
        // digits colours up to index 4, 5 or 6. For example, 25 gives "已约 25人" with indices 3 to 5
        // coloured. A count above 999 stays uncoloured, and the count must be a plain integer
        // string for Integer.parseInt.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("已约 ");
        ssb.append(item.getSYuyue_num());
        ssb.append("人");
        if (Integer.parseInt(item.getSYuyue_num()) <= 9) {
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#ea6b02")),
                    3,
                    4,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else if (Integer.parseInt(item.getSYuyue_num()) <= 99) {
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#ea6b02")),
                    3,
                    5,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else if (Integer.parseInt(item.getSYuyue_num()) <= 999) {
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#ea6b02")),
                    3,
                    6,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        helper.setText(R.id.replace_private_course_item_coach_name, ssb);

        // An isPatch value of 1 labels the button 补约课, and any other value labels it 代约.
        if (item.getIsPatch() == 1) {
            helper.setText(R.id.replace_private_course_item_state, "补约课");
        } else {
            helper.setText(R.id.replace_private_course_item_state, "代约");
        }

        // A non-empty avatar URL loads with a fallback chosen by sex on error: "1" gives the boy
        // icon, and any other value gives the girl icon. Without a URL, the same icon is set
        // directly.
        if (!StringUtil.isEmpty(item.getAvatarurl())) {
            if ("1".equals(item.getSex())) {
                ImageLoader.with(getContext()).load(item.getAvatarurl())
                        .error(getContext().getResources().getDrawable(R.mipmap.employ_boy))
                        .into((ImageView) helper.getView(R.id.replace_private_course_item_pic));
            } else {
                ImageLoader.with(getContext()).load(item.getAvatarurl())
                        .error(getContext().getResources().getDrawable(R.mipmap.employ_girl))
                        .into((ImageView) helper.getView(R.id.replace_private_course_item_pic));
            }
        } else {
            if ("1".equals(item.getSex())) {
                helper.setImageResource(R.id.replace_private_course_item_pic, R.mipmap.employ_boy);
            } else {
                helper.setImageResource(R.id.replace_private_course_item_pic, R.mipmap.employ_girl);
            }
        }
    }

    /**
     * Only stores the value. It calls no notify method and convert does not read it.
     */
    public void setDate(long time) {
        this.time = time;
    }
}
