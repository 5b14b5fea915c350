package com.example.administrator.yiqilianyogaapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import butterknife.internal.DebouncingOnClickListener;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;

import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import rxhttp.wrapper.param.RxHttp;

import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * What the app's tests share: the backend stand-in (started before the app loads YogaUrl, emptied
 * before each test), a login as the seed account, and waiting for replies that reach the main
 * thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h740dp")
public abstract class AppTestSupport {

    protected static final String PHONE = "13800000000";
    protected static final String PASSWORD = "123456";

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void resetBackend() {
        Backend.reset();
    }

    /**
     * ButterKnife's click listeners take no click until the main looper has run what the last
     * click posted; a test that ended before that would leave every later click ignored.
     */
    @Before
    public void takeButterKnifeClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * SPStaticUtils keeps its preferences object from the first test's application, so what one
     * test saved there (the account, the agreement) would stay for the next.
     */
    @Before
    public void forgetSavedSettings() {
        SPStaticUtils.clear();
    }

    /**
     * Blankj's utilities keep the first test's application and its list of screens, so the app's
     * ActivityUtils.getTopActivity() (where the expired-login popup opens) would name a screen of
     * an earlier test. They follow this test's application instead.
     */
    @Before
    public void followThisApplication() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * EventBus's default bus is static too: screens of earlier tests that were never destroyed
     * would still be registered on it and take this test's events.
     */
    @Before
    public void newEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * The Baidu statistics SDK (started by the home screen) fails on a thread of its own here, as
     * the host has no URI-grant service, and the crash reporter would then end the whole JVM. A
     * worker thread's failure is printed instead (it may belong to an earlier test's screen).
     */
    @Before
    public void catchThreadFailures() {
        Thread.setDefaultUncaughtExceptionHandler((thread, failure) -> {
            for (StackTraceElement frame : failure.getStackTrace()) {
                if (frame.getClassName().startsWith("com.baidu.")) {
                    return;
                }
            }
            failure.printStackTrace();
        });
    }

    /** Posts one action to the backend as the app does, and returns the reply. */
    protected static JsonObject post(String token, String mca, JsonObject pdata) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("Android", "Y").add("MCA", mca);
        if (token != null) {
            form.add("_token", token);
        }
        if (pdata != null) {
            form.add("pdata", pdata.toString());
        }
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().url(System.getProperty(Backend.API_URL_PROPERTY)).post(form.build()).build();
        try (okhttp3.Response response = client.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * Logs in as the seed account and enters its first venue, then saves what ChooseActivity saves,
     * so that the app's screens open as for a logged-in user. Returns the token.
     */
    protected static String loginAsOwner() throws Exception {
        String token = post(null, "GET_TOKEN", null).get("_token").getAsString();
        JsonObject account = new JsonObject();
        account.addProperty("username", PHONE);
        account.addProperty("passwd", PASSWORD);
        JsonArray groups = post(token, "admin_selectLogin", account).getAsJsonArray("tdata");
        JsonObject group = groups.get(0).getAsJsonObject();
        JsonObject venue = group.getAsJsonArray("venue").get(0).getAsJsonObject();
        JsonObject choice = new JsonObject();
        choice.addProperty("admin_id", group.get("admin_id").getAsString());
        choice.addProperty("ven_id", venue.get("ven_id").getAsString());
        choice.addProperty("passwd", PASSWORD);
        String login = post(token, "admin_Login", choice).toString();
        String tdata = GsonUtil.getJsonFromKey(login, "tdata");
        android.content.Context context = RuntimeEnvironment.getApplication();
        MainApplication.setTOKEN(context, token);
        MainApplication.setUiD(context, GsonUtil.getJsonFromKey(tdata, "UID"));
        MainApplication.setven_id(context, GsonUtil.getJsonFromKey(tdata, "ven_id"));
        MainApplication.setVenuename(context, GsonUtil.getJsonFromKey(tdata, "venuename"));
        MainApplication.setBrandName(context, GsonUtil.getJsonFromKey(tdata, "brandname"));
        MainApplication.setChooseCG(context, "1");
        return token;
    }

    /**
     * Runs the main looper, moving its clock on 100 ms a round (timers), until the condition holds
     * (replies come from a worker thread), or fails.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        AssertionError notYet = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (AssertionError | RuntimeException e) {
                // The condition looks for something (a popup, a row) that isn't there yet.
                notYet = e instanceof AssertionError ? (AssertionError) e : new AssertionError(e);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("timed out waiting for " + what, notYet);
    }

    /** The RxJava IO threads (where RxHttp makes the app's calls) running a task now. */
    private static final Set<Thread> CALLS_RUNNING = ConcurrentHashMap.newKeySet();

    @Before
    public void countRunningCalls() {
        CALLS_RUNNING.clear();
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            Thread thread = Thread.currentThread();
            boolean io = thread.getName().startsWith("RxCachedThreadScheduler");
            if (io) {
                CALLS_RUNNING.add(thread);
            }
            try {
                task.run();
            } finally {
                if (io) {
                    CALLS_RUNNING.remove(thread);
                }
            }
        });
    }

    /**
     * Waits until the backend has received the action (count times at least) and the app has
     * taken its reply: no call is still running and the main looper has run what they posted.
     */
    protected static void waitForCall(String mca, int count) {
        waitFor(mca, () -> Backend.received(mca).size() >= count && CALLS_RUNNING.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * From now on in this test, the app's calls of these actions (of every action when none is
     * given) fail as with no connection: RxHttp ends them with an IOException. The next test's
     * application sets up its own client again.
     */
    protected static void failCalls(String... actions) {
        Set<String> failing = Set.of(actions);
        RxHttp.init(new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String mca = null;
            if (request.body() instanceof FormBody) {
                FormBody form = (FormBody) request.body();
                for (int i = 0; i < form.size(); i++) {
                    if ("MCA".equals(form.name(i))) {
                        mca = form.value(i);
                    }
                }
            }
            if (failing.isEmpty() || failing.contains(mca)) {
                throw new IOException("no connection");
            }
            return chain.proceed(request);
        }).build());
    }

    protected static <A extends Activity> A launch(Class<A> screen, Intent intent) {
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static <A extends Activity> A launch(Class<A> screen) {
        return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The activity that the given one started last, or null. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Every shown text of the view tree, one line each. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Taps the view as a user does, then lets the main looper run what the tap posted. Fails when a
     * user could not: the view or a parent is not shown or is 0 px, it lies below the screen with
     * nothing around it that scrolls, or it shows no word or picture.
     */
    protected static void tap(View view) {
        assertReachable(view);
        if (!view.hasOnClickListeners() && view.getParent() instanceof AdapterView) {
            // A row of a ListView takes the tap as its list's item click.
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the view long as a user does, when a user could tap it (see tap). */
    /** Drags the list down from its top and lets go, as a user pulls to refresh. */
    protected static void pullDown(View layout) {
        long down = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 50, 0));
        for (int y = 100; y <= 600; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 650, MotionEvent.ACTION_UP, x, 600, 0));
    }

    protected static void longPress(View view) {
        assertReachable(view);
        view.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fails unless a user could see and touch the view (see tap). */
    private static void assertReachable(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) {
                throw new AssertionError(name + " can't be seen: " + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight()
                        + (v.getVisibility() == View.VISIBLE ? "" : ", not shown"));
            }
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (at[1] >= view.getRootView().getHeight() && !scrolls(view)) {
            throw new AssertionError(name + " lies below the screen, and nothing scrolls");
        }
        if (!showsSomething(view)) {
            throw new AssertionError(name + " shows no word or picture");
        }
    }

    private static boolean scrolls(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.canScrollVertically(1) || v.canScrollVertically(-1) || v instanceof ScrollView || v instanceof NestedScrollView
                    || v instanceof AbsListView || v instanceof RecyclerView) {
                return true;
            }
        }
        return false;
    }

    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && (((TextView) view).getText().length() > 0
                || ((TextView) view).getHint() != null && ((TextView) view).getHint().length() > 0)) {
            return true;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null || view.getBackground() != null && !(view instanceof ViewGroup)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsSomething(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
