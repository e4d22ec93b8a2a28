package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class TabBar3 extends Component2 {
    public ItemList2 items;
    private Font font;
    public int selectedIndex;
    private int scrollX;
    private int visibleWidth;
    private int halfRowHeight;
    private int backgroundColor = 0xffffff;
    private int arrowColor = 0xffbe00;
    private int selectedColor = 0x080b74;
    private int itemColor = 0xd0e0ed;
    private int animatedScrollX;
    private Image upArrowImage;

    static {
        CalraRel.classLoaded( "pj" );
    }

    public TabBar3( int width ) {
        super();

        this.width = width;
        items = new ItemList2();
        font = Font.getFont( Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL );
        // Tab row is the font height plus 10, but never below 25px.
        height = font.getHeight() + 10;
        height = height > 25 ? height : 25;
        // 8px on each side is kept for the scroll arrows, and tabs are clipped to the space
        // between.
        visibleWidth = width - 16;
        halfRowHeight = height / 2;
        scrollX = 8;
        animatedScrollX = scrollX;
        dirty = true;
        try {
            upArrowImage = CalraRel.createImage( "/roomAtas.png", "pj" );
        }
        catch( IOException ex ) {
        }
    }

    public final void paint( Graphics g ) {
        g.setColor( backgroundColor );
        g.fillRect( x, y, width, height );
        g.setColor( arrowColor );
        g.fillTriangle( 1, halfRowHeight, 6, halfRowHeight - 7, 6, halfRowHeight + 7 );
        g.fillTriangle( width - 1, halfRowHeight, width - 6, halfRowHeight - 7, width - 6, halfRowHeight + 7 );

        int xPos = animatedScrollX;
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        // The caller's clip is saved first and restored after the tabs, so later drawing is not
        // cut to the tab area.
        g.setClip( x + 8, y, visibleWidth, height );
        g.setFont( font );

        for( int i = 0; i < items.size; ++i ) {
            ChatEntry2 entry = (ChatEntry2)items.get( i );

            if( i == selectedIndex )
                g.setColor( selectedColor );
            else
                g.setColor( itemColor );
            
            // unreadCount is used here as the tab's width, and tabs are spaced 2px apart.
            g.fillRoundRect( xPos, 4, entry.unreadCount, height + 5, 10, 10 );
            
            if( i == selectedIndex )
                g.setColor( 0xFFFFFF );
            else
                if( entry.selected ) 
                    g.setColor( 0xFF0000 );
                else
                    g.setColor( 0x000000 );

            int arrowPos = 2;
            if( entry.icon != null ) {
                arrowPos = entry.icon.getWidth() + 6;
                g.drawImage( entry.icon, xPos + 4, height - 4 - entry.icon.getHeight(), 0 );
            }
            if( entry.groupChat ) {
                g.drawImage( upArrowImage, xPos + arrowPos, 8, 0 );
                arrowPos += 12;
            }
            g.drawString( entry.name, xPos + arrowPos, 8, 0 );
            xPos += entry.unreadCount + 2;
        }

        g.setClip( clipX, clipY, clipWidth, clipHeight );
        g.setColor( selectedColor );
        g.fillRect( x, y + height - 4, width, 4 );

        if( dirty ) {
            dirty = false;
        }
    }

    public final boolean addItem( JabberId jid, Image icon, boolean roomOwner ) {
        // Item already in list?
        for( int i = 2; i < items.size; ++i ) {
            if( ( (ChatEntry2)items.get( i ) ).jid.equals( jid.jid ) ) {
                if( roomOwner )
                    ( (ChatEntry2)items.get( i ) ).roomOwner = roomOwner;
                return false;
            }
        }

        // Tab width is text plus 4, plus icon width and 4 when an icon is given, plus 12 for a
        // conference.
        int width = font.stringWidth( jid.name ) + 4;
        if( icon != null )
            width += icon.getWidth() + 4;
        if( jid.conference )
            width += 12;
        items.add( new ChatEntry2( this, jid.name, jid, icon, width, roomOwner ) );

        dirty = true;
        notifyChanged();

        return true;
    }

    public final String getItemText( int index ) {
        return ( (ChatEntry2)items.get( index ) ).jid;
    }

    /**
     * Shifts scrollX just enough to bring the selected tab inside x+8 to x+8+visibleWidth. Needs
     * at least one item.
     */
    public final void onShow() {
        int selX = scrollX;
        for( int i = 0; i < items.size; ++i ) {
            if( i == selectedIndex ) break;
            selX += ( (ChatEntry2)items.get( i ) ).unreadCount + 2;
        }
        int width = ( (ChatEntry2)items.get( selectedIndex ) ).unreadCount;
        if( selX < x + 8 )
            scrollX = scrollX + x + 8 - selX;
        else if( selX + width > x + 8 + visibleWidth )
            scrollX = scrollX - ( selX + width - x - 8 - visibleWidth );
        notifyChanged();
    }

    public final void setPosition( int x, int y ) {
        super.setPosition( x, y );
        // Scrolling restarts at the new left edge.
        scrollX = x;
    }

    public final void handleKey( int key, int evt ) {
        switch( evt ) {
        case 2:
            // Wraps around. For example, with 4 items, moving back from 0 selects 3. Landing on an
            // entry clears its selected flag.
            selectedIndex = ( selectedIndex - 1 + items.size ) % items.size;
            dirty = true;
            ( (ChatEntry2)items.get( selectedIndex ) ).selected = false;
            break;

        case 5:
            selectedIndex = ( selectedIndex + 1 ) % items.size;
            dirty = true;
            ( (ChatEntry2)items.get( selectedIndex ) ).selected = false;
            break;
        }

        if( dirty )
            onShow();
    }

    /**
     * Eases animatedScrollX toward scrollX by a third of the gap plus one pixel. The extra pixel
     * keeps it moving when integer division gives 0, and overshoot is clamped. From 8 to 38: 19,
     * 26, 31, 34, 36, 37, 38. Returns true while still moving.
     */
    public final boolean update() {
        if( animatedScrollX == scrollX ) return false;

        int dx = scrollX - animatedScrollX;
        int ddx = dx / 3;
        ddx += scrollX > animatedScrollX ? 1 : -1;

        animatedScrollX += ddx;

        if( ddx > 0 && animatedScrollX > scrollX || ddx < 0 && animatedScrollX < scrollX )
            animatedScrollX = scrollX;

        dirty = true;
        return true;
    }

    public final int indexOf( String jid ) {
        for( int i = 0; i < items.size; ++i )
            if( jid.equals( ( (ChatEntry2)items.get( i ) ).jid ) ) return i;
        return -1;
    }
    
    public final String getSelectedText() {
        return ( (ChatEntry2)items.get( selectedIndex ) ).name;
    } 

    public final void setRoomOwner( JabberId jid, boolean roomOwner ) {
        // Item already in list?
        for( int i = 2; i < items.size; ++i ) {
            if( ( (ChatEntry2)items.get( i ) ).jid.equals( jid.jid ) ) {
                ( (ChatEntry2)items.get( i ) ).roomOwner = roomOwner;
                return;
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded( "pj" );
    }

    public static void staticSuperCleaningRoutine() {}
}
