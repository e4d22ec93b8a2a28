package unnamed;

import calrarel.CalraRel;

public final class ItemList {
    public Object[] elements = new Object[10];
    public int count = 0;

    static {
        CalraRel.classLoaded("ec");
    }

    public final void grow() {
        Object[] newArray = new Object[this.elements.length + this.elements.length * 75 / 100 + 1];
        System.arraycopy(this.elements, 0, newArray, 0, this.count);
        this.elements = newArray;
    }

    public final void add(Object element) {
        if (element == null) {
            throw new IllegalArgumentException("ArrayList cannot contain null.");
        }
        if (this.count >= this.elements.length) {
            grow();
        }
        this.elements[this.count++] = element;
    }

    public final Object get(int index) {
        if (index < 0 || index >= this.count) {
            throw new IndexOutOfBoundsException(new StringBuffer().append("the index [").append(index).append("] is not valid for this list with the size [").append(this.count).append("].").toString());
        }
        return this.elements[index];
    }

    public final Object set(int index, Object element) {
        Object old = get(index);
        this.elements[index] = element;
        return old;
    }

    public final int indexOf(Object element) {
        for (int i = 0; i < this.count; i++) {
            if (this.elements[i].equals(element)) {
                return i;
            }
        }
        return -1;
    }

    public final boolean contains(Object element) {
        return indexOf(element) != -1;
    }

    public final Object remove(int index) {
        Object old = get(index);
        System.arraycopy(this.elements, index + 1, this.elements, index, this.count - index - 1);
        this.elements[--this.count] = null;
        return old;
    }

    public final boolean remove(Object element) {
        int index = indexOf(element);
        if (index == -1) {
            return false;
        }
        remove(index);
        return true;
    }

    public final Object[] toArray() {
        Object[] copy = new Object[this.count];
        System.arraycopy(this.elements, 0, copy, 0, this.count);
        return copy;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ec");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
