/*
 * Pairs a VenueUserBean with a String so both travel as one value. Both fields are fixed by the
 * constructor and can be replaced later through the setters.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

//我的，续费合并
public class MineMergeDataBean {
    private VenueUserBean venueUserBean;
    private String renewalData;

    /**
     * Stores both arguments as given. Either may be null, and nothing is validated.
     */
    public MineMergeDataBean(VenueUserBean venueUserBean,String renewalData){
        this.venueUserBean=venueUserBean;
        this.renewalData=renewalData;
    }

    public VenueUserBean getVenueUserBean() {
        return venueUserBean;
    }

    public void setVenueUserBean(VenueUserBean venueUserBean) {
        this.venueUserBean = venueUserBean;
    }

    public String getRenewalData() {
        return renewalData;
    }

    public void setRenewalData(String renewalData) {
        this.renewalData = renewalData;
    }
}
