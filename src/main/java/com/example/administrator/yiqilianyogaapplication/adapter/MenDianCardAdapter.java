/*
 * Binds each MenDianCard.TdataBean to a list row. dealView inflates the layout only when no
 * recycled view is given and keeps a ViewHolder in the view's tag. ViewHolder.initData then writes
 * the card_name, itime, urealname and amount text and picks the card artwork. The artwork depends
 * on card_type ("1", "2" or "3"), on card_class ("1" versus anything else) and on whether
 * cardimg_url is empty. A non-empty URL is loaded into the image with the matching built-in
 * picture as its error drawable, while an empty one sets that picture as the view's background.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MenDianCard;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class MenDianCardAdapter extends BaseInfoAdapter<MenDianCard.TdataBean> {
    /**
     * Reassigned to the list passed in on every dealView call, so it always refers to the list
     * used for the row bound most recently.
     */
    List<MenDianCard.TdataBean> BianGengBeanList;

    public MenDianCardAdapter(Context context, List<MenDianCard.TdataBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public View dealView(final Context context, final List<MenDianCard.TdataBean> list, int layoutId, final int position, View convertView) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, layoutId, null);
            holder = new ViewHolder();
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BianGengBeanList = list;
        holder.initData(context, list.get(position), position);
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated view instead of on every
     * bind.
     */
    class ViewHolder {
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_per;
        private TextView tv_price;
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

        /**
         * Every text field and the general-card badge are written on each call, because a recycled
         * row may still be showing a previous bean.
         */
        private void initData(Context context, MenDianCard.TdataBean bean, int position) {
            tv_name.setText(bean.getCard_name());
            tv_time.setText(bean.getItime());
            tv_per.setText(bean.getUrealname());
            tv_price.setText("售价:" + bean.getAmount());
            // Only the exact string "1" shows the badge; null or any other value hides it with
            // GONE, so it takes no layout space.
            if ("1".equals(bean.getIsuni())) {
                iv_cardtype_general.setVisibility(View.VISIBLE);
            } else {
                iv_cardtype_general.setVisibility(View.GONE);
            }
            // Clears any image left from an earlier bind so a recycled row does not keep an old
            // card picture; the background resources set below are a separate layer from this
            // drawable.
            iv_cardtype.setImageDrawable(null);
            // card_type "2" uses the time-limit pictures, "1" the number pictures and "3" the
            // stored-value picture; for any other value none of these branches runs and only the
            // cleared drawable applies. Example: card_type "1", card_class "1" and an empty URL
            // set experience_number_card as the background.
            if ("2".equals(bean.getCard_type())) {
                // An empty cardimg_url skips the loader entirely and uses the built-in picture as
                // the background.
                if (StringUtil.isEmpty(bean.getCardimg_url())) {
                    if ("1".equals(bean.getCard_class())) {
                        iv_cardtype.setBackgroundResource(R.mipmap.experience_time_limit_card);
                    } else {
                        iv_cardtype.setBackgroundResource(R.mipmap.member_time_limit_card);
                    }
                } else {
                    // With a URL the image is loaded into the view, and the same card_class test
                    // picks the error drawable; this call goes through _context, not the context
                    // parameter.
                    if ("1".equals(bean.getCard_class())) {
                        ImageLoader.with(_context).load(bean.getCardimg_url()).error(_context.getResources().getDrawable(R.mipmap.experience_time_limit_card)).into(iv_cardtype);
                    } else {
                        ImageLoader.with(_context).load(bean.getCardimg_url()).error(_context.getResources().getDrawable(R.mipmap.member_time_limit_card)).into(iv_cardtype);
                    }
                }
            } else if ("1".equals(bean.getCard_type())) {
                if (StringUtil.isEmpty(bean.getCardimg_url())) {
                    if ("1".equals(bean.getCard_class())) {
                        iv_cardtype.setBackgroundResource(R.mipmap.experience_number_card);
                    } else {
                        iv_cardtype.setBackgroundResource(R.mipmap.member_number_card);
                    }
                } else {
                    if ("1".equals(bean.getCard_class())) {
                        ImageLoader.with(_context).load(bean.getCardimg_url()).error(_context.getResources().getDrawable(R.mipmap.experience_number_card)).into(iv_cardtype);
                    } else {
                        ImageLoader.with(_context).load(bean.getCardimg_url()).error(_context.getResources().getDrawable(R.mipmap.member_number_card)).into(iv_cardtype);
                    }
                }
            } else if ("3".equals(bean.getCard_type())) {
                // Stored-value cards use one picture whatever card_class holds.
                if (StringUtil.isEmpty(bean.getCardimg_url())) {
                    iv_cardtype.setBackgroundResource(R.mipmap.member_stored_value_card);
                } else {
                    ImageLoader.with(_context).load(bean.getCardimg_url()).error(_context.getResources().getDrawable(R.mipmap.member_stored_value_card)).into(iv_cardtype);
                }
            }
        }
    }
}
