/*
 * Wraps the venue's classrooms in tdata; each entry holds an id, a name, a switch value and a
 * choose flag kept on the client. tdata is null until it is set.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.io.Serializable;
import java.util.List;

/** The venue's classrooms (venue_getRoomList). */
public class ClassRoomListBean {
    private List<TdataBean> tdata;

    public List<TdataBean> getTdata() {
        return tdata;
    }

    public void setTdata(List<TdataBean> tdata) {
        this.tdata = tdata;
    }

    /**
     * Entries are Serializable, so they can be written with Java serialization, for example as an
     * Intent extra; the outer wrapper cannot.
     */
    public static class TdataBean implements Serializable {
        private String id;
        private String roomname;
        /**
         * roomswitch is a string flag, so compare it as text and allow for null.
         */
        private String roomswitch;
        /**
         * choose starts false, so every room is unchosen until setChoose(true) is called.
         */
        private boolean choose;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public String getRoomswitch() {
            return roomswitch;
        }

        public void setRoomswitch(String roomswitch) {
            this.roomswitch = roomswitch;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
