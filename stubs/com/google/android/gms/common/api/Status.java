// Stand-in for Play services' Status (com.google.android.gms.common.api.Status): a status code, 0 or less
// meaning success, and a message, as parcelled over the binder.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        public Status createFromParcel(Parcel parcel) {
            int code = parcel.readInt();
            return new Status(code, parcel.readString());
        }

        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(statusCode);
        parcel.writeString(statusMessage);
    }

    public String toString() {
        // This stub always prints the resolution as null because it holds no resolution at all.
        // The Play services Status carries an optional PendingIntent resolution and prints it.
        return "Status{statusCode=" + statusCode + ", resolution=null, message=" + statusMessage + "}";
    }
}
