/*
 * Growable list of int values kept in a public array with a public size. add enlarges the array by
 * growthPercent of its capacity when it is full.
 */
package unnamed;

import calrarel.CalraRel;

public final class IntList3 {
    public int[] elements;
    private int initialCapacity;
    private int growthPercent = 75;
    public int size = 0;

    static {
        CalraRel.classLoaded("gr");
    }

    /**
     * The first argument is the starting capacity, not a size; the list starts empty.
     */
    public IntList3(int size, int growthPercent) {
        initialCapacity = size;
        elements = new int[initialCapacity];
        this.growthPercent = growthPercent;
    }

    public final int get(int index) {
        // Indices outside 0..size-1 read as 0 instead of throwing.
        return index >= 0 && index < size?elements[index]:0;
    }

    public final int removeAt(int index) {
        if(index >= 0 && index < size) {
            int ret = elements[index];

            // Later elements shift left one slot, and the freed last slot is zeroed.
            for(int i = index + 1; i < size; ++i) {
                elements[i - 1] = elements[i];
            }

            --size;
            elements[size] = 0;
            return ret;
        } else {
            throw new IndexOutOfBoundsException(new StringBuffer().append("the index [").append(index).append("] is not valid for this list with the size [").append(size).append("].").toString());
        }
    }

    public final void add(int value) {
        if(size >= elements.length) {
            IntList3 list = this;
            int oldCapacity = list.elements.length;
            // Capacity 4 at 75 percent grows to 4 + 3 = 7. When the integer percentage adds
            // nothing, as for capacity 1 or 0, the capacity grows by one.
            int newCapacity = oldCapacity + oldCapacity * list.growthPercent / 100;
            if(newCapacity == oldCapacity) {
                ++newCapacity;
            }

            int[] tempArray = new int[newCapacity];
            System.arraycopy(list.elements, 0, tempArray, 0, list.size);
            list.elements = tempArray;
        }

        elements[size] = value;
        ++size;
    }

    public final int set(int index, int value) {
        // Writes straight into the array and returns the previous value, without comparing index
        // to size.
        int oldValue = elements[index];
        elements[index] = value;
        return oldValue;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gr");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
