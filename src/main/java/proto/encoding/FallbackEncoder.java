/*
 * Last-resort object encoder that encodes nothing: every call throws an EncodingException naming
 * the value's canonical class name.
 */
package proto.encoding;

import encoders.ClassConsumer;
import encoders.DataEncoder;
import encoders.EncodingException;

public final class FallbackEncoder implements ClassConsumer<Object> {
    public static final FallbackEncoder INSTANCE = new FallbackEncoder();

    @Override
    public void encode(Object value, DataEncoder dataEncoder) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
