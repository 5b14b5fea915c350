/*
 * Centered dialog of checkable venue rows with confirm and cancel. Each constructor deep-copies
 * the given list through Java serialization. Row taps change only that copy, so the caller's list
 * is untouched until confirm hands the copy to the listener. A row tap flips the item's check flag
 * and redraws the list. Confirm needs at least one checked item; otherwise it shows a toast and
 * stays open. The size is capped at 75% of the window width and 65% of its height.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CheckCGBean;
import com.hjq.toast.ToastUtils;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CustomGeneralCardChooseVenuePopup extends CenterPopupView implements View.OnClickListener {
    private RecyclerView choose_venue_recycler;
    private TextView choose_venue_cancel, choose_venue_confirm, choose_venue_title;
    private onChooseVenueListener venueListener;
    /**
     * Starts as an empty list so that, if deepCopy throws in a constructor, the dialog opens with
     * no rows.
     */
    private List<CheckCGBean.TdataBean> datas = new ArrayList<>();
    /**
     * Default heading, replaced by the second constructor's title argument.
     */
    private String title = "选择场馆";

    public CustomGeneralCardChooseVenuePopup(@NonNull Context context, List<CheckCGBean.TdataBean> datas) {
        super(context);
        // A copy failure, such as NotSerializableException for an element type that is not
        // Serializable, is only printed, and datas keeps its empty default.
        try {
            this.datas = deepCopy(datas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CustomGeneralCardChooseVenuePopup(@NonNull Context context, List<CheckCGBean.TdataBean> datas, String title) {
        super(context);
        this.title = title;
        try {
            this.datas = deepCopy(datas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        choose_venue_recycler = findViewById(R.id.choose_venue_recycler);
        choose_venue_cancel = findViewById(R.id.choose_venue_cancel);
        choose_venue_confirm = findViewById(R.id.choose_venue_confirm);
        choose_venue_title = findViewById(R.id.choose_venue_title);
        choose_venue_title.setText(title);
        choose_venue_confirm.setOnClickListener(this);
        choose_venue_cancel.setOnClickListener(this);
        choose_venue_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        CustomDividerDecorationLast dex = new CustomDividerDecorationLast(getContext(), DividerItemDecoration.VERTICAL);
        dex.setDrawable(getContext().getResources().getDrawable(R.drawable.custom_divider_line));
        choose_venue_recycler.addItemDecoration(dex);
        // Logs each item's initial check state; this has no effect on the list or its display.
        for (int i = 0; i < datas.size(); i++) {
            Log.e("li", "onCreate: " + datas.get(i).isCheck());
        }
        EasyAdapter<CheckCGBean.TdataBean> adapter = new EasyAdapter<CheckCGBean.TdataBean>(datas, R.layout.check_bg_item) {
            @Override
            protected void bind(ViewHolder holder, CheckCGBean.TdataBean data, int position) {
                // The checkbox is set from the item's flag on every bind, so the flag, not the
                // checkbox, holds the selection.
                CheckBox bok = holder.getView(R.id.check_bok);
                TextView title = holder.getView(R.id.check_title);
                title.setText(data.getVenuename());
                bok.setChecked(data.isCheck());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Flips the flag of the tapped item. notifyDataSetChanged then rebinds the rows so
                // each checkbox shows its flag again; tapping a checked row unchecks it.
                if (adapter.getData().get(position).isCheck()) {
                    adapter.getData().get(position).setCheck(false);
                } else {
                    adapter.getData().get(position).setCheck(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        choose_venue_recycler.setAdapter(adapter);
    }

    @Override
    protected int getMaxWidth() {
        // For a 1080-pixel-wide window the dialog is at most 810 pixels wide. The height cap below
        // gives at most 1248 pixels on a 1920-pixel-high window.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .75f);
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .65f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_general_card_choose_venue_popup_layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_venue_cancel:
                dismiss();
                break;
            case R.id.choose_venue_confirm:
                // With no listener the confirm button does nothing, not even close the dialog;
                // cancel still closes it.
                if (venueListener != null) {
                    int i = 0;
                    // Counts the checked items. With two of five checked, i is 2 and the list is
                    // sent; with none checked, the toast shows and the dialog stays open.
                    for (int j = 0; j < datas.size(); j++) {
                        if (datas.get(j).isCheck()) {
                            i++;
                        }
                    }
                    if (i > 0) {
                        // Sends the whole copied list, unchecked entries included, so the receiver
                        // must filter by isCheck.
                        venueListener.onChooseVenue(datas);
                        dismiss();
                    } else {
                        ToastUtils.show("请至少选择一个场馆");
                    }
                }
                break;
        }
    }

    public interface onChooseVenueListener {
        void onChooseVenue(List<CheckCGBean.TdataBean> data);
    }

    /**
     * Writes the list to a byte array and reads it back, which yields new element objects. The
     * list and every element must be Serializable, or writeObject throws.
     */
    private static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);

        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        @SuppressWarnings("unchecked")
        List<T> dest = (List<T>) in.readObject();
        return dest;
    }

    /**
     * Returns this for chaining; set it before the user can press confirm.
     */
    public CustomGeneralCardChooseVenuePopup setOnChooseVenueListener(onChooseVenueListener listener) {
        this.venueListener = listener;
        return this;
    }
}
