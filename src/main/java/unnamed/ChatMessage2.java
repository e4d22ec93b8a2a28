/*
 * XML element whose tag name is always "message". It is built empty through the public no-argument
 * constructor, or with a parent and an attribute table through the superclass constructor.
 */
package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

public final class ChatMessage2 extends XmlElement3 {


 private ChatMessage2 (String to, XmlElement3 child) {
        if (to != null) {
            setAttribute("to", to);
        }
    }

 private ChatMessage2 (String to) {
        this((String) null, (XmlElement3) null);
    }

 /**
  * Calls this(null) and then this(null, null), so the null check fails and no "to" attribute is
  * set.
  */
 public ChatMessage2 () {
        this(null);
    }

    public ChatMessage2(XmlElement3 parent, Hashtable attrs) {
        super(parent, attrs);
    }

 public final String getTagName () {
        return "message";
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nw");
    }

    
    static {

        CalraRel.classLoaded("nw");
            }
        }
