/*
 * Describes one media entry, made of path, id and type strings plus ischeck, isDelete and
 * isChoosed flags that start false, and lets it cross an Android Parcel. writeToParcel and the
 * Parcel constructor must keep the same order (three strings, then the three flags as bytes),
 * because a Parcel is read back by position. CREATOR rebuilds items through that constructor.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalMedia implements Parcelable {
    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
    private boolean ischeck=false;
    private boolean isDelete=false;
    private boolean isChoosed=false;

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }


    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    private String path;
    private String id;
    private String type; // 类型

    public LocalMedia() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reordering either side
     * misassigns values.
     */
    protected LocalMedia(Parcel in) {
        path = in.readString();
        id = in.readString();
        type = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written for each flag.
        ischeck = in.readByte() != 0;
        isDelete = in.readByte() != 0;
        isChoosed = in.readByte() != 0;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.path);
        parcel.writeString(this.id);
        parcel.writeString(this.type);
        // Booleans are stored as one byte each: 1 for true, 0 for false.
        parcel.writeByte((byte) (this.ischeck ? 1 : 0));
        parcel.writeByte((byte) (this.isDelete ? 1 : 0));
        parcel.writeByte((byte) (isChoosed ? 1 : 0));


    }

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

}
