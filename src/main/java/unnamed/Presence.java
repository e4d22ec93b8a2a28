package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

/**
 * Implement the presence stanza for jabber.
 */
public final class Presence extends XmlElement2 {

	static {
		CalraRel.classLoaded("jg");
	}
	
	/**
	 * Creates a presence QuickXml
	 * @param parent
	 * @param atts
	 */
	public Presence(XmlElement2 parent, Hashtable atts) {
		super(parent, atts);
	}
	
	/**
	 * Creates a presence from the current user
	 *
	 */
	public Presence() {
		// The sender is built from nickname and host at construction, e.g. "bob" and "host" give
		// "bob@host". Both must be set first.
		super(null, null);

        StringBuffer from = new StringBuffer();
        from.append(Settings.nickname);
        from.append('@');
        from.append(ChatClient.host);
        
		setAttribute("from", from.toString());        
	}
	
    /**
     * Always "presence", whatever tag was parsed.
     */
    public String getTagName() {
        return "presence";
    }

	/**
	 * Gets the text of the status child element
	 * @return the status text, or null if there is none
	 */
    public String openTag() {
        String pattern = "status";
        int size = 0;
        if (children != null) {
            size = children.size();
        }
        for (int i = 0; i < size; i++) {
            XmlElement2 ele = (XmlElement2) children.elementAt(i);
            String tag = ele.getTagName();
            // The first matching child wins, and the match is case-sensitive.
            if (tag.equals(pattern)) {
              return ele.getText();
            }
        }
        return null;
    }

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jg");
	}

	public static void staticSuperCleaningRoutine() {}
}
