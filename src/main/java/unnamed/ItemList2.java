package unnamed;

import calrarel.CalraRel;

public final class ItemList2 {
    public Object[] items = new Object[10];
    public int size = 0;

    static {
        CalraRel.classLoaded("nf");
    }

    public final void add(Object item) {
        insert(size, item);
    }

    public final void insert(int index, Object item) {
        if (size >= items.length) {
            Object[] grown = new Object[items.length + items.length * 75 / 100 + 1];
            System.arraycopy(items, 0, grown, 0, size);
            items = grown;
        }
        System.arraycopy(items, index, items, index + 1, size - index);
        items[index] = item;
        ++size;
    }

    public final Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("the index [" + index + "] is not valid for this list with the size [" + size + "].");
        }
        return items[index];
    }

    public final Object set(int index, Object item) {
        Object old = get(index);
        items[index] = item;
        return old;
    }

    public final int indexOf(Object item) {
        for (int i = 0; i < size; i++) {
            if (items[i].equals(item)) {
                return i;
            }
        }
        return -1;
    }

    public final boolean contains(Object item) {
        return indexOf(item) != -1;
    }

    public final Object remove(int index) {
        Object old = get(index);
        System.arraycopy(items, index + 1, items, index, size - index - 1);
        items[--size] = null;
        return old;
    }

    public final void removeAt(int index) {
        remove(index);
    }

    public final boolean remove(Object item) {
        int index = indexOf(item);
        if (index == -1) {
            return false;
        }
        remove(index);
        return true;
    }

    public final void clear() {
        for (int i = 0; i < size; i++) {
            items[i] = null;
        }
        size = 0;
    }

    public final void compress() {
        items = toArray();
    }

    public final Object[] toArray() {
        Object[] copy = new Object[size];
        System.arraycopy(items, 0, copy, 0, size);
        return copy;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nf");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
