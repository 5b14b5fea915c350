/*
 * Shows venue albums as tiles with a cover, a name, an image count and a delete button, plus a
 * placeholder tile for adding a new album. Taps on the cover and on the delete button reach the
 * host through the child-click listener.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.VenueAlbumBean;
import com.hjq.image.ImageLoader;

import java.util.List;

//场馆相册展示
public class VenueAlbumShowAdapter extends BaseQuickAdapter<VenueAlbumBean.TdataBean, BaseViewHolder> {
    /**
     * Images are loaded through this host-supplied context rather than through getContext().
     */
    private Context mContext;

    public VenueAlbumShowAdapter(List<VenueAlbumBean.TdataBean> data, Context context) {
        super(R.layout.venue_album_show_item_layout, data);
        this.mContext = context;
        addChildClickViewIds(R.id.venue_album_pic,R.id.item_del_album);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenueAlbumBean.TdataBean item) {
        // The add tile clears its name and count text so that a reused view shows nothing from a
        // previous album.
        if (item.isNewAlbum()){
            ImageView item_img = helper.getView(R.id.venue_album_pic);
            ImageLoader.with(mContext).load(R.mipmap.add_album).into(item_img);

            helper.setText(R.id.venue_album_name,"");
            helper.setText(R.id.venue_album_pic_count,"");
            helper.setGone(R.id.item_del_album,true);//新增相册项不显示删除按钮
        }else {
            // The cover is the group's first image; a null or empty group falls back to the
            // album_mo picture.
            if (item.getGroup()!=null && item.getGroup().size()>0){
                ImageLoader.with(mContext).load(item.getGroup().get(0).getImgurl()).into((ImageView) helper.getView(R.id.venue_album_pic));
            }else {
                ImageLoader.with(mContext).load(R.mipmap.album_mo).into((ImageView) helper.getView(R.id.venue_album_pic));
            }
          //删除按钮
            if (item.getIsDelete()==1){
                // The delete button shows only when getIsDelete() is 1; any other value hides it.
                helper.setGone(R.id.item_del_album,false);
            }else helper.setGone(R.id.item_del_album,true);

            helper.setText(R.id.venue_album_name,item.getName());
            // The count is the group size, so three images show "3", and a null group shows "0".
            if (item.getGroup()!=null){
                helper.setText(R.id.venue_album_pic_count,""+item.getGroup().size());
            }else helper.setText(R.id.venue_album_pic_count,"0");

        }

    }
}
