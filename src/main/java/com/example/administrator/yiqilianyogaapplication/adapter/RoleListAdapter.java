/*
 * Shows roles grouped under headers. Role rows have a swipe menu whose delete button reads 删除 or
 * 恢复设置. The delete button and the content view are child click targets. convert switches on the
 * item's own type, which matches the types 1 and 2 registered in the constructor.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import cn.ljp.swipemenu.SwipeMenuLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.RoleListBean;

import java.util.List;

public class RoleListAdapter extends BaseMultiItemQuickAdapter<RoleListBean.TdataBean, BaseViewHolder> {

    public RoleListAdapter(List<RoleListBean.TdataBean> list) {
        super(list);
        // 1: header row, 2: role row
        addItemType(1, R.layout.item_card_type_header);
        addItemType(2, R.layout.role_list_item_layout);
        addChildClickViewIds(R.id.role_item_delete,R.id.content);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoleListBean.TdataBean item) {
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.item_card_type_head, item.getPinnedHeaderName());
                break;
            case 2:

                helper.setText(R.id.role_item_title, item.getName());

                SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.sm);

                // is_new "1" labels the button delete; any other value, null included, labels it
                // restore settings.
                if ("1".equals(item.getIs_new())) {
                    helper.setText(R.id.role_item_delete, "删除");
                } else {
                    helper.setText(R.id.role_item_delete, "恢复设置");
                }

                // The role with id "1" cannot be swiped open. Both branches set the flag, so a
                // reused row never keeps the previous role's setting.
                if ("1".equals(item.getId())){
                    swipeMenuLayout.setEnableSwipe(false);
                }else {
                    swipeMenuLayout.setEnableSwipe(true);
                }
                break;
        }
    }

}
