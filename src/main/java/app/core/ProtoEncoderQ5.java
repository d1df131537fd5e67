/*
 * Declares a singleton ClassConsumer for Placeholder values. Its static block nests five maps
 * built by MediaExtractorHelper.singletonMap around a TaskCallbacks(1), with 2, 3, 4 and 5 passed
 * in the wrapping calls. The value of the outer call is not stored here.
 */
package app.core;

import encoders.ClassConsumer;
import encoders.EncoderContext;

import java.io.IOException;

public final class ProtoEncoderQ5 implements ClassConsumer {
    public static final ProtoEncoderQ5 INSTANCE = new ProtoEncoderQ5();

    static {
        // cls through cls4 all hold FieldTag.class, so every level of the nesting uses the same
        // key.
        Class<FieldTag> cls = FieldTag.class;
        Class<FieldTag> cls2 = FieldTag.class;
        Class<FieldTag> cls3 = FieldTag.class;
        Class<FieldTag> cls4 = FieldTag.class;
        androidx.camera.core.impl.b_2.e(MediaExtractorHelper.singletonMap(FieldTag.class,
                androidx.camera.core.impl.a.a(MediaExtractorHelper.singletonMap(cls4,
                androidx.camera.core.impl.a.a(MediaExtractorHelper.singletonMap(cls3,
                androidx.camera.core.impl.a.a(MediaExtractorHelper.singletonMap(cls2, androidx.camera.core.impl.a.a(MediaExtractorHelper.singletonMap(cls, new TaskCallbacks(1)), 2)), 3)),
                4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts fail with ClassCastException unless the arguments are a Placeholder and an
        // EncoderContext.
        Placeholder placeholder = (Placeholder) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
