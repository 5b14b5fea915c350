/*
 * Lists coaches with a price and lets each row be edited in place. Tapping iv_bianji toggles the
 * edit and delete actions. Tapping tv_bianji swaps the display block for an edit block holding
 * et_price. iv_ok writes the edited price into the bean's smoney, returns to display mode and
 * calls OnItemChrldListner. tv_del calls OnDelListenter. Both listeners must be set before those
 * taps. The avatar is loaded from a URL or replaced by a placeholder chosen by gender.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.Course_CoachBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class DesignSettingAdapter extends BaseInfoAdapter<Course_CoachBean> {
    /**
     * Flipped by the toggle and confirm taps; it belongs to the whole adapter, not to a single
     * row.
     */
    boolean isshow;
    private OnItemChrldListner onItemChrldListner;
    private OnDelListenter onDelListenter;

    private List<Course_CoachBean> beanlsit;
    private Context mContext;

    public DesignSettingAdapter(Context context, List<Course_CoachBean> beanlsit, int layoutId) {
        super(context, beanlsit, layoutId);
        mContext = context;
    }


    @Override
    public View dealView(Context context, List<Course_CoachBean> beanlsit, int layoutId, final int position, View convertView) {


        ViewHolder vh;


        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutId, null);
            vh = new ViewHolder();
            vh.initView(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
            // A recycled view is reset to display mode with its actions hidden, so a row left
            // half-edited does not carry over to another coach.
            vh.tv_bianji.setVisibility(View.GONE);
            vh.tv_del.setVisibility(View.GONE);
            vh.ll_show.setVisibility(View.VISIBLE);
            vh.rl_add.setVisibility(View.GONE);
        }
        // getItemData reads this list, so it only works after a row has been bound.
        this.beanlsit = beanlsit;
        final Course_CoachBean be = beanlsit.get(position);
        vh.initData(context, be, position);
        final ViewHolder finalVh = vh;
        // Listeners are set again on each bind so that they use the current position and bean.
        vh.iv_bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the edit and delete actions for this row when they are hidden, and hides
                // them when they are shown.
                if (finalVh.tv_bianji.getVisibility() == View.VISIBLE) {
                    finalVh.tv_bianji.setVisibility(View.GONE);
                    finalVh.tv_del.setVisibility(View.GONE);
                } else {
                    finalVh.tv_bianji.setVisibility(View.VISIBLE);
                    finalVh.tv_del.setVisibility(View.VISIBLE);
                }
                isshow = !isshow;

            }
        });
        vh.tv_bianji.setOnClickListener(new View.OnClickListener() {//编辑
            @Override
            public void onClick(View v) {
                finalVh.ll_show.setVisibility(View.GONE);
                finalVh.rl_add.setVisibility(View.VISIBLE);
            }
        });
        // smoney is updated before the listener runs, so the callback sees the new price. tv_price
        // only shows it after the row is bound again.
        vh.iv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalVh.ll_show.setVisibility(View.VISIBLE);
                finalVh.rl_add.setVisibility(View.GONE);
                finalVh.tv_bianji.setVisibility(View.GONE);
                finalVh.tv_del.setVisibility(View.GONE);
                isshow = !isshow;
                be.setSmoney(finalVh.et_price.getText().toString());
                onItemChrldListner.onCall(v, position);
            }
        });
        vh.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDelListenter.onCall(v, position);
            }
        });
        // With a URL the avatar is loaded and a gender-specific icon is the error fallback;
        // without one, that icon is shown directly. Sex "1" picks employ_boy, and any other value,
        // null included, picks employ_girl.
        if (!StringUtil.isEmpty(be.getAvatarurl())) {

            if ("1".equals(be.getSex())) {//男
                ImageLoader.with(mContext)
                        .load(be.getAvatarurl())
                        .error(mContext.getResources().getDrawable(R.mipmap.employ_boy))
                        .into(vh.iv_head);
            } else {
                ImageLoader.with(mContext)
                        .load(be.getAvatarurl())
                        .error(mContext.getResources().getDrawable(R.mipmap.employ_girl))
                        .into(vh.iv_head);
            }

        } else {
            if ("1".equals(be.getSex())) {//男
                vh.iv_head.setImageResource(R.mipmap.employ_boy);
            } else {
                vh.iv_head.setImageResource(R.mipmap.employ_girl);
            }
        }
        return convertView;
    }


    class ViewHolder {
        private TextView tv_coachname, tv_price;
        private ImageView iv_head;
        private EditText et_price;
        private ImageView iv_bianji;
        private ImageView iv_ok;
        private TextView tv_bianji;
        private TextView tv_del;

        private LinearLayout ll_show;
        private RelativeLayout rl_add;

        public void initView(View convertView) {
            iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            iv_bianji = (ImageView) convertView.findViewById(R.id.iv_bianji);
            iv_ok = (ImageView) convertView.findViewById(R.id.iv_ok);
            tv_coachname = (TextView) convertView.findViewById(R.id.tv_coachname);
            // ll_show is looked up by R.id.rl_show and cast to LinearLayout, so that id must be a
            // LinearLayout in the row layout.
            ll_show = (LinearLayout) convertView.findViewById(R.id.rl_show);
            tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            et_price = (EditText) convertView.findViewById(R.id.et_price);

            tv_bianji = (TextView) convertView.findViewById(R.id.tv_bianji);
            tv_del = (TextView) convertView.findViewById(R.id.tv_del);

            rl_add = (RelativeLayout) convertView.findViewById(R.id.rl_add);
        }

        /**
         * Both the display text and the edit field get smoney, so editing starts from the stored
         * price.
         */
        private void initData(Context context, final Course_CoachBean bean, final int position) {
            tv_coachname.setText(bean.getRealname());

            tv_price.setText(bean.getSmoney());
            et_price.setText(bean.getSmoney());
        }


    }

    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    public void setOnDelListenter(OnDelListenter onDelListenter) {
        this.onDelListenter = onDelListenter;
    }


    public interface OnItemChrldListner {
        void onCall(View v, int p);
    }

    public interface OnDelListenter {
        void onCall(View v, int p);
    }

    /**
     * Throws if position is outside the list last bound in dealView.
     */
    public Course_CoachBean getItemData(int position) {
        return beanlsit.get(position);
    }

}
