/*
 * Exposes a CompactMap's keys as a Set view that holds no state of its own. size, clear and
 * contains go straight to the map. iterator and remove use the map's delegate Map when
 * delegateOrNull() returns one, and the compact arrays otherwise.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CompactKeySet extends AbstractSet {
    public final CompactMap backingMap;

    public CompactKeySet(CompactMap backingMap) {
        super();
        this.backingMap = backingMap;
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backingMap.containsKey(obj);
    }

    @Override
    public final Iterator iterator() {
        CompactMap backing = this.backingMap;
        Map delegate = backing.delegateOrNull();
        return delegate != null ? delegate.keySet().iterator() : new KeyIterator(backing);
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }

    @Override
    public final boolean remove(@NullableDecl Object obj) {
        CompactMap backing = this.backingMap;
        Map delegate = backing.delegateOrNull();
        if (delegate != null) {
            return delegate.keySet().remove(obj);
        }
        // Success is judged by identity against the NOT_FOUND sentinel, so a null result from
        // removeHelper still counts as a removal.
        return backing.removeHelper(obj) != CompactMap.NOT_FOUND;
    }
}
