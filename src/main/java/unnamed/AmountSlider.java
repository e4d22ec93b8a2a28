/*
 * Horizontal slider that holds an integer step from 1 to 10, moved with the left and right keys
 * and drawn as a track with a knob and the labels 1, 5 and 10. The constructor fixes the geometry
 * from the given width. Paint derives the knob position from value. HandleKey changes value and
 * marks the component dirty so a repaint can follow.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class AmountSlider extends Component2 {
    public int value;
    private int padding;
    private int unitWidth;
    private int trackWidth;
    private Font font;

    static {
        CalraRel.classLoaded("oo");
    }

    /**
     * Stores a tenth of the input using integer division, so 57 becomes 5 and 9 becomes 0; no
     * bounds are applied here.
     */
    public final void setValue(final int value) {
        this.value = value / 10;
    }

    public AmountSlider(final int width) {
        super();
        this.value = 1;
        this.padding = 2;
        this.width = width;
        // The usable width is split into ten equal steps: with width 100 and padding 2, unitWidth
        // is 96 / 10 = 9 and trackWidth is 90, which leaves the spare pixels at the right.
        this.unitWidth = (this.width - 2 * this.padding) / 10;
        this.trackWidth = this.unitWidth * 10;
        this.font = Font.getFont(32, 0, 8);
        this.height = this.font.getHeight() + 10 + 2 * this.padding;
    }

    @Override
    public final void paint(final Graphics graphics) {
        if (this.selected) {
            graphics.setColor(9737364);
            graphics.setStrokeStyle(1);
            graphics.drawRect(this.x, this.y, this.width, this.height);
        }
        graphics.setStrokeStyle(0);
        graphics.setColor(4868682);
        if (this.selected) {
            graphics.setColor(2768810);
        }
        graphics.drawRect(this.x + this.padding, this.y + 2 + this.padding, this.trackWidth, 4);
        graphics.setColor(8487297);
        if (this.selected) {
            graphics.setColor(6259114);
        }
        graphics.drawLine(this.x + this.padding, this.y + 5 + this.padding, this.x + this.trackWidth + 1, this.y + 5 + this.padding);
        // The knob is 5 pixels wide and centred on its step mark: with unitWidth 9 and value 5,
        // its left edge is x + 45.
        final int knobX = this.x + this.unitWidth * this.value - 2 + this.padding;
        graphics.setColor(9605778);
        if (this.focused) {
            graphics.setColor(16736000);
        }
        graphics.fillRect(knobX, this.y + this.padding, 5, 8);
        graphics.setColor(0);
        if (this.focused) {
            graphics.setColor(13893632);
        }
        graphics.drawRect(knobX, this.y + this.padding, 5, 8);
        graphics.setFont(this.font);
        graphics.drawChar('1', this.x + this.padding + this.unitWidth, this.y + 10 + this.padding, 0);
        graphics.drawChar('5', this.x + this.unitWidth * 5 + this.padding - 2, this.y + 10 + this.padding, 0);
        graphics.drawString("10", this.x + this.trackWidth - this.font.stringWidth("10") + this.padding, this.y + 10 + this.padding, 0);
    }

    @Override
    public final void handleKey(final int keyCode, final int gameAction) {
        // Game actions 5 and 2 are the MIDP RIGHT and LEFT actions. Each press moves one step and
        // stops at 10 or at 1.
        if (gameAction == 5) {
            this.value = ((this.value == 10) ? this.value : (this.value + 1));
        }
        else if (gameAction == 2) {
            this.value = ((this.value == 1) ? this.value : (this.value - 1));
        }
        this.dirty = true;
    }

    @Override
    public final void unfocus() {
        this.focused = !this.focused;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oo");
    }

    public static void staticSuperCleaningRoutine() {}

}
