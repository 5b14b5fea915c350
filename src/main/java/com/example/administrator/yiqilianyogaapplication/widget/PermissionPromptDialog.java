/*
 * The constructor builds the whole view tree in code: a white, padded column holding the message,
 * one line per requested permission, and a right-aligned cancel/confirm row. PermissionX takes the
 * two buttons from getPositiveButton and getNegativeButton to attach its own handlers. It requests
 * exactly the list returned by getPermissionsToRequest, which is the list the user sees. onCreate
 * then sets the window to 85% of the screen width.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.permissionx.guolindev.dialog.RationaleDialog;

import java.util.List;

/**
 * PermissionX's explanation dialog: a message, the permissions it asks for, and the buttons to
 * go on or cancel.
 */
public class PermissionPromptDialog extends RationaleDialog {
    private final String message;
    private final List<String> permissions;
    private Button positiveButton;
    private Button negativeButton;

    public PermissionPromptDialog(Context context, String message, List<String> permissions) {
        super(context);
        this.message = message;
        this.permissions = permissions;
        // This runs in the constructor so the content view and both button fields exist before
        // PermissionX reads them.
        buildViews();
    }

    private void buildViews() {
        Context context = getContext();
        // 20 dp converted to pixels, e.g. 60 px at density 3.
        int padding = dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(Color.BLACK);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(messageView);

        // Each permission gets its own line; an empty list shows only the message and the buttons.
        for (String permission : permissions) {
            TextView item = new TextView(context);
            item.setText(permissionLabel(permission));
            item.setTextColor(Color.DKGRAY);
            item.setPadding(0, dp(context, 8), 0, 0);
            root.addView(item);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // The negative button is added first, so with END gravity the row reads cancel, then
        // confirm, at the right edge.
        buttons.setGravity(Gravity.END);
        negativeButton = new Button(context);
        negativeButton.setText("取消");
        positiveButton = new Button(context);
        positiveButton.setText("确定");
        buttons.addView(negativeButton);
        buttons.addView(positiveButton);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the dialog has no window, the width is left at the default.
        if (getWindow() != null) {
            // This runs after super.onCreate so it overrides the default dialog width; e.g. a 1080
            // px wide screen gives 918 px.
            getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The permission's short name without its package, e.g. CAMERA. */
    private static String permissionLabel(String permission) {
        // With no dot, dot is -1 and the string is returned unchanged.
        int dot = permission.lastIndexOf('.');
        return dot >= 0 ? permission.substring(dot + 1) : permission;
    }

    private static int dp(Context context, int value) {
        // Adding 0.5 before the cast rounds half up: 7 dp at density 1.5 is 10.5, which gives 11.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public View getPositiveButton() {
        return positiveButton;
    }

    @Override
    public View getNegativeButton() {
        return negativeButton;
    }

    @Override
    public List<String> getPermissionsToRequest() {
        // The list PermissionX requests is the same list shown in the dialog, so the two cannot
        // differ.
        return permissions;
    }
}
