/*
 * Turns one parsed message stanza into a chat panel on its own thread and hands it to the chat
 * screen singleton. run first picks a display name for the sender, then handles either a subject
 * change or a body. For a body it reads inline style from a span child and splits the text into
 * strings and emoticon images with parseSmileys. It also logs the sender and may play an inbox
 * sound.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import java.io.PrintStream;

import calrarel.CalraRel;

public final class MessageProcessor
    extends Thread
{

    MessageProcessor(ResponseParser responseparser)
    {
        message = responseparser;
    }

    public final synchronized void run()
    {
        int i = Buzzme.mainCanvas.screenWidth;
        ItemFlowPanel itemflowpanel = null;
        String s = message.getAttribute("type");
        Contact contact = new Contact(message.getAttribute("from"));
        String s1;
        // Group chat senders with a conference address are shown by their resource, or by the room
        // name in brackets when there is no resource; all others by the contact name.
        if("groupchat".equals(s))
        {
            if(contact.isConference)
            {
                s1 = contact.resource;
                if(s1 == null)
                    s1 = (new StringBuffer()).append("[").append(contact.name).append("]").toString();
            } else
            {
                s1 = contact.name;
            }
        } else
        {
            s1 = contact.name;
        }
        ResponseParser r2;
        // A stanza with neither body nor subject produces no panel, so nothing is shown.
        if((r2 = message.getChild("body")) == null)
        {
            ResponseParser r1;
            if((r1 = message.getChild("subject")) != null)
            {
                String s2 = r1.getText();
                // The header is "[name]: " and the text announces the new subject; 2, 0, 0 fill
                // the style, size and colour slots that the body path fills from span style. The
                // subject also becomes the chat text stored for the bare address.
                itemflowpanel = new ItemFlowPanel(i - 20, ((new StringBuffer()).append('[').append(contact.name).append("]: ").toString()), 255, new Object[] {
                    (new StringBuffer()).append(s1).append(" has changed the subject to: ").append(s2).toString()
                }, 2, 0, 0);
                ChatScreen.getInstance().setChatText(contact.bareJid, s2);
            }
        } else
        if(r2 != null)
        {
            // The body is skipped only when all three hold: the display name equals the own
            // account id, the sender is a conference, and there is no x child.
            if(!AccountStore.accountId.equals(s1) || !contact.isConference || message.getChild("x") != null)
            {
                // j, k and c carry style, size and colour for the panel. Their values match the
                // javax.microedition.lcdui.Font constants: STYLE_PLAIN 0, STYLE_BOLD 1,
                // STYLE_ITALIC 2, STYLE_UNDERLINED 4, SIZE_MEDIUM 0, SIZE_SMALL 8, SIZE_LARGE 16.
                int j = 0;
                int k = 0;
                int c = 0;
                int i1 = 0;
                int j1 = 0;
                int k1 = 0;
                String s3 = r2.getText();
                ResponseParser r0;
                if((r0 = r2.getChild("span")) != null)
                {
                    String s4 = r0.getAttribute("style");
                    int	l1;
                    // The style string is cut at each ';' and only segments ending in ';' are
                    // read, so a last declaration without a trailing semicolon is ignored.
                    // Example: "color:#00ff00;font-size:12pt;" gives c = 0x00ff00 and k = 16.
                    for(; (l1 = s4.indexOf(';', j1)) != -1; j1 = l1 + 1)
                    {
                        String s5 = s4.substring(j1, l1);
                        int l;
                        if((l = s5.indexOf(':')) != -1)
                        {
                            String s6 = s5.substring(0, l).trim();
                            String s7 = s5.substring(l + 1).trim();
                            if(s6.equals("font-weight"))
                            {
                                if(s7.equals("bold"))
                                    j = 1;
                                else
                                if(s7.equals("plain"))
                                    j = 0;
                                else
                                if(s7.equals("italic"))
                                    j = 2;
                                else
                                if(s7.equals("underline"))
                                    j = 4;
                            } else
                            if(s6.equals("color"))
                            {
                                try
                                {
                                    if(s7.charAt(0) == '#')
                                        s7 = s7.substring(1);
                                    // An unparsable colour only prints a trace and leaves c
                                    // unchanged.
                                    c = Integer.parseInt(s7, 16);
                                }
                                catch(NumberFormatException numberformatexception)
                                {
                                    numberformatexception.printStackTrace();
                                }
                            } else
                            if(s6.equals("font-size"))
                            {
                                // A size without "pt", or with an unparsable number, counts as 9pt
                                // and therefore small; 10pt is medium and anything larger is
                                // large.
                                int l2 = 9;
                                if(s7.indexOf("pt") != -1)
                                    try
                                    {
                                        l2 = Integer.parseInt(s7.substring(0, s7.length() - 2));
                                    }
                                    catch(NumberFormatException numberformatexception1)
                                    {
                                        numberformatexception1.printStackTrace();
                                    }
                                if(l2 < 10)
                                    k = 8;
                                else
                                if(l2 == 10)
                                    k = 0;
                                else
                                    k = 16;
                            }
                        }
                    }

                    // The span's text is appended after the body's own text.
                    s3 = (new StringBuffer()).append(s3).append(r0.getText()).toString();
                }
                PrintStream printstream = CalraRel.out;
                StringBuffer stringbuffer = (new StringBuffer()).append("MSG: ");
                printstream .println(stringbuffer.append(contact.bareJid).toString());
                // The panel is 20 pixels narrower than the screen.
                itemflowpanel = new ItemFlowPanel(i - 20, ((new StringBuffer()).append(s1).append(": ").toString()), 255, parseSmileys(s3), j, k, c);
                // A message from the own account outside a conference is filed under the recipient
                // named in "to". Only other messages can play the inbox sound, and only when sound
                // is enabled.
                if(contact.name.equals(AccountStore.accountId) && !contact.isConference)
                {
                    contact = new Contact(message.getAttribute("to"));
                } else
                if(AccountStore.soundEnabled)
                    Buzzme.gameState.play(CalraRel.getResourceAsStream(Buzzme.gameState.getClass(), "/inbox.mid", "bh"), false);
            }
        }
        if(itemflowpanel != null)
            ChatScreen.getInstance().onMessage(contact, itemflowpanel);
    }

    /**
     * Returns the message as an array of strings and emoticon images in text order.
     */
    private Object[] parseSmileys(String s)
    {
        // replace every smiley code with a marker: '\b', the code's index, '\t'
        s = s.replace('\b', ' ').replace('\t', ' ');
        // Codes are replaced in array order, one full pass per code; for "hi :)" with ":)" at
        // index 3 the text becomes "hi \b3\t".
        for(int j = 0; j < AccountStore.smileyCodes.length; j++)
        {
            int i = 0;
            StringBuffer stringbuffer = new StringBuffer();
            int i1;
            for(; (i1 = s.indexOf(AccountStore.smileyCodes[j], i)) != -1; i = i1 + AccountStore.smileyCodes[j].length())
            {
                stringbuffer.append(s.substring(i, i1));
                stringbuffer.append('\b');
                stringbuffer.append(j);
                stringbuffer.append('\t');
            }

            stringbuffer.append(s.substring(i));
            s = stringbuffer.toString();
        }

        int c = 0;
        int l = 0;
        ObjectList objectlist = new ObjectList();
        // c marks where the current text run starts and l where a marker's index digits start. A
        // '\b' closes the text run, skipped at position 0, while adjacent markers add an empty
        // string. A '\t' parses the index and ends the marker.
        for(int j1 = 0; j1 < s.length(); j1++)
        {
            char c1 = s.charAt(j1);
            if(c1 == '\b')
            {
                if(j1 != 0)
                {
                    objectlist.add(s.substring(c, j1));
                }
                l = j1 + 1;
            } else
            if(c1 == '\t')
            {
                c = j1 + 1;
                int l1 = Integer.parseInt(s.substring(l, j1));
                try
                {
                    // If loading the emoticon image throws, the smiley code text is used instead.
                    objectlist.add(AccountStore.getEmoticonImage(l1));
                }
                catch(Exception exception)
                {
                    objectlist.add(AccountStore.smileyCodes[l1]);
                }
            }
        }

        // Trailing text is kept only if it has non-whitespace, so "hi \b3\t" yields "hi " followed
        // by image 3.
        if(s.substring(c).trim().length() > 0)
        {
            objectlist.add(s.substring(c));
        }
        return objectlist.toArray();
    }

    public static void staticClinitSuperClone()
    {
        calrarel.CalraRel.classLoaded("bh");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    private ResponseParser message;

    static
    {
        calrarel.CalraRel.classLoaded("bh");
    }

}
