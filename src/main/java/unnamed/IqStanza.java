/*
 * Models an XMPP iq stanza as an XmlElement2 whose tag name is always "iq". The three-string
 * constructor sets the id and type attributes and adds one query child with the given xmlns, which
 * it keeps in the query field.
 */
package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

public final class IqStanza extends XmlElement2 {

    public XmlElement2 query;

    public IqStanza(XmlElement2 xmlelement, Hashtable hashtable) {
        super(xmlelement, hashtable);
    }

    public IqStanza() {
        super(null, null);
    }

    public IqStanza(String string, String s, String s1) {
        this();
        setAttribute("id", string);
        setAttribute("type", s);
        String s3 = s1;
        if(query == null) {
            query = new XmlElement2("query", null, null);
            query.setAttribute("xmlns", s3);
            addChild(query);
        }
    }

    /**
     * The sender is read from the from attribute and wrapped in a new Jid2.
     */
    public final Jid2 getFrom() {
        String from = getAttribute("from");
        return new Jid2(from);
    }

    public final String getTagName() {
        return "iq";
    }

    static {
        CalraRel.classLoaded("lv");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lv");
    }

    public static void staticSuperCleaningRoutine() {}
}
