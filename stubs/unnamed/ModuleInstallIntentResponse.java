// Stand-in for Play services' ModuleInstallIntentResponse (com.google.android.gms.common.moduleinstall): the
// intent that starts an install, or null.
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ModuleInstallIntentResponse implements Parcelable {
    public static final Parcelable.Creator<ModuleInstallIntentResponse> CREATOR = new Parcelable.Creator<ModuleInstallIntentResponse>() {
        public ModuleInstallIntentResponse createFromParcel(Parcel parcel) {
            return new ModuleInstallIntentResponse(PendingIntent.readPendingIntentOrNullFromParcel(parcel));
        }

        public ModuleInstallIntentResponse[] newArray(int size) {
            return new ModuleInstallIntentResponse[size];
        }
    };
    public final PendingIntent pendingIntent;

    public ModuleInstallIntentResponse(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the intent or its null marker, without Play services' SafeParcelable header and
     * field id.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        PendingIntent.writePendingIntentOrNullToParcel(pendingIntent, parcel);
    }
}
