/*
 * Encodes a Map.Entry as two fields through the shared INSTANCE: the key under
 * ProtoWriterContext.mapKeyField and the value under mapValueField.
 */
package app.core;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements encoding.ClassConsumer {
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    @Override // encoding.ClassConsumer
    public final void encode(Object value, Object output) throws IOException {
        Map.Entry entry = (Map.Entry) value;
        encoding.EncoderContext context = (encoding.EncoderContext) output;
        Charset charset = ProtoWriterContext.charset;
        // The key is added before the value, and both go to the same EncoderContext passed in as
        // output.
        context.add(ProtoWriterContext.mapKeyField, entry.getKey());
        context.add(ProtoWriterContext.mapValueField, entry.getValue());
    }
}
