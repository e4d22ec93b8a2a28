/*
 * Holds one chat list entry built from a parsed address: bare address, title, icon, unread count
 * and group flag.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ChatEntry {

	public String jid;
	public String type;
	public boolean roomOwner;
	public boolean group;
	String title;
	Image icon;
	int unreadCount;
	public boolean selected;

	static {
		CalraRel.classLoaded("jy");
	}

	ChatEntry(TabBar2 bar, String title, Jid2 jid, Image icon, int unreadCount, boolean roomOwner) {
		this.roomOwner = false;
		this.title = title;
		this.jid = jid.bareJid;
		this.icon = icon;
		this.unreadCount = unreadCount;
		group = jid.isRoom;
		// Rooms use type "groupchat", others "chat"; roomOwner is kept only for room addresses and
		// is false otherwise.
		type = group ? "groupchat" : "chat";
		if(jid.isRoom)
			this.roomOwner = roomOwner;
		else
			this.roomOwner = false;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jy");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
