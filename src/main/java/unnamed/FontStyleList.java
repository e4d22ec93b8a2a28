/*
 * Selectable list offering four font styles: plain, bold, italic and underlined. Each is shown
 * with a sample letter drawn in that style.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class FontStyleList extends SelectableList2 {
    static {
        CalraRel.classLoaded("os");
    }

    /**
     * Sizes a mutable image to one 'A' in the given font, draws the letter at the top left, and
     * wraps the image as a one-frame animation to serve as the item's picture.
     */
    private static SpriteAnimation2 createSample(final Font font) {
        final Image image;
        final Graphics graphics;
        (graphics = (image = Image.createImage(font.charWidth('A'), font.getHeight())).getGraphics()).setFont(font);
        graphics.drawChar('A', 0, 0, 0);
        return new SpriteAnimation2(image, 1, 1, new int[] { 0 });
    }

    public FontStyleList(final int width) {
        super(width, true);
        this.addItem("Plain", createSample(Font.getDefaultFont()));
        // Face 32 is the monospace face and size 0 is medium; styles 1, 2 and 4 are bold, italic
        // and underlined.
        this.addItem("Bold", createSample(Font.getFont(32, 1, 0)));
        this.addItem("Italic", createSample(Font.getFont(32, 2, 0)));
        this.addItem("Underlined", createSample(Font.getFont(32, 4, 0)));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("os");
    }

    public static void staticSuperCleaningRoutine() {}

}
