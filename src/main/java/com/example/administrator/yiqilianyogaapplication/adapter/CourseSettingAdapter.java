/*
 * Lists CourseBean rows, each with a name, a checkbox tied to the bean's chosen flag and an input
 * whose text is written back into the bean's fee. cardType decides whether the input row is shown
 * and which unit label it gets. When chooseType is "2" the input always shows "1". Rows reuse
 * their ViewHolder through the view tag. A checkbox click first updates the bean and then tells
 * the CheckInterface, so setCheckInterface must be called before the user can tap a checkbox.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CourseBean;

import java.util.List;

public class CourseSettingAdapter extends BaseInfoAdapter<CourseBean> {
    Context context;
    private OnItemChrldListner onItemChrldListner;
    private CheckInterface checkInterface;
    private List<CourseBean> beanlsit;
    private int cardType;
    private Integer index = -1;
    private String chooseType;

    public CourseSettingAdapter(Context context, List<CourseBean> beanlsit, int layoutId, int cardType,String chooseType) {
        super(context, beanlsit, layoutId);
        this.cardType = cardType;
        this.context = context;
        this.chooseType = chooseType;
    }

    @Override
    public View dealView(Context context, List<CourseBean> beanlsit, int layoutId, final int position, View convertView) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(context, layoutId, null);
            vh = new ViewHolder();
            vh.initView(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // getItemData reads this list, so it only works after at least one row has been bound.
        this.beanlsit = beanlsit;
        final CourseBean be = beanlsit.get(position);
        vh.initData(context, be, position);
        // The listener is set again on every bind so that a recycled checkbox uses the current
        // position and bean, not those of the row it first showed.
        vh.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                be.setChoosed(((CheckBox) v).isChecked());
                checkInterface.checkGroup(position,((CheckBox) v).isChecked());
            }
        });
        // The tag holds the bean now bound to this row. The single watcher reads it on each
        // change, so a recycled input writes to the bean it currently shows.
        vh.et_price.setTag(be);
       final ViewHolder finalVh = vh;
        // Only one watcher is added per holder. Adding one on every bind would stack watchers on
        // recycled views.
        if (!vh.watched) {
            vh.watched = true;
        vh.et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ((CourseBean) finalVh.et_price.getTag()).setFee("" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        }
        // The fixed "1" takes precedence over any fee stored in the bean.
        if ("2".equals(chooseType)){
            vh.et_price.setText("1");
        }else {
            if (!TextUtils.isEmpty(be.getFee())){
                vh.et_price.setText(be.getFee());
            } else {
                vh.et_price.setText("");
            }
        }

        return convertView;
    }


    class ViewHolder {
        private TextView tv_name, jie;
        private EditText et_price;
        private CheckBox cb_check;
        private RelativeLayout rl_show;
        private boolean watched;

        public void initView(View convertView) {
            tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            jie = (TextView) convertView.findViewById(R.id.jie);
            et_price = (EditText) convertView.findViewById(R.id.et_price);
            cb_check = (CheckBox) convertView.findViewById(R.id.cb_check);
            rl_show = (RelativeLayout) convertView.findViewById(R.id.rl_show);
        }

        private void initData(Context context, final CourseBean bean, final int position) {
            tv_name.setText(bean.getName());
            cb_check.setChecked(bean.isChoosed());
            // cardType 1 shows the input with "次/人" (per use, per person), 2 shows it with "元/人"
            // (yuan per person), and any other value hides it.
            if (cardType == 1) {//次卡
                rl_show.setVisibility(View.VISIBLE);
                jie.setText("次/人");
            } else if (cardType == 2) {
                rl_show.setVisibility(View.VISIBLE);
                jie.setText("元/人");
            } else {
                //隐藏输入框
                rl_show.setVisibility(View.GONE);
            }

        }


    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    /**
     * Called after the bean's chosen flag has been updated, with the row position and the new
     * checked state.
     */
    public interface CheckInterface {
        void checkGroup(int posiion, boolean isChecked);
    }

    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    public interface OnItemChrldListner {
        void onCall(View v, int p);
    }

    /**
     * Reads the list captured in dealView; an out-of-range position throws.
     */
    public CourseBean getItemData(int position) {
        return beanlsit.get(position);
    }

}
