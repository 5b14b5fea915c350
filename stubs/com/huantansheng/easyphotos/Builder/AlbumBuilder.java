/* Stand-in for the EasyPhotos photo picker (com.huantansheng.easyphotos), which no registry serves: only the members this app calls. It hands the picking to the system picker or camera. */
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/** Settings of one pick; start(requestCode) opens it, and the result comes to the activity's onActivityResult. */
public class AlbumBuilder {

    private final Activity activity;
    private final boolean cameraOnly;
    private final boolean showCamera;
    private String fileProviderAuthority;
    private int count = 1;
    private boolean video;

    public AlbumBuilder(Activity activity, boolean cameraOnly, boolean showCamera) {
        this.activity = activity;
        this.cameraOnly = cameraOnly;
        this.showCamera = showCamera;
    }

    /** The FileProvider authority under which a camera shot is handed to the camera app. */
    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.fileProviderAuthority = authority;
        return this;
    }

    /** How many items may be picked at most. */
    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /** "video" picks videos instead of photos. */
    public AlbumBuilder filter(String... types) {
        for (String type : types) {
            if ("video".equals(type)) {
                video = true;
            }
        }
        return this;
    }

    /** The puzzle menu belongs to the album's own screen, which the system picker replaces. */
    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    /** The clean menu belongs to the album's own screen, which the system picker replaces. */
    public AlbumBuilder setCleanMenu(boolean show) {
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(activity, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_CAMERA_ONLY, cameraOnly)
                .putExtra(EasyPhotosActivity.EXTRA_SHOW_CAMERA, showCamera)
                .putExtra(EasyPhotosActivity.EXTRA_COUNT, count)
                .putExtra(EasyPhotosActivity.EXTRA_VIDEO, video)
                .putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, fileProviderAuthority);
        activity.startActivityForResult(intent, requestCode);
    }
}
