/*
 * Turns one incoming message stanza into a rendered chat line on its own thread. run picks a
 * sender label from the from address, then handles either a subject change or a body with optional
 * span styling, and builds a TextFlow for ChatScreen3 to display. parseSmileys turns emoticon text
 * into a mix of strings and animation objects. A stanza with neither body nor subject produces
 * nothing.
 */
package unnamed;

import com.dream.buzzme2.BuzzmeLegacy;

import calrarel.CalraRel;

public final class MessageHandler2 extends Thread {
    private XmlElement3 message;

    MessageHandler2(XmlElement3 msg) {
        this.message = msg;
    }

    public final synchronized void run() {
        int width = BuzzmeLegacy.mainCanvas.width;
        TextFlow textFlow = null;

        String body;
        String text = "";
        String type;
        type = message.getAttribute("type");
        JabberId jabberId = new JabberId(message.getAttribute("from"));
        String sender;
        // In a room message the resource is the speaker's nickname; when there is none, the sender
        // shows as the room name in brackets, e.g. "[lobby]".
        if ("groupchat".equals(type)) {
            if (jabberId.conference) {
                if ((sender = jabberId.resource) == null) {
                    sender = new StringBuffer().append("[").append(jabberId.name).append("]").toString();
                }
            } else {
                sender = jabberId.name;
            }
        } else {
            sender = jabberId.name;
        }
        XmlElement3 xmlElement;


        if ((xmlElement = message.getChild("body")) == null) {
            if ((xmlElement = message.getChild("subject")) != null) {
                text = xmlElement.getText();
                textFlow = new TextFlow(width - 20, new StringBuffer().append('[').append(jabberId.name).append("]: ").toString(), 255, new Object[]{new StringBuffer().append(sender).append(" has changed the subject to: ").append(text).toString()}, 2, 0, 0);
                // The new subject also becomes the chat's status text for that bare JID.
                ChatScreen3.getInstance().setChatStatus(jabberId.jid, text);
            }

        } else if (xmlElement != null) {
            // Room messages whose sender nickname equals the owner's name are dropped unless they
            // carry an x child element.
            if (AppData.ownerName.equals(sender) && jabberId.conference && message.getChild("x") == null) {
                return;
            }


            int fontStyle = 0;
            int fontSize = 0;
            int color = 0;
            int start = 0;
            body = xmlElement.getText();


            XmlElement3 span;
            if ((span = xmlElement.getChild("span")) != null) {
                // getAttribute returns an empty string when style is missing, so the loop then
                // runs zero times.
                String attribute = span.getAttribute("style");
                int end;
                // Each declaration must end with a semicolon to be read; text after the last
                // semicolon is ignored. For "color:#FF0000;font-size:12pt;" the color becomes
                // 0xFF0000 and size 12 maps to 16.
                while ((end = attribute.indexOf(';', start)) != -1) {
                    int colon;
                    String declaration;
                    if ((colon = (declaration = attribute.substring(start, end)).indexOf(':')) != -1) {
                        String property = declaration.substring(0, colon).trim();
                        String value = declaration.substring(colon + 1).trim();
                        if (property.equals("font-weight")) {
                            if (value.equals("bold")) {
                                fontStyle = 1;
                            } else if (value.equals("plain")) {
                                fontStyle = 0;
                            } else if (value.equals("italic")) {
                                fontStyle = 2;
                            } else if (value.equals("underline")) {
                                fontStyle = 4;
                            }
                        } else if (property.equals("color")) {
                            try {

                                // A leading # is stripped and the rest is parsed as hexadecimal; a
                                // bad value only prints a trace and leaves the color unchanged.
                                int parsed = Integer.parseInt((value.charAt(0)) != '#' ? value : value.substring(1), 16);
                                color = parsed;
                            } catch (NumberFormatException numberFormatException) {

                                numberFormatException.printStackTrace();
                            }
                        } else if (property.equals("font-size")) {
                            // Size stays 9 when the value lacks "pt" or fails to parse, which maps
                            // to 8 below; exactly 10 maps to 0 and anything above 10 to 16.
                            int size = 9;


                            if (value.indexOf("pt") != -1) {
                                try {
                                    size = Integer.parseInt(value.substring(0, value.length() - 2));
                                } catch (NumberFormatException numberFormatException) {

                                    numberFormatException.printStackTrace();
                                }
                            }
                            if (size < 10) {

                                fontSize = 8;
                            } else if (size == 10) {

                                fontSize = 0;
                            } else {

                                fontSize = 16;
                            }
                        }
                    }
                    start = end + 1;
                }
                body = body + span.getText();
            }
            CalraRel.out.println(new StringBuffer().append("MSG: ").append(jabberId.jid).toString());
            textFlow = new TextFlow(width - 20, new StringBuffer().append(sender).append(": ").toString(), 255, this.parseSmileys(body), fontStyle, fontSize, color);
            // A one-to-one message sent by the owner is filed under the to address, so it lands in
            // the conversation with the recipient and plays no sound. Everything else plays the
            // inbox tune when notifications are on.
            if (jabberId.name.equals(AppData.ownerName) && !jabberId.conference) {
                jabberId = new JabberId(message.getAttribute("to"));
            } else if (AppData.notificationsOn) {
                BuzzmeLegacy.gameState.play(CalraRel.getResourceAsStream(BuzzmeLegacy.gameState.getClass(), "/inbox.mid", "nq"), false);
            }
        }
        if (textFlow != null) {

            ChatScreen3.getInstance().showMessage(jabberId, textFlow);
        }
    }

    // Replaces each emoticon text with a '\b' index '\t' marker, then splits the result into text and animation parts
    private Object[] parseSmileys(String input) {
        int found;
        String current;
        String result = input;
        int emoticon = 0;
        // First pass, one emoticon at a time in array order: every occurrence becomes '\b', its
        // index and '\t'. With ":)" at index 3, "hi :)" becomes "hi \b3\t".
        while (emoticon < AppData.emoticonTexts.length) {
            current = result;
            int from = 0;
            StringBuffer stringBuffer = new StringBuffer();
            while ((found = current.indexOf(AppData.emoticonTexts[emoticon], from)) != -1) {
                stringBuffer.append(current.substring(from, found));
                stringBuffer.append('\b');
                stringBuffer.append(emoticon);
                stringBuffer.append('\t');
                from = found + AppData.emoticonTexts[emoticon].length();
            }

            stringBuffer.append(current.substring(from));
            result = stringBuffer.toString();
            ++emoticon;
        }
        current = result;
        int textStart = 0;
        int codeStart = -1;
        ItemList2 itemList = new ItemList2();

        // Second pass: text before a '\b' is emitted as a string, and the digits between '\b' and
        // '\t' are read back as the emoticon index. For "hi \b3\t" the list gets "hi " and then
        // animation 3.
        for (int pos = 0; pos < current.length(); ++pos) {
            char c;
            if ((c = current.charAt(pos)) == '\b') {

                if (pos != 0) {
                    itemList.add(current.substring(textStart, pos));
                }

                codeStart = pos + 1;


                continue;
            }
            // A tab outside a marker (codeStart below zero) is ordinary text and stays in the
            // current text run.
            if (c != '\t' || codeStart < 0) continue;
            textStart = pos + 1;

            int code = Integer.parseInt(current.substring(codeStart, pos));
            codeStart = -1;

            try {
                Object object = AppData.getAnimation(code);
                itemList.add(object);
            } catch (Exception exception) {
                itemList.add(AppData.emoticonTexts[code]);
            }
        }
        // Trailing text is kept only if it has something besides whitespace.
        if (current.substring(textStart).trim().length() > 0) {
            itemList.add(current.substring(textStart));
        }
        return itemList.toArray();
    }

    static {
        CalraRel.classLoaded("nq");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nq");
    }

    public static void staticSuperCleaningRoutine() {

    }
}
