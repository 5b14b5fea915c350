/* Stand-in for the EasyPhotos photo picker (com.huantansheng.easyphotos), which no registry serves: only the members this app calls. It hands the picking to the system picker or camera. */
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** One picked photo or video: its content uri, a readable file path, and (for a video) its length in ms. */
public class Photo implements Parcelable {

    public Uri uri;
    public String path;
    public long duration;

    public Photo(Uri uri, String path, long duration) {
        this.uri = uri;
        this.path = path;
        this.duration = duration;
    }

    protected Photo(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
        duration = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
