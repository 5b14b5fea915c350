/* Stand-in for the body-fat scale SDK's PrefsCache (sdk.device.internal.util), which no registry serves: only the members QNBleApi calls. */
package sdk.device.internal.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own shared preferences.
 */
public class PrefsCache {

    private static PrefsCache instance;

    private final SharedPreferences prefs;

    private PrefsCache(Context context) {
        prefs = context.getSharedPreferences("qn_sdk_cache", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsCache getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsCache(context.getApplicationContext());
        }
        return instance;
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
