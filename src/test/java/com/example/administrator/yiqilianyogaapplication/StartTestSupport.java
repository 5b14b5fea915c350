package com.example.administrator.yiqilianyogaapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.Backend;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.util.FileUtil;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.HomePageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the start part's tests share besides AppTestSupport: staff accounts other than the owner,
 * the screens an activity starts, the shown toast and popup, and views found by their text.
 */
public abstract class StartTestSupport extends AppTestSupport {

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A token from GET_TOKEN, saved as the app saves it; no one is logged in with it. */
    protected static String newToken() throws Exception {
        String token = post(null, "GET_TOKEN", null).get("_token").getAsString();
        MainApplication.setTOKEN(context(), token);
        return token;
    }

    /**
     * Adds a staff member of the seed brand, with a role that grants the given rights (right keys
     * of the catalogue), who may enter the seed venue. Returns the staff record.
     */
    protected static JsonObject addStaff(String phone, String password, String... rights) {
        JsonObject role = new JsonObject();
        JsonArray granted = new JsonArray();
        for (String right : rights) {
            granted.add(right);
        }
        role.addProperty("brand_id", "1");
        role.addProperty("rolename", "前台");
        role.add("rights", granted);
        Backend.store().table("roles").insert(role);
        JsonObject staff = new JsonObject();
        staff.addProperty("brand_id", "1");
        staff.addProperty("username", phone);
        staff.addProperty("passwd", password);
        staff.addProperty("realname", "前台小王");
        staff.addProperty("admintype", "2");
        staff.addProperty("rolename", "前台");
        staff.addProperty("role_id", role.get("id").getAsString());
        staff.addProperty("status", "1");
        JsonArray venues = new JsonArray();
        venues.add("1");
        staff.add("ven_ids", venues);
        return Backend.store().table("admins").insert(staff);
    }

    /**
     * Logs in with this account, enters its first venue, and saves what the login and venue
     * screens save. Returns the token.
     */
    protected static String loginAs(String phone, String password) throws Exception {
        String token = newToken();
        JsonObject account = new JsonObject();
        account.addProperty("username", phone);
        account.addProperty("passwd", password);
        JsonObject group = post(token, "admin_selectLogin", account).getAsJsonArray("tdata").get(0).getAsJsonObject();
        JsonObject choice = new JsonObject();
        choice.addProperty("admin_id", group.get("admin_id").getAsString());
        choice.addProperty("ven_id", group.getAsJsonArray("venue").get(0).getAsJsonObject().get("ven_id").getAsString());
        choice.addProperty("passwd", password);
        String tdata = GsonUtil.getJsonFromKey(post(token, "admin_Login", choice).toString(), "tdata");
        Context context = context();
        MainApplication.setUiD(context, GsonUtil.getJsonFromKey(tdata, "UID"));
        MainApplication.setven_id(context, GsonUtil.getJsonFromKey(tdata, "ven_id"));
        MainApplication.setVenuename(context, GsonUtil.getJsonFromKey(tdata, "venuename"));
        MainApplication.setBrandName(context, GsonUtil.getJsonFromKey(tdata, "brandname"));
        MainApplication.setPhone(context, GsonUtil.getJsonFromKey(tdata, "phone"));
        MainApplication.setChooseCG(context, "1");
        FileUtil.saveToPre(context, phone, password);
        return token;
    }

    /** The home screen of a logged-in user who has agreed to the privacy terms before. */
    protected static HomePageActivity openHome() {
        SPStaticUtils.put("isAgreement", true);
        return launch(HomePageActivity.class);
    }

    /** The view of the activity's fragment of this class. */
    protected static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }

    /** Waits until the activity has started this screen (skipping others it started), and returns its intent. */
    protected static Intent waitForScreen(Activity from, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Whether the activity has started this screen (what else it started is skipped). */
    protected static boolean hasStarted(Activity from, Class<? extends Activity> screen) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** The text of the last toast shown, or "". */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        if (toast.getView() != null) {
            View message = toast.getView().findViewById(android.R.id.message);
            if (message instanceof TextView) {
                return ((TextView) message).getText().toString();
            }
        }
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Waits until a toast with this text is shown. */
    protected static void waitForToast(String text) {
        waitFor("the toast " + text, () -> text.equals(toast()));
    }

    /** The content of the popup or dialog shown last, or null when none is showing. */
    protected static View popup() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /** The shown view whose text is exactly this, or null. */
    protected static View withText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the shown view with this text (or its nearest clickable parent). */
    protected static void click(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\" in:\n" + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }
}
