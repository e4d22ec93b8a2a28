/*
 * A "message" XML element, as getElementName reports. The public constructors either build an
 * empty one or pass an element and a table through to the XmlElement constructor.
 */
package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

public final class AddressedMessage
extends XmlElement {
    static {
        CalraRel.classLoaded("fm");
    }

    /**
     * Sets the "to" attribute only when a recipient is given, so a null recipient leaves the
     * element without it.
     */
    private AddressedMessage(String recipient, XmlElement xmlElement) {
        if (recipient != null) {
            super.setAttribute("to", recipient);
        }
    }

    private AddressedMessage(String recipient) {
        this((String)null, (XmlElement)null);
    }

    public AddressedMessage() {
        this(null);
    }

    public final String getElementName() {
        return "message";
    }

    public AddressedMessage(XmlElement xmlElement, Hashtable hashtable) {
        super(xmlElement, hashtable);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fm");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
