/*
 * Shows fifteen sample course entries in a ListView and lets the user switch an edit mode and
 * select entries. initView fills the list, hands it to StudiedAdapter, and wires the toolbar menu
 * and select-all listeners. The adapter reports single-row toggles through checkGroup. Both paths
 * store check states in the list's beans and then call notifyDataSetChanged, so the rows redraw
 * from those beans. The bound views must be in place before initView runs, because it uses them
 * directly.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.StudiedAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.StudiedBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's check callback so that a toggle on one row updates this activity's
 * list.
 */
public class StudiedActivity extends BaseActivity implements StudiedAdapter.CheckInterface{
    StudiedAdapter mAdapter;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Passed to the adapter and changed in place by both click handlers and by checkGroup; the
     * positions given to checkGroup index into this list.
     */
    List<StudiedBean> list=new ArrayList<>();
    /**
     * Reused as the loop's working reference. Each iteration assigns a new bean, so the list
     * entries are separate objects.
     */
    StudiedBean studiedBean;

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.kong)
    ImageView kong;
    @BindView(R.id.tv_checkall)
    TextView tvCheckall;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.ll_show)
    LinearLayout llShow;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_studied;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context=this;
        toolbarGeneralTitle.setText("学过的课程");
        // Builds 15 sample entries (i = 0..14), each with the coach value suffixed by its index,
        // so entries can be told apart in the toast and log output.
        for (int i = 0; i <15 ; i++) {
            studiedBean=new StudiedBean();
            studiedBean.setCoach("杰瑞"+i);
            studiedBean.setName("谁知道这个名");
            studiedBean.setImgUrl("http://pic2.ooopic.com/13/37/12/87b1OOOPIC26.jpg");
            studiedBean.setMv_type("mp3");
            studiedBean.setType("都是/免费");
            list.add(studiedBean);
        }
        mAdapter=new StudiedAdapter(_context,list,R.layout.studied_item);
        // Registers this activity so that a checkbox change on any row reaches checkGroup.
        mAdapter.setCheckInterface(this);
        lv.setAdapter(mAdapter);
        toolbarGeneralMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // flag starts false, so the first tap takes the else branch: the adapter gets
                // isShow(false), the label changes, and llShow appears. The next tap reverses
                // this. flag is flipped only after the branch has run.
                if(flag){
                    toolbarGeneralMenu.setText("删除");
                    mAdapter.isShow(true);
                    llShow.setVisibility(View.GONE);
                }else{
                    mAdapter.isShow(false);
                    toolbarGeneralMenu.setText("取消");
                    llShow.setVisibility(View.VISIBLE);
                }
               flag=!flag;
            }
        });

        tvCheckall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle happens first, so from the initial false the first tap checks every
                // bean and the next tap unchecks them all. checkGroup also recomputes isCheckAll,
                // so once the user checks every row by hand, one tap here clears them all.
                isCheckAll=!isCheckAll;
                if(isCheckAll){
                    for (StudiedBean studiedBean:list
                    ) {
                        studiedBean.setCheck(true);
                    }
                }else{
                    for (StudiedBean studiedBean:list
                    ) {
                        studiedBean.setCheck(false);
                    }
                }
                // Check state lives in the beans, so the rows show it only after this refresh.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void checkGroup(int position, boolean isChecked) {
        // position must be a valid index into list, or get throws IndexOutOfBoundsException.
        list.get(position).setCheck(isChecked);
        ToastUtil.showLong(_context,list.get(position).getCoach());
        // Keeps isCheckAll matched to the rows so that select-all toggles from the real state. For
        // example, with 15 beans and 14 checked, checking the last one sets it to true.
        if (isAllCheck()){
            isCheckAll=true;
        }else{
            isCheckAll=false;
        }
        mAdapter.notifyDataSetChanged();
        // Logs the coach of each checked bean and changes no state.
        for (StudiedBean studiedBean:list){
          if(studiedBean.isCheck()){
              Log.d("Yang",studiedBean.getCoach());
          }

        }
    }
    /**
     * 判断组元素是否全选
     * 对于全选按钮的取消和点击，还有下面单个按钮状态的改变
     * 要改变全选按钮状态，就先得遍历list,发现其中一个没被勾选则不是全选状态
     */
    private boolean isAllCheck() {
        // Returns false at the first unchecked bean. An empty list yields true.
        for (StudiedBean studiedBean:list) {
            if (!studiedBean.isCheck()) {
                return false;
            }
        }
        return true;
    }
    /**
     * Edit-mode toggle, read and flipped by the menu listener; false before the first tap.
     */
    private boolean flag=false;
    /**
     * Whether every bean is checked. Written by the select-all listener and by checkGroup.
     */
    boolean isCheckAll=false;
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        // Only the back button has a case, so a click with the menu id does nothing here.
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
        }
    }
}
