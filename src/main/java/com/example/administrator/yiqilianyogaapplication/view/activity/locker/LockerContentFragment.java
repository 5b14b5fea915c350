/*
 * Lists the lockers of one area in a two-column grid inside LockerActivity's pager. The area bean
 * arrives in the fragment arguments. Each onResume posts a request for that area's lockers and
 * replaces the adapter data with the reply. Tapping a locker whose status is "1" opens
 * RentLockerActivity. Any other status opens a return popup, and confirming it posts a return
 * request that reloads the list on success.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.locker;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ChooseAreaBean;
import com.example.administrator.yiqilianyogaapplication.bean.LockerCoutentBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ResUtils;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGiveBackLockerPopup;
import com.example.administrator.yiqilianyogaapplication.widget.GridItemDecoration;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class LockerContentFragment extends UIFragment<LockerActivity> {

    /**
     * Shared by the grid, the click handler and both request callbacks. Its data list is replaced
     * on each successful load.
     */
    private LockerContentAdapter lockerContentAdapter;
    /**
     * The area this page shows, read from the arguments in initView. The requests and the intents
     * take the area's id and group name from here.
     */
    private ChooseAreaBean.TdataBean chooseAreaBean;
    @BindView(R.id.locker_content_recycler)
    RecyclerView lockerContentRecycler;
    @BindView(R.id.locker_content_count)
    TextView locker_content_count;

    /**
     * Arguments are used so the area and position survive when the system re-creates the fragment.
     */
    public static LockerContentFragment create(ChooseAreaBean.TdataBean chooseAreaBean, int position) {
        LockerContentFragment fragment = new LockerContentFragment();
        Bundle bundle = new Bundle(2);
        bundle.putParcelable("chooseAreaBean",chooseAreaBean);
       bundle.putInt("position",position);
       fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_locker_content;
    }

    @Override
    protected void initView() {
        // Must run before any load, because getLockerContentData reads the area id from this
        // field.
        chooseAreaBean = getArguments().getParcelable("chooseAreaBean");

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
        lockerContentRecycler.setLayoutManager(layoutManager);
        // Draws 1dp red lines between cells, and also draws the last row's line.
        GridItemDecoration decoration = new GridItemDecoration.Builder(getActivity())
                .setHorizontalSpan(R.dimen.dp_1)
                .setVerticalSpan(R.dimen.dp_1)
                .setColorResource(R.color.red)
                .setShowLastLine(true)
                .build();

        lockerContentRecycler.addItemDecoration(decoration);

        lockerContentAdapter = new LockerContentAdapter(new ArrayList<>());
        lockerContentRecycler.setAdapter(lockerContentAdapter);

        lockerContentAdapter.setOnItemClickListener(new OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
            // The position indexes the adapter's current data, which the last successful load set.
            LockerCoutentBean.TdataBean tdata = lockerContentAdapter.getData().get(i);
            if ("1".equals(tdata.getStatus())){
              // Status "1" starts the rent flow, passing the area and locker ids and names.
              Intent intent =new Intent(getActivity(),RentLockerActivity.class);

              String groupId = tdata.getGroup_id();
              String lockerId = tdata.getId();

              intent.putExtra("group_id",groupId);
              intent.putExtra("locker_id",lockerId);
              intent.putExtra("groupName",chooseAreaBean.getGroupname());
              intent.putExtra("lockerName",tdata.getName());

              startActivity(intent);
            }else {
              // Other statuses ask for confirmation first. The popup hands back the same bean, and
              // its group, locker and user ids identify the return.
              CustomGiveBackLockerPopup customGiveBackLockerPopup = new CustomGiveBackLockerPopup(getContext(), chooseAreaBean.getGroupname(), tdata.getName(), tdata);
              customGiveBackLockerPopup.setOnConfirmListener(new CustomGiveBackLockerPopup.onConfirmListener() {
                @Override
                public void confirmClick(LockerCoutentBean.TdataBean bean) {
                  String groupId = bean.getGroup_id();
                  String lockerId = bean.getId();
                  String user_id = bean.getUser_id();

                  giveBackLocker(groupId,lockerId,user_id);
                }
              });
              new XPopup.Builder(getActivity())
                .asCustom(customGiveBackLockerPopup).show();
            }
          }
        });
    }

  @Override
  protected void initData() {

  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads on every resume, so changes made in the rent screen show up when the user comes
    // back.
    getLockerContentData();

  }

  public void getLockerContentData(){
        Map<String,String> params = new HashMap<>();
        params.put("Android","Y");
        params.put("_token",MainApplication.getTOKEN(getActivity()));
        params.put("MCA","venue_getLockerList");

      // The area filter travels as a JSON string in the pdata field, for example {"group_id":"3"}.
      // If building it throws, the request goes out without pdata.
      JSONObject object = new JSONObject();
      try {
        object.put("group_id",chooseAreaBean.getId());
        params.put("pdata",object.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }

        // RxLife binds the subscription to this fragment, so the reply lands on the main thread
        // and is dropped once the fragment is gone.
        RxHttp.postForm(YogaUrl.URL)
          .addAll(params)
          .asString()
          .as(RxLife.asOnMain(this))
          .subscribe(response -> {
            String code = GsonUtil.getJsonFromKey(response, "code");
            // Any other code leaves the list as it was. A network failure shows a toast.
            switch (code){
              case "199":
                // With no lockers, the count is hidden, the list is emptied, and an empty view
                // with a white background is shown in its place.
                locker_content_count.setVisibility(View.GONE);
                lockerContentAdapter.setNewInstance(new ArrayList<>());
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_layout, null);
                view.setBackgroundColor(ResUtils.getColor(R.color.white));
                TextView emptyContent = view.findViewById(R.id.empty_content);
                emptyContent.setText("暂无更衣柜");
                lockerContentAdapter.setEmptyView(view);
                break;
              case "200":
                LockerCoutentBean lockerCoutentBean = GsonUtil.getBeanFromJson(response, LockerCoutentBean.class);
                lockerContentAdapter.setNewInstance(lockerCoutentBean.getTdata());
                locker_content_count.setVisibility(View.VISIBLE);
                // The total is the number of lockers returned; for example, 12 items give a total
                // of 12.
                locker_content_count.setText("更衣柜总量:" + lockerCoutentBean.getTdata().size());
                break;
            }
          }, throwable -> ToastUtil.showLong(getContext(), "网络请求失败"));


    }

  /**
   * Posts a return for one locker held by one user. The three ids come from the bean confirmed in
   * the popup.
   */
  private void giveBackLocker(String groupId,String lockerId,String user_id){

    Map<String, String> params = new HashMap<>();

    params.put("Android", "Y");
    params.put("_token", MainApplication.getTOKEN(getActivity()));
    params.put("MCA", "venue_lockerReturn");
    JSONObject object = new JSONObject();

    try {
      object.put("group_id", groupId);
      object.put("locker_id", lockerId);
      object.put("user_id", user_id);
      params.put("pdata", object.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }

    RxHttp.postForm(YogaUrl.URL)

      .addAll(params)
      .asString()
      .as(RxLife.asOnMain(LockerContentFragment.this))
      .subscribe(response -> {
        String code = GsonUtil.getJsonFromKey(response, "code");
        String msg = GsonUtil.getJsonFromKey(response, "msg");
        // On "200" the list is reloaded to show the freed locker. A "199" reply is ignored, and
        // any other code shows the server's msg text.
        switch (code){
          case "199":
            break;
          case "200":
            ToastUtil.showLong(getContext(),"归还成功");
            getLockerContentData();
            break;
          default:
            ToastUtil.showLong(getActivity(),msg);
            break;
        }
      }, throwable -> ToastUtil.showLong(getContext(), "网络请求失败"));


  }

}
