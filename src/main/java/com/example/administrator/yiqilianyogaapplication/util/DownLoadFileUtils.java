/*
 * Downloads a file into a chosen folder and reports the outcome to a listener given at
 * construction. downloadFile names the file from dirName plus the original file's extension. On
 * success it asks the media scanner to index the file, then passes the absolute path to the
 * listener. The static helpers build a folder path under the external storage root, creating the
 * folder if needed, and compose the same file name for callers.
 */
package com.example.administrator.yiqilianyogaapplication.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;

import java.io.File;

import rxhttp.wrapper.param.RxHttp;

public class DownLoadFileUtils {
    /**
     * Read once when the class loads.
     */
    private final static String mSDPath = Environment.getExternalStorageDirectory().getPath();
    /**
     * Static, so every instance shares it, and each successful download overwrites it.
     */
    private static String mBasePath;

    private static String mClassifyPath = null;

    private downLoadFileListener loadFileListener;

    public DownLoadFileUtils(downLoadFileListener loadFileListener) {
        this.loadFileListener = loadFileListener;
    }

    /**
     * @param url       ：文件下载地址的url
     * @param path      ：文件下载地址
     * @param dirName ：文件下载名字
     * @param fileName  ：原文件名，用于获取后缀
     */
    public void downloadFile(final Context context, String url, String path, String dirName, String fileName) {
        // A fileName without a point gives lastIndexOf -1 and makes substring throw. "photo.jpg"
        // with dirName "abc" becomes "abc.jpg".
        String suffix = fileName.substring(fileName.lastIndexOf("."), fileName.length());
        String name = dirName + suffix;
        // The context must also be a LifecycleOwner or the cast throws. RxLife ties the request to
        // that lifecycle and delivers both callbacks on the main thread.
        RxHttp.get(url).tag("download").asDownload(path + "/" + name)
                .as(RxLife.asOnMain((LifecycleOwner) context)).subscribe(
                        s -> {
                            File file = new File(s);
                            Uri uri = Uri.fromFile(new File(s));
                            // Asks the media scanner to index the file so gallery apps can list
                            // it.
                            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                            mBasePath = file.getAbsolutePath();
                            loadFileListener.downLoadFileSuccess(mBasePath);
                        },
                        throwable -> {
                            loadFileListener.downLoadFileError();
                        });
    }

    /**
     * 自定义创建本地图片文件存放地址
     *
     * @param dirName ：文件夹名称
     */
    public static String customLocalStoragePath(String dirName) {
        File file = new File(mSDPath + "/" + dirName + "/");
        // Static, overwritten on every call.
        mClassifyPath = mSDPath + "/" + dirName + "/";
        //判断文件夹是否存在,如果不存在就创建，否则不创建
        if (!file.exists()) {
            //通过file的mkdirs()方法创建目录文件夹
            file.mkdirs();
            //提示已经创建文件夹
            System.out.println("文件夹创建成功");
        }
        return mClassifyPath;
    }

    /**
     * 根据原文件名获取缓存文件名拼接后缀
     *
     * @param dirName  ：文件夹名称
     * @param fileName : 原文件夹名
     */
    public static String subFileFullName(String dirName, String fileName) {
        // Same naming rule as downloadFile, so "photo.jpg" with "abc" gives "abc.jpg".
        String suffix = fileName.substring(fileName.lastIndexOf("."),
                fileName.length());
        String name = dirName + suffix;
        return name;
    }
        /**
         * 下载文件监听事件
         */
        public interface downLoadFileListener {
            void downLoadFileError();

            void downLoadFileSuccess(String basePath);
        }
}
