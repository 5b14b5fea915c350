/* Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: only the members this app calls. */
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/**
 * Loads the image viewer's pictures.
 */
public interface XPopupImageLoader {

    void loadImage(int position, Object uri, ImageView imageView);

    /** The image as a local file, or null when there is none. */
    File getImageFile(Context context, Object uri);
}
