/* Stand-in for the body-fat scale SDK's DateUtils (sdk.device.internal.util), which no registry serves: only the members QNBleApi calls. */
package sdk.device.internal.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Negative when the date lies after now (a birthday that has not happened yet).
     */
    public static int compare(Date date) {
        return Long.compare(System.currentTimeMillis(), date.getTime());
    }

    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
