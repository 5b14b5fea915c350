package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/**
 * Reply of live_getLiveRoomByUrl: a live room's stream addresses, the RTMP one first, then the
 * m3u8 one.
 */
public class LiveRoomPushBean {

    private List<String> tdata;

    public List<String> getTdata() {
        return tdata;
    }

    public void setTdata(List<String> tdata) {
        this.tdata = tdata;
    }
}
