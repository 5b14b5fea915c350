/*
 * Renders the middle level (view type 1) of the permission tree, using the same name, checkbox and
 * arrow pattern as the top level but a different layout. Tapping a row toggles its SonBean
 * children through the owning node adapter. Leaf rows under it are drawn by
 * RolePermissionsThirdProvider.
 */
package com.example.administrator.yiqilianyogaapplication.adapter.provider;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.RolePermissionsSettingBean;

/**
 * TODO 分配角色第二层级 - 二级
 */
public class RolePermissionsSecondProvider extends BaseNodeProvider {
    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        RolePermissionsSettingBean.TdataBean.SonBeanX entity = (RolePermissionsSettingBean.TdataBean.SonBeanX) data;
        helper.setText(R.id.role_permissions_second_name, entity.getName());
        CheckBox checkBox = helper.getView(R.id.role_permissions_second_check);
        checkBox.setChecked(entity.isChoose());
        ImageView arrow = helper.getView(R.id.role_permissions_second_arrow);
        // TODO 无子节点时隐藏箭头
        if (entity.getChildNode() == null) {
            arrow.setVisibility(View.INVISIBLE);
        } else {
            arrow.setVisibility(View.VISIBLE);
        }
        // The arrow shows unfold while the node is expanded and close otherwise, as read when the
        // row is bound.
        helper.setImageResource(R.id.role_permissions_second_arrow,
                entity.isExpanded() ? R.mipmap.role_unfold_arrow : R.mipmap.role_close_arrow);
        // TODO 回调item点击监听器 - 完成页面展开收缩的操作
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current adapter position is read at tap time, since rows inserted or removed
                // above this one move it.
                int position = helper.getAdapterPosition();
                if (entity.isExpanded()) {
                    getAdapter().collapse(position);
                } else {
                    getAdapter().expand(position);
                }
            }
        });
    }

    @Override
    public int getItemViewType() {
        // Type 1 separates these nodes from type 0 above and type 2 below; reusing a number would
        // send nodes to the wrong layout.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.role_permissions_setting_second_layout;
    }
}
