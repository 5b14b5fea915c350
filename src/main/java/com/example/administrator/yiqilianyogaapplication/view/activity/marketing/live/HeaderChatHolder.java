/*
 * Chat list holder that shows one fixed notice text, loaded from the app's string resources, in
 * its normal_notice view.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

import android.view.View;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.cahtrecycler.AppUtils;
import com.example.administrator.yiqilianyogaapplication.widget.cahtrecycler.BaseChatViewHolder;

public class HeaderChatHolder extends BaseChatViewHolder {

    public HeaderChatHolder (View itemView) {
        super(itemView);
    }


    @Override
    public void bindData(Object object, int position){
        TextView title = (TextView) getView(R.id.normal_notice);
        title.setText(AppUtils.getContext().getResources().getString(R.string.test_healthy_live));
    }


}
