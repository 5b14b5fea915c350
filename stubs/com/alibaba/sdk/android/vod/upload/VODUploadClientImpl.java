/* Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod), which no registry serves: only the members this app calls. It POSTs each file with OkHttp to the upload address the app hands it. */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Uploads the queued files one after another on a worker thread. For each file it calls
 * onUploadStarted (where the app sets the auth and address), then POSTs the file as multipart form
 * data to the upload address, which must be an http(s) URL: part "file" holds the bytes, fields
 * "uploadAuth" and "title" go with it. Progress is reported after each part of setPartSize bytes;
 * a 2xx reply is onUploadSucceed, anything else onUploadFailed.
 */
public class VODUploadClientImpl implements VODUploadClient {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;
    private long partSize = 1024 * 1024;
    private OkHttpClient client;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    /** The region names a server of the real service; uploads here go to the given address. */
    @Override
    public void setRegion(String region) {
    }

    @Override
    public void setRecordUploadProgressEnabled(boolean enabled) {
    }

    @Override
    public void setPartSize(long partSize) {
        if (partSize > 0) {
            this.partSize = partSize;
        }
    }

    @Override
    public void setTemplateGroupId(String templateGroupId) {
    }

    @Override
    public void setStorageLocation(String storageLocation) {
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        synchronized (files) {
            files.add(new UploadFileInfo(filePath, vodInfo));
        }
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        info.setUploadAuth(uploadAuth);
        info.setUploadAddress(uploadAddress);
    }

    @Override
    public void start() {
        if (callback == null) {
            throw new IllegalStateException("init(callback) must be called before start()");
        }
        final List<UploadFileInfo> queue;
        synchronized (files) {
            queue = new ArrayList<>(files);
            files.clear();
        }
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                for (UploadFileInfo info : queue) {
                    upload(info);
                }
            }
        }, "vod-upload");
        worker.start();
    }

    private void upload(final UploadFileInfo info) {
        callback.onUploadStarted(info);
        final File file = new File(info.getFilePath());
        if (!file.isFile()) {
            callback.onUploadFailed(info, "FileNotExist", "file not found: " + info.getFilePath());
            return;
        }
        HttpUrl url = info.getUploadAddress() == null ? null : HttpUrl.parse(info.getUploadAddress());
        if (url == null) {
            callback.onUploadFailed(info, "InvalidAddress", "no http(s) upload address: " + info.getUploadAddress());
            return;
        }
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return OCTET_STREAM;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = file.length();
                long sent = 0;
                long sinceReport = 0;
                byte[] buffer = new byte[8192];
                InputStream in = new FileInputStream(file);
                try {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        sink.write(buffer, 0, n);
                        sent += n;
                        sinceReport += n;
                        if (sinceReport >= partSize || sent == total) {
                            sinceReport = 0;
                            callback.onUploadProgress(info, sent, total);
                        }
                    }
                } finally {
                    in.close();
                }
            }
        };
        String title = info.getVodInfo() == null ? null : info.getVodInfo().getTitle();
        MultipartBody.Builder body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody);
        if (info.getUploadAuth() != null) {
            body.addFormDataPart("uploadAuth", info.getUploadAuth());
        }
        if (title != null) {
            body.addFormDataPart("title", title);
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        Response response = null;
        try {
            response = client().newCall(request).execute();
            if (response.isSuccessful()) {
                callback.onUploadSucceed(info);
            } else {
                callback.onUploadFailed(info, String.valueOf(response.code()), response.message());
            }
        } catch (IOException e) {
            callback.onUploadFailed(info, "NetworkError", String.valueOf(e.getMessage()));
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    private synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
