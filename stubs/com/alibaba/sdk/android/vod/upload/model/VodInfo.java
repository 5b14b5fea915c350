/* Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod), which no registry serves: only the members this app calls. It POSTs each file with OkHttp to the upload address the app hands it. */
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {

    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
