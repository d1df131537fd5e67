/*
 * Rebuilds a HeaderParcel from a parcel written as numbered fields. It reads the object's end
 * position, then loops over field headers, reading ids 1 to 7 as strings and skipping any other
 * id. Finally it checks that reading stopped exactly at that end.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import parceling.ParcelReader;

public final class HeaderParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeaderEnd(parcel);
        String first = null;
        String second = null;
        String third = null;
        String fourth = null;
        String fifth = null;
        String sixth = null;
        String seventh = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits as the field id; for example, header
            // 0x00100003 gives id 3.
            int fieldId = (char) header;
            if (fieldId == 1) {
                first = ParcelReader.readString(header, parcel);
            } else if (fieldId == 2) {
                second = ParcelReader.readString(header, parcel);
            } else if (fieldId == 3) {
                third = ParcelReader.readString(header, parcel);
            } else if (fieldId == 4) {
                fourth = ParcelReader.readString(header, parcel);
            } else if (fieldId == 5) {
                fifth = ParcelReader.readString(header, parcel);
            } else if (fieldId == 6) {
                sixth = ParcelReader.readString(header, parcel);
            } else if (fieldId != 7) {
                // Unknown ids are skipped rather than rejected, and any of the seven strings that
                // never appear stay null in the result.
                ParcelReader.skipField(header, parcel);
            } else {
                seventh = ParcelReader.readString(header, parcel);
            }
        }
        ParcelReader.ensureAtEnd(end, parcel);
        return new HeaderParcel(first, second, third, fourth, fifth, sixth, seventh);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new HeaderParcel[size];
    }
}
