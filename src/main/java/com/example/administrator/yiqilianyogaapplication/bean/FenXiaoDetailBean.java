/*
 * Holds one flat record of text values, with a plain getter and setter for every field and no
 * logic of its own. Nothing is validated, converted or defaulted. A new instance has every field
 * null, and a setter stores exactly what it is given, including null or empty text. The matching
 * getter returns that same reference. Field names keep their underscored spelling and the
 * accessors mirror them, so any tool that maps by JavaBean property or field name depends on both
 * staying as written.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

/**
 * Only the implicit no-argument constructor exists, so instances start empty and are filled one
 * field at a time through the setters.
 */
public class FenXiaoDetailBean {
      private String card_id;
      private String id;
      private String ven_id;
      private String mtype;
      private String is_limit;
      /**
       * Values such as mprice, slimit, hits and mnum are stored as text. Any arithmetic on them
       * needs parsing by the caller, which must also handle null or non-numeric content, since
       * nothing here checks it.
       */
      private String mprice;
      private String slimit;
      private String empaward;
      private String newempaward2;
      /**
       * pictop and pic1 through pic6 are seven separate fields rather than a collection. Code that
       * walks all of them has to name each accessor, and adding another means a new field plus its
       * own getter and setter.
       */
      private String pictop;
      private String pic1;
      private String pic2;
      private String pic3;
      private String pic4;
      private String pic5;
      private String pic6;

    /**
     * The award-named fields, including the numbered and new-prefixed variants declared further
     * down, are independent strings. No setter updates one from another, so keeping any relation
     * between them is up to the caller.
     */
    private String usraward;
    private String usraward2;
    private String newusraward2;
    private String secrat;
    private String usrlimit;
    private String isweixin;
    private String notice;
    private String hits;

    private String newempaward;
    private String newusraward;

    private String empaward2;

    private String usraward3;

    private String mnum;

    /**
     * creditmoney and moneycredit are two separate fields with separate accessors, and setting one
     * leaves the other untouched.
     */
    private String creditmoney;
    private String moneycredit;

    private String flag;


    private String sort;
    private String own_cards;
    private String opencard_time;
    private String open_opt;

    /**
     * The accessors are not in field order; pic4 to pic6 sit here, apart from pic1 to pic3 further
     * down, which changes nothing about behaviour but matters when searching for a member.
     */
    public String getPic4() {
        return pic4;
    }

    public void setPic4(String pic4) {
        this.pic4 = pic4;
    }

    public String getPic5() {
        return pic5;
    }

    public void setPic5(String pic5) {
        this.pic5 = pic5;
    }

    public String getPic6() {
        return pic6;
    }

    public void setPic6(String pic6) {
        this.pic6 = pic6;
    }

    public String getOpen_opt() {
        return open_opt;
    }

    public void setOpen_opt(String open_opt) {
        this.open_opt = open_opt;
    }

    public String getOpencard_time() {
        return opencard_time;
    }

    public void setOpencard_time(String opencard_time) {
        this.opencard_time = opencard_time;
    }

    public String getOwn_cards() {
        return own_cards;
    }

    public void setOwn_cards(String own_cards) {
        this.own_cards = own_cards;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCreditmoney() {
        return creditmoney;
    }

    public void setCreditmoney(String creditmoney) {
        this.creditmoney = creditmoney;
    }

    public String getMoneycredit() {
        return moneycredit;
    }

    public void setMoneycredit(String moneycredit) {
        this.moneycredit = moneycredit;
    }

    /**
     * id, card_id and ven_id are distinct fields, and nothing here derives one from another or
     * checks that they agree.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getVen_id() {
        return ven_id;
    }

    public void setVen_id(String ven_id) {
        this.ven_id = ven_id;
    }

    public String getMtype() {
        return mtype;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public String getIs_limit() {
        return is_limit;
    }

    public void setIs_limit(String is_limit) {
        this.is_limit = is_limit;
    }

    public String getMprice() {
        return mprice;
    }

    public void setMprice(String mprice) {
        this.mprice = mprice;
    }

    public String getSlimit() {
        return slimit;
    }

    public void setSlimit(String slimit) {
        this.slimit = slimit;
    }

    public String getEmpaward() {
        return empaward;
    }

    public void setEmpaward(String empaward) {
        this.empaward = empaward;
    }

    public String getNewempaward2() {
        return newempaward2;
    }

    public void setNewempaward2(String newempaward2) {
        this.newempaward2 = newempaward2;
    }

    public String getPictop() {
        return pictop;
    }

    public void setPictop(String pictop) {
        this.pictop = pictop;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public void setPic2(String pic2) {
        this.pic2 = pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public void setPic3(String pic3) {
        this.pic3 = pic3;
    }

    public String getUsraward() {
        return usraward;
    }

    public void setUsraward(String usraward) {
        this.usraward = usraward;
    }

    public String getUsraward2() {
        return usraward2;
    }

    public void setUsraward2(String usraward2) {
        this.usraward2 = usraward2;
    }

    public String getNewusraward2() {
        return newusraward2;
    }

    public void setNewusraward2(String newusraward2) {
        this.newusraward2 = newusraward2;
    }

    /**
     * secrat keeps its spelling in the field and in both accessors. A rename must change all three
     * together so the property name stays consistent.
     */
    public String getSecrat() {
        return secrat;
    }

    public void setSecrat(String secrat) {
        this.secrat = secrat;
    }

    public String getUsrlimit() {
        return usrlimit;
    }

    public void setUsrlimit(String usrlimit) {
        this.usrlimit = usrlimit;
    }

    /**
     * isweixin is plain text, not a boolean, so any check on it is a string comparison done by the
     * caller, which must also decide what null means.
     */
    public String getIsweixin() {
        return isweixin;
    }

    public void setIsweixin(String isweixin) {
        this.isweixin = isweixin;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getNewempaward() {
        return newempaward;
    }

    public void setNewempaward(String newempaward) {
        this.newempaward = newempaward;
    }

    public String getNewusraward() {
        return newusraward;
    }

    public void setNewusraward(String newusraward) {
        this.newusraward = newusraward;
    }

    public String getEmpaward2() {
        return empaward2;
    }

    public void setEmpaward2(String empaward2) {
        this.empaward2 = empaward2;
    }

    public String getUsraward3() {
        return usraward3;
    }

    public void setUsraward3(String usraward3) {
        this.usraward3 = usraward3;
    }

    /**
     * Like every setter in this class, the one below accepts null and overwrites the earlier value
     * without keeping it.
     */
    public String getMnum() {
        return mnum;
    }

    public void setMnum(String mnum) {
        this.mnum = mnum;
    }
}
