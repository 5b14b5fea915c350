/*
 * Shows one row per card sale with card name, time, person, price, a general-card badge and a card
 * image. The image is chosen from card_type and card_class. A non-empty cardimg_url is loaded with
 * a type-matched fallback, while an empty one sets a bundled picture as the view's background.
 * Rows are reused through a ViewHolder kept in the view's tag, and dealView stores the list it was
 * given in a field.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.LineOnCardBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class LineOnCardAdapter extends BaseInfoAdapter<LineOnCardBean.TdataBean> {
    /**
     * Not set by the constructor, which passes its list only to the superclass; it holds the list
     * from the latest dealView call.
     */
    List<LineOnCardBean.TdataBean> BianGengBeanList;

    public LineOnCardAdapter(Context context, List<LineOnCardBean.TdataBean> BianGengBeanList, int layoutId) {
        super(context, BianGengBeanList, layoutId);
    }

    @Override
    public View dealView(Context context, List<LineOnCardBean.TdataBean> BianGengBeanList, int layoutId, int position, View view) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(context, layoutId, null);
            viewHolder = new ViewHolder();
            viewHolder.initView(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        this.BianGengBeanList = BianGengBeanList;
        viewHolder.initData(context, BianGengBeanList.get(position), position);
        return view;
    }

    class ViewHolder {
        private TextView tv_name, tv_time, tv_per, tv_price;
        private ImageView iv_cardtype;
        private ImageView iv_cardtype_general;

        public void initView(View view) {
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_per = (TextView) view.findViewById(R.id.tv_per);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            iv_cardtype = (ImageView) view.findViewById(R.id.iv_cardtype);
            iv_cardtype_general = (ImageView) view.findViewById(R.id.iv_cardtype_general);
        }

        private void initData(Context context, LineOnCardBean.TdataBean tdataBean, final int position) {
            tv_name.setText(tdataBean.getCard_name());
            tv_time.setText(tdataBean.getItime());
            tv_per.setText(tdataBean.getUrealname());
            // The amount is shown after a fixed prefix, so an amount of 99 reads "售价:99".
            tv_price.setText("售价:" + tdataBean.getAmount());
            /**
             * 1 是通用卡
             * */
            if (("1").equals(tdataBean.getIsuni())) {
                // Only the exact string "1" shows the badge; any other value, null included, hides
                // it, because the constant is the receiver of equals.
                iv_cardtype_general.setVisibility(View.VISIBLE);
            } else {
                iv_cardtype_general.setVisibility(View.GONE);
            }
            // Only the foreground drawable is cleared. Backgrounds set by the default branches
            // below stay on the view until another setBackgroundResource call, and a card type
            // other than "1", "2" or "3" sets neither.
            iv_cardtype.setImageDrawable(null);
            /**
             * 时间卡
             * */
            if (("2").equals(tdataBean.getCard_type())) {
                // Tracing type "2": class "1" with no URL sets experience_time_limit_card as the
                // background, while any other class with a URL loads the URL and falls back to
                // member_time_limit_card. Every class other than "1" takes the member image.
                if (StringUtil.isEmpty(tdataBean.getCardimg_url())) {
                    if (("1").equals(tdataBean.getCard_class())) {
                        iv_cardtype.setBackgroundResource(R.mipmap.experience_time_limit_card);
                    } else {
                        iv_cardtype.setBackgroundResource(R.mipmap.member_time_limit_card);
                    }
                } else {
                    if (("1").equals(tdataBean.getCard_class())) {
                        // Loads use the adapter's _context field rather than the context argument
                        // passed to initData.
                        ImageLoader.with(_context).load(tdataBean.getCardimg_url()).error(_context.getResources().getDrawable(R.mipmap.experience_time_limit_card)).into(iv_cardtype);
                    } else {
                        ImageLoader.with(_context).load(tdataBean.getCardimg_url()).error(_context.getResources().getDrawable(R.mipmap.member_time_limit_card)).into(iv_cardtype);
                    }
                }
            }

            /**
             * 次数卡 1
             * */
            else if (("1").equals(tdataBean.getCard_type())) {
                // The same class rule as the type "2" branch applies here, with the number-card
                // images.
                if (StringUtil.isEmpty(tdataBean.getCardimg_url())) {
                    if (("1").equals(tdataBean.getCard_class())) {
                        iv_cardtype.setBackgroundResource(R.mipmap.experience_number_card);
                    } else {
                        iv_cardtype.setBackgroundResource(R.mipmap.member_number_card);
                    }
                } else {
                    if (("1").equals(tdataBean.getCard_class())) {
                        ImageLoader.with(_context).load(tdataBean.getCardimg_url()).error(_context.getResources().getDrawable(R.mipmap.experience_number_card)).into(iv_cardtype);
                    } else {
                        ImageLoader.with(_context).load(tdataBean.getCardimg_url()).error(_context.getResources().getDrawable(R.mipmap.member_number_card)).into(iv_cardtype);
                    }
                }
            }
            /**
             * 储值卡 3
             * */
            else if (("3").equals(tdataBean.getCard_type())) {
                // Type "3" has no class split: one image serves as both the background default and
                // the load fallback.
                if (StringUtil.isEmpty(tdataBean.getCardimg_url())) {
                    iv_cardtype.setBackgroundResource(R.mipmap.member_stored_value_card);
                } else {
                    ImageLoader.with(_context).load(tdataBean.getCardimg_url()).error(_context.getResources().getDrawable(R.mipmap.member_stored_value_card)).into(iv_cardtype);
                }
            }
        }
    }
}
