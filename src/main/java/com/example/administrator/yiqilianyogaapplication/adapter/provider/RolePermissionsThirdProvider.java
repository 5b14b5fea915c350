/*
 * Renders the leaf level (view type 2) of the permission tree with only a name and a checkbox. It
 * sets no arrow and no click listener, so these rows have nothing to expand.
 */
package com.example.administrator.yiqilianyogaapplication.adapter.provider;

import android.widget.CheckBox;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.RolePermissionsSettingBean;

/**
 * TODO 分配角色第三层级 - 三级
 */
public class RolePermissionsThirdProvider extends BaseNodeProvider {
    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean entity = (RolePermissionsSettingBean.TdataBean.SonBeanX.SonBean) data;
        helper.setText(R.id.role_permissions_third_name, entity.getName());
        CheckBox checkBox = helper.getView(R.id.role_permissions_third_check);
        // The box mirrors the node's choose flag each time the row is bound, which overwrites the
        // state left on a reused view.
        checkBox.setChecked(entity.isChoose());
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.role_permissions_setting_third_layout;
    }
}
