/*
 * A centred popup whose body comes from a layout resource, showing a fixed title, a progress bar
 * and a free-form progress text. setProgress and setProgressText keep their values in fields. They
 * push those values to the views only once onCreate has looked the views up, and onCreate applies
 * whatever was stored. So callers may update progress before or after the popup is shown.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.administrator.yiqilianyogaapplication.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Centre popup with a title and a progress bar (0 to 100) with its text, for a transcode or an
 * upload. Progress set before the popup is shown is applied when it opens.
 */
public class ProgressPopup extends CenterPopupView {

    private final String title;
    private ProgressBar progressBar;
    private TextView progressTextView;
    /**
     * Last value given to setProgress; it stays 0 until then.
     */
    private int progress;
    private String progressText = "0%";

    public ProgressPopup(@NonNull Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.progress_popup_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView titleView = findViewById(R.id.progress_popup_title);
        titleView.setText(title);
        progressBar = findViewById(R.id.progress_popup_bar);
        progressTextView = findViewById(R.id.progress_popup_text);
        progressBar.setProgress(progress);
        progressTextView.setText(progressText);
    }

    @Override
    protected int getMaxWidth() {
        // Caps the width at 70% of the window width; on a 1080 px wide window that is at most 756
        // px, truncated by the cast.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.7F);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    /**
     * The text is shown as given and is never derived from the progress value, so callers update
     * both.
     */
    public void setProgressText(String progressText) {
        this.progressText = progressText;
        if (progressTextView != null) {
            progressTextView.setText(progressText);
        }
    }
}
