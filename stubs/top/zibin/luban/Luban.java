/* Stand-in for the Luban image-compression library (top.zibin.luban), which no registry serves: only the members this app calls. */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Compresses images one after another on a worker thread: an image no larger than ignoreBy KB is
 * handed back as it is; a larger one is decoded sampled down so its longer side is at most 1280 px,
 * turned upright by its EXIF orientation, and re-encoded (JPEG at quality 60, or PNG for a PNG when
 * setFocusAlpha(true)) into the target directory.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private static final String DEFAULT_DIR = "luban_disk_cache";

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "luban");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private final List<Object> sources = new ArrayList<>();
        private int ignoreSizeKb = 100;
        private boolean focusAlpha;
        private String targetDir;
        private OnCompressListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            sources.add(path);
            return this;
        }

        public Builder load(Uri uri) {
            sources.add(uri);
            return this;
        }

        public Builder load(List<String> paths) {
            sources.addAll(paths);
            return this;
        }

        /** Images of at most this many KB are not compressed. */
        public Builder ignoreBy(int sizeKb) {
            this.ignoreSizeKb = sizeKb;
            return this;
        }

        /** Keeps a PNG's transparency by writing it as PNG. */
        public Builder setFocusAlpha(boolean focusAlpha) {
            this.focusAlpha = focusAlpha;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses every loaded image in turn, reporting each to the listener on the main thread. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            for (final Object source : new ArrayList<>(sources)) {
                WORKER.execute(new Runnable() {
                    @Override
                    public void run() {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onStart();
                                }
                            }
                        });
                        try {
                            final File result = compress(source);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onSuccess(result);
                                    }
                                }
                            });
                        } catch (final Exception e) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onError(e);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }

        private File outputDir() throws IOException {
            File dir = TextUtils.isEmpty(targetDir) ? new File(context.getCacheDir(), DEFAULT_DIR) : new File(targetDir);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create directory " + dir);
            }
            return dir;
        }

        private File compress(Object source) throws IOException {
            File file = toFile(source);
            if (!file.isFile()) {
                throw new IOException("no image at " + file);
            }
            if (file.length() <= ignoreSizeKb * 1024L) {
                return file;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + file);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // This stub keeps doubling the sample size until the longer side divided by it is at
            // most 1280 px. For example, a 4000x3000 image gives 4000 at 1, 2000 at 2 and 1000 at
            // 4, so it is decoded at a quarter size. The Luban library instead works out its
            // sample size from the image's sides and aspect ratio by its own rules, not against a
            // fixed 1280 px bound.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + file);
            }
            boolean png = "image/png".equals(bounds.outMimeType);
            if ("image/jpeg".equals(bounds.outMimeType)) {
                bitmap = upright(bitmap, file);
            }
            Bitmap.CompressFormat format = focusAlpha && png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            File out = new File(outputDir(), System.currentTimeMillis() + (int) (Math.random() * 1000)
                    + (format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg"));
            OutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(format, QUALITY, stream);
            } finally {
                stream.close();
            }
            return out;
        }

        /** A path or file uri as it is; any other uri copied into the target directory first. */
        private File toFile(Object source) throws IOException {
            if (source instanceof String) {
                return new File((String) source);
            }
            Uri uri = (Uri) source;
            if ("file".equals(uri.getScheme())) {
                return new File(uri.getPath());
            }
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            File copy = new File(outputDir(), "src_" + System.nanoTime());
            OutputStream out = new FileOutputStream(copy);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return copy;
        }

        private static Bitmap upright(Bitmap bitmap, File file) {
            int degrees;
            try {
                switch (new ExifInterface(file.getAbsolutePath()).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degrees = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degrees = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degrees = 270;
                        break;
                    default:
                        degrees = 0;
                }
            } catch (IOException e) {
                degrees = 0;
            }
            if (degrees == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
    }
}
