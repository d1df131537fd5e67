/*
 * Adds a lookup that returns the values for a key, which may be null, as a SynchronizedList.
 */
package app.core;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface MultiValueMap<K, V> extends BaseMultiMap<K, V> {
    SynchronizedList valuesFor(@NullableDecl Object key);
}
