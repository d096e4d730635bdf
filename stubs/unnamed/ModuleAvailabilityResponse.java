// Stand-in for Play services' ModuleAvailabilityResponse (com.google.android.gms.common.moduleinstall).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModuleAvailabilityResponse implements Parcelable {
    public static final Parcelable.Creator<ModuleAvailabilityResponse> CREATOR = new Parcelable.Creator<ModuleAvailabilityResponse>() {
        public ModuleAvailabilityResponse createFromParcel(Parcel parcel) {
            boolean available = parcel.readInt() != 0;
            return new ModuleAvailabilityResponse(available, parcel.readInt());
        }

        public ModuleAvailabilityResponse[] newArray(int size) {
            return new ModuleAvailabilityResponse[size];
        }
    };
    public final boolean areModulesAvailable;
    public final int availabilityStatus;

    public ModuleAvailabilityResponse(boolean areModulesAvailable, int availabilityStatus) {
        this.areModulesAvailable = areModulesAvailable;
        this.availabilityStatus = availabilityStatus;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes two bare ints in field order, whereas Play services' SafeParcelable class adds a
     * header and field ids.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(areModulesAvailable ? 1 : 0);
        parcel.writeInt(availabilityStatus);
    }
}
