/*
 * Mutable holder of a byte buffer, a left/top/right/bottom rectangle, several Form2 references and
 * assorted flags and counters.
 */
package unnamed;

import calrarel.CalraRel;

public final class ReadState {

	public byte[] data;
	public int left;
	public int top;
	public int right;
	public int bottom;
	public IntList2 auxData;
	public int flags;
	Form2 photoForm;
	Form2 blogForm;
	public Form2 emptyForm;
	public Form2 uploadForm;
	Form2 bufferE;
	String title;
	boolean hasImage;
	public Form2 bufferF;
	public int id;
	public int limit;

	ReadState(BuzzMeCanvas canvas) {
		super();
		this.data = null;
		this.auxData = null;
		new ObjectList2();
		this.hasImage = false;
	}

	/**
	 * Clears only the buffer and the rectangle; the forms, flags, id, limit and other fields keep
	 * their values.
	 */
	public final void reset() {
		this.data = null;
		this.left = 0;
		this.top = 0;
		this.right = 0;
		this.bottom = 0;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("mc");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("mc");
	}
}
