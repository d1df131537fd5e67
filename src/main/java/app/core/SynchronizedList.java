/*
 * Presents one key's values in a multimap as a List backed by a delegate list, keeping the root
 * multimap's totalSize in step with each size change. Adds call addToMap when the list goes from
 * empty to non-empty, and remove calls removeIfEmpty. subList and listIterator return wrappers
 * that share the same root and key.
 */
package app.core;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class SynchronizedList extends WrappedCollection implements List {
    /**
     * root is the owning multimap; add, addAll and remove adjust its totalSize.
     */
    public final MultimapBase root;

    public SynchronizedList(@NullableDecl MultimapBase owner, Object key, @NullableDecl List delegateListRaw, WrappedCollection parentRaw) {
        super(owner, key, delegateListRaw, parentRaw);
        this.root = owner;
    }

    @Override // java.util.List
    public final Object get(int i) {
        refreshIfEmpty();
        return ((List) this.delegate).get(i);
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        refreshIfEmpty();
        return ((List) this.delegate).indexOf(obj);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        refreshIfEmpty();
        return ((List) this.delegate).lastIndexOf(obj);
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        refreshIfEmpty();
        return new SynchronizedListIterator(this);
    }

    @Override // java.util.List
    public final ListIterator listIterator(int i) {
        refreshIfEmpty();
        return new SynchronizedListIterator(this, i);
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        refreshIfEmpty();
        return ((List) this.delegate).set(i, obj);
    }

    @Override // java.util.List
    public final void add(int i, Object obj) {
        refreshIfEmpty();
        // Emptiness must be read before the insert, because afterwards the list is never empty and
        // the transition that needs addToMap would be lost.
        boolean wasEmpty = this.delegate.isEmpty();
        ((List) this.delegate).add(i, obj);
        MultimapBase multimap = this.root;
        multimap.totalSize++;
        if (wasEmpty) {
            addToMap();
        }
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        // An empty collection returns false at once, leaving totalSize and the map untouched.
        if (collection.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean changed = ((List) this.delegate).addAll(i, collection);
        if (!changed) {
            return changed;
        }
        // The growth is measured on the delegate rather than taken from collection.size(), so
        // totalSize gets exactly what the delegate kept; for example, size 2 growing to 5 adds 3.
        int added = this.delegate.size() - oldSize;
        MultimapBase multimap = this.root;
        multimap.totalSize += added;
        // addToMap runs only when the list was empty before this call.
        if (oldSize != 0) {
            return true;
        }
        addToMap();
        return true;
    }

    @Override // java.util.List
    public final Object remove(int i) {
        refreshIfEmpty();
        Object removed = ((List) this.delegate).remove(i);
        MultimapBase multimap = this.root;
        // totalSize drops by one only after the delegate removal succeeds; an out-of-range index
        // throws first and leaves the count unchanged.
        multimap.totalSize--;
        removeIfEmpty();
        return removed;
    }

    @Override // java.util.List
    public final List subList(int fromIndex, int toIndex) {
        refreshIfEmpty();
        List list = ((List) this.delegate).subList(fromIndex, toIndex);
        // A sublist points at the top-most wrapper: this list's ancestor if it has one, otherwise
        // this list.
        WrappedCollection parent = this.ancestor;
        if (parent == null) {
            parent = this;
        }
        MultimapBase multimap = this.root;
        Object key = this.key;
        // A RandomAccess sublist gets the RandomAccess wrapper, so callers that test for that
        // marker still see it.
        if (list instanceof RandomAccess) {
            return new RandomAccessSynchronizedList(multimap, key, list, parent);
        }
        return new SynchronizedList(multimap, key, list, parent);
    }
}
