/*
 * An XmlElement2 whose tag name is "message"; the public two-argument constructor hands its parent
 * and listener table to the superclass.
 */
package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

public final class ChatMessage extends XmlElement2 {

	static {
		CalraRel.classLoaded("kh");
	}

	private ChatMessage(String id, XmlElement2 xml) {
		if (id != null) setAttribute("to", id);
	}
	
	private ChatMessage(String id) {
		this((String)null, (XmlElement2)null);
	}
	
	public ChatMessage() {
		this(null);
	}

	public ChatMessage(XmlElement2 parent, Hashtable listeners) {
		super(parent, listeners);
	}
	
	public final String getTagName() {
		return "message";
	}

	/**
	 * Repeats the static initializer's classLoaded call with "kh".
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kh");
	}

	public static void staticSuperCleaningRoutine() {}
}
