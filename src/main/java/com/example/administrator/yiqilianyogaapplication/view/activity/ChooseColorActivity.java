/*
 * Shows a fixed palette of fifteen colours in a grid and returns the tapped one to the caller.
 * Each cell's background is painted from the colors array by position, and a tap puts that same
 * entry, a six-digit hex string without "#", into the "color" extra with RESULT_OK and finishes.
 * The toolbar back button finishes without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;

public class ChooseColorActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.gv_gridview)
    GridView gvGridview;
    /**
     * Entries carry no "#"; getView adds it for Color.parseColor, so "9c4b4b" is parsed as
     * "#9c4b4b", and array order is grid order.
     */
    String[] colors = new String[]{"9c4b4b", "db6a51", "f5c856", "75c090", "ed707a"
            , "b0649a", "d19fc9", "8b9599", "9c8088", "a6c399", "5b6fc1", "9583b0", "b0a763", "da8e6d", "b07187"};

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_color;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("选择颜色");
        BaseAdapter adapter;
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // The cell count follows the array length, so adding an entry adds a cell.
                return colors.length;
            }

            @Override
            public Object getItem(int position) {
                // The click listener reads colors[position] directly, so it does not rely on
                // getItem or getItemId.
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = getLayoutInflater().inflate(R.layout.color_item, null);
                ImageView iv_color = view.findViewById(R.id.iv_color);
                // The background is the only per-position setting in each color_item view.
                iv_color.setBackgroundColor(Color.parseColor("#" + colors[position]));
                return view;
            }
        };
        gvGridview.setAdapter(adapter);
        gvGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The raw array entry, without "#", is what the caller receives.
                String color = colors[position];
                Intent intent = new Intent();
                intent.putExtra("color", color);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        ChooseColorActivity.this.finish();
    }
}
