/*
 * Compound view showing a grid of class time slots, from which one slot can be picked. init
 * inflates the layout and fills the grid with slots from DateUitl.spiltTimeByHour between "8:00"
 * and "20:00", all in state "1", then wires up clicks. Callers later swap in real slot states with
 * setCourseTimeDate, and only slots in state "0" can be picked. A tap on such a slot highlights it
 * and records its time in selectTime. getSelectTime returns that time, and replaceData clears it.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.TimeStateBean;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：(课程详情 选择上课时间)</P>
 */
public class ChooseCourseTimeView extends LinearLayout {

    private GridView choose_course_recycler;

    private ChooseCourseTimeAdapter courseTimeAdapter;

    public ChooseCourseTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ChooseCourseTimeView(Context context) {
        // The two shorter constructors chain into the three-argument one, so init runs exactly
        // once whichever constructor is used.
        this(context, null);
    }

    public ChooseCourseTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.choose_course_time_layout,this);

        choose_course_recycler=findViewById(R.id.choose_course_recycler);

        List<String> spiltTimes= DateUitl.spiltTimeByHour("8:00","20:00");
        List<TimeStateBean> stateBeanList=new ArrayList<>();
        for (int i=0;i<spiltTimes.size();i++){
            TimeStateBean stateBean=new TimeStateBean();
            stateBean.setTime(spiltTimes.get(i));
            // State "1" makes every initial slot greyed and unpickable until setCourseTimeDate
            // supplies real states.
            stateBean.setState("1");
            stateBeanList.add(stateBean);
        };

        courseTimeAdapter=new ChooseCourseTimeAdapter(stateBeanList);
        choose_course_recycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Taps on slots not in state "0" are ignored, leaving the previous highlight and
                // selectTime intact.
                if (!"0".equals(courseTimeAdapter.getData().get(i).getState())){
                    return;
                }
                courseTimeAdapter.setSelectedPosition(i);
                selectTime=courseTimeAdapter.getData().get(i).getTime();
            }
        });

        choose_course_recycler.setAdapter(courseTimeAdapter);

    }

    public void setCourseTimeDate(List<TimeStateBean> stateBeanList){
        courseTimeAdapter.replaceData(stateBeanList);
    }

    /**
     * 上课时间
     */
    public String getSelectTime() {
        return selectTime;
    }

    /**
     * Outer field written by both the grid click handler and the adapter's replaceData; null means
     * nothing is picked.
     */
    private String selectTime=null;

    /**
     * 预约课程的时间适配器
     */
    class ChooseCourseTimeAdapter extends BaseAdapter {

        private List<TimeStateBean> stateBeanList;

        public ChooseCourseTimeAdapter(List<TimeStateBean> stateBeanList) {
            this.stateBeanList = stateBeanList;
        }

        @Override
        public int getCount() {
            return  stateBeanList==null && stateBeanList.size()>0?0:stateBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return stateBeanList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Index of the highlighted slot, or -1 for none. It is set by setSelectedPosition and
         * reset by replaceData.
         */
        private int layoutPosition=-1;

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Styling follows two checks. A highlighted slot in state "0" gets the selected
            // drawable, and an unhighlighted state-"0" slot gets a white background; both show
            // trimmed time text. Any other slot is greyed and disabled.
            View createView= LayoutInflater.from(getContext()).inflate(R.layout.choose_course_time_item_layout,null);
            TextView textView=createView.findViewById(R.id.choose_course_item_title);
            if (layoutPosition == position) {
                if ("0".equals(stateBeanList.get(position).getState())){
                    textView.setBackgroundResource(R.drawable.choose_course_time_item_bg);
                    textView.setText(stateBeanList.get(position).getTime().trim());
                    textView.setEnabled(true);
                }else {
                    textView.setText(stateBeanList.get(position).getTime());
                    textView.setBackgroundColor(Color.parseColor("#dddddd"));
                    textView.setEnabled(false);
                }
            }else if ("0".equals(stateBeanList.get(position).getState())){
                textView.setBackgroundColor(Color.parseColor("#ffffff"));
                textView.setText(stateBeanList.get(position).getTime().trim());
                textView.setEnabled(true);
            }else {
                textView.setText(stateBeanList.get(position).getTime());
                textView.setBackgroundColor(Color.parseColor("#dddddd"));
                textView.setEnabled(false);
            }
            return createView;
        }

        /**
         * 注意setSelectedPosition()方法，在点击后调用，设置索引并刷新
         */
        public void setSelectedPosition(int position) {
            layoutPosition = position;
            notifyDataSetChanged();//刷新
        }

        public List<TimeStateBean> getData(){
            return stateBeanList;
        }

        /**
         * Copies the given items into the adapter's own list rather than keeping the reference. It
         * also clears the highlight and selectTime, since old indices no longer match the new
         * items. A null argument leaves everything unchanged.
         */
        public void replaceData(List<TimeStateBean> stateBeanList){
            if(stateBeanList!=null){
                this.stateBeanList.clear();
                layoutPosition=-1;
                selectTime=null;
                this.stateBeanList.addAll(stateBeanList);
                notifyDataSetChanged();
            }
        }
    }

}
