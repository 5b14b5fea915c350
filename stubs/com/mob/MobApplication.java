/* Stand-in for MobTech core SDK (com.mob), which no registry serves: only the members this app calls. */
package com.mob;

import android.app.Application;

/** Base of the app's Application class; the app calls MobSDK.init itself. */
public class MobApplication extends Application {
}
