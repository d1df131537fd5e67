package app.options;

import app.sqlite.ClassConsumer;

import androidx.annotation.NonNull;

/**
 * The self-referencing type parameter lets configure return the concrete implementing type, so
 * calls can be chained.
 */
public interface Configurable<T extends Configurable<T>> {
    /**
     * Configures the value used for the given class key.
     *
     * @param key the class for which the value is configured
     * @param value the object that handles values of that class
     * @param <U> the type of the key class
     * @return an object of type T
     */
    @NonNull
    <U> T configure(@NonNull Class<U> key, @NonNull ClassConsumer<? super U> value);
}
