// Stand-in for the app's merged Parcelable.Creator (R8 merges the library creators into one class by kind),
// called here under the name ParcelCreator; kind 5 makes LabeledCount.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public ParcelCreator(int kind) {
    }

    /** Reads what LabeledCount writes: the label, then the count. */
    public Object createFromParcel(Parcel parcel) {
        String label = parcel.readString();
        return new LabeledCount(label, parcel.readInt());
    }

    public Object[] newArray(int size) {
        return new LabeledCount[size];
    }
}
