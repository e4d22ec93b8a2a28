package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Displays a multi-item label panel that flows text and sprites into rows.
 */
public final class ItemFlowPanel extends Widget {

    /** Column offsets of items in rows. */
    private IntList columnOffsets;

    /** Row panels. */
    private ObjectList rows;

    /** Main label field. */
    private String label;

    /** Font to use in item labels. */
    private Font font;

    /** Font to use in the main label. */
    private Font labelFont;

    /** Height of each row. */
    private int rowHeight;

    /** Left offset of wrapped rows. */
    private int gap = 5;

    /** Text color to render item labels. */
    private int textColor;

    /** Text color to render the main label. */
    private int labelColor;

    /**
     * Creates a new item flow panel with the specified layout parameters.
     * @param width  Width to render the panel
     * @param label  Label text for the panel
     * @param labelColor  Text color to render the label
     * @param items  Array of {@link SpriteAnimation SpriteAnimations} and/or Strings to display in the panel
     * @param fontStyle  Font style to use in labels
     * @param fontSize  Font size to use in labels
     * @param textColor  Text color to render items
     */
    public ItemFlowPanel(int width, String label, int labelColor,
            Object items[], int fontStyle, int fontSize, int textColor) {
        // Layout runs once here. columnOffsets gets one x offset per item in item order, plus a
        // trailing entry that paint never reads.
        this.width = width;
        this.textColor = textColor;
        this.labelColor = labelColor;
        this.label = label;
        try {
            // Falls back to the default font if this style and size combination is rejected.
            this.font = Font.getFont(32, fontStyle, fontSize);
        } catch (IllegalArgumentException e) {
            this.font = Font.getDefaultFont();
        }
        // One line is the baseline plus 4 pixels, e.g. baseline 12 gives rows 16 pixels tall.
        this.rowHeight = (font.getBaselinePosition() + 2) + 2;
        this.rowHeight = (this.rowHeight > 0) ? this.rowHeight : 0;
        this.labelFont = Font.getFont(32, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        ObjectList row = new ObjectList();
        rows = new ObjectList();
        int offX = 0;
        // Items on the first row start after the bold label.
        if (label != null) {
            offX = labelFont.stringWidth(label);
        }
        columnOffsets = new IntList(10, 100);
        columnOffsets.add(offX);
        for (int i = 0; i < items.length; ++i) {
            if (items[i] instanceof String) {
                // With under 30 pixels left, the text starts a new row at gap instead of squeezing
                // into the remainder; the pending offset is rewritten to gap to match.
                if ((width - offX) < 30) {
                    columnOffsets.set(columnOffsets.size - 1, gap);
                    rows.add(row.toArray());
                    row = new ObjectList();
                    offX = gap;
                }
                String lines[] = TextWrapper.wrapText((String) items[i], font,
                        width - offX, width);
                // Only the first wrapped line joins the current row; any further lines each get a
                // row of their own.
                row.add(lines[0]);
                int tw = font.stringWidth(lines[0]);
                if ((offX + tw) >= width) {
                    offX = gap;
                } else {
                    offX += tw;
                }
                columnOffsets.add(offX);
                // The last continuation line shares its row with following items, which start
                // after it: gap 5 and a 40-pixel line put the next item at 45.
                if (lines.length > 1) {
                    columnOffsets.set(columnOffsets.size - 1, gap);
                    offX = gap;
                    for (int j = 1; j < lines.length; ++j) {
                        rows.add(row.toArray());
                        row = new ObjectList();
                        row.add(lines[j]);
                        if (j == lines.length - 1) {
                            offX = gap + font.stringWidth(lines[lines.length
                                    - 1]);
                            columnOffsets.add(offX);
                        } else {
                            columnOffsets.add(gap);
                            offX = gap;
                        }
                    }
                }
            } else if (items[i] instanceof SpriteAnimation) {
                int iw = ((SpriteAnimation) items[i]).getWidth();
                // A sprite that would reach the right edge moves to a new row starting at gap.
                if ((offX + iw) >= width) {
                    columnOffsets.set(columnOffsets.size - 1, gap);
                    rows.add(row.toArray());
                    row = new ObjectList();
                    offX = gap;
                }
                offX += iw;
                row.add(items[i]);
                columnOffsets.add(offX);
            }
        }
        // The final row is always added, so even an empty items array gives one row and a height
        // of rowHeight.
        rows.add(row.toArray());
        // Trims both backing arrays to their used length now that layout is fixed.
        if (rows.items.length != rows.size) {
            Object newItems[] = new Object[rows.size];
            System.arraycopy(rows.items, 0, newItems, 0, rows.size);
            rows.items = newItems;
        }
        if (columnOffsets.items.length != columnOffsets.size) {
            int newItems[] = new int[columnOffsets.size];
            System.arraycopy(columnOffsets.items, 0, newItems, 0,
                    columnOffsets.size);
            columnOffsets.items = newItems;
        }
        height = rows.size * rowHeight;
    }

    public void paint(Graphics g) {
        int rowOffY = y;
        g.setFont(labelFont);
        if (label != null) {
            g.setColor(labelColor);
            g.drawString(label, x, y, 0);
        }
        g.setColor(textColor);
        g.setFont(font);
        int k = 0;
        for (int i = 0; i < rows.size; ++i) {
            Object row[] = (Object[]) rows.get(i);
            for (int j = 0; j < row.length; ++j) {
                // k walks all items across rows in the same order their offsets were recorded.
                int rowX = x + columnOffsets.get(k);
                ++k;
                if (row[j] instanceof String) {
                    g.drawString((String) row[j], rowX, rowOffY, 0);
                } else if (row[j] instanceof SpriteAnimation) {
                    SpriteAnimation item = (SpriteAnimation) row[j];
                    // Sprites sit on the label font's baseline, 3 pixels lower: baseline 14 and
                    // sprite height 16 put the top at rowOffY + 1.
                    int py = rowOffY + labelFont.getBaselinePosition();
                    item.sequence.setOffset(rowX, py - item.height + 3);
                    ((SpriteAnimation) row[j]).paint(g);
                }
            }
            rowOffY += rowHeight;
        }
    }

    public boolean update() {
        boolean needsRepaint = false;
        for (int i = 0; i < rows.size; ++i) {
            Object row[] = (Object[]) rows.get(i);
            for (int j = 0; j < row.length; ++j) {
                if (row[j] instanceof SpriteAnimation) {
                    // The non-short-circuit or makes every sprite update, even after one already
                    // asked for a repaint.
                    needsRepaint |= ((SpriteAnimation) row[j]).update();
                }
            }
        }
        return needsRepaint;
    }
}
