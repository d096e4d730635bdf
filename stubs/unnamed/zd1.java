// Stand-in for Play services' ModuleInstallIntentResponse (com.google.android.gms.common.moduleinstall),
// called here under the name zd1: the intent that starts an install, or null.
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class zd1 implements Parcelable {
    public static final Parcelable.Creator<zd1> CREATOR = new Parcelable.Creator<zd1>() {
        public zd1 createFromParcel(Parcel parcel) {
            return new zd1(PendingIntent.readPendingIntentOrNullFromParcel(parcel));
        }

        public zd1[] newArray(int size) {
            return new zd1[size];
        }
    };
    public final PendingIntent pendingIntent;

    public zd1(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        PendingIntent.writePendingIntentOrNullToParcel(pendingIntent, parcel);
    }
}
