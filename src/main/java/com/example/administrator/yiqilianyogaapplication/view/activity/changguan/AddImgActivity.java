/*
 * Inflates R.layout.activity_add_img as its content view and adds no behaviour of its own.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.administrator.yiqilianyogaapplication.R;

public class AddImgActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_img);
    }
}
