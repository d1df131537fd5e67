/*
 * A parcelable pair of label and value strings with an int count, written under ids 2, 3 and 4
 * inside one ParcelWriter object. The fields are mutable and may be set after the no-argument
 * constructor.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelWriter;
import safeparcel.ParcelableObject;

public final class ParcelableLabel extends ParcelableObject {
    public static final Parcelable.Creator<ParcelableLabel> CREATOR = new ParcelableLabelCreator();

    public String label;

    public String value;

    public int count;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(20293, parcel);
        ParcelWriter.writeString(parcel, 2, this.label);
        ParcelWriter.writeString(parcel, 3, this.value);
        ParcelWriter.writeInt(parcel, 4, this.count);
        ParcelWriter.endObject(header, parcel);
    }

    /**
     * Leaves both strings null and count at 0, for callers that fill the fields afterwards.
     */
    public ParcelableLabel() {
    }

    public ParcelableLabel(String label, String value, int count) {
        this.label = label;
        this.value = value;
        this.count = count;
    }
}
