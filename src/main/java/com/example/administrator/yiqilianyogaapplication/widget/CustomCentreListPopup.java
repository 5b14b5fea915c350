/*
 * Shows a centered popup with an optional title and a vertical list of strings, and reports the
 * tapped row back to the caller. The constructors only store the title, the strings and two
 * display flags. onCreate runs when the popup's layout is built and reads them to set up the
 * title, the divider and the list, so they must be set before the popup is shown. A tap passes the
 * row index and its string to the listener registered with setOnCentreListListener, then closes
 * the popup.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.Arrays;

public class CustomCentreListPopup extends CenterPopupView {
    private String title;
    private onCentreListListener onCentreListListener;
    private String[] datas;
    /**
     * The three-argument constructor keeps both defaults, so the title shows in normal weight; the
     * four-argument one keeps fakeBoldText false.
     */
    private boolean showTitle = true;
    private boolean fakeBoldText = false;
    private TextView centre_list_title;
    private RecyclerView centre_list_recycler;
    private View centre_list_dividers;
    public CustomCentreListPopup(@NonNull Context context, String title, boolean showTitle, boolean fakeBoldText, String[] datas) {
        super(context);
        this.title = title;
        this.datas = datas;
        this.showTitle = showTitle;
        this.fakeBoldText = fakeBoldText;
    }

    public CustomCentreListPopup(@NonNull Context context, String title, boolean showTitle, String[] datas) {
        super(context);
        this.title = title;
        this.datas = datas;
        this.showTitle = showTitle;
    }

    public CustomCentreListPopup(@NonNull Context context, String title, String[] datas) {
        super(context);
        this.title = title;
        this.datas = datas;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        centre_list_title = findViewById(R.id.centre_list_title);
        centre_list_recycler = findViewById(R.id.centre_list_recycler);
        centre_list_dividers = findViewById(R.id.centre_list_dividers);
        centre_list_title.setText(title);
        // Fake bold thickens the drawn glyphs through the paint rather than by switching typeface.
        centre_list_title.getPaint().setFakeBoldText(fakeBoldText);
        // The title and the divider under it are shown or hidden together, and GONE removes them
        // from layout so the list moves up to the top.
        centre_list_title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        centre_list_dividers.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        centre_list_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        CustomDividerDecorationLast customDividerDecorationLast = new CustomDividerDecorationLast(getContext(), DividerItemDecoration.VERTICAL);
        customDividerDecorationLast.setDrawable(getContext().getResources().getDrawable(R.drawable.custom_divider_line));
        centre_list_recycler.addItemDecoration(customDividerDecorationLast);
        // Arrays.asList wraps datas as a fixed-size view backed by the array, so row i shows
        // datas[i], which is what the click handler reports for that position.
        EasyAdapter<String> adapter = new EasyAdapter<String>(Arrays.asList(datas), R.layout.card_item) {
            @Override
            protected void bind(@NonNull ViewHolder holder, @NonNull String s, int i) {
                holder.setText(R.id.alert_item_text, s);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // With no listener set a tap does nothing and the popup stays open, because
                // dismiss sits inside the check; with one, the listener runs before the popup
                // closes.
                if (onCentreListListener != null) {
                    onCentreListListener.onCentreList(position, datas[position]);
                    dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        centre_list_recycler.setAdapter(adapter);
    }

    @Override
    protected int getMaxWidth() {
        // Caps width at three quarters of the window, e.g. a 1080 px wide window gives (int) 810.0
        // = 810 px; getMaxHeight below caps at 65%, e.g. 1920 gives 1248.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .75f);
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .65f);
    }

    /**
     * Returns this so the setter can be chained right after the constructor.
     */
    public CustomCentreListPopup setOnCentreListListener(CustomCentreListPopup.onCentreListListener onCentreListListener) {
        this.onCentreListListener = onCentreListListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_centre_list_popup_layout;
    }

    public interface onCentreListListener {
        void onCentreList(int index, String value);
    }
}
