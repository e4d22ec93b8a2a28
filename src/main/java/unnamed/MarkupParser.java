package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.Hashtable;

import calrarel.CalraRel;

public final class MarkupParser {
    /** the text reader.*/
    private Reader reader;
    /** navigator.*/
    private ScreenNavigator handler;
    /** name of the first (root) tag */
    private String rootName = null;

    /** buffer used by {@link #readToken}, reused to avoid constant allocation. */
    private StringBuffer buffer = new StringBuffer(16);
    static {
        CalraRel.classLoaded("f");
    }

public MarkupParser(ScreenNavigator handler){
    new Placeholder(this);
    new Placeholder2(this);
    this.handler = handler;
}

/**
 * Reads a token up to the given stop character, handling XML entities.
 *
 * Inside tags (terminator == '>'), quotes alternate and spaces outside
 * quotes end attributes; quote characters are not kept. Handles named
 * entities (&amp; &lt; &gt; &quot; &apos;) and numeric entities (&#N;).
 *
 * @param stopChar  terminator character ('&lt;' for text before a tag, '&gt;' for tag contents)
 * @return the token read; a terminator other than '&lt;' or '&gt;' is appended
 * @throws IOException if read fails
 * @throws AppException if the reader is already at end of stream
 */
private String readToken(int stopChar) throws IOException, AppException
{
	int c = 0;
	buffer.setLength(0); // safe reuse, avoids "new" constant

	StringBuffer entityName = null;
	char token = 0;
	boolean inEntity = false;

	// Hitting end of stream before any character throws AppException, which parse treats as the
	// end of input.
	c = reader.read();
	if (c == -1)
		throw new AppException(); // end of file

	// The token ends at stopChar only outside quotes. A space ends it only inside a tag and
	// outside quotes.
	for (; c != -1 && (c != stopChar || token != 0) &&
		(c != 32 || token != 0 || stopChar != '>');
		c = reader.read())
	{
		switch (c)
		{
			case 39: // apos
			case 34: // quot
			{
				if (stopChar != '>') // quotes are plain text outside tags
					break;
				token = token == 0 ? (char)c : 0;
				continue;
			}
			case 38: // amp
			{
				inEntity = true;
				entityName = new StringBuffer(6);
				continue;
			}
			case 59: // ;
			{
				if (!inEntity) // plain ';' outside an entity
					break;
				inEntity = false;
				final String entityStr = entityName.toString();
				// A resolved entity replaces ';' in c and is appended below. An unknown name not
				// starting with '#' leaves c as ';', so "&nbsp;" yields ";".
				if (entityStr.equals("amp"))
					c = '&';
				else
				if (entityStr.equals("apos"))
					c = '\'';
				else
				if (entityStr.equals("quot"))
					c = '"';
				else
				if (entityStr.equals("gt"))
					c = '>';
				else
				if (entityStr.equals("lt"))
					c = '<';
				else
				{
					// numeric literal (&#224; = "à")
					if (entityName.charAt(0) == '#')
					{
						try
						{
							entityName.deleteCharAt(0);
							// "&#65;" gives character 65.
							c = Integer.parseInt(entityName.toString());
						}
						catch (final Exception e)
						{
							c = 32; // space
						}
					}
				}
				break;
			}
		
		}

		if (!inEntity)
			buffer.append((char)c);
		else
			entityName.append((char)c);
	}
	// A space that ends an attribute stays in the token; parse checks for it to know that more
	// attributes follow.
	if (c != '<' && c != '>')
		buffer.append((char)c);

	return buffer.toString();
}
public final void parse(Reader ins) throws IOException{

	reader = ins;

	try{
		while(true)
	{			
		final String strTemp = readToken('<');
		handler.showScreen(strTemp);			
		boolean openTag = true;
		boolean onlyOpen = 
			false;
		String tagName = null;
		int i = 0, length;
		Hashtable params = null;
		// tag opened, read contents/params ----------------------------------------------------------

		while (true)
		{
			String parText = readToken('>');
			
			i = 0;
			length = parText.length();

			// A leading "/" marks a closing tag; a lone "/" does not.
			if (parText.startsWith("/") && parText.length() > 1)
			{
				openTag = false;
				i++;

			}
			if (parText.endsWith("/"))
			{
				onlyOpen = true;
				length--;

			}
			
			boolean withSpace; // token ended by a space: more attributes follow
			if (withSpace = parText.endsWith(" ")) // open tag contains params
				length--;
			// Strips the markers: "/p" becomes "p", "br/" becomes "br", "a " becomes "a".
			parText = parText.substring(i, length);

			// The first token of a tag is its name; later tokens are attributes.
			if (tagName == null) // tag name
			{
				tagName = parText.toLowerCase();
			}
			else
			{
				if (params == null)
				{
					params = new Hashtable();
				}

				length = parText.length();
				int eq;
				if ((eq = parText.indexOf('=')) != -1)
				{
					final String paramStr = parText.substring(0, eq);
					i = eq + 1;
					if (i >= parText.length()) // vazio
					{
						params.put(paramStr, "");

					}
					else{
						eq = i;
						char quote = parText.charAt(eq);

						if (quote == 39 || quote == 34) // "'"
							eq++;

						i = length;
						quote = parText.charAt(i - 1);
						if (i > eq && quote == 34 || quote == 39) // "'"
							i--;
						
						params.put(paramStr, parText.substring(eq, i));
					}
				}
			}
			if (withSpace)
				continue;
			// compare tag name -----------------------------------
			if (!tagName.startsWith("?"))
			{
				tagName = tagName.toLowerCase();
				
				if (openTag)
				{
					if (rootName == null) // first tag
						rootName = tagName;
					handler.showScreenWithParams(tagName, params);
				}
				// A self-closing tag is both opened and closed.
				if(onlyOpen || !openTag)
				{
					
					handler.goBack();
					// Closing the root tag ends parsing through AppException.
					if (rootName != null && tagName.equals(rootName)){
						throw new AppException();
						
					}
				}
			}
			break;
		}
		
	}
	}
	catch(AppException e){			
		// AppException is the normal stop, either from end of input or from the closed root;
		// IOException still reaches the caller.
		e.printStackTrace();
	}

}
    public static void staticClinitSuperClone(){
        CalraRel.classLoaded("f");
    }
    public static void staticSuperCleaningRoutine(){
    }
}
