/*
 * Holds the display data for one roster row: name, bare id, icon, unread count and selection
 * state. The chat kind is taken from the parsed Jid.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class RosterEntry {

    String name;
    public boolean roomOwner = false;
    public String bareJid, chatType;
    public boolean isGroupChat;
    Image icon;
    public boolean selected;
    int unreadCount;

    static {
        CalraRel.classLoaded("fe");
    }

    RosterEntry(TabStrip tabStrip, String name, Jid contactId, Image oImage, int unreadCount, boolean roomOwner) {
        this.name = name;
        bareJid = contactId.bareJid;
        icon = oImage;
        this.unreadCount = unreadCount;
        isGroupChat = contactId.isConference;
        // chatType is "groupchat" for conferences, the same value PacketSender tests for, and
        // "chat" otherwise. roomOwner is kept only for conferences.
        chatType = (isGroupChat ? "groupchat" : "chat");
        if (contactId.isConference) {
            this.roomOwner = roomOwner;
        } else {
            this.roomOwner = false;
        }
    } // RosterEntry()

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fe");
    }

    public static void staticSuperCleaningRoutine() {}
	
} // class RosterEntry
