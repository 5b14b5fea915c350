/*
 * Adapter for a fixed seven-cell week strip, Monday to Sunday, where a position indexes both the
 * label array and the dates list. One cell, chosen with setSelectedPosition, is drawn expanded
 * with its MM/dd date and 周 label, and while it is bound it records that date's milliseconds for
 * getDate. The other cells show a single weekday character. Tapping an unselected cell's label
 * reports its position and date millis to the registered listener.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;

import java.util.Date;
import java.util.List;

public class CustomCalendarAdapter extends RecyclerView.Adapter<CustomCalendarAdapter.ViewHolder> {
    private Context mContext;
    private String[] conten = {"一", "二", "三", "四", "五", "六", "日"};
    private onItemClickListener itemClickListener;
    /**
     * -1 means no cell is selected, so every cell shows its short label.
     */
    private int layoutPosition = -1;
    private String data = "";
    private long milliseconds, selectMilliseconds;
    /**
     * Starts from DateUitl.dateToWeek for today and needs at least seven entries, because
     * getItemCount is fixed at seven.
     */
    private List<Date> dates= DateUitl.dateToWeek(new Date());

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public CustomCalendarAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.custom_calendar_item_layout, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // For example, with position 2 selected, that cell shows its date as MM/dd over "周三" and
        // hides the short label.
        if (position == layoutPosition) {
            holder.date_layout.setVisibility(View.VISIBLE);
            data = DateUitl.formatDate(dates.get(position).getTime(), "MM/dd");
            holder.date_month_day.setText(data);
            holder.date_week.setText("周" + conten[position]);
            holder.week_tv.setVisibility(View.GONE);
            // selectMilliseconds is only set while the selected cell is being bound, so getDate
            // returns 0 until that happens. The value comes from the date shown in this cell.
            selectMilliseconds=dates.get(position).getTime();
        } else {
            holder.week_tv.setVisibility(View.VISIBLE);
            holder.date_layout.setVisibility(View.GONE);
            holder.week_tv.setText(conten[position]);
        }
        // The listener sits on week_tv, which is hidden in the selected cell, so only unselected
        // cells respond. setOnItemClickListener must be called first, because the click uses the
        // listener without a null check.
        holder.week_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                milliseconds = dates.get(position).getTime();
                itemClickListener.onItemClick(v, position, milliseconds);
            }
        });
    }

    @Override
    public int getItemCount() {
        return conten.length;
    }

    /**
     * Rebinding every cell lets the previous selection fall back to its short label.
     */
    public void setSelectedPosition(int selectedPosition) {
        layoutPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public long getDate() {
        return selectMilliseconds;
    }

    /**
     * Null is ignored; otherwise the existing list is cleared and refilled rather than replaced.
     */
    public void setData(List<Date> data) {
        if(data!=null){
            dates.clear();
            dates.addAll(data);
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView week_tv, date_month_day, date_week;
        LinearLayout date_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            week_tv = (TextView) itemView.findViewById(R.id.week_tv);
            date_month_day = (TextView) itemView.findViewById(R.id.date_month_day);
            date_week = (TextView) itemView.findViewById(R.id.date_week);
            date_layout = (LinearLayout) itemView.findViewById(R.id.date_layout);
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position, long date);
    }

}
