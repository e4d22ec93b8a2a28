/*
 * Acts as the single client-side hub of a chat, dating and profile service spoken over XMPP: it
 * builds outgoing stanzas, sends them over the shared connection, and turns each reply into screen
 * updates. Each request method tags its iq with a numeric id string and addresses a service
 * component by prefixing host (dating., xtra., profile., expiry., content.). handleStanza
 * dispatches replies only on that parsed id, so a request and its handler are paired by the number
 * alone. Login is a chain: sendLogin leads to the id 1 reply, which sends the expiry request; its
 * id 2 result sets loggedIn, fetches the roster (id 3) and the online list (id 5), and starts the
 * idle pinger. State shared across calls is the singleton, the roster of mutual contacts, loggedIn
 * and the time of the last sent packet, while photo and blog replies store per-tab values in
 * ChatScreen sessions that later handlers read back.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ChatClient2 implements CommandListener2 {

    /**
     * Singleton set by the constructor; clearSession and staticSuperCleaningRoutine null it, so
     * the next getInstance builds a new client.
     */
    static ChatClient2 instance;

    /**
     * Bare jids of contacts whose roster subscription is both, without duplicates; null until the
     * first such item arrives or addToContacts runs. handlePresence reads it to decide whether a
     * subscribe request needs a prompt and whether a subscribed notice is answered with a
     * subscribe.
     */
    private ObjectList roster;
    /**
     * Stream used by every send: sendPacket and sendLogin write to it and disconnect closes its
     * input and output, so it must be assigned before any request method runs.
     */
    public XmppConnection connection;

    /**
     * 5222 is the standard XMPP client port.
     */
    public static int port;
    /**
     * Domain appended to bare user names to form jids, and the suffix of every service address,
     * e.g. profile requests go to profile. followed by host.
     */
    public static String host;

    /**
     * Wall-clock milliseconds of the last packet that connection.send accepted; a failed send
     * leaves it unchanged.
     */
    private long lastActivity;
    /**
     * Becomes true only when the id 2 reply is a result. It makes sendLogin use 9999 instead of 1,
     * and it decides whether disconnect reconnects or only shows the timeout dialog.
     */
    private boolean loggedIn = false;
    /**
     * Cleared by clearSession together with loggedIn.
     */
    boolean active = true;

    static {
        CalraRel.classLoaded("x");
        // The same defaults are reassigned by staticClinitSuperClone and cleared by
        // staticSuperCleaningRoutine.
        port = 5222;
        host = "a.chat.example";
    }

    /**
     * Lazily creates the client; after clearSession nulls instance, the next call returns a fresh
     * object with no roster and loggedIn false.
     */
    public static ChatClient2 getInstance() {
        if (instance == null) instance = new ChatClient2();
        return instance;
    }

    private ChatClient2() {
        instance = this;
    }

    /**
     * Starts a LoginThread bound to this client; disconnect calls it after closing a logged-in
     * connection, so each such disconnect starts one new thread.
     */
    public final void startPinger() {
        LoginThread loginThread = new LoginThread(this);
        loginThread.start();
    }

    public final void sendLogin() {
        try {
            // The handler has branches for id 1 and id 9999, matching these two values: after a
            // first login the 1 reply goes on to the expiry request, while after a reconnect the
            // 9999 reply only re-sends presence with priority 8, skipping the welcome dialog and
            // roster fetch.
            String resource = loggedIn ? "9999" : "1";

            AuthQuery authQuery = new AuthQuery(AccountStore.accountId, AccountStore.accountName, "mobile", resource);
            // Sent directly instead of through sendPacket, so a failure shows the login error
            // dialog here rather than calling disconnect, and lastActivity is not updated.
            connection.send(authQuery);
        } catch (Exception e) {
            Buzzme.showScreen(new MessageDialog("Login Error", "Could not login. Please check your nickname and password. Or someone has login using this nickname. Or try in several minutes later.", new MainScreen()));
        }
    }

    /**
     * Dispatches every parsed incoming stanza. Iq replies are matched to their request by numeric
     * id, presence goes to handlePresence, and each message is handed to a new MessageProcessor
     * thread.
     */
    public final void handleStanza(ResponseParser stanza) {
        if (stanza instanceof IqStanza2) {
            IqStanza2 iq = (IqStanza2) stanza;
            // locate the <query> child; query stays null when the stanza has children but none of them is a query
            String queryNs = null;
            Vector iqChildren = iq.children;
            if (iqChildren != null) {
                boolean found = false;
                for (Enumeration enumeration = iqChildren.elements(); enumeration.hasMoreElements();) {
                    iq.query = (ResponseParser) enumeration.nextElement();
                    if (iq.query.getTagName().equals("query")) {
                        queryNs = iq.query.getAttribute("xmlns");
                        found = true;
                        break;
                    }
                }
                if (!found) iq.query = null;
            }
            // Several branches act only on result; any other type, including a missing one, counts
            // as not result.
            String type = iq.getAttribute("type");
            // Ids that are missing or not numeric, such as the 3a, ban and set_dating ids some
            // requests use, stay 0 and match no branch below, so those replies get only the roster
            // processing that follows.
            int id = 0;
            try {
                id = Integer.parseInt(iq.getAttribute("id"));
            } catch (Exception e) {
            }
            // Runs for any roster query whatever its id, so both the id 3 fetch and server-pushed
            // roster items update roster; only id 3 also fills the contact screen and queues the
            // sex lookup.
            if ("jabber:iq:roster".equals(queryNs) && iq.query != null) {
                ResponseParser query = iq.query;
                Vector children = query.children;
                if (children != null) {
                    ChatScreen screen = ChatScreen.getInstance();
                    Vector contacts = new Vector();
                    Enumeration enumeration = children.elements();
                    while (enumeration.hasMoreElements()) {
                        ResponseParser child = (ResponseParser) enumeration.nextElement();
                        String subscription = child.getAttribute("subscription");
                        String ask = child.getAttribute("ask");
                        Contact contact = new Contact(child.getAttribute("jid"));
                        // Mutual contacts are added to roster once each; a remove item drops the
                        // jid and continue skips display and batching for it. Other subscription
                        // values (none, to, from or missing) stay out of roster but are still
                        // shown when id is 3.
                        if ("both".equals(subscription)) {
                            if (roster == null) roster = new ObjectList();
                            if (!roster.contains(contact.bareJid)) roster.add(contact.bareJid);
                        } else if ("remove".equals(subscription)) {
                            if (roster != null) roster.remove(contact.bareJid);
                            continue;
                        }
                        // Only the initial roster fetch adds each contact to the screen with 0 and
                        // -1 and queues it for the sex lookup, whose id 6 reply supplies the sex.
                        if (id == 3) {
                            screen.updateContact(contact, null, 0, -1);
                            ResponseParser item = new ResponseParser("item", null, null);
                            item.setAttribute("jid", contact.bareJid);
                            contacts.addElement(item);
                        }
                        // Sex lookups go out in batches of 50 items: 120 contacts send 50, then
                        // 50, then the remaining 20 after the loop. The stanza's query holds this
                        // very Vector, not a copy, and it is emptied right after the send returns
                        // so the next batch can refill it.
                        if (contacts.size() == 50) {
                            IqStanza2 sex = new IqStanza2("6", "set", "tykom:iq:sex");
                            sex.setAttribute("to", "dating." + host);
                            sex.query.children = contacts;
                            sendPacket(sex);
                            contacts.removeAllElements();
                        }
                    }
                    // Sends the final partial batch; nothing is sent when the count was zero or an
                    // exact multiple of 50.
                    if (contacts.size() > 0) {
                        IqStanza2 sex = new IqStanza2("6", "set", "tykom:iq:sex");
                        sex.setAttribute("to", "dating." + host);
                        sex.query.children = contacts;
                        sendPacket(sex);
                    }
                }
            }
            // Reply to the first-login auth: a result moves on to the expiry request (id 2)
            // carrying fixed app, appg, hp and ver attributes; any other type shows the login
            // error and returns to MainScreen.
            if (id == 1) {
                if ("result".equals(type)) {
                    String model = "Nokia N73 ui";
                    IqStanza2 expiry = new IqStanza2("2", "get", "tykom:iq:expiry:info");
                    expiry.setAttribute("to", "expiry." + host);
                    ResponseParser app = new ResponseParser("app", null, null);
                    app.setAttribute("app", "1");
                    app.setAttribute("appg", "3");
                    app.setAttribute("hp", model);
                    app.setAttribute("ver", "2.0");
                    expiry.query.addChild(app);
                    sendPacket(expiry);
                } else {
                    Buzzme.showScreen(new MessageDialog("Login Error", "Could not login. Please check your nickname and password. Or try in several minutes later.", new MainScreen()));
                }
            } else if (id == 9999) {
                // Re-login after a reconnect: only announces presence again with priority 8,
                // leaving the UI as it is.
                if ("result".equals(type)) {
                    sendPresencePriority(null, null, null, null, "8", null);
                }
            } else if (id == 2) {
                // Read first because both the welcome and the error dialog show it; a missing
                // message child leaves it empty, and the catch also absorbs a missing query.
                String message = "";
                try {
                    message = iq.query.getChild("message") == null ? "" : iq.query.getChild("message").getText();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A result completes the login chain: loggedIn is set, the welcome dialog is built
                // and queued, then the roster (id 3) and the online list (id 5) are requested and
                // the idle pinger starts.
                if ("result".equals(type)) {
                    loggedIn = true;
                    ChatScreen screen = ChatScreen.getInstance();
                    Vector children = iq.query.children;
                    AlertDialog dialog = new AlertDialog("Login Sukses", false, true);
                    // Font.getFont(32, 1, 0) is the MIDP monospace face in bold at medium size;
                    // the label is 20 pixels narrower than the dialog body.
                    TextLabel msgLabel = new TextLabel("\"" + message + "\"", null, dialog.body.getWidth() - 20, dialog.body.getWidth() - 20, Font.getFont(32, 1, 0), null, 0);
                    msgLabel.color = 0xd40000;
                    dialog.body.addItem(msgLabel);
                    if (children != null) {
                        Enumeration elements = children.elements();
                        while (elements.hasMoreElements()) {
                            ResponseParser child = (ResponseParser) elements.nextElement();
                            // info children become extra lines colored from their hex color
                            // attribute, e.g. ff8800 parses to 0xff8800, while a missing or bad
                            // value leaves black (0). maxphoto and maxphotoblog set limits in
                            // AccountStore, and any other child is ignored.
                            if (child.getTagName().equals("info")) {
                                int color = 0;
                                try {
                                    color = Integer.parseInt(child.getAttribute("color"), 16);
                                } catch (NumberFormatException e) {
                                }
                                TextLabel infoLabel = new TextLabel(child.getText(), null, dialog.body.getWidth() - 20, dialog.body.getWidth() - 20, null, null, 0);
                                infoLabel.color = color;
                                dialog.body.addItem(infoLabel);
                            } else if (child.getTagName().equals("maxphoto")) {
                                AccountStore.defaultLevel = Integer.parseInt(child.getText());
                            } else if (child.getTagName().equals("maxphotoblog")) {
                                AccountStore.maxLevel = Integer.parseInt(child.getText());
                            }
                        }
                    }
                    // This client is the OK listener, and onCommand pops the last queued dialog,
                    // which is why the dialog is added to dialogQueue before it is shown.
                    dialog.okButton.setListener(this);
                    dialog.okButton.setCaption("OK");
                    // Created lazily; handlePresence adds subscription dialogs to the same queue.
                    if (screen.dialogQueue == null) screen.dialogQueue = new ObjectList();
                    screen.dialogQueue.add(dialog);
                    Buzzme.showScreen(dialog);
                    sendPacket(new IqStanza2("3", "get", "jabber:iq:roster"));

                    requestOnlineList();

                    new IdlePinger(this).start();
                } else {
                    Buzzme.showScreen(new MessageDialog("Login Error", message, new MainScreen()));
                }
            } else if (id == 3) {
                // Reply to the roster fetch: the roster block above has already processed its
                // items, so only the initial presence with priority 8 remains to be sent.
                sendPresencePriority(null, null, null, null, "8", null);
            } else if (id == 4) {
            } else if (id == 5) {
                // Online list reply. With no children the counter shows 1; otherwise the total
                // attribute is shown and each child's text, a jid, is added to the online screen
                // with the male icon when sex is 0 and the female icon for any other value.
                if ("result".equals(type)) {
                    Vector children = iq.query.children;
                    if (children == null) {
                        ChatScreen.getInstance().showTotalOnline("1");
                    } else {
                        String total = iq.query.getAttribute("total");
                        ChatScreen.getInstance().showTotalOnline(total);
                        Enumeration enumeration = children.elements();
                        while (enumeration.hasMoreElements()) {
                            ResponseParser child = (ResponseParser) enumeration.nextElement();
                            int flag = "0".equals(child.getAttribute("sex"))?0:1;
                            ChatScreen screen = ChatScreen.getInstance();
                            Contact cn = new Contact(child.getText());
                            String status = child.getAttribute("status");
                            Image icon = flag == 0 ? screen.maleOnlineIcon : screen.femaleOnlineIcon;
                            // Maps the display name to the bare jid for later lookups by name.
                            screen.cache.put(cn.name, cn.bareJid);
                            screen.onlineListScreen.body.addItem(new TextItem(cn.name, status, icon, screen.highlightStyle, null, screen.width - 20));
                            // Repaints after each added entry, but only while contact tab 2 is
                            // selected.
                            if (screen.contactTabs.selectedIndex == 2) {
                                screen.repaintIfCurrent();
                            }
                        }
                    }
                }
            } else if (id == 6) {
                // Reply to the sex lookups sent after the roster fetch or by addToContacts; each
                // item's numeric sex attribute goes into the last updateContact argument.
                Vector children = iq.query.children;
                if (children != null) {
                    ChatScreen screen = ChatScreen.getInstance();
                    Enumeration enumeration = children.elements();
                    while (enumeration.hasMoreElements()) {
                        ResponseParser child = (ResponseParser) enumeration.nextElement();
                        Contact contact = new Contact(child.getAttribute("jid"));
                        int sex = Integer.parseInt(child.getAttribute("sex"));
                        screen.updateContact(contact, null, -1, sex);
                    }
                }
            } else if (id == 101) {
                // Room search reply. Each room is stored in a Profile whose fields are reused:
                // name, owner in status, the pp flag in online, the member flag in visible, and
                // the trimmed topic in nickname, with a blank topic stored as null.
                Vector children = iq.query.children;
                ObjectList rooms = new ObjectList();
                if (children != null) {
                    Enumeration enumeration = children.elements();
                    while (enumeration.hasMoreElements()) {
                        Profile room = new Profile();
                        ResponseParser child = (ResponseParser) enumeration.nextElement();
                        room.name = child.getAttribute("name");
                        room.status = child.getAttribute("owner");
                        room.online = child.getAttribute("pp").equals("true");
                        room.visible = child.getAttribute("member").equals("true");
                        room.nickname = child.getAttribute("topic").trim();
                        if (room.nickname.equals("")) room.nickname = null;
                        rooms.add(room);
                    }
                }
                ChatScreen screen = ChatScreen.getInstance();
                screen.showRooms(rooms);
                screen.showRoomListMenu();
                Buzzme.showScreen(screen);
            } else if (id == 102) {
            } else if (id == 103) {
                // Ban list reply: collects the user part of each banned jid; banned stays null,
                // not empty, when the reply has no items.
                Vector children = iq.query.children;
                ObjectList banned = null;
                if (children != null) {
                    banned = new ObjectList();
                    Enumeration enumeration = children.elements();
                    while (enumeration.hasMoreElements()) {
                        ResponseParser child = (ResponseParser) enumeration.nextElement();
                        Contact contact = new Contact(child.getAttribute("jid"));
                        banned.add(contact.name);
                    }
                }
                ChatScreen.getInstance().showBanRelease(banned);
            } else if (id == 104) {
            } else if (id == 201) {
                // Own profile reply, answering requestOwnProfile; with no children it only returns
                // to the chat screen.
                Vector children = iq.query.children;
                if (children == null) {
                    Buzzme.showScreen(ChatScreen.getInstance());
                    return;
                }
                Image image = null;
                String profileName = "", hobby = "", comment = "";
                // Numeric fields keep 0 when a child is missing or its text does not parse, so the
                // matching choice widget below selects index 0.
                int sex = 0, height = 0, marriage = 0, hair = 0, skin = 0, purpose = 0, location = 0, build = 0, job = 0;
                // Epoch milliseconds; a missing or bad value leaves 0, the epoch itself.
                long bday = 0L;
                Enumeration enumeration = children.elements();
                while (enumeration.hasMoreElements()) {
                    ResponseParser child = (ResponseParser) enumeration.nextElement();
                    if (child.getTagName().equals("name")) {
                        profileName = child.getText();
                    } else if (child.getTagName().equals("hobby")) {
                        hobby = child.getText();
                    } else if (child.getTagName().equals("comment")) {
                        comment = child.getText();
                    } else if (child.getTagName().equals("bday")) {
                        try {
                            bday = Long.parseLong(child.getText());
                        } catch (Exception e) {
                        }
                    } else if (child.getTagName().equals("sex")) {
                        try {
                            sex = Integer.parseInt(child.getText());
                        } catch (Exception e) {
                        }
                    } else if (child.getTagName().equals("location")) {
                        try {
                            location = Integer.parseInt(child.getText());
                        } catch (Exception e) {
                        }
                    } else if (child.getTagName().equals("marriage")) {
                        try {
                            marriage = Integer.parseInt(child.getText());
                        } catch (Exception e) {
                        }
                    } else if (child.getTagName().equals("skin")) {
                        try {
                            skin = Integer.parseInt(child.getText());
                        } catch (Exception e) {
                        }
                    } else if (child.getTagName().equals("height")) {
                        try {
                            height = Integer.parseInt(child.getText());
                        } catch (Exception e) {
                        }
                    } else if (child.getTagName().equals("job")) {
                        try {
                            job = Integer.parseInt(child.getText());
                        } catch (Exception e) {
                        }
                    } else if (child.getTagName().equals("purpose")) {
                        try {
                            purpose = Integer.parseInt(child.getText());
                        } catch (Exception e) {
                        }
                    } else if (child.getTagName().equals("hair")) {
                        try {
                            hair = Integer.parseInt(child.getText());
                        } catch (Exception e) {
                        }
                    } else if (child.getTagName().equals("build")) {
                        try {
                            build = Integer.parseInt(child.getText());
                        } catch (Exception e) {
                        }
                    } else if (child.getTagName().equals("image")) {
                        image = Base64.decodeImage(child.getText());
                    }
                }
                ChatScreen screen = ChatScreen.getInstance();
                // The form is built into ChatScreen's shared field slots, several under names
                // unrelated to their use here (height in passwordField, sex in searchAgeChoice,
                // and so on); code that reads the form back must use these same slots.
                LabeledField editScreen = screen.createStyledScreen("My Profile", false, false, AccountStore.coolColors);
                ImagePanelAlt imagePanel = new ImagePanelAlt();
                imagePanel.setImage(image);
                editScreen.body.addItem(imagePanel);
                screen.inputField = new TextField("Realname:", screen.width - 20, true, 50);
                screen.inputField.setText(profileName);
                editScreen.body.addItem(screen.inputField);
                screen.passwordField = new TextField("Height:", screen.width - 20, true, 50);
                screen.passwordField.setText("" + height);
                editScreen.body.addItem(screen.passwordField);
                screen.birthdayField = new DateTimeField("Tanggal Lahir:", screen.width - 20, 0);
                Date date = new Date();
                date.setTime(bday);
                screen.birthdayField.setDate(date);
                editScreen.body.addItem(screen.birthdayField);
                screen.searchAgeChoice = new SexChoice3(screen.width - 20);
                screen.searchAgeChoice.select(sex);
                editScreen.body.addItem(screen.searchAgeChoice);
                screen.choiceField = new LocationList(screen.width - 20);
                screen.choiceField.select(location);
                editScreen.body.addItem(screen.choiceField);
                screen.lookingForChoice = new StatusChoice(screen.width - 20);
                screen.lookingForChoice.select(marriage);
                editScreen.body.addItem(screen.lookingForChoice);
                screen.sliderField = new HairChoice(screen.width - 20);
                screen.sliderField.select(hair);
                editScreen.body.addItem(screen.sliderField);
                screen.ageChoice = new SkinChoiceList(screen.width - 20);
                screen.ageChoice.select(skin);
                editScreen.body.addItem(screen.ageChoice);
                screen.heightChoice = new PurposeMenu(screen.width - 20);
                screen.heightChoice.select(purpose);
                editScreen.body.addItem(screen.heightChoice);
                screen.weightChoice = new BodyTypeChoice(screen.width - 20);
                screen.weightChoice.select(build);
                editScreen.body.addItem(screen.weightChoice);
                screen.hobbyChoice = new JobOptionList(screen.width - 20);
                screen.hobbyChoice.select(job);
                editScreen.body.addItem(screen.hobbyChoice);

                screen.bioField = new MultiLineField("Hobby:", screen.width - 20, 3, 500);
                screen.bioField.setText(hobby);
                editScreen.body.addItem(screen.bioField);
                screen.messageField = new MultiLineField("About Me:", screen.width - 20, 3, 500);
                screen.messageField.setText(comment);
                editScreen.body.addItem(screen.messageField);
                // Installs the form directly as currentScreen and relabels the main menu with Back
                // and OK.
                screen.currentScreen = editScreen;
                screen.mainMenu.reset();
                screen.mainMenu.setValue("Back");
                screen.mainMenu.setCaption("OK");
                screen.repaintIfCurrent();
                Buzzme.showScreen(ChatScreen.getInstance());
            } else if (id == 202) {
                // Another user's profile: values are shown verbatim as text, unlike the
                // own-profile reply, so nothing is parsed. The image child also supplies the photo
                // count shown beside the picture, e.g. total 4 gives total photo = [4].
                if ("result".equals(type)) {
                    Vector children = iq.query.children;
                    if (children == null) {
                        Buzzme.showScreen(ChatScreen.getInstance());
                        return;
                    }
                    Image image = null;
                    String profileName = "", name = "", hobby = "", comment = "", bday = "", sex = "", location = "", marriage = "", skin = "", height = "", job = "", purpose = "", hair = "", build = "", status = "";
                    Enumeration enumeration = children.elements();
                    while (enumeration.hasMoreElements()) {
                        ResponseParser child = (ResponseParser) enumeration.nextElement();
                        if (child.getTagName().equals("username")) {
                            profileName = child.getText();
                        } else if (child.getTagName().equals("name")) {
                            name = child.getText();
                        } else if (child.getTagName().equals("hobby")) {
                            hobby = child.getText();
                        } else if (child.getTagName().equals("comment")) {
                            comment = child.getText();
                        } else if (child.getTagName().equals("bday")) {
                            bday = child.getText();
                        } else if (child.getTagName().equals("sex")) {
                            sex = child.getText();
                        } else if (child.getTagName().equals("location")) {
                            location = child.getText();
                        } else if (child.getTagName().equals("marriage")) {
                            marriage = child.getText();
                        } else if (child.getTagName().equals("skin")) {
                            skin = child.getText();
                        } else if (child.getTagName().equals("height")) {
                            height = child.getText();
                        } else if (child.getTagName().equals("job")) {
                            job = child.getText();
                        } else if (child.getTagName().equals("purpose")) {
                            purpose = child.getText();
                        } else if (child.getTagName().equals("hair")) {
                            hair = child.getText();
                        } else if (child.getTagName().equals("build")) {
                            build = child.getText();
                        } else if (child.getTagName().equals("image")) {
                            image = Base64.decodeImage(child.getText());
                            status = "total photo = [" + child.getAttribute("total") + "]";
                        }
                    }
                    ChatScreen screen = ChatScreen.getInstance();
                    screen.extraScreen = screen.createStyledScreen(profileName + "'s Profile", false, true, new int[]{0xDD5BB5, 0xFFA9E0, 0xFFC0E9});
                    int color1 = 0x080B74;
                    int color2 = 0xFF7F00;
                    screen.extraScreen.body.addItem(new TextLabel(status, image, screen.width - 20, screen.width - 20, null, null, 2));
                    screen.extraScreen.body.addItem(new TitledText("Nickname:", profileName, screen.width - 20, color1, color2));
                    screen.extraScreen.body.addItem(new TitledText("Realname:", name, screen.width - 20, color1, color2));
                    screen.extraScreen.body.addItem(new TitledText("Height:", height, screen.width - 20, color1, color2));
                    screen.extraScreen.body.addItem(new TitledText("Sex:", sex, screen.width - 20, color1, color2));
                    screen.extraScreen.body.addItem(new TitledText("Age:", bday, screen.width - 20, color1, color2));
                    screen.extraScreen.body.addItem(new TitledText("Body:", build, screen.width - 20, color1, color2));
                    screen.extraScreen.body.addItem(new TitledText("Job:", job, screen.width - 20, color1, color2));
                    screen.extraScreen.body.addItem(new TitledText("Location:", location, screen.width - 20, color1, color2));
                    screen.extraScreen.body.addItem(new TitledText("Status:", marriage, screen.width - 20, color1, color2));
                    screen.extraScreen.body.addItem(new TitledText("Hair:", hair, screen.width - 20, color1, color2));
                    screen.extraScreen.body.addItem(new TitledText("Skin:", skin, screen.width - 20, color1, color2));
                    screen.extraScreen.body.addItem(new TitledText("Purpose:", purpose, screen.width - 20, color1, color2));
                    screen.extraScreen.body.addItem(new TitledText("Hobby:", hobby, screen.width - 20, color1, color2));
                    screen.extraScreen.body.addItem(new TitledText("About:", comment, screen.width - 20, color1, color2));
                    screen.setCurrentScreen(screen.extraScreen);
                    // After switching screens, the active menu is rebuilt from scratch with Back
                    // and the four profile actions.
                    ChoiceField menu = screen.getActiveMenu();
                    menu.reset();
                    menu.setValue("Back");
                    menu.addOption("Chat", null);
                    menu.addOption("Add to Contact", null);
                    menu.addOption("Blog", null);
                    menu.addOption("Photo", null);
                    screen.repaintIfCurrent();
                    Buzzme.showScreen(ChatScreen.getInstance());
                } else {
                    // Error reply: the query's own text plus the error child's text, if present,
                    // go into one alert.
                    String info = "";
                    info = iq.query.getText();
                    ResponseParser error = iq.query.getChild("error");
                    if (error != null) {
                        info += error.getText();
                    }
                    ChatScreen.getInstance().showAlert("Error", info);
                }
            } else if (id == 203) {
                Buzzme.showScreen(ChatScreen.getInstance());
            } else if (id == 204) {
            } else if (id == 301) {
                // Photo list reply: the div, total and page attributes come from the photo
                // element, and each item adds its title, image id, rate and decoded picture to
                // parallel lists kept aligned by index.
                ResponseParser photo = iq.query.getChild("photo");
                int flag = Integer.parseInt(photo.getAttribute("div"));
                Vector children = photo.children;
                ObjectList images = new ObjectList();
                ObjectList titles = new ObjectList();
                IntList ids = new IntList(10, 50);
                IntList rates = new IntList(10, 50);
                if (children != null) {
                    Enumeration enumeration = children.elements();
                    while (enumeration.hasMoreElements()) {
                        ResponseParser child = (ResponseParser) enumeration.nextElement();
                        titles.add(child.getChild("title").getText());
                        ResponseParser image = child.getChild("image");
                        int id0 = Integer.parseInt(image.getAttribute("id"));
                        ids.add(id0);
                        int rate = Integer.parseInt(image.getAttribute("rate"));
                        rates.add(rate);
                        Image img = Base64.decodeImage(image.getText());
                        if (img == null) {
                            // placeholder for an image that could not be decoded
                            img = Image.createImage(50, 50);
                            // A 50x50 mutable image with a 25x25 white square in its top-left
                            // corner, outlined and crossed by both diagonals, so every item still
                            // contributes one image.
                            Graphics g = img.getGraphics();
                            g.setColor(0xffffff);
                            g.fillRect(0, 0, 25, 25);
                            g.setColor(0);
                            g.drawRect(0, 0, 25, 25);
                            g.drawLine(0, 0, 25, 25);
                            g.drawLine(25, 0, 0, 25);
                        }
                        images.add(img);
                    }
                }
                // The owner shown is the user part of the reply's from jid.
                ChatScreen.getInstance().showPhotos(new Contact(iq.getAttribute("from")).name, images, titles, ids, rates, flag, photo.getAttribute("total"), photo.getAttribute("page"));
                Buzzme.showScreen(ChatScreen.getInstance());
            } else if (id == 302) {
                // Photo detail reply. Children other than title and desc are taken as the image
                // element, supplying rate, div, id and the picture; a later such child overwrites
                // an earlier one.
                if ("result".equals(type)) {
                    ResponseParser photo = iq.query.getChild("photo");
                    String title = null;
                    String desc = null;
                    int rate = 0;
                    int divide = 0;
                    int _id = 0;
                    Image image = null;
                    Enumeration enumeration = photo.children.elements();
                    while (enumeration.hasMoreElements()) {
                        ResponseParser child = (ResponseParser) enumeration.nextElement();
                        if ("title".equals(child.getTagName())) {
                            title = child.getText();
                        } else if ("desc".equals(child.getTagName())) {
                            desc = child.getText();
                        } else {
                            rate = Integer.parseInt(child.getAttribute("rate"));
                            divide = Integer.parseInt(child.getAttribute("div"));
                            _id = Integer.parseInt(child.getAttribute("id"));
                            image = Base64.decodeImage(child.getText());
                        }
                    }
                    ChatScreen screen = ChatScreen.getInstance();
                    String owner = iq.getFrom().name;
                    LabeledField photoScreen = screen.createStyledScreen(owner + "'s Photo", false, true, AccountStore.coolColors);
                    TextLabel textLabel = new TextLabel(title, image, screen.width - 20, screen.width - 20, null, null, 2);
                    textLabel.color = 0xd40000;
                    photoScreen.body.addItem(textLabel);
                    photoScreen.body.addItem(new TextLabel(desc, null, screen.width - 20, screen.width - 20, null, null, 0));
                    photoScreen.body.addItem(new TextField2(rate, divide));
                    screen.setCurrentScreen(photoScreen);
                    // The selected tab's session keeps this screen, the owner and the photo id;
                    // the rating reply reads ownerName back to reload that owner's list.
                    screen.chatSessions[screen.contactTabs.selectedIndex].photoDetailScreen = photoScreen;
                    screen.chatSessions[screen.contactTabs.selectedIndex].ownerName = owner;
                    screen.chatSessions[screen.contactTabs.selectedIndex].currentId = _id;
                    screen.repaintIfCurrent();
                    screen.showPhotoDetailMenu();
                    Buzzme.showScreen(ChatScreen.getInstance());
                } else {
                    String info = "";
                    info = iq.query.getText();
                    ResponseParser error = iq.query.getChild("error");
                    if (error != null) {
                        info += error.getText();
                    }
                    ChatScreen.getInstance().showAlert("Error", info);
                }
            } else if (id == 303) {
                // Upload (303), delete (304), 305 and edit (307) replies all reload page 1 of the
                // user's own photo list without reading the reply.
                requestPhotoList(AccountStore.accountId, 1);
            } else if (id == 304) {
                requestPhotoList(AccountStore.accountId, 1);
            } else if (id == 305) {
                requestPhotoList(AccountStore.accountId, 1);
            } else if (id == 306) {
                // Rating reply: reloads page 1 for the owner that the photo detail handler stored
                // in the selected tab's session.
                ChatScreen screen = ChatScreen.getInstance();
                requestPhotoList(screen.chatSessions[screen.contactTabs.selectedIndex].ownerName, 1);
            } else if (id == 307) {
                requestPhotoList(AccountStore.accountId, 1);
            } else if (id == 308) {
                ChatScreen.getInstance().showAlert("Photo", "Your Photo has been set as preview in profile");
            } else if (id == 401) {
                // Blog list reply; owner, total and page are read from the blog element's
                // attributes.
                ResponseParser blogElement = iq.query.getChild("blog");
                Vector children = blogElement.children;
                String owner = blogElement.getAttribute("username");
                int total = Integer.parseInt(blogElement.getAttribute("total"));
                int page = Integer.parseInt(blogElement.getAttribute("page"));
                int totalPage = 1;
                try {
                    // Ten entries per page: a total of 25 gives 25 / 10 + 1 = 3 pages.
                    totalPage = total / 10 + 1;
                } catch (Exception e) {
                }
                ObjectList titles = new ObjectList();
                ObjectList dates = new ObjectList();
                IntList ids = new IntList(10, 50);
                IntList photos = new IntList(10, 50);
                if (children != null) {
                    Enumeration enumeration = children.elements();
                    while (enumeration.hasMoreElements()) {
                        ResponseParser child = (ResponseParser) enumeration.nextElement();
                        int id0 = 0;
                        try {
                            // A bad id records 0 so ids stays aligned by index with dates, titles
                            // and photos.
                            id0 = Integer.parseInt(child.getAttribute("id"));
                            ids.add(id0);
                        } catch (Exception e) {
                            ids.add(0);
                        }
                        dates.add(child.getAttribute("tanggal"));
                        titles.add(child.getChild("title").getText());
                        // Holds 1 when the entry has a picture, otherwise 0.
                        photos.add("true".equals(child.getAttribute("photo")) ? 1 : 0);
                    }
                }
                // Only for one's own blog, compared with the owner lowercased, is the total_photo
                // count stored on the screen.
                if (owner.toLowerCase().equals(AccountStore.accountId)) {
                    ChatScreen screen = ChatScreen.getInstance();
                    screen.blogPhotoCount = Integer.parseInt(blogElement.getAttribute("total_photo"));
                }
                ChatScreen.getInstance().showBlog(owner, titles, dates, ids, total, page, totalPage, photos);
                Buzzme.showScreen(ChatScreen.getInstance());
            } else if (id == 402) {
                // Blog entry reply, which arrives alongside the comment list that
                // requestBlogDetail asks for at the same time.
                ResponseParser blog = iq.query.getChild("blog");
                String title = blog.getChild("title").getText();
                String desc = blog.getChild("desc").getText();
                String tanggal = blog.getAttribute("tanggal");
                Image image = null;
                ResponseParser imageElement = blog.getChild("image");
                if (imageElement != null) {
                    image = Base64.decodeImage(imageElement.getText());
                }
                ChatScreen screen = ChatScreen.getInstance();
                LabeledField blogScreen = screen.createStyledScreen(blog.getAttribute("username") + "'s Blog", false, true, AccountStore.orangeColors);
                if (image != null) {
                    TextLabel textLabel = new TextLabel("", image, screen.width - 20, screen.width - 20, null, null, 1);
                    blogScreen.body.addItem(textLabel);
                    // hasPhoto in the selected tab's session records whether this entry carries a
                    // picture.
                    screen.chatSessions[screen.contactTabs.selectedIndex].hasPhoto = true;
                } else {
                    screen.chatSessions[screen.contactTabs.selectedIndex].hasPhoto = false;
                }
                // Title, date and description are stacked as one item, one color per line.
                blogScreen.body.addItem(new TextStack(screen.width - 20, new String[]{title, tanggal, desc}, new int[]{0x4900C9, 0xFF6C00, 0x4900C9}, new int[]{1, 0, 0}, new int[]{0, 8, 0}));
                screen.setCurrentScreen(blogScreen);
                screen.chatSessions[screen.contactTabs.selectedIndex].entryScreen = blogScreen;
                // currentId is what the blog-photo delete reply uses to request this entry again.
                screen.chatSessions[screen.contactTabs.selectedIndex].currentId = Integer.parseInt(blog.getAttribute("id"));
                screen.showBlogEntryMenu();
                screen.repaintIfCurrent();
            } else if (id == 403) {
                // New entry (403) and delete (405) replies reload page 1 of the user's own blog
                // list.
                requestBlog(AccountStore.accountId, 1);
            } else if (id == 404) {
                // Comment reply: reloads page 1 of comments for the blog id echoed in the reply.
                ResponseParser child = iq.query.getChild("blog");
                int id0 = Integer.parseInt(child.getAttribute("id"));
                requestBlogComments(id0, 1);
            } else if (id == 405) {
                requestBlog(AccountStore.accountId, 1);
            } else if (id == 406) {
                // Comment list reply: only item children are read, each giving author, date and
                // desc text; count and page come from the comment element.
                ResponseParser blog = iq.query.getChild("comment");
                ObjectList from = new ObjectList();
                ObjectList dates = new ObjectList();
                ObjectList comments = new ObjectList();
                Vector children = blog.children;
                if (children != null) {
                    Enumeration enumeration = children.elements();
                    while (enumeration.hasMoreElements()) {
                        ResponseParser child = (ResponseParser) enumeration.nextElement();
                        if ("item".equals(child.getTagName())) {
                            from.add(child.getAttribute("from"));
                            dates.add(child.getAttribute("tanggal"));
                            comments.add(child.getChild("desc").getText());
                        }
                    }
                }
                ChatScreen.getInstance().showComments(Integer.parseInt(blog.getAttribute("count")), from, dates, comments, Integer.parseInt(blog.getAttribute("page")));
                Buzzme.showScreen(ChatScreen.getInstance());
            } else if (id == 407) {
                ChatScreen screen = ChatScreen.getInstance();
                // Blog photo delete reply: requests the entry stored by the blog entry handler
                // again, which also requests its comments.
                requestBlogDetail(AccountStore.accountId, screen.chatSessions[screen.contactTabs.selectedIndex].currentId);
            } else if (id == 501) {
                // Own dating profile reply: with no children all nine values are 0; otherwise each
                // known child sets its value, unparseable text keeps 0 and unknown tags are
                // ignored.
                Vector children = iq.query.children;
                if (children == null) {
                    ChatScreen.getInstance().showDatingProfile(0, 0, 0, 0, 0, 0, 0, 0, 0);
                    Buzzme.showScreen(ChatScreen.getInstance());
                } else {
                    int sex = 0, age = 0, location = 0, marriage = 0, skin = 0, purpose = 0, hair = 0, build = 0, job = 0;
                    Enumeration enumeration = children.elements();
                    while (enumeration.hasMoreElements()) {
                        ResponseParser child = (ResponseParser) enumeration.nextElement();
                        String name = child.getTagName();
                        if ("sex".equals(name)) {
                            try {
                                sex = Integer.parseInt(child.getText());
                            } catch (NumberFormatException e) {
                            }
                        } else if ("age".equals(name)) {
                            try {
                                age = Integer.parseInt(child.getText());
                            } catch (NumberFormatException e) {
                            }
                        } else if ("hair".equals(name)) {
                            try {
                                hair = Integer.parseInt(child.getText());
                            } catch (NumberFormatException e) {
                            }
                        } else if ("purpose".equals(name)) {
                            try {
                                purpose = Integer.parseInt(child.getText());
                            } catch (NumberFormatException e) {
                            }
                        } else if ("location".equals(name)) {
                            try {
                                location = Integer.parseInt(child.getText());
                            } catch (NumberFormatException e) {
                            }
                        } else if ("marriage".equals(name)) {
                            try {
                                marriage = Integer.parseInt(child.getText());
                            } catch (NumberFormatException e) {
                            }
                        } else if ("skin".equals(name)) {
                            try {
                                skin = Integer.parseInt(child.getText());
                            } catch (NumberFormatException e) {
                            }
                        } else if ("build".equals(name)) {
                            try {
                                build = Integer.parseInt(child.getText());
                            } catch (NumberFormatException e) {
                            }
                        } else if ("job".equals(name)) {
                            try {
                                job = Integer.parseInt(child.getText());
                            } catch (NumberFormatException e) {
                            }
                        }
                    }
                    ChatScreen.getInstance().showDatingProfile(sex, age, location, marriage, skin, purpose, hair, build, job);
                    Buzzme.showScreen(ChatScreen.getInstance());
                }
            } else if (id == 502) {
                // Recommended search (502) and top user (503) replies carry the jid as each
                // child's text and the sex as a numeric attribute, and fill the same online-list
                // layout under different titles.
                Vector children = iq.query.children;
                ObjectList list = new ObjectList();
                IntList sexes = new IntList(5, 50);
                ObjectList statuses = new ObjectList();
                if (children != null) {
                    Enumeration enumeration = children.elements();
                    while (enumeration.hasMoreElements()) {
                        ResponseParser child = (ResponseParser) enumeration.nextElement();
                        list.add(new Contact(child.getText()));
                        sexes.add(Integer.parseInt(child.getAttribute("sex")));
                        statuses.add(child.getAttribute("status"));
                    }
                }
                ChatScreen screen = ChatScreen.getInstance();
                screen.showOnlineList("Dating Search", list, sexes, statuses, AccountStore.yellowColors, AccountStore.navyColors);
                screen.setProfileMenu();
                Buzzme.showScreen(screen);
            } else if (id == 503) {
                Vector children = iq.query.children;
                ObjectList list = new ObjectList();
                IntList sexes = new IntList(5, 50);
                ObjectList statuses = new ObjectList();
                if (children != null) {
                    Enumeration enumeration = children.elements();
                    while (enumeration.hasMoreElements()) {
                        ResponseParser child = (ResponseParser) enumeration.nextElement();
                        list.add(new Contact(child.getText()));
                        sexes.add(Integer.parseInt(child.getAttribute("sex")));
                        statuses.add(child.getAttribute("status"));
                    }
                }
                ChatScreen screen = ChatScreen.getInstance();
                screen.showOnlineList("Top User", list, sexes, statuses, AccountStore.yellowColors, AccountStore.navyColors);
                screen.setProfileMenu();
                Buzzme.showScreen(screen);
            } else if (id == 2001) {
                if ("result".equals(type)) {
                    // Point info reply: the exp and poin texts appear on two lines of one alert.
                    ChatScreen.getInstance().showAlert("Message", iq.query.getChild("message").getChild("exp").getText() + '\n' + iq.query.getChild("message").getChild("poin").getText());
                }
            } else if (id == 2002) {
                // Contact add reply: the reply's sender becomes a contact through addToContacts.
                addToContacts(iq.getFrom());
            } else if (id == 2003) {
                // Status reply: the sender's chat text changes only when a status child is
                // present.
                ResponseParser status = iq.query.getChild("status");
                if (status != null) {
                    Contact contact = iq.getFrom();
                    ChatScreen.getInstance().setChatText(contact.bareJid, status.getText());
                }
            } else if (id == 2004) {
                // Event list reply: title goes into value, desc into key, and the hex dcolor and
                // tcolor into top and left. Both colors share one try, so a bad dcolor also leaves
                // tcolor unparsed.
                Vector children = iq.query.children;
                ObjectList events = new ObjectList();
                if (children != null) {
                    Enumeration enumeration = children.elements();
                    while (enumeration.hasMoreElements()) {
                        ResponseParser child = (ResponseParser) enumeration.nextElement();
                        TextPair pair = new TextPair();
                        pair.value = child.getChild("title").getText();
                        pair.key = child.getChild("desc").getText();
                        try {
                            pair.top = Integer.parseInt(child.getAttribute("dcolor"), 16);
                            pair.left = Integer.parseInt(child.getAttribute("tcolor"), 16);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        events.add(pair);
                    }
                }
                ChatScreen.getInstance().showEvents(events);
                Buzzme.showScreen(ChatScreen.getInstance());
            } else if (id == 2005) {
                // New member (2005) and popular (2006) replies take the jid from an attribute,
                // unlike 502 and 503, which read it from the child text.
                Vector children = iq.query.children;
                ObjectList list = new ObjectList();
                ObjectList statuses = new ObjectList();
                IntList sexes = new IntList(10, 50);
                if (children != null) {
                    Enumeration enumeration = children.elements();
                    while (enumeration.hasMoreElements()) {
                        ResponseParser child = (ResponseParser) enumeration.nextElement();
                        list.add(new Contact(child.getAttribute("jid")));
                        statuses.add(child.getAttribute("status"));
                        sexes.add(Integer.parseInt(child.getAttribute("sex")));
                    }
                }
                ChatScreen.getInstance().showOnlineList("New Member", list, sexes, statuses, AccountStore.yellowColors, AccountStore.navyColors);
                ChatScreen.getInstance().setProfileMenu();
                Buzzme.showScreen(ChatScreen.getInstance());
            } else if (id == 2006) {
                Vector children = iq.query.children;
                ObjectList list = new ObjectList();
                ObjectList statuses = new ObjectList();
                IntList sexes = new IntList(10, 50);
                if (children != null) {
                    Enumeration enumeration = children.elements();
                    while (enumeration.hasMoreElements()) {
                        ResponseParser child = (ResponseParser) enumeration.nextElement();
                        list.add(new Contact(child.getAttribute("jid")));
                        statuses.add(child.getAttribute("status"));
                        sexes.add(Integer.parseInt(child.getAttribute("sex")));
                    }
                }
                ChatScreen.getInstance().showOnlineList("Popular User", list, sexes, statuses, AccountStore.yellowColors, AccountStore.navyColors);
                ChatScreen.getInstance().setProfileMenu();
                Buzzme.showScreen(ChatScreen.getInstance());
            } else if (id == 2007) {
            } else if (id == 2008) {
                // Invite reply: a result shows the server's message; any other type opens a chat
                // with the reply's sender.
                if ("result".equals(type)) {
                    ChatScreen.getInstance().showAlert("Invite", iq.query.getChild("message").getText());
                } else {
                    ChatScreen.getInstance().openChat(iq.getFrom(), false);
                }
            } else if (id == 3000) {
                // Content list reply: each child's text becomes one entry.
                ObjectList list = new ObjectList();
                Vector children = iq.query.children;
                if (children != null) {
                    Enumeration enumeration = children.elements();
                    while (enumeration.hasMoreElements()) {
                        ResponseParser child = (ResponseParser) enumeration.nextElement();
                        list.add(child.getText());
                    }
                }
                ChatScreen.getInstance().showDownloads(list);
            } else if (id == 3001) {
                // Content detail reply: one entry per child, with the title attribute, the sms
                // attribute as price and the text as description, under the download element's
                // title.
                ObjectList titles = new ObjectList();
                ObjectList prices = new ObjectList();
                ObjectList descs = new ObjectList();
                ResponseParser download = iq.query.getChild("download");
                String title = download.getAttribute("title");
                Vector children = download.children;
                if (children != null) {
                    Enumeration enumeration = children.elements();
                    while (enumeration.hasMoreElements()) {
                        ResponseParser child = (ResponseParser) enumeration.nextElement();
                        titles.add(child.getAttribute("title"));
                        prices.add(child.getAttribute("sms"));
                        descs.add(child.getText());
                    }
                }
                ChatScreen.getInstance().showDatingList(title, titles, prices, descs);
            }
            // Iq handling ends here, so the presence and message checks below only see non-iq
            // stanzas.
            return;
        }
        if (stanza instanceof PresenceStanza) {
            handlePresence((PresenceStanza) stanza);
        } else if (stanza instanceof Message2) {
            Message2 message = (Message2) stanza;
            // Each message gets its own processing thread, so this dispatcher returns at once.
            new MessageProcessor(message).start();
        }
    }

    /**
     * Splits presence by sender: room occupants (conference jids) drive join errors, kick and ban
     * notices and the member list, while ordinary contacts drive subscription prompts and online
     * status.
     */
    private void handlePresence(PresenceStanza presence) {
        Contact contact = new Contact(presence.getAttribute("from"));
        String type = presence.getAttribute("type");
        if (contact.isConference) {
            // room presence packet
            if ("error".equals(type)) {
                // Join failures map error codes to alerts: 401 wrong password, 403 banned, 503 a
                // room-full message, any other code a generic cannot-join message; an error with
                // no error child shows nothing.
                ResponseParser error = presence.getChild("error");
                if (error != null) {
                    String code = error.getAttribute("code");
                    if ("401".equals(code)) {
                        ChatScreen.getInstance().showAlert("Room", "Wrong password for room " + contact.name);
                    } else if ("403".equals(code)) {
                        ChatScreen.getInstance().showAlert("Room", "You have been banned from room " + contact.name);
                    } else if ("503".equals(code)) {
                        ChatScreen.getInstance().showAlert("Room", "Tidak bisa gabung di room " + contact.name + ". Karena sudah penuh");
                    } else {
                        ChatScreen.getInstance().showAlert("Room", "Tidak bisa gabung di room " + contact.name + ".");
                    }
                }
                return;
            }
            // An occupant left. A muc#user child without status is a plain leave, passed to
            // roomSettings.deliver with the room jid and nickname; status 301 (banned) or 307
            // (kicked) builds a notice, and any other code produces nothing.
            if ("unavailable".equals(type)) {
                Vector children = presence.children;
                if (children != null) {
                    for (Enumeration enumeration = children.elements(); enumeration.hasMoreElements();) {
                        ResponseParser child = (ResponseParser) enumeration.nextElement();
                        if ("http://jabber.org/protocol/muc#user".equals(child.getAttribute("xmlns"))) {
                            ResponseParser e = child.getChild("status");
                            if (e == null) {
                                ChatScreen.getInstance().roomSettings.deliver(contact.bareJid, contact.resource);
                                continue;
                            }
                            // For nickname bob kicked from room lobby by alice with reason spam,
                            // the text becomes: bob have been kicked from lobby room. By moderator
                            // [alice] Reason: spam. Actor and reason are appended only when
                            // present and non-empty.
                            StringBuffer buffer = new StringBuffer(contact.resource + " have been ");
                            String code = e.getAttribute("code");
                            ResponseParser first = child.getChild("item");
                            boolean flag = false;
                            if ("301".equals(code)) {
                                flag = true;
                                buffer.append("banned");
                            } else if ("307".equals(code)) {
                                flag = true;
                                buffer.append("kicked");
                            }
                            if (flag) {
                                buffer.append(" from ");
                                buffer.append(contact.name);
                                buffer.append(" room.");
                                // first is the muc item child, dereferenced here, so a 301 or 307
                                // notice needs an item element.
                                ResponseParser actor = first.getChild("actor");
                                if (actor != null) {
                                    if (!"".equals(actor.getText())) {
                                        buffer.append(" By moderator [");
                                        buffer.append(new Contact(actor.getText()).name);
                                        buffer.append(']');
                                    }
                                }
                                ResponseParser second = first.getChild("reason");
                                if (second != null) {
                                    if (!"".equals(second.getText())) {
                                        buffer.append(" Reason: ");
                                        buffer.append(second.getText());
                                    }
                                }
                                String message = buffer.toString();
                                // When the affected nickname is our own account id, the room is
                                // removed from contacts and the notice becomes an alert; otherwise
                                // it is posted into the room's chat and the member is passed to
                                // roomSettings.deliver.
                                if (AccountStore.accountId.equals(contact.resource)) {
                                    ChatScreen.getInstance().removeContact(contact.bareJid);
                                    ChatScreen.getInstance().showAlert("Room", message);
                                } else {
                                    ChatScreen screen = ChatScreen.getInstance();
                                    screen.onMessage(contact, new ItemFlowPanel(Buzzme.mainCanvas.screenWidth - 20, "[" + contact.name + "]: ", 255, new String[]{message}, 2, 0, 0));
                                    screen.roomSettings.deliver(contact.bareJid, contact.resource);
                                }
                            }
                        }
                    }
                }
                return;
            }
            // Any other room presence is a join or update: each muc#user child registers the
            // nickname under the room jid with its owner flag and posts a joining line in red.
            Vector children = presence.children;
            if (children == null) {
                return;
            } else {
                Enumeration elements = children.elements();
                while (elements.hasMoreElements()) {
                    ResponseParser child = (ResponseParser) elements.nextElement();
                    if ("http://jabber.org/protocol/muc#user".equals(child.getAttribute("xmlns"))) {
                        ResponseParser cc = child.getChild("item");
                        boolean owner = "owner".equals(cc.getAttribute("affiliation"));
                        String resource = contact.resource;
                        // The nickname admin is never recorded as owner, even with owner
                        // affiliation.
                        if (resource.equals("admin")) owner = false;
                        // register the member under the room's jid
                        MessageRouter roomSettings = ChatScreen.getInstance().roomSettings;
                        if (!roomSettings.rooms.containsKey(contact.bareJid)) {
                            SelectionTracker members = new SelectionTracker(roomSettings);
                            members.addItem(resource, owner);
                            roomSettings.rooms.put(contact.bareJid, members);
                        } else {
                            ((SelectionTracker) roomSettings.rooms.get(contact.bareJid)).addItem(resource, owner);
                        }
                        // True only when the presence is our own nickname with owner affiliation;
                        // then our tab for this room is marked as owner.
                        boolean selfOwner = owner & AccountStore.accountId.equals(resource);

                        ChatScreen screen = ChatScreen.getInstance();
                        screen.onMessage(contact, new ItemFlowPanel(Buzzme.mainCanvas.getWidth() - 20, "[" + contact.name + "]: ", 255, new String[]{resource + " is joining room"}, 2, 0, 0xff0000));
                        if (selfOwner)
                            screen.contactTabs.setRoomOwner(contact, true);
                        Buzzme.showScreen(screen);
                    }
                }

                return;
            }
        } else {
            // Ordinary contacts. A subscribe request prompts only when the jid is not already a
            // mutual contact or roster has not been built yet.
            if ("subscribe".equals(type)) {
                boolean flag = false;
                if (roster != null) {
                    if (!roster.contains(contact.bareJid)) {
                        flag = true;
                    }
                } else {
                    flag = true;
                }
                if (flag) {
                    ChatScreen screen = ChatScreen.getInstance();
                    String name = contact.name;
                    String msg = presence.getStatus();
                    // The button uses Accept as caption and Deny as value with ChatScreen as
                    // listener, so the user's choice is handled there, not in onCommand.
                    AlertDialog dialog = new AlertDialog("Subscription", false, true);
                    dialog.body.addItem(new TextLabel(name + " menambahkan kamu ke contact listnya.", null, dialog.body.getWidth() - 20, dialog.body.getWidth() - 20, null, null, 0));
                    if (!(msg == null || "".equals(msg.trim()))) {
                        dialog.body.addItem(new TextLabel("Message: " + msg, null, dialog.body.getWidth() - 20, dialog.body.getWidth() - 20, null, null, 0));
                    }
                    dialog.okButton.setCaption("Accept");
                    dialog.okButton.setValue("Deny");
                    dialog.okButton.setListener(screen);
                    if (screen.dialogQueue == null) screen.dialogQueue = new ObjectList();
                    screen.dialogQueue.add(dialog);
                    screen.showTopScreen();
                    CalraRel.out.println(dialog);
                }
            } else if ("subscribed".equals(type)) {
                // A subscribed notice from a jid not yet in roster is answered with a subscribe,
                // asking for the reverse direction; while roster is null nothing is sent.
                if (roster != null) {
                    if (!roster.contains(contact.bareJid)) {
                        PresenceStanza presence0 = new PresenceStanza();
                        presence0.setAttribute("to", contact.bareJid);
                        presence0.setAttribute("type", "subscribe");
                        sendPacket(presence0);
                    }
                }
            } else if ("unsubscribe".equals(type) || "unsubscribed".equals(type) || "type".equals("unavailable")) {
            } else {
                // Remaining presence is a status update: unavailable passes 0, anything else 1,
                // together with the status text and -1 as the last argument.
                boolean flag = "unavailable".equals(type);
                ChatScreen.getInstance().updateContact(contact, presence.getStatus(), flag ? 0 : 1, -1);
            }
        }
    }

    /**
     * Accepting sends three stanzas in order: subscribed grants our presence, a roster set adds
     * the jid, and subscribe asks for theirs. id is the bare user name and host is appended; the
     * roster iq's id 3a does not parse, so handleStanza ignores its reply.
     */
    public final void acceptContact(String id) {
        PresenceStanza presence0 = new PresenceStanza();
        presence0.setAttribute("to", id + "@" + host);
        presence0.setAttribute("type", "subscribed");
        sendPacket(presence0);

        IqStanza2 iq = new IqStanza2("3a", "set", "jabber:iq:roster");
        ResponseParser item = new ResponseParser("item", null, null);
        item.setAttribute("jid", id + "@" + host);
        iq.query.addChild(item);
        sendPacket(iq);
        presence0 = new PresenceStanza();
        presence0.setAttribute("to", id + "@" + host);
        presence0.setAttribute("type", "subscribe");
        sendPacket(presence0);

    }

    /**
     * Declines a subscription request from the given bare user name.
     */
    public final void rejectContact(String id) {
        PresenceStanza presence0 = new PresenceStanza();
        presence0.setAttribute("to", id + "@" + host);
        presence0.setAttribute("type", "unsubscribed");
        sendPacket(presence0);
    }

    /**
     * Appends a child element named name whose text is content; profile and dating updates build
     * their flat field lists with it.
     */
    private static void addTextChild(String name, String content, ResponseParser parent) {
        ResponseParser child = new ResponseParser(name, null, null);
        child.setText(content);
        parent.addChild(child);
    }

    /**
     * Every request except the login goes through here. A failed send prints the trace and calls
     * disconnect, which reconnects when logged in and otherwise only shows the timeout dialog;
     * lastActivity moves only on success.
     */
    public final void sendPacket(ResponseParser stanza) {
        try {
            connection.send(stanza);
            lastActivity = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            disconnect();
        }
    }

    /**
     * Builds a message from our own jid whose body holds one span; style goes into the span's
     * style attribute and text into its text.
     */
    public final void sendMessage(String account, String type, String text, String style) {

        Message2 message = new Message2();

        message.setAttribute("to", account);
        message.setAttribute("type", type);
        message.setAttribute("from", AccountStore.accountId + '@' + host);
        ResponseParser span = new ResponseParser("span", null, null);
        span.setAttribute("style", style);
        span.setText(text);
        ResponseParser body = new ResponseParser("body", null, null);
        body.addChild(span);
        message.addChild(body);

        sendPacket(message);

        // The sent message also goes through MessageProcessor on a new thread, the same path
        // incoming messages take.
        new MessageProcessor(message).start();

    }

    /**
     * Asks the server to drop the user from the roster with id 4000, which no handler branch
     * matches; the local roster changes only when a roster item with subscription remove arrives.
     */
    public final void removeContact(String account) {
        IqStanza2 iq = new IqStanza2("4000", "set", "jabber:iq:roster");
        ResponseParser item = new ResponseParser("item", null, null);
        item.setAttribute("subscription", "remove");
        item.setAttribute("jid", account + "@" + host);
        iq.query.addChild(item);
        sendPacket(iq);
    }

    /**
     * Same as disconnect; the session is not cleared.
     */
    public final void logout() {
        disconnect();
    }

    /**
     * When not logged in, only shows the timeout dialog over ChatScreen and leaves the connection
     * alone. Otherwise closes input then output, clears running in finally even if a close throws,
     * and then startPinger starts a new login thread.
     */
    public final void disconnect() {
        if (!loggedIn) {
            Buzzme.showScreen(new MessageDialog("Time out expired", "Please login again...", ChatScreen.getInstance()));
            return;
        }
        XmppConnection connection = this.connection;
        try {
            connection.input.close();
            connection.output.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            connection.state.running = false;
        }
        startPinger();
    }

    /**
     * Full logout. loggedIn is cleared before the unavailable presence is sent, so if that send
     * fails, disconnect only shows the timeout dialog instead of reconnecting. Afterwards roster,
     * the client singleton and ChatScreen's session data and singleton are dropped, so the next
     * getInstance calls start empty.
     */
    public final void clearSession() {
        loggedIn = false;
        active = false;
        PresenceStanza presence = new PresenceStanza();
        presence.setAttribute("type", "unavailable");
        sendPacket(presence);
        connection.disconnect();
        roster = null;
        instance = null;

        // Still returns the existing screen here; its lists are nulled before its singleton is
        // cleared.
        ChatScreen screen = ChatScreen.getInstance();
        screen.chatSessions = null;
        screen.panelStack = null;
        screen.rosterItems = null;
        screen.roomMemberNames = null;

        ChatScreen.instance = null;
        ChatScreen.instance = null;
    }

    /**
     * Like most request methods below, shows a wait dialog first; the handler for the matching id
     * replaces it with the result screen, here the Dating Search list.
     */
    public final void requestRecommended() {
        Buzzme.showScreen(WaitDialog.show("Search your dating"));
        IqStanza2 search = new IqStanza2("502", "get", "tykom:iq:dating");
        search.setAttribute("to", "dating." + host);
        sendPacket(search);
    }

    /**
     * The id 501 reply fills the dating profile screen.
     */
    public final void loadMyProfile() {
        Buzzme.showScreen(WaitDialog.show("Downloading your dating profile"));
        IqStanza2 profile = new IqStanza2("501", "get", "tykom:iq:dating:self");
        profile.setAttribute("to", "dating." + host);
        sendPacket(profile);
    }

    /**
     * No wait dialog, since login calls it and the id 5 reply updates the online counter and list
     * in place.
     */
    public final void requestOnlineList() {
        IqStanza2 prob = new IqStanza2("5", "get", "tykom:iq:online");
        prob.setAttribute("to", "dating." + host);
        sendPacket(prob);
    }

    /**
     * Sends each value as a text child of the query; the id set_dating does not parse as a number,
     * so handleStanza ignores the reply.
     */
    public final void updateDatingProfile(int age, int skin, int purpose, int build, int job, int marriage, int sex, int location) {
        IqStanza2 profile = new IqStanza2("set_dating", "get", "tykom:iq:dating:profile");
        profile.setAttribute("to", "dating." + host);
        addTextChild("sex", "" + sex, profile.query);
        addTextChild("town", "" + location, profile.query);
        addTextChild("mariage", "" + marriage, profile.query);
        addTextChild("town", "" + location, profile.query);
        addTextChild("skin", "" + skin, profile.query);
        addTextChild("build", "" + build, profile.query);
        addTextChild("purpose", "" + purpose, profile.query);
        addTextChild("job", "" + job, profile.query);
        addTextChild("age", "" + age, profile.query);
        sendPacket(profile);
    }

    /**
     * The id 503 reply becomes the Top User list.
     */
    public final void searchTopUsers() {
        Buzzme.showScreen(WaitDialog.show("Search top user"));
        IqStanza2 search = new IqStanza2("503", "get", "tykom:iq:topuser");
        search.setAttribute("to", "dating." + host);
        sendPacket(search);
    }

    /**
     * The id 101 reply shows the room list and its menu.
     */
    public final void searchRooms() {
        Buzzme.showScreen(WaitDialog.show("Searching available Room"));
        IqStanza2 search = new IqStanza2("101", "get", "tykom:iq:room:search");
        search.setAttribute("to", "xtra." + host);
        sendPacket(search);
    }

    /**
     * Submits a jabber:x:data room configuration form to the full room jid in id: FORM_TYPE,
     * password protection set to isPublic as a number, the room secret and the user limit. A null
     * password is sent as the text null, as Java string concatenation gives; the 102 reply has an
     * empty branch.
     */
    public final void configureRoom(String id, int maxUser, int isPublic, String password) {
        IqStanza2 room = new IqStanza2("102", "set", "http://jabber.org/protocol/muc#owner");
        room.setAttribute("to", id);
        ResponseParser x = new ResponseParser("x", null, null);
        x.setAttribute("type", "submit");
        x.setAttribute("xmlns", "jabber:x:data");
        room.query.addChild(x);
        ResponseParser field = new ResponseParser("field", null, null);
        field.setAttribute("var", "FORM_TYPE");
        x.addChild(field);
        ResponseParser value = new ResponseParser("value", null, null);
        value.setText("http://jabber.org/protocol/muc#roomconfig");
        field.addChild(value);
        field = new ResponseParser("field", null, null);
        field.setAttribute("var", "muc#roomconfig_passwordprotectedroom");
        x.addChild(field);
        value = new ResponseParser("value", null, null);
        value.setText("" + isPublic);
        field.addChild(value);

        field = new ResponseParser("field", null, null);
        field.setAttribute("var", "muc#roomconfig_roomsecret");
        x.addChild(field);
        value = new ResponseParser("value", null, null);
        value.setText("" + password);
        field.addChild(value);


        field = new ResponseParser("field", null, null);
        field.setAttribute("var", "muc#roomconfig_maxusers");
        x.addChild(field);
        value = new ResponseParser("value", null, null);
        value.setText("" + maxUser);
        field.addChild(value);

        sendPacket(room);
    }

    /**
     * A groupchat message whose only child is subject changes the room's topic.
     */
    public final void setRoomSubject(String roomId, String subject) {
        Message2 message = new Message2();
        ResponseParser subjectEl = new ResponseParser("subject", null, null);
        subjectEl.setText(subject);

        message.addChild(subjectEl);

        message.setAttribute("to", roomId);
        message.setAttribute("type", "groupchat");
        sendPacket(message);
    }

    /**
     * Kicks by nickname by setting its role to none, with the reason inside the item; roomId is
     * the bare room name and the conference address is built here.
     */
    public final void kickUser(String nick, String reason, String roomId) {

        IqStanza2 admin = new IqStanza2("104", "set", "http://jabber.org/protocol/muc#admin");
        ResponseParser item = new ResponseParser("item", null, null);
        item.setAttribute("nick", nick);
        item.setAttribute("role", "none");
        admin.query.addChild(item);
        ResponseParser reasonEl = new ResponseParser("reason", null, null);
        reasonEl.setText(reason);
        item.addChild(reasonEl);
        admin.setAttribute("to", roomId + "@conference." + host);
        sendPacket(admin);
    }

    /**
     * Bans by account by giving userId@host the outcast affiliation; like kickUser it takes the
     * bare room name, and id 105 has no handler branch.
     */
    public final void banUser(String userId, String reason, String roomId) {
        IqStanza2 admin = new IqStanza2("105", "set", "http://jabber.org/protocol/muc#admin");
        ResponseParser item = new ResponseParser("item", null, null);
        item.setAttribute("jid", userId + '@' + host);
        item.setAttribute("affiliation", "outcast");
        admin.query.addChild(item);
        ResponseParser reasonEl = new ResponseParser("reason", null, null);
        reasonEl.setText(reason);
        item.addChild(reasonEl);
        admin.setAttribute("to", roomId + "@conference." + host);
        sendPacket(admin);
    }

    /**
     * Unlike kickUser and banUser, roomId must already be the full room jid; the id 103 reply
     * feeds showBanRelease.
     */
    public final void requestBanList(String roomId) {
        Buzzme.showScreen(WaitDialog.show("Please wait... Listing Banned User"));
        IqStanza2 banlist = new IqStanza2("103", "get", "http://jabber.org/protocol/muc#admin");
        banlist.setAttribute("to", roomId);
        ResponseParser item = new ResponseParser("item", null, null);
        item.setAttribute("affiliation", "outcast");
        banlist.query.addChild(item);
        sendPacket(banlist);
    }

    /**
     * Lifts a ban by resetting the affiliation of string@host to none; the id ban does not parse,
     * so the reply is ignored.
     */
    public final void releaseBan(String string, String roomId) {
        IqStanza2 admin = new IqStanza2("ban", "set", "http://jabber.org/protocol/muc#admin");
        admin.setAttribute("to", roomId + "@conference." + host);
        ResponseParser item = new ResponseParser("item", null, null);
        item.setAttribute("affiliation", "none");
        item.setAttribute("jid", string + '@' + host);
        admin.query.addChild(item);
        sendPacket(admin);
    }

    public final void createRoom(String room) {
        IqStanza2 iq = new IqStanza2("104", "set", "tykom:iq:room:create");
        iq.setAttribute("to", "xtra." + host);
        ResponseParser child = new ResponseParser("room", null, null);
        child.setAttribute("to", room + "@conference." + host);
        iq.query.addChild(child);
        sendPacket(iq);
    }

    /**
     * A null owner sends nothing. The id 401 reply shows the requested page of owner's blog list,
     * counted at ten entries per page by the handler.
     */
    public final void requestBlog(String owner, int page) {
        if (owner == null) return;
        Buzzme.showScreen(WaitDialog.show("Request blog list"));
        IqStanza2 blog = new IqStanza2("401", "get", "tykom:iq:blog:list");
        blog.setAttribute("to", "xtra." + host);
        ResponseParser child = new ResponseParser("blog", null, null);
        child.setAttribute("username", owner);
        child.setAttribute("page", page + "");
        blog.query.addChild(child);
        sendPacket(blog);
    }

    /**
     * Sends two requests back to back, the entry (402) and its first comment page (406), so two
     * wait dialogs and two replies follow.
     */
    public final void requestBlogDetail(String owner, int id) {
        if (owner == null) return;
        Buzzme.showScreen(WaitDialog.show("Waiting Blog Detail"));
        IqStanza2 blog = new IqStanza2("402", "get", "tykom:iq:blog:detail");
        blog.setAttribute("to", "xtra." + host);
        ResponseParser child = new ResponseParser("blog", null, null);
        child.setAttribute("username", owner);
        child.setAttribute("id", id + "");
        blog.query.addChild(child);
        sendPacket(blog);

        requestBlogComments(id, 1);
    }

    /**
     * The optional image goes into the query ahead of the blog element, Base64-encoded with x, y,
     * w and h as attributes; title and date are attributes of blog and desc is its text. The 403
     * reply reloads the user's own blog list.
     */
    public final void uploadBlog(String title, String desc, long tanggal, byte[] image, int x, int y, int w, int h) {
        Buzzme.showScreen(WaitDialog.show("Uploading your blog"));
        IqStanza2 iq = new IqStanza2("403", "get", "tykom:iq:blog:message");

        iq.setAttribute("to", "xtra." + host);
        ResponseParser blog = new ResponseParser("blog", null, null);
        blog.setAttribute("title", title);
        blog.setAttribute("tanggal", tanggal + "");
        blog.setText(desc);
        if (image != null) {
            ResponseParser element = new ResponseParser("image", null, null);
            element.setAttribute("x", x + "");
            element.setAttribute("y", y + "");
            element.setAttribute("w", w + "");
            element.setAttribute("h", h + "");

            element.setText(new String(Base64.encode(image)));
            iq.query.addChild(element);
        }

        iq.query.addChild(blog);
        sendPacket(iq);
    }

    /**
     * The 404 reply echoes the blog id, and its handler reloads that blog's comments.
     */
    public final void commentBlog(int id, String desc) {
        Buzzme.showScreen(WaitDialog.show("Comment Blog"));
        IqStanza2 iq = new IqStanza2("404", "get", "tykom:iq:blog:comment");
        iq.setAttribute("to", "xtra." + host);
        ResponseParser blog = new ResponseParser("blog", null, null);
        blog.setAttribute("id", id + "");
        blog.setText(desc);
        iq.query.addChild(blog);
        sendPacket(iq);
    }

    /**
     * The 405 reply reloads the user's own blog list.
     */
    public final void deleteBlog(int id) {
        Buzzme.showScreen(WaitDialog.show("Deleting Blog"));
        IqStanza2 iq = new IqStanza2("405", "get", "tykom:iq:blog:delete");
        iq.setAttribute("to", "xtra." + host);
        ResponseParser blog = new ResponseParser("blog", null, null);
        blog.setAttribute("id", id + "");
        iq.query.addChild(blog);
        sendPacket(iq);
    }

    /**
     * The 406 reply shows the requested comment page.
     */
    public final void requestBlogComments(int id, int page) {
        Buzzme.showScreen(WaitDialog.show("Request Comment Blog"));
        IqStanza2 iq = new IqStanza2("406", "get", "tykom:iq:comment:list");
        iq.setAttribute("to", "xtra." + host);
        ResponseParser blog = new ResponseParser("comment", null, null);
        blog.setAttribute("id", id + "");
        blog.setAttribute("page", page + "");
        iq.query.addChild(blog);
        sendPacket(iq);
    }

    /**
     * Removes the picture from entry id; the 407 reply requests the entry again using the
     * session's currentId.
     */
    public final void deleteBlogPhoto(int id) {
        Buzzme.showScreen(WaitDialog.show("Deleting Blog"));
        IqStanza2 iq = new IqStanza2("407", "get", "tykom:iq:blog:delphoto");
        iq.setAttribute("to", "xtra." + host);
        ResponseParser blog = new ResponseParser("blog", null, null);
        blog.setAttribute("id", id + "");
        iq.query.addChild(blog);
        sendPacket(iq);
    }

    /**
     * The 201 reply builds the editable My Profile form.
     */
    public final void requestOwnProfile() {
        Buzzme.showScreen(WaitDialog.show("Request Your Profile"));
        IqStanza2 iq = new IqStanza2("201", "get", "tykom:iq:profile:self");
        iq.setAttribute("to", "profile." + host);
        sendPacket(iq);
    }

    /**
     * A null owner sends nothing; otherwise the owner's full jid is the query text and the 202
     * reply shows the read-only profile.
     */
    public final void requestProfile(String owner) {
        if (owner == null) return;
        Buzzme.showScreen(WaitDialog.show("Request Profile"));
        IqStanza2 iq = new IqStanza2("202", "get", "tykom:iq:profile:info");
        iq.setAttribute("to", "profile." + host);
        iq.query.setText(owner + '@' + host);
        sendPacket(iq);
    }

    /**
     * Sends the profile as flat text children, with profileDesc under hobby and unmarriage under
     * marriage. A null String argument concatenated with an empty string is sent as the text null;
     * the 203 reply returns to the chat screen.
     */
    public final void updateProfile(String profileDesc, String name, String comment, String bday, int unmarriage, int location, int skin, int build, int hair, int height, int job, int sex, int purpose, String search) {
        Buzzme.showScreen(WaitDialog.show("Uploading your Profile"));
        IqStanza2 iq = new IqStanza2("203", "set", "tykom:iq:profile:update");
        iq.setAttribute("to", "profile." + host);
        addTextChild("name", name, iq.query);
        addTextChild("sex", "" + sex, iq.query);
        addTextChild("location", "" + location, iq.query);
        addTextChild("marriage", "" + unmarriage, iq.query);
        addTextChild("hobby", "" + profileDesc, iq.query);
        addTextChild("comment", comment, iq.query);
        addTextChild("bday", "" + bday, iq.query);
        addTextChild("skin", "" + skin, iq.query);
        addTextChild("build", "" + build, iq.query);
        addTextChild("hair", "" + hair, iq.query);
        addTextChild("job", "" + job, iq.query);
        addTextChild("height", "" + height, iq.query);
        addTextChild("purpose", "" + purpose, iq.query);
        addTextChild("password", null, iq.query);
        addTextChild("app", "1", iq.query);
        sendPacket(iq);
    }

    /**
     * A null owner sends nothing; the 301 reply fills the photo grid, and page is sent as a
     * decimal string.
     */
    public final void requestPhotoList(String owner, int page) {
        if (owner == null) return;
        Buzzme.showScreen(WaitDialog.show("Request photo list"));
        IqStanza2 iq = new IqStanza2("301", "get", "tykom:iq:photo:browse");
        iq.setAttribute("to", "profile." + host);
        ResponseParser photo = new ResponseParser("photo", null, null);
        photo.setAttribute("to", owner + "@" + host);
        photo.setAttribute("page", Integer.toString(page));
        iq.query.addChild(photo);
        sendPacket(iq);
    }

    /**
     * The 302 reply opens the detail screen and stores the photo id in the tab session.
     */
    public final void previewPhoto(int id) {
        Buzzme.showScreen(WaitDialog.show("Preview Photo"));
        IqStanza2 iq = new IqStanza2("302", "get", "tykom:iq:photo:view");
        iq.setAttribute("to", "profile." + host);
        ResponseParser photo = new ResponseParser("image", null, null);
        photo.setAttribute("id", id + "");
        iq.query.addChild(photo);
        sendPacket(iq);
    }

    /**
     * Children go title, desc, image in that order; the image is Base64-encoded with its crop
     * rectangle as attributes, and the 303 reply reloads the user's own photo list.
     */
    public final void uploadPhoto(String title, String desc, byte[] image, int x, int y, int w, int h) {
        Buzzme.showScreen(WaitDialog.show("Please wait uploading your photo..."));
        IqStanza2 iq = new IqStanza2("303", "get", "tykom:iq:photo:upload");

        ResponseParser element = new ResponseParser("title", null, null);
        element.setText(title);
        ResponseParser descEl = new ResponseParser("desc", null, null);
        descEl.setText(desc);

        ResponseParser imageEl = new ResponseParser("image", null, null);
        imageEl.setAttribute("x", x + "");
        imageEl.setAttribute("y", y + "");
        imageEl.setAttribute("w", w + "");
        imageEl.setAttribute("h", h + "");
        imageEl.setText(new String(Base64.encode(image)));
        iq.query.addChild(element);
        iq.query.addChild(descEl);
        iq.query.addChild(imageEl);
        iq.setAttribute("to", "profile." + host);
        sendPacket(iq);
    }

    /**
     * The 304 reply reloads the user's own photo list.
     */
    public final void deletePhoto(int id) {
        Buzzme.showScreen(WaitDialog.show("Delete Photo"));
        IqStanza2 iq = new IqStanza2("304", "get", "tykom:iq:photo:delete");
        ResponseParser element = new ResponseParser("image", null, null);
        element.setAttribute("id", id + "");
        iq.query.addChild(element);
        iq.setAttribute("to", "profile." + host);
        sendPacket(iq);
    }

    /**
     * vote is sent as the rate attribute; the 306 reply reloads the list of the photo's owner.
     */
    public final void ratePhoto(int id, int vote) {
        Buzzme.showScreen(WaitDialog.show("Rate Photo"));
        IqStanza2 iq = new IqStanza2("306", "get", "tykom:iq:photo:rating");
        ResponseParser element = new ResponseParser("rating", null, null);
        element.setAttribute("id", id + "");
        element.setAttribute("rate", vote + "");
        iq.query.addChild(element);
        iq.setAttribute("to", "profile." + host);
        sendPacket(iq);
    }

    /**
     * Nests the new title and description in a photo element; the 307 reply reloads the user's own
     * list.
     */
    public final void editPhoto(int id, String title, String desc) {
        Buzzme.showScreen(WaitDialog.show("Please wait Updating Your photo"));
        IqStanza2 iq = new IqStanza2("307", "set", "tykom:iq:photo:edit");
        ResponseParser element = new ResponseParser("photo", null, null);
        element.setAttribute("id", id + "");
        ResponseParser el1 = new ResponseParser("title", null, null);
        ResponseParser el2 = new ResponseParser("desc", null, null);
        el1.setText(title);
        el2.setText(desc);

        element.addChild(el1);
        element.addChild(el2);
        iq.query.addChild(element);
        iq.setAttribute("to", "profile." + host);
        sendPacket(iq);
    }

    /**
     * The 308 reply shows a confirmation alert.
     */
    public final void setDefaultPhoto(int id) {
        Buzzme.showScreen(WaitDialog.show("Please wait Setting your photo as preview in your profile"));
        IqStanza2 iq = new IqStanza2("308", "get", "tykom:iq:photo:default");
        ResponseParser element = new ResponseParser("photo", null, null);
        element.setAttribute("id", id + "");
        iq.query.addChild(element);
        iq.setAttribute("to", "profile." + host);
        sendPacket(iq);
    }

    /**
     * Sends a presence stanza whose only child is priority; called with 8 after the roster arrives
     * and after a re-login.
     */
    private void sendPresencePriority(String id, String name, String subject, String room, String priority, String status) {
        PresenceStanza presence = new PresenceStanza();

        ResponseParser element = new ResponseParser("priority", null, null);
        element.setText(priority);
        presence.addChild(element);
        sendPacket(presence);
    }

    /**
     * The 2001 reply shows exp and poin in an alert.
     */
    public final void requestPointInfo() {
        IqStanza2 iq = new IqStanza2("2001", "get", "tykom:iq:point:info");
        iq.setAttribute("to", "expiry." + host);
        sendPacket(iq);
    }

    /**
     * Handles OK on the login welcome dialog: removes the last entry of dialogQueue, nulls the
     * queue once it is empty and shows what is now on top. It expects dialogQueue to hold at least
     * one entry.
     */
    public final void onCommand(Widget source, String key) {
        if ("OK".equals(key)) {
            ChatScreen screen = ChatScreen.getInstance();
            screen.dialogQueue.removeAt(screen.dialogQueue.size - 1);
            if (screen.dialogQueue.size == 0) screen.dialogQueue = null;
            ChatScreen.getInstance().showTopScreen();
        }
    }

    /**
     * string is the bare user name and desc the text sent with the request; the 2002 reply adds
     * the reply's sender through addToContacts.
     */
    public final void addContact(String string, String desc) {
        IqStanza2 iq = new IqStanza2("2002", "set", "tykom:iq:contact:add");

        ResponseParser child = new ResponseParser("contact", null, null);
        child.setAttribute("to", string + "@" + host);
        child.setText(desc);
        iq.query.addChild(child);
        iq.setAttribute("to", "xtra." + host);
        sendPacket(iq);
    }

    /**
     * The status text is the query text; the 2003 reply copies a status child into the sender's
     * chat.
     */
    public final void setStatus(String msg) {
        IqStanza2 iq = new IqStanza2("2003", "set", "tykom:iq:contact:status");

        iq.query.setText(msg);
        iq.setAttribute("to", "xtra." + host);
        sendPacket(iq);
    }

    /**
     * The 2004 reply shows the event list.
     */
    public final void requestEvents() {
        Buzzme.showScreen(WaitDialog.show("Waiting for Event"));
        IqStanza2 iq = new IqStanza2("2004", "get", "tykom:iq:event");
        iq.setAttribute("to", "xtra." + host);
        sendPacket(iq);
    }

    /**
     * The 2005 reply becomes the New Member list.
     */
    public final void loadNewMembers() {
        Buzzme.showScreen(WaitDialog.show("Loading New Member"));
        IqStanza2 iq = new IqStanza2("2005", "get", "tykom:iq:newmember");
        iq.setAttribute("to", "xtra." + host);
        sendPacket(iq);
    }

    /**
     * The 2006 reply becomes the Popular User list.
     */
    public final void loadPopularUsers() {
        Buzzme.showScreen(WaitDialog.show("Loading Popular User"));
        IqStanza2 iq = new IqStanza2("2006", "get", "tykom:iq:popular");
        iq.setAttribute("to", "xtra." + host);
        sendPacket(iq);
    }

    /**
     * s goes unchanged into the invite's to attribute and s1 becomes its text; the 2008 reply
     * either shows the server's message or opens a chat with the sender.
     */
    public final void inviteUser(String s, String s1) {
        IqStanza2 iq = new IqStanza2("2008", "get", "tykom:iq:invite");
        iq.setAttribute("to", "xtra." + host);
        ResponseParser child = new ResponseParser("invite", null, null);
        child.setAttribute("to", s);
        child.setText(s1);
        iq.query.addChild(child);
        sendPacket(iq);
    }

    /**
     * Adds a contact locally without waiting for the server: passes it to updateContact with 0 and
     * -1, asks for its sex with a one-item id 6 request, and records the bare jid in roster once,
     * so later subscribe requests from it no longer prompt.
     */
    public final void addToContacts(Contact contact) {
        ChatScreen.getInstance().updateContact(contact, null, 0, -1);

        IqStanza2 iq = new IqStanza2("6", "set", "tykom:iq:sex");

        iq.setAttribute("to", "dating." + host);
        ResponseParser item = new ResponseParser("item", null, null);
        item.setAttribute("jid", contact.bareJid);
        iq.query.addChild(item);
        sendPacket(iq);

        if (roster == null) roster = new ObjectList();
        if (!roster.contains(contact.bareJid)) roster.add(contact.bareJid);
    }

    public final void joinRoom(String roomId, String password) {
        PresenceStanza presence = new PresenceStanza();
        presence.setAttribute("to", roomId + "@conference." + host + "/" + AccountStore.accountId);
        if (password != null) {
            ResponseParser c = new ResponseParser("x", null, null);
            c.setAttribute("xmlns", "http://jabber.org/protocol/muc");
            ResponseParser ci = new ResponseParser("password", null, null);
            ci.setText(password);
            c.addChild(ci);
            presence.addChild(c);
        }
        sendPacket(presence);
    }

    /**
     * The 3000 reply shows the content list.
     */
    public final void loadContentList() {
        Buzzme.showScreen(WaitDialog.show("Loading Content List"));
        IqStanza2 iq = new IqStanza2("3000", "get", "tykom:iq:content:list");
        iq.setAttribute("to", "content." + host);
        sendPacket(iq);
    }

    /**
     * The 3001 reply shows the detail list for id.
     */
    public final void loadContentDetail(String id) {
        Buzzme.showScreen(WaitDialog.show("Loading Content Detail"));
        IqStanza2 iq = new IqStanza2("3001", "get", "tykom:iq:content:detail");
        iq.setAttribute("to", "content." + host);
        ResponseParser child = new ResponseParser("download", null, null);
        child.setText(id);
        iq.query.addChild(child);
        sendPacket(iq);
    }

    /**
     * Requests delivery of item id with a short handset code in hp, then creates an SmsSender for
     * it; no handler branch exists for id 3002.
     */
    public final void downloadContent(String id) {
        IqStanza2 iq = new IqStanza2("3002", "get", "tykom:iq:content:download");
        iq.setAttribute("to", "content." + host);
        // check user handset model
        String model = "Nokia";
        // Lowercased model names map to three-letter codes; anything unmatched is sent as generic.
        if ("nokia".equals(model.toLowerCase())) {
            model = "NOK";
        } else if ("sony-ericsson".equals(model.toLowerCase())) {
            model = "ERI";
        } else if ("motorola".equals(model.toLowerCase())) {
            model = "MOT";
        } else if ("samsung".equals(model.toLowerCase())) {
            model = "SAM";
        } else if ("siemens".equals(model.toLowerCase())) {
            model = "SIE";
        } else {
            model = "generic";
        }
        ResponseParser child = new ResponseParser("download", null, null);
        child.setAttribute("hp", model);
        child.setText(id);
        iq.query.addChild(child);
        sendPacket(iq);
        new SmsSender(id, "1234", "Konten akan segera dikirim silahkan tunggu", ChatScreen.getInstance());
    }

    // time of the last successfully sent packet
    static long getLastActivity(ChatClient2 client) {
        return client.lastActivity;
    }

    /**
     * Reassigns the same defaults as the static initializer, including the classLoaded call.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("x");
        port = 5222;
        host = "a.chat.example";
    }

    /**
     * Clears the singleton and both connection settings: port becomes 0 and host null until
     * staticClinitSuperClone runs again.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
        port = 0;
        host = null;
    }
}
