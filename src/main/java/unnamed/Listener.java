package unnamed;

import java.util.Hashtable;

public interface Listener {
	void startElement(String name, Hashtable attributes);

	void characters(String text);

	void endElement();
}
