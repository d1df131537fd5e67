/*
 * Holds seven nullable message parts and writes them to a Parcel as numbered fields 1 to 7 inside
 * one object block. CREATOR, a ParcelableMessageCreator, is the factory Android uses to rebuild
 * instances from a parcel.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import parceling.ParcelWriter;

public final class ParcelableMessage extends parceling.ParcelableBase {
    public static final Parcelable.Creator<ParcelableMessage> CREATOR = new ParcelableMessageCreator();

    @Nullable
    public final String description;

    @Nullable
    public final HeaderParcel header;

    @Nullable
    public final LinkParcel[] links;

    @Nullable
    public final String name;

    @Nullable
    public final ExtraParcel[] extras;

    @Nullable
    public final ItemParcel[] items;

    @Nullable
    public final String[] tags;

    /**
     * Parameter names differ from the fields they fill. Their order is header, name, description,
     * items, links, tags, extras, which matches field ids 1 to 7 in writeToParcel.
     */
    public ParcelableMessage(@Nullable HeaderParcel message, @Nullable String commandId, @Nullable String traceParent, @Nullable ItemParcel[] policy, @Nullable LinkParcel[] schema, @Nullable String[] preflight, @Nullable ExtraParcel[] addon) {
        this.header = message;
        this.name = commandId;
        this.description = traceParent;
        this.items = policy;
        this.links = schema;
        this.tags = preflight;
        this.extras = addon;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObject returns a position that finishObject takes back, so these two calls must
        // enclose all field writes.
        int headerPosition = ParcelWriter.beginObject(20293, dest);
        // flags is passed through to the nested parcelable and to the parcelable arrays.
        ParcelWriter.writeParcelable(dest, 1, this.header, flags);
        ParcelWriter.writeString(dest, 2, this.name);
        ParcelWriter.writeString(dest, 3, this.description);
        ParcelWriter.writeParcelableArray(dest, 4, this.items, flags);
        ParcelWriter.writeParcelableArray(dest, 5, this.links, flags);
        ParcelWriter.writeStringArray(dest, 6, this.tags);
        ParcelWriter.writeParcelableArray(dest, 7, this.extras, flags);
        ParcelWriter.finishObject(headerPosition, dest);
    }
}
