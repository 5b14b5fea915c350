/* Stand-in for the Aliyun live-stream pusher SDK (com.alivc), which no registry serves: only the members this app calls. The native pusher is not available here. */
package com.alivc.live.detect;

/** The face-detect filter; the app only declares a field of this type. */
public class TaoFaceFilter {
}
