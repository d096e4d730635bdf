// Stand-in for Play services' ModuleInstallResponse (com.google.android.gms.common.moduleinstall).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModuleInstallResponse implements Parcelable {
    public static final Parcelable.Creator<ModuleInstallResponse> CREATOR = new Parcelable.Creator<ModuleInstallResponse>() {
        public ModuleInstallResponse createFromParcel(Parcel parcel) {
            int sessionId = parcel.readInt();
            return new ModuleInstallResponse(sessionId, parcel.readInt() != 0);
        }

        public ModuleInstallResponse[] newArray(int size) {
            return new ModuleInstallResponse[size];
        }
    };
    public final int sessionId;
    public final boolean alreadyInstalled;

    public ModuleInstallResponse(int sessionId, boolean alreadyInstalled) {
        this.sessionId = sessionId;
        this.alreadyInstalled = alreadyInstalled;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes two bare ints, without the SafeParcelable header and field ids that Play services'
     * class writes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(sessionId);
        parcel.writeInt(alreadyInstalled ? 1 : 0);
    }
}
