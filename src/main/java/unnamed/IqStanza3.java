/*
 * An XML element whose tag name is always "iq", built either from a parsed parent and attribute
 * table or from an id, type and namespace. The three-argument form sets id and type and attaches
 * one "query" child carrying the namespace as its xmlns attribute. getChildXmlns reads that
 * namespace back; getFrom wraps the from attribute in a JabberId.
 */
package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

public final class IqStanza3 extends XmlElement3 {

    public XmlElement3 child;

    static {
        CalraRel.classLoaded("qa");
    }

    public IqStanza3(XmlElement3 parent, Hashtable attributes) {
        super(parent, attributes);
    }

    public IqStanza3() {
        super((XmlElement3)null, (Hashtable)null);
    }

    public IqStanza3(String id, String type, String namespace) {
        this();
        this.setAttribute("id", id);
        this.setAttribute("type", type);
        if(this.child == null) {
            this.child = new XmlElement3("query", (XmlElement3)null, (Hashtable)null);
            this.child.setAttribute("xmlns", namespace);
            this.addChild(this.child);
        }
    }

    public final JabberId getFrom() {
        return new JabberId(this.getAttribute("from"));
    }

    public final String getChildXmlns() {
        // Parsed stanzas have no cached child, so the first child element is taken and cached for
        // later calls; with no children the result is null.
        if (this.child == null && this.children != null && this.children.size() > 0) {
            this.child = (XmlElement3) this.children.elementAt(0);
        }
        return this.child == null ? null : this.child.getAttribute("xmlns");
    }

    public final String getTagName() {
        return "iq";
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qa");
    }

    public static void staticSuperCleaningRoutine() {}
}
