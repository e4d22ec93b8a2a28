/*
 * Splits an image into equal tiles, recording each tile's top-left corner in parallel arrays in
 * row-major order.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class TileGrid {
	public Image image;
	public int tileHeight;
	public int tileWidth;
	public int frameIndex;
	public int[] tileXs;
	public int[] tileYs;
	public int[] tileIndexes;

	public int offsetX;
	public int offsetY;

	static {
		CalraRel.classLoaded("ka");
	}

	public final void setOffset(int x, int y) {
		this.offsetX = x;
		this.offsetY = y;
	}

	public TileGrid(Image image, int tWidth, int tHeight) {
		this.image = image;
		this.tileWidth = tWidth;
		this.tileHeight = tHeight;
		computeTiles();
	}

	private void computeTiles() {
		int imgWidth = image.getWidth();
		int imgHeight = image.getHeight();

		// Slot count is whole tiles per row times whole rows, and the loops fill every slot
		// exactly when the image size is a multiple of the tile size; a 64x32 image with 16x16
		// tiles gives 8 slots, with index 5 at x 16, y 16. A zero tile size throws
		// ArithmeticException.
		tileXs = new int[imgWidth / tileWidth * (imgHeight / tileHeight)];
		tileYs = new int[tileXs.length];

		int counter = 0;
		for ( int i = 0; i < imgHeight; i += tileHeight ) {
			for ( int j = 0; j < imgWidth; j += tileWidth ) {
				tileXs[counter] = j;
				tileYs[counter] = i;
				counter++;
			}
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ka");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
