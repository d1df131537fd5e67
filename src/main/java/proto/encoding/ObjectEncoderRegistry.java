/*
 * Mutable registry of per-class encoders: configure stores an object encoder for a type and
 * returns itself for chaining, and fallbackEncoder always holds FallbackEncoder.INSTANCE.
 */
package proto.encoding;

import androidx.annotation.NonNull;
import app.options.Configurable;
import encoders.ClassConsumer;
import encoders.ValueEncoder;

import java.util.HashMap;

public final class ObjectEncoderRegistry implements Configurable {
    public final HashMap<Class<?>, ClassConsumer<?>> objectEncoders;
    public final HashMap<Class<?>, ValueEncoder<?>> valueEncoders;
    public final FallbackEncoder fallbackEncoder;

    public ObjectEncoderRegistry() {
        objectEncoders = new HashMap<>();
        valueEncoders = new HashMap<>();
        fallbackEncoder = FallbackEncoder.INSTANCE;
    }
    @Override
    @NonNull
    public <T> Configurable configure(@NonNull Class<T> type, @NonNull ClassConsumer<? super T> encoder) {
        objectEncoders.put(type,encoder);
        // Dropping any value encoder for the same type leaves at most one kind of encoder per
        // class, and registering a type again replaces its earlier object encoder.
        valueEncoders.remove(type);
        return this;
    }
}
