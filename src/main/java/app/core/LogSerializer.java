/*
 * Turns the data gathered in a log sink into bytes, either as JSON text or as a binary encoding,
 * depending on the format argument. serialize updates the shared options, attaches an
 * OptionsSnapshot to the sink and makes sure the SerializationContext singleton exists. It then
 * builds a LogPayload from the sink and runs it through the encoders registered by
 * EncoderConfig.INSTANCE. The options object is reused and overwritten on every call.
 */
package app.core;

import com.google.android.gms.internal.ads.ih0;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import jsonencoding.JsonEncoderBuilder;
import jsonencoding.JsonStreamWriter;

public final class LogSerializer {
    public SerializerOptions options = new SerializerOptions();

    public final ih0 logSink;

    public LogSerializer(ih0 logSink) {
        this.logSink = logSink;
    }

    /**
     * format 0 selects JSON, and any other value takes the ProtoEncoderBuilder path. In this
     * method verbose is only stored in the options.
     */
    public final byte[] serialize(int format, boolean verbose) {
        this.options.jsonFormat = format == 0;
        this.options.verbose = verbose;
        SerializerOptions currentOptions = this.options;
        ih0 sink = this.logSink;
        // The snapshot is created after both options are assigned, so it wraps this call's
        // settings before any payload is built from the sink.
        sink.c = new OptionsSnapshot(currentOptions);
        try {
            // Creating the instance while holding the class lock means this code makes at most one
            // SerializationContext, even when several calls run at once.
            synchronized (SerializationContext.class) {
                if (SerializationContext.instance == null) {
                    SerializationContext.instance = new SerializationContext();
                }
            }
            if (format == 0) {
                LogPayload payload = new LogPayload(sink);
                JsonEncoderBuilder builder = new JsonEncoderBuilder();
                EncoderConfig.INSTANCE.registerEncoders(builder);
                builder.ignoreNullValues = true;
                StringWriter stringWriter = new StringWriter();
                try {
                    JsonStreamWriter jsonStreamWriter = new JsonStreamWriter(stringWriter, builder.objectEncoders, builder.valueEncoders, builder.fallbackEncoder, builder.ignoreNullValues);
                    jsonStreamWriter.write(payload);
                    jsonStreamWriter.finish();
                    jsonStreamWriter.jsonWriter.flush();
                } catch (IOException unused) {
                }
                // getBytes with a charset name declares UnsupportedEncodingException, and the
                // outer catch turns it into an unchecked UnsupportedOperationException.
                return stringWriter.toString().getBytes("utf-8");
            }
            LogPayload protoPayload = new LogPayload(sink);
            ProtoEncoderBuilder protoBuilder = new ProtoEncoderBuilder();
            EncoderConfig.INSTANCE.registerEncoders(protoBuilder);
            // The builder's encoder maps are copied into new HashMaps before they are handed to
            // the stream writer.
            HashMap map = new HashMap<>(protoBuilder.objectEncoders);
            HashMap map2 = new HashMap<>(protoBuilder.valueEncoders);
            FallbackEncoder fallbackEncoder = protoBuilder.fallbackEncoder;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                new ProtoStreamWriter(byteArrayOutputStream, map, map2, fallbackEncoder).encode(protoPayload);
            } catch (IOException unused2) {
            }
            // Encoding errors were swallowed above, so the result may hold only the bytes written
            // before a failure.
            return byteArrayOutputStream.toByteArray();
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }
}
