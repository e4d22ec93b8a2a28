/*
 * Rating control that moves a value between 0 and 5 with two key codes, updates its label to
 * "Rating: n", and reports each change through notifyChanged.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class RatingItem2 extends ScoreItem {

	public int rating = 1;

	public RatingItem2() {
		super(1, 1);
		this.active = true;
	}

	/**
	 * dirty is cleared only after the superclass has painted, so a change made by handleKey is
	 * drawn once.
	 */
	public final void paint(Graphics graphics) {
		super.paint(graphics);
		this.dirty = false;
	}

	public final void handleKey(int i, int key) {
		switch (key) {
		default: break;
		case 2:
			// Key 2 lowers and key 5 raises; at a limit nothing changes and no notification is
			// sent. From the starting 1, key 2 gives 0.
			if (rating <= 0) break;
			rating--;
			this.label.setText(new StringBuffer().append("Rating: ").append(rating).toString());
			this.dirty = true;
			notifyChanged(rating, 1);
			break;
		case 5:
			if (rating >= 5) break;
			rating++;
			this.label.setText(new StringBuffer().append("Rating: ").append(rating).toString());
			this.dirty = true;
			notifyChanged(rating, 1);
			break;
		}
	}

	public final void toggleActive() {
		this.active = !this.active;
	}

	public final int getPreferredHeight() {
		return Settings.getFont().getHeight() + this.label.getHeight() + 5;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("lx");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("lx");
	}
}
