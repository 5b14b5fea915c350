/*
 * Hosts the login screen as a single LoginFragment placed in the fl_rep container. start launches
 * it in a fresh task with a refreshToken flag, which initView reads into mRefreshToken before it
 * adds the fragment.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.view.frgment.LoginFragment;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.fl_rep)
    FrameLayout flReplace;

    public boolean mRefreshToken;

    LoginFragment loginFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        // Defaults to false when the activity was started without the extra.
        mRefreshToken = getIntent().getBooleanExtra("refreshToken", false);
        setDefaultFragment();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    public static void start(Context context, boolean refreshToken) {
        Intent intent = new Intent(context, LoginActivity.class);
        //清空退回栈
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        //标识刷新token
        intent.putExtra("refreshToken", refreshToken);
        // Together the flags make the login screen the only activity in a new task, so Back cannot
        // return to earlier screens.
        context.startActivity(intent);
    }

    private void setDefaultFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager restores the earlier fragment into fl_rep, so
        // adding another here would stack a second LoginFragment.
        if (fm.findFragmentById(R.id.fl_rep) != null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.fl_rep, new LoginFragment());
        transaction.commit();
    }
}
