/*
 * Shows picked local photos with an add tile after them, which stays while fewer than selectMax
 * (100) photos are held. The position equal to the photo count is the add tile, and taps on it go
 * to the registered OnItemClickListener; the delete icon on a photo removes that photo. addData
 * and remove keep the RecyclerView in step through fine-grained notifications, including adding or
 * dropping the add tile when the count crosses selectMax. They fall back to a full refresh when
 * the list was empty or becomes empty.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.venuesalbum.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.LocalMedia;
import com.hjq.image.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class AddPhotoAdapter extends RecyclerView.Adapter<AddPhotoAdapter.ViewHolder> {
    private int TYPE_CAMERA = 1;
    private int TYPE_PICTURE = 2;
    private int selectMax = 100;

    /**
     * Backing list, returned itself rather than a copy by getData.
     */
    private List<LocalMedia> list = new ArrayList<>();
    protected OnItemClickListener mItemClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(parent.getContext());
        View view = mLayoutInflater.inflate(R.layout.add_photo_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The tile kind is picked from the holder's layout position, not the bound position.
        int viewType = getItemViewType(holder.getLayoutPosition());
        if (viewType == TYPE_CAMERA) {
            holder.add_photo_del.setVisibility(View.GONE);
            holder.add_photo_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mItemClickListener != null) {
                        // Reports the current layout position, which equals the photo count when
                        // the add tile is tapped.
                        mItemClickListener.onItemClick(holder.getLayoutPosition(), holder.itemView);
                    }
                }
            });
            ImageLoader.with(holder.add_photo_pic.getContext()).load(R.mipmap.add_pic).into(holder.add_photo_pic);

        } else {
            holder.add_photo_del.setVisibility(View.VISIBLE);
            holder.add_photo_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The photo's current position; a tap on a photo already removed does nothing.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        remove(holder.getAdapterPosition());
                    }
                }
            });
            // The photo path is looked up by bound position. remove re-notifies the following
            // range, so later holders are rebound with their shifted index.
            ImageLoader.with(holder.add_photo_pic.getContext()).load(list.get(position).getPath()).into(holder.add_photo_pic);
        }
    }

    /**
     * Removes the photo at the given adapter position. Example with selectMax 100: removing one of
     * 100 photos leaves 99, so the add tile is announced as inserted at index 99.
     */
    public void remove(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        // Below selectMax again, the add tile comes back at the end.
        if (list.size() == selectMax - 1) {
            notifyItemInserted(list.size());
        }
        // Full refresh only when the list has just become empty.
        compatibilityDataSizeChanged(0);
        // Rebinds every photo after the removed one so each picks up its new index.
        notifyItemRangeChanged(position, list.size() - position);
    }

    private void compatibilityDataSizeChanged(int size) {
        int dataSize = list == null ? 0 : list.size();
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView add_photo_pic;
        ImageView add_photo_del;

        public ViewHolder(View view) {
            super(view);
            add_photo_pic = view.findViewById(R.id.add_photo_pic);
            add_photo_del = view.findViewById(R.id.add_photo_del);
        }
    }

    @Override
    public int getItemCount() {
        // At 100 photos the add tile is dropped, so the count is the list size alone.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    /**
     * Example: with 3 photos, positions 0 to 2 are photos and position 3 is the add tile.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public List<LocalMedia> getData() {
        return list == null ? new ArrayList() : list;
    }

    /**
     * Appends one photo at the end, just before the add tile.
     */
    public void addData(LocalMedia data) {
        list.add(data);
        notifyItemInserted(list.size() - 1);
        // The photo that reaches selectMax takes the place of the add tile.
        if (list.size() == selectMax) {
            notifyItemRemoved(list.size());
        }
        // A full refresh follows when this was the first photo.
        compatibilityDataSizeChanged(1);
    }

    /**
     * Appends several photos. Example: 98 photos plus 5 gives 103. The old count was under 100 and
     * the new one is not, so the add tile, now pushed to index 103, is reported removed. Passing
     * the batch size to compatibilityDataSizeChanged gives a full refresh when the list was empty
     * before.
     */
    public void addData(List<LocalMedia> datas) {
        list.addAll(datas);
        notifyItemRangeInserted(list.size() - datas.size(), datas.size());
        if (list.size() >= selectMax && list.size() - datas.size() < selectMax) {
            notifyItemRemoved(list.size());
        }
        compatibilityDataSizeChanged(datas.size());
    }

}
