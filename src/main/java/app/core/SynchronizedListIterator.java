/*
 * A ListIterator over a SynchronizedList; each method here calls validateIterator and then
 * forwards to the wrapped delegate iterator. add also raises the root multimap's totalSize and
 * calls addToMap when the list was empty before. set leaves totalSize alone because the size does
 * not change.
 */
package app.core;

import java.util.List;
import java.util.ListIterator;

public final class SynchronizedListIterator extends WrappedIterator implements ListIterator {
    public final SynchronizedList owner;

    public SynchronizedListIterator(SynchronizedList owner) {
        super(owner);
        this.owner = owner;
    }

    public SynchronizedListIterator(SynchronizedList owner, int index) {
        // Starts the delegate iterator at index on the owner's delegate list;
        // SynchronizedList.listIterator(int) calls refreshIfEmpty before this runs.
        super(owner, ((List) owner.delegate).listIterator(index));
        this.owner = owner;
    }

    @Override
    public final void add(Object e) {
        SynchronizedList owner = this.owner;
        // Emptiness is read before the add, since afterwards the list is non-empty and the need
        // for addToMap could not be detected.
        boolean wasEmpty = owner.isEmpty();
        validateIterator();
        ((ListIterator) delegateIterator).add(e);
        owner.root.totalSize++;
        if (wasEmpty) {
            owner.addToMap();
        }
    }

    @Override
    public final boolean hasPrevious() {
        validateIterator();
        return ((ListIterator) delegateIterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        validateIterator();
        return ((ListIterator) delegateIterator).nextIndex();
    }

    @Override
    public final Object previous() {
        validateIterator();
        return ((ListIterator) delegateIterator).previous();
    }

    @Override
    public final int previousIndex() {
        validateIterator();
        return ((ListIterator) delegateIterator).previousIndex();
    }

    @Override
    public final void set(Object e) {
        validateIterator();
        ((ListIterator) delegateIterator).set(e);
    }
}
