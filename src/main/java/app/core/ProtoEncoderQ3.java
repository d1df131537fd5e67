/*
 * Declares a singleton ClassConsumer for ProtoMessageQ3 values. Its static block nests maps built
 * by MediaExtractorHelper.singletonMap, each keyed by FieldTag.class, around a TaskCallbacks(1),
 * with 2 and 3 passed in the wrapping calls. The value of the outer call is not stored here.
 */
package app.core;

import encoders.ClassConsumer;
import encoders.EncoderContext;

import java.io.IOException;

public final class ProtoEncoderQ3 implements ClassConsumer {
    public static final ProtoEncoderQ3 INSTANCE = new ProtoEncoderQ3();

    static {
        Class<FieldTag> cls = FieldTag.class;
        Class<FieldTag> cls2 = FieldTag.class;
        androidx.camera.core.impl.b_2.e(MediaExtractorHelper.singletonMap(FieldTag.class,
                androidx.camera.core.impl.a.a(MediaExtractorHelper.singletonMap(cls2, androidx.camera.core.impl.a.a(MediaExtractorHelper.singletonMap(cls, new TaskCallbacks(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts fail with ClassCastException unless the arguments are a ProtoMessageQ3 and an
        // EncoderContext.
        ProtoMessageQ3 message = (ProtoMessageQ3) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
