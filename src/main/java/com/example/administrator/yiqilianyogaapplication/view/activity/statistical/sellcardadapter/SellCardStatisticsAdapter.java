/*
 * Lists sales in the sell-card statistics screen with load-more support, choosing a row layout per
 * item. getItemType turns each item's vedio flag into a type code, and the library binds the row
 * with whichever registered provider returns that same code from getItemViewType.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.sellcardadapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.example.administrator.yiqilianyogaapplication.bean.SellCardBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.sellcardadapter.provider.CardTypeProvider;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.sellcardadapter.provider.VedioTypeProvider;

import java.util.List;

public class SellCardStatisticsAdapter extends BaseProviderMultiAdapter<SellCardBean.TdataBean.ListsBean>
  implements LoadMoreModule {

  /**
   * Type codes shared with the two providers; each must differ so each row maps to one provider.
   */
  public static final int VEDIO_TYPE = 1001;
  public static final int CARD_TYPE = 1002;

  @Override
  protected int getItemType(List<? extends SellCardBean.TdataBean.ListsBean> data, int position) {
    // A vedio value of 1 selects the video row; 0 and any other value, e.g. 2, fall back to
    // CARD_TYPE.
    if (data.get(position).getVedio() == 0) {
      return CARD_TYPE;
    }
    if (data.get(position).getVedio() == 1) {
      return VEDIO_TYPE;
    }
    return CARD_TYPE;
  }

  public SellCardStatisticsAdapter(boolean isChain) {
    addItemProvider(new CardTypeProvider(isChain));
    addItemProvider(new VedioTypeProvider());
  }
}
