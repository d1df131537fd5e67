/*
 * Encodes a ValueHolder by writing its value as one field named format, tagged with an annotation
 * map that holds FieldAnnotationValue(1).
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

public final class FormatEncoder implements encoding.ClassConsumer {
    public static final FormatEncoder INSTANCE = new FormatEncoder();
    public static final encoding.FieldSpec FORMAT_DESCRIPTOR;

    static {
        // The descriptor is built once when the class loads and is shared by every encode call
        // made through INSTANCE.
        HashMap hashMap = MediaExtractorHelper.singletonMapOf(FieldAnnotation.class, new FieldAnnotationValue(1));
        FORMAT_DESCRIPTOR = new encoding.FieldSpec("format", androidx.browser.trusted.k_2.c(hashMap));
    }

    @Override // encoding.ClassConsumer
    public final void encode(Object value, Object output) throws IOException {
        ((encoding.EncoderContext) output).add(FORMAT_DESCRIPTOR, ((ValueHolder) value).value);
    }
}
