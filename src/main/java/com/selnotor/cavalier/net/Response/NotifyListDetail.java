/*
 * Notification entry passed between Android components as a Parcelable. The Parcel constructor
 * must read the six fields in the same order and types that writeToParcel writes them.
 */
package com.selnotor.cavalier.net.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifyListDetail implements Parcelable {

    public String content;
    public long createTime;
    public String id;
    public boolean processed;//是否已读
    public String title;
    public String summary;//概要

    /**
     * Adding a field means reading it here at the same position where writeToParcel writes it.
     */
    protected NotifyListDetail(Parcel parcel) {
        content = parcel.readString();
        createTime = parcel.readLong();
        id = parcel.readString();
        // The boolean travels as a byte: 1 for true, 0 for false.
        processed = parcel.readByte() != 0;
        title = parcel.readString();
        summary = parcel.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<NotifyListDetail> CREATOR = new Creator<NotifyListDetail>() {
        @Override
        public NotifyListDetail createFromParcel(Parcel in) {
            return new NotifyListDetail(in);
        }

        @Override
        public NotifyListDetail[] newArray(int size) {
            return new NotifyListDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 marks the parcel as holding no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeLong(createTime);
        dest.writeString(id);
        dest.writeByte((byte) (processed ? 1 : 0));
        dest.writeString(title);
        dest.writeString(summary);
    }
}
