package unnamed;

import calrarel.CalraRel;

public final class ObjectList2 {
	public Object[] items;
	public int size;
	private int growthPercent;

	static {
		CalraRel.classLoaded("iv");
	}

	public ObjectList2() {
		this(10, 75);
	}

	public ObjectList2(int initialCapacity, int growthPercent) {
		this.items = new Object[initialCapacity];
		this.growthPercent = growthPercent;
	}

	public final boolean contains(Object element) {
		return indexOf(element) != -1;
	}

	public final int indexOf(Object element) {
		for (int i = 0; i < this.size; i++) {
			if (this.items[i].equals(element)) {
				return i;
			}
		}
		return -1;
	}

	public final Object get(int index) {
		if (index < 0 || index >= this.size) {
			throw new IndexOutOfBoundsException("the index [" + index + "] is not valid for this list with the size [" + this.size + "].");
		}
		return this.items[index];
	}

	public final Object removeAt(int index) {
		Object removed = get(index);
		System.arraycopy(this.items, index + 1, this.items, index, this.size - index - 1);
		this.items[--this.size] = null;
		return removed;
	}

	public final boolean remove(Object element) {
		int index = indexOf(element);
		if (index == -1) {
			return false;
		}
		removeAt(index);
		return true;
	}

	public final void clear() {
		for (int i = 0; i < this.size; i++) {
			this.items[i] = null;
		}
		this.size = 0;
	}

	public final void add(Object element) {
		if (this.size >= this.items.length) {
			grow();
		}
		this.items[this.size++] = element;
	}

	public final void insertAt(int index, Object element) {
		if (this.size >= this.items.length) {
			grow();
		}
		System.arraycopy(this.items, index, this.items, index + 1, this.size - index);
		this.items[index] = element;
		this.size++;
	}

	public final Object set(int index, Object element) {
		Object previous = get(index);
		this.items[index] = element;
		return previous;
	}

	public final Object[] toArray() {
		return toArray(new Object[this.size]);
	}

	public final Object[] toArray(Object[] target) {
		System.arraycopy(this.items, 0, target, 0, this.size);
		return target;
	}

	private void grow() {
		int length = this.items.length;
		int newLength = length + length * this.growthPercent / 100;
		if (newLength == length) {
			newLength++;
		}
		Object[] grown = new Object[newLength];
		System.arraycopy(this.items, 0, grown, 0, this.size);
		this.items = grown;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("iv");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
