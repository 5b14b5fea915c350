/* Stand-in for the body-fat scale SDK's FileUtils (sdk.device.internal.util), which no registry serves: only the members QNBleApi calls. */
package sdk.device.internal.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the config file the app names (an asset as "file:///android_asset/NAME", or a file
 * path) and keeps the copy fetched from the server in the app's files folder.
 */
public class FileUtils {

    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final String FILE_PREFIX = "file://";

    public static String getLocalPath(Context context) {
        return new File(context.getFilesDir(), "qn_config.qn").getAbsolutePath();
    }

    public static boolean hasLocalFile(Context context) {
        return new File(getLocalPath(context)).isFile();
    }

    public static boolean writeFile(Context context, String content) {
        try (OutputStream out = new FileOutputStream(getLocalPath(context))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean isFileExist(Context context, String fileUrl) {
        try (InputStream in = open(context, fileUrl)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The file's text, or "" when it cannot be read.
     */
    public static String readFile(Context context, String fileUrl) {
        try (InputStream in = open(context, fileUrl)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    private static InputStream open(Context context, String fileUrl) throws IOException {
        if (fileUrl.startsWith(ASSET_PREFIX)) {
            return context.getAssets().open(fileUrl.substring(ASSET_PREFIX.length()));
        }
        String path = fileUrl.startsWith(FILE_PREFIX) ? fileUrl.substring(FILE_PREFIX.length()) : fileUrl;
        return new FileInputStream(path);
    }
}
