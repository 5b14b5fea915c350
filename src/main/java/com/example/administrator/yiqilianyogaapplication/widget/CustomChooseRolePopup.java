/*
 * Shows a centered popup listing employee roles as checkable rows, and hands the whole list with
 * its check flags to the caller once at least one row is checked. The constructor deep-copies the
 * caller's list through Java serialization, so toggling rows here changes only the copy. onCreate
 * builds the list and wires the confirm and cancel buttons. Tapping a row flips that bean's check
 * flag and redraws. Confirm counts the flags before calling the listener set with
 * setOnChooseVenueListener.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.EmployeesRoleBean;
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

public class CustomChooseRolePopup extends CenterPopupView implements View.OnClickListener {
    private List<EmployeesRoleBean.TdataBean> datas = new ArrayList<>();
    private String title = "选择场馆";
    private RecyclerView choose_role_recycler;
    private TextView choose_role_cancel, choose_role_confirm, choose_role_title;
    private onChooseVenueListener venueListener;

    public CustomChooseRolePopup(@NonNull Context context, List<EmployeesRoleBean.TdataBean> datas) {
        super(context);
        // If the copy throws, for instance because a bean is not Serializable, the exception is
        // only printed and datas keeps the empty list from its initializer, so the popup shows no
        // rows.
        try {
            this.datas = deepCopy(datas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        choose_role_recycler = findViewById(R.id.choose_role_recycler);
        choose_role_cancel = findViewById(R.id.choose_role_cancel);
        choose_role_confirm = findViewById(R.id.choose_role_confirm);
        choose_role_title = findViewById(R.id.choose_role_title);
        choose_role_confirm.setOnClickListener(this);
        choose_role_cancel.setOnClickListener(this);
        choose_role_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        CustomDividerDecorationLast customDividerDecorationLast = new CustomDividerDecorationLast(getContext(), DividerItemDecoration.VERTICAL);
        customDividerDecorationLast.setDrawable(getContext().getResources().getDrawable(R.drawable.custom_divider_line));
        choose_role_recycler.addItemDecoration(customDividerDecorationLast);
        // The adapter is built over datas, so the flags flipped on tap live on the same beans the
        // confirm handler counts.
        EasyAdapter adapter = new EasyAdapter<EmployeesRoleBean.TdataBean>(datas, R.layout.check_bg_item) {
            @Override
            protected void bind(@NonNull ViewHolder viewHolder, @NonNull EmployeesRoleBean.TdataBean tdataBean, int i) {
                CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.check_bok);
                TextView textView = (TextView) viewHolder.getView(R.id.check_title);
                textView.setText(tdataBean.getName());
                // The checkbox state comes only from the bean, so a recycled row never keeps
                // another bean's tick.
                checkBox.setChecked(tdataBean.isCheck());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // Flips the tapped bean's flag; notifyDataSetChanged then rebinds every row so
                // each checkbox again matches its bean through bind.
                if (((EmployeesRoleBean.TdataBean) adapter.getData().get(i)).isCheck()) {
                    ((EmployeesRoleBean.TdataBean) adapter.getData().get(i)).setCheck(false);
                } else {
                    ((EmployeesRoleBean.TdataBean) adapter.getData().get(i)).setCheck(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
        choose_role_recycler.setAdapter(adapter);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .75f);
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .65f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_role_confirm:
                // Without a listener, confirm does nothing and the popup stays open.
                if (venueListener != null) {
                    int checkSize = 0;
                    // Counts checked beans, e.g. three roles with one checked gives checkSize 1
                    // and passes; zero keeps the popup open and shows a toast instead.
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).isCheck()) {
                            checkSize++;
                        }
                    }
                    if (checkSize > 0) {
                        // The full copied list is passed, checked and unchecked beans alike, so
                        // the caller has to filter on isCheck itself.
                        venueListener.onChooseVenue(datas);
                        dismiss();
                    } else {
                        ToastUtils.show("请选择员工角色");
                    }
                }
                break;
            case R.id.choose_role_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }



    /**
     * Writes the list into a byte array with ObjectOutputStream and reads it back, which builds
     * new instances of the list and of every object it reaches. The list and its elements must be
     * Serializable or writeObject throws.
     */
    private static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);

        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);

        // The cast is unchecked; the element type is simply whatever was written.
        List<T> dest = (List<T>) in.readObject();
        return dest;
    }
    /**
     * Returns this so it can be chained on the new popup.
     */
    public CustomChooseRolePopup setOnChooseVenueListener(onChooseVenueListener venueListener) {
        this.venueListener = venueListener;
        return this;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_choose_emplo_popup_layout;
    }
    public interface onChooseVenueListener {
        void onChooseVenue(List<EmployeesRoleBean.TdataBean> value);
    }
}
