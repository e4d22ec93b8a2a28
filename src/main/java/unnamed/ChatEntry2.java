/*
 * Holds one conversation's display data: bare JID, display name, icon, unread counter, selection
 * flag and whether it is a group chat. The constructor derives the message type and the owner flag
 * from the parsed JabberId.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ChatEntry2 {
    public String jid;
    public String type;
    public boolean groupChat;
    String name;
    Image icon;
    int unreadCount;
    public boolean selected;
    public boolean roomOwner = false;

    static {
        CalraRel.classLoaded("nm");
    }

    ChatEntry2(TabBar3 tabBar, String name, JabberId jabberId, Image image, int unreadCount, boolean roomOwner) {
        this.name = name;
        this.jid = jabberId.jid;
        this.icon = image;
        this.unreadCount = unreadCount;
        this.groupChat = jabberId.conference;
        this.type = this.groupChat ? "groupchat" : "chat";
        // The owner flag is only kept for conference rooms; a one-to-one chat always ends up
        // false.
        if (jabberId.conference) {
            this.roomOwner = roomOwner;

        } else {
            this.roomOwner = false;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nm");
    }

    public static void staticSuperCleaningRoutine() {

    }
}
