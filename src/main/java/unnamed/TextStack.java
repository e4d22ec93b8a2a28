package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/** 
 * This class groups several labels together.
 */
public final class TextStack extends Widget {
    
    /** The child TextLabel objects */
    private TextLabel[] items;

    static {
        CalraRel.classLoaded("ar");
    }
    
    /**
     * This constructor creates the group of labels.
     * @param w the target width of the labels
     * @param text the texts of text labels
     * @param color the colors of the labels
     * @param style the style of the labels
     * @param size the size of the labels
     */
    public TextStack(int w, String[] text, int[] color, int[] style, int[] size) {
        // color, style and size must each be at least as long as text. The height is the sum of
        // the label heights.
        width = w;
        items = new TextLabel[text.length];
        height = 0;
        for (int i = 0; i < text.length; i++) {
            Font f = Font.getFont(32, style[i], size[i]);
            items[i] = new TextLabel(text[i], null, width, width, f, null, 0);
            items[i].color = color[i];
            height += items[i].getHeight();
        }
    }
    
    /**
     * This method sets the position of the arrays of labels
     * @see unnamed.Widget#setPosition(int, int)
     */
    public final void setPosition(int x, int y) {
        // Only the child labels are positioned, each starting where the previous one ends.
        for (int i = 0, p = y; i < items.length; i++) {
            items[i].setPosition(x, p);
            p = p + items[i].getHeight();
        }
    }
    
    /**
     * This method paints all the labels in the group
     * @see unnamed.Widget#paint(javax.microedition.lcdui.Graphics)
     */
    public final void paint(Graphics g) {
        for (int i = 0; i < items.length; i++)
            items[i].paint(g);
    }    

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ar");
    }

    public static void staticSuperCleaningRoutine() {
    }
        
}
