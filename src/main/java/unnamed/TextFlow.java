/*
 * Lays out a mixed sequence of strings and sprite animations into wrapped rows once, in the
 * constructor, with an optional bold title at the start of the first row. rows holds one Object[]
 * per line, and columnOffsets holds the x offset of every item as one flat list in paint order.
 * paint walks both lists in step with a running index, so they must stay aligned. Height is the
 * row count times lineHeight. update advances the animations, and getText joins the string pieces.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class TextFlow extends Component2 {
    private ItemList2 rows;
    private Font font;
    private int textColor;
    private int titleColor;
    private IntList4 columnOffsets;
    private int gap = 5; 
    private String title;
    private Font titleFont;
    private int lineHeight;

    static {
        CalraRel.classLoaded( "pk" );
    }

    public TextFlow( int width, String title, int titleColor, Object[] items, int fontStyle, int fontSize, int textColor ) {
        super();

        this.width = width;
        this.textColor = textColor;
        this.titleColor = titleColor;
        this.title = title;

        try {
            font = Font.getFont( Font.FACE_MONOSPACE, fontStyle, fontSize );
        }
        catch( IllegalArgumentException ex ) {
            font = Font.getDefaultFont();
        }
        // Line height is the font baseline plus 4 px of padding; the next line keeps it from going
        // negative.
        lineHeight = 2 + font.getBaselinePosition() + 2;
        lineHeight = lineHeight > 0 ? lineHeight : 0;

        titleFont = Font.getFont( Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM ); 

        ItemList2 row = new ItemList2();
        rows = new ItemList2();
        int xOffset = 0;

        if ( title != null ) {
            xOffset = titleFont.stringWidth( title );
        }

        columnOffsets = new IntList4( 10, 100 );
        // Each entry is the start offset of the next item, so the first entry places the first
        // item after the title, or at 0 without one. After every item the new running offset is
        // appended, leaving one spare trailing entry.
        columnOffsets.add( xOffset );
        for( int i = 0; i < items.length; ++i ) {
            if( items[i] instanceof String ) {
                // With under 30 px left, the text starts on a new row. The pending offset entry is
                // overwritten with gap so it becomes the first item's position on that row.
                if( this.width - xOffset < 30 ) {
                    columnOffsets.set( columnOffsets.size - 1, gap ); // Term previous line (hackish).
                    rows.add( row.toArray() );
                    row = new ItemList2();
                    xOffset = gap;
                }

                // The first wrapped piece gets only the space left on the current row, and later
                // pieces get the full width.
                String[] lines = TextWrapper4.wrapText( (String)items[i], font, this.width - xOffset, this.width );
                row.add( lines[0] );

                int strWidth = font.stringWidth( lines[0] );
                if( xOffset + strWidth >= this.width )
                    xOffset = gap;
                else
                    xOffset += strWidth;
                columnOffsets.add( xOffset ); // add length of first line

                // Remaining pieces each get their own row at offset gap. With three pieces the
                // entries become gap, gap, then gap plus the last piece's width for whatever item
                // follows.
                if( lines.length > 1 ) {
                    columnOffsets.set( columnOffsets.size - 1, gap ); // Term previous line (hackish).
                    xOffset = gap;
                    for( int t = 1; t < lines.length; ++t ) {
                        rows.add( row.toArray() );
                        row = new ItemList2();
                        row.add( lines[t] );
                        if( t == lines.length - 1 ) { // last line
                            xOffset = gap + font.stringWidth( lines[lines.length - 1] );
                            columnOffsets.add( xOffset );
                        }
                        else {
                            columnOffsets.add( xOffset );
                            xOffset = gap;
                        }
                    }
                }
            }
            else if( items[i] instanceof SpriteAnimation2 ) {
                int strWidth = ( (SpriteAnimation2)items[i] ).getWidth();
                // A sprite that would reach the right edge starts a new row at gap, using the same
                // overwrite of the pending offset entry.
                if( xOffset + strWidth >= this.width ) {
                    columnOffsets.set( columnOffsets.size - 1, gap ); // Term previous line (hackish).
                    rows.add( row.toArray() );
                    row = new ItemList2();
                    xOffset = gap;
                }
                xOffset += strWidth;
                row.add( items[i] );
                columnOffsets.add( xOffset );
            }
        }
        // The last row is pushed even when empty, so height always counts at least one line.
        rows.add( row.toArray() );
        rows.compress();
        columnOffsets.compress();
        height = rows.size * lineHeight;
    }
    
    public final void paint( Graphics g ) {
        int yPos = y;
        g.setFont( titleFont );

        if ( title != null ) {
            g.setColor( titleColor );
            g.drawString( title, x, y, 0 );
        }

        g.setColor( textColor );
        g.setFont( font );
        int pos = 0;

        Object[] items;
        for( int row = 0; row < rows.size; ++row ) {
            items = (Object[])rows.get( row );

            for( int column = 0; column < items.length; ++column ) {
                // pos advances once per item across all rows, matching the flat order in which the
                // constructor appended offsets.
                int xPos = x + columnOffsets.get( pos++ );
                if( items[column] instanceof String )
                    g.drawString( (String)items[column], xPos, yPos, 0 );
                else if( items[column] instanceof SpriteAnimation2 ) {
                    SpriteAnimation2 sa = (SpriteAnimation2)items[column];
                    // Aligns the sprite's bottom 3 px below the title font's baseline on this
                    // line.
                    int spritePos = yPos + titleFont.getBaselinePosition();
                    sa.setPosition( xPos, spritePos - sa.height + 3 );
                    ( (SpriteAnimation2)items[column] ).paint( g );
                }
            }
            yPos += lineHeight;
        }
    }

    public final boolean update() {
        boolean updated = false;
        Object[] items;
        for( int row = 0; row < rows.size; ++row ) {
            items = (Object[])rows.get( row );

            for( int column = 0; column < items.length; ++column ) {
                if( items[column] instanceof SpriteAnimation2 )
                    updated |= ( (SpriteAnimation2)items[column] ).update();
            }
        }
        return updated;
    }

    /**
     * Joins only the string pieces without separators, so words split across wrapped lines come
     * back without the break and sprites are dropped.
     */
    public final String getText() {
        StringBuffer buffer = new StringBuffer();

        Object[] items;
        for( int row = 0; row < rows.size; ++row ) {
            items = (Object[])rows.get( row );

            for( int column = 0; column < items.length; ++column ) {
                if( items[column] instanceof String )
                    buffer.append( (String)items[column] );
            }
        }
        return buffer.toString();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded( "pk" );
    }

    public static void staticSuperCleaningRoutine() {}
}
