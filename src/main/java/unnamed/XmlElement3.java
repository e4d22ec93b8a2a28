/*
 * Models one XML element with a tag name, optional parent link, accumulated text, attribute table
 * and child list, and serializes the subtree back to markup. Trees are built with addChild,
 * appendText and setAttribute and read with getChild, getText and getAttribute, which return null
 * or an empty string when nothing matches. toString writes the open tag with attributes, then the
 * escaped text, then each child in insertion order, then the close tag.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import calrarel.CalraRel;

public class XmlElement3 {
    private String tagName;
    /**
     * Null until the first addChild; getChild and toString both check for null.
     */
    public Vector children = null;
    private String text = "";
    private XmlElement3 parent;
    private Hashtable attributes;

    public XmlElement3() {
        // The default constructors use the tag name "unknown".
        this("unknown", null, null);
    }

    public XmlElement3(XmlElement3 parent, Hashtable attributes) {
        this("unknown", parent, attributes);
    }

    public XmlElement3(String tagName, XmlElement3 parent, Hashtable attributes) {
        this.parent = parent;
        // The table is kept as given, not copied, so later setAttribute calls write into it.
        this.attributes = attributes;
        this.tagName = tagName;
    }

    public XmlElement3(String tagName) {
        this(tagName, null, null);
    }

    public final void addChild(XmlElement3 child) {
        if (this.children == null)
            this.children = new Vector();
        this.children.addElement(child);
    }

    public final void appendText(String text) {
        // Text pieces are concatenated in arrival order, so "a" then "b" reads back as "ab".
        this.text = this.text + text;
    }

    /**
     * Returns the first direct child with that tag; deeper descendants and later matches are not
     * searched.
     */
    public final XmlElement3 getChild(String tagName) {
        if (children == null)
            return null;
        XmlElement3 child = null;
        for (int i = 0; i < this.children.size(); i++) {
            child = (XmlElement3) this.children.elementAt(i);
            if (child.getTagName().equals(tagName)) {
                return child;
            }
        }
        return null;
    }

    public final XmlElement3 getParent() {
        return this.parent;
    }

    public final String getText() {
        String s = "";
        if (text != null) {
            s = text.toString();
        }
        return s;
    }

    /**
     * A missing table and a missing key both give an empty string, never null.
     */
    public final String getAttribute(String name) {
        if (attributes == null) {
            return "";
        }
        String s = (String) this.attributes.get(name);
        if (s == null)
            return "";
        return s;
    }

    public final void setAttribute(String key, String value) {
        // Null values are ignored, so an existing value for the key is kept.
        if (value == null)
            return;
        if (this.attributes == null) {
            this.attributes = new Hashtable();
        }
        this.attributes.put(key, value);
    }

    /**
     * Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;; null or empty input gives an empty
     * string.
     */
    private static String escapeXml(String plain) {
        String s = "";
        if (plain == null) {
            return s;
        }
        if (plain.length() == 0) {
            return s;
        }
        StringBuffer buf = null;
        buf = new StringBuffer();
        for (int i = 0; i < plain.length(); i++) {
            char ch = plain.charAt(i);
            switch (ch) {
                case (char) 0x26: // &
                    buf.append("&amp;");
                    break;
                case (char) 0x3c: // <
                    buf.append("&lt;");
                    break;
                case (char) 0x3e: // >
                    buf.append("&gt;");
                    break;
                case (char) 0x22: // "
                    buf.append("&quot;");
                    break;
                case (char) 0x27: // '
                    buf.append("&apos;");
                    break;
                default:
                    buf.append(ch); // nothing special; just append it.
            }
        }
        return buf.toString();
    }

    public String toString() {
        StringBuffer buffer = null;
        StringBuffer s1 = null;
        s1 = new StringBuffer(openTag());
        // All text is written before any child, so text appended between addChild calls still
        // comes out in front of the children.
        if (text != null) {
            s1.append(XmlElement3.escapeXml(this.text));
        }
        if (this.children != null) {
            Enumeration elements = this.children.elements();
            while (elements.hasMoreElements()) {
                XmlElement3 e = (XmlElement3) elements.nextElement();
                s1.append(e.toString());
            }
        }
        buffer = new StringBuffer();
        // The close tag is always written, so an empty element comes out as <a></a>.
        buffer.append("</").append(this.getTagName()).append('>');
        s1.append(buffer.toString());
        return s1.toString();
    }

    private void writeAttributes(StringBuffer buffer) {
        // Attribute order follows Hashtable enumeration, not the order the attributes were set.
        Enumeration keys = this.attributes.keys();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            String value = (String) this.attributes.get(key);
            buffer.append(' ').append(key).append("=\"");
            buffer.append(escapeXml(value));
            buffer.append('\"');
        }
    }

    private String openTag() {
        StringBuffer openTagBuffer = null;
        try {
            openTagBuffer = new StringBuffer();
            openTagBuffer.append('<').append(this.getTagName());
            if (attributes != null) {
                writeAttributes(openTagBuffer);
            }
            openTagBuffer.append('>');
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return openTagBuffer.toString();
    }

    public String getTagName() {
        return tagName;
    }

    static {
        CalraRel.classLoaded("nl");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nl");
    }

    public static void staticSuperCleaningRoutine() {

    }


}
