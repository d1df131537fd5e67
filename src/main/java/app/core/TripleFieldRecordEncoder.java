/*
 * Implements the ClassConsumer encoder for TripleFieldRecord values by casting the value and the
 * output. Its static initializer builds a three-level annotation map. The innermost map holds
 * FieldAnnotationValue(1) and goes to a.a with 2. That result fills a second map, which goes to
 * a.a with 3 and fills the outer map passed to b_2.e.
 */
package app.core;

import java.io.IOException;

public final class TripleFieldRecordEncoder implements encoding.ClassConsumer {
    public static final TripleFieldRecordEncoder INSTANCE = new TripleFieldRecordEncoder();

    static {
        Class<FieldAnnotation> innerType = FieldAnnotation.class;
        Class<FieldAnnotation> middleType = FieldAnnotation.class;
        androidx.camera.core.impl.b_2.e(MediaExtractorHelper.singletonMapOf(FieldAnnotation.class,
                androidx.camera.core.impl.a.a(MediaExtractorHelper.singletonMapOf(middleType,
                        androidx.camera.core.impl.a.a(MediaExtractorHelper.singletonMapOf(innerType, new FieldAnnotationValue(1)), 2)), 3)));
    }

    @Override // encoding.ClassConsumer
    public final void encode(Object value, Object output) throws IOException {
        TripleFieldRecord record = (TripleFieldRecord) value;
        encoding.EncoderContext context = (encoding.EncoderContext) output;
        // always fails with a NullPointerException
        throw null;
    }
}
