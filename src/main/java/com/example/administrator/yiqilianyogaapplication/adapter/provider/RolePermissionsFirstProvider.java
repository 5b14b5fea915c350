/*
 * Renders the top level (view type 0) of a three-level permission tree as a row with a name, a
 * checkbox and an expand arrow. Tapping the row expands or collapses its children through the
 * owning node adapter. RolePermissionsSecondProvider and RolePermissionsThirdProvider draw the
 * nested SonBeanX and SonBean nodes with view types 1 and 2.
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
 * TODO 分配角色第一层级 - 一级
 */
public class RolePermissionsFirstProvider extends BaseNodeProvider {
    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        RolePermissionsSettingBean.TdataBean entity = (RolePermissionsSettingBean.TdataBean) data;
        helper.setText(R.id.role_permissions_first_name, entity.getName());
        CheckBox checkBox = helper.getView(R.id.role_permissions_first_check);
        checkBox.setChecked(entity.isChoose());
        ImageView arrow = helper.getView(R.id.role_permissions_first_arrow);
        // TODO 无子节点时隐藏箭头
        if (entity.getChildNode() == null) {
            arrow.setVisibility(View.INVISIBLE);
        } else {
            arrow.setVisibility(View.VISIBLE);
        }
        // The arrow image reflects the expanded state at bind time: unfold when expanded, close
        // otherwise.
        helper.setImageResource(R.id.role_permissions_first_arrow,
                entity.isExpanded() ? R.mipmap.role_unfold_arrow : R.mipmap.role_close_arrow);
        // TODO 回调item点击监听器 - 完成页面展开收缩的操作
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not at bind time, because expanding
                // or collapsing rows above shifts this row's index.
                int position = helper.getAdapterPosition();
                // The entity captured at bind time decides the action: an expanded node collapses
                // and a collapsed one expands.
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
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.role_permissions_setting_first_layout;
    }
}
