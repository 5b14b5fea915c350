/* Stand-in for the Luban image-compression library (top.zibin.luban), which no registry serves: only the members this app calls. */
package top.zibin.luban;

import java.io.File;

/** Called on the main thread for each image: onStart, then onSuccess with the result file or onError. */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
