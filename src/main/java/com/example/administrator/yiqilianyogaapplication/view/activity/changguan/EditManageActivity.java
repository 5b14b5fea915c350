/*
 * Shows the edit-management screen by setting its layout when the activity is created; it has no
 * state, input or other logic.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.administrator.yiqilianyogaapplication.R;

/*
编辑管理页
* */
public class EditManageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_manage);
    }
}
