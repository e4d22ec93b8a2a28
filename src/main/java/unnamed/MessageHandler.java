/*
 * Turns one incoming message element into a display item on its own thread. It derives the sender
 * name from the from address, then builds the item either from a subject change or from body text
 * styled by an optional span and split into text and smiley pieces. The item goes to the chat
 * canvas under the conversation's address.
 */
package unnamed;

import com.dream.buzzme2.SplashMidlet;

import calrarel.CalraRel;

public final class MessageHandler extends Thread {

	private XmlElement2 element;

	static {
		CalraRel.classLoaded("kb");
	}
	
	MessageHandler(XmlElement2 element) {
		this.element = element;
	}
	
	public final synchronized void run() {
		DisplayState canvas = SplashMidlet.mainCanvas;
		int width = canvas.width;
		FlowLayoutItem msgItem = null;
		
		String type = element.getAttribute("type");
		Jid2 fromJid = new Jid2(element.getAttribute("from"));
		String fromName;

		// A room message shows the sender's resource, its nickname in the room; a room address
		// with no resource shows as the bracketed room name.
		if ( "groupchat".equals(type) ) {
			if ( fromJid.isRoom ) {
				if ( (fromName = fromJid.resource) == null ) {
					fromName = "["+fromJid.name+"]";
				}
			} else {
				fromName = fromJid.name;
			}
		} else {
			fromName = fromJid.name;
		}
		XmlElement2 bodyElement = element.findChild("body");
		if ( bodyElement == null ) {
			XmlElement2 xChild = element.findChild("subject");
			if ( xChild != null ) {
				String subject = xChild.getText();
				msgItem = new FlowLayoutItem(width-20, "["+fromJid.name+"]: ", 0xff, new Object[]{ fromName+" has changed the subject to: "+subject }, 2, 0, 0);				
				BuzzMeCanvas.getInstance().setSubject(fromJid.bareJid, subject);
			}
		} else if ( bodyElement != null ) {
			
			// A room message sent under the user's own nickname is dropped unless it carries an x
			// child.
			if ( Settings.nickname.equals(fromName) && fromJid.isRoom && element.findChild("x") == null ) {
				return;
			}

			// check body's child
			int fontSize = 0;
			int fontColor = 0;
			int fontStyle = 0;

			int i = 0;
			String tmpStyle;
			String text = bodyElement.getText();

			XmlElement2 inlineElement = bodyElement.findChild("span");
			if (inlineElement != null) {
				i = 0;
				tmpStyle = inlineElement.getAttribute("style");
				int j2;
				// Declarations end at char 59 and split into name and value at the first char 58;
				// text after the last char 59 is never read.
				while ((j2 = tmpStyle.indexOf(59, i)) != -1) {
					String cssProperty;
					int l2;
					if ((l2 = (cssProperty = tmpStyle.substring(i, j2)).indexOf(58)) != -1) {
						String selector = cssProperty.substring(0, l2).trim();
						cssProperty = cssProperty.substring(l2 + 1).trim();
						if (selector.equals("font-weight")) {
							// The codes are 1 bold, 0 plain, 2 italic and 4 underline; an unknown
							// value keeps the previous style.
							if (cssProperty.equals("bold"))
								fontStyle = 1;
							else if (cssProperty.equals("plain"))
								fontStyle = 0;
							else if (cssProperty.equals("italic"))
								fontStyle = 2;
							else if (cssProperty.equals("underline"))
								fontStyle = 4;
						} else if (selector.equals("color")) {
							try {
								// A leading '#' is dropped and the rest is read as hex; a bad
								// value leaves fontColor unchanged.
								fontColor = Integer.parseInt(cssProperty.charAt(0) != '#' ? cssProperty
										: cssProperty.substring(1), 16);
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
						} else if (selector.equals("font-size")) {
							// A size without "pt" stays 9 and maps to 8; "12pt" loses its last two
							// chars, reads 12 and maps to 16, while exactly 10 maps to 0.
							int fSize = 9;
							if (cssProperty.indexOf("pt") != -1)
								try {
									fSize = Integer.parseInt(cssProperty.substring(
											0,
											cssProperty.length()
													- ("pt").length()));
								} catch (NumberFormatException _ex) {
									_ex.printStackTrace();
								}
							if (fSize < 10)
								fontSize = 8;
							else if (fSize == 10)
								fontSize = 0;
							else
								fontSize = 16;
						}
					}
					i = j2 + 1;
				}
				// The span's text is appended after the body's own text.
				text = text + inlineElement.getText();
			}
			
			msgItem = new FlowLayoutItem(width-20, fromName+": ", 0xff, parseSmileys(text), fontStyle, fontSize, fontColor);

			// The user's own messages are filed under the to address; only other senders' messages
			// play the sound.
			if ( fromJid.name.equals(Settings.nickname) ) {
				fromJid = new Jid2(element.getAttribute("to"));
			} else if (Settings.soundEnabled)
				SplashMidlet.settings.play(CalraRel.getResourceAsStream(SplashMidlet.settings.getClass(), "/inbox.mid", "kb"), false);
		}
		
		// With neither body nor subject, msgItem stays null and nothing is added.
		if ( msgItem != null ) {
			BuzzMeCanvas.getInstance().addMessage(fromJid, msgItem);
		}
	}

	private Object[] parseSmileys(String s) {
		// Existing '\b' and '\t' become spaces so that they can serve as smiley markers below.
		s = s.replace('\b', ' ').replace('\t', ' ');
		for (int k = 0; k < Settings.smileys.length; k++) {
			int templastmatch = 0;
			StringBuffer tempbuffer = new StringBuffer();
			int tempmatch;
			// Each occurrence of smiley k becomes '\b', k's decimal digits, then '\t'; with ":)"
			// at index 0, "hi :)" becomes "hi " followed by '\b', "0", '\t'.
			while ((tempmatch = s.indexOf(Settings.smileys[k], templastmatch)) != -1) {
				tempbuffer.append(s.substring(templastmatch, tempmatch));
				tempbuffer.append('\b');
				tempbuffer.append(k);
				tempbuffer.append('\t');
				templastmatch = tempmatch
						+ Settings.smileys[k].length();
			}
			tempbuffer.append(s.substring(templastmatch));
			s = tempbuffer.toString();
		}

		char c;
		int lastmatch = 0;
		int templastmatch = 0;
		ObjectList2 vector = new ObjectList2();
		// Text before each '\b' is emitted, and the digits up to the next '\t' are parsed back
		// into an index, replaced by Settings.getSmiley or, if that throws, by the smiley string.
		for (int i = 0; i < s.length(); i++)
			if ((c = s.charAt(i)) == '\b') {
				if (i != 0)
					vector.add(s.substring(lastmatch, i));
				templastmatch = i + 1;
			} else if (c == '\t') {
				lastmatch = i + 1;
				int j1 = Integer.parseInt(s.substring(templastmatch, i));
				try {
					vector.add(Settings.getSmiley(j1));
				} catch (Exception _ex) {
					vector.add(Settings.smileys[j1]);
				}
			}

		// Trailing text is kept only if it is not blank, so "hi :)" returns the two pieces "hi "
		// and the smiley.
		if (s.substring(lastmatch).trim().length() > 0) {
			vector.add(s.substring(lastmatch));
		}
		return vector.toArray();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("kb");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
