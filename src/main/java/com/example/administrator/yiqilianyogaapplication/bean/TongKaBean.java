/*
 * Holds the brand's all-venue cards as a code, a message and a flat list of TdataBean rows. The
 * same TdataBean type serves both as a card row and as a group header row, told apart by its item
 * type, which it reports through MultiItemEntity so a multi-item adapter from the chad
 * BaseRecyclerViewAdapterHelper library can choose a layout for each row. TdataBean is
 * Serializable so a card can be put into an Intent or Bundle as a whole.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/** The brand's all-venue cards. */
public class TongKaBean {
    /**
     * Zero when never set, because it is an int.
     */
    private int code;
    private String msg;
    /**
     * A list here rather than a wrapper object; it is null until set.
     */
    private List<TdataBean> tdata;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    /**
     * Serializable lets a whole card travel in an Intent or Bundle; MultiItemEntity makes
     * getItemType decide which layout a row uses.
     */
    public static class TdataBean implements Serializable, MultiItemEntity {
        private String id;
        private String card_name;
        private String card_type;
        private String card_class;
        private String card_amount;
        private String card_expiry;
        private String is_day;
        private String price;
        private String commission;
        private String cardimg_url;
        private String is_hide;
        private String vname;
        private String status;
        /**
         * Set only through the header constructor; card rows made with the no-arg constructor
         * leave it null.
         */
        private String pinnedHeaderName;
        /**
         * Returned by getItemType for the adapter; card rows use 2 and header rows use whatever
         * value their constructor receives.
         */
        private int itemType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCard_name() {
            return card_name;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public String getCard_class() {
            return card_class;
        }

        public void setCard_class(String card_class) {
            this.card_class = card_class;
        }

        public String getCard_amount() {
            return card_amount;
        }

        public void setCard_amount(String card_amount) {
            this.card_amount = card_amount;
        }

        public String getCard_expiry() {
            return card_expiry;
        }

        public void setCard_expiry(String card_expiry) {
            this.card_expiry = card_expiry;
        }

        public String getIs_day() {
            return is_day;
        }

        public void setIs_day(String is_day) {
            this.is_day = is_day;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getCardimg_url() {
            return cardimg_url;
        }

        public void setCardimg_url(String cardimg_url) {
            this.cardimg_url = cardimg_url;
        }

        public String getIs_hide() {
            return is_hide;
        }

        public void setIs_hide(String is_hide) {
            this.is_hide = is_hide;
        }

        public String getVname() {
            return vname;
        }

        public void setVname(String vname) {
            this.vname = vname;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPinnedHeaderName() {
            return pinnedHeaderName;
        }

        public void setPinnedHeaderName(String pinnedHeaderName) {
            this.pinnedHeaderName = pinnedHeaderName;
        }

        /**
         * Implements MultiItemEntity, so a multi-item adapter calls this to pick the row's layout.
         */
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /** A card row from the server: item type 2. */
        public TdataBean() {
            // Fixes card rows at type 2, so any TdataBean built without arguments, such as a card
            // filled later through setters, counts as a card row; its card fields then stay null
            // until set.
            this.itemType = 2;
        }

        /** A header row naming a group. */
        public TdataBean(int itemType, String pinnedHeaderName) {
            // The caller picks the header's item type, which must differ from 2 for the adapter to
            // lay it out apart from card rows; the card fields stay null.
            this.itemType = itemType;
            this.pinnedHeaderName = pinnedHeaderName;
        }
    }
}
