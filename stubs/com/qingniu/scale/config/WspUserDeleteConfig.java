/* Stand-in for the body-fat scale SDK's WspUserDeleteConfig (com.qingniu.scale.config), which no registry serves: only the members QNBleApi calls. */
package com.qingniu.scale.config;

import com.qingniu.scale.wsp.model.send.VisitUser;

import java.util.List;

/**
 * The scale user slots to delete on the next WSP connection.
 */
public class WspUserDeleteConfig {

    private static final WspUserDeleteConfig INSTANCE = new WspUserDeleteConfig();

    private List<VisitUser> deleteUser;

    public static WspUserDeleteConfig getInstance() {
        return INSTANCE;
    }

    public void setDeleteUser(List<VisitUser> deleteUser) {
        this.deleteUser = deleteUser;
    }
}
