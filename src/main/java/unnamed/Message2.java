/*
 * Represents a parsed element whose tag name is always "message", built either empty or from a
 * parent and attribute table handed to ResponseParser.
 */
package unnamed;

import java.util.Hashtable;

public final class Message2 extends ResponseParser
{

    public Message2()
    {
        this((String) null);
    }

    /**
     * The string argument is not forwarded; null reaches the next constructor, so this path sets
     * no "to" attribute.
     */
    private Message2(String s)
    {
        this(((String) (null)), ((ResponseParser) (null)));
    }

    private Message2(String s, ResponseParser xmlelement)
    {
        if(s != null)
            setAttribute("to", s);
    }

    public Message2(ResponseParser xmlelement,  Hashtable hashtable)
    {
        super(xmlelement, hashtable);
    }

    public final String getTagName()
    {
        return "message";
    }

    public static void staticClinitSuperClone()
    {
        calrarel.CalraRel.classLoaded("bl");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static 
    {
        calrarel.CalraRel.classLoaded("bl");
    }
}
