/*
 * Binds a card-sale row in the sell-card statistics list, registered under CARD_TYPE. The isChain
 * flag, fixed at construction, decides whether the issuing venue line shows. convert fills the
 * card name with a type suffix, member, salesperson, sales channel and time, amount received, a
 * card picture and a payment label, each chosen from string codes on the item.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.sellcardadapter.provider;

import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.SellCardBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.sellcardadapter.SellCardStatisticsAdapter;
import com.hjq.image.ImageLoader;

public class CardTypeProvider extends BaseItemProvider<SellCardBean.TdataBean.ListsBean> {
  @Override
  public int getItemViewType() {
    return SellCardStatisticsAdapter.CARD_TYPE;
  }

  /**
   * Set once by the constructor; true means each row shows the venue that issued the card.
   */
  private boolean isChain;

  public CardTypeProvider(boolean isChain) {
    this.isChain = isChain;
  }
  @Override
  public int getLayoutId() {
    return R.layout.sell_card_statistics_item_layout;
  }
  @Override
  public void convert(BaseViewHolder helper, SellCardBean.TdataBean.ListsBean item) {
    // setGone with false shows the venue view and true hides it; both branches set it so a reused
    // row never keeps the other state.
    if (isChain) {
      helper.setText(R.id.sell_card_statistics_item_venue,"发卡场馆:" + item.getVenuename());
      helper.setGone(R.id.sell_card_statistics_item_venue, false);
    } else {
      helper.setGone(R.id.sell_card_statistics_item_venue, true);
    }
    // card_type 2 appends a time-limited label, 1 a count label, 3 a stored-value label; any other
    // code shows the bare card name.
    if ("2".equals(item.getCard_type())) {
      helper.setText(R.id.sell_card_statistics_item_name,item.getCard_name()+"(期限卡)");
    } else if ("1".equals(item.getCard_type())) {
      helper.setText(R.id.sell_card_statistics_item_name,item.getCard_name()+"(次数卡)");
    } else if ("3".equals(item.getCard_type())) {
      helper.setText(R.id.sell_card_statistics_item_name,item.getCard_name()+"(储值卡)");
    } else {
      helper.setText(R.id.sell_card_statistics_item_name,item.getCard_name());
    }
    helper.setText(R.id.sell_card_statistics_item_member_name,item.getUrealname());
    helper.setText(R.id.sell_card_statistics_item_salesman,"销售员:" + item.getArealname());
    // A payment of 1 marks an online sale with its icon; any other value, including null, is shown
    // as an in-store sale. Both lines append stime.
    if ("1".equals(item.getPayment())) {
      helper.setImageResource(R.id.sell_card_statistics_sales_type_pic,R.mipmap.sell_card_statistics_line);
      helper.setText(R.id.sell_card_statistics_sales_type_name,"线上销售:"+item.getStime());
    } else {
      helper.setImageResource(R.id.sell_card_statistics_sales_type_pic,R.mipmap.sell_card_statistics_stores);
      helper.setText(R.id.sell_card_statistics_sales_type_name,"门店销售:"+item.getStime());
    }
    helper.setText(R.id.sell_card_statistics_item_paid,"实收:"+item.getAmount());
    String cardUrl = item.getCardimg_url();
    // When StringUtil.isEmpty reports no URL, the built-in picture for the card type is set;
    // otherwise the image loads from the URL with that same picture on error. For a card_type
    // other than 1, 2 or 3 neither branch sets the picture.
    if (StringUtil.isEmpty(cardUrl)) {
      if ("2".equals(item.getCard_type())) {
        helper.setImageResource(R.id.sell_card_statistics_item_pic,R.mipmap.member_time_limit_card);
      } else if ("1".equals(item.getCard_type())) {
        helper.setImageResource(R.id.sell_card_statistics_item_pic,R.mipmap.member_number_card);
      } else if ("3".equals(item.getCard_type())) {
        helper.setImageResource(R.id.sell_card_statistics_item_pic,R.mipmap.member_stored_value_card);
      }
    } else {
      if ("2".equals(item.getCard_type())) {
        ImageLoader.with(getContext())
          .load(cardUrl)
          .error(getContext().getResources().getDrawable(R.mipmap.member_time_limit_card))
          .into((ImageView) helper.getView(R.id.sell_card_statistics_item_pic));
      } else if ("1".equals(item.getCard_type())) {
        ImageLoader.with(getContext())
          .load(cardUrl)
          .error(getContext().getResources().getDrawable(R.mipmap.member_number_card))
          .into((ImageView) helper.getView(R.id.sell_card_statistics_item_pic));
      } else if ("3".equals(item.getCard_type())) {
        ImageLoader.with(getContext())
          .load(cardUrl)
          .error(getContext().getResources().getDrawable(R.mipmap.member_stored_value_card))
          .into((ImageView) helper.getView(R.id.sell_card_statistics_item_pic));
      }
    }
    // Maps stype to a payment label: 18 cash, 19 debit card, 20 credit card, 21 WeChat Pay, 22
    // Alipay, 33 other; any other code sets no text.
    if ("18".equals(item.getStype())) {
      helper.setText(R.id.sell_card_statistics_pay_type,"现金");
    } else if ("19".equals(item.getStype())) {
      helper.setText(R.id.sell_card_statistics_pay_type,"储蓄卡");
    } else if ("20".equals(item.getStype())) {
      helper.setText(R.id.sell_card_statistics_pay_type,"信用卡");
    } else if ("21".equals(item.getStype())) {
      helper.setText(R.id.sell_card_statistics_pay_type,"微信支付");
    } else if ("22".equals(item.getStype())) {
      helper.setText(R.id.sell_card_statistics_pay_type,"支付宝支付");
    } else if ("33".equals(item.getStype())) {
      helper.setText(R.id.sell_card_statistics_pay_type,"其他");
    }
  }
}
