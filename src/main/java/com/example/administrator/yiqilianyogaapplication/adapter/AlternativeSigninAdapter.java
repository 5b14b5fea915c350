/*
 * Shows alternative sign-in data as a two-level list, with TdataBean nodes as groups and ListBean
 * nodes as their children. Each level is drawn by its own provider, and both providers are built
 * with the same already-signed-in flag.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.provider.FirstProvider;
import com.example.administrator.yiqilianyogaapplication.adapter.provider.SecondProvider;
import com.example.administrator.yiqilianyogaapplication.bean.AlternativeSiginBean;

import java.util.List;

public class AlternativeSigninAdapter extends BaseNodeAdapter {
    private boolean isAlreadySignin = false;

    public AlternativeSigninAdapter(boolean alreadySignin) {
        addNodeProvider(new FirstProvider(alreadySignin));
        addNodeProvider(new SecondProvider(alreadySignin));
        // Taps on these four child view ids go to the adapter's child click listener instead of
        // counting as a row click.
        addChildClickViewIds(R.id.alternative_item_check, R.id.alternative_item_signin, R.id.alternative_item_pic, R.id.alternative_header_item_check);
    }

    @Override // com.chad.library.adapter.base.BaseNodeAdapter
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // Chooses the view type by node class: a TdataBean gives 0, a ListBean gives 1, and any
        // other node gives -1.
        BaseNode node = data.get(position);
        if (node instanceof AlternativeSiginBean.TdataBean) {
            return 0;
        }
        if (node instanceof AlternativeSiginBean.TdataBean.ListBean) {
            return 1;
        }
        return -1;
    }
}
