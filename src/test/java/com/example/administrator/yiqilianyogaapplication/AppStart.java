package com.example.administrator.yiqilianyogaapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start in its host, as on a phone's first start: the backend stand-in, MainApplication,
 * the manifest's launcher (FirstLoginActivity: the privacy consent, then the guide), the splash and
 * the login screen, a login with the seed account, its venue, and the home screen's four tabs. Each
 * step is a user's tap (AppTestSupport.tap). Each screen's name and shown texts are printed, and a
 * PNG of it is saved under target/screens/.
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends StartTestSupport {

    private int shots;

    @Test
    public void start() throws Exception {
        Activity first = show(launch(launcher()));
        click(showPopup("the privacy consent"), "同意");
        ViewPager guide = first.findViewById(R.id.viewpage);
        for (int page = 1; page < guide.getAdapter().getCount(); page++) {
            guide.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        }
        show(first);
        tap(first.findViewById(R.id.guideTv));
        Activity splash = follow(first);
        Activity login = follow(splash);

        login.<EditText>findViewById(R.id.et_mobil).setText(PHONE);
        login.<EditText>findViewById(R.id.et_pass).setText(PASSWORD);
        tap(login.findViewById(R.id.login_agreement_ck));
        tap(login.findViewById(R.id.btn_login));
        Activity choose = follow(login);

        ExpandableListView venues = choose.findViewById(R.id.list);
        waitFor("the venue list", () -> venues.getExpandableListAdapter() != null
                && venues.getExpandableListAdapter().getGroupCount() > 0 && venues.getChildCount() > 1);
        show(choose);
        tap(venues.getChildAt(venues.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0))
                - venues.getFirstVisiblePosition()));
        Activity home = follow(choose);

        View tabs = home.findViewById(R.id.bottom_navigation);
        String[][] shown = {{"待办", "发会员卡"}, {"管理", "工作台"}, {"我的", "设置"}};
        for (String[] tab : shown) {
            click(tabs, tab[0]);
            waitFor("the tab " + tab[0], () -> withText(home.getWindow().getDecorView(), tab[1]) != null);
            show(home);
        }
    }

    /** The activity the manifest names as the launcher. */
    private static Class<? extends Activity> launcher() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        return Class.forName(found.activityInfo.name).asSubclass(Activity.class);
    }

    /** Waits for the screen that the given one starts, opens it and shows it. */
    private Activity follow(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        waitFor("the screen after " + from.getClass().getSimpleName(), () -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            if (next[0] != null && next[0].getComponent() == null) {
                System.out.println("(" + from.getClass().getSimpleName() + " asked the system for " + next[0] + ")");
                next[0] = null;
            }
            return next[0] != null;
        });
        Class<? extends Activity> screen = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next[0]).setup().get();
        waitFor("a second of " + screen.getSimpleName(), new java.util.function.BooleanSupplier() {
            int rounds;

            @Override
            public boolean getAsBoolean() {
                return ++rounds >= 10;
            }
        });
        return show(activity);
    }

    /** Prints the screen's name and shown texts, and saves its picture. */
    private Activity show(Activity activity) throws Exception {
        save(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    /** Prints and saves the popup shown now, and returns its view. */
    private View showPopup(String what) throws Exception {
        waitFor(what, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        save("popup", root);
        return root;
    }

    private void save(String name, View root) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== screen: " + name);
        System.out.print(texts(root));
        File dir = new File("target/screens");
        dir.mkdirs();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(picture: " + file + ")");
        }
    }
}
