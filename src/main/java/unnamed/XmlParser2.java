/*
 * Reads XML from a Reader one character at a time and pushes it to a Listener as text between
 * tags, element starts with lowercase names and an attribute table, and element ends. readToken
 * collects either text up to '<' or one space-separated piece of a tag up to '>', resolving named
 * and decimal numeric entities. parse then turns each tag's pieces into a name, attributes and
 * closing or empty marks. Tags starting with '?' produce no events. Parsing stops when the first
 * element seen is closed or the input runs out, both signalled by an XmlException caught inside
 * parse.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.Hashtable;

import calrarel.CalraRel;

public final class XmlParser2 {

    private Reader reader;
    private Listener handler;
    private String rootTag;
    private StringBuffer textBuffer;

    public XmlParser2(Listener handler) {
        rootTag = null;
        textBuffer = new StringBuffer(16);
        new ParserCallback(this);
        new NoOpHolder(this);
        this.handler = handler;
    }

    // Reads up to the terminator (or an unquoted space when reading a tag), resolving entities.
    // Quote characters only toggle the quoted state and are not copied.
    private String readToken(int terminator) throws IOException, XmlException {
        // One buffer serves every token, so each result is copied out by toString before the next
        // call.
        textBuffer.setLength(0);
        StringBuffer entity = null;
        int quote = 0;
        int inEntity = 0;
        int input;
        // An immediate end of input raises XmlException, which parse treats as the end of the
        // document.
        if((input = reader.read()) == -1)
            throw new XmlException();
        for(; input != -1 && (input != terminator || quote != 0) && (input != 32 || quote != 0 || terminator != 62); input = reader.read()) {
            switch(input) {
            case 34: // '"'
            case 39: // '\''
                // Quotes matter only inside tags; in text they are kept as ordinary characters.
                if(terminator != 62)
                    break;
                quote = quote == 0 ? input : 0;
                continue;

            case 38: // '&'
                // Characters after '&' collect in the entity buffer until ';'.
                inEntity = 1;
                entity = new StringBuffer(6);
                continue;

            case 59: // ';'
                if(inEntity != 0) {
                    inEntity = 0;
                    String s;
                    // On ';' the entity name becomes a single character that is appended to
                    // textBuffer below; e.g. "&lt;" yields '<'.
                    if((s = entity.toString()).equals("amp"))
                        input = 38;
                    else
                    if(s.equals("apos"))
                        input = 39;
                    else
                    if(s.equals("quot"))
                        input = 34;
                    else
                    if(s.equals("gt"))
                        input = 62;
                    else
                    if(s.equals("lt"))
                        input = 60;
                    else
                    if(entity.charAt(0) == '#')
                        try {
                            entity.deleteCharAt(0);
                            // Numeric references are parsed as decimal, e.g. "&#65;" gives code
                            // 65, and a form that fails to parse becomes a space.
                            input = Integer.parseInt(entity.toString());
                        }
                        catch(Exception _ex) {
                            input = 32;
                        }
                }
                break;

            default:
                break;
            }
            if(inEntity == 0)
                textBuffer.append((char)input);
            else
                entity.append((char)input);
        }
        // The stopping character is kept unless it is '<' or '>', so a space that ended a tag
        // piece stays at its end, and parse reads that as more pieces following.
        if(input != 60 && input != 62)
            textBuffer.append((char)input);
        return textBuffer.toString();
    }

    /**
     * Each outer pass reports the text before the next '<', then reads the tag piece by piece; the
     * inner loop continues only after pieces that end in a space.
     */
    public final void parse(Reader reader) throws IOException {
        this.reader = reader;
        try {
            while(true) {
                // Text is reported even when empty, e.g. between two adjacent tags.
                handler.characters(readToken(60));
                int isOpenTag = 1;
                int isEmptyTag = 0;
                String tagName = null;
                Hashtable hashtable = null;
                while(true) {
                    String s = readToken(62);
                    int offset = 0;
                    int len = s.length();
                    // A leading '/' marks a closing tag, but a bare "/" is not treated as one.
                    if(s.startsWith("/") && s.length() > 1) {
                        isOpenTag = 0;
                        offset++;
                    }
                    // A trailing '/' marks an empty element; a lone "/" piece, as in "<br />",
                    // only sets this mark and yields empty content.
                    if(s.endsWith("/")) {
                        isEmptyTag = 1;
                        len--;
                    }
                    boolean extraSpace;
                    // The trailing space kept by readToken is cut from the content and remembered
                    // in extraSpace.
                    if(extraSpace = s.endsWith(" "))
                        len--;
                    String content = s.substring(offset, len);
                    attributesDone: {
                        // The first piece of a tag is its name; later pieces are attributes.
                        if(tagName == null) {
                            tagName = content.toLowerCase();
                        } else {
                            if(hashtable == null)
                                hashtable = new Hashtable();
                            int contentLength = content.length();
                            int equalsIndex;
                            // A piece without '=' ends the tag when no space follows it and is
                            // skipped when one does.
                            if((equalsIndex = content.indexOf('=')) == -1) {
                                if(!extraSpace)
                                    break attributesDone;
                            } else {
                                String attrName = content.substring(0, equalsIndex);
                                int valueStart;
                                // "name=" with nothing after it stores an empty value.
                                if((valueStart = equalsIndex + 1) >= content.length()) {
                                    hashtable.put(attrName, "");
                                } else {
                                    char first;
                                    // A leading quote on the value is skipped.
                                    if((first = content.charAt(valueStart)) == '"' || first == '\'')
                                        valueStart++;
                                    int valueEnd = contentLength;
                                    char last = content.charAt(valueEnd - 1);
                                    if(valueEnd > valueStart && last == '"' || last == '\'')
                                        valueEnd--;
                                    String attrValue = content.substring(valueStart, valueEnd);
                                    hashtable.put(attrName, attrValue);
                                }
                            }
                        }
                        // a trailing space means more attributes follow
                        if(extraSpace)
                            continue;
                    }
                    // Tags whose name starts with '?', such as an XML declaration, produce no
                    // events.
                    if(!tagName.startsWith("?")) {
                        String name = tagName.toLowerCase();
                        // The first opening tag seen becomes the root, and closing it ends
                        // parsing.
                        if(isOpenTag != 0) {
                            if(rootTag == null)
                                rootTag = name;
                            handler.startElement(name, hashtable);
                        }
                        // A non-empty opening tag waits for its own closing tag, while empty and
                        // closing tags report an end at once, so "<a/>" yields a start and then an
                        // end.
                        if(isEmptyTag == 0 && isOpenTag != 0)
                            break;
                        handler.endElement();
                        // closing the root element ends parsing
                        if(rootTag != null && name.equals(rootTag))
                            throw new XmlException();
                    }
                    break;
                }
            }
        }
        catch(XmlException xe) {
            // Both end of input and the root's close arrive here, so parse returns normally after
            // printing the trace; read errors still propagate as IOException.
            xe.printStackTrace();
        }
    }
    static {
        CalraRel.classLoaded("lm");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lm");
    }

    public static void staticSuperCleaningRoutine() {}
}
