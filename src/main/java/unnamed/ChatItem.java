package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * A titled multi-line list item.
 */
public final class ChatItem extends TitledItem {
	private LabelItem title;
	private LabelItem subtitle = null;
	private ColorPicker action;
	private OutlinedTextView titleShape;

	static {
		CalraRel.classLoaded("jk");
	}

	/**
	 * Creates a titled multi-line list item.
	 * 
	 * @param title
	 * @param subtitle
	 * @param icon
	 * @param selectionAction
	 * @param selectionShape
	 * @param width
	 */
	public ChatItem(String title, String subtitle, Image icon,
			ColorPicker selectionAction, OutlinedTextView selectionShape,
			int width) {
		// Set before setSubtitle, which sizes the subtitle from this width.
		this.width = width;
		this.title = new LabelItem(title, icon, width, width, null, null, 0);
		this.action = selectionAction;
		this.titleShape = selectionShape;
		setSubtitle(subtitle);
	}

	/**
	 * Sets this item's subtitle.
	 * 
	 * @param subtitle
	 *            the text of the subtitle
	 */
	public final void setSubtitle(String subtitle) {
		// A null or blank subtitle is ignored, so a subtitle set earlier is kept.
		if (subtitle == null || "".equals(subtitle.trim())) {
			return;
		}
		// The subtitle is 10 px narrower than the title, matching its x + 10 indent in paint.
		this.subtitle = new LabelItem(subtitle, null, this.width - 10,
				this.width - 10, Font.getFont(Font.FACE_MONOSPACE,
						Font.STYLE_PLAIN, Font.SIZE_SMALL), null, 0);
	}

	/**
	 * Gets this item's subtitle.
	 * 
	 * @return subtitle text
	 */
	public final String getSubtitle() {
		return this.subtitle == null ? null : this.subtitle.text;
	}

	/**
	 * Paints this item.
	 * 
	 * @param g
	 *            the graphics context
	 */
	public final void paint(Graphics g) {
		int ypos = this.y;
		// select this item?
		if (this.selected || this.active) {
			// An active but unselected item gets the highlighted title style but no background.
			this.title.painter = this.titleShape;
			this.title.setFont(Font.getFont(Font.FACE_MONOSPACE,
					Font.STYLE_BOLD, Font.SIZE_MEDIUM));
			this.title.textColor = 0xffffff;
			if (this.selected) {
				int subtitleHeight = 0;
				if (this.subtitle != null) {
					subtitleHeight = this.subtitle.getHeight() + 2;
				}
				// This must equal getHeight() while selected. For example, title 20 and subtitle
				// 12 give 20 + 10 + 14 = 44.
				this.action.setHeight(this.title.getHeight() + 10
						+ subtitleHeight);
				this.action.setPosition(this.x - 5, ypos);
				this.action.paint(g);
				// Gives 5 px padding above the title inside the 10 px added to the height.
				ypos += 5;
			}
		} else {
			this.title.painter = null;
			this.title.setFont(Font.getFont(Font.FACE_MONOSPACE,
					Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
			this.title.textColor = 0;
		}

		this.title.setPosition(this.x + 5, ypos);
		this.title.paint(g);

		if (this.subtitle != null) {
			this.subtitle
					.setPosition(this.x + 10, ypos + this.title.getHeight() + 2);
			this.subtitle.paint(g);
		}
	}

	/**
	 * Gets this items's title.
	 * 
	 * @return the title text
	 */
	public final String getTitle() {
		return this.title.text;
	}

	/**
	 * Gets this item's height in pixels.
	 */
	public final int getHeight() {
		int subtitleHeight = 0;
		if (this.subtitle != null) {
			// The 2 px gap between title and subtitle, as used in paint.
			subtitleHeight = this.subtitle.getHeight() + 2;
		}
		if (this.selected) {
			return this.title.getHeight() + 10 + subtitleHeight;
		}

		return this.title.getHeight() + subtitleHeight;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jk");
	}

	public static void staticSuperCleaningRoutine() {}
}
