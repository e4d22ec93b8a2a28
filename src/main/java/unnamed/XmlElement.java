/*
 * Mutable XML tree node with a name, text, a parent link, and an attribute table and child list
 * that are created only when first needed. Elements are built with addChild, appendText and
 * setAttribute, queried with findChild and getAttribute, and serialized recursively by toString,
 * with text and attribute values escaped. Missing attributes and text read as empty strings, so
 * callers can use the results without null checks.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import calrarel.CalraRel;

//  wezel xml: (<node> ..... </node>)
public class XmlElement {
    private Hashtable attributes;
    private XmlElement parent;
	public Vector children = null;
    private String name, text;

    static {
        CalraRel.classLoaded("fd");
    }
	
    public XmlElement() {
        // Constructors that omit the name use "unknown".
        this("unknown", null, null);
    } // XmlElement()

    /** wezel nienazwany, bedzie mial dodana nazwe po wczytaniu */
    public XmlElement(XmlElement parent, Hashtable attributes) {
        this("unknown", parent, attributes);
    } // XmlElement()

    /** wezel drzewa */
    public XmlElement(String name, XmlElement parent, Hashtable attributes) {
        text="";
		children = null;
		this.parent = parent;
        this.attributes = attributes;
        this.name = name;
    } // XmlElement()	
	
    public final void addChild(XmlElement element) {
		if (children==null) {
			children = new Vector();
		}
		children.addElement(element);
		
    }

	public final void appendText(String theText) {
		text = text + theText;
			}

	public final void setText(String theText) {
		text = theText;
	}

    /**
     * Returns the first direct child with that name, or null when there is no match or no children
     * were ever added.
     */
    public final XmlElement findChild(String childName) {
        XmlElement child = null;
        if (children==null) return(null);
        for(int i=0; i<children.size(); i++) {
			child = (XmlElement)children.elementAt(i);
			if (child.getElementName().equals(childName)) {
				return(child);
			}
		}
        return(null);
    } // findChild()
	
    public final XmlElement getParent() {
        return(parent);
    } // getParent()
    
    public final String getText() {
        String s="";
		if (text!=null) {
            s = text.toString();
        }
        return(s);
    } // getText()
	
    /**
     * Returns "" both when there is no attribute table and when the key is absent, so an empty
     * value and a missing one look the same.
     */
    public final String getAttribute(String key) {
        String value;
			
		if (attributes==null) return("");
			
		value = (String)attributes.get(key);
				
			if (value==null)      {
							return("");
			}else{
					return(value);
			}
    } // getAttribute()

	public final void setAttribute(String key, String value) {
		// Null values are dropped because a Hashtable can't store them, and the table is created
		// only on the first real value.
		if (value==null) return;
		if (attributes==null) {
			attributes = new Hashtable();
		}
		attributes.put(key, value);
	} // setAttribute()
		
	/**
	 * Replaces the five XML special characters with entities, so a<b&c becomes a&lt;b&amp;c. Null
	 * and empty input both give an empty string.
	 */
	private static String escapeXml(String s) {
		if (s==null) {
				return("");
		}
		if (s.length()==0) {
				return("");
		}
        
        char ch = 0;    
        StringBuffer outBuffer = new StringBuffer();
                for(int i=0; i<s.length(); i++) {
					switch (ch = s.charAt(i)) {
						case '&':					
							outBuffer.append("&amp;");
							break;
						case '<':
							outBuffer.append("&lt;");
							break;
						case '>':
							outBuffer.append("&gt;");
							break;
						case '"':
							outBuffer.append("&quot;");
							break;
						case '\'':
							outBuffer.append("&apos;");
							break;
						default:
								outBuffer.append(ch);
							break;
						} // switch ch
						 
				} // for i
			return(outBuffer.toString());
		} // escapeXml()
	
	public String toString() {
		XmlElement node = null;
		StringBuffer buffer = new StringBuffer();
		String oTag = openTag();
		buffer.append(oTag);
				
			// Text is always written before all children, so text that followed a child element
			// ends up ahead of it. Elements are never written in self-closing form.
			if (text!=null) buffer.append(escapeXml(text));
			
			if (children!=null) {
					for (Enumeration e = children.elements(); e.hasMoreElements();) {	
						node = (XmlElement)e.nextElement();
						buffer.append(node.toString());
					} 
			}
	        buffer.append(closeTag());
			return(buffer.toString());
	} // toString()
	
	private void appendAttributes(StringBuffer buffer) {
		// Attribute order follows Hashtable enumeration and is unspecified.
		for (Enumeration keys = attributes.keys(); keys.hasMoreElements();) {
			String key = (String)keys.nextElement();
			String value = (String)attributes.get(key);

			buffer.append(' ');
			buffer.append(key);
			buffer.append("=\"");
			buffer.append(escapeXml(value));
			buffer.append('"');
		}
	} // appendAttributes()

	/**
	 * If a RuntimeException occurs while building, it is printed and whatever was appended so far
	 * is returned.
	 */
	private String openTag() {
		StringBuffer buffer = null;
		try{
					buffer = new StringBuffer();
       		buffer.append('<');
       		buffer.append(getElementName());

       		if (attributes!=null) {
		    		appendAttributes(buffer);
       		}

       		buffer.append('>');
    		}catch(RuntimeException e) {
						e.printStackTrace();
				}
    		return(buffer.toString());
    } // openTag()

	private String closeTag() {
     	StringBuffer buffer = new StringBuffer("</");
     	buffer.append(getElementName());
     	buffer.append('>');
     	return buffer.toString();
    } // closeTag()	
	
	public String getElementName() {
        return(name);
    } // getTagName()

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("fd");
	}

	public static void staticSuperCleaningRoutine() {}
	
} // class XmlElement
