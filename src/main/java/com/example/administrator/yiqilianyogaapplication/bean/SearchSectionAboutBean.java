/*
 * Holds one row of a member-card search list as plain mutable state. getItemType fulfils the
 * MultiItemEntity contract from BaseRecyclerViewAdapterHelper, so one list can mix header rows and
 * card rows. The constructor sets only the item type; every other field stays null, 0 or false
 * until its setter is called. Nothing here checks that a header row or a card row receives the
 * fields it needs. Being Serializable, a whole row can be put into an Intent or Bundle.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/** One row of the member-card search: a section header (type 1) or a card (type 2). */
public class SearchSectionAboutBean implements MultiItemEntity, Serializable {
    /**
     * Returned as is by getItemType, which the multi-item adapter uses to choose the row layout;
     * setItemType can change a row's type after construction.
     */
    private int itemType;
    private String pinnedHeaderName;
    private String id;
    private String realname;
    private String moblie;
    private String card_name;
    private String card_number;
    private String card_type;
    private String type_id;
    private int piont;
    /**
     * balance is kept as text, not a number, so any arithmetic needs the caller to parse it first;
     * piont above is the only numeric field besides itemType.
     */
    private String balance;
    private String valid_till;
    private String isuni;
    private String isAvailable;
    /**
     * A plain boolean, so a row built without calling setVenueInterior reads false.
     */
    private boolean venueInterior;

    public SearchSectionAboutBean(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getPinnedHeaderName() {
        return pinnedHeaderName;
    }

    public void setPinnedHeaderName(String pinnedHeaderName) {
        this.pinnedHeaderName = pinnedHeaderName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getMoblie() {
        return moblie;
    }

    public void setMoblie(String moblie) {
        this.moblie = moblie;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public int getPiont() {
        return piont;
    }

    public void setPiont(int piont) {
        this.piont = piont;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getValid_till() {
        return valid_till;
    }

    public void setValid_till(String valid_till) {
        this.valid_till = valid_till;
    }

    public String getIsuni() {
        return isuni;
    }

    public void setIsuni(String isuni) {
        this.isuni = isuni;
    }

    public String getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(String isAvailable) {
        this.isAvailable = isAvailable;
    }

    public boolean isVenueInterior() {
        return venueInterior;
    }

    public void setVenueInterior(boolean venueInterior) {
        this.venueInterior = venueInterior;
    }
}
