/*
 * Bundles six values, three nested objects and three strings, into one holder. The holder is built
 * in a single constructor call and can later be changed field by field through its setters. No
 * checks are made, so any argument may be null, and the matching getter then returns null.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

public class HomeMergeDataBean {
    private BannerBean bannerBean;
    private HomeMenuBean homeMenuBean;
    private String salesCardAmountData;
    private String onLinePriceData;
    private String newMemberCountData;
    private YuyueBean yuyueBean;

    /**
     * This is the only constructor, so a caller must supply all six values, or null for missing
     * ones, at construction. Argument order matters: three adjacent parameters are Strings, and
     * swapping them compiles without error while storing each value in the wrong field.
     */
    public HomeMergeDataBean(BannerBean bannerBean, HomeMenuBean homeMenuBean, String salesCardAmountData, String onLinePriceData, String newMemberCountData, YuyueBean yuyueBean) {
        this.bannerBean = bannerBean;
        this.homeMenuBean = homeMenuBean;
        this.salesCardAmountData = salesCardAmountData;
        this.onLinePriceData = onLinePriceData;
        this.newMemberCountData = newMemberCountData;
        this.yuyueBean = yuyueBean;
    }

    public BannerBean getBannerBean() {
        return bannerBean;
    }

    public void setBannerBean(BannerBean bannerBean) {
        this.bannerBean = bannerBean;
    }

    public HomeMenuBean getHomeMenuBean() {
        return homeMenuBean;
    }

    public void setHomeMenuBean(HomeMenuBean homeMenuBean) {
        this.homeMenuBean = homeMenuBean;
    }

    public String getSalesCardAmountData() {
        return salesCardAmountData;
    }

    public void setSalesCardAmountData(String salesCardAmountData) {
        this.salesCardAmountData = salesCardAmountData;
    }

    public String getOnLinePriceData() {
        return onLinePriceData;
    }

    public void setOnLinePriceData(String onLinePriceData) {
        this.onLinePriceData = onLinePriceData;
    }

    public String getNewMemberCountData() {
        return newMemberCountData;
    }

    public void setNewMemberCountData(String newMemberCountData) {
        this.newMemberCountData = newMemberCountData;
    }

    public YuyueBean getYuyueBean() {
        return yuyueBean;
    }

    public void setYuyueBean(YuyueBean yuyueBean) {
        this.yuyueBean = yuyueBean;
    }
}
