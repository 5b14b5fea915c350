/*
 * Singleton RxJava Function6 that packs six results (a BannerBean, a HomeMenuBean, three Strings
 * and a YuyueBean) into one HomeMergeDataBean, the way a combining operator such as zip needs.
 */
package com.example.administrator.yiqilianyogaapplication.view.frgment;

import com.example.administrator.yiqilianyogaapplication.bean.BannerBean;
import com.example.administrator.yiqilianyogaapplication.bean.HomeMenuBean;
import com.example.administrator.yiqilianyogaapplication.bean.HomeMergeDataBean;
import com.example.administrator.yiqilianyogaapplication.bean.YuyueBean;

import io.reactivex.functions.Function6;

public final class HomeMergeDataFunction implements Function6<BannerBean, HomeMenuBean, String, String,String,YuyueBean, HomeMergeDataBean> {
    public static final HomeMergeDataFunction INSTANCE = new HomeMergeDataFunction();

    private HomeMergeDataFunction() {
    }

    @Override
    public HomeMergeDataBean apply(BannerBean bannerBean, HomeMenuBean homeMenuBean, String s, String s2, String s3, YuyueBean yuyueBean) throws Exception {
        // Arguments go to the constructor in the order received; since three of them are Strings,
        // reordering them still compiles but mixes up the values.
        return new HomeMergeDataBean(bannerBean, homeMenuBean,s,s2,s3,yuyueBean);
    }
}
