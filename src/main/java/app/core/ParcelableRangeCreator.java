/*
 * Rebuilds a ParcelableRange from a Parcel by walking id-tagged fields until the object's end
 * position. Ids 2 to 6 map onto start, end, step, timestamp and flags, the same ids
 * ParcelableRange.writeToParcel writes. Unknown ids are skipped, and fields that are missing keep
 * the value 0.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class ParcelableRangeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = ParcelReader.readObjectEnd(parcel);
        int flags = 0;
        int step = 0;
        int end = 0;
        int start = 0;
        long timestamp = 0;
        while (parcel.dataPosition() < objectEnd) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. For example,
            // header 0x00040003 selects id 3.
            switch ((char) header) {
                case 2:
                    start = ParcelReader.readInt(header, parcel);
                    break;
                case 3:
                    end = ParcelReader.readInt(header, parcel);
                    break;
                case 4:
                    step = ParcelReader.readInt(header, parcel);
                    break;
                case 5:
                    timestamp = ParcelReader.readLong(header, parcel);
                    break;
                case 6:
                    flags = ParcelReader.readInt(header, parcel);
                    break;
                default:
                    // Unrecognised ids are stepped over, so extra fields from a writer do not stop
                    // the read.
                    ParcelReader.skipField(header, parcel);
                    break;
            }
        }
        // Checks the final read position against objectEnd after the loop and before the object is
        // constructed.
        ParcelReader.ensureAtEnd(objectEnd, parcel);
        return new ParcelableRange(start, end, step, flags, timestamp);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableRange[size];
    }
}
