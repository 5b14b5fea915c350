/*
 * Shows a visitor information form; the code here only binds the views and sets the title text,
 * and loads or saves nothing itself.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.fangke;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;

public class FangKePerActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.iv_shop)
    CircleImageView ivShop;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.et_sex)
    TextView etSex;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.iv_birthday)
    ImageView ivBirthday;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.et_guwen)
    EditText etGuwen;
    @BindView(R.id.et_laiyuan)
    EditText etLaiyuan;
    @BindView(R.id.beizhu)
    TextView beizhu;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the content view, binds the fields with ButterKnife and then calls initView itself;
        // binding has to come before initView because initView writes to tvTittle.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_show);
        ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        // Returns the same layout that onCreate sets directly.
        return R.layout.activity_person_show;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTittle.setText("访客信息");
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }
}
