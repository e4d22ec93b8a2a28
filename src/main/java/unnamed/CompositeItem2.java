/*
 * Widget made of an optional titled header above a scrolling list body; the body is either a plain
 * ScrollList3 or an OptionGroup. The constructor splits the given height between the two, and
 * setPosition stacks them. Key input, updates and the repaint listener all go to the body alone,
 * while the header is only painted and asked for its text.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class CompositeItem2 extends Component2 {
    private ButtonItem header;
    public ScrollList3 body;

    static {
        CalraRel.classLoaded("oy");
    }

    /**
     * Only the children move; this item's own x and y stay unchanged. The body starts right below
     * the header, or at y when there is no header.
     */
    public final void setPosition(final int x, final int y) {
        int headerHeight = 0;
        if (this.header != null) {
            this.header.setPosition(x, y);
            headerHeight = this.header.getHeight();
        }
        this.body.setPosition(x, y + headerHeight);
    }

    /**
     * Only the body receives the listener; this item's own listener field is left as it was.
     */
    public final void setListener(final Screen2 listener) {
        this.body.setListener(listener);
    }

    public final boolean update() {
        return this.body != null && this.body.update();
    }

    @Override
    public final void paint(final Graphics graphics) {
        if (this.header != null) {
            this.header.paint(graphics);
        }
        if (this.body != null) {
            this.body.paint(graphics);
        }
    }

    @Override
    public final void handleKey(final int keyCode, final int gameAction) {
        this.body.handleKey(keyCode, gameAction);
        // Copies the body's focus state so that callers reading this item's focused flag see the
        // same value.
        this.focused = this.body.focused;
    }

    public final String getText() {
        if (this.header == null) {
            return null;
        }
        return this.header.getText();
    }

    public CompositeItem2(final String title, final int width, final int height, final boolean grouped, final boolean wrap, final int[] colors) {
        super();
        this.width = width;
        this.height = height;
        int headerHeight = 0;
        if (title != null) {
            this.header = new ButtonItem(title, null, this.width, 1, colors);
            headerHeight = this.header.getHeight();
        }
        // The body gets whatever height the header leaves: a height of 100 with a 20-pixel header
        // leaves 80.
        if (grouped) {
            this.body = new OptionGroup(this.width, this.height - headerHeight);
        }
        else {
            this.body = new ScrollList3(this.width, this.height - headerHeight, wrap);
        }
    }

    public CompositeItem2(final String title, final int width, final int height, final boolean grouped, final boolean wrap) {
        // Supplies a default set of three header colours.
        this(title, width, height, grouped, wrap, new int[] { 16753408, 16760320, 16765542 });
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oy");
    }

    public static void staticSuperCleaningRoutine() {}

}
