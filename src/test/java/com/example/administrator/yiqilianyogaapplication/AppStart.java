package com.example.administrator.yiqilianyogaapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host: the backend stand-in, MainApplication, the splash, then each screen
 * that a screen opens. With no saved account that is the login screen; the start logs in there with
 * the seed account, chooses its venue, and shows the home screen's four tabs. Each screen's name and
 * shown texts are printed, and a PNG of it is saved under target/screens/.
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestSupport {

    private int shots;

    @Test
    public void start() throws Exception {
        Activity splash = show(launch(MainActivity.class));
        Activity login = follow(splash);

        login.<EditText>findViewById(R.id.et_mobil).setText(PHONE);
        login.<EditText>findViewById(R.id.et_pass).setText(PASSWORD);
        login.<CheckBox>findViewById(R.id.login_agreement_ck).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        Activity choose = follow(login);

        ExpandableListView venues = choose.findViewById(R.id.list);
        waitFor("the venue list", () -> venues.getExpandableListAdapter() != null
                && venues.getExpandableListAdapter().getGroupCount() > 0);
        venues.expandGroup(0);
        show(choose);
        View firstVenue = venues.getExpandableListAdapter().getChildView(0, 0, false, null, venues);
        venues.performItemClick(firstVenue, 1, 0);
        Activity home = follow(choose);

        AHBottomNavigation tabs = home.findViewById(R.id.bottom_navigation);
        for (int tab = 1; tab < 4 && tabs != null; tab++) {
            tabs.setCurrentItem(tab);
            waitFor("tab " + tab, () -> true);
            show(home);
        }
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
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen: " + activity.getClass().getSimpleName());
        System.out.print(texts(root));
        File dir = new File("target/screens");
        dir.mkdirs();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(picture: " + file + ")");
        }
        return activity;
    }
}
