/*
 * Models one node of an XML tree, holding a tag, accumulated text, attributes, children and a
 * parent, and serializes the subtree back to markup. Children are added through addChild and text
 * through appendText. toString writes the open tag with escaped attributes, then the escaped text,
 * then each child's own toString in insertion order, then the close tag.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import calrarel.CalraRel;

public class XmlElement2 {
	/**
	 * Created lazily by the first addChild, so null means no children.
	 */
	public Vector children = null;
	private String tagName;
	private String text = "";
	private Hashtable attributes;
	private XmlElement2 parent;

	static {
		CalraRel.classLoaded("jx");
	}

	public String getTagName() {
		return tagName;
	}

	public XmlElement2() {
		// Elements built without a tag name use "unknown" as the tag.
		this("unknown", null, null);
	}

	public XmlElement2(XmlElement2 parent, Hashtable attributes) {
		this("unknown", parent, attributes);
	}

	public XmlElement2(String tagName, XmlElement2 parent, Hashtable attributes) {
		super();
		this.parent = parent;
		this.attributes = attributes;
		this.tagName = tagName;
	}

	public final void addChild(XmlElement2 child) {
		if (children == null)
			children = new Vector();
		children.addElement(child);
	}

	public final void appendText(String text) {
		// Text accumulates across calls; a null argument appends the word "null" through string
		// concatenation.
		this.text = this.text + text;
	}

	/**
	 * Searches direct children only and returns the first one whose tag matches exactly.
	 */
	public final XmlElement2 findChild(String name) {
		if (children == null)
			return null;
		XmlElement2 child = null;
		for (int i = 0; i < children.size(); i++) {
			child = (XmlElement2) children.elementAt(i);
			if (child.getTagName().equals(name))
				return child;
		}
		return null;
	}

	public final XmlElement2 getParent() {
		return parent;
	}

	public final String getText() {
		String result = "";
		if (text != null)
			result = text.toString();
		return result;
	}

	/**
	 * A missing attribute table and a missing key both yield "", so callers cannot tell an absent
	 * attribute from an empty one.
	 */
	public final String getAttribute(String name) {
		if (attributes == null)
			return "";
		String result = (String) attributes.get(name);
		if (result == null)
			return "";
		return result;
	}

	public final void setAttribute(String name, String value) {
		// Null values are skipped, since a Hashtable cannot hold null.
		if (value == null)
			return;
		if (attributes == null)
			attributes = new Hashtable();
		attributes.put(name, value);
	}

	/**
	 * Replaces the five markup characters with entities; null or empty input gives "".
	 */
	private static String escape(String src) {
		String result = null;
		if (src == null)
			return "";
		if (src.length() == 0)
			return "";
		char c;
		result = null;
		StringBuffer b = new StringBuffer();
		for (int i = 0; i < src.length(); i++)
			switch ((c = src.charAt(i))) {
			case 60: // '<'
				b.append("&lt;");
				break;

			case 62: // '>'
				b.append("&gt;");
				break;

			case 39: // '\''
				b.append("&apos;");
				break;

			case 34: // '"'
				b.append("&quot;");
				break;

			case 38: // '&'
				b.append("&amp;");
				break;

			default:
				b.append(c);
				break;
			}

		result = b.toString();
		return result;
	}

	public String toString() {
		String result = null;
		String openTag = openTag();
		StringBuffer buff = new StringBuffer(openTag);
		// Text is always written before children, and an empty element becomes an open and close
		// tag pair, never a self-closing tag.
		if (text != null) {
			String _text = text.toString();
			buff.append(escape(_text));
		}
		if (children != null) {
			XmlElement2 child;
			for (Enumeration becomesToEnum = children.elements(); becomesToEnum
					.hasMoreElements(); buff.append(child.toString()))
				child = (XmlElement2) becomesToEnum.nextElement();

		}
		StringBuffer closeTag = new StringBuffer("</");
		closeTag.append(getTagName());
		closeTag.append('>');
		buff.append(closeTag.toString());
		result = buff.toString();
		return result;
	}

	private void appendAttributes(StringBuffer buff) {
		String name = null;
		String value = null;
		// The loop's update step appends each closing quote; attribute to with value a&b writes
		// to="a&amp;b", and attribute order follows Hashtable enumeration, which is unspecified.
		for (Enumeration e = attributes.keys(); e.hasMoreElements(); buff
				.append('"')) {
			name = (String) e.nextElement();
			value = (String) attributes.get(name);
			buff.append(' ');
			buff.append(name);
			buff.append("=\"");
			buff.append(escape(value));
		}

	}

	private String openTag() {
		String result = null;
		StringBuffer buff = null;
		try {
			buff = new StringBuffer("<");
			buff.append(getTagName());
			if (attributes != null)
				appendAttributes(buff);
			buff.append('>');
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		result = buff.toString();
		return result;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jx");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
