/*
 * Builds a centred dialog in code with a title, a message and two equal-width buttons. It acts on
 * the user's choice itself instead of reporting it to a listener. Agreeing stores true under
 * "isAgreement" through SPStaticUtils and closes the popup. Refusing closes the popup and then
 * asks ActivityStackManager to finish every activity it tracks.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.administrator.yiqilianyogaapplication.util.ActivityStackManager;

/**
 * The home screen's privacy agreement: agreeing stores "isAgreement" so it is not asked again;
 * refusing closes the app.
 */
public class PrivacyAgreementPopup extends com.lxj.xpopup.core.CenterPopupView {

    public PrivacyAgreementPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        // 20 dp converted to pixels by the screen density, then truncated by the cast: a density
        // of 3.0 gives 60 px and 2.75 gives 55 px.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText("隐私协议");
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView content = new TextView(context);
        content.setText("我们更新了用户协议和隐私协议。请您阅读并同意后继续使用。");
        content.setTextColor(Color.DKGRAY);
        content.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button refuse = new Button(context);
        refuse.setText("不同意");
        Button agree = new Button(context);
        agree.setText("同意");
        // A width of 0 with a weight of 1 makes the two buttons split the row evenly.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(refuse, half);
        // The agree button gets a new LayoutParams copied from half, so each button owns its own
        // params object.
        buttons.addView(agree, new LinearLayout.LayoutParams(half));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(root);

        agree.setOnClickListener(v -> {
            // Only this path stores the flag, so a refusal leaves no agreement recorded for later
            // checks to find.
            SPStaticUtils.put("isAgreement", true);
            dismiss();
        });
        refuse.setOnClickListener(v -> {
            // The popup is dismissed first, and then every activity on the manager's stack is
            // finished.
            dismiss();
            ActivityStackManager.getInstance().finishAllActivities();
        });
    }
}
