/*
 * XML element reported as "iq" that can be built with id and type attributes and a single query
 * child carrying the given namespace.
 */
package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

public final class IqPacket extends XmlElement {
  public XmlElement query;

  static {
    CalraRel.classLoaded("hp");
  }

  public IqPacket(XmlElement parent, Hashtable attributes) {
    super(parent, attributes);
  }

  public IqPacket() {
    super(null, null);
  }

  public IqPacket(String id, String type, String ns) {
    this();
    setAttribute("id", id);
    setAttribute("type", type);
    if (query == null) {
      query = new XmlElement("query", null, null);
      query.setAttribute("xmlns", ns);
      addChild(query);
    }
  }

  public final Jid getFrom() {
    // A new Jid is built from the "from" attribute on each call, so later attribute changes show
    // up in the result.
    return new Jid(this.getAttribute("from"));
  }
  
  public final String getElementName() {
    return "iq";
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("hp");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
