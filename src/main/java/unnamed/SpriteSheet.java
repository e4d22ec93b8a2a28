/*
 * Holds an image cut into equal tiles and precomputes the top-left corner of each tile, so a frame
 * index maps straight to source coordinates.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class SpriteSheet
{
    public Image sourceImage;
    public int tileWidth;
    public int tileHeight;
    public int tileIndices[];
    public int offsetX;
    public int offsetY;
    public int tileXs[];
    public int tileYs[];
    public int currentFrame;

    static
    {
        CalraRel.classLoaded("bf");
    }

    public SpriteSheet(Image img, int wt, int ht)
    {
        this.sourceImage = img;
        this.tileWidth = wt;
        this.tileHeight = ht;
        computeTiles();
    }

    public final void setOffset(int offx, int offy)
    {
        this.offsetX = offx;
        this.offsetY = offy;
    }

    /**
     * Tiles are numbered row by row: a 64 by 32 image with 16 by 16 tiles gives 8 tiles, and index
     * 5 sits at x 16, y 16.
     */
    private void computeTiles()
    {
        int imgw = sourceImage.getWidth();
        int imgh = sourceImage.getHeight();
        // The array sizes assume the image is an exact multiple of the tile size; a tile width or
        // height of zero throws ArithmeticException.
        int tilesPerRow = imgw / tileWidth;
        int tilesPerCol = imgh / tileHeight;
        tileXs = new int[tilesPerRow * tilesPerCol];
        tileYs = new int[tilesPerRow * tilesPerCol];
        
        int count = 0;
        
        for(int i = 0; i < imgh; i += tileHeight)
        {
            for(int j = 0; j < imgw; j += tileWidth)
            {
                tileXs[count] = j;
                tileYs[count] = i;
                count++;
            }

        }

    }

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("bf");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
