/*
 * Immutable wrapper around one value taken from a ValueHolderBuilder, with equality and hashing
 * based only on that value.
 */
package app.core;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class ValueHolder {
    public final TopActionBarBinding<FormatItem> value;

    public ValueHolder(ValueHolderBuilder builder) {
        this.value = (TopActionBarBinding) builder.value;
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 plus the value's hash, or 31 for null, which fits
        // equals comparing only value.
        return Arrays.hashCode(new Object[]{value});
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ValueHolder)) {
            return false;
        }
        ValueHolder valueHolder = (ValueHolder) obj;
        // Comparison of the two value fields is handed to m_2.a.
        return com.google.android.gms.common.internal.m_2.a(this.value, valueHolder.value);
    }
}
