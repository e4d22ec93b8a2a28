/*
 * A filled box painted in the inherited blue color, optionally widened sideways.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class Backdrop extends BoxItem
{
    
    private boolean extended;
    
    static {
        CalraRel.classLoaded("mn");
    }
    
    /**
     * Only n is passed on, as the first BoxItem argument; the other three arguments are zero.
     */
    public Backdrop(final int n, final int n2, final boolean extended) {
        super(n, 0, 0, 0);
        this.extended = true;
    }
    
    @Override
    public final void paint(final Graphics graphics) {
        graphics.setColor(this.blue);
        // The extended fill starts 20 px left of x and is 40 px wider, overhanging 20 px on each
        // side.
        if (this.extended) {
            graphics.fillRect(this.x - 20, this.y, this.width + 40, this.height);
            return;
        }
        graphics.fillRect(this.x, this.y, this.width, this.height);
    }
    
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mn");
    }
    
    public static void staticSuperCleaningRoutine() {
    }
}
