/*
 * Parcelable pair of a string label and an int count; writeToParcel writes the label and then the
 * count, so whatever reads it back has to take them in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabeledCount implements Parcelable {
    public static final Parcelable.Creator<LabeledCount> CREATOR = new ParcelCreator(5);
    public int count;
    public String label;

    public LabeledCount() {
    }

    public LabeledCount(String str, int aCount) {
        this.label = str;
        this.count = aCount;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.label);
        parcel.writeInt(this.count);
    }
}
