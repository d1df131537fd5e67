/*
 * Implements the ClassConsumer encoder for SingleFieldRecord values by casting the value and the
 * output. When the class loads, a one-entry annotation map holding FieldAnnotationValue(1) is
 * built and passed to b_2.e.
 */
package app.core;

import java.io.IOException;

public final class SingleFieldRecordEncoder implements encoding.ClassConsumer {
    public static final SingleFieldRecordEncoder INSTANCE = new SingleFieldRecordEncoder();

    static {
        androidx.camera.core.impl.b_2.e(MediaExtractorHelper.singletonMapOf(FieldAnnotation.class, new FieldAnnotationValue(1)));
    }

    @Override // encoding.ClassConsumer
    public final void encode(Object value, Object output) throws IOException {
        SingleFieldRecord record = (SingleFieldRecord) value;
        encoding.EncoderContext context = (encoding.EncoderContext) output;
        // always fails with a NullPointerException
        throw null;
    }
}
