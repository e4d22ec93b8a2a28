/*
 * Single-line text input that keeps a horizontal scroll offset so the cursor stays inside the box,
 * and can mask its text with asterisks. Every key, insertion or end of editing finishes with
 * updateScroll, which rebuilds the shown text and recomputes the cursor position and the offset.
 * paint then draws the text before the cursor from the offset and the text after it from the
 * cursor position.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public  class TextField extends InputField 
{
    private boolean arrowKeysEnabled = true;
    private int cursorX;
    private String displayText;
    private int scrollOffset;
    public boolean masked;

    static
    {
        CalraRel.classLoaded("ax");
    }

    public TextField(String caption, int width, boolean enableArrowKeys, int maxLen)
    {
        super(caption, width);
        this.scrollOffset = -99999;
        this.cursorX = margin;
        this.masked = false;
        this.displayText = "";
        this.arrowKeysEnabled = enableArrowKeys;
        this.maxLength = maxLen;
        this.needsRepaint = true;
    }

    public final void setPosition(int posX, int posY)
    {
        boolean shouldRefresh = false;

        // -99999 marks a field that has not been positioned yet
        if(this.scrollOffset == -99999)
        {
            shouldRefresh = true;
            this.scrollOffset = 0;
        }

        // The offset and the cursor position both move with the box, so the scroll state stays
        // relative to x; on first placement the offset becomes the new x minus the old x.
        this.scrollOffset = this.scrollOffset + (posX - this.x);
        this.cursorX = this.cursorX + (posX - this.x);
        super.setPosition(posX, posY);
        
        if(shouldRefresh)
        	this.updateScroll();
    }

    protected final void updateScroll()
    {
        if(this.masked)
        {
            StringBuffer sb = new StringBuffer(this.text.length());

            // Only the character just typed stays visible while editing
            for(int i = 0; i < this.text.length(); i++)
            	if(i != this.cursor - 1 || !this.editing) 
            		sb.append('*');
            	else
            		sb.append(this.text.charAt(i));

            this.displayText = sb.toString();
        }
        else
        {
            this.displayText = this.text;
        }
        
        // cursorX is where the cursor would fall at the current offset, and the branches below
        // shift the offset to bring it inside the box. With x 0, width 100, margin 2 and 150
        // pixels of text before the cursor at offset 0, cursorX is 152, past the limit 98, so the
        // offset becomes -54 and cursorX 98.
        this.cursorX = scrollOffset + margin + this.font.stringWidth(this.displayText.substring(0, this.cursor));

        if(this.cursorX < x + this.margin)
        {
            scrollOffset = scrollOffset + ((x + margin) - cursorX);
            cursorX = cursorX + ((x + margin) - cursorX);
        }
        else if(this.cursorX > x + width - margin)
        {
            scrollOffset = scrollOffset - ((cursorX - x) - width + margin);
            cursorX = cursorX - ((cursorX - x) - width + margin);
        }
        else if(scrollOffset < x)
        {
            // When more text is hidden on the left than there is room right of the cursor, the
            // text slides right until the cursor reaches the right limit. From offset -54 with 120
            // pixels before the cursor, cursorX is 68 and the room is 30, so the offset becomes
            // -24 and cursorX 98.
            int i = (x + width) - margin;

            if((x - scrollOffset) > i - cursorX)
            {
                scrollOffset = scrollOffset + (i - cursorX);
            	cursorX = i;
            }
        }
    }

    public void onKey(int keyCode, int action)
    {
        // Game actions 6 and 1 are DOWN and UP, 2 is LEFT and 5 is RIGHT. Only negative key codes
        // count here, so positive codes that map to these actions fall through to super.onKey.
        if(action == 6 && keyCode < 0 || action == 1 && keyCode < 0)
        {
            // Up or down leaves the field and hands the key to the owning list, but only when that
            // list holds more than one item.
            if(owner != null && owner.getItemCount() > 1)
            {
                editing = false;
                selected = false;
                cursorVisible = false;
                owner.onKey(keyCode, action);
            }
            
        }
        else if(action == 2 && keyCode < 0 && arrowKeysEnabled)
        {
        	 cursor = cursor <= 0 ? 0 : cursor - 1;
        	 lastDigit = -1;
        	 needsRepaint = true;
           
        }
        else if(action == 5 && keyCode < 0 && arrowKeysEnabled)
        {
        	 cursor = cursor >= text.length() ? text.length() : cursor + 1;
        	 lastDigit = -1;
             needsRepaint = true;
         
        }
        else
        {
            super.onKey(keyCode, action);
        }

        updateScroll();
    }

    public final void paint(Graphics g)
    {
        super.paint(g);

        int drawY = this.y;
        int h = this.height;

        if(this.label != null)
        {
            // With a label, the box starts below it, at baseline plus 2 for the label plus a
            // 4-pixel gap, and is shorter by the same amount.
            drawY = this.y + (font.getBaselinePosition() + 2) + 4;
            h = (this.height - (font.getBaselinePosition() + 2)) - 4;
        }

        String s = this.text;

        if(this.masked)
        {
        	s = this.displayText;
        }
        
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();

        //Draw the background
        g.setColor(0xffffff);
        
        if(this.selected)
        	g.setColor(0xcdffff);
        	
        g.fillRect(this.x, drawY, width, h);
        
        //Draw the border
        g.setColor(0x000000);
        
        if(this.selected)
        	g.setColor(0x0000ff);
        
        g.drawRect(this.x, drawY, width, h);
        
        //Draw the 3d line
        g.setColor(0x949494);
        
        if(this.selected)
        	g.setColor(0xa2a3ff);
        	
        g.drawLine(this.x + 1, drawY + 1, this.x + 1, drawY + h - 1);
        g.drawLine(this.x + 1, drawY + 1, (this.x + width) - 1, drawY + 1);
        g.clipRect(this.x, drawY, width, h);
        g.setFont(font);
        g.setColor(textColor);
        g.drawString(s.substring(0, this.cursor), scrollOffset + margin, drawY + 1, 0);
        
        if(this.cursorVisible)
        	g.drawChar('|', this.cursorX, drawY + 1, 0);
        
        int cw = 0;

        if(this.editing)
        	cw = charWidth;

        // While editing, the text after the cursor is pushed right by charWidth; it is drawn only
        // when the cursor is not at the end.
        if(this.cursor < s.length())
        	g.drawString(s.substring(this.cursor), this.cursorX + cw, drawY + 1, 0);
        
        g.setClip(clipX, clipY, clipWidth, clipHeight);

        if(this.needsRepaint)
        	this.needsRepaint = false;
    }

    public final void stopEditing()
    {
        super.stopEditing();
        updateScroll();
    }

    public final void insertText(String s)
    {
        // The total length must stay below maxLength, so with maxLength 32 the field can grow to
        // at most 31 characters. A rejected insert changes nothing but still refreshes the scroll.
        if(text.length() + s.length() < this.maxLength)
        {
        	 text = text.substring(0, this.cursor) + s + text.substring(this.cursor);
             cursor += s.length();
        }
       
       updateScroll();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ax");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
