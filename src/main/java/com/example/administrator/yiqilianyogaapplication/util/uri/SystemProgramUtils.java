package com.example.administrator.yiqilianyogaapplication.util.uri;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 调用系统程序：相册选图（结果码 200）和系统裁剪（结果码 300）。
 * The context must be the Activity that receives the results in onActivityResult.
 */
public class SystemProgramUtils {

    public static final int REQUEST_CODE_ZHAOPIAN = 200;
    public static final int REQUEST_CODE_CAIQIE = 300;

    /**
     * 打开系统相册选一张图片，选中的 uri 在 data.getData() 里返回。
     */
    public static void zhaopian(Context context) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_ZHAOPIAN);
    }

    /**
     * 裁剪图片：把 uri 指向的图片按 width:height 裁剪成 width x height，写入 outFile。
     */
    public static void Caiqies(Context context, Uri uri, File outFile, int width, int height) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        FileProviderUtils.setIntentDataAndType(context, intent, "image/*", uri, false);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", width);
        intent.putExtra("aspectY", height);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_CAIQIE);
    }
}
