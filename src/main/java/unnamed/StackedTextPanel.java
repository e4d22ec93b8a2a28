package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * StackedTextPanel extends Widget2.
 * Renders two text labels stacked vertically:
 *   - Top label
 *   - Bottom label (indented)
 */
public final class StackedTextPanel extends Widget2 
{

    private TextLabel2 topLabel;       // Top text line
    private TextLabel2 bottomLabel;    // Bottom text line (indented 10px)

    static 
    {
        CalraRel.classLoaded("hd");
    }

    /**
     * Constructor - creates two TextLabel2 instances.
     * @param topText    Text for the top label
     * @param bottomText Text for the bottom label (indented)
     * @param width      Total widget width
     * @param topColor   Color for the top label
     * @param bottomColor Color for the bottom label
     */
    public StackedTextPanel(String topText, String bottomText, int width, int topColor, int bottomColor) 
    {
        this.width = width;
        // Create top label at full width
        topLabel = new TextLabel2(topText, null, this.width, this.width, null, null, 0);
        topLabel.color = topColor;
        // Create bottom label 20px narrower
        bottomLabel = new TextLabel2(bottomText, null, this.width - 20, this.width - 20, null, null, 0);
        bottomLabel.color = bottomColor;
        // Fixed here. Changing a label's text later does not update this height.
        height = topLabel.getHeight() + bottomLabel.getHeight();
    }

    /**
     * setPosition - positions top label at (x,y),
     * bottom label indented 10px to the right, below top.
     */
    public final void setPosition(int x, int y) 
    {
        topLabel.setPosition(x, y);
        // Placed directly under the top label, with no gap.
        bottomLabel.setPosition(x + 10, y + topLabel.getHeight());
    }

    /**
     * paint - draws both labels.
     */
    public final void paint(Graphics g) 
    {
        topLabel.paint(g);
        bottomLabel.paint(g);
    }

    public static void staticClinitSuperClone() 
    {
        CalraRel.classLoaded("hd");
    }

    public static void staticSuperCleaningRoutine() 
    {
    }
}
