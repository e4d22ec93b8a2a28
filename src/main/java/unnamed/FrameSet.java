/*
 * Splits a sprite sheet image into equal tiles and records each tile's top-left corner in
 * row-major order, so that a frame index maps to a source rectangle. A drawing offset is stored
 * alongside the tiles.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class FrameSet {
	
	public Image image;
	public int tileWidth, tileHeight;
	public int offsetX, offsetY;	
	
	public int frameIndex;
	public int[] tileXs, tileYs;
	
	public int[] indexBuffer;

	static {
		CalraRel.classLoaded("fg");
	}
    
    public FrameSet (Image image, int tileWidth, int tileHeight) {
		this.image = image;
		
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
			
		computeTiles();
    } // FrameSet()	

	 /** przesuwa obrazek o wektor */
    public final void setOffset(int offsetX, int offsetY) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
    } // setOffset()
	
	/**
	 * The image width and height must be exact multiples of the tile size, otherwise the loops
	 * produce more corners than the arrays can hold. Example: a 64x32 image with 16x16 tiles gives
	 * 8 entries, and index 5 is x=16, y=16.
	 */
	private void computeTiles() {
		int iw = image.getWidth();
        int ih = image.getHeight();
		
		int[] txAux = new int[(iw/tileWidth)*(ih/tileHeight)];
		
		tileXs = txAux;
				
		int[] tyAux = new int[(iw/tileWidth)*(ih/tileHeight)];
		tileYs = tyAux;
		
		int num = 0;
		
		for (int y=0; y<ih; y+=tileHeight) {
			 for (int x=0; x<iw; x+=tileWidth) {
			
				 tileXs[num] = x;
				 tileYs[num] = y;
				
				 num++;
			 }
		}
	} // computeTiles()	

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("fg");
	}

	public static void staticSuperCleaningRoutine() {}
	
}
