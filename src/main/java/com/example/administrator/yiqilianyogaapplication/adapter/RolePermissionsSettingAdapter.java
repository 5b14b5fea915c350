/*
 * Shows role permissions as a three-level tree built from BaseNode items. Three node providers are
 * registered in order, and the check box in each level's row is a child click target.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.provider.RolePermissionsFirstProvider;
import com.example.administrator.yiqilianyogaapplication.adapter.provider.RolePermissionsSecondProvider;
import com.example.administrator.yiqilianyogaapplication.adapter.provider.RolePermissionsThirdProvider;
import com.example.administrator.yiqilianyogaapplication.bean.RolePermissionsSettingBean;

import java.util.List;

public class RolePermissionsSettingAdapter extends BaseNodeAdapter {

    public RolePermissionsSettingAdapter() {
        addNodeProvider(new RolePermissionsFirstProvider());
        addNodeProvider(new RolePermissionsSecondProvider());
        addNodeProvider(new RolePermissionsThirdProvider());
        addChildClickViewIds(R.id.role_permissions_first_check,R.id.role_permissions_second_check,R.id.role_permissions_third_check);
    }

    /**
     * Maps each node to its level by class: TdataBean gives 0, SonBeanX gives 1 and SonBean gives
     * 2, and any other node gives -1. The adapter uses this number to choose the provider that
     * binds the row.
     */
    @Override
    protected int getItemType( List<? extends BaseNode> data,int position) {

        BaseNode baseNode = data.get(position);
        if (baseNode instanceof RolePermissionsSettingBean.TdataBean) {
            return 0;
        } else if (baseNode instanceof RolePermissionsSettingBean.TdataBean.SonBeanX) {
            return 1;
        } else if (baseNode instanceof RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean) {
            return 2;
        }
        return -1;
    }
}
