/*
 * Centered popup that starts downloading the file at the given URL as soon as it is created, and
 * shows the progress in a ProgressBar. On success it dismisses itself and installs the saved APK.
 * On failure it prints the stack trace, shows a toast and dismisses itself.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.AppUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class UpdataProgressPopup extends CenterPopupView {

    private ProgressBar progressBar;
    private String downloadUrl;

    public UpdataProgressPopup(@NonNull Context context, String downloadUrl) {
        super(context);
        this.downloadUrl = downloadUrl;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.updata_download_dialog_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        progressBar = findViewById(R.id.pb);
        // The download starts only after the bar is bound, because the progress callback writes to
        // it.
        downloadApk();
    }


    private void downloadApk() {

        // The file goes to a fixed name under the app's external files directory, and the install
        // step reads that same path.
        String filePath = getContext().getExternalFilesDir("").getAbsolutePath() + "/wdzg.apk";

        RxHttp.get(downloadUrl)
                .tag("download")
                .asDownload(
                        filePath, progress -> {
                            progressBar.setProgress
                                    (progress.getProgress());
                        }
                )
                .as(RxLife.asOnMain((LifecycleOwner) getContext()))
                .subscribe(s -> {
                    //下载完成后自动安装
                    dismiss();
                    // The app is installed from the same filePath that the download wrote to.
                    AppUtils.installApp(filePath);
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtil.showLong(getContext(), "下载失败,请重新下载");
                    dismiss();
                });

    }


}
