/*
 * Centered update popup that shows a version label and release notes, then, when its button is
 * pressed, asks through PermissionX for external storage read and write access. The constructors
 * only store the texts, and onCreate binds the views and fills them. If every permission is
 * granted, the popup dismisses itself and opens a download progress popup for the stored URL. That
 * popup cannot be closed by an outside touch or the back key. If any permission is refused, a
 * toast is shown instead and this popup stays open.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.HomePageActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public class UpdataPopup extends CenterPopupView implements View.OnClickListener {


    private HomePageActivity mContext;
    private TextView update_version;
    private TextView update_content;
    private Button update_commit;
    private String updataContent;
    private String updataVersion;
    private String downloadUrl;


    /**
     * The texts are only stored here because the views do not exist until onCreate binds them.
     */
    public UpdataPopup(@NonNull Context context, String updataContent, String updataVersion, String downloadUrl) {
        super(context);
        this.updataContent = updataContent;
        this.updataVersion = updataVersion;
        this.downloadUrl = downloadUrl;
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must provide update_version, update_content and update_commit, because
        // onCreate looks each of them up by id.
        return R.layout.updata_popup_layout;
    }


    public UpdataPopup(@NonNull Context context, String updataContent, String updataVersion, String downloadUrl, HomePageActivity mContext) {
        super(context);
        this.mContext = mContext;
        this.updataContent = updataContent;
        this.updataVersion = updataVersion;
        this.downloadUrl = downloadUrl;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        update_version = findViewById(R.id.update_version);
        update_content = findViewById(R.id.update_content);
        update_commit = findViewById(R.id.update_commit);
        // String concatenation adds a "V" prefix, so "2.1" shows as "V2.1" and a null version
        // shows as "Vnull".
        update_version.setText("V" + updataVersion);
        update_content.setText(updataContent);
        update_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // PermissionX needs a FragmentActivity, so this cast throws a ClassCastException if the
        // popup was built with any other kind of context.
        PermissionX.init((FragmentActivity) getContext())
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason((ExplainScope scope, List<String> deniedList, boolean beforeRequest) -> {
                    // Runs when some permissions were denied but a reason can still be shown; the
                    // dialog lists those denied permissions.
                    scope.showRequestReasonDialog(new PermissionPromptDialog(getContext(), "豌豆掌管需要您同意以下权限才能正常使用", deniedList));
                })
                .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                    // Runs for denied permissions that must be enabled by hand in the system
                    // settings, and lists them.
                    scope.showForwardToSettingsDialog(new PermissionPromptDialog(getContext(), "您需要去设置中手动开启以下权限", deniedList));

                })
                .request((boolean allGranted, List<String> grantedList, List<String> deniedList) -> {
                    // Only a full grant starts the download; if even one permission is denied, the
                    // toast branch runs.
                    if (allGranted) {
                        // This popup is dismissed first so that the progress popup takes its place
                        // rather than stacking on top of it.
                        dismiss();
                        UpdataProgressPopup updataProgressPopup = new UpdataProgressPopup(getContext(), downloadUrl);
                        // Outside touches and the back key are both disabled, so the progress
                        // popup closes only when it dismisses itself after the download succeeds
                        // or fails.
                        new XPopup.Builder(getContext()).dismissOnTouchOutside(false)
                                .dismissOnBackPressed(false)
                                .asCustom(updataProgressPopup)
                                .show();
                    } else {
                        ToastUtil.showLong(getContext(), "权限不足,无法下载更新包");
                    }

                });
    }
}
