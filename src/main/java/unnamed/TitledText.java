/*
 * Stacks a title label over a body label that is 20 pixels narrower and indented by 10, so the
 * panel's height is the two label heights added together.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Renders a title-body text pair panel.
 */
public final class TitledText extends Widget {

    private TextLabel titleText;
    private TextLabel bodyText;

    public TitledText(String title, String body, int width, int titleColor,
            int bodyColor) {
        this.width = width;
        titleText = new TextLabel(title, null, width, width, null, null,
                0);
        titleText.color = titleColor;
        bodyText = new TextLabel(body, null, this.width - 20, this.width - 20,
                null, null, 0);
        bodyText.color = bodyColor;
        height = titleText.getHeight() + bodyText.getHeight();
    }

    /**
     * The body goes right below the title's height, shifted 10 pixels so its narrower width leaves
     * 10 pixels on each side.
     */
    public void setPosition(int x, int y) {
        titleText.setPosition(x, y);
        bodyText.setPosition(x + 10, y + titleText.getHeight());
    }

    public void paint(Graphics g) {
        titleText.paint(g);
        bodyText.paint(g);
    }
}
