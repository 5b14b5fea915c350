/*
 * Describes one room as four strings, id, roomname, capacity and roomswitch, with plain accessors;
 * unlike its siblings it has no code, msg or nested type.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

public class JiaoShiListBean {

    private String id;
    private String roomname;
    /**
     * Text; parse it before comparing it with a head count.
     */
    private String capacity;
    private String roomswitch;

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

    public String getRoomswitch() {
        return roomswitch;
    }

    public void setRoomswitch(String roomswitch) {
        this.roomswitch = roomswitch;
    }
}
