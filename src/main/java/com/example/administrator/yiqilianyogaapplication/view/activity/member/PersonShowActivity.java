/*
 * Screen that shows either a member's or a visitor's details, depending on the From intent extra.
 * The choice sets the title, whether the birthday row is visible, and a type code. The intent's ID
 * is also stored. Tapping the sex icon or the sex text flips the text between 男 and 女, and the
 * back row closes the screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PersonBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;

public class PersonShowActivity extends BaseActivity {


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
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.iv_tiyan)
    ImageView ivTiyan;
    @BindView(R.id.tv_havetiyan)
    TextView tvHavetiyan;
    /**
     * Copied from the ID intent extra in initView.
     */
    String ID;
    /**
     * "10" for the member view and "1" for the visitor view, as set in initView.
     */
    String type;
    PersonBean personBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_person_show;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        Intent intent = getIntent();
        String From = intent.getStringExtra("From");
        ID = intent.getStringExtra("ID");
        // A missing From extra, or any value other than Member, falls through to the visitor
        // branch. That branch hides the birthday row.
        if (From != null && From.equals("Member")) {
            tvTittle.setText("会员信息");
            rlBirthday.setVisibility(View.VISIBLE);
            type="10";
        } else {
            tvTittle.setText("访客信息");
            rlBirthday.setVisibility(View.GONE);
            type="1";
        }

        // The icon and the text share the same toggle. Text that equals 男 becomes 女, and anything
        // else, including empty text, becomes 男.
        ivSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (etSex.getText().equals("男")) {
                    etSex.setText("女");
                } else {
                    etSex.setText("男");
                }
            }
        });
        etSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (etSex.getText().equals("男")) {
                    etSex.setText("女");
                } else {
                    etSex.setText("男");
                }
            }
        });
        // The back row, not the ivBack image, is what closes the screen.
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }


    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }
}
