/*
 * Growable array of ints. add appends and grows the backing array by growthPercent when it is
 * full. removeAt shifts later elements down. get returns 0 outside the used range, and set writes
 * in place.
 */
package unnamed;

import calrarel.CalraRel;

public final class IntList {
  public int[] items;
  private int initialCapacity;
  private int growthPercent = 75;
  public int size = 0;

  static {
    CalraRel.classLoaded("cp");
  }

  public IntList(int initialCapacity, int growthPercent) {
    this.initialCapacity = initialCapacity;
    this.items = new int[this.initialCapacity];
    this.growthPercent = growthPercent;
  }
  public final int get(int index) {
    return index >= 0 && index < this.size?this.items[index]:0;
  }
  public final int removeAt(int index) {
    if(index >= 0 && index < this.size) {
      int removed = this.items[index];

      for(int next = index + 1; next < this.size; next++) {
        this.items[next - 1] = this.items[next];
      }

	  // The vacated last slot is cleared to 0.
	  this.items[--this.size] = 0;
      return removed;
    } else {
      throw new IndexOutOfBoundsException((new StringBuffer()).append("the index [").append(index).append("] is not valid for this list with the size [").append(this.size).append("].").toString());
    }
  }
  public final void add(int value) {
    if(this.size >= this.items.length) {
      // Grow by growthPercent, but by at least one slot.
      IntList list = this;
      int length = this.items.length;
      int newLength;
      // E.g. length 4 at 75% grows to 4 + 3 = 7, while length 1 gives 1 + 0 = 1 and is bumped to
      // 2; an empty array grows to 1.
      if((newLength = length + length * list.growthPercent / 100) == length) {
        ++newLength;
      }

      int[] grown = new int[newLength];
      System.arraycopy(list.items, 0, grown, 0, list.size);
      list.items = grown;
    }

    this.items[this.size++] = value;
  }
  /**
   * Unlike get, this has no size check: slots past size are accepted, and indexes outside the
   * array throw ArrayIndexOutOfBoundsException.
   */
  public final int set(int index, int value) {
    int previous = this.items[index];
    this.items[index] = value;
    return previous;
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cp");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
