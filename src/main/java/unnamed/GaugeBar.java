/*
 * Draws a box in three layers: a green fill, a red 5-pixel strip along its bottom, and a blue
 * rounded bar inset 4 px.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class GaugeBar extends BoxItem
{
    
    
    static {
        CalraRel.classLoaded("mm");
    }
    
    public GaugeBar(final int n, final int n2, final int n3, final int n4) {
        super(n, n2, 4, 4);
    }
    
    @Override
    public final void paint(final Graphics graphics) {
        graphics.setColor(this.green);
        graphics.fillRect(this.x, this.y, this.width, this.height);
        graphics.setColor(this.red);
        graphics.fillRect(this.x, this.y + this.height - 5, this.width, 5);
        graphics.setColor(this.blue);
        // The inner bar's height is radius, not the box height, and its width shrinks by 8, e.g.
        // 92 for a width of 100.
        graphics.fillRoundRect(this.x + 4, this.y + 4, this.width - 8, this.radius, 10, 10);
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mm");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
