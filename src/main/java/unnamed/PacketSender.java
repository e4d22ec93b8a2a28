/*
 * Background thread that turns one incoming message stanza into a chat line and hands it to
 * ChatScreen2. It first derives a display nick from the sender. If there is no body, it reports a
 * subject change; otherwise it builds a styled line from the body text, an optional span style and
 * smiley codes. Own direct messages are filed under the recipient's id, and other messages play a
 * sound if sound is enabled. A stanza with neither body nor subject produces nothing.
 */
package unnamed;

import javax.microedition.lcdui.Font;

import com.dream.buzzme2.BuzzmeSecondary;

import calrarel.CalraRel;

public final class PacketSender extends Thread {

    private XmlElement stanza;

    static {
        CalraRel.classLoaded("fi");
    }

    PacketSender(XmlElement stanza) {
				
        this.stanza = stanza;
    } // PacketSender()	

    public final synchronized void run() {
    	GameCanvas container = BuzzmeSecondary.mainCanvas;
				int screenWidth = container.screenWidth;
        FlowTextView label = null;

        String type = stanza.getAttribute("type");
        Jid jid = new Jid(stanza.getAttribute("from"));
        String nick;

        // In group chat from a conference, the resource is the speaker's nick. A conference stanza
        // without a resource is shown as "[username]". All other messages use the username.
        if ("groupchat".equals(type)) {
            if (jid.isConference) {
                if ((nick = jid.resource) == null) {
                    nick = "[" + jid.username + "]";
                } // if nick==null
            } else {
                nick = jid.username;
            } // if jid.isConference
        } else {
            nick = jid.username;
        } // if type=groupchat

        XmlElement elem = stanza.findChild("body");
		
		if (elem==null) {
			XmlElement subElem = stanza.findChild("subject");
            if (subElem != null) {
                String subj = subElem.getText();
							
                FlowTextView fts = new FlowTextView(screenWidth - 20, '[' + jid.username + "]: ",
                        0xff, new Object[]{nick + " has changed the subject to: " + subj}, 2, 0, 0);
								
                label =  fts;
                ChatScreen2.getInstance().setTopic(jid.bareJid, subj);
            } // if subject not null
        } // if body is null
		
		
        if (elem!=null) {
						String text;
				
            // wlasna wiadomosc w konferencji bez elementu x nie jest pokazywana
            if (AppConfig.nickname.equals(nick) && jid.isConference && (stanza.findChild("x")==null)) return;

            int style = 0, size = 0, color = 0;
            int pos = 0, idx = pos;

            text = elem.getText();
				
				XmlElement spanEl;
            if ((spanEl = elem.findChild("span")) != null) {
								String style1 = spanEl.getAttribute("style");

								// Only pairs ending in ';' are read:
								// "color:#ff0000;font-weight:bold" sets the color but skips the
								// unterminated bold. Pairs without ':' are skipped, and a value
								// that fails to parse leaves the earlier setting in place.
								while ((idx = style1.indexOf(';', pos)) !=-1) {
										String spec = style1.substring(pos, idx);
										int sepIdx = spec.indexOf(':');
						
										if (sepIdx != -1) {
											String attrName = spec.substring(0, sepIdx).trim();
											String attrValueStr = spec.substring(sepIdx + 1).trim();
												if (attrName.equals("font-weight")) {
												if (attrValueStr.equals("bold")) style = Font.STYLE_BOLD;
													else if (attrValueStr.equals("plain")) style = Font.STYLE_PLAIN;
													else if (attrValueStr.equals("italic")) style = Font.STYLE_ITALIC;
													else if (attrValueStr.equals("underline")) style = Font.STYLE_UNDERLINED;
												} else if (attrName.equals("color")) {
														try {
													// The value is read as hex, with or without a
													// leading '#', so "#FF8800" gives 0xFF8800.
													int val = Integer.parseInt(attrValueStr.charAt(0)=='#' ? attrValueStr.substring(1) : attrValueStr, 16);
													color = val;
												}catch(NumberFormatException e) { 
														e.printStackTrace();
												}
											}else if (attrName.equals("font-size")) {
													// The size defaults to 9 points when there is no
													// "pt", and the "pt" branch takes the suffix to be
													// the last two characters. Below 10 maps to small,
													// exactly 10 to medium and above 10 to large, so
													// "12pt" is large.
													int fs = 9;
													if (attrValueStr.indexOf("pt") != -1) {
														try{
													fs = Integer.parseInt(attrValueStr.substring(0, attrValueStr.length() - 2));
														}catch(NumberFormatException e) {
																e.printStackTrace();
													}
												}
												if (fs<10) {
													size = Font.SIZE_SMALL;
												}else{
													if (fs==10) {
														size = Font.SIZE_MEDIUM;
													}else{
															size = Font.SIZE_LARGE;
														}
												}
											} // if attribute name
										} // if ':' found
									pos = idx + 1;
								} // while for style attributes

								// The span text is appended after the body text.
								text += spanEl.getText();
            } // if span not null 
            CalraRel.out.println("MSG: " + jid.bareJid);
            label = new FlowTextView(screenWidth - 20,
                    nick + ": ", 0xff, parseSmileys(text),
                    style, size, color);

            // For an own one-to-one message, the conversation is keyed by the recipient, so jid is
            // rebuilt from the "to" attribute and no sound is played.
            if (jid.username.equals(AppConfig.nickname) && !jid.isConference) {
                jid = new Jid(stanza.getAttribute("to"));
            } else {
                if (AppConfig.soundEnabled) BuzzmeSecondary.gameState.play(CalraRel.getResourceAsStream(BuzzmeSecondary.gameState.getClass(), "/inbox.mid", "fi"), false);
            } // if own message
							
            } // if body!=null


        if (label!=null) ChatScreen2.getInstance().onPresence(jid, label);
    } // run()

    /**
     * Returns the text as a mix of String pieces and smiley objects from AppConfig.getSmiley, in
     * reading order. Existing backspace and tab characters become spaces so they can act as
     * markers. Each code is then replaced by '\b', its index and '\t', and earlier entries in
     * smileyCodes win when codes overlap. Example: "hi :)" with ":)" at index 0 becomes "hi \b0\t"
     * and then ["hi ", smiley 0].
     */
    private Object[] parseSmileys(String str) {
				String tt = str.replace('\b', ' ').replace('\t', ' ');
        // kody emotikon zamieniane na znaczniki: '\b' + indeks + '\t'
        for (int i = 0; i < AppConfig.smileyCodes.length; i++) {
            int poz = 0, pos = poz;
            StringBuffer buf = new StringBuffer();

            while ((poz = tt.indexOf(AppConfig.smileyCodes[i], pos)) != -1) {
                buf.append(tt.substring(pos, poz)).append((char)8).append(i).append((char)9);
                pos = poz + (AppConfig.smileyCodes[i]).length();
            }//while
            buf.append(tt.substring(pos));
            tt = buf.toString();
        }// for i
        int pos = 0, numStart = 0;
        ItemList items = new ItemList();
        for (int poz = 0; poz < tt.length(); poz++) {
            char id;
            if ((id = tt.charAt(poz)) == 8) {
                if (poz != 0) {
                    items.add(tt.substring(pos, poz));
                }
                numStart = poz + 1;
            } else {
                if (id == 9) {
                    pos = poz + 1;
                    int frameIndex = Integer.parseInt(tt.substring(numStart, poz));
	
                    try{
                        items.add(AppConfig.getSmiley(frameIndex));
										}catch(Exception e) {
                    													items.add(AppConfig.smileyCodes[frameIndex]);				
                    										}
                }//if id==9
            }// id==8
        }//for poz
        // Trailing text is kept only if it contains non-space characters.
        if (tt.substring(pos).trim().length() > 0) {
            items.add(tt.substring(pos));
        }
        return (items.toArray());
    } // parseSmileys()	

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fi");
    }

    public static void staticSuperCleaningRoutine() {}

} // class PacketSender
