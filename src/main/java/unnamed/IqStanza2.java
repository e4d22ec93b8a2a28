/*
 * Models an iq stanza as a ResponseParser node whose tag name is always "iq".
 */
package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

public final class IqStanza2 extends ResponseParser {

	public ResponseParser query;

	public IqStanza2(ResponseParser parent, Hashtable attributes) {
		super(parent, attributes);
	}
	
	public IqStanza2() {
		super(null, null);
	}

	/**
	 * Builds an outgoing stanza: id and type attributes plus one query child carrying the xmlns
	 * attribute, which is also kept in the query field.
	 */
	public IqStanza2(String id, String type, String xmlns) {
		this();
		setAttribute("id", id);
		setAttribute("type", type);
		if (query == null) {
			query = new ResponseParser("query", null, null);
			query.setAttribute("xmlns", xmlns);
			this.addChild(query);
		}
	}

	/**
	 * Wraps the from attribute in a new Contact on each call.
	 */
	public final Contact getFrom() {
		return new Contact(this.getAttribute("from"));
	}

	public final String getTagName() {
		return "iq";
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("m");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("m");
	}
}
