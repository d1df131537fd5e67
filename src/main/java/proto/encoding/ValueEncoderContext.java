/*
 * Context handed to a ValueEncoder by ProtobufDataEncoder.add. It lets the value encoder emit
 * exactly one primitive under the field being encoded, forwarding to the owning encoder, and
 * valueEncoded makes a second add from either method throw.
 */
package proto.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import encoders.DataEncoder;
import encoders.EncoderContext;
import encoders.EncodingException;
import encoders.FieldDescriptor;

import java.io.IOException;

public final class ValueEncoderContext implements EncoderContext {
    /**
     * Set before forwarding, so a value that writes nothing, such as an empty or null string,
     * still uses up the single slot.
     */
    public boolean valueEncoded = false;
    public final FieldDescriptor fieldDescriptor;
    public final DataEncoder objectContext;

    public ValueEncoderContext(FieldDescriptor fieldDescriptor, DataEncoder objectContext) {
        this.fieldDescriptor = fieldDescriptor;
        this.objectContext = objectContext;
    }

    @NonNull
    @Override
    public EncoderContext add(@Nullable String value) throws IOException {
        if (valueEncoded) {
            throw new EncodingException(
                    "Cannot encode a second value in the ValueEncoderContext");
        }
        valueEncoded = true;
        objectContext.add(fieldDescriptor, value);
        return this;
    }

    @NonNull
    @Override
    public EncoderContext add(boolean value) throws IOException {
        if (valueEncoded) {
            throw new EncodingException(
                    "Cannot encode a second value in the ValueEncoderContext");
        }

        valueEncoded = true;
        // Requires objectContext to be a ProtobufDataEncoder. False writes nothing, and true
        // writes the tag with wire type 0 followed by 0x01.
        ProtobufDataEncoder protobufDataEncoder=(ProtobufDataEncoder)objectContext;
        if(!value) {}
        else {
            protobufDataEncoder.encodeInt(fieldDescriptor, 1);
        }
        return this;
    }
}
