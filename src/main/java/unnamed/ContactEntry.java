/*
 * Display record for one contact tab that copies the bare JID and conference flag from a Contact
 * and adds a label, an icon and a width.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ContactEntry 
{
    public String bareJid;
    String label;
    Image icon;
    int tabWidth;
    public String type;
    public boolean isGroupChat;
    public boolean selected;
    public boolean roomOwner = false;

    static
    {
        CalraRel.classLoaded("bd");
    }

    ContactEntry(TabBar tabs, String nick, Contact c, Image avatar, int count, boolean roomOwner)
    {
        this.label = nick;
        bareJid = c.bareJid;
        this.icon = avatar;
        tabWidth = count;
        isGroupChat = c.isConference;
        type = isGroupChat ? "groupchat" : "chat";
           
        // The owner flag passed in is kept only for conference contacts; plain chats always get
        // false.
        if(c.isConference)
        {
            this.roomOwner = roomOwner;
        } 
        else
        {
            this.roomOwner = false;
        }
            
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("bd");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
