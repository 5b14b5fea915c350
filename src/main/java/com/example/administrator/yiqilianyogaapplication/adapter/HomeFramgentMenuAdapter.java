/*
 * Turns each menu key string into a home screen grid entry with an icon and a Chinese title. The
 * caller supplies the key list, so its order is the order of the grid.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;

import java.util.List;

public class HomeFramgentMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HomeFramgentMenuAdapter(List<String> data) {
        super(R.layout.home_fragment_menu_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Keys map to the seckill, booking, visitor, member, bargain, more, check-in and headlines
        // entries; a null item makes the string switch throw NullPointerException.
        switch (item) {
            case "miaoshahuodong":
                helper.setText(R.id.home_menu_title, "秒杀");
                helper.setImageResource(R.id.home_menu_pic, R.mipmap.fir_miaosha);
                break;
            case "daiyueke":
                helper.setImageResource(R.id.home_menu_pic, R.mipmap.fir_yuyue);
                helper.setText(R.id.home_menu_title, "预约");
                break;
            case "fangke":
                helper.setText(R.id.home_menu_title, "访客");
                helper.setImageResource(R.id.home_menu_pic, R.mipmap.fir_fangke);
                break;
            case "huiyuan":
                helper.setText(R.id.home_menu_title, "会员");
                helper.setImageResource(R.id.home_menu_pic, R.mipmap.fir_huiyuan);
                break;
            case "kanjiahuodong":
                helper.setText(R.id.home_menu_title, "砍价");
                helper.setImageResource(R.id.home_menu_pic, R.mipmap.fir_kanjia);
                break;
            case "gengduo":
                helper.setImageResource(R.id.home_menu_pic, R.mipmap.fir_more);
                helper.setText(R.id.home_menu_title, "更多");
                break;
            case "course_sign":
                helper.setText(R.id.home_menu_title, "签到");
                helper.setImageResource(R.id.home_menu_pic, R.mipmap.fir_qiandao);
                break;
            case "yujiatoutiao":
                helper.setImageResource(R.id.home_menu_pic, R.mipmap.fir_toutiao);
                helper.setText(R.id.home_menu_title, "头条");
                break;
            // An unknown key sets neither title nor icon, so the row keeps the layout's defaults
            // or, if it is recycled, the previous entry's text and icon.
            default:
                break;
        }
    }
}
