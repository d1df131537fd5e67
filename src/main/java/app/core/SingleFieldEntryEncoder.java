/*
 * Implements the ClassConsumer encoder for SingleFieldEntry values by casting the value and the
 * output. Loading the class builds a one-entry annotation map holding FieldAnnotationValue(1) and
 * passes it to b_2.e.
 */
package app.core;

import java.io.IOException;

public final class SingleFieldEntryEncoder implements encoding.ClassConsumer {
    public static final SingleFieldEntryEncoder INSTANCE = new SingleFieldEntryEncoder();

    static {
        androidx.camera.core.impl.b_2.e(MediaExtractorHelper.singletonMapOf(FieldAnnotation.class, new FieldAnnotationValue(1)));
    }

    @Override // encoding.ClassConsumer
    public final void encode(Object value, Object output) throws IOException {
        SingleFieldEntry entry = (SingleFieldEntry) value;
        encoding.EncoderContext context = (encoding.EncoderContext) output;
        // always fails with a NullPointerException
        throw null;
    }
}
