/* Stand-in for the EasyPhotos photo picker (com.huantansheng.easyphotos), which no registry serves: only the members this app calls. It hands the picking to the system picker or camera. */
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Headless: opens the system picker (ACTION_GET_CONTENT, with the camera offered beside it when
 * asked) or the camera alone, and returns what was picked as Photo objects under
 * EasyPhotos.RESULT_PHOTOS, or RESULT_CANCELED when nothing was.
 */
public class EasyPhotosActivity extends Activity {

    public static final String EXTRA_CAMERA_ONLY = "easyPhotosCameraOnly";
    public static final String EXTRA_SHOW_CAMERA = "easyPhotosShowCamera";
    public static final String EXTRA_COUNT = "easyPhotosCount";
    public static final String EXTRA_VIDEO = "easyPhotosVideo";
    public static final String EXTRA_AUTHORITY = "easyPhotosAuthority";

    private static final String STATE_CAPTURE_FILE = "captureFile";
    private static final int REQUEST_PICK = 1;

    private File captureFile;
    private Uri captureUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the picker was open: its result still comes here.
            String path = savedInstanceState.getString(STATE_CAPTURE_FILE);
            if (path != null) {
                captureFile = new File(path);
                try {
                    captureUri = uriForFile(captureFile);
                } catch (IllegalArgumentException e) {
                    captureFile = null;
                }
            }
            return;
        }
        Intent intent = getIntent();
        boolean video = intent.getBooleanExtra(EXTRA_VIDEO, false);
        Intent launch;
        if (intent.getBooleanExtra(EXTRA_CAMERA_ONLY, false)) {
            launch = captureIntent(video);
        } else {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(video ? "video/*" : "image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
            if (intent.getIntExtra(EXTRA_COUNT, 1) > 1) {
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            launch = pick;
            if (intent.getBooleanExtra(EXTRA_SHOW_CAMERA, false)) {
                Intent capture = captureIntent(video);
                if (capture != null) {
                    launch = Intent.createChooser(pick, null)
                            .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
                }
            }
        }
        if (launch == null) {
            cancel();
            return;
        }
        try {
            startActivityForResult(launch, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            cancel();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (captureFile != null) {
            outState.putString(STATE_CAPTURE_FILE, captureFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK) {
            cancel();
            return;
        }
        boolean video = getIntent().getBooleanExtra(EXTRA_VIDEO, false);
        int count = Math.max(1, getIntent().getIntExtra(EXTRA_COUNT, 1));
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<Photo> photos = new ArrayList<>();
        if (uris.isEmpty()) {
            // The camera writes into the file it was given and returns no uri.
            if (captureFile != null && captureFile.length() > 0) {
                photos.add(new Photo(captureUri, captureFile.getAbsolutePath(),
                        video ? duration(captureFile.getAbsolutePath()) : 0));
            }
        } else {
            for (Uri uri : uris) {
                // The system picker sets no upper limit on a multiple pick, so items past the
                // count are dropped here in the order the picker returned them, whereas the
                // EasyPhotos album screen stops the selection at the count.
                if (photos.size() >= count) {
                    break;
                }
                String path = localPath(uri, video);
                if (path != null) {
                    photos.add(new Photo(uri, path, video ? duration(path) : 0));
                }
            }
        }
        if (photos.isEmpty()) {
            cancel();
            return;
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        finish();
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /** A camera intent writing into a new file in the cache, or null if no file can be made there. */
    private Intent captureIntent(boolean video) {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        captureFile = new File(dir, (video ? "VID_" : "IMG_") + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        try {
            captureUri = uriForFile(captureFile);
        } catch (IllegalArgumentException e) {
            // The authority's paths do not cover the cache.
            captureFile = null;
            return null;
        }
        return new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    private Uri uriForFile(File file) {
        String authority = getIntent().getStringExtra(EXTRA_AUTHORITY);
        if (TextUtils.isEmpty(authority)) {
            authority = getPackageName() + ".fileprovider";
        }
        return FileProvider.getUriForFile(this, authority, file);
    }

    /**
     * A file path for the picked uri: the file itself for a file uri, the media store's path when it
     * gives one that exists, else a copy in the cache.
     */
    private String localPath(Uri uri, boolean video) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // The provider has no such column: copy below.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File copy = new File(dir, "pick_" + System.nanoTime() + (video ? ".mp4" : ".jpg"));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(copy);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static long duration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Already released.
            }
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // Nothing left to do with it.
            }
        }
    }
}
