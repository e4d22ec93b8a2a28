/*
 * Tree node for XML-like elements that holds a tag name, a parent link, text, an attribute table
 * and a child list; toString writes the subtree back out as markup. To build a tree, pass the
 * parent to the constructor and then add the node through that parent's addChild, because addChild
 * does not set the parent link. Text and attribute values are escaped on output, but tag and
 * attribute names are written as stored.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import calrarel.CalraRel;

public class ResponseParser
{
    private String tagName;
	private ResponseParser parent;
    private String text;
    private Hashtable attributes;
    public Vector children;

    static
    {
        CalraRel.classLoaded("bc");
    }
    
    public ResponseParser()
    {
        this("unknown", null, null);
    }
   
    public ResponseParser(ResponseParser parent, Hashtable attributes)
    {
        this("unknown", parent, attributes);
    }

    public ResponseParser(String name, ResponseParser parent, Hashtable attributes)
    {
    	// Text starts empty, so a node with no content still serialises as "<tag></tag>".
    	this.text = ""; 
        this.children = null;
        this.parent = parent;
        this.attributes = attributes;
        this.tagName = name;
    }

    public final void addChild(ResponseParser child)
    {
        // The child list is created on the first add, so a leaf keeps children null.
        if(children == null)
            children = new Vector();
        
        children.addElement(child);
    }

    public final void setText(String s)
    {
        text = s;
    }

    public final void appendText(String s)
    {
        // Each call copies the whole accumulated string, so every append costs time in proportion
        // to the total length so far.
        text = (new StringBuffer()).append(text).append(s).toString();
    }

    /**
     * Returns the first child whose tag matches exactly, or null when none matches or there are no
     * children.
     */
    public final ResponseParser getChild(String childName)
    {
        if(children == null)
            return null;
        ResponseParser tmp = null;
        
        for(int i = 0; i < children.size(); i++)
        {
            tmp = (ResponseParser)children.elementAt(i);
            if(tmp.getTagName().equals(childName))
                return tmp;
        }

        return null;
    }

    public final ResponseParser getParent()
    {
        return parent;
    }

    public final String getText()
    {
    	String tmp = "";
    	
    	if(text != null)
    		tmp =  text.toString();
        
        return tmp;
    }

    /**
     * A missing attribute and a missing table both give "" rather than null, so callers cannot
     * tell an absent attribute from an empty one.
     */
    public final String getAttribute(String s)
    {
        if(attributes == null)
        	return "";

        String s1;
        
        if((s1 = (String)attributes.get(s)) == null)
        	return "";
        return s1;
    }

    public final void setAttribute(String s, String s1)
    {
        // Null values are dropped because Hashtable does not accept null values.
        if(s1 == null)
        	return;
        
        if(attributes == null)
        	attributes = new Hashtable();
        
        attributes.put(s, s1);
    }

    /**
     * Replaces the five XML special characters with entities, so "a<b&c" becomes "a&lt;b&amp;c";
     * null or empty input gives "".
     */
    private static String escapeXml(String s)
    {
       if(s == null)  
    	   return "";

       if(s.length() == 0)
    	   return "";
        
        StringBuffer escaped = null;
        StringBuffer tmp = new StringBuffer();
        
        for(int i = 0; i < s.length(); i++)
        {
            char c;
            switch(c = s.charAt(i))
            {
            case 60: // '<'
                tmp.append("&lt;");
                break;

            case 62: // '>'
                tmp.append("&gt;");
                break;

            case 34: // '"'
                tmp.append("&quot;");    
                break;

            case 39: // '\''
                tmp.append("&apos;");
                break;

            case 38: // '&'
                tmp.append("&amp;");
                break;

            default:
                tmp.append(c);
                break;
            }
        }

        escaped = tmp;
        return escaped.toString();
    }

    public String toString()
    {
        // The output is the open tag, the escaped text, each child serialised in the order it was
        // added, then the close tag.
        String s1 = openTag();
        StringBuffer xmlBuff = new StringBuffer(s1);
        
        if(text != null)
            xmlBuff.append(escapeXml(text));
        
        Enumeration enum_tmp;
        
        if(children != null)
        {
            enum_tmp = children.elements();
            while(enum_tmp.hasMoreElements())
                xmlBuff.append(((ResponseParser)enum_tmp.nextElement()).toString());
        }
        
        StringBuffer closeTag = new StringBuffer("</");
        closeTag.append(getTagName());
        closeTag.append('>');
        String s = closeTag.toString();
        xmlBuff.append(s);
    
        return xmlBuff.toString();
    }

    private void appendAttributes(StringBuffer data)
    {
        // Attributes come out in Hashtable enumeration order, which need not match insertion
        // order.
        Enumeration keys = attributes.keys();
        
        String key, value;
        
        while(keys.hasMoreElements())
        {
            key = (String)keys.nextElement();
            value = (String)attributes.get(key);
            data.append(' ');
            data.append(key);
            data.append("=\"");
            data.append(escapeXml(value));
            data.append('"');
        }
    }

   
    private String openTag()
    {
        StringBuffer s = null;
        
        // A RuntimeException raised while building is printed, and the partly built tag is
        // returned.
        try
        {
            s = new StringBuffer("<");
            s.append(getTagName());
        
            if(attributes != null)
                appendAttributes(s);
            
            s.append('>');
        }
     
        catch(RuntimeException e)
        {
        	e.printStackTrace();
        }

        return s.toString();
    }

    public String getTagName()
    {
        return tagName;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("bc");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
