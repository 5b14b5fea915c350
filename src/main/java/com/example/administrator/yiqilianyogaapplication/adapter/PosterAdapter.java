/*
 * Shows poster thumbnails in a RecyclerView and marks at most one of them as selected with an
 * overlay image. A tap on a thumbnail reports its position and poster URL to the callback given at
 * construction. The adapter never moves the marker itself, so the caller must call setSelected to
 * change it.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PosterBean;
import com.hjq.image.ImageLoader;

import java.util.List;

public class PosterAdapter extends RecyclerView.Adapter<PosterAdapter.ViewHoder> {

    /**
     * Must be non-null, since the click handler calls it without a check.
     */
    private   OnItemClickListener itemClickListener;//点击回调

    private Context mContext;

    private List<PosterBean.TdataBean> tdataBean;

    /**
     * -1 matches no position, so no overlay shows until setSelected is called.
     */
    private int selected = -1;

    public PosterAdapter(Context context, List<PosterBean.TdataBean> tdataBean, OnItemClickListener itemClickListener) {
        this.mContext = context;
        this.tdataBean = tdataBean;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.poster_item, parent, false);
        return new ViewHoder(view);
    }

    @Override
    public void onBindViewHolder(ViewHoder holder, int position) {
        // Only the selected position shows the overlay; both branches set visibility, so a
        // recycled holder never keeps a stale marker.
        ImageLoader.with(mContext).load(tdataBean.get(position).getThumbnail()).into(holder.poster_item_im);
        if(selected==position){
            holder.poster_item_selected.setVisibility(View.VISIBLE);
        }else{
            holder.poster_item_selected.setVisibility(View.GONE);
        }


        // The listener captures the position it was bound with; notifyDataSetChanged rebinds every
        // row, so it stays current after setSelected or replaceData.
        holder.poster_item_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPoster_url must be non-null, since toString is called on it.
                itemClickListener.setOnItemClickListener(position,tdataBean.get(position).getPoster_url().toString());
            }
        });
    }
    /**
     * Redraws every row; for example, setSelected(3) shows the overlay on the fourth poster and
     * hides it on all others.
     */
    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return tdataBean.size();
    }

    /**
     * Empties the list held so far, then keeps the given list object itself rather than a copy, so
     * later changes to it show after the next refresh.
     */
    public void replaceData(List<PosterBean.TdataBean> list) {
        tdataBean.clear();
        tdataBean = list;
        this.notifyDataSetChanged();
    }


    public  interface  OnItemClickListener{
        void setOnItemClickListener(int position,String position_url);
    }


    /**
     * Holds the thumbnail view and the selection overlay looked up once when the row is created.
     */
    public class ViewHoder extends RecyclerView.ViewHolder {
        private ImageView poster_item_im;
        private ImageView poster_item_selected;

        public ViewHoder(View itemView) {
            super(itemView);
            poster_item_im = itemView.findViewById(R.id.poster_item_im);
            poster_item_selected = itemView.findViewById(R.id.poster_item_selected);
        }
    }
}
