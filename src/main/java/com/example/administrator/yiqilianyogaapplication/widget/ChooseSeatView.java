/*
 * Shows a grid of numbered seats in a RecyclerView and lets the user toggle seats by tapping them.
 * Callers size the grid with setRowColumn, which generates fresh seats, or supply their own seats
 * with setSeatList; either way the grid's span count sets how many seats sit on one line. A tap
 * flips the seat bean's checked flag and moves its state between 1 and 2, then asks the inner
 * adapter to redraw that item. The item's look depends on its state and on whether any seat has
 * been tapped yet. getSeatDate hands the beans back so callers can read the choices.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ChooseSeatBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseSeatView extends LinearLayout 
{
    private View rootView;
    private RecyclerView seatRecycleView;
    private ChooseCourseTimeAdapter courseTimeAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Initial span count of five seats per line, used only until setRowColumn or setSeatList
     * replaces it.
     */
    private  int     defaultRow=5;

    public ChooseSeatView(Context context)
    {
        this(context, null);
    }

    public ChooseSeatView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ChooseSeatView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }
    /**
     * Must run before any public method, since those use the layout manager and adapter created
     * here; every constructor reaches it through the three-argument one.
     */
    private void init(){
        // Inflating with this as root attaches the layout to this LinearLayout and returns this,
        // so findViewById searches the inflated children.
        rootView= LayoutInflater.from(getContext()).inflate(R.layout.choose_seat_view_layout,this);
        seatRecycleView=(RecyclerView)rootView.findViewById(R.id.seatRecycleView);
        gridLayoutManager=new GridLayoutManager(getContext(),defaultRow);
        seatRecycleView.setLayoutManager(gridLayoutManager);
        // Fixed size tells RecyclerView that item updates do not change its own bounds, and with
        // nested scrolling off an enclosing scroll container handles the movement.
        seatRecycleView.setHasFixedSize(true);
        seatRecycleView.setNestedScrollingEnabled(false);
        // The adapter starts empty, so nothing shows until setRowColumn or setSeatList supplies
        // seats.
        courseTimeAdapter=new ChooseCourseTimeAdapter(new ArrayList<>());
        seatRecycleView.setAdapter(courseTimeAdapter);
        courseTimeAdapter.setOnItemClickListener(new OnItemClickListener() 
        {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) 
            {
                // A checked seat goes back to state 1 and unchecked, and any other seat goes to
                // state 2 and checked, so repeated taps alternate. A state 3 seat is handled the
                // same way: if unchecked, a tap moves it to state 2.
                if (courseTimeAdapter.getData().get(position).isChecked()){
                    courseTimeAdapter.getData().get(position).setState(1);
                    courseTimeAdapter.getData().get(position).setChecked(false);
                }else{
                    courseTimeAdapter.getData().get(position).setState(2);
                    courseTimeAdapter.getData().get(position).setChecked(true);
                }

                // Records the tap so convert switches to its after-selection branch, and redraws
                // only this item; other seats keep their last drawn look.
                courseTimeAdapter.setSelectedPosition(position);
            }
        });
    }

    /**
     * row times column seats are generated and column becomes the span: for example, row 2 and
     * column 3 give six seats titled 1 to 6, laid out as two lines of three. Earlier selections
     * are replaced by the new unchecked beans.
     */
    public void setRowColumn(int row, int column)
    {
        gridLayoutManager.setSpanCount(column);
        courseTimeAdapter.setNewInstance(initDate(row,column));
    }

    /**
     * Titles are 1-based positions as strings, and each seat starts unchecked in state 1. If row
     * or column is zero or negative, the loop does not run and the grid is empty.
     */
    private List<ChooseSeatBean> initDate(int row, int column){
        List<ChooseSeatBean> list=new ArrayList<>();
        for (int i=1;i<=row*column;i++){
            ChooseSeatBean chooseSeatBean=new ChooseSeatBean();
            chooseSeatBean.setTitle(i+"");
            chooseSeatBean.setChecked(false);
            chooseSeatBean.setState(1);
            list.add(chooseSeatBean);
        }
        return  list;
    }

    /**
     * Returns the adapter's current list, whose beans carry the checked flags and states that taps
     * have set.
     */
    public List<ChooseSeatBean> getSeatDate(){
        return  courseTimeAdapter.getData();
    }

    /**
     * rowNumber is used as the span count, that is, seats per line of the grid. The given beans
     * are shown with whatever states and checked flags they already hold.
     */
    public void setSeatList(int rowNumber, List<ChooseSeatBean> chooseSeatBeanList){
        gridLayoutManager.setSpanCount(rowNumber);
        courseTimeAdapter.setNewInstance(chooseSeatBeanList);
    }
    class ChooseCourseTimeAdapter extends BaseQuickAdapter<ChooseSeatBean, BaseViewHolder> 
    {
        /**
         * Position of the last tapped seat, -1 until the first tap; convert only tests whether it
         * is still -1.
         */
        private int defaultPosition= -1;

        public ChooseCourseTimeAdapter(List<ChooseSeatBean> data)
        {
            super(R.layout.choose_seat_layout, data);
        }

        /**
         * Before any tap, state 1 gets the optional background and states 2 and 3 the un-optional
         * one. After a tap, a state 1 seat that is checked also gets the un-optional background.
         * States outside 1 to 3 set neither text nor background.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, ChooseSeatBean item)
        {
            //已有点选过的座位
            if (defaultPosition!=-1){
                if (item.getState()==1){
                    if (item.isChecked()){
                        helper.setText(R.id.choose_seat_item,item.getTitle());
                        helper.setBackgroundResource(R.id.choose_seat_item,R.drawable.add_class_un_optional_bg);
                    }else{
                        helper.setText(R.id.choose_seat_item,item.getTitle());
                        helper.setBackgroundResource(R.id.choose_seat_item,R.drawable.add_class_optional_bg);
                    }
                }else  if (item.getState()==2){
                    helper.setText(R.id.choose_seat_item,item.getTitle());
                    helper.setBackgroundResource(R.id.choose_seat_item,R.drawable.add_class_un_optional_bg);
                //停座
                }else if(item.getState()==3){
                    helper.setText(R.id.choose_seat_item,item.getTitle());
                    helper.setBackgroundResource(R.id.choose_seat_item,R.drawable.add_class_un_optional_bg);
                }
            //初始化适配
            }else{
                if (item.getState()==1){
                    helper.setText(R.id.choose_seat_item,item.getTitle());
                    helper.setBackgroundResource(R.id.choose_seat_item,R.drawable.add_class_optional_bg);
                }else  if (item.getState()==2){
                    helper.setText(R.id.choose_seat_item,item.getTitle());
                    helper.setBackgroundResource(R.id.choose_seat_item,R.drawable.add_class_un_optional_bg);
                }else if(item.getState()==3){
                    helper.setText(R.id.choose_seat_item,item.getTitle());
                    helper.setBackgroundResource(R.id.choose_seat_item,R.drawable.add_class_un_optional_bg);
                }
            }
        }
        /**
         * notifyItemChanged without a payload takes the full bind path, which ends in convert
         * rather than the payload branch below.
         */
        public void setSelectedPosition(int position){
            defaultPosition=position;
            notifyItemChanged(position);
        }
        /**
         * With a payload, the cell is restyled straight from the bean and its text colour is set
         * too: white for checked or state 2 seats, dark grey for unchecked state 1 seats, and a
         * separate colour for state 3.
         */
        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder helper, int position, @NonNull List
                <Object> payloads) 
        {
            // An empty payload list means a full bind, delegated to the two-argument overload that
            // reaches convert.
            if (payloads.isEmpty())
            {
                onBindViewHolder(helper, position);
            }
            else
            {
                //刷新状态
                ChooseSeatBean item =this.getData().get(position);
                if (item.getState()==1){
                    if (item.isChecked()){
                        helper.setText(R.id.choose_seat_item,item.getTitle());
                        helper.setTextColor(R.id.choose_seat_item,Color.parseColor("#ffffff"));
                        helper.setBackgroundResource(R.id.choose_seat_item,R.drawable.add_class_un_optional_bg);
                    }else{
                        helper.setText(R.id.choose_seat_item,item.getTitle());
                        helper.setTextColor(R.id.choose_seat_item,Color.parseColor("#333333"));
                        helper.setBackgroundResource(R.id.choose_seat_item,R.drawable.add_class_optional_bg);
                    }
                }else  if (item.getState()==2){
                    helper.setText(R.id.choose_seat_item,item.getTitle());
                    helper.setTextColor(R.id.choose_seat_item,Color.parseColor("#ffffff"));
                    helper.setBackgroundResource(R.id.choose_seat_item,R.drawable.add_class_un_optional_bg);
                }else if(item.getState()==3){
                    helper.setText(R.id.choose_seat_item,item.getTitle());
                    helper.setTextColor(R.id.choose_seat_item,Color.parseColor("#ea6b02"));
                    helper.setBackgroundResource(R.id.choose_seat_item,R.drawable.add_class_un_optional_bg);
                }
            }
        }
    }
}
