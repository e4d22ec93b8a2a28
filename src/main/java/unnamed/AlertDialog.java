package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class AlertDialog extends BaseComponent {

	private TextLabel titleLabel;

	private int padding;

	private int top;
	private int listTop;
	private int buttonTop;

	public ChoiceField okButton;

	public ScrollList body;

	private boolean needsBackground = true;

	static {
		CalraRel.classLoaded("aj");
	}

	/**
	 * Bikin AlertDialog, bisa mode scroll biasa atau value-list
	 */
	public AlertDialog(String title, boolean useValueList, boolean cyclic) {

		// Width and height start as the inherited size; the dialog is 30 px smaller and centred,
		// so top is half the difference. For example, height 200 becomes 170 and top becomes 15.
		int totalHeight = height;
		width -= 30;
		height -= 30;
		// kiri kanan judul
		padding = 15;
		// atas
		top = (totalHeight - height) / 2;
		Font.getDefaultFont();
		titleLabel = new TextLabel(title, null, width - 10, width - 10, null,
				null, 1);
		// warna judul
		titleLabel.color = 0x800000;
		// The title sits 10 px right of the dialog edge and 5 px below its top.
		titleLabel.setPosition(padding + 10, top + 5);
		// bikin tombol ok
		okButton = new ChoiceField(width);
		// set bg
		okButton.background = new PanelBox();
		okButton.textColor = 0x666666;
		okButton.setParent(this);
		// rekam posisi kiri bawah
		okButton.setPosition(padding, top + height - okButton.getHeight());
		// ukuran body
		listTop = top + 10 + titleLabel.getHeight();
		// This matches the OK button's y above; paint uses it for the button background and the
		// lower separator line.
		buttonTop = top + height - okButton.getHeight();
		// bikin list-nya
		if (useValueList) {
			// The body gets whatever height is left after the title, the button and a 10 px gap.
			body = new ValueList(
					width - 2 /* 1 px kiri 1 px kanan tipis */,
					height - titleLabel.getHeight() - okButton.getHeight() - 10);
		} else {
			body = new ScrollList(width - 2
			/* 1 px kiri 1 px kanan tipis */,
					height - titleLabel.getHeight() - okButton.getHeight() - 10,
					cyclic);
		}
		// taruh body-nya juga
		body.setParent(this);
		body.setPosition(padding + 1, listTop);
	}

	/**
	 * Ambil string judul yang ada di dialog
	 */
	public final String getTitle() {

		return titleLabel.text;
	}

	/**
	 * Render seluruh AlertDialog-nya
	 */
	public final void paint(Graphics g) {

		// The fade image is drawn on the first paint only; later paints redraw just the dialog
		// over it.
		if (needsBackground) {
			g.drawImage(AccountStore.getFadeImage(), 0, 0, 0);
			needsBackground = false;
		}
		// bodi oranye terluar (garis oranye)
		g.setColor(0xff7f00);
		// The outer rect extends 1 px past the inner areas on each side, which leaves the orange
		// border.
		g.fillRoundRect(padding - 1, top - 1, width + 2, height + 3, 20, 20);
		// latar area judul
		g.setColor(0xffbe00);
		g.fillRoundRect(padding + 1, top + 1, width - 2,
				titleLabel.getHeight() + 20, 16, 16);
		g.setColor(0xfed000);
		g.fillRoundRect(padding + 5, top + 3, width - 10, 10, 8, 8);
		// bg area tombol ok
		g.setColor(0xdfdfdf);
		g.fillRoundRect(padding + 1, buttonTop - 10, width - 2,
				okButton.getHeight() + 10, 16, 16);
		g.setColor(0xeeeeee);
		g.fillRoundRect(padding + 3, buttonTop + 3, width - 6, 10, 8, 8);
		// bg area list
		g.setColor(0xffffff);
		g.fillRect(padding + 1, listTop, width - 2, buttonTop - listTop);
		// render konten list-nya dlmm dialog
		body.paint(g);
		// render teks judul
		titleLabel.paint(g);
		// garis pembatas atas & bawah list
		g.setColor(0xff7f00);
		g.drawLine(padding + 1, listTop, padding + width - 1, listTop);
		g.drawLine(padding + 1, buttonTop, padding + width - 1, buttonTop);
		// render tombol Ok
		okButton.paint(g);
	}

	/**
	 * Update animasi body
	 */
	public final boolean updateAnimation() {

		if (body == null)
			return false;
		boolean result;
		result = body.update();
		return result;
	}

	/**
	 * Input tombol: kalau di mode okButton, hanya dia yang aktif
	 */
	public final void keyPressed(int key, int type) {

		// In confirmMode the body gets no keys; the OK button always receives every key.
		if (!okButton.confirmMode)
			if (body != null)
				body.onKey(key, type);
		// lemparin juga ke tombol OK
		okButton.onKey(key, type);
	}

	/**
	 * onKey di-forward ke keyPressed
	 */
	public final void onKey(int key, int type) {

		keyPressed(key, type);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("aj");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
