// Stand-in helper: the XML element model, writer and stream reader the stand-in server uses for the
// clients' XMPP stanzas (attribute values quoted with ", output kept ASCII with character references).
package standin.server;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Xml {
	final String name;
	final Map<String, String> attrs = new LinkedHashMap<>();
	final List<Xml> kids = new ArrayList<>();
	final StringBuilder text = new StringBuilder();

	Xml(String name) {
		this.name = name;
	}

	/** Sets an attribute (skipped when the value is null); returns this element. */
	Xml a(String key, Object value) {
		if (value != null) {
			attrs.put(key, String.valueOf(value));
		}
		return this;
	}

	/** Appends text; returns this element. */
	Xml t(Object s) {
		text.append(s == null ? "" : s);
		return this;
	}

	/** Adds a child; returns this element. */
	Xml add(Xml child) {
		kids.add(child);
		return this;
	}

	/** Adds a child element holding the given text; returns this element. */
	Xml add(String name, Object text) {
		return add(new Xml(name).t(text));
	}

	String attr(String key) {
		return attrs.get(key);
	}

	Xml child(String name) {
		for (Xml k : kids) {
			if (k.name.equals(name)) {
				return k;
			}
		}
		return null;
	}

	String childText(String name) {
		Xml c = child(name);
		return c == null ? null : c.text.toString();
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder("<").append(name);
		for (Map.Entry<String, String> e : attrs.entrySet()) {
			b.append(' ').append(e.getKey()).append("=\"").append(esc(e.getValue())).append('"');
		}
		if (kids.isEmpty() && text.length() == 0) {
			return b.append("/>").toString();
		}
		b.append('>').append(esc(text.toString()));
		for (Xml k : kids) {
			b.append(k);
		}
		return b.append("</").append(name).append('>').toString();
	}

	static String esc(String s) {
		StringBuilder b = new StringBuilder();
		for (char c : s.toCharArray()) {
			if (c == '&' || c == '<' || c == '>' || c == '"' || c == '\'' || c > 126) {
				b.append("&#").append((int) c).append(';');
			} else {
				b.append(c);
			}
		}
		return b.toString();
	}

	private static final Pattern ENTITY = Pattern.compile("&(#x?)?(\\w+);");
	private static final Pattern ATTR = Pattern.compile("([\\w:.-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)')");

	static String unesc(String s) {
		Matcher m = ENTITY.matcher(s);
		StringBuffer b = new StringBuffer();
		while (m.find()) {
			String n = m.group(2);
			String r = m.group(1) != null ? String.valueOf((char) Integer.parseInt(n, m.group(1).length() == 2 ? 16 : 10))
					: n.equals("lt") ? "<" : n.equals("gt") ? ">" : n.equals("quot") ? "\"" : n.equals("apos") ? "'" : n.equals("amp") ? "&" : m.group();
			m.appendReplacement(b, Matcher.quoteReplacement(r));
		}
		return m.appendTail(b).toString();
	}

	/** Reads an XMPP stream: the root start tag, then one complete top-level element at a time. */
	static final class Parser {
		private final Reader in;
		private boolean end, empty;

		Parser(Reader in) {
			this.in = in;
		}

		private int read() throws IOException {
			int c = in.read();
			if (c < 0) {
				throw new EOFException();
			}
			return c;
		}

		/** Text up to the next '<' (consumed). */
		private String text() throws IOException {
			StringBuilder b = new StringBuilder();
			for (int c; (c = read()) != '<';) {
				b.append((char) c);
			}
			return unesc(b.toString());
		}

		/** The tag after a '<'; sets end / empty; null for <?…?> and <!…>. */
		private Xml tag() throws IOException {
			StringBuilder b = new StringBuilder();
			char q = 0;
			for (int c; (c = read()) != '>' || q != 0;) {
				if (q == 0 && (c == '"' || c == '\'')) {
					q = (char) c;
				} else if (c == q) {
					q = 0;
				}
				b.append((char) c);
			}
			String s = b.toString().trim();
			if (s.startsWith("?") || s.startsWith("!")) {
				return null;
			}
			end = s.startsWith("/");
			empty = s.endsWith("/");
			s = s.substring(end ? 1 : 0, empty ? s.length() - 1 : s.length()).trim();
			int sp = s.indexOf(' ');
			Xml x = new Xml((sp < 0 ? s : s.substring(0, sp)).toLowerCase());
			Matcher m = ATTR.matcher(s);
			while (m.find()) {
				x.attrs.put(m.group(1), unesc(m.group(3) != null ? m.group(3) : m.group(4)));
			}
			return x;
		}

		/** The next top-level tag (text before it is dropped). */
		private Xml nextTag() throws IOException {
			Xml x;
			do {
				text();
			} while ((x = tag()) == null);
			return x;
		}

		/** Reads up to the stream's start tag and returns it. */
		Xml open() throws IOException {
			return nextTag();
		}

		/** The next complete top-level element, or null when the stream is closed. */
		Xml next() throws IOException {
			Xml x = nextTag();
			if (end) {
				return null;
			}
			if (!empty) {
				fill(x);
			}
			return x;
		}

		private void fill(Xml x) throws IOException {
			while (true) {
				x.text.append(text());
				Xml k = tag();
				if (k == null) {
					continue;
				}
				if (end) {
					return;
				}
				if (!empty) {
					fill(k);
				}
				x.kids.add(k);
			}
		}
	}
}
