/*
 * Paints a box as nested rounded rectangles: a fixed-color outer edge, a white ring 1 pixel in, a
 * fill in the green field's color 3 pixels in, and a bar in the blue field's color, 5 pixels in
 * from each side, placed at the style offset with the radius field as its height.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class RoundedBox3 extends BoxItem {

    static {
        CalraRel.classLoaded("px");
    }

    public RoundedBox3(int width, int height, int marginX, int marginY) {
        super(width, height, marginX, marginY);
    }

    public final void paint(Graphics g) {
        g.setColor(10459781);
        g.fillRoundRect(this.x, this.y, this.width, this.height, 16, 16);
        g.setColor(16777215);
        g.fillRoundRect(this.x + 1, this.y + 1, this.width - 2, this.height - 2, 12, 12);
        g.setColor(this.green);
        g.fillRoundRect(this.x + 3, this.y + 3, this.width - 6, this.height - 6, 8, 8);
        g.setColor(this.blue);
        g.fillRoundRect(this.x + 5, this.y + this.style, this.width - 10, this.radius, 12, 12);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("px");
    }

    public static void staticSuperCleaningRoutine() {}
}
