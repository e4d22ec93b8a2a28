package unnamed;

import calrarel.CalraRel;

public final class ReadState {

	public byte[] data;
	public int length;
	public int position;
	public int mark;
	public int count;
	public IntList2 auxData;
	public int flags;
	Form2 bufferA;
	Form2 bufferB;
	public Form2 bufferC;
	public Form2 bufferD;
	Form2 bufferE;
	String label;
	boolean closed;
	public Form2 bufferF;
	public int marker;
	public int limit;

	ReadState(BuzzMeCanvas canvas) {
		super();
		this.data = null;
		this.auxData = null;
		new ObjectList2();
		this.closed = false;
	}

	public final void reset() {
		this.data = null;
		this.length = 0;
		this.position = 0;
		this.mark = 0;
		this.count = 0;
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
