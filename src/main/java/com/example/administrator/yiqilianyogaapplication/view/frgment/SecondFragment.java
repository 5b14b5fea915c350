/*
 * Shows a two-column grid of to-do categories and opens the matching screen when a tile is tapped.
 * initView reads the labels from the backlog_labels string array, and one anonymous EasyAdapter
 * both draws each tile and routes its clicks. The label text itself is the key: bind picks the
 * tile icon by an exact string match, and the click listener matches the same strings to choose
 * which activity to start. A label added or renamed in the array therefore needs a case in both
 * switches. A fixed header layout sits above the grid.
 */
package com.example.administrator.yiqilianyogaapplication.view.frgment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.view.activity.HomePageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.HuiFangTixingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.LeaveExpireRemindActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.MemBirthActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.MemDaoQiActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.NoClassActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.OpenCardRemindActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.PrivateAppointmentRemindActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.QuXiaoActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.RuHuiActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.SendCardListActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.YuEActivity;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

import java.util.Arrays;

/**
 * <pre>
 *     desc   : 待办事项
 * </pre>
 */
public class SecondFragment extends UIFragment<HomePageActivity> {
    /**
     * Factory with no arguments; the fragment needs no extras because the menu is built entirely
     * from local resources.
     */
    public static SecondFragment newInstance() {
        return new SecondFragment();
    }


    /**
     * Grid of to-do tiles, looked up in initView from the fragment_second layout.
     */
    private RecyclerView secondFragmentRecycler;
    /**
     * Holds the label list; the click listener reads labels back from it by position, so it is
     * assigned before the listener is set.
     */
    private EasyAdapter<String> secondEasyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_second;
    }

    @Override
    protected void initView() {

        secondFragmentRecycler = findViewById(R.id.second_fragment_recycler);
        // Span count 2 lays the tiles out two per row.
        secondFragmentRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));


        // Order of the labels in this resource array sets the order of the tiles; getActivity()
        // must be non-null here, so initView has to run while the fragment is attached.
        String[] stringArray = getActivity().getResources().getStringArray(R.array.backlog_labels);
        // Arrays.asList wraps the array in a fixed-size list, and each label is inflated with
        // second_menu_item_layout.
        secondEasyAdapter = new EasyAdapter<String>(
                Arrays.asList(stringArray), R.layout.second_menu_item_layout) {
            @Override
            protected void bind(ViewHolder holder, String s, int position) {
                // The title is set for every label, but the icon only for labels the switch knows;
                // an unmatched label leaves the image view showing whatever it already held.
                holder.setText(R.id.second_item_title, s);
                // A switch on a String compares with equals, so matching is exact, including case
                // and any spaces.
                switch (s) {
                    case "发会员卡":

                        holder.setImageResource(R.id.second_item_pic, R.mipmap.sec_faka);
                        break;
                    case "多天未上课":

                        holder.setImageResource(R.id.second_item_pic, R.mipmap.sec_class);
                        break;
                    case "请假到期提醒":

                        holder.setImageResource(R.id.second_item_pic, R.mipmap.leave_expire_icon);
                        break;
                    case "入会纪念日":

                        holder.setImageResource(R.id.second_item_pic, R.mipmap.sec_ruhui);
                        break;
                    case "课程取消提醒":
                        holder.setImageResource(R.id.second_item_pic, R.mipmap.sec_cqux);
                        break;
                    case "回访提醒":
                        holder.setImageResource(R.id.second_item_pic, R.mipmap.sec_huifang);
                        break;
                    case "会员卡有效期":
                        holder.setImageResource(R.id.second_item_pic, R.mipmap.sec_youxiaoqi);
                        break;
                    case "会员卡余额":
                        holder.setImageResource(R.id.second_item_pic, R.mipmap.sec_yue);
                        break;
                    case "会员生日":
                        holder.setImageResource(R.id.second_item_pic, R.mipmap.sec_birth);
                        break;
                    case "私教约课提醒":
                        holder.setImageResource(R.id.second_item_pic, R.mipmap.personal_training_icon);
                        break;
                    case "开卡提醒":
                        holder.setImageResource(R.id.second_item_pic, R.mipmap.open_card_icon);
                        break;

                }
            }


        };


        // Click routing mirrors the icon switch in bind and is keyed on the same label strings.
        secondEasyAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped label is read from the adapter's own data at the position EasyAdapter
                // hands in.
                String s = secondEasyAdapter.getData().get(position);
                switch (s) {
                    case "会员卡余额":
                        // Most labels start their screen with a plain Intent that carries no
                        // extras.
                        Intent yue = new Intent(getActivity(), YuEActivity.class);
                        startActivity(yue);
                        break;

                    case "会员卡有效期":
                        Intent daoqi = new Intent(getActivity(), MemDaoQiActivity.class);
                        startActivity(daoqi);
                        break;
                    case "多天未上课":
                        Intent class1 = new Intent(getActivity(), NoClassActivity.class);
                        startActivity(class1);
                        break;
                    case "发会员卡":

                        Intent faka = new Intent(getActivity(), SendCardListActivity.class);
                        startActivity(faka);
                        break;
                    case "入会纪念日":
                        Intent ruhui = new Intent(getActivity(), RuHuiActivity.class);
                        startActivity(ruhui);
                        break;
                    case "会员生日":
                        Intent sr = new Intent(getActivity(), MemBirthActivity.class);
                        startActivity(sr);
                        break;
                    case "课程取消提醒":
                        Intent cqux = new Intent(getActivity(), QuXiaoActivity.class);
                        startActivity(cqux);
                        break;
                    case "回访提醒":
                        Intent huifang = new Intent(getActivity(), HuiFangTixingActivity.class);
                        startActivity(huifang);
                        break;
                    case "私教约课提醒":
                        // These three reminders are launched through each activity's static start
                        // method, with the host activity as the context.
                        PrivateAppointmentRemindActivity.start(getActivity());
                        break;
                    case "开卡提醒":


                        OpenCardRemindActivity.start(getActivity());
                        break;

                    case "请假到期提醒":


                        LeaveExpireRemindActivity.start(getActivity());
                        break;
                }

            }

            // Returning false leaves long presses unconsumed, so they trigger nothing here.
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Inflated with a null parent, so the root layout params in second_head_layout are not
        // resolved against any container at inflate time.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.second_head_layout, null, false);


        // The header is added before setAdapter, so the grid's first draw already shows it above
        // the tiles.
        secondEasyAdapter.addHeaderView(inflate);
        secondFragmentRecycler.setAdapter(secondEasyAdapter);


    }

    /**
     * Left empty; there is nothing to fetch because the menu comes from resources.
     */
    @Override
    protected void initData() {

    }


}
