/*
 * Growable list of ints: items holds the values in slots 0 to size-1, and the array grows by
 * growthPercent when it is full.
 */
package unnamed;

import calrarel.CalraRel;

public final class IntList4 {
    public int[] items;
    private int initialCapacity;
    private int growthPercent = 75;
    public int size = 0;

    public IntList4(int initialCapacity, int n) {
        this.initialCapacity = initialCapacity;
        this.items = new int[this.initialCapacity];
        this.growthPercent = n;
    }

    public final int get(int n) {
        // An index out of range reads as 0 instead of throwing, unlike removeAt.
        if (n < 0 || n >= size) return 0;
        return items[n];
    }

    public final int removeAt(int n) {
        if (n < 0 || n >= size) throw new IndexOutOfBoundsException("the index [" + n + "] is not valid for this list with the size [" + size + "].");
        int n2 = items[n];
        for (int i = n + 1; i < size; i++) {
            items[i - 1] = items[i];
        }
        --size;
        items[size] = 0;
        return n2;
    }

    public final void add(int n) {
        if (size >= items.length) {
            IntList4 intList4 = this;
            int i = intList4.items.length;
            // The new capacity is the old one plus growthPercent of it, so 8 at 75% becomes 14.
            // When that adds nothing, as for 1 at 75% or an empty array, it grows by one.
            int n2 = i + i * intList4.growthPercent / 100;
            if (n2 == i) ++n2;
            int[] array = new int[n2];
            System.arraycopy(intList4.items, 0, array, 0, intList4.size);
            intList4.items = array;
        }
        items[size] = n;
        ++size;
    }

    public final int set(int n, int n2) {
        // Checked only against the array length, not size; returns the previous value.
        int i = items[n];
        items[n] = n2;
        return i;
    }

    public final void compress() {
        // Cuts capacity down to size; add grows it again when needed.
        int[] array = new int[size];
        System.arraycopy(items, 0, array, 0, size);
        items = array;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pb");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("pb");
    }
}
