// Stand-in for Lebo cast (com.hpplay.sdk.source): a receiver device found by browsing.
package com.hpplay.sdk.source.browse.api;

import android.os.Parcel;
import android.os.Parcelable;

/** A cast receiver; passed between screens as a Parcelable. */
public class LelinkServiceInfo implements Parcelable {

    private String name;

    public LelinkServiceInfo() {
    }

    protected LelinkServiceInfo(Parcel in) {
        name = in.readString();
    }

    /** The device name shown in a device list. */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LelinkServiceInfo> CREATOR = new Creator<LelinkServiceInfo>() {
        @Override
        public LelinkServiceInfo createFromParcel(Parcel in) {
            return new LelinkServiceInfo(in);
        }

        @Override
        public LelinkServiceInfo[] newArray(int size) {
            return new LelinkServiceInfo[size];
        }
    };
}
