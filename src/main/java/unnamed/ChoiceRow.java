/*
 * Draws one labelled list row with a panel behind its text, and the style code decides the panel's
 * form. Style 1 uses a FramedPanel and an outlined label shifted 28 pixels right. Every other
 * style uses a RoundedPanel, and style 2 also adds a 5-pixel margin above and below. setPosition
 * must run before paint, because it places both the panel and the label. paint and getHeight show
 * the panel only when the style is not 0 or the row is selected.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ChoiceRow extends TitledItem {

    private int style;
    private LabelItem labelText;
    private ColorPicker background;
    private int styleH;

    public ChoiceRow(String text, Image image, int rowWidth, int rowStyle, int colors[]) {
        styleH = 0;
        width = rowWidth;
        style = rowStyle;
        OutlinedTextView outline = null;
        // The label gets the row width minus 8, and style 1 narrows it to width minus 28 to match
        // the x + 28 label offset in setPosition.
        int labelWidth = width - 8;
        if(rowStyle == 1) {
            outline = new OutlinedTextView(0xffffff, colors[1], colors[0]);
            background = new FramedPanel(width, height, 4, 4);
            labelWidth = width - 28;
        } else {
            background = new RoundedPanel(width, height, 4, 4);
            if(rowStyle == 2)
                styleH = 5;
        }
        labelText = new LabelItem(text, image, labelWidth, labelWidth, Font.getFont(32, 1, 0), outline, 0);
        // Row height is the label height plus 4 and 6 pixels of padding plus styleH on both sides,
        // while the panel leaves out the margins; e.g. a 20-pixel label in style 2 gives a
        // 40-pixel row and a 30-pixel panel.
        height = labelText.getHeight() + 4 + 2 * styleH + 6;
        background.setHeight(labelText.getHeight() + 4 + 6);
        background.setRgb(colors[0], colors[1], colors[2]);
        if(rowStyle == 0)
            labelText.textColor = 0;
        else
            labelText.textColor = 0xffffff;
    }

    public final void setPosition(int x, int y) {
        super.setPosition(x, y);
        background.setPosition(x, y + styleH);
        if(style == 1) {
            labelText.setPosition(x + 28, y + styleH + 3);
            return;
        } else {
            labelText.setPosition(x + 4, y + styleH + 3);
            return;
        }
    }

    public final void paint(Graphics g) {
        if(selected) {
            labelText.setFont(Font.getFont(32, 1, 16));
            if(style != 0) {
                g.setColor(Settings.themeColors[1]);
                g.drawRoundRect(x - 5, y, width + 9, height, 20, 20);
                g.drawRoundRect(x - 4, y + 1, width + 7, height - 2, 20, 20);
            }
        } else {
            labelText.setFont(Font.getFont(32, 1, 0));
        }
        if(style != 0 || selected)
            background.paint(g);
        labelText.paint(g);
    }

    public final String getTitle() {
        return labelText.text;
    }

    /**
     * An unselected style-0 row draws no panel, so it reports only the label height.
     */
    public final int getHeight() {
        if(style != 0 || selected)
            return height;
        else
            return labelText.getHeight();
    }
    static {
        CalraRel.classLoaded("lw");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lw");
    }

    public static void staticSuperCleaningRoutine() {}
}
