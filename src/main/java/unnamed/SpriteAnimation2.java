/*
 * Component that draws one tile of an image at a time and steps through a list of tile indexes to
 * animate, at most once every 100 ms. Paint and update share the TileGrid2, which holds the image,
 * the tile coordinates, the frame list, the current index and the draw offset.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class SpriteAnimation2 extends Component2 {
    TileGrid2 grid;
    private long lastFrameTime;

    static {
        CalraRel.classLoaded("op");
    }

    /**
     * Moves the grid's draw offset rather than this component's x and y, which paint does not use.
     */
    public final void setPosition(final int x, final int y) {
        this.grid.setOffset(x, y);
    }

    @Override
    public final void paint(final Graphics graphics) {
        final TileGrid2 grid = this.grid;
        graphics.drawRegion(grid.image, grid.tileX[grid.frames[grid.index]], grid.tileY[grid.frames[grid.index]], grid.tileWidth, grid.tileHeight, 0, grid.offsetX, grid.offsetY, 20);
    }

    @Override
    public final boolean update() {
        if (System.currentTimeMillis() - this.lastFrameTime < 100L) {
            return false;
        }
        this.lastFrameTime = System.currentTimeMillis();
        final TileGrid2 grid;
        final int previousTile = (grid = this.grid).frames[grid.index];
        // Wraps to the start after the last frame. With frames {0, 0, 1}, the step to the second
        // frame returns false and the step to the third returns true, because only then does the
        // tile change.
        grid.index = (grid.index + 1) % grid.frames.length;
        return previousTile != grid.frames[grid.index];
    }

    public SpriteAnimation2(final Image image, final int columns, final int rows, final int[] frames) {
        super();
        // The tile width is the image width divided among the columns, while the tile height is
        // the whole image height.
        this.width = image.getWidth() / columns;
        this.height = image.getHeight();
        this.grid = new TileGrid2(image, this.width, this.height);
        final TileGrid2 grid = this.grid;
        grid.frames = frames;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("op");
    }

    public static void staticSuperCleaningRoutine() {}

}
