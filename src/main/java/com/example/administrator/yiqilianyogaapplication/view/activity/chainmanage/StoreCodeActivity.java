/*
 * Shows a QR code for a URL passed in the launching intent and lets the user save it to the
 * device's DCIM folder with a long press. startStoreCodeIntent packs the URL and a type flag into
 * the intent. initView reads them back, picks the title and hint text from the flag, renders the
 * code with createQRCodeBitmap at 230 dp square and puts it in the image view. A long press
 * requests storage permissions through PermissionX; once all are granted, it snapshots the image
 * view and writes it as a JPEG via saveImageToGallery.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.DensityUtil;
import com.example.administrator.yiqilianyogaapplication.widget.PermissionPromptDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

/**
 * 商城入口  店铺入口
 * description：商城店铺入口
 */
public class StoreCodeActivity extends BaseActivity {

    /**
     * These fields are filled by StoreCodeActivity_ViewBinding from the layout ids and set back to
     * null by its unbind.
     */
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.store_code_pic)
    ImageView storeCodePic;
    @BindView(R.id.store_code_content)
    TextView storeCodeContent;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_store_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;//赋值
        // Type 1, and a missing extra, selects the mall wording; any other value selects the store
        // wording.
        int type = getIntent().getIntExtra("type", 1);
        if (type == 1){
            toolbarGeneralTitle.setText("商城入口");
            storeCodeContent.setText("长按保存二维码\n微信扫码进入商城");
        }else{
            toolbarGeneralTitle.setText("店铺入口");
            storeCodeContent.setText("长按保存二维码\n微信扫码进入店铺");
        }

        // A null or empty URL makes createQRCodeBitmap return null, which leaves the image view
        // without a picture.
        String url = getIntent().getStringExtra("Url");
        // One pixel size is used for both width and height so the code stays square, and the code
        // is encoded at that size rather than scaled afterwards.
        int qrcodeSize = DensityUtil.dp2px(StoreCodeActivity.this, 230);
        // Encoded as UTF-8 with the highest error-correction level H and a margin hint of 1.
        Bitmap qrCodeBitmap = createQRCodeBitmap(url, qrcodeSize,
                qrcodeSize,
                "UTF-8",
                "H",
                "1",
                Color.BLACK, Color.WHITE);
        storeCodePic.setImageBitmap(qrCodeBitmap);
        storeCodePic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Both storage permissions are requested on each long press; PermissionX shows the
                // explain dialog for denied permissions and the settings dialog for those that
                // must be enabled manually.
                PermissionX.init(StoreCodeActivity.this)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onExplainRequestReason((scope, deniedList, beforeRequest) -> scope.showRequestReasonDialog(new PermissionPromptDialog(StoreCodeActivity.this, "保存图片需要您同意以下权限才能正常使用", deniedList)))
                        .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(new PermissionPromptDialog(StoreCodeActivity.this, "您需要去设置中手动开启以下权限", deniedList)))
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                //开始保存
                                Bitmap bitmap = ImageUtils.view2Bitmap(storeCodePic);
                                int result = saveImageToGallery(bitmap);
                                // Only a result of 2 counts as success; the snapshot is then
                                // recycled because nothing else uses it.
                                if (result == 2) {
                                    toast("已保存至相册");
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        bitmap.recycle();
                                    }
                                }
                            } else {
                                toast("权限不足,无法保存该图片");
                            }
                        });
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
    }

    /**
     * @param contents              二维码中的文字
     * @param desiredWidth          二维码宽
     * @param desiredHeight         二维码高
     * @param character_set         编码方式，一般UTF-8
     * @param error_correction      容错率 L:7%,M:15%,Q:25%,H:30%
     * @param margin                边距，字符串类型，非负数
     * @param color_black           黑块颜色
     * @param color_white           白块颜色
     */
    public static Bitmap createQRCodeBitmap(String contents, int desiredWidth, int desiredHeight,
                                            String character_set, String error_correction, String margin,
                                            int color_black, int color_white) {
        // Null or empty content returns null before any encoding.
        if (TextUtils.isEmpty(contents)) {
            return null;
        }
        // Negative sizes return null before encoding.
        if (desiredWidth < 0 || desiredHeight < 0) {
            return null;
        }
        try {
            // Each hint is added only when its string is non-empty, so a null argument leaves
            // ZXing's default for that setting.
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            if (!TextUtils.isEmpty(character_set)) {
                hst.put(EncodeHintType.CHARACTER_SET, character_set);//字符转码格式设置
            }
            if (!TextUtils.isEmpty(error_correction)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction);//容错率设置
            }
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);//边距设置
            }
            /*生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放，以防模糊导致识别失败*/
            BitMatrix result = null;
            result = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, desiredWidth, desiredHeight, hst);
            //开始利用二维码数据创建Bitmap图片，分别设为传入的黑白两色
            int[] pixels = new int[desiredWidth * desiredHeight];
            for (int y = 0; y < desiredHeight; y++) {
                int offset = y * desiredWidth;
                for (int x = 0; x < desiredWidth; x++) {
                    // A set bit is a dark module and gets color_black; every other pixel gets
                    // color_white.
                    if (result.get(x, y)) {
                        pixels[offset + x] = color_black;
                    } else {
                        pixels[offset + x] = color_white;
                    }
                }
            }

            // ARGB_8888 keeps the alpha of the passed colors; setPixels uses desiredWidth as the
            // row stride to match the buffer layout.
            Bitmap bitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, desiredWidth, 0, 0, desiredWidth, desiredHeight);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将bitmap存入相册
     *
     * @return 成功返回2，失败返回-1
     */
    public int saveImageToGallery(Bitmap bitmap) {
// 获取当前时间，进一步转化为字符串
        long ts = System.currentTimeMillis();
        // The time uses hyphens instead of colons so the name is a valid file name; two saves in
        // the same second produce the same name, and the later write replaces the earlier file.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");

        /* 构建要插入到媒体库中的数据 */
        String filename = format.format(new Date(ts)) + ".jpg";
        // The file goes straight into the external DCIM directory returned by PathUtils.
        String dirPath = PathUtils.getExternalDcimPath();
        File file = new File(dirPath, filename);
        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(file);
            //压缩到输出流上,quality是压缩质量,这里选择100即最高质量
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

            // 刷新
            fileOutputStream.flush();
            // 发送媒体库已更新的广播
            Uri uri = Uri.fromFile(new File(file.getPath()));
            // The scan broadcast asks the media scanner to index the new file so it appears in the
            // gallery.
            this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // 2 is returned only after compress and flush have completed without an exception.
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path, including after the success return.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when opening or writing the file threw.
        return -1;
    }

    /**
     * The extra keys Url and type must match the keys read back in initView.
     */
    public static void startStoreCodeIntent(Context mContext, String url,int type) {
        Intent intent = new Intent(mContext, StoreCodeActivity.class);
        intent.putExtra("Url", url);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * The back arrow closes the screen; the binding class calls this handler with no argument.
     */
    @OnClick({R.id.toolbar_general_back})
    public void onViewClicked() {
        finish();
    }
}
