/*
 * Cuts an image into equal tiles and records each tile's top-left pixel in tileX and tileY,
 * numbered row by row. For a 64x32 image with 16x16 tiles there are 4*2 = 8 tiles, and tile 5
 * starts at (16, 16).
 */
package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class TileGrid2 {
    public Image image;
    public int[] frames;
    public int[] tileX;
    public int[] tileY;
    public int tileWidth;
    public int tileHeight;
    public int offsetX;
    public int offsetY;
    public int index;

    public TileGrid2(Image image, int tile_width, int tile_height) {
        this.image = image;
        this.tileWidth = tile_width;
        this.tileHeight = tile_height;
        this.computeTiles();
    }

    public final void setOffset(int x, int y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    private void computeTiles() {
        int img_width = this.image.getWidth();
        int img_height = this.image.getHeight();
        // The loops below assume width and height are exact multiples of the tile size, so that
        // they visit exactly tileCount cells.
        int tileCount = (img_width / this.tileWidth) * (img_height / this.tileHeight);
        this.tileX = new int[tileCount];
        this.tileY = new int[tileCount];
        int tile = 0;
        for (int i = 0; i < img_height; i += this.tileHeight) {
            for (int i2 = 0; i2 < img_width; i2 += this.tileWidth) {
                this.tileX[tile] = i2;
                this.tileY[tile] = i;
                tile++;
            }
        }

    }

    static {
        CalraRel.classLoaded("no");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("no");
    }

    public static void staticSuperCleaningRoutine() {

    }
}
