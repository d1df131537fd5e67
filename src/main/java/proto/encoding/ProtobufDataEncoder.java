/*
 * Writes objects as protobuf wire-format bytes to a stream. add(field, Object) picks the encoding
 * from the value's runtime type, and every write takes the field number from the field's Protobuf
 * property, shifted left 3 with the wire type in the low bits. Nested messages go through
 * encodeNested, which runs the encoder once against a byte counter to learn the length prefix and
 * then again for real, swapping the shared output field in between. Null, zero, false and empty
 * values produce no bytes.
 */
package proto.encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.MediaExtractorHelper;
import encoders.ClassConsumer;
import encoders.DataEncoder;
import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ValueEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

/**
 * {@link DataEncoder} implementation that provides a 'protobuf' compatible encoder. This encoder
 * assumes that the fields provided have proto tags provided using the {@link Protobuf}
 * annotation.
 */
public final class ProtobufDataEncoder implements DataEncoder {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Descriptors carrying Protobuf tag 1 for "key" and tag 2 for "value".
     */
    public static final FieldDescriptor KEY_DESCRIPTOR =
            new FieldDescriptor(
                    "key",
                    androidx.browser.trusted.k_2.c(
                            MediaExtractorHelper.singletonEncoderMap(Protobuf.class, new ProtobufImpl(1))));
    public static final FieldDescriptor VALUE_DESCRIPTOR =
            new FieldDescriptor(
                    "value",
                    androidx.browser.trusted.k_2.c(
                            MediaExtractorHelper.singletonEncoderMap(Protobuf.class, new ProtobufImpl(2))));
    public static final ProtobufStyle DEFAULT_CONFIG = ProtobufStyle.DEFAULT;

    public final Map<Class<?>, ClassConsumer<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final ClassConsumer<Object> fallbackEncoder;
    /**
     * Not final because encodeNested temporarily replaces it with a byte-counting stream and
     * restores it afterwards.
     */
    public OutputStream output;

    public ProtobufDataEncoder(
            ByteArrayOutputStream output,
            Map<Class<?>, ClassConsumer<?>> objectEncoders,
            Map<Class<?>, ValueEncoder<?>> valueEncoders,
            ClassConsumer<Object> fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public DataEncoder add(@NonNull FieldDescriptor field, @Nullable Object obj)
            throws IOException {
        if (obj == null) {
            return this;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (charSequence.length() == 0) {
                return this;
            }
            // Length-delimited wire type 2. For tag 3 and "hi" the bytes are 0x1A (3<<3|2), 0x02,
            // and then the two UTF-8 bytes; the length counts encoded bytes, not characters.
            writeVarInt32(getTag(field) << 3 | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF8);
            writeVarInt32(bytes.length);
            output.write(bytes);
            return this;
        }
        if (obj instanceof Collection) {
            // Each element is written under the same field, as a repeated field. Elements go
            // through add one by one, so null or zero elements are skipped and nested collections
            // are flattened.
            for (Object entry : (Collection) obj) {
                add(field, entry);
            }
            return this;
        }
        if (obj instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
                // Each entry becomes its own length-delimited record under this field, encoded by
                // ProtobufStyle.DEFAULT.
                encodeNested(DEFAULT_CONFIG, field, entry);
            }
            return this;
        }
        // Double and Float must be tested before the general Number branch, which would truncate
        // them through longValue, so 0.5 would become 0 and be dropped. Here -0.0 compares equal
        // to 0 and is dropped, while NaN is written.
        if (obj instanceof Double) {
            double d = (double) obj;
            if (d == 0) {
                return this;
            }
            // Wire type 1 followed by the 8 IEEE bytes in little-endian order.
            writeVarInt32(getTag(field) << 3 | 1);
            output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
            return this;
        }
        if (obj instanceof Float) {
            float f = (float) obj;
            if (f == 0) {
                return this;
            }
            // Wire type 5 followed by 4 little-endian bytes.
            writeVarInt32(getTag(field) << 3 | 5);
            output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array());
            return this;
        }
        if (obj instanceof Number) {
            // Any other Number, such as Integer or Long, is widened to long and written as a wire
            // type 0 varint, so a negative value takes 10 bytes.
            long longValue = ((Number) obj).longValue();
            if (longValue == 0) {
                return this;
            }
            Protobuf protobuf = field.getProperty(Protobuf.class);
            if (protobuf != null) {
                writeVarInt32(((ProtobufImpl) protobuf).tag << 3);
                writeVarInt64(longValue);
                return this;
            } else {
                throw new EncodingException("Field has no @Protobuf config");
            }
        }
        if (obj instanceof Boolean) {
            boolean boolValue = (boolean) obj;
            if (!boolValue) {
                return this;
            }
            // Only true reaches here, and it is written as varint 1 after the tag.
            encodeInt(field, boolValue ? 1 : 0);
            return this;
        }
        if (obj instanceof byte[]) {
            /* Byte array type requires specific handling since it is multiple bytes that are not
             * actually a list of bytes (e.g. a string which is a list of bytes, where each byte
             * represents a character). Since the value may use up multiple bytes after the tag,
             * a varint32 describes how many bytes comprise this field. */
            byte[] bytes = (byte[]) obj;
            if (bytes.length == 0) {
                return this;
            }
            writeVarInt32(getTag(field) << 3 | 2);
            writeVarInt32(bytes.length);
            output.write(bytes);
            return this;
        }
        // The lookup uses the exact runtime class, so a subclass of a registered type does not
        // match and falls through to the later checks.
        ClassConsumer<?> classConsumer = objectEncoders.get(obj.getClass());
        if (classConsumer != null) {
            encodeNested(classConsumer, field, obj);
            return this;
        }
        ValueEncoder valueEncoder = valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            // The value encoder gets a context bound to this field, through which it may emit one
            // primitive.
            valueEncoder.encode(obj, new ValueEncoderContext(field, this));
            return this;
        }

        if (obj instanceof CardResultBindingBase) {
            // Written by getNumber here and by ordinal for enums below; in both cases 0 writes
            // nothing, because encodeInt skips zero.
            encodeInt(field, ((CardResultBindingBase) obj).getNumber());
            return this;
        }
        if (obj instanceof Enum) {
            encodeInt(field, ((Enum) obj).ordinal());
            return this;
        }
        // Anything left is handed to fallbackEncoder as a nested message.
        encodeNested(fallbackEncoder, field, obj);
        return this;
    }

    @NonNull
    @Override
    public DataEncoder add(@NonNull FieldDescriptor field, int value) throws IOException {
        encodeInt(field, value);
        return this;
    }

    @NonNull
    @Override
    public DataEncoder add(@NonNull FieldDescriptor field, boolean value) throws IOException {
        // Booleans are sent as varint 0 or 1, so false writes nothing.
        encodeInt(field, value ? 1 : 0);
        return this;
    }

    @NonNull
    @Override
    public DataEncoder addLong(@NonNull FieldDescriptor field, long value) throws IOException {
        // Same varint encoding as the Number branch of add: zero is omitted and negative values
        // take 10 bytes.
        if (value == 0) {
            return this;
        }
        Protobuf protobuf = field.getProperty(Protobuf.class);
        if (protobuf != null) {
            writeVarInt32(((ProtobufImpl) protobuf).tag << 3);
            writeVarInt64(value);
            return this;
        } else {
            throw new EncodingException("Field has no @Protobuf config");
        }
    }

    @SuppressWarnings("unchecked")
    public void encodeInternal(@Nullable Payload value) throws IOException {
        // Requires an object encoder registered under exactly Payload.class. It writes straight to
        // output, with no tag or length prefix.
        ClassConsumer encoder = objectEncoders.get(Payload.class);
        if (encoder != null) {
            encoder.encode(value, this);
            return;
        }
        throw new EncodingException("No encoder for " + Payload.class);
    }

    @NonNull
    public void encodeInt(@NonNull FieldDescriptor field, int value) throws IOException {
        if (value == 0) {
            return;
        }
        // Wire type 0, written through writeVarInt32, so a negative int takes 5 bytes: -1 becomes
        // 0xFF 0xFF 0xFF 0xFF 0x0F.
        Protobuf protobuf = field.getProperty(Protobuf.class);
        if (protobuf != null) {
            writeVarInt32(((ProtobufImpl) protobuf).tag << 3);
            writeVarInt32(value);
        } else {
            throw new EncodingException("Field has no @Protobuf config");
        }
    }

    @SuppressWarnings("unchecked")
    public void encodeNested(
            ClassConsumer encoder,
            FieldDescriptor field,
            Object value)
            throws IOException {
        // Runs encoder twice on the same value, so it must write the same bytes both times. Each
        // nesting level doubles the calls, so a message three levels down is encoded 2^3 = 8
        // times.
        ByteCountingOutputStream byteCountingOutputStream = new ByteCountingOutputStream();
        long size;
        try {
            // First pass only counts the bytes the nested message will take.
            OutputStream originalOutputStream = output;
            output = byteCountingOutputStream;
            try {
                encoder.encode(value, this);
            } finally {
                // Restoring output in finally keeps later writes going to the real stream even
                // when the counting pass throws.
                output = originalOutputStream;
            }
            size = byteCountingOutputStream.count;
        } catch (Throwable throwable) {
            try {
                byteCountingOutputStream.close();
            } catch (Throwable throwable2) {
                Suppressor.INSTANCE.addSuppressed(throwable, throwable2);
            }
            throw throwable;
        }
        byteCountingOutputStream.close();
        // An empty nested message is left out entirely, with no tag and no zero length.
        if (size == 0) {
            return;
        }
        // Second pass: the tag with wire type 2, the measured length, and then the real bytes from
        // the same encoder.
        writeVarInt32(getTag(field) << 3 | 2);
        writeVarInt64(size);
        encoder.encode(value, this);
    }

    public static int getTag(FieldDescriptor field) {
        Protobuf protobuf = field.getProperty(Protobuf.class);
        if (protobuf != null) {
            return ((ProtobufImpl) protobuf).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    // Writes the value as a base-128 varint, lowest 7 bits first.
    public void writeVarInt32(int value) throws IOException {
        // For 300 this writes 0xAC (low bits 0x2C plus the continuation bit 0x80) and then 0x02.
        // The unsigned shift lets negative values end after 5 bytes.
        while ((value & ~0x7F) != 0) {
            output.write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        output.write(value & 0x7F);
    }

    // Writes the value as a base-128 varint, lowest 7 bits first.
    public void writeVarInt64(long value) throws IOException {
        // The unsigned shift makes negative values terminate: -1L becomes nine 0xFF bytes followed
        // by 0x01.
        while ((value & ~0x7FL) != 0) {
            output.write((int) value & 0x7F | 0x80);
            value >>>= 7;
        }
        output.write((int) value & 0x7F);
    }

}
