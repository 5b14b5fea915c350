package com.example.administrator.yiqilianyogaapplication.bean;

/**
 * Reply of the video upload token service: the credentials for one upload and the id the video
 * gets.
 */
public class UploadCertificateBean {

    private String VideoId;
    private String UploadAddress;
    private String UploadAuth;

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String videoId) {
        VideoId = videoId;
    }

    public String getUploadAddress() {
        return UploadAddress;
    }

    public void setUploadAddress(String uploadAddress) {
        UploadAddress = uploadAddress;
    }

    public String getUploadAuth() {
        return UploadAuth;
    }

    public void setUploadAuth(String uploadAuth) {
        UploadAuth = uploadAuth;
    }
}
