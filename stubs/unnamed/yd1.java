// Stand-in for Play services' ModuleAvailabilityResponse (com.google.android.gms.common.moduleinstall),
// called here under the name yd1.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class yd1 implements Parcelable {
    public static final Parcelable.Creator<yd1> CREATOR = new Parcelable.Creator<yd1>() {
        public yd1 createFromParcel(Parcel parcel) {
            boolean available = parcel.readInt() != 0;
            return new yd1(available, parcel.readInt());
        }

        public yd1[] newArray(int size) {
            return new yd1[size];
        }
    };
    public final boolean areModulesAvailable;
    public final int availabilityStatus;

    public yd1(boolean areModulesAvailable, int availabilityStatus) {
        this.areModulesAvailable = areModulesAvailable;
        this.availabilityStatus = availabilityStatus;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(areModulesAvailable ? 1 : 0);
        parcel.writeInt(availabilityStatus);
    }
}
