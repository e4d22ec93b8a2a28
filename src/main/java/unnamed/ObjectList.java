package unnamed;

import calrarel.CalraRel;

public final class ObjectList {
  public Object[] items = new Object[10];
  public int size = 0;

  static {
    CalraRel.classLoaded("cs");
  }

  public final Object get(int index) {
    return index >= 0 && index < this.size?this.items[index]:null;
  }
  public final Object removeAt(int index) {
    if(index >= 0 && index < this.size) {
      Object removed = this.items[index];
      System.arraycopy(this.items, index + 1, this.items, index, this.size - index - 1);
      this.items[--this.size] = null;
      return removed;
    } else {
      throw new IndexOutOfBoundsException((new StringBuffer()).append("the index [").append(index).append("] is not valid for this list with the size [").append(this.size).append("].").toString());
    }
  }
  public final boolean remove(Object value) {
    int index = this.indexOf(value);
    if(index < 0) {
      return false;
    }
    this.removeAt(index);
    return true;
  }
  public final void add(Object value) {
    this.add(this.size, value);
  }
  public final void add(int index, Object value) {
    if(index < 0 || index > this.size) {
      throw new IndexOutOfBoundsException((new StringBuffer()).append("the index [").append(index).append("] is not valid for this list with the size [").append(this.size).append("].").toString());
    }
    if(this.size >= this.items.length) {
      // Grow by 75%, but by at least one slot (as IntList).
      int length = this.items.length;
      Object[] grown = new Object[length + length * 75 / 100 + 1];
      System.arraycopy(this.items, 0, grown, 0, this.size);
      this.items = grown;
    }
    System.arraycopy(this.items, index, this.items, index + 1, this.size - index);
    this.items[index] = value;
    this.size++;
  }
  public final Object set(int index, Object value) {
    Object previous = this.items[index];
    this.items[index] = value;
    return previous;
  }
  public final boolean contains(Object value) {
    return this.indexOf(value) >= 0;
  }
  public final int indexOf(Object value) {
    for(int i = 0; i < this.size; i++) {
      if(value == null?this.items[i] == null:value.equals(this.items[i])) {
        return i;
      }
    }
    return -1;
  }
  public final Object[] toArray() {
    Object[] copy = new Object[this.size];
    System.arraycopy(this.items, 0, copy, 0, this.size);
    return copy;
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("cs");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
