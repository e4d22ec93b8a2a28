package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * FlowTextView - renders text that flows around inline/animated sprites.
 * Extends Widget2. Pre-calculates layout of text and sprites into rows.
 */
public final class FlowTextView extends Widget2 
{

    private int textColor;                // Color for body text
    private int labelColor;               // Color for the label text
    private int rowHeight;                // Height of each row in pixels
    /**
     * Also the x at which every continuation row starts.
     */
    private int gap = 5;                  // Left margin of continuation rows in pixels
    private Font font;                     // Font for text content
    private ItemList rows;               // Vector of Object[] rows
    private IntList3 columnOffsets;    // Pixel x-offset for each item
    private String label;                 // Label text shown at the start of the first row
    private Font labelFont;                // Font for the label

    static 
    {
        CalraRel.classLoaded("hc");
    }

    /**
     * Constructor - builds the flow layout.
     * @param width   Total widget width
     * @param label   Label text ("Label:" style header)
     * @param labelColor  Color for label text
     * @param content     Array of content (String or AnimatedSprite)
     * @param fontStyle   Font style for body text
     * @param fontSize    Font size for body text
     * @param textColor   Color for body text
     */
    public FlowTextView(int width, String label, int labelColor, Object[] content, int fontStyle, int fontSize, int textColor) 
    {
        this.width = width;
        this.textColor = textColor;
        this.labelColor = labelColor;
        this.label = label;
        try 
        {
            // Font.getFont throws IllegalArgumentException for unsupported style or size values.
            this.font = Font.getFont(Font.FACE_MONOSPACE, fontStyle, fontSize);
        } 
        catch (IllegalArgumentException e) 
        {
            this.font = Font.getDefaultFont();
        }

        // Row height = baseline + small padding
        rowHeight = Math.max(0, font.getBaselinePosition() + 2 + 2);
        // The label is drawn bold, so its width below is measured with this font.
        this.labelFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, 0);

        // Build rows
        ItemList currentRow = new ItemList();
        this.rows = new ItemList();

        // Starting x for first item = label width (label takes space on first line)
        int currentX = label != null ? labelFont.stringWidth(label) : 0;

        this.columnOffsets = new IntList3(10, 100);
        // Invariant: columnOffsets holds one start x per item, in the order the items land in
        // rows, plus one trailing entry for the next item. A wrap overwrites that trailing entry
        // with gap.
        this.columnOffsets.add(currentX);  // First item starts after label

        // Iterate through content items and lay them out
        int idx = 0;
        while (idx < content.length) 
        {

            // Handle String content (text that may wrap)
            if (content[idx] instanceof String) 
            {
                // If remaining width is too small, wrap to new line
                if (this.width - currentX < 30) 
                {
                    // Next item starts a new row at the left margin
                    columnOffsets.set(columnOffsets.size - 1, gap);
                    rows.add(currentRow.toArray());
                    currentRow = new ItemList();
                    currentX = gap;
                }

                // Wrap the text to fit in remaining width
                String[] wrappedLines = TextWrapper2.wrap((String) content[idx], font, this.width - currentX, this.width);

                // First line goes on current row
                currentRow.add(wrappedLines[0]);
                int firstLineWidth = font.stringWidth(wrappedLines[0]);

                if (currentX + firstLineWidth >= this.width) 
                {
                    currentX = gap;
                } 
                else 
                {
                    currentX += firstLineWidth;
                }
                columnOffsets.add(currentX);

                // If more lines, start new rows for each
                if (wrappedLines.length > 1) 
                {
                    // Second line starts at the left margin
                    columnOffsets.set(columnOffsets.size - 1, gap);
                    currentX = gap;

                    for (int j = 1; j < wrappedLines.length; j++) 
                    {
                        rows.add(currentRow.toArray());
                        currentRow = new ItemList();
                        currentRow.add(wrappedLines[j]);

                        // One offset is appended per line, so the flat index used in paint stays
                        // aligned with the items.
                        if (j == wrappedLines.length - 1) 
                        {
                            // Last line - next item continues after it
                            currentX = gap + font.stringWidth(wrappedLines[wrappedLines.length - 1]);
                            columnOffsets.add(currentX);
                        } 
                        else 
                        {
                            // Intermediate lines - next line starts at the margin
                            columnOffsets.add(gap);
                            currentX = gap;
                        }
                    }
                }
            } 
            // Handle AnimatedSprite content (fixed width sprites)
            else if (content[idx] instanceof AnimatedSprite) 
            {
                int spriteWidth = ((AnimatedSprite) content[idx]).getWidth();
                // If sprite doesn't fit, wrap to new line
                if (currentX + spriteWidth >= this.width) 
                {
                    // A sprite that reaches the right edge moves to a new row. One wider than the
                    // whole width still goes in and overflows.
                    columnOffsets.set(columnOffsets.size - 1, gap);
                    rows.add(currentRow.toArray());
                    currentRow = new ItemList();
                    currentX = gap;
                }
                currentX += spriteWidth;
                currentRow.add(content[idx]);  // Add sprite directly
                columnOffsets.add(currentX);
            }

            idx++;
        }

        // Flush last row
        rows.add(currentRow.toArray());

        // Trim rows vector to exact size
        if (rows.elements.length != rows.count) 
        {
            Object[] newElements = new Object[rows.count];
            System.arraycopy(rows.elements, 0, newElements, 0, rows.count);
            rows.elements = newElements;
        }

        // Trim column offsets to exact size
        if (columnOffsets.elements.length != columnOffsets.size) 
        {
            int[] newOffsets = new int[columnOffsets.size];
            System.arraycopy(columnOffsets.elements, 0, newOffsets, 0, columnOffsets.size);
            columnOffsets.elements = newOffsets;
        }

        // There is always at least one row, even for empty content. Three rows of 15px give 45.
        height = rows.count * rowHeight;
    }

    /**
     * advance - updates animated sprites within the flow.
     */
    public final boolean advance() 
    {
        // Compound |= always evaluates its right side, so every sprite advances even after one
        // reported a change.
        boolean changed = false;
        int row = 0;
        while (row < rows.count) 
        {
            Object[] rowContent = (Object[]) rows.get(row);
            for (int col = 0; col < rowContent.length; col++) 
            {
                if (rowContent[col] instanceof AnimatedSprite) 
                {
                    changed |= ((AnimatedSprite) rowContent[col]).advance();
                }
            }
            row++;
        }
        return changed;
    }

    /**
     * paint - draws the label, text, and animated sprites.
     */
    public final void paint(Graphics g) 
    {
        int rowY = y;

        // Draw the label at the start of the first row
        g.setFont(labelFont);
        if (label != null) 
        {
            g.setColor(labelColor);
            g.drawString(label, x, y, 0);
        }

        // Draw each row of content
        g.setColor(textColor);
        g.setFont(font);

        // Must walk the items in the same order the constructor appended their offsets.
        int flatColIndex = 0;  // flat index into all items
        int row = 0;
        while (row < rows.count) 
        {
            Object[] rowContent = (Object[]) rows.get(row);

            for (int col = 0; col < rowContent.length; col++) 
            {
                int colX = x + columnOffsets.get(flatColIndex);
                flatColIndex++;

                if (rowContent[col] instanceof String) 
                {
                    g.drawString((String) rowContent[col], colX, rowY, 0);
                } 
                else if (rowContent[col] instanceof AnimatedSprite) 
                {
                    // Baseline position for sprite alignment
                    int baseline = rowY + labelFont.getBaselinePosition();
                    AnimatedSprite sprite = (AnimatedSprite) rowContent[col];
                    sprite.frames.setOffset(colX, baseline - sprite.height + 3);
                    ((AnimatedSprite) rowContent[col]).paint(g);
                }
            }

            rowY += rowHeight;
            row++;
        }
    }

    public static void staticClinitSuperClone() 
    {
        CalraRel.classLoaded("hc");
    }

    public static void staticSuperCleaningRoutine() 
    {
    }
}
