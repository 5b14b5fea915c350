/*
 * A screen whose toggle image shows or hides the fee and payment-type rows, flipping a local flag
 * on each tap. BaseActivity calls getLayoutResId for the layout and initView to set up the screen.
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
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;

public class TingKaActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_cardName)
    TextView tvCardName;
    @BindView(R.id.iv_kaika)
    ImageView ivKaika;
    @BindView(R.id.et_kaika)
    EditText etKaika;
    @BindView(R.id.iv_isfree)
    ImageView ivIsfree;
    @BindView(R.id.et_paynum)
    EditText etPaynum;
    @BindView(R.id.iv_paytype)
    ImageView ivPaytype;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.rl_shouxufei)
    RelativeLayout rlShouxufei;
    @BindView(R.id.rl_paytype)
    RelativeLayout rlPaytype;
    /**
     * Starts false. When it is true, the next tap hides the rows, and when it is false, the next
     * tap shows them.
     */
    boolean isFree;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context=this;
        ivIsfree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: isFree is false at first, so the first tap takes the else branch, sets
                // the isfree_no image, hides both rows, and then sets isFree to true; the second
                // tap shows both rows again and sets it back to false.
                if (isFree) {
                    ivIsfree.setImageResource(R.mipmap.isfree);
                    rlShouxufei.setVisibility(View.VISIBLE);
                    rlPaytype.setVisibility(View.VISIBLE);
                }else{
                    ivIsfree.setImageResource(R.mipmap.isfree_no);
                    rlShouxufei.setVisibility(View.GONE);
                    rlPaytype.setVisibility(View.GONE);
                }
                isFree=!isFree;
            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ting_ka;
    }

}
