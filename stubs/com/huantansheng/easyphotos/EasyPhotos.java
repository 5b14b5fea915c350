/* Stand-in for the EasyPhotos photo picker (com.huantansheng.easyphotos), which no registry serves: only the members this app calls. It hands the picking to the system picker or camera. */
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    /** Result extra: ArrayList of Photo. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";
    public static final String KEY_OF_EASY_PHOTOS_RESULT = RESULT_PHOTOS;

    /** Album: pick from the device's photos (or videos), optionally offering the camera as well. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, false, isShowCamera);
    }

    /** Camera only: take one photo. */
    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity, true, true);
    }
}
