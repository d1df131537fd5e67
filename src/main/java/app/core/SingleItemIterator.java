/*
 * Iterates over exactly one item: hasNext is true until next returns the item, after which next
 * throws NoSuchElementException. A null item is returned like any other.
 */
package app.core;

import java.util.NoSuchElementException;

public final class SingleItemIterator extends ReadOnlyIterator {
    public final Object item;
    public boolean consumed;

    public SingleItemIterator(Object item) {
        this.item = item;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return !consumed;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (consumed) {
            throw new NoSuchElementException();
        }
        consumed = true;
        return item;
    }
}
