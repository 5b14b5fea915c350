/*
 * Holds the int constants used as event codes for EventBus messages; several values repeat, as
 * noted below.
 */
package com.example.administrator.yiqilianyogaapplication.util.event;

/**
 * Describe:EventBus事件code
 */
public class EventCode {

    public EventCode() {
    }

    //更新总店剩余课程信息
    public static final int EVENT_SUBSCRIBE=1039;
    //请选择子店，无子店也可以
    public static final int EVENT_UN_PAY=1038;
    //缴费成功
    public static final int EVENT_PAY=1034;
    //欠费会员
    public static final int EVENT_C=1031;
    //管理员卡（默认值）
    public static final int EVENT_D=1032;
    //第一次打开软件
    public static final int EVENT_A = 1000;
    //其他
    public static final int EVENT_B = 1001;

    /**
     * 网络可用
     */
    public static final int EVENT_NET_WORK_AVAILABLE = 10010;
    /**
     * 网络不可用
     */
    public static final int EVENT_NET_WORK_LOST = 10011;

    /**
     * Shares 1039 with EVENT_SUBSCRIBE, so comparing codes cannot tell these two apart.
     */
    public static final int EVENT_CARD_SUPPORT_COURSE_CODE=1039;//激活，注销，修改卡种适用课程请求
    public static final int EVENT_CARD_SUPPORT_COURSE_RESULTS_CODE=1040;//激活，注销，修改卡种适用课程返回


    /**
     * Shares 1038 with EVENT_UN_PAY, with the same effect on code comparisons.
     */
    public static final int EVENT_EXPEND_CARD=1038;//单次扣卡，多次扣卡，关联扣卡,消耗卡次限制

    /**
     * Uses a different value from EVENT_PAY (1034) although both are described as payment success.
     * A handler must match the code that was actually posted.
     */
    public static final int EVENT_ORDER_CODE=1230;//缴费成功
    public static final int EVENT_ANNOUNCEMENT=1036;//通知公告

    public static final int EVENT_ALBUM=1062;//相册缩略图
    public static final int EVENT_ALBUM_DELETE=1063;//相册删除图片


    public static final int DISTRIBUTION_RULES_CHOOSE_CARD =1050;//选择卡种
    public static final int DISTRIBUTION_RULES_CHOOSE_CARD_RESULT =1051;//选择卡返回



}
