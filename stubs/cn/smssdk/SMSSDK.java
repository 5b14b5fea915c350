/* Stand-in for MobTech SMSSDK (cn.smssdk), which no registry serves: only the members this app calls. The SMS service cannot be reached from here, so a code request reports an error as the SDK does. */
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {

    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    public static final int EVENT_GET_VERIFICATION_CODE = 2;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();

    public static void registerEventHandler(EventHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    /**
     * Asks for a code to be sent to the phone. The SMS service is not reachable, so every registered
     * handler gets RESULT_ERROR with a Throwable whose message is the JSON error (status, detail,
     * description), as the SDK reports a failed request.
     */
    public static void getVerificationCode(String country, String phone) {
        final Throwable error = new Throwable("{\"status\":-1,\"detail\":\"SMS service is not reachable\","
                + "\"description\":\"短信服务不可用\"}");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : handlers) {
                    handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, error);
                }
            }
        });
    }
}
