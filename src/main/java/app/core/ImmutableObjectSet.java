/*
 * Implements an immutable set backed by two arrays. elements keeps the order used for iteration
 * and copying, and hashTable is an open-addressing table that contains probes linearly. The hash
 * code is computed in advance and stored. Iterators come from a list view that is built lazily
 * once and cached in the inherited cachedList field. EMPTY has a null table, so contains returns
 * false for every argument.
 */
package app.core;

import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ImmutableObjectSet<E> extends ImmutableSetBase<E> {
    public static final ImmutableObjectSet<Object> EMPTY = new ImmutableObjectSet<>(new Object[0], 0, null, 0, 0);
    public final transient Object[] elements;
    public final transient Object[] hashTable;
    /**
     * ANDed with the probe position to pick a hashTable index, so it must stay below the table
     * length.
     */
    public final transient int mask;
    public final transient int hash;
    /**
     * Number of live elements. copyTo and the list view read only indexes 0 to size - 1 of
     * elements.
     */
    public final transient int size;

    public ImmutableObjectSet(Object[] elements, int hash, Object[] hashTable, int mask, int size) {
        this.elements = elements;
        this.hashTable = hashTable;
        this.mask = mask;
        this.hash = hash;
        this.size = size;
    }

    public final TopActionBarBinding<E> buildIterator() {
        return TopActionBarBinding.asImmutableList(this.size, this.elements);
    }

    @Override
    public final boolean contains(@NullableDecl Object obj) {
        Object[] table = this.hashTable;
        // Null is never reported as a member, and without a table nothing is.
        if (obj == null || table == null) {
            return false;
        }
        int slot = ResultItemBaseBinding.smearedHash(obj);
        // With linear probing, an empty slot ends the search with false. The loop therefore
        // finishes only if the probe reaches a null slot or an equal element.
        while (true) {
            int i = this.mask & slot;
            Object candidate = table[i];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(obj)) {
                return true;
            }
            // The next probe is i + 1, and masking on the following pass wraps it. For example,
            // with mask 7 the index 7 moves to 8, which becomes index 0.
            slot = i + 1;
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final ReadOnlyIterator<E> readOnlyIterator() {
        // The list view is built on the first iterator request and reused by later calls.
        TopActionBarBinding<E> list = this.cachedList;
        if (list == null) {
            list = buildIterator();
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        TopActionBarBinding<E> list = this.cachedList;
        if (list == null) {
            list = buildIterator();
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int copyTo(int offset, Object[] target) {
        Object[] source = this.elements;
        int count = this.size;
        // Copies the first size elements into target starting at offset and returns the next free
        // index. For example, offset 2 with size 3 returns 5. target must have room, or
        // System.arraycopy throws.
        System.arraycopy(source, 0, target, offset, count);
        return offset + count;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object[] getElements() {
        return this.elements;
    }

    /**
     * Elements start at index 0 of the array returned by getElements, and getSizeValue of them are
     * in use.
     */
    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final int getSizeValue() {
        return this.size;
    }

    @Override
    public final boolean isImmutable() {
        return true;
    }
}
