// Stand-in for Play services' ModuleInstallResponse (com.google.android.gms.common.moduleinstall), called
// here under the name ae1.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ae1 implements Parcelable {
    public static final Parcelable.Creator<ae1> CREATOR = new Parcelable.Creator<ae1>() {
        public ae1 createFromParcel(Parcel parcel) {
            int sessionId = parcel.readInt();
            return new ae1(sessionId, parcel.readInt() != 0);
        }

        public ae1[] newArray(int size) {
            return new ae1[size];
        }
    };
    public final int sessionId;
    public final boolean alreadyInstalled;

    public ae1(int sessionId, boolean alreadyInstalled) {
        this.sessionId = sessionId;
        this.alreadyInstalled = alreadyInstalled;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(sessionId);
        parcel.writeInt(alreadyInstalled ? 1 : 0);
    }
}
