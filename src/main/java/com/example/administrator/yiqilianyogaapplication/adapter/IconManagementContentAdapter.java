/*
 * Binds one icon cell of the management grid: the item's mca code picks a bundled mipmap for the
 * image, and the item's note becomes the label. The switch is the only code-to-image table, so a
 * new code needs a new case or it shows the fallback image.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ManagementSectionBean;
import com.hjq.image.ImageLoader;

import java.util.List;

/**
 * IconManagementAdapter builds one instance per section row over that section's item list; no
 * child click ids are registered here, so only whole-cell item clicks are reported.
 */
public class IconManagementContentAdapter extends BaseQuickAdapter<ManagementSectionBean.ManagementItemBean, BaseViewHolder> {

    public IconManagementContentAdapter(List<ManagementSectionBean.ManagementItemBean> data) {
        super(R.layout.icon_management_content_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManagementSectionBean.ManagementItemBean item) {


        // Every path through the switch loads an image into this view, so a recycled cell is
        // always given a new icon for its current item.
        ImageView iconContentPic = helper.getView(R.id.icon_content_pic);

        // getMca() must not be null, because a switch on a null String throws
        // NullPointerException. Matching uses String equality, so a code must match exactly, case
        // included, with no trimming.
        switch (item.getMca()) {
            case "kechengguanli1":
                // Each branch loads a resource id, not a URL, so the image depends on no field of
                // the item other than its code.
                ImageLoader.with(getContext()).load(R.mipmap.fouth_kecheng).into(iconContentPic);
                // Each break is needed: without it control falls into the next case, and that
                // case's load replaces this icon.
                break;
            case "kechengbiao":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_kebiao).into(iconContentPic);
                break;
            case "jiaoshiguanli":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_jiaoshi).into(iconContentPic);
                break;
            case "changguankongjian":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_xiangce).into(iconContentPic);
                break;
            case "changguanguanli1":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_changguan).into(iconContentPic);
                break;
            // Resource names do not follow the codes (this one loads member_card_icon), so find a
            // code's image by reading its case rather than by guessing a resource name.
            case "huiyuanka":
                ImageLoader.with(getContext()).load(R.mipmap.member_card_icon).into(iconContentPic);
                break;
            case "jifenshezhi":
                ImageLoader.with(getContext()).load(R.mipmap.jifen).into(iconContentPic);
                break;
            case "huiyuan":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_huiyuan).into(iconContentPic);
                break;
            case "huiyuankamingcheng":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_huika).into(iconContentPic);
                break;
            case "yuangongjiaolian":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_yuangong).into(iconContentPic);
                break;
            case "baiwansijiao":
                ImageLoader.with(getContext()).load(R.mipmap.million_private).into(iconContentPic);
                break;
            case "gengyigui":
                ImageLoader.with(getContext()).load(R.mipmap.locker_pic).into(iconContentPic);
                break;
            case "keshifeishezhi":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_keshifei).into(iconContentPic);
                break;
            case "keshifeitongji":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_ksftj).into(iconContentPic);
                break;
            case "shoukatongji":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_sktj).into(iconContentPic);
                break;
            case "yingyetongji":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_yytj).into(iconContentPic);
                break;
            case "haokatongji":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_hkph).into(iconContentPic);
                break;
            case "paiduishezhi":
                ImageLoader.with(getContext()).load(R.mipmap.pai_dui_pic).into(iconContentPic);
                break;
            case "novice":
                ImageLoader.with(getContext()).load(R.mipmap.novice_pic).into(iconContentPic);
                break;
            case "yuyueshezhi":
                ImageLoader.with(getContext()).load(R.mipmap.yu_yue_pic).into(iconContentPic);
                break;
            case "tixingshezhi":
                ImageLoader.with(getContext()).load(R.mipmap.ti_xing_pic).into(iconContentPic);
                break;
            case "duanxinguanli":
                ImageLoader.with(getContext()).load(R.mipmap.duan_xin_pic).into(iconContentPic);
                break;
            case "yujiatoutiao":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_toutiao).into(iconContentPic);
                break;
            case "kechengzhibo":
                ImageLoader.with(getContext()).load(R.mipmap.live_room).into(iconContentPic);
                break;
            case "shengchenghaibao":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_posters).into(iconContentPic);
                break;
            case "saomaqiandao":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_saoma).into(iconContentPic);
                break;
            case "wxmenuset":

                // Only this branch adds centerCrop, so only this icon is scaled to fill the view
                // and cropped; every other case keeps the loader's default fit.
                ImageLoader.with(getContext()).load(R.mipmap.wx_caidan).centerCrop().into(iconContentPic);
                break;
            case "shipinkecheng":
                ImageLoader.with(getContext()).load(R.mipmap.video_course_icon).into(iconContentPic);
                break;
            case "fangandingzhi":
                ImageLoader.with(getContext()).load(R.mipmap.jieridingzhi).into(iconContentPic);
                break;
            case "kechengpingjia":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_pingjia).into(iconContentPic);
                break;
            case "gonggaoguanli":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_gonggao).into(iconContentPic);
                break;
            case "opuserlog":
                ImageLoader.with(getContext()).load(R.mipmap.operation_log_pic).into(iconContentPic);
                break;
            case "weixinduanshezhi":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_weixin).into(iconContentPic);
                break;
            case "sikechengbiao":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_sikebiao).into(iconContentPic);
                break;
            case "detection":
                ImageLoader.with(getContext()).load(R.mipmap.body_check_pic).into(iconContentPic);
                break;
            case "channel":
                ImageLoader.with(getContext()).load(R.mipmap.member_channel).into(iconContentPic);
                break;
            case "leave":
                ImageLoader.with(getContext()).load(R.mipmap.member_leave_independent_icon).into(iconContentPic);
                break;
            case "daiyueke":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_yuke).into(iconContentPic);
                break;
            case "fenxiaoshouka":
                ImageLoader.with(getContext()).load(R.mipmap.choose_card).into(iconContentPic);
                break;
            case "pintuanhuodong":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_pintuan).into(iconContentPic);
                break;
            case "miaoshahuodong":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_miaosha).into(iconContentPic);
                break;
            case "kanjiahuodong":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_kanjia).into(iconContentPic);
                break;
            case "maizenghuodong":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_maizeng).into(iconContentPic);
                break;
            // The "fangke" code loads fouth_fangke, which is a different resource from the fangke
            // image that the default branch uses.
            case "fangke":
                ImageLoader.with(getContext()).load(R.mipmap.fouth_fangke).into(iconContentPic);
                break;

            default:
                // Any code without a case lands here and shows R.mipmap.fangke, so an unlisted
                // code still gets an icon rather than a blank or recycled one.
                ImageLoader.with(getContext()).load(R.mipmap.fangke).into(iconContentPic);
                break;
        }

        // The label is set after the switch and does not depend on it, so even the fallback icon
        // is shown with the item's own note.
        helper.setText(R.id.icon_content_title, item.getNote());
    }
}
