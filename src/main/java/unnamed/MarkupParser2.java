/*
 * A small streaming parser for XML-like markup that pushes events to a Listener2 handler. parse
 * alternates between reading text up to the next '<' and reading tag pieces up to '>', splitting
 * each tag on unquoted spaces into a name and name=value attributes. For each tag it reports the
 * text before it, then a start event with the lower-case name and attributes, then a done event
 * for closing or self-closing tags. Input ending and the first start tag's name being closed both
 * raise ParseException, which parse catches to stop.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.Hashtable;

import calrarel.CalraRel;

public final class MarkupParser2 {
    private Reader reader;
    private Listener2 handler;
    private String rootName = null;
    private StringBuffer buffer = new StringBuffer(16);

    public MarkupParser2(Listener2 handler) {
        new EmptyHandler(this);
        new EmptyHolder(this);
        this.handler = handler;
    }

    private String readToken(int terminator) throws IOException, ParseException {
        // The shared buffer is cleared per token, so each returned string holds only this token.
        this.buffer.setLength(0);
        StringBuffer entity = null;
        int quote = 0;
        int inEntity = 0;
        int ch;
        // Reaching end of input before any character raises ParseException, which is what ends
        // parse's loop.
        if((ch = this.reader.read()) == -1) {
          throw new ParseException();
        } else {
          // Stops at the terminator unless inside quotes, or at end of input, so a quoted '>'
          // stays part of the token.
          for(; ch != -1 && (ch != terminator || quote != 0); ch = this.reader.read()) {
            // an unquoted space ends a token inside a tag
            if(ch == 32 && quote == 0 && terminator == 62) {
              break;
            }

            switch(ch) {
            case 34:
            case 39:
              // inside a tag, quote characters only toggle the quoted state and are not kept
              if(terminator == 62) {
                quote = quote == 0?ch:0;
                continue;
              }
              break;
            case 38:
              // '&' starts collecting an entity name in its own buffer instead of the token.
              inEntity = 1;
              entity = new StringBuffer(6);
              continue;
            case 59:
              // end of an entity reference: replace it by its character
              if(inEntity != 0) {
                inEntity = 0;
                String s;
                if((s = entity.toString()).equals("amp")) {
                  ch = 38;
                } else if(s.equals("apos")) {
                  ch = 39;
                } else if(s.equals("quot")) {
                  ch = 34;
                } else if(s.equals("gt")) {
                  ch = 62;
                } else if(s.equals("lt")) {
                  ch = 60;
                } else if(entity.charAt(0) == 35) {
                  try {
                    entity.deleteCharAt(0);
                    ch = Integer.parseInt(entity.toString());
                  } catch (Exception e) {
                    ch = 32;
                  }
                }
              }
            }

            if(inEntity == 0) {
              this.buffer.append((char)ch);
            } else {
              entity.append((char)ch);
            }
          }

          // '<' and '>' are dropped, but a space that stopped the loop is kept so parse can tell
          // more attributes follow.
          if(ch != 60 && ch != 62) {
            this.buffer.append((char)ch);
          }

          return this.buffer.toString();
        }
    }

    public final void parse(Reader reader) throws IOException {
        this.reader = reader;

        try {
            String item;
            // Each text run before a '<' goes to notifyEvent, including an empty one between
            // adjacent tags.
            while((item = this.readToken(60)) != null) {
                this.handler.notifyEvent(item);
                boolean begin = true;
                boolean end = false;
                String tagName = null;
                Hashtable attributes = null;

                while(true) {
                    item = this.readToken(62);
                    int startIndex = 0;
                    int endIndex = item.length();

                    boolean appendSpaceAllowed;
                    // A leading '/' with something after it marks a closing tag and is stripped; a
                    // trailing '/' marks a self-closing tag.
                    if(item.startsWith("/") && item.length() > 1) {
                        begin = false;
                        startIndex++;
                    }

                    if(item.endsWith("/")) {
                        end = true;
                        --endIndex;
                    }

                    // A trailing space means the tag continues, so the loop reads the next piece
                    // as another attribute.
                    if(appendSpaceAllowed = item.endsWith(" ")) {
                        --endIndex;
                    }

                    item = item.substring(startIndex, endIndex);
                    // The first piece is the tag name; later pieces without '=' are ignored.
                    if(tagName == null) {
                        tagName = item.toLowerCase();
                    } else {
                        if(attributes == null) {
                            attributes = new Hashtable();
                        }

                        int posEqual;
                        if((posEqual = item.indexOf(61)) != -1) {
                            String attributeName = item.substring(0, posEqual);
                            if(++posEqual >= item.length()) {
                                attributes.put(attributeName, "");
                            } else {
                                // Surrounding quotes are trimmed from the value, e.g. id='x' gives
                                // name id and value x, and "id=" gives an empty value.
                                int beginIndex = posEqual;
                                char firstChar = item.charAt(posEqual);
                                if(firstChar == '"' || firstChar == '\'') {
                                    ++beginIndex;
                                }

                                endIndex = item.length();
                                firstChar = item.charAt(endIndex - 1);
                                if(endIndex > beginIndex && firstChar == '"' || firstChar == '\'') {
                                    --endIndex;
                                }

                                attributes.put(attributeName, item.substring(beginIndex, endIndex));
                            }
                        }
                    }

                    if(appendSpaceAllowed) {
                        continue;
                    }
                    break;
                }

                // Processing instructions starting with '?' produce no events.
                if(!tagName.startsWith("?")) {
                    tagName = tagName.toLowerCase();
                    if(begin) {
                        if(this.rootName == null) {
                            this.rootName = tagName;
                        }

                        this.handler.notifyWithData(tagName, attributes);
                    }

                    // An open tag without '/' waits for its own closing tag; closing and
                    // self-closing tags send notifyDone.
                    if(!end && begin) {
                        continue;
                    }

                    this.handler.notifyDone();
                    // closing the root element ends parsing
                    if(this.rootName != null && tagName.equals(this.rootName)) {
                        throw new ParseException();
                    }
                }
            }
        } catch (ParseException error) {
            error.printStackTrace();
        }

    }

    static {
        CalraRel.classLoaded("pt");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pt");
    }

    public static void staticSuperCleaningRoutine() {}
}
