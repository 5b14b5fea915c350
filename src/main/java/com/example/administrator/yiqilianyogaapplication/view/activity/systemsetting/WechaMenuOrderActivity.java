/*
 * Lets the user arrange menu icons in two five-column grids: a top grid of ordered slots and a
 * bottom grid of spare icons. initView creates both adapters and wires their taps and drags, then
 * getData fills both lists from the server and pads the top list with empty beans up to ten slots.
 * Tapping an icon moves it to the other grid. Dragging reorders the top grid and vibrates briefly
 * at the start. The toolbar menu calls upOrderData, which posts the filled top slots and all spare
 * icons and closes the screen when the server answers code 200.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MenuOrderBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.adapter.WechatOrderAdapter;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.adapter.WechatPerOrderAdapter;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class WechaMenuOrderActivity extends BaseActivity {

    ItemTouchHelper itemTouchHelper;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.order_recycler)
    RecyclerView orderRecycler;
    @BindView(R.id.pre_recycler)
    RecyclerView preRecycler;
    @BindView(R.id.root)
    RelativeLayout root;
    /**
     * Top grid of UpBeans in slot order; an empty slot is a bean with no menu name, and the click
     * handlers keep the list length fixed by filling or appending such beans.
     */
    private WechatOrderAdapter wechatOrderAdapter;
    /**
     * Bottom grid of DownBeans that hold no slot; its items are appended on the top grid's taps
     * and removed on its own taps.
     */
    private WechatPerOrderAdapter wechatPerOrderAdapter;
    /**
     * Fetched in initView and used only by srartVibrator.
     */
    private Vibrator vibrator;

    /**
     * Starts the screen with no extras; everything it shows comes from getData.
     */
    public static void startWechaMenuOrderIntent(Context context) {
        Intent intent = new Intent(context, WechaMenuOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wecha_menu_order;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Both adapters must exist before getData runs, because its response callback fills the
     * adapters created here.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("会员端快捷图标设置");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Five columns, so the ten padded slots fill exactly two rows.
        orderRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        wechatOrderAdapter = new WechatOrderAdapter(new ArrayList<>());
        orderRecycler.setAdapter(wechatOrderAdapter);
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Only view type 1 vibrates, which is the same type the top grid's click handler
                // moves down; the adapter decides which items have that type.
                if (viewHolder.getItemViewType() == 1) {
                    srartVibrator();
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

            }

        };
        wechatOrderAdapter.getDraggableModule().setDragEnabled(true);
        wechatOrderAdapter.getDraggableModule().setOnItemDragListener(onItemDragListener);
        wechatOrderAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);

        // Moves a type-1 slot to the end of the bottom grid: its four fields go into a new
        // DownBean, the slot is removed and an empty UpBean is appended. For example, tapping slot
        // 2 of ten shifts slots 3 to 9 up by one and leaves a blank at index 9.
        wechatOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MenuOrderBean.TdataBean.DownBean downBean = new MenuOrderBean.TdataBean.DownBean();
                MenuOrderBean.TdataBean.UpBean orderBean = wechatOrderAdapter.getData().get(position);
                if (wechatOrderAdapter.getItemViewType(position) == 1) {
                    downBean.setMenu_name(orderBean.getMenu_name());
                    downBean.setMenu_url(orderBean.getMenu_url());
                    downBean.setSort(orderBean.getSort());
                    downBean.setStatus(orderBean.getStatus());
                    wechatPerOrderAdapter.addData(downBean);
                    MenuOrderBean.TdataBean.UpBean upBean = new MenuOrderBean.TdataBean.UpBean();
                    wechatOrderAdapter.remove(position);
                    wechatOrderAdapter.addData(upBean);

                }
            }
        });

        preRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        wechatPerOrderAdapter = new WechatPerOrderAdapter(new ArrayList<>());
        preRecycler.setAdapter(wechatPerOrderAdapter);

        // Copies the tapped spare icon into a new UpBean and writes it over the first empty top
        // slot. Because it replaces a blank rather than inserting, the top list keeps its length.
        wechatPerOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MenuOrderBean.TdataBean.UpBean upBean = new MenuOrderBean.TdataBean.UpBean();
                MenuOrderBean.TdataBean.DownBean orderBean = wechatPerOrderAdapter.getData().get(position);
                upBean.setMenu_name(orderBean.getMenu_name());
                upBean.setMenu_url(orderBean.getMenu_url());
                upBean.setSort(orderBean.getSort());
                upBean.setStatus(orderBean.getStatus());
                // first empty slot; if none, the last index (10 once the tenth slot is taken)
                int postion = 0;
                for (int i = 0; i < wechatOrderAdapter.getData().size(); i++) {
                    MenuOrderBean.TdataBean.UpBean upBean1 = wechatOrderAdapter.getData().get(i);
                    if (StringUtil.isEmpty(upBean1.getMenu_name())) {
                        postion = i;
                        break;
                    } else {
                        postion = i == 9 ? 10 : i;
                    }
                }

                // Every scanned slot is filled, so the icon stays in the bottom grid and a limit
                // toast is shown.
                if(postion>9){
                    toast("图标已达到上限");
                    return;
                }
                // The spare icon is removed only after it has been placed, and the bottom grid is
                // left untouched on the early return above.
                wechatOrderAdapter.setData(postion, upBean);
                wechatPerOrderAdapter.removeAt(position);

            }
        });

        getData();
    }

    /**
     * Asks for both icon lists, sending the token and the action name in MCA. RxLife delivers the
     * reply on the main thread and ties the request to this screen's lifecycle.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "system_getWxMenuSortList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    // Only code 200 is handled. Any other code leaves the grids as they were,
                    // which is empty on the first load.
                    switch (code) {
                        case "200":
                            MenuOrderBean menuOrderBean = GsonUtil.getBeanFromJson(s, MenuOrderBean.class);
                            // Pads the top list to ten slots with blank beans; for example, 7
                            // icons from the server gain 3 blanks. A list of ten or more is left
                            // as it is.
                            if (menuOrderBean.getTdata().getUp().size() < 10) {
                                int size = 10 - (menuOrderBean.getTdata().getUp().size());

                                for (int i = 0; i < size; i++) {
                                    MenuOrderBean.TdataBean.UpBean upBean = new MenuOrderBean.TdataBean.UpBean();
                                    menuOrderBean.getTdata().getUp().add(upBean);
                                }
                            }
                            wechatOrderAdapter.setNewInstance(menuOrderBean.getTdata().getUp());
                            wechatPerOrderAdapter.setNewInstance(menuOrderBean.getTdata().getDown());
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    toast("加载失败");
                });
    }


    /**
     * Builds pdata as {"up": [...], "down": [...]} from the adapters' current order. The array
     * order reflects the grids after drags and taps, while each bean's sort field keeps the value
     * it already carries.
     */
    private void upOrderData() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "system_updateWxMenuSort");

        JSONObject jsonObject = new JSONObject();
        try {
            // only the slots that hold an icon are submitted
            List<MenuOrderBean.TdataBean.UpBean> upBeanList = new ArrayList<>();
            for (int i = 0; i < wechatOrderAdapter.getData().size(); i++) {
                if (!StringUtil.isEmpty(wechatOrderAdapter.getData().get(i).getMenu_name())) {
                    upBeanList.add(wechatOrderAdapter.getData().get(i));
                }
            }

            // The lists are serialised with Gson and parsed back into JSONArrays so they nest as
            // arrays inside pdata rather than as quoted strings.
            String upOrder = GsonUtil.getListToJson(upBeanList);
            JSONArray jsonArray = new JSONArray(upOrder);

            String upPerOrder = GsonUtil.getListToJson(wechatPerOrderAdapter.getData());
            JSONArray jsonArrayDown = new JSONArray(upPerOrder);

            jsonObject.put("up", jsonArray);
            jsonObject.put("down", jsonArrayDown);
            map.put("pdata", jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    // On code 200 it shows a success toast and closes. Any other code keeps the
                    // screen open with no message.
                    switch (code) {
                        case "200":
                            ToastUtil.showLong(this, "保存成功");
                            finish();
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    toast("保存失败");
                });
    }

    /**
     * Vibrates for 30 ms, using VibrationEffect on API 26 and later, where the plain long overload
     * is deprecated.
     */
    private void srartVibrator() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VibrationEffect vibrationEffect = VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE);
            vibrator.vibrate(vibrationEffect);
        } else {
            vibrator.vibrate(30);
        }

    }


    /**
     * Back closes without saving; the menu item, labelled for saving in initView, submits through
     * upOrderData.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                upOrderData();
                break;
        }
    }
}
