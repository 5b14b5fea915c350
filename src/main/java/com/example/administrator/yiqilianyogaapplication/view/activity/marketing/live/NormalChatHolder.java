/*
 * Shows one chat message row. bindData writes the sender's name and text, then picks a role label
 * and background from the message's urole and tall_type. addOnClickListener makes the row layout
 * pass taps to the adapter's item-child listener. setAdapter must be called before any tap, since
 * the click handler reads the adapter without a null check.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

import android.view.View;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ChatContentBean;
import com.example.administrator.yiqilianyogaapplication.widget.cahtrecycler.BaseChatAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.cahtrecycler.BaseChatViewHolder;

import java.util.LinkedHashSet;

public class NormalChatHolder extends BaseChatViewHolder {

	public NormalChatHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void bindData(Object data, int pos) {
		ChatContentBean.TdataBean tdataBean = (ChatContentBean.TdataBean) data;
		// Runs on every bind. The id set keeps each id once, and the view's listener is simply
		// replaced.
		addOnClickListener(R.id.normal_chat_layout);
		TextView normalChat = (TextView) getView(R.id.normal_chat);
		TextView normalChatRole = (TextView) getView(R.id.normal_chat_role);
		normalChat.setText(tdataBean.getRealname() + ": " + tdataBean.getContent());
		if ("0".equals(tdataBean.getUrole()) || "1".equals(tdataBean.getUrole())) {//访客
			normalChatRole.setText("访客");
			normalChatRole.setBackgroundResource(R.drawable.normal_chat_visitors_bg);

		} else if ("10".equals(tdataBean.getUrole())) {//成员
			normalChatRole.setText("会员");
			normalChatRole.setBackgroundResource(R.drawable.normal_chat_member_bg);

		} else if ("100".equals(tdataBean.getUrole())) {//主播和管理员
			// For urole "100" the label depends on tall_type. Any other tall_type, or any urole
			// outside "0", "1", "10" and "100", leaves the label's text and background unchanged.
			if ("2".equals(tdataBean.getTall_type())){
				normalChatRole.setText("主播");
				normalChatRole.setBackgroundResource(R.drawable.normal_chat_host_bg);
			}else if ("3".equals(tdataBean.getTall_type())){
				normalChatRole.setText("管理员");
				normalChatRole.setBackgroundResource(R.drawable.normal_chat_administrator_bg);

			}
		}
	}

	/**
	 * Ordered and free of duplicates, so binding the same id many times records it once.
	 */
	private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
	private BaseChatAdapter adapter;

	@Override
	public BaseChatViewHolder addOnClickListener(int... viewIds) {
		for (int viewId : viewIds) {
			childClickViewIds.add(viewId);
			final View view = getView(viewId);
			if (view != null) {
				if (!view.isClickable()) {
					view.setClickable(true);
				}
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (adapter.getOnItemChildClickListener() != null) {
							// getLayoutPosition counts the header row, so the first message
							// reports 1, not 0.
							adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, getClickPosition());
						}
					}
				});
			}
		}
		return this;
	}

	private int getClickPosition() {
		return getLayoutPosition();
	}

	@Override
	protected BaseChatViewHolder setAdapter(BaseChatAdapter adapter) {
		this.adapter = adapter;
		return this;
	}
}
