/*
 * A parcelable record of a start and end, a step, flags and a timestamp. It is written under ids 2
 * to 6 and read back by ParcelableRangeCreator, which matches the same ids. Only start can change
 * after construction.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelWriter;
import safeparcel.ParcelableObject;

public final class ParcelableRange extends ParcelableObject {
    public static final Parcelable.Creator<ParcelableRange> CREATOR = new ParcelableRangeCreator();

    public final int flags;

    public final int step;

    public final long timestamp;

    public int start;

    public final int end;

    @Override
    public final void writeToParcel(Parcel parcel, int parcelFlags) {
        int header = ParcelWriter.beginObject(20293, parcel);
        ParcelWriter.writeInt(parcel, 2, this.start);
        ParcelWriter.writeInt(parcel, 3, this.end);
        ParcelWriter.writeInt(parcel, 4, this.step);
        ParcelWriter.writeLong(parcel, 5, this.timestamp);
        ParcelWriter.writeInt(parcel, 6, this.flags);
        ParcelWriter.endObject(header, parcel);
    }

    /**
     * The argument order puts flags before timestamp, the reverse of their wire ids 6 and 5, so
     * callers passing by position must keep that order.
     */
    public ParcelableRange(int start, int end, int step, int flags, long timestamp) {
        this.start = start;
        this.end = end;
        this.step = step;
        this.timestamp = timestamp;
        this.flags = flags;
    }
}
