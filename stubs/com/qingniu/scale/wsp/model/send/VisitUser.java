/* Stand-in for the body-fat scale SDK's VisitUser (com.qingniu.scale.wsp.model.send), which no registry serves: only the members QNBleApi calls. */
package com.qingniu.scale.wsp.model.send;

public class VisitUser {

    private int userIndex;

    public void setUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }
}
