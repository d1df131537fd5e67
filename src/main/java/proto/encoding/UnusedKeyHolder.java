/*
 * Message type that NestedEncoderLevel0 is declared to encode; it has no fields.
 */
package proto.encoding;

import androidx.annotation.Nullable;

public final class UnusedKeyHolder {
    @Override
    public boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public int hashCode() {
        throw null;
    }
}
