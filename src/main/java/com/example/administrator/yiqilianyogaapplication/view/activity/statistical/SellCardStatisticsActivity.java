/*
 * Shows card-sale statistics for a date range. Two form POSTs go to the same endpoint and differ
 * only by their MCA parameter: one fetches a summary of members, sale counts and amount, the other
 * a breakdown for count, stored-value and time cards. Each card type in the breakdown is drawn as
 * a percentage chart with a list. The filter values live in this activity's fields: initView seeds
 * the range with the current week and runs both requests. The toolbar menu hands all filters to
 * SellCardScreeningActivity, copies back whatever it returns and reloads. Tapping a chart or the
 * amount opens SaleCardDetailActivity with the same filters plus a card type.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.SellCardBean;
import com.example.administrator.yiqilianyogaapplication.bean.StatisticalBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.sellcardadapter.SellCardStatisticsAdapter;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.sellcardadapter.StatisticalCountCardAdapter;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.sellcardadapter.StatisticalStoredCardAdapter;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.sellcardadapter.StatisticalTimeCardAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.fitchart.FitChart;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 售卡统计
 */
public class SellCardStatisticsActivity extends BaseActivity {
  @BindView(R.id.toolbar_general_layout)
  ConstraintLayout toolbarGeneralLayout;
  @BindView(R.id.toolbar_general_back)
  ImageView toolbarGeneralBack;
  @BindView(R.id.toolbar_general_menu)
  TextView toolbarGeneralMenu;

  @BindView(R.id.sell_card_date)
  TextView sellCardDate;
  @BindView(R.id.sell_card_new_member)
  TextView sellCardNewMember;
  @BindView(R.id.sell_card_stores_card)
  TextView sellCardStoresCard;
  @BindView(R.id.sell_card_line_card)
  TextView sellCardLineCard;
  @BindView(R.id.sell_card_video_course)
  TextView sellCardVideoCourse;
  @BindView(R.id.sell_card_amount)
  TextView sellCardAmount;
  @BindView(R.id.sell_card_percent_layout)
  CardView sellCardPercentLayout;

  @BindView(R.id.count_card_chart)
  FitChart countCardChart;
  @BindView(R.id.count_card_chart_percent)
  TextView countCardChartPercent;
  @BindView(R.id.count_card_sales)
  TextView countCardSales;
  @BindView(R.id.count_card_recycler)
  RecyclerView countCardRecycler;

  @BindView(R.id.stored_card_chart)
  FitChart storedCardChart;
  @BindView(R.id.stored_card_chart_percent)
  TextView storedCardChartPercent;
  @BindView(R.id.stored_card_sales)
  TextView storedCardSales;
  @BindView(R.id.stored_card_recycler)
  RecyclerView storedCardRecycler;

  @BindView(R.id.time_card_chart)
  FitChart timeCardChart;
  @BindView(R.id.time_card_chart_percent)
  TextView timeCardChartPercent;
  @BindView(R.id.time_card_sales)
  TextView timeCardSales;
  @BindView(R.id.time_card_recycler)
  RecyclerView timeCardRecycler;

  SellCardStatisticsAdapter sellCardStatisticsAdapter;

  private StatisticalCountCardAdapter countCardAdapter;
  private StatisticalStoredCardAdapter storedCardAdapter;
  private StatisticalTimeCardAdapter timeCardAdapter;
  /**
   * 选择时间的类型
   */
  private int timeType = 1;
  /**
   * Filter state sent with both requests and passed to the screening and detail screens. These
   * start as empty strings and are sent that way until a screening result replaces them. stime and
   * etime hold yyyy-MM-dd dates.
   */
  private String stime = "";
  private String etime = "";
  private String payment = "";
  private String card_type = "";
  private String admin_id = "";
  private String stype = "";
  /**
   * status and ordtype start at "1" and change only when a screening result arrives.
   */
  private String status = "1";
  private String ordtype = "1";
  /**
   * 连锁时才会有场馆筛选
   */
  private boolean isChain;
  /**
   * Sent to the server and to the screening screen only when isChain is true, but the detail
   * screen always receives it.
   */
  private String venues = "";
  private int page = 1;
  private boolean isRefresh = true;//是否刷新数据
  /**
   * 是否首次进来
   */
  private boolean isFirst = true;

  private static int SCREENING_CODE = 2203;

  /**
   * 启动页面
   */

  public static void startStatisticsIntent(Context context, boolean isChain) {
    Intent intent = new Intent(context, SellCardStatisticsActivity.class);
    intent.putExtra("isChain", isChain);
    context.startActivity(intent);
    
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_sell_card_statistics;
  }

  @Override
  protected void doActivityResult(int requestCode, Intent data) {

  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    this._context = this;
    isChain = getIntent().getBooleanExtra("isChain", false);
    // Server percentages are drawn on a 0 to 100 scale, so a value of 37.5 fills 37.5 of the 100
    // units.
    countCardChart.setMaxValue(100);
    storedCardChart.setMaxValue(100);
    timeCardChart.setMaxValue(100);

    // The three lists start empty and are filled by setNewInstance when the breakdown request
    // succeeds.
    countCardAdapter = new StatisticalCountCardAdapter(new ArrayList<>());
    countCardRecycler.setLayoutManager(new LinearLayoutManager(this));
    //禁止嵌套滑动
    countCardRecycler.setNestedScrollingEnabled(false);
    //设置fixSize
    countCardRecycler.setHasFixedSize(true);
    countCardRecycler.setAdapter(countCardAdapter);

    storedCardAdapter = new StatisticalStoredCardAdapter(new ArrayList<>());
    storedCardRecycler.setLayoutManager(new LinearLayoutManager(this));
    //禁止嵌套滑动
    storedCardRecycler.setNestedScrollingEnabled(false);
    //设置fixSize
    storedCardRecycler.setHasFixedSize(true);
    storedCardRecycler.setAdapter(storedCardAdapter);

    timeCardAdapter = new StatisticalTimeCardAdapter(new ArrayList<>());
    timeCardRecycler.setLayoutManager(new LinearLayoutManager(this));
    //禁止嵌套滑动
    timeCardRecycler.setNestedScrollingEnabled(false);
    //设置fixSize
    timeCardRecycler.setHasFixedSize(true);
    timeCardRecycler.setAdapter(timeCardAdapter);


    // The default range is the current week. Dates stay yyyy-MM-dd for the server and are shown
    // with dots, so the header reads yyyy.MM.dd - yyyy.MM.dd.
    stime = DateUitl.formatDate(DateUitl.getWeeksStart().getTime(), "yyyy-MM-dd");
    etime = DateUitl.formatDate(DateUitl.getWeeksStop(), "yyyy-MM-dd");
    sellCardDate.setText(stime.replace("-", ".") + " - " + etime.replace("-", "."));
    // The two requests run independently and may finish in either order. Each updates only its own
    // views.
    getStatisticalData();
    getData();
  }


  /**
   * 返回、筛选及查看售卡明细
   *
   * @param view
   */
  @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.time_card_chart, R.id.count_card_chart,
      R.id.stored_card_chart, R.id.sell_card_amount})
  public void onViewClicked(View view) {
    // Dispatches on the clicked view's id.
    switch (view.getId()) {
      case R.id.toolbar_general_back:
        finish();
        break;
      case R.id.toolbar_general_menu:
        Intent screeningIntent = new Intent(SellCardStatisticsActivity.this, SellCardScreeningActivity.class);
        screeningIntent.putExtra("stime", stime);
        screeningIntent.putExtra("etime", etime);
        screeningIntent.putExtra("timeType", timeType);
        screeningIntent.putExtra("ordtype", ordtype);
        screeningIntent.putExtra("status", status);
        screeningIntent.putExtra("payment", payment);
        screeningIntent.putExtra("card_type", card_type);
        screeningIntent.putExtra("admin_id", admin_id);
        screeningIntent.putExtra("stype", stype);
        screeningIntent.putExtra("isChain", isChain);
        // venues goes to the screening screen only for chains, matching what the requests send.
        if (isChain) {
          screeningIntent.putExtra("venues", venues);
        }
        // The callback applies a result only when the screening screen finished with RESULT_OK and
        // returned data. Cancelling leaves the filters and the shown figures as they were.
        startActivityForResult(screeningIntent, new OnActivityCallback() {
          @Override
          public void onActivityResult(int resultCode, Intent data) {
            if (resultCode == RESULT_OK && data != null) {
              // The paging fields are reset along with the filters.
              isFirst = true;
              isRefresh = true;
              page = 1;
              // timeType falls back to 1 if the result lacks it. The string filters take whatever
              // the result holds.
              timeType = data.getIntExtra("timeType", 1);
              stime = data.getStringExtra("stime");
              etime = data.getStringExtra("etime");
              payment = data.getStringExtra("payment");
              card_type = data.getStringExtra("card_type");
              admin_id = data.getStringExtra("admin_id");
              stype = data.getStringExtra("stype");
              status = data.getStringExtra("status");
              ordtype = data.getStringExtra("ordtype");
              if (isChain) {
                venues = data.getStringExtra("venues");
              }
              // The header text and both requests are refreshed from the new filters.
              sellCardDate.setText(stime.replace("-", ".") + " - " + etime.replace("-", "."));
              getData();
              getStatisticalData();
            }
          }
        });

        break;
      // Card type codes passed to the detail screen, as labelled here: "2" time card, "1" count
      // card, "3" stored-value card. The amount view passes the current card_type filter instead.
      case R.id.time_card_chart:
        //时间卡
        SaleCardDetailActivity.start(this, stime, etime, status, "2", ordtype, payment, admin_id, stype, venues, "", isChain);
        break;
      case R.id.count_card_chart:
        //次卡
        SaleCardDetailActivity.start(this, stime, etime, status, "1", ordtype, payment, admin_id, stype, venues, "", isChain);
        break;
      case R.id.stored_card_chart:
        //储值卡
        SaleCardDetailActivity.start(this, stime, etime, status, "3", ordtype, payment, admin_id, stype, venues, "", isChain);
        break;
      case R.id.sell_card_amount:
        //所有的卡
        SaleCardDetailActivity.start(this, stime, etime, status, card_type, ordtype, payment, admin_id, stype, venues, "", isChain);
        break;
      default:
        break;
    }
  }


  /**
   * Requests the per-type breakdown (MCA tongji_faKaCount). The current filters are packed as JSON
   * into the pdata field, next to the Android flag and the session token.
   */
  private void getStatisticalData() {
    Map<String, String> params = new HashMap<>();
    params.put("Android", "Y");
    params.put("_token", MainApplication.getTOKEN(_context));
    params.put("MCA", "tongji_faKaCount");
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("stime", stime);
      jsonObject.put("etime", etime);
      jsonObject.put("status", status);
      jsonObject.put("ordtype", ordtype);
      jsonObject.put("payment", payment);
      jsonObject.put("card_types", card_type);
      jsonObject.put("admin_ids", admin_id);
      jsonObject.put("stype", stype);
      // venues and venue_type "1" are added only for chains.
      if (isChain) {
        jsonObject.put("venues", venues);
        jsonObject.put("venue_type", "1");
      }
      params.put("pdata", jsonObject.toString());
    } catch (JSONException e) {
    }
    // RxLife delivers the response on the main thread and ends the subscription with the
    // activity's lifecycle, so the view updates below run on the UI thread.
    RxHttp.postForm(YogaUrl.URL)
        .addAll(params)
        .asString()
        .as(RxLife.asOnMain(this))
        .subscribe(s -> {
          String code = GsonUtil.getJsonFromKey(s, "code");
          // Only code "200" changes the screen. Any other code leaves the previously shown values
          // in place.
          switch (code) {
            case "200":
              StatisticalBean statisticalBean = GsonUtil.getBeanFromJson(s, StatisticalBean.class);
              // A null or empty percentage sets the chart to 0 and the percent label to "0.0%".
              if (statisticalBean.getTdata().getCishu().getPercentage() == null || StringUtil.isEmpty(statisticalBean.getTdata().getCishu().getPercentage().toString())) {
                countCardChartPercent.setText(0f + "%");
                countCardChart.setValue(0);
              } else {
                // A value such as "37.5" is parsed to 37.5f, shown as "37.5%" and set on the
                // chart.
                float percentage = Float.parseFloat(statisticalBean.getTdata().getCishu().getPercentage().toString());
                countCardChartPercent.setText(percentage + "%");
                countCardChart.setValue(percentage);
              }
              if (statisticalBean.getTdata().getChuzhi().getPercentage() == null || StringUtil.isEmpty(statisticalBean.getTdata().getChuzhi().getPercentage().toString())) {
                storedCardChartPercent.setText(0f + "%");
                storedCardChart.setValue(0);
              } else {
                float percentage = Float.parseFloat(statisticalBean.getTdata().getChuzhi().getPercentage().toString());
                storedCardChartPercent.setText(percentage + "%");
                storedCardChart.setValue(percentage);
              }
              if (statisticalBean.getTdata().getQixian().getPercentage() == null || StringUtil.isEmpty(statisticalBean.getTdata().getQixian().getPercentage().toString())) {
                timeCardChartPercent.setText(0f + "%");
                timeCardChart.setValue(0);
              } else {
                float percentage = Float.parseFloat(statisticalBean.getTdata().getQixian().getPercentage().toString());
                timeCardChartPercent.setText(percentage + "%");
                timeCardChart.setValue(percentage);
              }



              // Each sales line reads ¥ total / count 张. For example, a total of 1200 and a count
              // of 3 give "¥1200/3张".
              countCardSales.setText("¥" + statisticalBean.getTdata().getCishu().getCishu_total() + "/" + statisticalBean.getTdata().getCishu().getCishu_num() + "张");
              storedCardSales.setText("¥" + statisticalBean.getTdata().getChuzhi().getCishu_total() + "/" + statisticalBean.getTdata().getChuzhi().getCishu_num() + "张");
              timeCardSales.setText("¥" + statisticalBean.getTdata().getQixian().getCishu_total() + "/" + statisticalBean.getTdata().getQixian().getCishu_num() + "张");

              // Each list's contents are replaced with the server's data for that card type.
              countCardAdapter.setNewInstance(statisticalBean.getTdata().getCishu().getData());
              storedCardAdapter.setNewInstance(statisticalBean.getTdata().getChuzhi().getData());
              timeCardAdapter.setNewInstance(statisticalBean.getTdata().getQixian().getData());
              break;
            default:
              break;
          }
        }, throwable -> {
        });
  }

  /**
   * 售卡统计_汇总
   */
  private void getData() {
    // Builds the same form fields and pdata JSON as getStatisticalData; only the MCA value
    // differs.
    Map<String, String> params = new HashMap<>();
    params.put("Android", "Y");
    params.put("_token", MainApplication.getTOKEN(_context));
    params.put("MCA", "tongji_shoukaCount");
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("stime", stime);
      jsonObject.put("etime", etime);
      jsonObject.put("payment", payment);
      jsonObject.put("card_types", card_type);
      jsonObject.put("admin_ids", admin_id);
      jsonObject.put("ordtype", ordtype);
      jsonObject.put("stype", stype);
      jsonObject.put("status", status);
      if (isChain) {
        jsonObject.put("venues", venues);
        jsonObject.put("venue_type", "1");
      }
      params.put("pdata", jsonObject.toString());
    } catch (JSONException e) {
    }
    RxHttp.postForm(YogaUrl.URL)
        .addAll(params)
        .asString()
        .as(RxLife.asOnMain(this))
        .subscribe(s -> {
          // isFirst is cleared on every successful response, whatever its code.
          isFirst = false;
          String code = GsonUtil.getJsonFromKey(s, "code");
          String msg = GsonUtil.getJsonFromKey(s, "msg");
          switch (code) {
            case "200":
              // On code "200" the five summary values are written as text. Concatenating "" turns
              // each value into its string form.
              SellCardBean sellCardBean = GsonUtil.getBeanFromJson(s, SellCardBean.class);
              /**
               * 会员数量统计_汇总
               */
              sellCardNewMember.setText(sellCardBean.getTdata().getData().getMember_num() + "");
              /**
               * 门店售卡总数_汇总
               */
              sellCardStoresCard.setText(sellCardBean.getTdata().getData().getOffline_total() + "");
              /**
               * 线上售卡总数_汇总
               */
              sellCardLineCard.setText(sellCardBean.getTdata().getData().getOnline_total() + "");
              /**
               * 视频课程_汇总
               */
              sellCardVideoCourse.setText(sellCardBean.getTdata().getShipinnum() + "");
              /**
               * 门店售卡金额-店内_汇总
               */
              sellCardAmount.setText(sellCardBean.getTdata().getData().getTotalmoney() + "");
              break;
            default:
              break;
          }
        }, throwable -> {
        });
  }

}
