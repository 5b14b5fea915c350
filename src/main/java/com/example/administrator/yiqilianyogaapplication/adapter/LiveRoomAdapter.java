/*
 * Binds each live-room entry to a list row: a checkbox driven by a 0/1 flag, a title, a
 * description, a viewer count, an entrance label and start/end time fields chosen by the entry's
 * status code, and a cover image. The constructor registers six child view ids, so taps on the
 * entrance, order, share, picture, checkbox and editor views reach the adapter's item-child click
 * listener instead of the row click. Rows are recycled, so each status branch sets the visibility
 * and text of the time views it uses. LoadMoreModule lets the list take part in the library's
 * load-more paging.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.LiveBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class LiveRoomAdapter extends BaseQuickAdapter<LiveBean.TdataBean, BaseViewHolder> implements LoadMoreModule {
    public LiveRoomAdapter(List<LiveBean.TdataBean> data) {
        super(R.layout.live_room_item_layout, data);
        addChildClickViewIds(R.id.live_room_item_entrance,
                R.id.live_room_item_order,
                R.id.live_room_item_share,
                R.id.live_room_item_pic,
                R.id.live_item_wx_show_check,
                R.id.live_room_item_editor);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveBean.TdataBean item) {
        CheckBox live_item_wx_show_check = holder.getView(R.id.live_item_wx_show_check);
        // "1" unchecks the box and "0" checks it; any other value, null included, leaves the check
        // state the recycled row already had.
        if ("1".equals(item.getIs_weixin())) {
            live_item_wx_show_check.setChecked(false);
        } else if ("0".equals(item.getIs_weixin())) {
            live_item_wx_show_check.setChecked(true);
        }
        // The title is the host's real name followed by a suffix meaning "'s live room".
        holder.setText(R.id.live_room_item_title, item.getRealname() + "的直播间");
        holder.setText(R.id.live_room_item_desc, item.getName());
        holder.setText(R.id.live_room_item_play_amount, "观看人数: " + item.getHits());

        // Status codes per the branch comments: "0" waiting, "1" live, "2" ended, "3" paused; any
        // other value, or null, skips every branch, so the entrance and time views keep the
        // recycled row's content.
        String status = item.getStatus();
        if ("0".equals(status)) {            //等待直播
            holder.setText(R.id.live_room_item_entrance, "进入直播间");
            // While waiting, only the expected start time is shown; the end time and its hint are
            // set GONE so they take no space in the row.
            holder.setVisible(R.id.live_room_item_start, true);               // 开播时间
            holder.setVisible(R.id.live_room_item_start_hint, true);
            holder.setGone(R.id.live_room_item_end, true);                    // 结束时间
            holder.setGone(R.id.live_room_item_end_hint, true);
            holder.setText(R.id.live_room_item_start, item.getJtime());    //  获取预计开播时间
            holder.setText(R.id.live_room_item_start_hint, "预计开播时间");
        } else if ("1".equals(status)) {  // 直播中
            holder.setText(R.id.live_room_item_entrance, "直播中");
            holder.setVisible(R.id.live_room_item_start, true);                    // 开播时间
            holder.setVisible(R.id.live_room_item_start_hint, true);
            holder.setText(R.id.live_room_item_start, item.getStime());         // 获取开播时间
            holder.setText(R.id.live_room_item_start_hint, "开播时间");
            // setGone with false makes the end-time views VISIBLE again after a waiting row has
            // hidden them.
            holder.setGone(R.id.live_room_item_end, false);                           // 结束时间
            holder.setGone(R.id.live_room_item_end_hint, false);
        } else if ("2".equals(status)) {     //结束
            // The replay label needs both the replay flag "1" and at least one URL. Example:
            // Is_video "1" with two URLs gives "直播回放" (replay); Is_video "1" with a null or empty
            // list, or any other flag, gives "已结束" (ended).
            if ("1".equals(item.getIs_video())) {                                         // 是否生成回放
                if(item.getUrls()!=null && item.getUrls().size()>0){
                    holder.setText(R.id.live_room_item_entrance, "直播回放");
                }else {                                                                               //已结束
                    holder.setText(R.id.live_room_item_entrance, "已结束");
                }
            } else {                                   // 不生成回放
                holder.setText(R.id.live_room_item_entrance, "已结束");
            }
            holder.setVisible(R.id.live_room_item_start, true);                        //开播时间
            holder.setVisible(R.id.live_room_item_start_hint, true);
            holder.setVisible(R.id.live_room_item_end, true);                         //结束时间
            holder.setVisible(R.id.live_room_item_end_hint, true);
            holder.setText(R.id.live_room_item_start, item.getStime());        //  开播时间
            holder.setText(R.id.live_room_item_start_hint, "开播时间");
            holder.setText(R.id.live_room_item_end_hint, "结束时间");
            // Xtime takes priority as the end time; when it is null or empty per
            // StringUtil.isEmpty, or the literal "0", Etime is shown instead.
            if(StringUtil.isEmpty(item.getXtime()) || "0".equals(item.getXtime())){
                holder.setText(R.id.live_room_item_end, item.getEtime());    // 获取结束时间
            }else {
                holder.setText(R.id.live_room_item_end, item.getXtime());    // 获取结束时间
            }

        } else if ("3".equals(status)) {                                        //直播暂停
            holder.setVisible(R.id.live_room_item_start, true);                        //开播时间
            holder.setVisible(R.id.live_room_item_start_hint, true);
            holder.setText(R.id.live_room_item_entrance, "直播暂停");
            holder.setText(R.id.live_room_item_start, item.getStime());         // 获取开播时间
            holder.setText(R.id.live_room_item_start_hint, "开播时间");
            holder.setGone(R.id.live_room_item_end, false);                           // 结束时间
            holder.setGone(R.id.live_room_item_end_hint, false);
        }
        // The cover is loaded asynchronously into the picture view, which is also one of the
        // registered clickable child views.
        ImageLoader.with(getContext())
                .load(item.getPic_1())
                .into((ImageView) holder.getView(R.id.live_room_item_pic));
    }
}
