/*
 * Shows a grid of picked images followed by an add cell, up to nine images. The list holds only
 * images. getItemCount adds one extra position for the add cell while the list is below the limit,
 * and getItemViewType treats the position equal to the list size as that cell. Binding wires the
 * add and image taps to a listener the host sets through setAddImageClickListener, and wires the
 * delete button to remove. setNewData replaces the whole list.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.LocalMedia;
import com.hjq.image.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final int TYPE_ADD = 1;
    public static final int TYPE_IMAGE = 2;

    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on images; once the list reaches this size, the add cell is no longer counted.
     */
    private int selectMax = 9;

    /**
     * 点击添加图片跳转
     */
    public addImageClickListener addImageClickListener;
    private Context mContext;

    public GridImageAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.body_measure_image_item_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RoundedImageView body_measure_pic = holder.body_measure_pic;
        ImageView body_measure_pic_delete = holder.body_measure_pic_delete;
        ConstraintLayout body_measure_layout = holder.body_measure_layout;
        // The delete button removes the entry at this cell's current position. A second tap on a
        // cell already removed does nothing.
        body_measure_pic_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    remove(holder.getAdapterPosition());
                }
            }
        });
        // The add cell shows the add icon centred inside its own background and hides the delete
        // button. A tap asks the host to add images, so the listener must be set before the first
        // tap.
        if (getItemViewType(holder.getAdapterPosition()) == TYPE_ADD) {
            body_measure_pic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            body_measure_pic.setImageResource(R.mipmap.body_measure_add_pic);
            body_measure_pic.setBackground(mContext.getResources().getDrawable(R.drawable.body_measure_add_image_bg));
            body_measure_pic_delete.setVisibility(View.GONE);
            body_measure_pic.setOnClickListener(v ->
                    addImageClickListener.addImageClick()
            );
        } else {
            // Image cells report their current position and cell layout to the host, and load the
            // file path cropped to fill the cell.
            body_measure_pic.setOnClickListener(v ->
                    addImageClickListener.showImageClick(holder.getAdapterPosition(), body_measure_layout)
            );
            body_measure_pic_delete.setVisibility(View.VISIBLE);
            body_measure_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.with(mContext)
                    .load(list.get(position).getPath())
                    .into(body_measure_pic);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_ADD;
        } else {
            return TYPE_IMAGE;
        }
    }

    @Override
    public int getItemCount() {
        // For example, 4 images give 5 cells with the add cell at position 4, while 9 images give
        // 9 cells and no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    /**
     * Removes the image, then rebinds the list.size() - position cells after it. When the list was
     * full, the add cell comes back at the end.
     */
    public void remove(int position) {
        list.remove(position);
        this.notifyItemRemoved(position);
        // A size one below the limit means the list was full before this removal, so the add cell
        // reappears at the end: removing from 9 leaves 8 images and inserts the add cell at
        // position 8.
        if (list.size() == selectMax - 1) {
            notifyItemInserted(list.size());
        }
        compatibilityDataSizeChanged(0);
        notifyItemRangeChanged(position, list.size() - position);
    }

    /**
     * Calls notifyDataSetChanged only when the list size equals the argument; remove passes 0, so
     * a full refresh happens when the last image is deleted.
     */
    private void compatibilityDataSizeChanged(int size) {
        int dataSize = list == null ? 0 : list.size();
        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    /**
     * set images
     */
    public void setNewData(List<LocalMedia> images) {
        // A null argument is replaced by an empty list so the size checks stay valid. A non-null
        // list is kept as the same object, so later changes by the caller show up in the grid.
        this.list = images == null ? new ArrayList<>() : images;
        notifyDataSetChanged();
    }

    /**
     * get All Data
     */
    public List<LocalMedia> getData() {
        return list == null ? new ArrayList<>() : list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView body_measure_pic;
        ImageView body_measure_pic_delete;
        ConstraintLayout body_measure_layout;

        public ViewHolder(View view) {
            super(view);
            body_measure_pic = (RoundedImageView) view.findViewById(R.id.body_measure_pic);
            body_measure_pic_delete = (ImageView) view.findViewById(R.id.body_measure_pic_delete);
            body_measure_layout = (ConstraintLayout) view.findViewById(R.id.body_measure_layout);
        }
    }

    public interface addImageClickListener {
        void addImageClick();

        void showImageClick(int position, View view);
    }

    public void setAddImageClickListener(addImageClickListener addImageClickListener) {
        this.addImageClickListener = addImageClickListener;
    }
}
