/*
 * Carries one room as returned by the server: its name, capacity, seat-selection switch and its
 * row and column values, all as text. Numeric values need parsing before use, and tdata stays null
 * if the reply has none.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

/**
 * 教室详情（venue_getRoomById）。seat_number is read from the raw reply, not from this bean.
 */
public class RoomDetalis {

    private int code;
    private String msg;
    private TdataBean tdata;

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

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {
        private String id;
        private String roomname;
        private String capacity;
        /**
         * "0" 不开启选座
         */
        private String roomswitch;
        private String row;
        private String column;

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

        public String getCapacity() {
            return capacity;
        }

        public void setCapacity(String capacity) {
            this.capacity = capacity;
        }

        /**
         * Comparing the switch as a string is safe only one way round: "0".equals(roomswitch)
         * gives false for null, while roomswitch.equals("0") throws.
         */
        public String getRoomswitch() {
            return roomswitch;
        }

        public void setRoomswitch(String roomswitch) {
            this.roomswitch = roomswitch;
        }

        /**
         * Row and column are strings; with row "5" and column "6", both parsed and multiplied, a
         * grid has 30 cells, and a missing or blank value makes Integer.parseInt throw.
         */
        public String getRow() {
            return row;
        }

        public void setRow(String row) {
            this.row = row;
        }

        public String getColumn() {
            return column;
        }

        public void setColumn(String column) {
            this.column = column;
        }
    }
}
