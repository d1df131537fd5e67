/*
 * Provides the entry-set view of a CompactMap by reading and removing through the map itself, so
 * the view holds no state apart from its reference to the map. Each operation first calls
 * delegateOrNull(). When the map has a delegate Map, the call is forwarded to that map's entry
 * set. Otherwise it works directly on the map's keys, values, entries and table arrays.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CompactEntrySet extends AbstractSet<Map.Entry> {
    public final CompactMap backingMap;

    public CompactEntrySet(CompactMap backingMap) {
        super();
        this.backingMap = backingMap;
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(@NullableDecl Object obj) {
        CompactMap backing = this.backingMap;
        Map delegate = backing.delegateOrNull();
        if (delegate != null) {
            return delegate.entrySet().contains(obj);
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            // Finds the slot by key and then also requires the stored value to match. An entry
            // with the right key but a different value is therefore not contained, and an object
            // that is not a Map.Entry falls through to false.
            int index = backing.indexOf(entry.getKey());
            if (index != -1 && Equality.equal(backing.values[index], entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator<Map.Entry> iterator() {
        CompactMap backing = this.backingMap;
        Map delegate = backing.delegateOrNull();
        // Without a delegate, iteration walks the compact arrays through a ResultLayoutBinding
        // bound to this map.
        return delegate != null ? delegate.entrySet().iterator() : new ResultLayoutBinding(backing);
    }

    @Override
    public final boolean remove(@NullableDecl Object obj) {
        CompactMap backing = this.backingMap;
        Map delegate = backing.delegateOrNull();
        if (delegate != null) {
            return delegate.entrySet().remove(obj);
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            // While the map still needs allocation there are no arrays to search, so removal
            // reports false.
            if (!backing.needsAllocation()) {
                // Mask for a hash table of 2^(metadata & 31) slots.
                int size = (1 << (backing.metadata & 31)) - 1;
                // removeEntry matches both key and value and returns the freed index or -1. For
                // example, low metadata bits of 4 give the mask 15.
                int index = HashTables.removeEntry(entry.getKey(), entry.getValue(), size, backing.table, backing.entries, backing.keys, backing.values);
                if (index != -1) {
                    backing.moveLastEntry(index, size);
                    backing.size--;
                    // Adding 32 changes only the bits above the low five, so metadata & 31, the
                    // table-size exponent, is preserved while the upper bits change on every
                    // successful removal.
                    backing.metadata += 32;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }
}
