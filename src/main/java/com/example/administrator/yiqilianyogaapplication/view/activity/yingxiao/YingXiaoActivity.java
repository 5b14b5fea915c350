/*
 * Presents a menu of marketing entries and opens a screen for the row the user taps. One click
 * listener serves all six rows and switches on the view id. The back row closes the activity, and
 * three rows each start their own activity. The pintuan and kanjia rows both open
 * SpellGroupActivity and differ only in the "From" extra they send ("1" or "2"). The rows are
 * wired in initView, which needs the bound view fields to be set already.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.complimentary.ComplimentaryActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.seckill.SecondsKillActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.SpellGroupActivity;

public class YingXiaoActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.rl_fenka)
    RelativeLayout rlFenka;
    @BindView(R.id.rl_maizeng)
    RelativeLayout rlMaizeng;
    @BindView(R.id.rl_pintuan)
    RelativeLayout rlPintuan;
    @BindView(R.id.rl_miaosha)
    RelativeLayout rlMiaosha;
    @BindView(R.id.rl_kanjia)
    RelativeLayout rlKanjia;
    /**
     * A tap on a view whose id has no case here does nothing, so a new row needs both a case here
     * and a setOnClickListener call in initView.
     */
    private View.OnClickListener mOnClick=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.rl_back:
                    finish();
                   break;
                case R.id.rl_fenka:
                    Intent intent=new Intent(_context,FenKaActivity.class);
                    startActivity(intent);
                    break;
                case R.id.rl_maizeng://买赠
                    Intent intent1=new Intent(_context, ComplimentaryActivity.class);
                    startActivity(intent1);
                    break;
                case R.id.rl_pintuan:
                    Intent intent2=new Intent(_context, SpellGroupActivity.class);
                    // The kanjia row opens this same screen with "2", so this extra is the only
                    // thing that tells the two entries apart.
                    intent2.putExtra("From","1");
                    startActivity(intent2);
                    break;
                case R.id.rl_miaosha:
                    Intent intent3=new Intent(_context, SecondsKillActivity.class);
                    startActivity(intent3);
                    break;
                case R.id.rl_kanjia:
                    Intent intent4=new Intent(_context, SpellGroupActivity.class);
                    intent4.putExtra("From","2");
                    startActivity(intent4);
                    break;
            }

        }
    };
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set first because the listener builds every Intent from _context.
        _context=this;

        // Only these six rows get the listener; ivBack and rlBar are bound but get no listener
        // here.
        rlBack.setOnClickListener(mOnClick);
        rlFenka.setOnClickListener(mOnClick);
        rlMaizeng.setOnClickListener(mOnClick);
        rlPintuan.setOnClickListener(mOnClick);
        rlMiaosha.setOnClickListener(mOnClick);
        rlKanjia.setOnClickListener(mOnClick);
    }

    /**
     * Nothing to handle, because every screen here is opened with plain startActivity.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ying_xiao;
    }
}
