/*
 * Shows a title with an optional icon and an optional smaller subtitle beneath it. Paint switches
 * the title between a plain black medium font when idle and a bold white font, drawn through the
 * outline painter, when selected or focused. Only a selected entry also paints the shared box
 * behind both texts, and getHeight adds 10 pixels only in that case.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class TitledItem2 extends TextItem4 {
    private TextItem3 title;
	private TextItem3 subtitle = null;
	private BoxItem listener3;
	private OutlinedText2 painter;

    static {
        CalraRel.classLoaded("na");
    }

	public TitledItem2(final String title, final String subtitle, final Image icon, final BoxItem listener3, final OutlinedText2 painter, final int width) {
		this.width = width;
		this.title = new TextItem3(title, icon, width, width, null, null, 0);
		this.listener3 = listener3;
		this.painter = painter;
		this.setSubtitle(subtitle);
	}

	public final void setSubtitle(final String subtitle) {
		// A null or blank subtitle is ignored and leaves any existing subtitle in place; a real
		// one is indented and narrowed by 10 pixels in a small font.
		if (subtitle != null && !"".equals(subtitle.trim()))
			this.subtitle = new TextItem3(subtitle, null, this.width-10, this.width-10, Font.getFont(32, 0, 8), null, 0);
	}

	public final String getSubtitle() {
		return this.subtitle == null?null:this.subtitle.text;
	}

	public final void paint(final Graphics g) {
		int ty = this.y;
		TextItem3 sub;

		if (!this.selected && !this.focused) {
			this.title.setFont(Font.getFont(32, 0, 0));
			sub = this.title;
			sub.painter = null;
			this.title.color = 0;
		} else {
			sub = this.title;
			sub.painter = this.painter;
			this.title.setFont(Font.getFont(32, 1, 0));
			this.title.color = 0xFFFFFF;
			// The box is resized to cover the title, 10 pixels of margin and the subtitle with its
			// 2-pixel gap, and it starts 5 pixels left of the entry.
			if (this.selected) {
				int subtitleHeight = 0;
				if (this.subtitle != null) subtitleHeight = this.subtitle.getHeight()+2;

				this.listener3.setHeight(this.title.getHeight()+10+subtitleHeight);
				this.listener3.setPosition(this.x - 5, ty);
				this.listener3.paint(g);
				// Moves the text 5 pixels down so it sits inside the box's top margin.
				ty += 5;
			}
		}

		this.title.setPosition(this.x + 5, ty);
		this.title.paint(g);
		if (this.subtitle != null) {
			// The subtitle goes 2 pixels below the title and 5 pixels further right.
			this.subtitle.setPosition(this.x + 10, ty + this.title.getHeight() + 2);
			this.subtitle.paint(g);
		}
	}

	public final String getText() {
		return this.title.text;
	}

	public final int getHeight() {
		int subtitleHeight = 0;
		if (this.subtitle != null) subtitleHeight = this.subtitle.getHeight()+2;
		return this.selected?this.title.getHeight()+10+subtitleHeight:this.title.getHeight()+subtitleHeight;
	}

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("na");
    }

    public static void staticSuperCleaningRoutine() {}
}
