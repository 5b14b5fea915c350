/*
 * Holds one entry with string fields, an int selectflag, an int type and a list of VenueBean
 * children. Each child carries its own type, ven_id, rolename and venuename. The outer type starts
 * at 1 and each VenueBean type starts at 2, so when both kinds share one list getType tells them
 * apart, unless setType changes either value. No method does more than get or set a field.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

public class ChooseCgBean {

    /**
     * Every new instance starts with 1. setType replaces it with no range check.
     */
    private int type = 1;
    private String admin_id;
    /**
     * Astatus and Vstatus keep their leading capital letters; their accessors are getAstatus,
     * setAstatus, getVstatus and setVstatus.
     */
    private String Astatus;
    private String Vstatus;
    private String bname;
    private String logo;
    private String admintype;
    private String etime;
    /**
     * selectflag starts at 0 and sflag at null. The two are separate fields, and setting one never
     * updates the other.
     */
    private int selectflag;
    private String sflag;
    private String betime;

    public String getSflag() {
        return sflag;
    }

    public void setSflag(String sflag) {
        this.sflag = sflag;
    }

    public String getBetime() {
        return betime;
    }

    public void setBetime(String betime) {
        this.betime = betime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Null until setVenue is called. The outer object stores the list reference it is given.
     */
    private List<VenueBean> venue;

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
    }

    public String getAstatus() {
        return Astatus;
    }

    public void setAstatus(String Astatus) {
        this.Astatus = Astatus;
    }

    public String getVstatus() {
        return Vstatus;
    }

    public void setVstatus(String Vstatus) {
        this.Vstatus = Vstatus;
    }

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAdmintype() {
        return admintype;
    }

    public void setAdmintype(String admintype) {
        this.admintype = admintype;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public int getSelectflag() {
        return selectflag;
    }

    public void setSelectflag(int selectflag) {
        this.selectflag = selectflag;
    }

    public List<VenueBean> getVenue() {
        return venue;
    }

    public void setVenue(List<VenueBean> venue) {
        this.venue = venue;
    }

    /**
     * Child entry whose type defaults to 2, one higher than the outer class's default of 1.
     */
    public static class VenueBean {

        /**
         * Every new VenueBean starts with 2. setType can overwrite it, after which it no longer
         * differs from an outer entry by default.
         */
        private int type = 2;
        private String ven_id;
        private String rolename;
        private String venuename;

        public String getRolename() {
            return rolename;
        }

        public void setRolename(String rolename) {
            this.rolename = rolename;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getVenuename() {
            return venuename;
        }

        public void setVenuename(String venuename) {
            this.venuename = venuename;
        }

        public String getVen_id() {
            return ven_id;
        }

        public void setVen_id(String ven_id) {
            this.ven_id = ven_id;
        }
    }
}
