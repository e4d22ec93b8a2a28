package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.Hashtable;

import calrarel.CalraRel;

/**
 * Text between tags is reported through openScreen; tags through openScreenWithParams and goBack.
 */
public final class XmlParser {
  /**
   * Handler to report document events to.
   */
  private Navigator handler;
  /**
   * The root level tag encountered.  When this tag is closed, parsing should
   * immediately terminate by throwing ControlException.
   */
  private String rootTag = null;
  /**
   * The reader to get the XML from.
   */
  private Reader reader;
  private StringBuffer textBuffer = new StringBuffer(16);

  static {
    CalraRel.classLoaded("hi");
  }

  /**
   * Create a new parser.
   * 
   * @param handler the handler to report document events to
   */
  public XmlParser(Navigator handler) {
    new ContextHolder(this);
    new ContextHolder2(this);
    this.handler = handler;
  }

  /**
   * Read from the input stream until the delimiting char is reached.  This
   * handles special characters in the XML source.
   * 
   * @param delim the delimiting char to stop at
   * @return <code>String</code> everything from the stream up until the delimiter
   * @throws ControlException if the stream was immediately empty (end of document)
   * @throws IOException if a read error occured
   */
  private String readUntil(int delim) throws IOException, ControlException {
    boolean entity = false;
    int ch;
    int qchar = 0;
    StringBuffer buf = null;
    // The shared buffer is cleared on each call, so the parser must not be used by two parses at
    // once.
    textBuffer.setLength(0);

    ch = reader.read();
    // Only end of stream before the first character ends the document; end of stream later returns
    // what was read.
    if (ch == -1) {
      throw new ControlException(); // end of document
    }

    while (ch != -1 && (ch != delim || qchar != 0)) {
      // an unquoted space ends a token inside a tag
      if (ch == 32 && qchar == 0 && delim == '>') {
        break;
      }

      switch (ch) {
        // recognize quoted strings; the quotes themselves are not kept
        case 34: // double quote
        case 39: // single quote
          // Quotes are only tracked inside tags. In text they are kept as ordinary characters.
          if (delim != '>') {
            break;
          }
          // Either quote character toggles the quoted state, without matching the opening one.
          qchar = (qchar == 0) ? ch : 0;
          ch = reader.read();
          continue;
        case 38: // &
          // Characters after & go into buf instead of the output until a ; is seen.
          entity = true;
          buf = new StringBuffer(6);
          ch = reader.read();
          continue;
        case 59: // ;
          // A ; outside an entity is kept as text. An unknown named entity leaves ch as ;, so only
          // the semicolon is kept.
          if (entity) {
            entity = false;
            String p2 = buf.toString();
            if (p2.equals("amp")) {
              ch = 38;
            } else if (p2.equals("apos")) {
              ch = 39;
            } else if (p2.equals("quot")) {
              ch = 34;
            } else if (p2.equals("gt")) {
              ch = 62;
            } else if (p2.equals("lt")) {
              ch = 60;
            } else if (buf.charAt(0) == '#') {
              // numeric
              try {
                buf.deleteCharAt(0);
                ch = Integer.parseInt(buf.toString());
              } catch (Exception e) {
                // unparsable numeric entity becomes a space
                ch = 32;
              }
            }
          }
          break;
      }

      if (!entity) {
        textBuffer.append((char) ch);
      } else {
        buf.append((char) ch);
      }

      ch = reader.read();
    }
    if (ch == 60 || ch == 62) {
      // tag delimiters are not kept
    } else {
      textBuffer.append((char) ch);
    }
    return textBuffer.toString();
  }

  /**
   * Parse an XML document character-by-character and send callbacks to
   * the handler.
   * @param in the <code>Reader</code> to get XML from
   * @throws IOException if a read error occurs
   */
  public final void parse(Reader in) throws IOException {
    // rootTag survives from any earlier parse on this instance, so the root is only learned once.
    this.reader = in;
    String tag;
    String opentag;
    String param;
    String s2;
    boolean open, close, moreParams;
    int paramEnd, i;
    Hashtable params;

    try {
      do {
        // Text before the next tag is passed on even when it is empty.
        tag = this.readUntil('<');
        handler.openScreen(tag);
        opentag = null;
        params = null;

        // loop across tag opening only
        open = true;
        close = false;
        string:
        for (;;) {
          // Each pass reads one space-separated token of the tag. <iq type="get"> yields "iq " and
          // "type=get", since quotes are already stripped.
          param = this.readUntil('>');

          i = 0;
          paramEnd = param.length();

          // A leading / on the first token marks a closing tag.
          if (opentag == null && param.startsWith("/")) {
            open = false;
            i++;
          }
          // A trailing / marks a self-closing tag, reported as an open followed by goBack.
          if (param.endsWith("/")) {
            paramEnd--;
            close = true;
          }
          // a trailing space means more of the tag follows
          moreParams = param.endsWith(" ");
          if (moreParams) {
            paramEnd--;
          }
          s2 = param.substring(i, paramEnd);

          // first string is tag name
          if (opentag == null) {
            // Tag names are lower-cased; attribute names keep their case.
            opentag = s2.toLowerCase();
          } else {
            if (params == null) {
              params = new Hashtable();
            }
            // parse parameters
            int sindex = s2.indexOf('=');
            // A token with no = is ignored; if it is the last token it also ends the tag.
            if (sindex == -1) {
              if (!moreParams) {
                break string;
              }
            } else {
              String p1 = s2.substring(0, sindex);
              sindex++;
              // name= with nothing after it stores an empty value.
              if (sindex >= s2.length()) {
                params.put(p1, "");
              } else {
                int valueEnd = s2.length();
                char ch = s2.charAt(sindex);
                if (ch == '"' || ch == '\'') {
                  sindex++;
                }
                ch = s2.charAt(valueEnd - 1);
                if ((valueEnd > sindex && ch == '"') || (ch == '\'')) {
                  valueEnd--;
                }
                params.put(p1, s2.substring(sindex, valueEnd));
              }
            }
          }
          if (moreParams) {
            continue string;
          }
          break string;
        }

        // Processing instructions such as <?xml ...?> are read but not reported.
        if (!opentag.startsWith("?")) {
          tag = opentag.toLowerCase();

          // report the opening tag
          if (open) {
            // remember the document root
            if (rootTag == null) {
              // The first opening tag becomes the root, and its closing tag ends parsing.
              rootTag = tag;
            }
            handler.openScreenWithParams(tag, params);
          }

          // report the closing tag
          if (close || !open) {
            handler.goBack();
            if (rootTag != null && tag.equals(rootTag)) {
              throw new ControlException();
            }
          }
        }
      } while (true);
    } catch (ControlException e) {
      // ControlException marks both normal endings, root closed and end of input. IOException
      // still reaches the caller.
      e.printStackTrace();
    }
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("hi");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
