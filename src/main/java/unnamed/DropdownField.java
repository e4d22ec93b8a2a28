/*
 * Drop-down selector drawn as a grey label over a box showing the current choice and an arrow
 * button. While focused, the option list is drawn expanded below the box and receives all keys.
 * The list is created by the first addOption call, so options must be added before keys arrive or
 * the selected index is set or read. Changes set dirty so the component is redrawn.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class DropdownField extends Component2 {
    private SelectableList2 options;
    private String selectedText;
    private int buttonSize;
    private Font font;
    private String label;

    static {
        CalraRel.classLoaded( "ps" );
    }

    public DropdownField( String label, int width ) {
        super();
        
        this.label = label;
        this.width = width;
        font = Font.getDefaultFont();

        // Box height is the font baseline plus 6 px of padding, e.g. baseline 12 gives 18 px; the
        // arrow button uses this as a square side.
        buttonSize = 2 + 2 + font.getBaselinePosition() + 2;
    }

    public final void handleKey( int key, int evt ) {
        if( focused ) {
            options.handleKey( key, evt );
            // Re-reads the text after every key, so the box always shows the item the list
            // currently selects.
            selectedText = options.getItem( options.selectedIndex );
            dirty = true;
        }
    }

    public final void unfocus() {
        // Toggles rather than clears focus, so the same call both opens and closes the list.
        focused = !focused;
        dirty = true;
    }

    public final void paint( Graphics g ) {
        g.setFont( font );
        g.setColor( 0x777777 );
        g.drawString( label, x, y, 0 );

        // Skips the label line, baseline plus 2 px top and bottom padding, to reach the box.
        int yPos = y + 2 + font.getBaselinePosition() + 2;

        // Paint select button
        if ( selected && !focused ) {
            g.setColor( 0xcdffff );
        } else {
            g.setColor( 0xffffff );
        }
        g.fillRect( x, yPos, width, buttonSize );
        g.setColor( 0x060852 );
        g.fillRect( x + width - buttonSize, yPos, buttonSize, buttonSize );
        g.setColor( 0xffffff );
        // Arrow points down when collapsed and up when expanded, inset 4 px inside the button
        // square.
        if ( !focused ) {
            g.fillTriangle( x + width - buttonSize + 4, yPos + 4, x + width - 4, yPos + 4, x + width - buttonSize / 2, yPos + buttonSize - 4 );
        } else {
            g.fillTriangle( x + width - buttonSize + 4, yPos + buttonSize - 4, x + width - 4, yPos + buttonSize - 4, x + width - buttonSize / 2, yPos + 4 );
        }
        g.setColor( 0x000000 );
        if( selected )
            g.setColor( 0x0000ff );
        g.drawRect( x, yPos, width, buttonSize );
        g.setColor( 0x949494 );
        if( selected )
            g.setColor( 0xA2A3FF );
        g.drawLine( x + 1, yPos + 1, x + 1, yPos + buttonSize - 1 );
        g.drawLine( x + 1, yPos + 1, x + width - buttonSize - 1, yPos + 1 );
        g.setColor( 0xcd4800 );
        g.drawString( selectedText, x + 5, yPos + 2, 0 );

        if( focused ) {
            options.setPosition( x, yPos + buttonSize + 1 );
            options.paint( g );
        }
    }

    public final int getHeight() {
        // Height counts the box, the label line and 4 px of spacing, plus the list's own height
        // only while it is expanded.
        if ( focused )
            return buttonSize + options.getHeight() + ( font.getBaselinePosition() + 2 ) + 4;
        else
            return buttonSize + ( font.getBaselinePosition() + 2 ) + 4;
    }

    public final void addOption( String option ) {
        // The first option added creates a non-multi list with 3 visible rows and becomes the
        // initial selected text.
        if( options == null ) {
            options = new SelectableList2( width, false );
            options.setVisibleRows( false, 3 );
            selectedText = option;
        }
        options.addItem( option, null );
    }

    public final void setSelectedIndex( int index ) {
        // Out-of-range indexes fall back to 0, e.g. with 6 options an index of 6 or -1 selects the
        // first option.
        if( index < 0 || index > options.getItemCount() - 1 ) {
            index = 0;
        }
        options.selectedIndex = index;
        selectedText = options.getItem( index );
    }

    public final int getSelectedIndex() {
        return options.selectedIndex;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded( "ps" );
    }

    public static void staticSuperCleaningRoutine() {}
}
