/*
 * Shows one image full screen in a zoomable view and closes when tapped. onCreate removes the
 * title bar and status bar, binds the view, loads the image from the path string in the
 * imageTablePath extra, and sets a click listener that finishes the activity.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.example.administrator.yiqilianyogaapplication.R;

public class ImageBrowseActivity extends AppCompatActivity {

    @BindView(R.id.image_browse)
    SubsamplingScaleImageView imageBrowse;
    private String imagePath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // requestWindowFeature has to run before setContentView, which is why it comes first here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_browse);
        ButterKnife.bind(this);
        // The extra is read as a string and handed to ImageSource.uri as given.
        imagePath = getIntent().getStringExtra("imageTablePath");
        imageBrowse.setImage(ImageSource.uri(imagePath));
        imageBrowse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
