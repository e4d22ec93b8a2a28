package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Vertical list of widgets. In normal mode UP/DOWN move the selection with wrap-around; in cyclic
 * mode they scroll the view.
 */
public class ScrollList extends Widget {

	public ObjectList items;

	// jarak antar items
	protected int itemGap = 6;

	// margin kiri untuk items di dalam ScrollList
	private int leftPadding = 10;

	// total tinggi dari semua item dalam pixels
	private int contentHeight;

	// posisi index dari item yang terpilih
	public int selectedIndex;

	// offset vertikal untuk scrolling
	private int scrollOffset;

	// offset yang sudah dianimasikan untuk scrolling yg smooth
	private int animatedOffset;

	// limit bawah untuk scrolling
	private int minOffset;

	// limit atas untuk scrolling
	private int maxOffset;

	// flag mode scroll bebas: UP/DOWN geser tampilan, bukan ganti item terpilih
	private boolean cyclic = false;

	public CommandListener2 scrollBar;

	static {
		CalraRel.classLoaded("ah");
	}

	public ScrollList(int w, int h) {

		this(w, h, false);
	}

	public ScrollList(int w, int h, boolean cyclic) {

		this.cyclic = cyclic;
		// set ukuran
		width = w;
		height = h;
		// This replaces the field default, e.g. height 200 gives a gap of 10. contentHeight adds
		// the gap current at add time, so changing itemGap later leaves earlier totals as they
		// were.
		itemGap = height / 20;
		items = new ObjectList();
		needsRepaint = true;
	}

	/**
	 * Menambahkan item ke akhir list
	 */
	public final void addItem(Widget item) {

		// auto-select item pertama jika list masih kosong
		if (items.size == 0)
			item.selected = true;
		// pasang owner jika InputField
		if (item instanceof InputField)
			((InputField) item).setOwner(this);
		items.add(item);
		// contentHeight is a running sum of item height plus gap; removeItem subtracts the same
		// amount.
		contentHeight += item.getHeight() + itemGap;
	}

	/**
	 * Menghapus item pada index tertentu
	 */
	public final void removeItem(int index) {

		if (index < 0 || index >= items.size)
			return;
		// kurangi tinggi content
		contentHeight -= ((Widget) items.get(index)).getHeight() + itemGap;
		// geser selectedIndex ke kiri biar nggak overflow
		if (selectedIndex >= index && selectedIndex > 0)
			selectedIndex--;
		// The selection moves back one when the removed index is at or before it. With selection
		// 3, removing 1 gives 2 (same item) and removing 3 gives 2 (previous item); 0 stays 0.
		items.removeAt(index);
		// select item baru setelah hapus
		Widget selectedItem = (Widget) items.get(selectedIndex);
		selectedItem.stopEditing();
		selectedItem.selected = true;
		scrollToCursor();
	}

	/**
	 * Ngeganti isi item pada index tertentu
	 */
	public final void setItem(int index, Widget item) {

		if (index < 0 || index >= items.size)
			return;
		// update tinggi
		contentHeight -= ((Widget) items.get(index)).getHeight();
		contentHeight += item.getHeight();
		// tandai terpilih kalau index ini lagi kepilih
		if (selectedIndex == index) {
			item.selected = true;
		}
		items.set(index, item);
	}

	/**
	 * Nyisipkan item di paling atas list (index 0) tanpa replace
	 */
	public final void insertItem(int index, Widget item) {

		if (0 > items.size)
			return;
		// update tinggi
		contentHeight += item.getHeight();
		// select otomatis kalau item pertama lagi kepilih
		if (selectedIndex == 0) {
			item.selected = true;
			if (items.size > 0) {
				((Widget) items.get(0)).selected = false;
			}
		}
		// pasang owner kalau InputField
		if (item instanceof InputField)
			((InputField) item).setOwner(this);
		// Inserting at the front shifts every index, so a non-zero selection is bumped to stay on
		// the same item. At 0 the new item takes the selection instead.
		items.add(0, item);
		if (0 < selectedIndex) {
			selectedIndex++;
		}
	}

	/**
	 * Set posisi (x, y) dan initialize scroll offset
	 */
	public final void setPosition(int x, int y) {

		super.setPosition(x, y);
		// initial scroll offset di posisi atas + gap
		scrollOffset = y + itemGap;
		// limit bawah scrolling
		minOffset = y + itemGap;
		// limit atas scrolling
		maxOffset = y + height - itemGap;
		// inisialisasi animatedOffset biar nggak scroll dari 0
		animatedOffset = scrollOffset;
	}

	/**
	 * Bersihin semua item, reset selection dan scroll
	 */
	public final void clear() {

		// clear semua item
		ObjectList i;
		// Slots are nulled in place and size is reset; the backing array and the scroll limits are
		// kept.
		ObjectList o = i = items;
		for (int j = 0; j < i.size; j++)
			o.items[j] = null;
		o.size = 0;
		// reset state
		selectedIndex = 0;
		contentHeight = 0;
		scrollOffset = y + itemGap;
		animatedOffset = scrollOffset;
	}

	/**
	 * Scroll biar item yg lagi kepilih tetep keliatan di layar
	 */
	public final void scrollToCursor() {

		if (items.size == 0)
			return;
		// Measures from the target scrollOffset, not animatedOffset, so it works while an
		// animation is still running.
		int yPos = scrollOffset;
		// hitung posisi Y dari selected item
		for (int i = 0; i < selectedIndex; i++) {
			// update posisi Y
			yPos += ((Widget) items.get(i)).getHeight() + itemGap;
		}
		// scroll ke atas kalau posisi-nya diluar visible area
		if (yPos < minOffset)
			scrollOffset += minOffset - yPos;
		// scroll ke bawah kalau posisi diluar visible area
		if (yPos + ((Widget) items.get(selectedIndex)).getHeight() > maxOffset) {
			// Example: maxOffset 300, item at yPos 280 with height 40 gives scrollOffset -= 20.
			scrollOffset -= yPos
					+ ((Widget) items.get(selectedIndex)).getHeight()
					- maxOffset;
		}

		// indicate kalau perlu repaint
		repaint();
	}

	/**
	 * Scroll ke item terakhir (dari atas, lalu dikunci ke batas bawah)
	 */
	public final void scrollToEnd() {
		// Resets to the top, then clampScroll pulls content up so the last item meets the bottom
		// limit; content that fits stays at the top.
		scrollOffset = y + itemGap;
		clampScroll();
		repaint();
	}

	/**
	 * Jaga biar scroll offset nggak lewat dari batas konten
	 */
	public final void clampScroll() {

		// varible buat simpan total size dari content
		int totalSize = 0;
		// nyimpen tinggi semua items (biar tau ukuran total dari scrollable content)
		for (int i = 0; i < items.size; i++) {
			// The total is recomputed from current heights and gap rather than read from
			// contentHeight. leftPadding then acts as an extra bottom margin. Example: maxOffset
			// 300, total 400, padding 10 gives scrollOffset -110.
			totalSize += ((Widget) items.get(i)).getHeight() + itemGap;
		}
		// kunci offset biar nggak scroll terlalu jauh dari bawah
		if (scrollOffset + totalSize + leftPadding > maxOffset) {
			scrollOffset = maxOffset - totalSize - leftPadding;
		}
	}

	/**
	 * Paksa repaint
	 */
	public final void repaint() {

		needsRepaint = true;
		super.repaint();
	}

	public final boolean update() {

		boolean redraw = false;
		// update semua item di list, cek apakah perlu redraw
		for (int i = 0; i < items.size; i++)
			redraw |= ((Widget) items.get(i)).update();
		// kalau animasi udah sampe di posisi target, stop
		if (animatedOffset == scrollOffset) {
			// At rest, needsRepaint becomes whether any item changed.
			return needsRepaint = redraw;
		}
		// hitung berapa langkah yg diperlukan utk smooth scroll
		// nilai step nya nggak boleh 0 supaya tidak infinite loop
		int delta = (scrollOffset - animatedOffset) / 3;
		// Moves a third of the remaining distance plus 1 toward the target. From 90 to 100: delta
		// 3, step 4. From 99: delta 0, step 1. From 110: step -4.
		int step = delta + (scrollOffset > animatedOffset ? 1 : -1);
		animatedOffset += step;
		// stop kalau animasi sudah terlalu jauh
		if ((step > 0 && animatedOffset > scrollOffset)
				|| (step < 0 && animatedOffset < scrollOffset)) {
			// Clamp so an overshoot lands exactly on the target.
			animatedOffset = scrollOffset;
		}
		needsRepaint = true;
		return true;
	}

	// method onKey buat handle tombol
	public void onKey(int key, int type) {

		if (items.size == 0)
			return;
		// track perubahan pas navigasi
		int oldIndex = selectedIndex;
		Widget item = (Widget) items.get(selectedIndex);
		boolean selecting = false;
		// masuk ke mode edit kalo berurusan dgn InputField
		if (key > 0) {
			// A positive key code on an InputField puts both the item and the list into editing.
			if (item instanceof InputField) {
				item.editing = true;
				editing = true;
			}
		}
		// Kalau lagi editing, kasih dulu input-nya ke item.
		// Tapi kalau type 8 dengan key negatif, biarkan lolos ke handler di bawah.
		if (item.editing && !(type == 8 && key < 0)
				&& !(item instanceof TextItem2)) {
			// Keys go to the editing item except FIRE with a negative code, which falls through to
			// the switch below. TextItem2 items never take keys.
			item.onKey(key, type);
			// refresh state
			if (item.needsRepaint) {
				repaint();
			}
		} else {
			// handle navigasi arah
			switch (type) {
			// UP
			case 1:
				if (cyclic) {
					if (scrollOffset < minOffset) {
						// Cyclic UP scrolls a quarter of the height, and only while content is
						// still above the top limit.
						scrollOffset += height / 4;
						repaint();
					}
				} else {
					selecting = true;
					// Wraps from the first item to the last.
					selectedIndex = selectedIndex - 1 < 0 ? items.size - 1
							: selectedIndex - 1;
				}
				break;

			// DOWN
			case 6:
				if (cyclic) {
					// Cyclic DOWN scrolls only while the content bottom extends past maxOffset -
					// itemGap.
					if (scrollOffset + contentHeight > maxOffset - itemGap) {
						scrollOffset -= height / 4;
						repaint();
					}
				} else {
					selecting = true;
					selectedIndex = selectedIndex + 1 > items.size - 1 ? 0
							: selectedIndex + 1;
				}
				break;

			// FIRE: ganti mode edit item
			case 8:
				item.stopEditing();
				// update status parent kalau item berubah mode
				editing = item.editing;
				if (item.editing) {
					// scroll biar item yg diedit keliatan
					scrollToCursor();
				}
				if (item.needsRepaint)
					repaint();
				break;
			}
			// With one item the wrap lands on the same object, and clearing item.selected
			// afterwards would deselect it, so this is skipped.
			if (selecting && items.size > 1) {
				Widget nextItem = (Widget) items.get(selectedIndex);
				// selecting item berikutnya
				nextItem.selected = true;
				items.set(selectedIndex, nextItem);
				// de-select item lama biar nggak dobel aktif
				item.selected = false;
				items.set(oldIndex, item);
				// biar tetap tercover pas scroll
				scrollToCursor();
			}
		}
	}

	public final int getItemCount() {
		ScrollList h = this;
		int n = h.items.size;
		return n;
	}

	public final void paint(Graphics g) {

		g.setColor(0xffffff); // putih base
		// background
		g.fillRect(x, y, width, height);
		
		if (editing) {
			// garis biar keliatan aktif
			g.setColor(0x949494);
			g.drawLine(x, y, x + width, y);
			g.drawLine(x, y, x, y + height);
			g.setColor(0xc1c1c1);
			g.drawLine(x + 1, y + 1, x + width - 2, y + 1);
			g.drawLine(x + 1, y + 1, x + 1, y + height - 2);
		}
		// reset redraw
		if (needsRepaint) {
			needsRepaint = false;
		}
		// kalau nggak ada item, stop render
		if (items.size == 0)
			return;
		// scissor aktif
		int cw = g.getClipWidth();
		int ch = g.getClipHeight();
		int cx = g.getClipX();
		int cy = g.getClipY();
		// krop bagian list
		g.setClip(x, y, width, height);
		// render item satu per satu
		int iY = animatedOffset;
		// render tiap item
		for (int i = 0; i < items.size; i++) {
			// ambil handle item saat ini
			Widget item = (Widget) items.get(i);
			int itemHeight = item.getHeight();
			// render cuman kalau item overlap sama view
			if ((iY + itemHeight) > y && iY < (y + height)) {
				// Positions are assigned only to visible items; hidden items keep their last
				// position.
				item.setPosition(x + leftPadding, iY);
				item.paint(g);
			}
			// geser offset buat item berikutnya
			iY = iY + itemHeight + itemGap;
		}
		// kalau milih InputField, gambar teks mini di pojok atas kanan
		Widget item = (Widget) items.get(selectedIndex);
		// selectedIndex is read after the empty check above.
		if (item instanceof InputField && item.editing) {
			((InputField) item).drawModeLabel((x + width) - 20, y + 2, g);
		}
		// balikin scissor points
		g.setClip(cx, cy, cw, ch);
	}

	public final Object getItem(int index) {

		// Returns null for an out-of-range index instead of throwing.
		if (index < 0 || index >= items.size)
			return null;
		return items.get(index);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ah");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
