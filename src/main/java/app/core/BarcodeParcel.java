/*
 * Holds one decoded barcode result as an immutable parcelable. The constructor fills every field
 * once, and writeToParcel writes them back under field ids 1 to 15 between a ParcelWriter
 * begin/end pair. Typed content such as calendar, driver licence, email, phone, SMS, URL, Wi-Fi,
 * location and contact data arrives as separate nullable parcelables, and any combination of them
 * may be null. format and valueFormat are plain ints that are always written. Unmarshalling goes
 * through the static CREATOR.
 */
package app.core;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import safeparcel.ParcelWriter;
import safeparcel.ParcelableObject;

public final class BarcodeParcel extends ParcelableObject {
    /**
     * Parcelable.Creator instance that the Android framework looks up by this exact field name to
     * rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<BarcodeParcel> CREATOR = new BarcodeParcelCreator();

    @Nullable
    public final EmailParcel email;

    @Nullable
    public final byte[] rawBytes;

    @Nullable
    public final DriverLicenseParcel driverLicense;

    @Nullable
    public final SmsParcel sms;

    public final int valueFormat;

    @Nullable
    public final GeoPointParcel geoPoint;

    /**
     * Outline points, written as a typed array under id 5; a null array is handed to the writer as
     * is.
     */
    @Nullable
    public final Point[] points;

    @Nullable
    public final String rawValue;

    @Nullable
    public final WifiParcel wifi;

    @Nullable
    public final UrlParcel url;

    @Nullable
    public final String displayValue;

    public final int format;

    @Nullable
    public final CalendarParcel calendar;

    @Nullable
    public final PhoneParcel phone;

    @Nullable
    public final ContactParcel contact;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObject returns a position that endObject must receive once every field has been
        // written, so the two calls must stay paired around the field writes.
        int header = ParcelWriter.beginObject(20293, parcel);
        // Field ids are the keys a reader matches on, so each id must stay paired with the same
        // field and the same write method as in the creator that reads it.
        ParcelWriter.writeInt(parcel, 1, this.format);
        ParcelWriter.writeString(parcel, 2, this.rawValue);
        ParcelWriter.writeString(parcel, 3, this.displayValue);
        ParcelWriter.writeByteArray(parcel, 4, this.rawBytes);
        ParcelWriter.writeTypedArray(parcel, 5, this.points, flags);
        ParcelWriter.writeInt(parcel, 6, this.valueFormat);
        // Ids 7 to 15 carry the nullable nested parcelables, and each one is passed the caller's
        // flags so the nested writes use the same marshalling flags.
        ParcelWriter.writeParcelable(parcel, 7, this.calendar, flags);
        ParcelWriter.writeParcelable(parcel, 8, this.driverLicense, flags);
        ParcelWriter.writeParcelable(parcel, 9, this.email, flags);
        ParcelWriter.writeParcelable(parcel, 10, this.phone, flags);
        ParcelWriter.writeParcelable(parcel, 11, this.sms, flags);
        ParcelWriter.writeParcelable(parcel, 12, this.url, flags);
        ParcelWriter.writeParcelable(parcel, 13, this.wifi, flags);
        ParcelWriter.writeParcelable(parcel, 14, this.geoPoint, flags);
        ParcelWriter.writeParcelable(parcel, 15, this.contact, flags);
        ParcelWriter.endObject(header, parcel);
    }

    /**
     * Takes its arguments in wire-id order and stores them by reference. Nothing is checked for
     * null or for consistency with format.
     */
    public BarcodeParcel(int format, @Nullable String rawValue, @Nullable String displayValue, @Nullable byte[] rawBytes, @Nullable Point[] points, int valueFormat, @Nullable CalendarParcel calendar, @Nullable DriverLicenseParcel driverLicense, @Nullable EmailParcel email, @Nullable PhoneParcel phone, @Nullable SmsParcel sms, @Nullable UrlParcel url, @Nullable WifiParcel wifi, @Nullable GeoPointParcel geoPoint, @Nullable ContactParcel contact) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.rawBytes = rawBytes;
        this.points = points;
        this.valueFormat = valueFormat;
        this.calendar = calendar;
        this.driverLicense = driverLicense;
        this.email = email;
        this.phone = phone;
        this.sms = sms;
        this.url = url;
        this.wifi = wifi;
        this.geoPoint = geoPoint;
        this.contact = contact;
    }
}
