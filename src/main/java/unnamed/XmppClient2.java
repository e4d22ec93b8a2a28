/*
 * Implements a singleton chat client on XMPP-style stanzas: it builds outgoing IQ, presence and
 * message stanzas for roster, rooms, profiles, photos, blogs, dating search and content, and
 * dispatches every incoming node in onPacket. Login runs as a chain of replies: connect starts
 * LoginThread4, login sends an auth stanza, reply id 1 triggers the id-2 info request, and the
 * id-2 result marks the client logged in, shows a welcome dialog, requests roster (3), online
 * users (5) and the celebrity list (11), and starts PresenceKeepAlive. Each request method tags
 * its IQ with a numeric id string, and onPacket parses that id back to choose the branch that
 * builds the matching ChatScreen3 view. Shared state lives in the contacts list, the loggedIn
 * flag, lastActivityTime and the ChatScreen3 singleton, which most branches mutate directly. The
 * connection field must be assigned before any send, and sendStanza either reconnects or asks for
 * a fresh login when a send throws.
 */
package unnamed;

import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.dream.buzzme2.BuzzmeLegacy;

import calrarel.CalraRel;

/**
 * Acts as a CommandListener4 so the welcome dialog built in the id-2 branch can close itself
 * through onCommand.
 */
public final class XmppClient2  implements CommandListener4
{
    /**
     * Set both by getInstance and by the constructor, and cleared by logout and
     * staticSuperCleaningRoutine, so the next getInstance after either builds a fresh client with
     * empty state.
     */
    static XmppClient2 instance;
    /**
     * Jids of contacts with mutual subscription, created lazily by the roster branch or addBuddy
     * and dropped to null by logout; handlePresence consults it to decide whether a subscribe
     * request needs a dialog and whether a subscribed notice needs a subscribe reply.
     */
    private ItemList2 contacts;
    /**
     * Never assigned in this class; login, sendStanza and logout all dereference it, so it has to
     * be set before any of them runs.
     */
    public XmppConnection3 connection;
    public static int serverPort;
    /**
     * Suffix for every bare jid built here and for each service sub-domain prefix (dating, expiry,
     * xtra, profile, seleb, content, conference); serverPort is only written in this class, never
     * read.
     */
    public static String serverHost;
    /**
     * Updated only after a send succeeds, so it holds the time of the last successful write, or 0
     * if none has happened; onConnectionLost measures elapsed time from it.
     */
    private long lastActivityTime;
    /**
     * False until the id-2 login reply succeeds; it decides which auth resource login sends and
     * whether a failed send reconnects or asks the user to log in again. logout resets it.
     */
    private boolean loggedIn = false;
    /**
     * Starts true and is cleared only by logout.
     */
    boolean connected = true;

    static {
        CalraRel.classLoaded("ql");
        serverPort = 5222;
        serverHost = "a.chatserver.example";
    }

    /**
     * Lazily creates the client on first use and returns the same object until logout or
     * staticSuperCleaningRoutine nulls the field.
     */
    public static XmppClient2 getInstance() {
        if (instance == null) {
            instance = new XmppClient2();
        }
        return instance;
    }

    /**
     * Also assigns instance, so any construction registers itself as the shared client.
     */
    private XmppClient2() {
        instance = this;
    }

    /**
     * Returns at once; the work runs on a new LoginThread4. sendStanza calls this too, to
     * reconnect after a failed send once the user is logged in.
     */
    public final void connect() {
        new LoginThread4(this).start();
    }

    /**
     * Sends through connection.sendNode directly, not sendStanza, so a failure here neither
     * updates lastActivityTime nor triggers a reconnect; it shows the login error dialog with
     * MainMenu2 behind it.
     */
    public final void login() {
        try {
            // A first login sends "1" and a login after a successful session (for example the
            // reconnect in sendStanza) sends "9999"; onPacket has branches for exactly these two
            // ids, and only the "1" path requests the info stanza and later the roster.
            String resource = (loggedIn) ? "9999" : "1";
            AuthIq2 authIq = new AuthIq2(AppData.ownerName, AppData.ownerContact, "mobile", resource);
            connection.sendNode(authIq);
        } catch (Exception e) {
            BuzzmeLegacy.showScreen(new Dialog("Login Error",
                "Could not login. Please check your nickname and password. Or someone has login using this nickname. Or try in several minutes later.",
                new MainMenu2()));
        }
    }

    /**
     * Routes IQ stanzas by their id, presence to handlePresence, and each chat message to its own
     * MessageHandler2 thread. Any exception thrown inside a branch, such as a
     * NumberFormatException or a missing child, leaves onPacket unhandled here.
     */
    public final void onPacket(XmlElement3 node) {
        if (node instanceof IqStanza3) {
            IqStanza3 iqStanza = (IqStanza3) node;
            IqStanza3 iq;
            String type, id, xmlns;
            XmlElement3 query;
            int requestId;

            iq = iqStanza;
            // The child's namespace drives the roster check below; type and id drive the dispatch
            // chain after it.
            xmlns = iq.getChildXmlns();
            type = iq.getAttribute("type");
            id = iq.getAttribute("id");

            // Non-numeric ids fall back to 0, which matches no branch. For example "3a" from
            // addContact, "set_dating" from updateDatingPreferences and "ban" from banUser all
            // parse to 0, while "4000" parses cleanly but also has no branch.
            try {
                requestId = Integer.parseInt(id);
            } catch (Exception e) {
                requestId = 0;
            }

            // Runs for any id whenever a roster query with children arrives, including server
            // roster pushes, and runs before the id dispatch below, so an id-3 reply goes through
            // both this loop and the id-3 branch.
            if ("jabber:iq:roster".equals(xmlns) && iq.child != null && (query = iq.child).children != null) {
                String subscription;
                JabberId contact;
                ChatScreen3 chat;

                chat = ChatScreen3.getInstance();

                // Collects item elements for the sex lookup; it is filled only when requestId is
                // 3, so roster pushes with other ids update contacts but never send a lookup.
                Vector items = new Vector();
                Enumeration list = query.children.elements();
                XmlElement3 tempChild;
                while (list.hasMoreElements()) {
                    tempChild = ((XmlElement3) list.nextElement());
                    // "both" adds the jid once, "remove" drops it and skips the rest of the loop
                    // body; any other value, or none, leaves contacts unchanged but still reaches
                    // the id-3 step.
                    subscription = tempChild.getAttribute("subscription");
                    tempChild.getAttribute("ask");
                    contact = new JabberId(tempChild.getAttribute("jid"));
                    if ("both".equals(subscription)) {
                        if (contacts == null) {
                            contacts = new ItemList2();
                        }
                        if (!contacts.contains(contact.jid)) {
                            contacts.add(contact.jid);
                        }
                    } else if ("remove".equals(subscription)) {
                        if (contacts != null) {
                            contacts.remove(contact.jid);
                        }
                        // Without this continue, a removed contact in the initial roster would be
                        // re-registered on the chat screen and queued for a sex lookup.
                        continue;
                    }

                    // Only the initial roster fetch registers each entry on the chat screen,
                    // passing online 0 and sex -1, and queues a bare item with just the jid for
                    // the lookup.
                    if (requestId == 3) {
                        chat.setRosterEntry(contact, null, 0, -1);
                        XmlElement3 item = new XmlElement3("item", null, null);
                        item.setAttribute("jid", contact.jid);
                        items.addElement(item);
                    }
                    // roster entries are sent to the dating service in batches of 50
                    if (items.size() == 50) {
                        // Uses id "6", so the reply is handled by the id-6 branch, which sets each
                        // contact's sex on the chat screen.
                        IqStanza3 sexStanza = new IqStanza3("6", "set", "tykom:iq:sex");
                        sexStanza.setAttribute("to", "dating." + serverHost);
                        // The same Vector object becomes the stanza's children, so it is cleared
                        // only after sendStanza returns; clearing it before the send would
                        // transmit an empty batch.
                        sexStanza.child.children = items;
                        sendStanza(sexStanza);
                        items.removeAllElements();
                    }
                }
                // Sends whatever remains after the last full batch. With 120 queued contacts the
                // loop sends 50 and 50 and this sends 20; with exactly 100 the vector is empty
                // here and nothing more is sent.
                if (items.size() > 0) {
                    IqStanza3 sexStanza = new IqStanza3("6", "set", "tykom:iq:sex");
                    sexStanza.setAttribute("to", "dating." + serverHost);
                    sexStanza.child.children = items;
                    sendStanza(sexStanza);
                }
            }

            // Reply to the first-login auth: a result moves on to the id-2 info request, anything
            // else shows the login error.
            if (requestId == 1) {
                if ("result".equals(type)) {
                    IqStanza3 authStanza;
                    // A fixed literal sent as the hp attribute, not read from the device.
                    String platform = "Nokia N73 ui";
                    // Tagged "2" so its reply enters the branch that completes login; the app
                    // element carries the fixed app attributes and AppData.pendingText as msisdn.
                    authStanza = new IqStanza3("2", "get", "tykom:iq:expiry:info");
                    iq = authStanza;
                    iq.setAttribute("to", "expiry." + serverHost);
                    XmlElement3 app = new XmlElement3("app", null, null);
                    app.setAttribute("app", "1");
                    app.setAttribute("appg", "2");
                    app.setAttribute("hp", platform);
                    app.setAttribute("msisdn", AppData.pendingText);
                    app.setAttribute("ver", "2.0");
                    iq.child.addChild(app);
                    sendStanza(iq);
                } else {
                    BuzzmeLegacy.showScreen(new Dialog("Login Error", "Could not login. Please check your nickname and password. Or try in several minutes later.", new MainMenu2()));
                }
            } else if (requestId == 9999) {
                if ("result".equals(type)) {
                    sendSimpleIq(null, null, null, null, "8", null);
                }
            } else if (requestId == 2) {
                String message = "";
                // The catch covers a reply with no child, leaving message as the empty string; a
                // present child without a message element also yields "".
                try {
                    message = (iq.child.getChild("message") == null) ? "" : iq.child.getChild("message").getText();
                } catch (Exception nullPointerException) {
                    nullPointerException.printStackTrace();
                }
                if ("result".equals(type)) {
                    ChatScreen3 chat;
                    chat = ChatScreen3.getInstance();
                    // From here on, a failed send reconnects instead of asking for a new login,
                    // and the next login call sends the "9999" resource.
                    loggedIn = true;
                    XmlElement3 body = iq.child;
                    Vector items = body.children;
                    TextItem3 textMessage, info;
                    DialogScreen dialog;
                    int color;
                    dialog = new DialogScreen("Login Sukses", false, true);
                    // Shows the server message in quotes, bold monospace, sized 20 pixels narrower
                    // than the dialog list.
                    textMessage = new TextItem3("\"" + message + "\"",
                        null,
                        dialog.list.getWidth() - 20,
                        dialog.list.getWidth() - 20,
                        Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, 0),
                        null,
                        0);
                    textMessage.color = 0xD40000;
                    dialog.list.addItem(textMessage);

                    // Walks the reply children: each info element adds a coloured text line, and
                    // maxphoto and maxphotoblog store limits in AppData; other tags are ignored.
                    if (items != null) {
                        Enumeration list = items.elements();
                        while (list.hasMoreElements()) {
                            XmlElement3 child = (XmlElement3) list.nextElement();
                            if (child.getTagName().equals("info")) {
                                color = 0;
                                try {
                                    // The colour is read as hex, so "00ff00" gives 65280; a
                                    // malformed value keeps 0. A missing attribute depends on
                                    // getAttribute and Integer.parseInt, so it is not covered by
                                    // this catch in every case.
                                    color = Integer.parseInt(child.getAttribute("color"), 16);
                                } catch (NumberFormatException e) {
                                }
                                info = new TextItem3(child.getText(),
                                        null,
                                        dialog.list.getWidth() - 20,
                                        dialog.list.getWidth() - 20,
                                        null,
                                        null,
                                        0);
                                info.color = color;
                                dialog.list.addItem(info);
                            } else if (child.getTagName().equals("maxphoto")) {
                                // Parsed without a catch: a non-numeric value throws out of
                                // onPacket after the dialog items added so far, before the dialog
                                // is shown or any follow-up request is sent.
                                AppData.maxRating = Integer.parseInt(child.getText());
                            } else if (child.getTagName().equals("maxphotoblog")) {
                                AppData.ratingStep = Integer.parseInt(child.getText());
                            }
                        }
                    }

                    // With this client as handler, the right "OK" button reaches onCommand, which
                    // pops the dialog from the chat screen's stack.
                    dialog.buttonBar.setHandler(this);
                    dialog.buttonBar.setRightLabel("OK");

                    chat = ChatScreen3.getInstance();
                    // Pushed onto the chat screen's dialog stack before being shown, so onCommand
                    // can later pop it.
                    chat.pushScreenToStack(dialog);
                    BuzzmeLegacy.showScreen(dialog);
                    // Follow-up order: roster (id 3, which leads to sex batches and the priority
                    // presence), online users (id 5), celebrity list (id 11), then the keep-alive
                    // thread.
                    this.sendStanza(new IqStanza3("3", "get", "jabber:iq:roster"));
                    loadOnlineUsers();
                    IqStanza3 sebGetStanza = new IqStanza3("11", "get", "tykom:iq:seleb:list");
                    sebGetStanza.setAttribute("to", "seleb." + serverHost);
                    sendStanza(sebGetStanza);
                    new PresenceKeepAlive(this).start();
                } else {
                    // The server's message text, possibly empty, is shown as the error.
                    BuzzmeLegacy.showScreen(new Dialog("Login Error", message, new MainMenu2()));
                }
            } else if (requestId == 3) {
                // Runs after the roster loop above has handled this same packet, then announces
                // presence with priority "8".
                sendSimpleIq(null, null, null, null, "8", null);
            } else if (requestId == 5) {
                // Online user list. With no children the total is shown as "1" and the return ends
                // onPacket entirely.
                if ("result".equals(type)) {
                    XmlElement3 body = iq.child;
                    Vector items = body.children;
                    if (items == null) {
                        ChatScreen3.getInstance().setTotalOnline("1");
                        return;
                    }
                    String total = iq.child.getAttribute("total");
                    ChatScreen3.getInstance().setTotalOnline(total);
                    Enumeration list = items.elements();
                    while (list.hasMoreElements()) {
                        XmlElement3 user = (XmlElement3) list.nextElement();
                        boolean isMale;
                        JabberId contact;
                        ChatScreen3 chat;
                        String status;
                        Image photo;
                        // A sex attribute of "0" picks the male icon; any other value, or none,
                        // picks the female icon.
                        isMale = "0".equals(user.getAttribute("sex"));
                        chat = ChatScreen3.getInstance();
                        contact = new JabberId(user.getText());
                        status = user.getAttribute("status");
                        photo = isMale ? chat.maleOnlineImage : chat.femaleOnlineImage;
                        // Maps the display name to the full jid for later lookup by name.
                        chat.roomsByName.put(contact.name, contact.jid);
                        chat.onlineScreen.body.addItem(new TitledItem2(contact.name,
                            status,
                            photo,
                            chat.scrollBar,
                            chat.colorScheme,
                            chat.width - 20));
                        // Repaints only when the tab at index 2 is selected, so other tabs pick up
                        // the new rows on their next paint.
                        if (chat.tabs.selectedIndex == 2) {
                            chat.requestRepaint();
                        }
                    }
                }
            } else if (requestId == 6) {
                XmlElement3 body = iq.child;
                int sex;
                Vector items = body.children;
                if (items != null) {
                    ChatScreen3 chat = ChatScreen3.getInstance();
                    Enumeration list = items.elements();
                    XmlElement3 user;
                    while (list.hasMoreElements()) {
                        user = (XmlElement3) list.nextElement();
                        sex = Integer.parseInt(user.getAttribute("sex"));
                        chat.setRosterEntry(new JabberId(user.getAttribute("jid")), null, -1, sex);
                    }
                }
            } else if (requestId == 11) {
                XmlElement3 body = iq.child;
                Vector items = body.children;
                if (items != null) {
                    ChatScreen3.getInstance();
                    Enumeration list = items.elements();
                    XmlElement3 user;
                    while (list.hasMoreElements()) {
                        user = (XmlElement3) list.nextElement();
                        ChatScreen3.getInstance().celebrities.add(new CelebRoom(user.getAttribute("owner"), user.getAttribute("room"), user.getAttribute("artist")));
                    }
                }
            } else if (requestId == 12) {
                XmlElement3 room, body = iq.child;
                TextFlow status;
                room = body.getChild("room");
                // Width is the main canvas width minus 20; the body reads "<owner> is <status>"
                // under a "[room]" header.
                status = new TextFlow(BuzzmeLegacy.mainCanvas.width - 20, "[" + room.getAttribute("room") + "]",
                    255,
                    new String[]{room.getAttribute("owner") + " is " + room.getAttribute("status")},
                    2,
                    0, 16744192);
                ChatScreen3.getInstance().showMessage(new JabberId(room.getAttribute("room") + "@conference." + serverHost), status);
            } else if (requestId == 101) {
                XmlElement3 body = iq.child;
                Vector items = body.children;
                ItemList2 rooms = new ItemList2();
                if (items != null) {
                    Enumeration list = items.elements();
                    while (list.hasMoreElements()) {
                        UserInfo item = new UserInfo();
                        XmlElement3 room = (XmlElement3) list.nextElement();
                        item.nickname = room.getAttribute("name");
                        item.password = room.getAttribute("owner");
                        item.registered = room.getAttribute("pp").equals("true") ? true : false;
                        item.active = room.getAttribute("member").equals("true") ? true : false;
                        item.email = room.getAttribute("topic").trim();
                        // A blank or whitespace-only topic becomes null.
                        if (item.email.equals("")) {
                            item.email = null;
                        }
                        rooms.add(item);
                    }
                }

                ChatScreen3 chat;
                chat = ChatScreen3.getInstance();
                // Shows the list, switches to the join and create menu, then brings the chat
                // screen forward; an empty reply still shows an empty list.
                chat.showRoomList(rooms);

                chat.setJoinCreateMenu();
                BuzzmeLegacy.showScreen(chat);
            } else if (requestId == 102) {

            } else if (requestId == 103) {
                XmlElement3 body = iq.child;
                ItemList2 banned = null;
                Vector items = body.children;
                if (items != null) {
                    banned = new ItemList2();
                    XmlElement3 tempChild;
                    JabberId contact;
                    Enumeration list = items.elements();
                    while (list.hasMoreElements()) {
                        tempChild = (XmlElement3) list.nextElement();
                        contact = new JabberId(tempChild.getAttribute("jid"));
                        // Only the name part of each jid is kept.
                        banned.add(contact.name);
                    }
                }
                ChatScreen3 chat = ChatScreen3.getInstance();
                chat.showBanList(banned);
            } else if (requestId == 104) {

            } else if (requestId == 201) {
                Image image;
                ChatScreen3 chat;
                String name, hobby, comment;
                int sex, location, marriage, purpose, skin, hair, body, height, job;
                Vector items = iq.child.children;
                // With no fields the chat screen is shown without a form and onPacket returns.
                if (items == null) {
                    chat = ChatScreen3.getInstance();
                    BuzzmeLegacy.showScreen(chat);
                    return;
                }
                image = null;
                name = "";
                hobby = "";
                comment = "";
                // Every numeric field defaults to 0 and keeps it when its text is missing or
                // non-numeric, because each parse below swallows its exception.
                height = sex = location = marriage = skin = purpose = hair = body = job = 0;
                long birth = 0;
                Enumeration list = items.elements();
                XmlElement3 tempChild;
                while (list.hasMoreElements()) {
                    tempChild = (XmlElement3) list.nextElement();
                    if (tempChild.getTagName().equals("name")) {
                        name = tempChild.getText();
                    } else if (tempChild.getTagName().equals("hobby")) {
                        hobby = tempChild.getText();
                    } else if (tempChild.getTagName().equals("comment")) {
                        comment = tempChild.getText();
                    } else if (tempChild.getTagName().equals("bday")) {
                        try {
                            // The bday text is read as a long and later passed to Date.setTime, so
                            // it is milliseconds since the epoch; 0, the default, gives the epoch
                            // date.
                            birth = Long.parseLong(tempChild.getText());
                        } catch (Exception ex) {
                        }
                    } else if (tempChild.getTagName().equals("sex")) {
                        try {
                            sex = Integer.parseInt(tempChild.getText());
                        } catch (Exception ex) {
                        }
                    } else if (tempChild.getTagName().equals("location")) {
                        try {
                            location = Integer.parseInt(tempChild.getText());
                        } catch (Exception ex) {
                        }
                    } else if (tempChild.getTagName().equals("marriage")) {
                        try {
                            marriage = Integer.parseInt(tempChild.getText());
                        } catch (Exception ex) {
                        }
                    } else if (tempChild.getTagName().equals("skin")) {
                        try {
                            skin = Integer.parseInt(tempChild.getText());
                        } catch (Exception ex) {
                        }
                    } else if (tempChild.getTagName().equals("height")) {
                        try {
                            height = Integer.parseInt(tempChild.getText());
                        } catch (Exception ex) {
                        }
                    } else if (tempChild.getTagName().equals("job")) {
                        try {
                            job = Integer.parseInt(tempChild.getText());
                        } catch (Exception ex) {
                        }
                    } else if (tempChild.getTagName().equals("purpose")) {
                        try {
                            purpose = Integer.parseInt(tempChild.getText());
                        } catch (Exception ex) {
                        }
                    } else if (tempChild.getTagName().equals("hair")) {
                        try {
                            hair = Integer.parseInt(tempChild.getText());
                        } catch (Exception ex) {
                        }
                    } else if (tempChild.getTagName().equals("build")) {
                        try {
                            body = Integer.parseInt(tempChild.getText());
                        } catch (Exception ex) {
                        }
                    } else if (tempChild.getTagName().equals("image")) {
                        // The last image element wins; with none, image stays null and ImagePanel
                        // receives null.
                        image = Base643.decodeImage(tempChild.getText());
                    }
                }

                chat = ChatScreen3.getInstance();
                CompositeItem2 owner;
                ImagePanel ip;
                Date date;
                owner = chat.createForm("My Profile",
                    false,
                    false,
                    AppData.oceanColors);
                ip = new ImagePanel();
                ip.setImage(image);
                owner.body.addItem(ip);
                // The ChatScreen3 field names do not match their content: topicField holds the
                // real name, passwordField the height, and genderChoice the location list.
                chat.topicField = new FormScreen("Realname:",
                    chat.width - 20, true, 50);
                chat.topicField.setText(name);
                owner.body.addItem(chat.topicField);
                chat.passwordField = new FormScreen("Height:",
                    chat.width - 20, true, 50);
                // Height is shown as decimal text, so a missing height appears as "0".
                chat.passwordField.setText(height + "");
                owner.body.addItem(chat.passwordField);
                chat.dateField = new DateField2("Tanggal Lahir:", chat.width - 20, 0);
                date = new Date();
                date.setTime(birth);
                chat.dateField.setDate(date);
                owner.body.addItem(chat.dateField);
                chat.sexChoice = new SexList(chat.width - 20);
                // Each list gets the raw number from the reply as its selected index, so the
                // server's codes must fit the list's range.
                chat.sexChoice.setSelectedIndex(sex);
                owner.body.addItem(chat.sexChoice);
                chat.genderChoice = new LocationList2(chat.width - 20);
                chat.genderChoice.setSelectedIndex(location);
                owner.body.addItem(chat.genderChoice);
                chat.statusChoice = new StatusList(chat.width - 20);
                chat.statusChoice.setSelectedIndex(marriage);
                owner.body.addItem(chat.statusChoice);
                chat.hairChoice = new HairChoice3(chat.width - 20);
                chat.hairChoice.setSelectedIndex(hair);
                owner.body.addItem(chat.hairChoice);
                chat.skinChoice = new SkinChoice2(chat.width - 20);
                chat.skinChoice.setSelectedIndex(skin);
                owner.body.addItem(chat.skinChoice);
                chat.purposeChoice = new PurposeList(chat.width - 20);
                chat.purposeChoice.setSelectedIndex(purpose);
                owner.body.addItem(chat.purposeChoice);
                chat.bodyChoice = new BodyList(chat.width - 20);
                chat.bodyChoice.setSelectedIndex(body);
                owner.body.addItem(chat.bodyChoice);
                chat.jobChoice = new JobChoice2(chat.width - 20);
                chat.jobChoice.setSelectedIndex(job);
                owner.body.addItem(chat.jobChoice);
                chat.hobbyField = new MultiLineField2("Hobby:", chat.width - 20, 3, 500);
                chat.hobbyField.setText(hobby);
                owner.body.addItem(chat.hobbyField);
                chat.messageField = new MultiLineField2("About Me:", chat.width - 20, 3, 500);
                chat.messageField.setText(comment);
                owner.body.addItem(chat.messageField);
                // Stored as homeForm, and the menu becomes "Back" with an "OK" right label before
                // the repaint.
                chat.homeForm = owner;
                chat.mainMenu.clearMenu();
                chat.mainMenu.setTitle("Back");
                chat.mainMenu.setRightLabel("OK");
                chat.requestRepaint();
                BuzzmeLegacy.showScreen(ChatScreen3.getInstance());
            } else if (requestId == 202) {
                if ("result".equals(type)) {
                    Image image;
                    ChatScreen3 chat;
                    String username, fullName, hobby, comment, body, height, purpose, info,
                    location, marriage, skin, hair, jobDesc, bdate, sexDesc;
                    Vector items = iq.child.children;
                    if (items == null) {
                        chat = ChatScreen3.getInstance();
                        BuzzmeLegacy.showScreen(chat);
                        return;
                    }
                    image = null;
                    username = "";
                    fullName = "";
                    hobby = "";
                    comment = "";
                    height = "";
                    bdate = "";
                    sexDesc = "";
                    location = "";
                    marriage = "";
                    skin = "";
                    jobDesc = "";
                    purpose = "";
                    hair = "";
                    body = "";
                    info = "";
                    Enumeration list = items.elements();
                    XmlElement3 tempChild;
                    while (list.hasMoreElements()) {
                        tempChild = (XmlElement3) list.nextElement();
                        if (tempChild.getTagName().equals("username")) {
                            username = tempChild.getText();
                        } else if (tempChild.getTagName().equals("name")) {
                            fullName = tempChild.getText();
                        } else if (tempChild.getTagName().equals("hobby")) {
                            hobby = tempChild.getText();
                        } else if (tempChild.getTagName().equals("comment")) {
                            comment = tempChild.getText();
                        } else if (tempChild.getTagName().equals("bday")) {
                            bdate = tempChild.getText();
                        } else if (tempChild.getTagName().equals("sex")) {
                            sexDesc = tempChild.getText();
                        } else if (tempChild.getTagName().equals("location")) {
                            location = tempChild.getText();
                        } else if (tempChild.getTagName().equals("marriage")) {
                            marriage = tempChild.getText();
                        } else if (tempChild.getTagName().equals("skin")) {
                            skin = tempChild.getText();
                        } else if (tempChild.getTagName().equals("height")) {
                            height = tempChild.getText();
                        } else if (tempChild.getTagName().equals("job")) {
                            jobDesc = tempChild.getText();
                        } else if (tempChild.getTagName().equals("purpose")) {
                            purpose = tempChild.getText();
                        } else if (tempChild.getTagName().equals("hair")) {
                            hair = tempChild.getText();
                        } else if (tempChild.getTagName().equals("build")) {
                            body = tempChild.getText();
                        } else if (tempChild.getTagName().equals("image")) {
                            image = Base643.decodeImage(tempChild.getText());
                            // The image element also carries the photo count, shown in the first
                            // row next to the picture.
                            info = "total photo = [" + tempChild.getAttribute("total") + "]";
                        }
                    }

                    chat = ChatScreen3.getInstance();

                    CompositeItem2 profiledata;
                    // Every label and value row below uses these two colours.
                    int labelColor = 527220;
                    int valueColor = 16744192;
                    // The form is kept in chat.loginForm and then made the current screen.
                    chat.loginForm = chat.createForm(username + "'s Profile",
                        false, true, new int[]{14506933, 16755168, 16761065});
                    profiledata = chat.loginForm;

                    profiledata.body.addItem(new TextItem3(info,
                        image,
                        chat.width - 20,
                        chat.width - 20,
                        null,
                        null, 2));
                    profiledata.body.addItem(new LabeledFieldPair("Nickname:", username, chat.width - 20, labelColor, valueColor));
                    profiledata.body.addItem(new LabeledFieldPair("Realname:", fullName, chat.width - 20, labelColor, valueColor));
                    profiledata.body.addItem(new LabeledFieldPair("Height:", height, chat.width - 20, labelColor, valueColor));
                    profiledata.body.addItem(new LabeledFieldPair("Sex:", sexDesc, chat.width - 20, labelColor, valueColor));
                    // The "Age:" row shows the bday text as received; no age is computed.
                    profiledata.body.addItem(new LabeledFieldPair("Age:", bdate, chat.width - 20, labelColor, valueColor));
                    profiledata.body.addItem(new LabeledFieldPair("Body:", body, chat.width - 20, labelColor, valueColor));
                    profiledata.body.addItem(new LabeledFieldPair("Job:", jobDesc, chat.width - 20, labelColor, valueColor));
                    profiledata.body.addItem(new LabeledFieldPair("Location:", location, chat.width - 20, labelColor, valueColor));
                    profiledata.body.addItem(new LabeledFieldPair("Status:", marriage, chat.width - 20, labelColor, valueColor));
                    profiledata.body.addItem(new LabeledFieldPair("Hair:", hair, chat.width - 20, labelColor, valueColor));
                    profiledata.body.addItem(new LabeledFieldPair("Skin:", skin, chat.width - 20, labelColor, valueColor));
                    profiledata.body.addItem(new LabeledFieldPair("Purpose:", purpose, chat.width - 20, labelColor, valueColor));
                    profiledata.body.addItem(new LabeledFieldPair("Hobby:", hobby, chat.width - 20, labelColor, valueColor));
                    profiledata.body.addItem(new LabeledFieldPair("About:", comment, chat.width - 20, labelColor, valueColor));
                    chat.setCurrentScreen(chat.loginForm);

                    CommandMenu menu;
                    // The current menu is cleared and refilled with four options under a "Back"
                    // title.
                    menu = chat.getCurrentMenu();
                    menu.clearMenu();
                    menu.setTitle("Back");
                    menu.showOptions("Chat", (SpriteAnimation2) null);
                    menu.showOptions("Add to Contact", (SpriteAnimation2) null);
                    menu.showOptions("Blog", (SpriteAnimation2) null);
                    menu.showOptions("Photo", (SpriteAnimation2) null);
                    chat.requestRepaint();
                    BuzzmeLegacy.showScreen(ChatScreen3.getInstance());
                } else {
                    // On error the message is the query's text followed directly by the error
                    // element's text, with no separator.
                    String msg = iq.child.getText();
                    XmlElement3 err = iq.child.getChild("error");
                    if (err != null) {
                        msg += err.getText();
                    }
                    ChatScreen3 chat;
                    chat = ChatScreen3.getInstance();
                    chat.showAlert("Error", msg);
                }
            } else if (requestId == 203) {
                ChatScreen3 chat = ChatScreen3.getInstance();
                BuzzmeLegacy.showScreen(chat);
            } else if (requestId == 204) {

            } else if (requestId == 301) {
                int div;
                XmlElement3 photo = iq.child.getChild("photo");
                div = Integer.parseInt(photo.getAttribute("div"));
                ChatScreen3 chat;
                ItemList2 images, labels;
                Vector items = photo.children;
                JabberId c;
                images = new ItemList2();
                labels = new ItemList2();

                // Index i of images, labels, ids and rates all describe the same photo, since each
                // item appends to all four in one pass.
                IntList4 ids, rates;
                ids = new IntList4(10, 50);
                rates = new IntList4(10, 50);
                if (items != null) {
                    Enumeration list = items.elements();
                    while (list.hasMoreElements()) {
                        XmlElement3 item = (XmlElement3) list.nextElement();
                        XmlElement3 temp = item.getChild("title");
                        labels.add(temp.getText());
                        temp = item.getChild("image");
                        ids.add(Integer.parseInt(temp.getAttribute("id")));
                        rates.add(Integer.parseInt(temp.getAttribute("rate")));
                        Image image = Base643.decodeImage(temp.getText());
                        Graphics g;
                        if (image == null) {
                            // placeholder with a crossed box when the photo can't be decoded
                            image = Image.createImage(50, 50);
                            g = image.getGraphics();
                            g.setColor(0xFFFFFF);
                            g.fillRect(0, 0, 25, 25);
                            g.setColor(0x000000);
                            g.drawRect(0, 0, 25, 25);
                            g.drawLine(0, 0, 25, 25);
                            g.drawLine(25, 0, 0, 25);
                        }
                        images.add(image);
                    }
                }
                // The owner name comes from the reply's from attribute and heads the photo screen
                // with the total and page attributes.
                c = new JabberId(iq.getAttribute("from"));
                chat = ChatScreen3.getInstance();
                chat.showPhotos(c.name, images, labels, ids, rates, div, photo.getAttribute("total"), photo.getAttribute("page"));
                BuzzmeLegacy.showScreen(ChatScreen3.getInstance());
            } else if (requestId == 302) {
                if ("result".equals(type)) {
                    int div,
                    photoId,
                    rate;
                    String title,
                    desc;
                    XmlElement3 temp,
                    photo;
                    Image image;
                    photo = iq.child.getChild("photo");
                    title = null;
                    desc = null;
                    rate = 0;
                    div = 0;
                    photoId = 0;
                    image = null;
                    Enumeration list = photo.children.elements();
                    while (list.hasMoreElements()) {
                        temp = (XmlElement3) list.nextElement();
                        if ("title".equals(temp.getTagName())) {
                            title = temp.getText();
                        } else if ("desc".equals(temp.getTagName())) {
                            desc = temp.getText();
                        } else {
                            // These parses have no catch, so a missing or non-numeric rate, div or
                            // id throws out of onPacket.
                            rate = Integer.parseInt(temp.getAttribute("rate"));
                            div = Integer.parseInt(temp.getAttribute("div"));
                            photoId = Integer.parseInt(temp.getAttribute("id"));
                            image = Base643.decodeImage(temp.getText());
                        }
                    }
                    ChatScreen3 chat;
                    CompositeItem2 screen;
                    chat = ChatScreen3.getInstance();
                    String screenTitle = iq.getFrom().name;

                    screen = chat.createForm(screenTitle + "'s Photo",
                        false,
                        true,
                        AppData.oceanColors);
                    TextItem3 t = new TextItem3(title,
                        image,
                        chat.width - 20,
                        chat.width - 20,
                        null,
                        null, 2);
                    t.color = 0xD40000;
                    screen.body.addItem(t);
                    t = new TextItem3(desc,
                        null,
                        chat.width - 20,
                        chat.width - 20,
                        null,
                        null, 0);
                    screen.body.addItem(t);
                    screen.body.addItem(new InfoLine(rate, div));
                    chat.setCurrentScreen(screen);
                    // The selected profile tab remembers the screen, the owner name and the photo
                    // id; the id-306 branch later reads that name to reload the list.
                    chat.profileTabs[chat.tabs.selectedIndex].fifthItem = screen;
                    chat.profileTabs[chat.tabs.selectedIndex].name = screenTitle;
                    chat.profileTabs[chat.tabs.selectedIndex].count = photoId;
                    chat.requestRepaint();
                    chat.setOwnPhotoMenu();
                    BuzzmeLegacy.showScreen(ChatScreen3.getInstance());
                } else {
                    String msg = iq.child.getText();
                    XmlElement3 err = iq.child.getChild("error");
                    if (err != null) {
                        msg += err.getText();
                    }
                    ChatScreen3 chat;
                    chat = ChatScreen3.getInstance();
                    chat.showAlert("Error", msg);
                }
            } else if (requestId == 303) {
                // Replies to uploadPhoto (303), deletePhoto (304), 305 and updatePhotoInfo (307)
                // all reload page 1 of the user's own photos.
                requestPhotoList(AppData.ownerName, 1);
            } else if (requestId == 304) {
                requestPhotoList(AppData.ownerName, 1);
            } else if (requestId == 305) {
                requestPhotoList(AppData.ownerName, 1);
            } else if (requestId == 306) {
                // After ratePhoto, reloads page 1 for the owner stored on the selected tab by the
                // id-302 branch.
                ChatScreen3 chat;
                chat = ChatScreen3.getInstance();
                requestPhotoList(chat.profileTabs[chat.tabs.selectedIndex].name, 1);
            } else if (requestId == 307) {
                requestPhotoList(AppData.ownerName, 1);
            } else if (requestId == 308) {
                ChatScreen3.getInstance().showAlert("Photo", "Your Photo has been set as preview in profile");
            } else if (requestId == 401) {
                XmlElement3 blog, temp;
                ItemList2 items, dates;
                int limit, total, next, page;
                String blog_username;
                IntList4 ids, photos;
                blog = iq.child.getChild("blog");
                Vector children = blog.children;
                blog_username = blog.getAttribute("username");
                total = Integer.parseInt(blog.getAttribute("total"));
                limit = 10;
                page = Integer.parseInt(blog.getAttribute("page"));
                try {
                    next = total / limit + 1;
                } catch (Exception e) {
                    next = 1;
                }
                // Parallel lists: entry i of items, dates, ids and photos describe the same post;
                // a bad id records 0, and the photo flag becomes 1 only for "true".
                items = new ItemList2();
                dates = new ItemList2();
                ids = new IntList4(10, 50);
                photos = new IntList4(10, 50);
                if (children != null) {
                    Enumeration list = children.elements();
                    while (list.hasMoreElements()) {
                        temp = (XmlElement3) list.nextElement();
                        try {
                            ids.add(Integer.parseInt(temp.getAttribute("id")));
                        } catch (Exception e) {
                            ids.add(0);
                        }
                        dates.add(temp.getAttribute("tanggal"));
                        items.add(temp.getChild("title").getText());
                        photos.add("true".equals(temp.getAttribute("photo")) ? 1 : 0);
                    }
                }
                // Only the blog username is lowercased before the comparison, and only a match
                // stores the total_photo count.
                if (blog_username.toLowerCase().equals(AppData.ownerName)) {
                    ChatScreen3.getInstance().photoCount = Integer.parseInt(blog.getAttribute("total_photo"));
                }

                ChatScreen3.getInstance().showBlog(blog_username, items, dates, ids, total, page, next, photos);
                BuzzmeLegacy.showScreen(ChatScreen3.getInstance());
            } else if (requestId == 402) {
                XmlElement3 body, comment;
                String title, desc, date;
                Image image;
                body = iq.child.getChild("blog");
                title = body.getChild("title").getText();
                desc = body.getChild("desc").getText();
                date = body.getAttribute("tanggal");
                image = null;
                if ((comment = body.getChild("image")) != null) {
                    image = Base643.decodeImage(comment.getText());
                }

                ChatScreen3 chat;
                CompositeItem2 screen;
                chat = ChatScreen3.getInstance();
                String username = body.getAttribute("username");
                String blogId = body.getAttribute("id");

                screen = chat.createForm(username +
                    "'s Blog",
                    false,
                    true,
                    AppData.blogColors);
                if (image != null) {
                    TextItem3 item = new TextItem3("",
                        image,
                        chat.width - 20,
                        chat.width - 20,
                        null,
                        null, 1);
                    screen.body.addItem(item);
                    chat.profileTabs[chat.tabs.selectedIndex].loaded = true;
                } else {
                    chat.profileTabs[chat.tabs.selectedIndex].loaded = false;
                }

                // Title, date and description are drawn as one group with per-line colour, style
                // and spacing arrays.
                screen.body.addItem(new TextItemGroup(chat.width - 20, new String[]{title, date, desc},
                        new int[]{4784329, 16739328, 4784329},
                        new int[]{1, 0, 0},
                        new int[]{0, 8, 0}));
                chat.setCurrentScreen(screen);
                chat.profileTabs[chat.tabs.selectedIndex].thirdItem = screen;
                chat.profileTabs[chat.tabs.selectedIndex].count = Integer.parseInt(blogId);
                chat.setCommentMenu();
                chat.requestRepaint();
            } else if (requestId == 403) {
                // After uploadBlog, reloads page 1 of the user's own blog list.
                requestBlogList(AppData.ownerName, 1);
            } else if (requestId == 404) {
                // After commentBlog, the blog id from the reply reloads page 1 of that post's
                // comments.
                XmlElement3 blog = iq.child.getChild("blog");
                requestBlogComments(Integer.parseInt(blog.getAttribute("id")), 1);
            } else if (requestId == 405) {
                // After deleteBlog, reloads page 1 of the user's own blog list.
                requestBlogList(AppData.ownerName, 1);
            } else if (requestId == 406) {
                XmlElement3 comment = null, body;
                String from, desc, date;
                ItemList2 froms, dates, descs;
                body = iq.child.getChild("comment");
                froms = new ItemList2();
                dates = new ItemList2();
                descs = new ItemList2();
                Vector items = body.children;
                if (items != null) {
                    Enumeration list = items.elements();
                    while (list.hasMoreElements()) {
                        comment = (XmlElement3) list.nextElement();
                        if ("item".equals(comment.getTagName())) {
                            from = comment.getAttribute("from");
                            date = comment.getAttribute("tanggal");
                            desc = comment.getChild("desc").getText();
                            froms.add(from);
                            dates.add(date);
                            descs.add(desc);
                        }
                    }
                }
                ChatScreen3.getInstance().showComments(Integer.parseInt(body.getAttribute("count")),
                    froms, dates, descs, Integer.parseInt(body.getAttribute("page")));
                BuzzmeLegacy.showScreen(ChatScreen3.getInstance());
            } else if (requestId == 407) {
                ChatScreen3 chat;
                chat = ChatScreen3.getInstance();
                requestBlogDetail(AppData.ownerName, chat.profileTabs[chat.tabs.selectedIndex].count);
            } else if (requestId == 501) {
                int sex, age, location, marriage, skin, build, purpose, hair, job;
                XmlElement3 pref;
                String tag;
                XmlElement3 body2 = iq.child;
                Vector items = body2.children;
                if (items == null) {
                    ChatScreen3.getInstance().showDatingProfile(0, 0, 0, 0, 0, 0, 0, 0, 0);
                    BuzzmeLegacy.showScreen(ChatScreen3.getInstance());
                    return;
                }
                // Each value keeps 0 when its tag is missing or non-numeric.
                sex = age = location = marriage = skin = build = purpose = hair = job = 0;
                Enumeration list = items.elements();
                while (list.hasMoreElements()) {
                    pref = (XmlElement3) list.nextElement();
                    tag = pref.getTagName();
                    if ("sex".equals(tag)) {
                        try {
                            sex = Integer.parseInt(pref.getText());
                        } catch (NumberFormatException e) {
                        }
                    } else if ("age".equals(tag)) {
                        try {
                            age = Integer.parseInt(pref.getText());
                        } catch (NumberFormatException e) {
                        }
                    } else if ("hair".equals(tag)) {
                        try {
                            hair = Integer.parseInt(pref.getText());
                        } catch (NumberFormatException e) {
                        }
                    } else if ("purpose".equals(tag)) {
                        try {
                            purpose = Integer.parseInt(pref.getText());
                        } catch (NumberFormatException e) {
                        }
                    } else if ("location".equals(tag)) {
                        try {
                            location = Integer.parseInt(pref.getText());
                        } catch (NumberFormatException e) {
                        }
                    } else if ("marriage".equals(tag)) {
                        try {
                            marriage = Integer.parseInt(pref.getText());
                        } catch (NumberFormatException e) {
                        }
                    } else if ("skin".equals(tag)) {
                        try {
                            skin = Integer.parseInt(pref.getText());
                        } catch (NumberFormatException e) {
                        }
                    } else if ("build".equals(tag)) {
                        try {
                            build = Integer.parseInt(pref.getText());
                        } catch (NumberFormatException e) {
                        }
                    } else if ("job".equals(tag)) {
                        try {
                            job = Integer.parseInt(pref.getText());
                        } catch (NumberFormatException e) {
                        }
                    }
                }
                // The argument order differs from the parse order: purpose is passed before hair
                // and build.
                ChatScreen3.getInstance().showDatingProfile(sex, age, location, marriage, skin, purpose, hair, build, job);
                BuzzmeLegacy.showScreen(ChatScreen3.getInstance());
            } else if (requestId == 502) {
                XmlElement3 body = iq.child;
                Vector items = body.children;
                ItemList2 ids = new ItemList2();
                IntList4 sex = new IntList4(5, 50);
                ItemList2 status = new ItemList2();
                if (items != null) {
                    Enumeration list = items.elements();
                    XmlElement3 user;
                    while (list.hasMoreElements()) {
                        user = (XmlElement3) list.nextElement();
                        ids.add(new JabberId(user.getText()));
                        sex.add(Integer.parseInt(user.getAttribute("sex")));
                        status.add(user.getAttribute("status"));
                    }
                }
                ChatScreen3 chat;
                chat = ChatScreen3.getInstance();
                chat.showSearchResults("Dating Search", ids, sex, status, AppData.datingColors, AppData.deepSeaColors);
                chat.setContactMenu();
                BuzzmeLegacy.showScreen(chat);
            } else if (requestId == 503) {
                XmlElement3 body = iq.child;
                Vector items = body.children;
                ItemList2 ids = new ItemList2();
                IntList4 sex = new IntList4(5, 50);
                ItemList2 status = new ItemList2();
                if (items != null) {
                    Enumeration list = items.elements();
                    XmlElement3 user;
                    while (list.hasMoreElements()) {
                        user = (XmlElement3) list.nextElement();
                        ids.add(new JabberId(user.getText()));
                        sex.add(Integer.parseInt(user.getAttribute("sex")));
                        status.add(user.getAttribute("status"));
                    }
                }
                ChatScreen3 chat;
                chat = ChatScreen3.getInstance();
                chat.showSearchResults("Top User", ids, sex, status, AppData.datingColors, AppData.deepSeaColors);
                chat.setContactMenu();
                BuzzmeLegacy.showScreen(chat);
            } else if (requestId == 2001) {
                if ("result".equals(type)) {
                    ChatScreen3.getInstance().showAlert("Message", iq.child.getChild("message").getChild("exp").getText() + '\n'
                        + iq.child.getChild("message").getChild("poin").getText());
                }
            } else if (requestId == 2002) {
                // The reply to addContactRequest adds the sender as a buddy.
                addBuddy(iq.getFrom());
            } else if (requestId == 2003) {
                // Contact status update: when a status child is present its text is shown against
                // the sender's jid.
                XmlElement3 status = iq.child.getChild("status");
                if (status != null) {
                    JabberId from = iq.getFrom();
                    ChatScreen3.getInstance().setChatStatus(from.jid, status.getText());
                }
            } else if (requestId == 2004) {
                XmlElement3 body = iq.child;
                Vector items = body.children;
                ItemList2 list = new ItemList2();
                if (items != null) {
                    Enumeration l = items.elements();
                    XmlElement3 child;
                    while (l.hasMoreElements()) {
                        child = (XmlElement3) l.nextElement();
                        Record record = new Record();
                        record.text = child.getChild("title").getText();
                        record.label = child.getChild("desc").getText();
                        // Both parses share one try, so a bad dcolor also leaves rank unset.
                        try {
                            record.count = Integer.parseInt(child.getAttribute("dcolor"), 16);
                            record.rank = Integer.parseInt(child.getAttribute("tcolor"), 16);
                        } catch (NumberFormatException nfe) {
                            nfe.printStackTrace();
                        }
                        list.add(record);
                    }
                }
                ChatScreen3.getInstance().showEvents(list);
                BuzzmeLegacy.showScreen(ChatScreen3.getInstance());
            } else if (requestId == 2005) {
                XmlElement3 body = iq.child;
                Vector items = body.children;
                ItemList2 ids = new ItemList2();
                ItemList2 status = new ItemList2();
                IntList4 sex = new IntList4(10, 50);
                if (items != null) {
                    Enumeration list = items.elements();
                    XmlElement3 child;
                    while (list.hasMoreElements()) {
                        child = (XmlElement3) list.nextElement();
                        ids.add(new JabberId(child.getAttribute("jid")));
                        status.add(child.getAttribute("status"));
                        sex.add(Integer.parseInt(child.getAttribute("sex")));
                    }
                }
                ChatScreen3.getInstance().showSearchResults("New Member", ids, sex, status, AppData.peachColors, AppData.deepSeaColors);
                ChatScreen3.getInstance().setContactMenu();
                BuzzmeLegacy.showScreen(ChatScreen3.getInstance());
            } else if (requestId == 2006) {
                XmlElement3 body = iq.child;
                Vector items = body.children;
                ItemList2 ids = new ItemList2();
                ItemList2 status = new ItemList2();
                IntList4 sex = new IntList4(10, 50);
                if (items != null) {
                    Enumeration list = items.elements();
                    XmlElement3 d;
                    while (list.hasMoreElements()) {
                        d = (XmlElement3) list.nextElement();
                        ids.add(new JabberId(d.getAttribute("jid")));
                        status.add(d.getAttribute("status"));
                        sex.add(Integer.parseInt(d.getAttribute("sex")));
                    }
                }
                ChatScreen3.getInstance().showSearchResults("Popular User", ids, sex, status, AppData.peachColors, AppData.deepSeaColors);
                ChatScreen3.getInstance().setContactMenu();
                BuzzmeLegacy.showScreen(ChatScreen3.getInstance());
            } else if (requestId == 2007) {
            } else if (requestId == 2008) {
                // A result shows the message text; any other type reopens the invite prompt for
                // the sender, passing false.
                if ("result".equals(type)) {
                    XmlElement3 message = iq.child.getChild("message");
                    ChatScreen3.getInstance().showAlert("Invite", message.getText());
                } else {
                    JabberId from = iq.getFrom();
                    ChatScreen3.getInstance().showInvitePrompt(from, false);
                }
            } else if (requestId == 3000) {
                ItemList2 contents = new ItemList2();
                Vector items = iq.child.children;
                if (items != null) {
                    Enumeration list = items.elements();
                    while (list.hasMoreElements()) {
                        XmlElement3 content = (XmlElement3) list.nextElement();
                        contents.add(content.getText());
                    }
                }
                ChatScreen3.getInstance().showFreeContent(contents);
            } else if (requestId == 3001) {
                // loadContentDetail and loadContentDetailAlt both send id "3001"; each child
                // supplies an option title, its sms attribute and its content text.
                String title;
                ItemList2 options, smss, contents;
                XmlElement3 child, body;
                options = new ItemList2();
                smss = new ItemList2();
                contents = new ItemList2();
                body = iq.child.getChild("download");
                title = body.getAttribute("title");
                Vector items = body.children;
                if (items != null) {
                    Enumeration list = items.elements();
                    while (list.hasMoreElements()) {
                        child = (XmlElement3) list.nextElement();
                        options.add(child.getAttribute("title"));
                        smss.add(child.getAttribute("sms"));
                        contents.add(child.getText());
                    }
                }

                ChatScreen3.getInstance().showDownloadContent(title, options, smss, contents);
            } else if (requestId == 3002) {
                // After downloadContent, the downloads are refreshed and a confirmation alert is
                // shown.
                ChatScreen3.getInstance().refreshDownloads();
                ChatScreen3.getInstance().showAlert("Download", "Download Berhasil, Silahkan menunggu kontent yang akan segera dikirim.");
            }
        } else if (node instanceof PresenceStanza2) {
            handlePresence((PresenceStanza2) node);
        } else if(node instanceof ChatMessage2) {
            // Each incoming message gets its own thread, so onPacket returns without waiting for
            // it.
            new MessageHandler2((ChatMessage2) node).start();
        }
    }

    /**
     * Conference presences (room joins, leaves, kicks, bans and join errors) are handled apart
     * from direct presences (subscription handshake and online state).
     */
    private void handlePresence(PresenceStanza2 presence) {
        ChatScreen3 chat;
        JabberId from = new JabberId(presence.getAttribute("from"));
        DialogScreen d;
        String type;
        PresenceStanza2 pResponse;

        type = presence.getAttribute("type");
        if (from.conference) {
            if ("error".equals(type)) {
                XmlElement3 tname;
                tname = presence.getChild("error");
                if (tname != null) {
                    // The type variable is reused for the error code: 401, 403 and 503 get
                    // specific messages and any other code a generic one; an error without an
                    // error child shows nothing.
                    type = tname.getAttribute("code");
                    if ("401".equals(type)) {
                        ChatScreen3.getInstance().showAlert("Room", "Wrong password for room " + from.name);
                    } else if ("403".equals(type)) {
                        ChatScreen3.getInstance().showAlert("Room", "You have been banned from room " + from.name);
                    } else if ("503".equals(type)) {
                        ChatScreen3.getInstance().showAlert("Room", "Tidak bisa gabung di room " + from.name + ". Karena sudah penuh");
                    } else {
                        ChatScreen3.getInstance().showAlert("Room", "Tidak bisa gabung di room " + from.name + ".");
                    }
                }
                return;
            } else if ("unavailable".equals(type)) {
                XmlElement3 child, status, item;
                Vector children;
                children = presence.children;
                if (children != null) {
                    Enumeration list = children.elements();
                    while (list.hasMoreElements()) {
                        child = (XmlElement3) list.nextElement();
                        // Only children in the multi-user-chat user namespace are read; other
                        // children are skipped.
                        if ("http://jabber.org/protocol/muc#user".equals(child.getAttribute("xmlns"))) {
                            if ((status = child.getChild("status")) == null) {
                                // Without a status child this is a plain leave, and the occupant
                                // is removed from the room store.
                                ChatScreen3.getInstance().roomStore.deliver(from.jid, from.resource);
                            } else {
                                StringBuffer sb = new StringBuffer(from.resource + " have been ");
                                boolean isKicked = false;
                                String code = status.getAttribute("code");
                                item = child.getChild("item");
                                // Code 301 reads as banned and 307 as kicked; other codes set
                                // nothing, so no text is shown and the occupant stays in the room
                                // store.
                                if ("301".equals(code)) {
                                    sb.append("banned");
                                    isKicked = true;
                                } else if ("307".equals(code)) {
                                    isKicked = true;
                                    sb.append("kicked");
                                }
                                if (isKicked) {
                                    sb.append(" from ");
                                    sb.append(from.name);
                                    sb.append(" room.");
                                    // For codes 301 and 307 the item child must be present,
                                    // otherwise getChild on null throws. Example text: "nick1 have
                                    // been kicked from lobby room. By moderator [mod] Reason:
                                    // spam".
                                    if ((status = item.getChild("actor")) != null && !"".equals(status.getText())) {
                                        sb.append(" By moderator [");
                                        sb.append(new JabberId(status.getText()).name);
                                        sb.append(']');
                                    }
                                    if ((status = item.getChild("reason")) != null && !"".equals(status.getText())) {
                                        sb.append(" Reason: ");
                                        sb.append(status.getText());
                                    }

                                    String text = sb.toString();
                                    // When the removed occupant is the user, the room peer is
                                    // closed and an alert shown; otherwise a notice goes into the
                                    // room and the occupant is removed from the store.
                                    if (AppData.ownerName.equals(from.resource)) {
                                        chat = ChatScreen3.getInstance();
                                        chat.removePeer(from.jid);
                                        ChatScreen3.getInstance().showAlert("Room", text);
                                    } else {
                                        TextFlow notice = new TextFlow(BuzzmeLegacy.mainCanvas.width - 20,
                                            "[" + from.name + "]: ",
                                            255,
                                            new String[]{text},
                                            2,
                                            0, 0);
                                        chat = ChatScreen3.getInstance();
                                        chat.showMessage(from, notice);
                                        chat.roomStore.deliver(from.jid, from.resource);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            } else {
                XmlElement3 status;
                Vector children;
                TextFlow message;
                children = presence.children;
                if (children == null) {
                    return;
                }
                Enumeration list = children.elements();
                boolean owner;
                while (list.hasMoreElements()) {
                    status = (XmlElement3) list.nextElement();
                    if ("http://jabber.org/protocol/muc#user".equals(status.getAttribute("xmlns"))) {
                        XmlElement3 temp = status.getChild("item");
                        // Every muc user child must contain an item element, or this line throws.
                        owner = "owner".equals(temp.getAttribute("affiliation"));
                        // The "admin" nick is never recorded as an owner.
                        if (from.resource.equals("admin")) {
                            owner = false;
                        }
                        ChatScreen3.getInstance().roomStore.add(from.jid, from.resource, owner);
                        // The room store records the owner flag for any occupant, but the tab
                        // owner marker is set only when the owner is the user's own nick.
                        owner = (owner & AppData.ownerName.equals(from.resource));
                        message = new TextFlow(
                            BuzzmeLegacy.mainCanvas.getWidth() - 20,
                            "[" + from.name + "]: ",
                            255,
                            new String[]{from.resource + " is joining room"},
                            2,
                            0, 0xFF0000);
                        chat = ChatScreen3.getInstance();
                        chat.showMessage(from, message);
                        if (owner) {
                            chat.tabs.setRoomOwner(from, true);
                        }
                        // The chat screen is shown for each join notice.
                        BuzzmeLegacy.showScreen(chat);
                    }
                }
                return;
            }
        } else {
            // A subscribe from someone already in contacts is ignored; otherwise a dialog with
            // Accept and Deny is queued on the chat screen, which is its command handler.
            if ("subscribe".equals(type)) {
                boolean toAdd = true;
                if (contacts != null && contacts.contains(from.jid)) {
                    toAdd = false;
                }
                if (toAdd) {
                    chat = ChatScreen3.getInstance();
                    String name = from.name;
                    String note = presence.getStatus();
                    d = new DialogScreen("Subscription", false, true);
                    d.list.addItem(new TextItem3(name + " menambahkan kamu ke contact listnya.",
                        null,
                        d.list.getWidth() - 20,
                        d.list.getWidth() - 20,
                        null,
                        null, 0));
                    // A status note that is null, empty or whitespace only adds no message line.
                    if (note != null && !"".equals(note.trim())) {
                        d.list.addItem(new TextItem3("Message: " + note,
                            null,
                            d.list.getWidth() - 20,
                            d.list.getWidth() - 20,
                            null,
                            null, 0));
                    }
                    d.buttonBar.setRightLabel("Accept");
                    d.buttonBar.setTitle("Deny");
                    d.buttonBar.setHandler((CommandListener4) chat);
                    chat.pushScreenToStack(d);
                    chat.flushDialogs();
                }
            } else if ("subscribed".equals(type)) {
                // Answers a subscribed notice with a subscribe request when the jid is not yet a
                // contact; while contacts is still null nothing is sent.
                if (contacts != null && !contacts.contains(from.jid)) {
                    pResponse = new PresenceStanza2();
                    pResponse.setAttribute("to", from.jid);
                    pResponse.setAttribute("type", "subscribe");
                    this.sendStanza(pResponse);
                }
            } else if ("unsubscribe".equals(type)) {
            } else if ("unsubscribed".equals(type)) {
            } else if ("type".equals("unavailable")) {
            } else {
                int online;
                // "unavailable" marks the contact offline (0) and any other type, including none,
                // online (1); the status text and sex -1 are passed along.
                online = "unavailable".equals(type) ? 0 : 1;
                ChatScreen3.getInstance().setRosterEntry(from, presence.getStatus(), online, -1);
            }
        }
    }

    /**
     * Three stanzas in order: approve the other side's request, add the roster item, then ask for
     * their subscription. The roster id "3a" parses to 0, so its reply only runs the roster loop
     * in onPacket.
     */
    public final void addContact(String jid) {
        PresenceStanza2 presence;
        presence = new PresenceStanza2();
        presence.setAttribute("to", jid + "@" + serverHost);
        presence.setAttribute("type", "subscribed");
        this.sendStanza(presence);

        IqStanza3 iq;
        iq = new IqStanza3("3a", "set", "jabber:iq:roster");
        XmlElement3 query;
        query = new XmlElement3("item", null, null);
        query.setAttribute("jid", jid + "@" + serverHost);
        iq.child.addChild(query);
        this.sendStanza(iq);

        presence = new PresenceStanza2();
        presence.setAttribute("to", jid + "@" + serverHost);
        presence.setAttribute("type", "subscribe");
        this.sendStanza(presence);
    }

    /**
     * Declines a subscription request with an unsubscribed presence and leaves contacts unchanged.
     */
    public final void rejectContact(String jid) {
        PresenceStanza2 presence;
        presence = new PresenceStanza2();
        presence.setAttribute("to", jid + "@" + serverHost);
        presence.setAttribute("type", "unsubscribed");
        this.sendStanza(presence);
    }

    /**
     * Appends <tagName>text</tagName> under parent; the profile, dating and preference requests
     * build their fields this way.
     */
    private static void addParam(String tagName, String text, XmlElement3 parent) {
        XmlElement3 child;
        child = new XmlElement3(tagName, null, null);
        child.appendText(text);
        parent.addChild(child);
    }

    /**
     * Every outgoing stanza except the auth one passes through here, so lastActivityTime reflects
     * the last successful send.
     */
    public final void sendStanza(XmlElement3 stanza) {
        try {
            connection.sendNode(stanza);
            lastActivityTime = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            // Before login completes a failure asks the user to log in again; after login it
            // closes the connection quietly and starts a new login thread, whose login call then
            // sends the "9999" resource.
            if (!loggedIn) {
                BuzzmeLegacy.showScreen(new Dialog("Time out expired", "Please login again...", ChatScreen3.getInstance()));
            } else {
                connection.closeQuietly();
                connect();
            }
        }
    }

    /**
     * The text is wrapped as <body><span style=color>message</span></body>, with from set to the
     * user's own jid.
     */
    public final void sendChatMessage(String nick, String type, String message, String color) {
        ChatMessage2 message2;

        message2 = new ChatMessage2();
        message2.setAttribute("to", nick);
        message2.setAttribute("type", type);
        message2.setAttribute("from", AppData.ownerName + '@' + serverHost);
        XmlElement3 style = new XmlElement3("span", null, null);
        style.setAttribute("style", color);
        style.appendText(message);
        XmlElement3 body = new XmlElement3("body", null, null);
        body.addChild(style);
        message2.addChild(body);
        this.sendStanza(message2);
        // The outgoing stanza is also handed to a new MessageHandler2 thread, the same path
        // incoming messages take in onPacket.
        new MessageHandler2(message2).start();
    }

    /**
     * Sends a roster remove for name@host with id "4000". contacts is updated only when a roster
     * item with subscription "remove" arrives and passes through the roster loop in onPacket.
     */
    public final void removeContact(String name) {
        IqStanza3 iq;
        iq = new IqStanza3("4000", "set", "jabber:iq:roster");
        XmlElement3 query;
        query = new XmlElement3("item", null, null);
        query.setAttribute("subscription", "remove");
        query.setAttribute("jid", name + "@" + serverHost);
        iq.child.addChild(query);
        sendStanza(iq);
    }

    public final void onConnectionLost(Exception cause) {
        // The text shows milliseconds since the last successful send; if nothing was ever sent
        // lastActivityTime is 0, so it shows the current epoch milliseconds.
        String errorMessage = "Connection Terminated from " + (System.currentTimeMillis() - lastActivityTime);
        BuzzmeLegacy.showScreen(new Dialog("Connection Terminated", errorMessage, new MainMenu2(), 0));
        cause.printStackTrace();
    }

    public final void logout() {
        // The flags are cleared before the unavailable presence is sent, so if that send fails
        // sendStanza shows the login dialog instead of reconnecting.
        loggedIn = false;
        connected = false;
        PresenceStanza2 presence = new PresenceStanza2();
        presence.setAttribute("type", "unavailable");
        this.sendStanza(presence);
        connection.disconnect();
        // Clearing contacts, this client's instance and the chat screen's instance and profile
        // tabs makes the next getInstance calls start from empty state.
        contacts = null;
        instance = null;

        ChatScreen3 chat = ChatScreen3.getInstance();
        chat.profileTabs = null;
        ChatScreen3.instance = null;
        ChatScreen3.instance = null;
    }

    /**
     * Shows a loading dialog and sends id "502", whose reply fills the dating search results.
     */
    public final void searchDating() {
        BuzzmeLegacy.showScreen(LoadingDialog.show("Search your dating"));
        IqStanza3 iq = new IqStanza3("502", "get", "tykom:iq:dating");
        iq.setAttribute("to", "dating." + serverHost);
        sendStanza(iq);
    }

    /**
     * Sends id "501", whose reply shows the user's own dating preferences.
     */
    public final void loadOwnDatingProfile() {
        BuzzmeLegacy.showScreen(LoadingDialog.show("Downloading your dating profile"));
        IqStanza3 iq = new IqStanza3("501", "get", "tykom:iq:dating:self");
        iq.setAttribute("to", "dating." + serverHost);
        sendStanza(iq);
    }

    /**
     * Sends no loading dialog because it runs inside the login flow; the reply is handled by the
     * id-5 branch.
     */
    public final void loadOnlineUsers() {
        IqStanza3 iq = new IqStanza3("5", "get", "tykom:iq:online");
        iq.setAttribute("to", "dating." + serverHost);
        sendStanza(iq);
    }

    /**
     * Sends the preferences as one child element per value. The id "set_dating" parses to 0, so
     * the reply is not dispatched.
     */
    public final void updateDatingPreferences(int age, int skin, int purpose, int build, int job, int marriage, int sex, int town) {
        IqStanza3 iq = new IqStanza3("set_dating", "get", "tykom:iq:dating:profile");
        iq.setAttribute("to", "dating." + serverHost);
        addParam("sex", sex + "", iq.child);
        addParam("town", town + "", iq.child);
        addParam("mariage", marriage + "", iq.child);
        addParam("town", town + "", iq.child);
        addParam("skin", skin + "", iq.child);
        addParam("build", build + "", iq.child);
        addParam("purpose", purpose + "", iq.child);
        addParam("job", job + "", iq.child);
        addParam("age", age + "", iq.child);
        sendStanza(iq);
    }

    /**
     * Sends id "503", whose reply lists top users.
     */
    public final void searchTopUsers() {
        BuzzmeLegacy.showScreen(LoadingDialog.show("Search top user"));
        IqStanza3 iq = new IqStanza3("503", "get", "tykom:iq:topuser");
        iq.setAttribute("to", "dating." + serverHost);
        sendStanza(iq);
    }

    /**
     * Sends id "502"'s sibling request "101" to the xtra service; the reply builds the room list.
     */
    public final void searchRooms() {
        BuzzmeLegacy.showScreen(LoadingDialog.show("Searching available Room"));
        IqStanza3 iq = new IqStanza3("101", "get", "tykom:iq:room:search");
        iq.setAttribute("to", "xtra." + serverHost);
        sendStanza(iq);
    }

    /**
     * Submits a data form to the room with the form type, the password-protected flag, the room
     * secret and the maximum user count, each as text. A null password is appended as the text
     * "null" by string concatenation.
     */
    public final void setRoomConfig(String to, int limit, int passworded, String password) {
        XmlElement3 x, field, value;
        IqStanza3 iq = new IqStanza3("102", "set", "http://jabber.org/protocol/muc#owner");
        iq.setAttribute("to", to);
        x = new XmlElement3("x", null, null);
        x.setAttribute("type", "submit");
        x.setAttribute("xmlns", "jabber:x:data");
        iq.child.addChild(x);
        field = new XmlElement3("field", null, null);
        field.setAttribute("var", "FORM_TYPE");
        x.addChild(field);
        value = new XmlElement3("value", null, null);
        value.appendText("http://jabber.org/protocol/muc#roomconfig");
        field.addChild(value);

        field = new XmlElement3("field", null, null);
        field.setAttribute("var", "muc#roomconfig_passwordprotectedroom");
        x.addChild(field);
        value = new XmlElement3("value", null, null);
        value.appendText(passworded + "");
        field.addChild(value);
        field = new XmlElement3("field", null, null);
        field.setAttribute("var", "muc#roomconfig_roomsecret");
        x.addChild(field);
        value = new XmlElement3("value", null, null);
        value.appendText(password + "");
        field.addChild(value);
        field = new XmlElement3("field", null, null);
        field.setAttribute("var", "muc#roomconfig_maxusers");
        x.addChild(field);
        value = new XmlElement3("value", null, null);
        value.appendText(limit + "");
        field.addChild(value);
        this.sendStanza(iq);
    }

    /**
     * nick is used as the recipient, so it has to be the room jid; the message carries only a
     * subject element.
     */
    public final void setRoomSubject(String nick, String message) {
        ChatMessage2 c;
        c = new ChatMessage2();
        XmlElement3 subject = new XmlElement3("subject", null, null);
        subject.appendText(message);
        c.addChild(subject);
        c.setAttribute("to", nick);
        c.setAttribute("type", "groupchat");
        this.sendStanza(c);
    }

    /**
     * Removes the occupant by nick by setting role none, with the reason inside the item; it
     * shares id "104" with createRoom.
     */
    public final void kickFromRoom(String user, String reason, String room) {
        IqStanza3 iq;
        iq = new IqStanza3("104", "set", "http://jabber.org/protocol/muc#admin");
        XmlElement3 item2 = new XmlElement3("item", null, null);
        item2.setAttribute("nick", user);
        item2.setAttribute("role", "none");
        iq.child.addChild(item2);
        XmlElement3 temp = new XmlElement3("reason", null, null);
        temp.appendText(reason);
        item2.addChild(temp);
        iq.setAttribute("to", room + "@conference." + serverHost);
        this.sendStanza(iq);
    }

    /**
     * Bans by bare jid with affiliation outcast; id "105" has no branch in onPacket.
     */
    public final void banFromRoom(String nick, String reason, String room) {
        IqStanza3 iq;
        iq = new IqStanza3("105", "set", "http://jabber.org/protocol/muc#admin");
        XmlElement3 item = new XmlElement3("item", null, null);
        item.setAttribute("jid", nick + '@' + serverHost);
        item.setAttribute("affiliation", "outcast");
        iq.child.addChild(item);
        XmlElement3 temp = new XmlElement3("reason", null, null);
        temp.appendText(reason);
        item.addChild(temp);
        iq.setAttribute("to", room + "@conference." + serverHost);
        this.sendStanza(iq);
    }

    /**
     * Asks for the room's outcast list; nick is used as the recipient, so it must be the room jid,
     * and the reply is shown by the id-103 branch.
     */
    public final void listBannedUsers(String nick) {
        BuzzmeLegacy.showScreen(LoadingDialog.show("Please wait... Listing Banned User"));
        IqStanza3 iq;
        iq = new IqStanza3("103", "get", "http://jabber.org/protocol/muc#admin");
        iq.setAttribute("to", nick);
        XmlElement3 item = new XmlElement3("item", null, null);
        item.setAttribute("affiliation", "outcast");
        iq.child.addChild(item);
        this.sendStanza(iq);
    }

    /**
     * Sets the jid's affiliation to none in the given room, which under multi-user chat clears an
     * outcast entry; the id "ban" parses to 0, so the reply is not dispatched.
     */
    public final void banUser(String jid, String room) {
        IqStanza3 iq;
        iq = new IqStanza3("ban", "set", "http://jabber.org/protocol/muc#admin");
        iq.setAttribute("to", room + "@conference." + serverHost);
        XmlElement3 item = new XmlElement3("item", null, null);
        item.setAttribute("affiliation", "none");
        item.setAttribute("jid", jid + '@' + serverHost);
        iq.child.addChild(item);
        this.sendStanza(iq);
    }

    /**
     * Sends the room's conference jid as the to attribute of a room element to the xtra service.
     */
    public final void createRoom(String roomName) {
        IqStanza3 iq;
        iq = new IqStanza3("104", "set", "tykom:iq:room:create");
        iq.setAttribute("to", "xtra." + serverHost);
        XmlElement3 item2 = new XmlElement3("room", null, null);
        item2.setAttribute("to", roomName + "@conference." + serverHost);
        iq.child.addChild(item2);
        this.sendStanza(iq);
    }

    /**
     * A null username returns before any loading dialog or send.
     */
    public final void requestBlogList(String username, int page) {
        if (username == null) {
            return;
        }

        BuzzmeLegacy.showScreen(LoadingDialog.show("Request blog list"));
        IqStanza3 iq = new IqStanza3("401", "get", "tykom:iq:blog:list");
        XmlElement3 item0;
        iq.setAttribute("to", "xtra." + serverHost);
        item0 = new XmlElement3("blog", null, null);
        item0.setAttribute("username", username);
        item0.setAttribute("page", page + "");
        iq.child.addChild(item0);
        this.sendStanza(iq);
    }

    /**
     * Sends two requests: the detail (402) and then page 1 of its comments (406), each showing its
     * own loading dialog in turn.
     */
    public final void requestBlogDetail(String username, int blogId) {
        if (username == null) {
            return;
        }
        IqStanza3 iq;
        XmlElement3 item;
        BuzzmeLegacy.showScreen(LoadingDialog.show("Waiting Blog Detail"));
        iq = new IqStanza3("402", "get", "tykom:iq:blog:detail");
        iq.setAttribute("to", "xtra." + serverHost);
        item = new XmlElement3("blog", null, null);
        item.setAttribute("username", username);
        item.setAttribute("id", blogId + "");
        iq.child.addChild(item);
        sendStanza(iq);
        requestBlogComments(blogId, 1);
    }

    /**
     * When image bytes are given, a Base64 image child with the crop rectangle x, y, w, h comes
     * before the blog element; the blog element holds the text with title and date attributes.
     */
    public final void uploadBlog(String judul, String message, long date, byte[] image, int x, int y, int width, int height) {
        IqStanza3 iq;
        XmlElement3 temp, field;
        BuzzmeLegacy.showScreen(LoadingDialog.show("Uploading your blog"));
        iq = new IqStanza3("403", "get", "tykom:iq:blog:message");
        iq.setAttribute("to", "xtra." + serverHost);
        field = new XmlElement3("blog", null, null);
        field.setAttribute("title", judul);
        field.setAttribute("tanggal", date + "");
        field.appendText(message);
        if (image != null) {
            temp = new XmlElement3("image", null, null);
            temp.setAttribute("x", x + "");
            temp.setAttribute("y", y + "");
            temp.setAttribute("w", width + "");
            temp.setAttribute("h", height + "");
            temp.appendText(new String(Base643.encode(image)));
            iq.child.addChild(temp);
        }
        iq.child.addChild(field);
        sendStanza(iq);
    }

    /**
     * The reply to id "404" reloads page 1 of this post's comments in onPacket.
     */
    public final void commentBlog(int blogId, String comment) {
        IqStanza3 iq;
        XmlElement3 temp;
        BuzzmeLegacy.showScreen(LoadingDialog.show("Comment Blog"));
        iq = new IqStanza3("404", "get", "tykom:iq:blog:comment");
        iq.setAttribute("to", "xtra." + serverHost);
        temp = new XmlElement3("blog", null, null);
        temp.setAttribute("id", blogId + "");
        temp.appendText(comment);
        iq.child.addChild(temp);
        sendStanza(iq);
    }

    /**
     * The reply to id "405" reloads the user's own blog list.
     */
    public final void deleteBlog(int blogId) {
        IqStanza3 iq;
        XmlElement3 temp;
        BuzzmeLegacy.showScreen(LoadingDialog.show("Deleting Blog"));
        iq = new IqStanza3("405", "get", "tykom:iq:blog:delete");
        iq.setAttribute("to", "xtra." + serverHost);
        temp = new XmlElement3("blog", null, null);
        temp.setAttribute("id", blogId + "");
        iq.child.addChild(temp);
        sendStanza(iq);
    }

    /**
     * Requests one page of comments for the post; the reply is rendered by the id-406 branch.
     */
    public final void requestBlogComments(int blogId, int page) {
        IqStanza3 iq;
        XmlElement3 item;
        BuzzmeLegacy.showScreen(LoadingDialog.show("Request Comment Blog"));
        iq = new IqStanza3("406", "get", "tykom:iq:comment:list");
        iq.setAttribute("to", "xtra." + serverHost);
        item = new XmlElement3("comment", null, null);
        item.setAttribute("id", blogId + "");
        item.setAttribute("page", page + "");
        iq.child.addChild(item);
        sendStanza(iq);
    }

    /**
     * The reply to id "407" reloads the post whose id the selected tab holds.
     */
    public final void deleteBlogPhoto(int blogId) {
        IqStanza3 iq;
        XmlElement3 photo;
        BuzzmeLegacy.showScreen(LoadingDialog.show("Deleting Blog"));
        iq = new IqStanza3("407", "get", "tykom:iq:blog:delphoto");
        iq.setAttribute("to", "xtra." + serverHost);
        photo = new XmlElement3("blog", null, null);
        photo.setAttribute("id", blogId + "");
        iq.child.addChild(photo);
        sendStanza(iq);
    }

    /**
     * The reply to id "201" builds the editable own-profile form.
     */
    public final void requestOwnProfile() {
        IqStanza3 iq;
        BuzzmeLegacy.showScreen(LoadingDialog.show("Request Your Profile"));
        iq = new IqStanza3("201", "get", "tykom:iq:profile:self");
        iq.setAttribute("to", "profile." + serverHost);
        sendStanza(iq);
    }

    /**
     * The target jid is the text of the query child itself rather than an attribute; a null
     * username returns before any dialog.
     */
    public final void requestProfile(String username) {
        IqStanza3 iq;
        if (username == null) {
            return;
        }

        BuzzmeLegacy.showScreen(LoadingDialog.show("Request Profile"));
        iq = new IqStanza3("202", "get", "tykom:iq:profile:info");
        iq.setAttribute("to", "profile." + serverHost);
        iq.child.appendText(username + '@' + serverHost);
        sendStanza(iq);
    }

    /**
     * Sends each field as a child element in this fixed order, followed by a password element with
     * null text and a fixed app value of "1".
     */
    public final void uploadProfile(String hobby, String name, String aboutMe,
        String birthday, int marriage, int location, int skin, int build, int hair,
        int height, int job, int sex, int purpose, String description) {
        IqStanza3 iq;
        BuzzmeLegacy.showScreen(LoadingDialog.show("Uploading your Profile"));
        iq = new IqStanza3("203", "set", "tykom:iq:profile:update");
        iq.setAttribute("to", "profile." + serverHost);
        addParam("name", name, iq.child);
        addParam("sex", sex + "", iq.child);
        addParam("location", location + "", iq.child);
        addParam("marriage", marriage + "", iq.child);
        addParam("hobby", hobby + "", iq.child);
        addParam("comment", aboutMe, iq.child);
        addParam("bday", birthday + "", iq.child);
        addParam("skin", skin + "", iq.child);
        addParam("build", build + "", iq.child);
        addParam("hair", hair + "", iq.child);
        addParam("job", job + "", iq.child);
        addParam("height", height + "", iq.child);
        addParam("purpose", purpose + "", iq.child);
        addParam("password", null, iq.child);
        addParam("app", "1", iq.child);
        sendStanza(iq);
    }

    /**
     * Requests one page of a user's photos; the reply goes to the id-301 branch.
     */
    public final void requestPhotoList(String username, int pageNumber) {
        IqStanza3 iq;
        XmlElement3 photo;
        if (username == null) {
            return;
        }

        BuzzmeLegacy.showScreen(LoadingDialog.show("Request photo list"));
        iq = new IqStanza3("301", "get", "tykom:iq:photo:browse");
        iq.setAttribute("to", "profile." + serverHost);
        photo = new XmlElement3("photo", null, null);
        photo.setAttribute("to", username + '@' + serverHost);
        photo.setAttribute("page", Integer.toString(pageNumber));
        iq.child.addChild(photo);
        sendStanza(iq);
    }

    /**
     * The reply to id "302" opens the single photo screen.
     */
    public final void previewPhoto(int id) {
        IqStanza3 iq;
        XmlElement3 picture;
        BuzzmeLegacy.showScreen(LoadingDialog.show("Preview Photo"));
        iq = new IqStanza3("302", "get", "tykom:iq:photo:view");
        iq.setAttribute("to", "profile." + serverHost);
        picture = new XmlElement3("image", null, null);
        picture.setAttribute("id", id + "");
        iq.child.addChild(picture);
        sendStanza(iq);
    }

    /**
     * Children go in the order title, desc, image; the image is Base64 text with its crop
     * rectangle as attributes.
     */
    public final void uploadPhoto(String judul, String description, byte[] data, int x, int y, int width, int height) {
        IqStanza3 iq;
        BuzzmeLegacy.showScreen(LoadingDialog.show("Please wait uploading your photo..."));
        iq = new IqStanza3("303", "get", "tykom:iq:photo:upload");
        XmlElement3 image,
        titleTag = new XmlElement3("title", null, null),
        descriptionTag;
        titleTag.appendText(judul);
        descriptionTag = new XmlElement3("desc", null, null);
        descriptionTag.appendText(description);
        image = new XmlElement3("image", null, null);
        image.setAttribute("x", x + "");
        image.setAttribute("y", y + "");
        image.setAttribute("w", width + "");
        image.setAttribute("h", height + "");
        image.appendText(new String(Base643.encode(data)));
        iq.child.addChild(titleTag);
        iq.child.addChild(descriptionTag);
        iq.child.addChild(image);
        iq.setAttribute("to", "profile." + serverHost);
        this.sendStanza(iq);
    }


    /**
     * The reply to id "304" reloads the user's own photo list.
     */
    public final void deletePhoto(int id) {

        IqStanza3 iq;
        XmlElement3 photo;
        BuzzmeLegacy.showScreen(LoadingDialog.show("Delete Photo"));
        iq = new IqStanza3("304", "get", "tykom:iq:photo:delete");
        photo = new XmlElement3("image", null, null);
        photo.setAttribute("id", id + "");
        iq.child.addChild(photo);
        iq.setAttribute("to", "profile." + serverHost);
        this.sendStanza(iq);
    }

    /**
     * The reply to id "306" reloads the photo list of the owner stored on the selected tab.
     */
    public final void ratePhoto(int id, int rate) {
        IqStanza3 iq;
        XmlElement3 completeProfile;
        BuzzmeLegacy.showScreen(LoadingDialog.show("Rate Photo"));
        iq = new IqStanza3("306", "get", "tykom:iq:photo:rating");
        completeProfile = new XmlElement3("rating", null, null);
        completeProfile.setAttribute("id", id + "");
        completeProfile.setAttribute("rate", rate + "");
        iq.child.addChild(completeProfile);
        iq.setAttribute("to", "profile." + serverHost);
        this.sendStanza(iq);
    }

    /**
     * Sends a photo element holding new title and desc children; the reply to id "307" reloads the
     * user's own photos.
     */
    public final void updatePhotoInfo(int id, String judul, String description) {
        IqStanza3 iq;
        XmlElement3 photo, titleTag, descriptionTag;
        BuzzmeLegacy.showScreen(LoadingDialog.show("Please wait Updating Your photo"));
        iq = new IqStanza3("307", "set", "tykom:iq:photo:edit");
        photo = new XmlElement3("photo", null, null);
        photo.setAttribute("id", id + "");
        titleTag = new XmlElement3("title", null, null);
        descriptionTag = new XmlElement3("desc", null, null);
        titleTag.appendText(judul);
        descriptionTag.appendText(description);
        photo.addChild(titleTag);
        photo.addChild(descriptionTag);
        iq.child.addChild(photo);
        iq.setAttribute("to", "profile." + serverHost);
        this.sendStanza(iq);
    }

    /**
     * The reply to id "308" shows a confirmation alert.
     */
    public final void setDefaultPhoto(int id) {
        IqStanza3 iq;
        XmlElement3 photo;
        BuzzmeLegacy.showScreen(LoadingDialog.show("Please wait Setting your photo as preview in your profile"));
        iq = new IqStanza3("308", "get", "tykom:iq:photo:default");
        photo = new XmlElement3("photo", null, null);
        photo.setAttribute("id", id + "");
        iq.child.addChild(photo);
        iq.setAttribute("to", "profile." + serverHost);
        this.sendStanza(iq);
    }

    // only the priority is sent; the other arguments are ignored
    private void sendSimpleIq(String to, String type, String show, String status, String priority, String nick) {
        PresenceStanza2 child;
        child = new PresenceStanza2();
        // The only callers, the id-9999 and id-3 branches, pass priority "8" with every other
        // argument null.
        XmlElement3 priorityTag = new XmlElement3("priority", null, null);
        priorityTag.appendText(priority);
        child.addChild(priorityTag);
        sendStanza(child);
    }

    /**
     * The reply to id "2001" shows the point information alert.
     */
    public final void loadPopularPayment() {
        IqStanza3 iq;
        iq = new IqStanza3("2001", "get", "tykom:iq:point:info");
        iq.setAttribute("to", "expiry." + serverHost);
        sendStanza(iq);
    }

    /**
     * Any result other than "OK" is ignored. Example: with one dialog stacked, removeAt(0) leaves
     * size 0, so the stack is set to null before the remaining dialogs are flushed.
     */
    public final void onCommand(Component2 d, String result) {
        if ("OK".equals(result)) {
            ChatScreen3 chat = ChatScreen3.getInstance();
            chat.dialogStack.removeAt(chat.dialogStack.size - 1);
            if (chat.dialogStack.size == 0) {
                chat.dialogStack = null;
            }
            ChatScreen3.getInstance().flushDialogs();
        }
    }

    /**
     * The request text goes inside a contact element addressed to the target's jid; a reply with
     * id "2002" adds the sender as a buddy.
     */
    public final void addContactRequest(String targetContact, String addRequest) {
        IqStanza3 iq;
        XmlElement3 contact;
        iq = new IqStanza3("2002", "set", "tykom:iq:contact:add");
        contact = new XmlElement3("contact", null, null);
        contact.setAttribute("to", targetContact + "@" + serverHost);
        contact.appendText(addRequest);
        iq.child.addChild(contact);
        iq.setAttribute("to", "xtra." + serverHost);
        sendStanza(iq);
    }

    /**
     * The status text is the query's own text, with no wrapping element.
     */
    public final void setContactStatus(String status) {
        IqStanza3 iq;
        iq = new IqStanza3("2003", "set", "tykom:iq:contact:status");
        iq.child.appendText(status);
        iq.setAttribute("to", "xtra." + serverHost);
        sendStanza(iq);
    }

    /**
     * The reply to id "2004" fills the event list.
     */
    public final void waitForEvent() {
        IqStanza3 iq;
        BuzzmeLegacy.showScreen(LoadingDialog.show("Waiting for Event"));
        iq = new IqStanza3("2004", "get", "tykom:iq:event");
        iq.setAttribute("to", "xtra." + serverHost);
        sendStanza(iq);
    }

    /**
     * The reply to id "2005" lists new members.
     */
    public final void loadNewMembers() {
        IqStanza3 iq;
        BuzzmeLegacy.showScreen(LoadingDialog.show("Loading New Member"));
        iq = new IqStanza3("2005", "get", "tykom:iq:newmember");
        iq.setAttribute("to", "xtra." + serverHost);
        sendStanza(iq);
    }

    /**
     * The reply to id "2006" lists popular users.
     */
    public final void loadPopularUsers() {
        IqStanza3 iq;
        BuzzmeLegacy.showScreen(LoadingDialog.show("Loading Popular User"));
        iq = new IqStanza3("2006", "get", "tykom:iq:popular");
        iq.setAttribute("to", "xtra." + serverHost);
        sendStanza(iq);
    }

    /**
     * jid is used as given, without appending the host; a non-result reply to id "2008" reopens
     * the invite prompt.
     */
    public final void sendInvite(String jid, String msg) {
        IqStanza3 iq;
        XmlElement3 child;
        iq = new IqStanza3("2008", "get", "tykom:iq:invite");
        iq.setAttribute("to", "xtra." + serverHost);
        child = new XmlElement3("invite", null, null);
        child.setAttribute("to", jid);
        child.appendText(msg);
        iq.child.addChild(child);
        sendStanza(iq);
    }

    /**
     * Registers the contact as offline with unknown sex, asks the dating service for its sex in a
     * one-item id-6 batch, then records the jid in contacts once.
     */
    public final void addBuddy(JabberId contact) {
        IqStanza3 iq;
        ChatScreen3.getInstance().setRosterEntry(contact, null, 0, -1);
        iq = new IqStanza3("6", "set", "tykom:iq:sex");
        iq.setAttribute("to", "dating." + serverHost);
        XmlElement3 child = new XmlElement3("item", null, null);
        child.setAttribute("jid", contact.jid);
        iq.child.addChild(child);
        sendStanza(iq);

        if (contacts == null) {
            contacts = new ItemList2();
        }
        if (!contacts.contains(contact.jid)) {
            contacts.add(contact.jid);
        }
    }

    public final void joinRoom(String roomName, String roomPassword) {
        PresenceStanza2 presence = new PresenceStanza2();
        XmlElement3 xTag;
        // The full address is room@conference.<host>/<own nick>, and that nick is what
        // handlePresence compares to detect the user's own join or removal.
        presence.setAttribute("to", roomName + "@conference." + serverHost + "/" + AppData.ownerName);
        // The password element is added only for a non-null password; a wrong one comes back as a
        // 401 error presence in handlePresence.
        if (roomPassword != null) {
            xTag = new XmlElement3("x", null, null);
            xTag.setAttribute("xmlns", "http://jabber.org/protocol/muc");
            XmlElement3 pass = new XmlElement3("password", null, null);
            pass.appendText(roomPassword);
            xTag.addChild(pass);
            presence.addChild(xTag);
        }
        this.sendStanza(presence);
    }

    public final void loadFreeContentList() {
        IqStanza3 iq;
        XmlElement3 child;
        BuzzmeLegacy.showScreen(LoadingDialog.show("Loading Free Content"));
        iq = new IqStanza3("3000", "get", "tykom:iq:content:free:list");
        iq.setAttribute("to", "content." + serverHost);
        String platform;
        // hp is a fixed literal, lowercased, so the chain always resolves to its first branch's
        // code.
        String hp = "Nokia".toLowerCase();
        if ("nokia".equals(hp)) {
            platform = "NOK";
        } else if ("sony-ericsson".equals(hp)) {
            platform = "ERI";
        } else if ("motorola".equals(hp)) {
            platform = "MOT";
        } else if ("samsung".equals(hp)) {
            platform = "SAM";
        } else if ("siemens".equals(hp)) {
            platform = "SIE";
        } else {
            platform = "generic";
        }
        child = new XmlElement3("download", null, null);
        child.setAttribute("hp", platform);
        iq.child.addChild(child);
        sendStanza(iq);
    }

    /**
     * The content id is the download element's text; the reply goes to the id-3001 branch.
     */
    public final void loadContentDetail(String id) {
        IqStanza3 iq;
        XmlElement3 child;
        BuzzmeLegacy.showScreen(LoadingDialog.show("Loading Content Detail"));
        iq = new IqStanza3("3001", "get", "tykom:iq:content:free:detail");
        iq.setAttribute("to", "content." + serverHost);
        child = new XmlElement3("download", null, null);
        child.appendText(id);
        iq.child.addChild(child);
        sendStanza(iq);
    }

    /**
     * Same shape as loadFreeContentList but a different namespace; it shares id "3000", so the
     * reply takes the same branch.
     */
    public final void loadContentList() {
        IqStanza3 iq;
        XmlElement3 child;
        BuzzmeLegacy.showScreen(LoadingDialog.show("Loading Free Content"));
        iq = new IqStanza3("3000", "get", "tykom:iq:content:list");
        iq.setAttribute("to", "content." + serverHost);
        String platform;
        String hp = "Nokia".toLowerCase();
        if ("nokia".equals(hp)) {
            platform = "NOK";
        } else if ("sony-ericsson".equals(hp)) {
            platform = "ERI";
        } else if ("motorola".equals(hp)) {
            platform = "MOT";
        } else if ("samsung".equals(hp)) {
            platform = "SAM";
        } else if ("siemens".equals(hp)) {
            platform = "SIE";
        } else {
            platform = "generic";
        }
        child = new XmlElement3("download", null, null);
        child.setAttribute("hp", platform);
        iq.child.addChild(child);
        sendStanza(iq);
    }

    /**
     * Same shape as loadContentDetail but a different namespace; it shares id "3001".
     */
    public final void loadContentDetailAlt(String id) {
        IqStanza3 iq;
        XmlElement3 child;
        BuzzmeLegacy.showScreen(LoadingDialog.show("Loading Content Detail"));
        iq = new IqStanza3("3001", "get", "tykom:iq:content:detail");
        iq.setAttribute("to", "content." + serverHost);
        child = new XmlElement3("download", null, null);
        child.appendText(id);
        iq.child.addChild(child);
        sendStanza(iq);
    }

    /**
     * The download element carries both the platform code and the content id; the reply to id
     * "3002" refreshes downloads and shows an alert.
     */
    public final void downloadContent(String id) {
        IqStanza3 iq;
        XmlElement3 child;
        BuzzmeLegacy.showScreen(LoadingDialog.show("Downloading Content"));
        iq = new IqStanza3("3002", "get", "tykom:iq:content:download");
        iq.setAttribute("to", "content." + serverHost);
        String platform;
        String hp = "Nokia".toLowerCase();
        if ("nokia".equals(hp)) {
            platform = "NOK";
        } else if ("sony-ericsson".equals(hp)) {
            platform = "ERI";
        } else if ("motorola".equals(hp)) {
            platform = "MOT";
        } else if ("samsung".equals(hp)) {
            platform = "SAM";
        } else if ("siemens".equals(hp)) {
            platform = "SIE";
        } else {
            platform = "generic";
        }
        child = new XmlElement3("download", null, null);
        child.setAttribute("hp", platform);
        child.appendText(id);
        iq.child.addChild(child);
        sendStanza(iq);
    }

    /**
     * The reply to id "12" posts "<owner> is <status>" into the room's chat view.
     */
    public final void requestCelebStatus(String owner, String room) {
        IqStanza3 iq = new IqStanza3("12", "get", "tykom:iq:seleb:status");
        iq.setAttribute("to", "seleb." + serverHost);
        XmlElement3 child = new XmlElement3("room");
        child.setAttribute("room", room);
        child.setAttribute("owner", owner);
        iq.child.addChild(child);
        sendStanza(iq);
    }

    /**
     * Static accessor for the last successful send time.
     */
    static long getLastActivityTime(XmppClient2 client) {
        return client.lastActivityTime;
    }

    /**
     * Repeats the static initializer, restoring the defaults after staticSuperCleaningRoutine.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ql");
        serverPort = 5222;
        serverHost = "a.chatserver.example";
    }

    /**
     * Clears the shared client and the server settings; until staticClinitSuperClone runs,
     * serverHost is null and every jid built here carries the text "null".
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
        serverPort = 0;
        serverHost = null;
    }

}
