package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.AppTestSupport;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the settings screens' tests share: pickers, popups, toasts, child screens and the venue's settings. */
public abstract class SettingsTestSupport extends AppTestSupport {

    /** The seed venue's setting (null when never saved). */
    protected static JsonObject setting(String key) {
        JsonElement value = Backend.store().setting("1", key);
        return value == null ? null : value.getAsJsonObject();
    }

    /** The pdata of the last call of this action. */
    protected static JsonObject lastPosted(String mca) {
        List<JsonObject> calls = Backend.received(mca);
        return calls.get(calls.size() - 1);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Turns the shown picker's visible wheels to these indexes and submits it. */
    protected static void pick(int... indexes) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), NumberPicker.class, wheels);
        wheels.removeIf(wheel -> wheel.getVisibility() != View.VISIBLE);
        for (int i = 0; i < indexes.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(indexes[i]);
            NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
            if (listener != null) {
                listener.onValueChange(wheel, old, indexes[i]);
            }
        }
        clickText(dialog, "确定");
    }

    /** Presses the confirm button of the shown confirmation popup. */
    protected static void confirmPopup(int confirmId) {
        tap(ShadowDialog.getLatestDialog().findViewById(confirmId));
    }

    protected static String popupText() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    protected static void clickText(Dialog dialog, String text) {
        List<TextView> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), TextView.class, views);
        for (TextView view : views) {
            if (text.contentEquals(view.getText()) && view.isShown()) {
                tap(view);
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(dialog.getWindow().getDecorView()));
    }

    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : texts(toast.getView()).trim();
    }

    /** Opens the screen that {@code from} started last, with the intent it built. */
    protected static <A extends Activity> A openStarted(Activity from, Class<A> screen) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return launch(screen, shadowOf(from).getNextStartedActivity());
    }

    /** Hands the finished child's result back to the screen that started it for a result. */
    protected static void returnResult(Activity parent, Activity child, Intent started) {
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Taps the list row (of a RecyclerView under root), or its part that takes clicks, that shows this text. */
    protected static void clickRow(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                View row = view;
                while (!row.hasOnClickListeners() && !(row.getParent() instanceof RecyclerView)) {
                    row = (View) row.getParent();
                }
                tap(row);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(root));
    }

    /** The views of this type in the tree. */
    protected static <V extends View> List<V> all(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <V extends View> void collect(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, found);
            }
        }
    }
}
