package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class RosterEntry {

    String name;
    public boolean notifyOnMessage = false;
    public String bareJid, chatType;
    public boolean isGroupChat;
    Image icon;
    public boolean selected;
    int unreadCount;

    static {
        CalraRel.classLoaded("fe");
    }

    RosterEntry(TabStrip tabStrip, String name, Jid contactId, Image oImage, int unreadCount, boolean notifyOnMessages) {
        this.name = name;
        bareJid = contactId.bareJid;
        icon = oImage;
        this.unreadCount = unreadCount;
        isGroupChat = contactId.isConference;
        chatType = (isGroupChat ? "groupchat" : "chat");
        if (contactId.isConference) {
            notifyOnMessage = notifyOnMessages;
        } else {
            notifyOnMessage = false;
        }
    } // RosterEntry()

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fe");
    }

    public static void staticSuperCleaningRoutine() {}
	
} // class RosterEntry
