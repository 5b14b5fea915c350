/* Stand-in for MobTech core SDK (com.mob), which no registry serves: only the members this app calls. */
package com.mob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobSDK {

    /** Nothing to set up: the Mob services are not reachable from here. */
    public static void init(Context context) {
    }

    /** Takes the user's privacy-policy choice and reports it done on the main thread. */
    public static void submitPolicyGrantResult(boolean granted, final OperationCallback<Void> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(null);
            }
        });
    }
}
