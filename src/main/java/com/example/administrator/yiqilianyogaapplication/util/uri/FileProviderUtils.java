package com.example.administrator.yiqilianyogaapplication.util.uri;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileProviderUtils {

    /**
     * 新的 FileProvider 是使用 app modules 清单中的 authority 字段代替 Android 权限系统、在这里是传统授权方式、
     * 防止发布后潜在的 APP 冲突，每个授权都必须是端唯一的，指示授权者指向一个 FileProvider
     * 如果在运行程序的设备中，安装了相同 authority 的不同程序，则API未定义任何内容
     * 通常，authority 应该是 FileProvider 类的包含完全限定名的唯一授权。
     * 可与 AUTHORITY 常量一同使用，以便使用 FileProvider 的 getUriForFile() 方法来检索 content URI
     */
    public static Uri uriFromFile(Activity context, File file) {
        Uri fileUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".FileProvider". The manifest provider must
            // declare exactly that, and the file must lie in one of its shared paths, or
            // getUriForFile throws IllegalArgumentException.
            fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    /**
     * 向Intent对象中设置数据和类型
     * @param intent    intent跳转对象
     * @param type      强制或者首选的MIME类型，例如"image/*"或者"text/plain"
     * @param file      需要打开的文件，如果intent存在文件Uri，会取代intent存在的Uri
     * @param isWrite   是否授予写权限
     */
    public static void setIntentDataAndType(Activity context, Intent intent, String type, File file, boolean isWrite) {
        // On API 24+ read access is always granted and write access only on request. Before 24 no
        // flags are added, because file URIs need no grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(uriFromFile(context, file), type);
            /**
             * 授予读权限,使得intent指向的目标应用程序可以获取到该文件的读取权限
             */
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isWrite) {
                /**
                 * 授予写权限,使得intent指向的目标应用程序可以获取到该文件的写入权限
                 */
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }

    /**
     * The uri is used as given at every API level. Grant flags only take effect for a content URI.
     */
    public static void setIntentDataAndType(Context context, Intent intent, String type, Uri uri, boolean isWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(uri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(uri, type);
        }
    }

}
