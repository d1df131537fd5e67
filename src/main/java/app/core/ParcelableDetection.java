/*
 * Carries one detection result across a Parcel as a mutable object. It is filled either by the
 * full constructor or by the no-argument constructor followed by field assignment. writeToParcel
 * writes all sixteen fields under ids 2 to 17 between a ParcelWriter begin/end pair. Contact,
 * email, phone, label, URL, location, calendar, driver licence and product data travel as nested
 * parcelables, next to the raw text, display text, raw bytes, points and a truncated flag.
 */
package app.core;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelWriter;
import safeparcel.ParcelableObject;

public final class ParcelableDetection extends ParcelableObject {
    /**
     * Framework entry point, looked up by name when instances are rebuilt from a Parcel.
     */
    public static final Parcelable.Creator<ParcelableDetection> CREATOR = new ParcelableDetectionCreator();

    public String rawValue;

    public int valueFormat;

    public String displayValue;

    public int format;

    public DetectionGeoPoint geoPoint;

    public DetectionPhone phone;

    public DetectionCalendar calendar;

    public byte[] rawBytes;

    public boolean truncated;

    public DetectionEmail email;

    public DetectionDriverLicense driverLicense;

    public Point[] points;

    public DetectionProductInfo productInfo;

    public DetectionContactInfo contactInfo;

    /**
     * Nested ParcelableLabel, written under id 10 between the phone and URL entries.
     */
    public ParcelableLabel label;

    public DetectionUrl url;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObject returns a position that endObject needs after the last field, so every field
        // write must stay between the two calls.
        int header = ParcelWriter.beginObject(20293, parcel);
        // Ids begin at 2, and their order differs from the field declarations. A reader matches on
        // id, so each id must keep its field and its write method.
        ParcelWriter.writeInt(parcel, 2, this.format);
        ParcelWriter.writeString(parcel, 3, this.rawValue);
        ParcelWriter.writeString(parcel, 4, this.displayValue);
        ParcelWriter.writeInt(parcel, 5, this.valueFormat);
        ParcelWriter.writeTypedArray(parcel, 6, this.points, flags);
        ParcelWriter.writeParcelable(parcel, 7, this.contactInfo, flags);
        ParcelWriter.writeParcelable(parcel, 8, this.email, flags);
        ParcelWriter.writeParcelable(parcel, 9, this.phone, flags);
        ParcelWriter.writeParcelable(parcel, 10, this.label, flags);
        ParcelWriter.writeParcelable(parcel, 11, this.url, flags);
        ParcelWriter.writeParcelable(parcel, 12, this.geoPoint, flags);
        ParcelWriter.writeParcelable(parcel, 13, this.calendar, flags);
        ParcelWriter.writeParcelable(parcel, 14, this.driverLicense, flags);
        ParcelWriter.writeParcelable(parcel, 15, this.productInfo, flags);
        // Raw bytes and the truncated flag follow the nested objects as ids 16 and 17.
        ParcelWriter.writeByteArray(parcel, 16, this.rawBytes);
        ParcelWriter.writeBoolean(parcel, 17, this.truncated);
        ParcelWriter.endObject(header, parcel);
    }

    /**
     * Leaves every field at its default of null, 0 or false, for callers that assign fields one by
     * one.
     */
    public ParcelableDetection() {
    }

    /**
     * Parameters follow wire-id order. Arrays and objects are stored by reference without
     * validation.
     */
    public ParcelableDetection(int format, String rawValue, String displayValue, int valueFormat, Point[] points, DetectionContactInfo contactInfo, DetectionEmail email, DetectionPhone phone, ParcelableLabel label, DetectionUrl url, DetectionGeoPoint geoPoint, DetectionCalendar calendar, DetectionDriverLicense driverLicense, DetectionProductInfo productInfo, byte[] rawBytes, boolean truncated) {
        this.format = format;
        this.rawValue = rawValue;
        this.rawBytes = rawBytes;
        this.displayValue = displayValue;
        this.valueFormat = valueFormat;
        this.points = points;
        this.truncated = truncated;
        this.contactInfo = contactInfo;
        this.email = email;
        this.phone = phone;
        this.label = label;
        this.url = url;
        this.geoPoint = geoPoint;
        this.calendar = calendar;
        this.driverLicense = driverLicense;
        this.productInfo = productInfo;
    }
}
