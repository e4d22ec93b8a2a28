package unnamed;

import calrarel.CalraRel;

public final class IntList2 {
	public int[] values;
	public int size = 0;
	private int growthPercent;

	static {
		CalraRel.classLoaded("ju");
	}

	public IntList2(int initialCapacity, int growthPercent) {
		this.values = new int[initialCapacity];
		this.growthPercent = growthPercent;
	}

	public final int get(int index) {
		return index >= 0 && index < this.size ? this.values[index] : 0;
	}

	public final void add(int value) {
		if (this.size >= this.values.length) {
			int length = this.values.length;
			int newLength = length + length * this.growthPercent / 100;
			if (newLength == length) {
				++newLength;
			}
			int[] grown = new int[newLength];
			System.arraycopy(this.values, 0, grown, 0, this.size);
			this.values = grown;
		}
		this.values[this.size++] = value;
	}

	public final int removeAt(int index) {
		int removed = this.values[index];
		System.arraycopy(this.values, index + 1, this.values, index, this.size - index - 1);
		this.size--;
		return removed;
	}

	public final int set(int index, int value) {
		int previous = this.values[index];
		this.values[index] = value;
		return previous;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ju");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
