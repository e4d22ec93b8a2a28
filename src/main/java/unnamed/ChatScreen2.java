/*
 * Implements the main logged-in screen as a singleton: a tab strip, a page or chat panel for the
 * selected tab, and a soft-key bar at the bottom. Calls to paint, animate and handleKey go to
 * whatever the selected tab shows, and chat panels are found at panels index (tab index - 3).
 * Button and menu codes come back through onValueChanged. It dispatches first on the open dialog's
 * title, then on the queued alerts, then on the current page's identity or title, and finally
 * swaps pages through setTabPage or showMainPage. The public show* and on* methods build pages
 * from data passed in by other code, mostly replies to XmppClient requests, and install them.
 * Several parallel structures must stay in step: rosterJids with the roster rows, and photoSlots
 * with the selected fixed tab.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.dream.buzzme2.BuzzmeSecondary;

import calrarel.CalraRel;

// Tabs 0-2 are fixed pages (home, contacts, online users); chat panels start at tab 3.
public final class ChatScreen2 extends Screen implements ValueListener {

    /**
     * One ChatPanel per chat tab, in tab order. openChat appends to it and removeContact removes
     * from it, so panels.get(i - 3) matches tab i.
     */
    ItemList panels;
    public TabStrip tabs;
    /**
     * Rounded highlight shared by the home, roster, contacts and download rows. It is sized from
     * homePage's width, so it is built after homePage.
     */
    RoundedBox highlightTheme;
    private OutlinedText headerTheme;
    /**
     * The soft-key bar that is painted and receives keys. updateMenu chooses it from the selected
     * tab, and the page builders edit its options in place.
     */
    private SoftKeyBar currentMenu;
    /**
     * Menu of tab 0. Many show* methods clear it and add new options, so its buttons always belong
     * to the home-tab page shown most recently.
     */
    public SoftKeyBar logMenu;
    private SoftKeyBar contactMenu;
    private SoftKeyBar groupMenu;
    private SoftKeyBar chatMenu;
    private SoftKeyBar userListMenu;
    private SoftKeyBar roomOwnerMenu;
    /**
     * Page currently shown on tab 1. setTabPage may point it at a blog or photo page, and
     * showMainPage resets it to rosterPage. contactsTab and contactsPage work the same way for tab
     * 2, as do activePage and homePage for tab 0.
     */
    private CompositeItem rosterTab;
    private CompositeItem contactsTab;
    private CompositeItem rosterPage;
    CompositeItem contactsPage;
    CompositeItem activePage;
    private CompositeItem homePage;
    private CompositeItem datingPage;
    private CompositeItem roomListPage;
    /**
     * Shared by several forms: status, room name, room topic, and blog title. Each form builder
     * reassigns it and the handlers read it back, so it only refers to the field of the form built
     * most recently.
     */
    TextField3 inputField;
    /**
     * Holds the room join password or the room configuration password, whichever form was built
     * last. The My Profile save also reads it and parses its text as an integer.
     */
    TextField3 passwordField;
    TextAreaInput hobbyField;
    TextAreaInput messageField;
    DateTimeField2 dateField;
    ExpandableSelector locationField;
    private ExpandableSelector ageField;
    ExpandableSelector sexField;
    ExpandableSelector marriageField;
    ExpandableSelector skinField;
    ExpandableSelector purposeField;
    ExpandableSelector buildField;
    ExpandableSelector jobField;
    /**
     * Used for the room Max Member choice and also for the Sound On/Off choice on the Sound
     * Setting page. Each handler reads it right after its own builder assigned it.
     */
    private ExpandableSelector maxMemberChoice;
    private ExpandableSelector passwordChoice;
    private VolumeSlider soundToggle;
    /**
     * Set only at the end of the constructor. Until then paint draws the loading text, animate
     * cycles the dots, and handleKey ignores all keys.
     */
    private boolean ready;
    static ChatScreen2 instance;
    /**
     * JIDs of the users shown in the last list built by showUserList, in row order. It is cleared
     * when that list page is left with Back.
     */
    Jid[] slots;
    String[] userNames;
    Hashtable rosterMap;
    HairOptionList hairField;
    /**
     * Its handlers table maps a room key to a MessageQueue2. The room configuration code reads and
     * writes maxSize, changed and text on that entry, and showRoomList reads its items as the
     * member list.
     */
    public MessageRouter2 userCache;
    private TitledLabel statusItem;
    /**
     * Three navigation records, indexed directly by tabs.selectedIndex, so they only cover the
     * fixed tabs 0 to 2. Each records the blog, photo and comment pages open on that tab, plus
     * their ids, owner and page number.
     */
    public ProfileState[] photoSlots;
    /**
     * Vertical space left between the tab strip and the soft-key bar. Every page and chat panel is
     * created with this height.
     */
    private int gapHeight;
    private String loadingText;
    private Image roomIcon;
    private Image roomPasswordIcon;
    private Image roomMemberIcon;
    private int loadingTicks;
    private Image maleOfflineIcon;
    private Image femaleOfflineIcon;
    Image maleOnlineIcon;
    Image femaleOnlineIcon;
    /**
     * Bare JIDs of roster entries, in the order they were first seen. Entry i lines up with
     * rosterPositions i (online state), rosterGenders i and rosterPage row i + 1, because row 0 is
     * the "Contact List" header.
     */
    ItemList rosterJids;
    private IntList3 rosterPositions;
    private IntList3 rosterGenders;
    /**
     * The modal dialog whose button bar reports to onValueChanged. It is null when no dialog is
     * open, and onValueChanged handles it before anything else.
     */
    private MessageDialog2 activeDialog;
    CompositeItem unusedPage;
    private CompositeItem hotInfoPage;
    private StatusInfo[] roomList;
    /**
     * Queue of alert dialogs; the last element is the one shown. showAlert creates it when needed,
     * and it is set back to null once it empties.
     */
    ItemList dialogStack;
    /**
     * Checked against AppConfig.maxPhotoBlog before the blog writer is allowed to add a picture.
     */
    public int blogPhotoCount;
    /**
     * Items of the content list. They serve both as the row labels and as the keys passed to
     * loadContentDetail, and they line up with the Download Content rows.
     */
    private ItemList downloadItems;
    private CompositeItem downloadPage;
    /**
     * URLs for the rows of downloadPage, in row order. downloadNames holds the detail text for the
     * same rows.
     */
    private ItemList downloadUrls;
    private ItemList downloadNames;

    static {
        // Registers the class with CalraRel under the same "fx" tag that every createImage call
        // here passes.
        CalraRel.classLoaded("fx");
    }

    /**
     * Creates the screen on first use. The constructor also stores itself in instance, so any
     * direct construction replaces the singleton as well.
     */
    public static ChatScreen2 getInstance() {
        if (instance == null) {
            instance = new ChatScreen2();
        }
        return instance;
    }

    /**
     * Order matters in the constructor. The three fixed tabs go in first, so chat tabs start at
     * index 3. The menus come before gapHeight, which subtracts currentMenu's height. homePage
     * comes before highlightTheme, which takes its width. ready is set last, so drawing and input
     * only start once everything exists.
     */
    public ChatScreen2() {
        new ItemList();
        this.rosterMap = new Hashtable();
        new ItemList();
        this.userCache = new MessageRouter2();
        this.photoSlots = new ProfileState[]{new ProfileState(this), new ProfileState(this), new ProfileState(this)};
        this.gapHeight = 0;
        this.loadingText = "Loading";
        this.loadingTicks = 0;
        this.rosterJids = new ItemList();
        this.rosterPositions = new IntList3(10, 50);
        this.rosterGenders = new IntList3(10, 50);
        this.downloadUrls = null;
        this.downloadNames = null;
        instance = this;
        this.tabs = new TabStrip(width);
        this.tabs.setOwner(this);

        try {
            // The fixed tabs have empty-key Jids. If an image fails to load, the remaining addTab
            // calls in this block are skipped, and the printed trace is the only sign of it.
            this.tabs.addTab(new Jid(""), CalraRel.createImage("/menu.png", "fx"), false);
            this.tabs.addTab(new Jid(""), CalraRel.createImage("/contacts.png", "fx"), false);
            this.tabs.addTab(new Jid(""), CalraRel.createImage("/randomonline.png", "fx"), false);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // Icons are loaded in one block. A failure leaves this icon and every later one null,
            // and those null icons then reach the rows that use them.
            this.maleOfflineIcon = CalraRel.createImage("/maleoffline.png", "fx");
            this.femaleOfflineIcon = CalraRel.createImage("/femaleoffline.png", "fx");
            this.maleOnlineIcon = CalraRel.createImage("/maleonline.png", "fx");
            this.femaleOnlineIcon = CalraRel.createImage("/femaleonline.png", "fx");
            this.roomIcon = CalraRel.createImage("/room.png", "fx");
            this.roomPasswordIcon = CalraRel.createImage("/roomPassword.png", "fx");
            this.roomMemberIcon = CalraRel.createImage("/roomMember.png", "fx");
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.panels = new ItemList();
        this.logMenu = this.newMenu();
        this.logMenu.setRightLabel("Log out");
        this.logMenu.setLeftLabel("Select");
        this.currentMenu = this.logMenu;
        this.contactMenu = this.newMenu();
        this.buildContactMenu();
        this.groupMenu = this.newMenu();
        this.buildGroupMenu();
        // Each chat menu starts from buildRosterMenu's shared options, and the extra options are
        // appended in display order. The label strings must match the codes checked in
        // onValueChanged's final branch.
        this.chatMenu = this.buildRosterMenu();
        this.chatMenu.addOption("Close", (AnimatedSprite) null);
        this.userListMenu = this.buildRosterMenu();
        this.userListMenu.addOption("List User", (AnimatedSprite) null);
        this.userListMenu.addOption("Close", (AnimatedSprite) null);
        this.roomOwnerMenu = this.buildRosterMenu();
        this.roomOwnerMenu.addOption("List User", (AnimatedSprite) null);
        this.roomOwnerMenu.addOption("Room Topik", (AnimatedSprite) null);
        this.roomOwnerMenu.addOption("Room Configuration", (AnimatedSprite) null);
        this.roomOwnerMenu.addOption("Kick", (AnimatedSprite) null);
        this.roomOwnerMenu.addOption("Ban", (AnimatedSprite) null);
        this.roomOwnerMenu.addOption("Ban Release", (AnimatedSprite) null);
        this.roomOwnerMenu.addOption("Help", (AnimatedSprite) null);
        this.roomOwnerMenu.addOption("Close", (AnimatedSprite) null);
        // For example, a 320-pixel screen with a 30-pixel tab strip and a 25-pixel menu leaves 265
        // pixels for pages and chat panels.
        this.gapHeight = height - this.tabs.getHeight() - this.currentMenu.getHeight();
        this.homePage = this.newPage(null, true, false);
        this.highlightTheme = new RoundedBox(this.homePage.getWidth() - 10, 0, 5, 5);
        this.highlightTheme.setColor(10591630, 16760320, 16766034);
        this.headerTheme = new OutlinedText(16777215, 16745472, 16728576);

        try {
            // These titles are also commands. Choosing a row sends its text back into
            // onValueChanged as the code, so each title must match a string compared in the
            // home-page branch.
            this.homePage.body.addItem(new TitledLabel("Hot Info", null, CalraRel.createImage("/xlbuzzhot.png", "fx"), this.highlightTheme, this.headerTheme, this.homePage.getWidth() - 20));
            this.homePage.body.addItem(new TitledLabel("Help Desk", null, CalraRel.createImage("/buzzhelp.png", "fx"), this.highlightTheme, this.headerTheme, this.homePage.getWidth() - 20));
            this.homePage.body.addItem(new TitledLabel("Room", null, CalraRel.createImage("/room.png", "fx"), this.highlightTheme, this.headerTheme, this.homePage.getWidth() - 20));
            this.homePage.body.addItem(new TitledLabel("Dating", null, CalraRel.createImage("/dating.png", "fx"), this.highlightTheme, this.headerTheme, this.homePage.getWidth() - 20));
            this.homePage.body.addItem(new TitledLabel("My Blog", null, CalraRel.createImage("/blog.png", "fx"), this.highlightTheme, this.headerTheme, this.homePage.getWidth() - 20));
            this.homePage.body.addItem(new TitledLabel("My Profile", null, CalraRel.createImage("/profile.png", "fx"), this.highlightTheme, this.headerTheme, this.homePage.getWidth() - 20));
            this.homePage.body.addItem(new TitledLabel("My Photo", null, CalraRel.createImage("/photo.png", "fx"), this.highlightTheme, this.headerTheme, this.homePage.getWidth() - 20));
            this.homePage.body.addItem(new TitledLabel("Cek Poin", null, CalraRel.createImage("/cekpoint.png", "fx"), this.highlightTheme, this.headerTheme, this.homePage.getWidth() - 20));
            this.homePage.body.addItem(new TitledLabel("Sound Setting", null, CalraRel.createImage("/soundsetting.png", "fx"), this.highlightTheme, this.headerTheme, this.homePage.getWidth() - 20));
            // Kept in a field so the status page can prefill from its subtitle and update it after
            // a status is sent.
            this.statusItem = new TitledLabel("Status", null, CalraRel.createImage("/status.png", "fx"), this.highlightTheme, this.headerTheme, this.homePage.getWidth() - 20);
            this.homePage.body.addItem(this.statusItem);
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.rosterPage = this.newPage(null, true, false);
        this.rosterTab = this.rosterPage;
        // This header keeps row 0 of the roster, which is why onMessage reads and writes row index
        // + 1 for roster entry index.
        this.rosterPage.body.addItem(new TitledLabel("Contact List", null, null, this.highlightTheme, this.headerTheme, width - 20));
        this.contactsPage = this.newPage(null, true, false);
        this.contactsTab = this.contactsPage;
        this.activePage = this.homePage;
        this.ready = true;
    }

    /**
     * Builds the options shared by all chat-tab menus. Each submenu is keyed by its option label.
     * A pick inside a submenu comes back with that widget, and onValueChanged applies it to the
     * selected chat panel's input.
     */
    private SoftKeyBar buildRosterMenu() {
        SoftKeyBar m = this.newMenu();
        m.setRightLabel("Delete");
        m.addOption("Send", (AnimatedSprite) null);
        m.addOption("Smiley", (AnimatedSprite) null);
        m.addOption("Color", (AnimatedSprite) null);
        m.addOption("Font", (AnimatedSprite) null);
        m.addSubMenu("Smiley", new ScaleOptionList(width - 20));
        m.addSubMenu("Color", new ColorChooser2(width - 20));
        m.addSubMenu("Font", new FontStyleChooser(width - 20));
        return m;
    }

    /**
     * Every menu sits at the bottom of the screen and reports to this screen, so all option codes
     * come back through onValueChanged.
     */
    private SoftKeyBar newMenu() {
        SoftKeyBar m = new SoftKeyBar(width);
        m.setPosition(0, height - m.getHeight());
        m.setOwner((Screen) this);
        m.setListener((ValueListener) this);
        return m;
    }

    /**
     * Returns true when something needs repainting. While loading, every third tick appends a dot.
     * "Loading" has 7 characters, so after three dots the text reaches 10 and is reset at once,
     * and the cycle shows zero, one or two dots.
     */
    public final boolean animate() {
        boolean changed = false;
        if (!this.ready) {
            this.loadingTicks = (this.loadingTicks + 1) % 3;
            if (this.loadingTicks == 0) {
                this.loadingText = this.loadingText + ".";
                if (this.loadingText.length() == 10) {
                    this.loadingText = "Loading";
                }

                changed = true;
            }
        } else {
            // The single | keeps both advance calls running every tick. The selected page or panel
            // only advances while the menu reports no change.
            changed = this.tabs.advance() | this.currentMenu.advance();
            if (!this.currentMenu.changed) {
                switch (this.tabs.selectedIndex) {
                    case 0:
                        changed |= this.activePage.advance();
                        break;
                    case 1:
                        changed |= this.rosterTab.advance();
                        break;
                    case 2:
                        changed |= this.contactsTab.advance();
                        break;
                    default:
                        changed |= ((ChatPanel) this.panels.get(this.tabs.selectedIndex - 3)).advance();
                        break;
                }
            }
        }

        return changed;
    }

    /**
     * Coming back to this screen, for example after a dialog, marks the tab strip and the selected
     * chat list as changed so they are redrawn over whatever covered them.
     */
    public final void onShow() {
        super.onShow();
        this.tabs.changed = true;
        if (this.tabs.selectedIndex > 2) {
            ((ChatPanel) this.panels.get(this.tabs.selectedIndex - 3)).optionMenu.changed = true;
        }

        this.requestRepaint();
    }

    /**
     * The tab strip is redrawn only when flagged. The menu is painted after the page so it draws
     * over the page's lower edge.
     */
    public final void paint(Graphics g) {
        if (!this.ready) {
            g.fillRect(0, 0, width, height);
            g.drawString(this.loadingText, 20, height / 2 - 20, 0);
            return;
        }

        if (this.tabs.changed) {
            this.tabs.paint(g);
        }

        switch (this.tabs.selectedIndex) {
            case 0:
                this.activePage.paint(g);
                break;
            case 1:
                this.rosterTab.paint(g);
                break;
            case 2:
                this.contactsTab.paint(g);
                break;
            default:
                ((ChatPanel) this.panels.get(this.tabs.selectedIndex - 3)).paint(g);
                break;
        }

        this.currentMenu.paint(g);
    }

    /**
     * Adds or updates a roster row. A new bare JID is appended to the three parallel lists and
     * gets a row with no icon. For a known JID, online or gender equal to -1 means keep the stored
     * value. When online is -1, the old row's subtitle is reused as the message.
     */
    public final void onMessage(Jid jid, String msg, int online, int gender) {
        Image icon = null;
        CalraRel.out.println(jid.toString() + " " + jid.bareJid);
        if (!this.rosterJids.contains(jid.bareJid)) {
            this.rosterJids.add(jid.bareJid);
            this.rosterPositions.add(online);
            this.rosterGenders.add(gender);
            CalraRel.out.println(jid.username + " " + this.rosterPositions + " " + this.rosterGenders + " " + this.rosterJids + " " + msg);
            this.rosterPage.body.addItem(new TitledLabel(jid.username, msg, null, this.highlightTheme, this.headerTheme, this.rosterPage.body.getWidth() - 20));
        } else {
            CalraRel.out.println("contains roster");

            try {
                int index = this.rosterJids.indexOf(jid.bareJid);
                // For example, if the entry is stored at index 2 with online 1, a call with online
                // -1 and gender 1 keeps online 1, picks femaleOnlineIcon and replaces row 3.
                if (online == -1) {
                    online = this.rosterPositions.get(index);
                    msg = ((TitledLabel) this.rosterPage.body.getItem(index + 1)).getSubtitle();
                } else {
                    this.rosterPositions.set(index, online);
                }

                if (gender == -1) {
                    gender = this.rosterGenders.get(index);
                } else {
                    this.rosterGenders.set(index, gender);
                }

                // Gender 0 selects the male icons and 1 the female ones; any other value leaves
                // the row without an icon. Only online == 1 counts as online.
                if (gender == 0) {
                    icon = online == 1 ? this.maleOnlineIcon : this.maleOfflineIcon;
                } else if (gender == 1) {
                    icon = online == 1 ? this.femaleOnlineIcon : this.femaleOfflineIcon;
                }

                this.rosterPage.body.setItem(index + 1, new TitledLabel(jid.username, msg, icon, this.highlightTheme, this.headerTheme, this.rosterPage.body.getWidth() - 20));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Roster changes only trigger a repaint while the roster tab is showing.
        if (this.tabs.selectedIndex == 1) {
            this.requestRepaint();
        }
    }

    /**
     * A panel is created only when addTab reports that it added a tab, which keeps panels.get(i -
     * 3) aligned with tab i. For a one-to-one chat, the bare JID is also passed to setStatus.
     */
    public final void openChat(Jid jid, boolean inc) {
        if (this.tabs.addTab(jid, null, false)) {
            ChatPanel panel = new ChatPanel(width, this.gapHeight);
            panel.setOwner(this);
            panel.setPosition(0, this.tabs.getHeight());
            this.panels.add(panel);
            if (!jid.isConference) {
                XmppClient.getInstance().setStatus(jid.bareJid);
            }
        }
    }

    /**
     * Replaces everything on the contacts page with a single focused count label. The label
     * contains spaces, so the space checks before opening a chat reject it when it is selected.
     */
    public final void onTotalOnline(String s) {
        this.contactsPage.body.clear();
        TitledLabel tl = new TitledLabel("Total online: " + s, null, null, this.highlightTheme, this.headerTheme, width - 20);
        tl.focused = true;
        this.contactsPage.body.addItem(tl);
    }

    /**
     * Appends a chat line to the panel for the JID's tab, opening a tab first if there is none. A
     * tab that is not selected gets its selected flag set and the strip is redrawn.
     */
    public final void onPresence(Jid jid, FlowTextView pm) {
        int index = this.tabs.indexOfTab(jid.bareJid);
        if (index == -1) {
            this.openChat(jid, false);
            index = this.tabs.indexOfTab(jid.bareJid);
        }

        if (index != this.tabs.selectedIndex) {
            ((RosterEntry) this.tabs.tabs.get(index)).selected = true;
            this.tabs.changed = true;
            this.tabs.onShow();
        }

        ChatPanel panel = (ChatPanel) this.panels.get(index - 3);
        // keep at most about 20 messages in a chat panel
        if (panel.optionMenu.size() > 20) {
            ListPanel list = panel.optionMenu;
            if (list.items.count > 20) {
                list.items.remove(0);
            }
        }

        panel.optionMenu.addItem(pm);
        ((ChatPanel) this.panels.get(index - 3)).optionMenu.clampScroll();
        ((ChatPanel) this.panels.get(index - 3)).optionMenu.changed = true;
        // The line is always stored, but the screen is repainted only when that tab is the visible
        // one.
        if (index == this.tabs.selectedIndex) {
            this.requestRepaint();
        }
    }

    /**
     * Closes the tab keyed by jid. For a group chat, it leaves the room by sending XMPP
     * "unavailable" presence to the room at the conference host. The room name comes from the
     * selected tab's key; the Close command always passes that same tab.
     */
    public final void removeContact(String jid) {
        int tabIndex;
        if ((tabIndex = this.tabs.indexOfTab(jid)) == -1) {
            return;
        }

        if (((RosterEntry) this.tabs.tabs.get(tabIndex)).isGroupChat) {
            PresenceNode p = new PresenceNode();
            String userJid = this.tabs.getSelectedKey() + "@conference." + XmppClient.HOST;
            p.setAttribute("to", userJid);
            p.setAttribute("type", "unavailable");
            XmppClient.getInstance().send(p);
        }

        // The panel is removed before the tab, using the same tabIndex, while both lists still
        // line up. The selection moves back one tab. The tab entry must still be present when it
        // is read again just below.
        this.userCache.handlers.remove(jid);
        this.panels.remove(tabIndex - 3);
        --this.tabs.selectedIndex;
        if (new Jid(((RosterEntry) this.tabs.tabs.get(tabIndex)).bareJid).isConference) {
            new PresenceNode();
        }

        this.tabs.tabs.remove(tabIndex);
        this.tabs.changed = true;
        this.tabs.onShow();
        // updateMenu runs after the tab is gone so the menu matches the tab that is now selected.
        this.updateMenu();
        this.requestRepaint();
    }

    /**
     * Ignored until ready. Unless the menu is open for selection, keys go to a focused home page
     * first. Negative key codes with repeatCount 2 or 5 switch tabs and refresh the menu. Any
     * other key goes to the selected tab's page or panel. The menu always sees the key last.
     */
    public final void handleKey(int keyCode, int repeatCount) {
        if (!this.ready) {
            return;
        }

        if (!this.currentMenu.selecting) {
            if (this.tabs.selectedIndex == 0 && this.activePage.focused) {
                this.activePage.handleKey(keyCode, repeatCount);
            } else if (repeatCount == 2 && keyCode < 0 || repeatCount == 5 && keyCode < 0) {
                this.tabs.handleKey(keyCode, repeatCount);
                this.updateMenu();
            } else {
                switch (this.tabs.selectedIndex) {
                    case 0:
                        this.activePage.handleKey(keyCode, repeatCount);
                        break;
                    case 1:
                        this.rosterTab.handleKey(keyCode, repeatCount);
                        break;
                    case 2:
                        this.contactsTab.handleKey(keyCode, repeatCount);
                        break;
                    default:
                        ((ChatPanel) this.panels.get(this.tabs.selectedIndex - 3)).handleKey(keyCode, repeatCount);
                        break;
                }
            }
        }

        this.currentMenu.handleKey(keyCode, repeatCount);
        // If the menu did not redraw, the chat list is flagged so a chat tab still repaints after
        // the key.
        if (!this.currentMenu.changed && this.tabs.selectedIndex > 2) {
            ((ChatPanel) this.panels.get(this.tabs.selectedIndex - 3)).optionMenu.changed = true;
        }
    }

    /**
     * Chooses currentMenu from the selected tab. Chat tabs pick by their RosterEntry: chatMenu for
     * one-to-one chats, roomOwnerMenu for rooms the user owns, userListMenu for other rooms.
     * tabs.tabs is indexed by the tab index, and panels by index - 3.
     */
    private void updateMenu() {
        switch (this.tabs.selectedIndex) {
            case 0:
                this.currentMenu = this.logMenu;
                return;
            case 1:
                this.currentMenu = this.contactMenu;
                return;
            case 2:
                this.currentMenu = this.groupMenu;
                return;
            default:
                if (!((RosterEntry) this.tabs.tabs.get(this.tabs.selectedIndex)).isGroupChat) {
                    this.currentMenu = this.chatMenu;
                } else if (((RosterEntry) this.tabs.tabs.get(this.tabs.selectedIndex)).roomOwner) {
                    this.currentMenu = this.roomOwnerMenu;
                } else {
                    this.currentMenu = this.userListMenu;
                }

                ((ChatPanel) this.panels.get(this.tabs.selectedIndex - 3)).optionMenu.changed = true;
                return;
        }
    }

    /**
     * The central command handler. A SelectList event re-enters as "Select". Codes from the three
     * chat menus go to the final branch. Any other code is handled first by the open dialog, then
     * by the top queued alert, then by the chat submenus, and then by the current page. The back
     * flag finally decides whether a new page is installed.
     */
    public final void onValueChanged(Widget2 widget, String code) {
        boolean back = false;
        if ("Back".equals(code)) {
            back = true;
        }

        if (widget instanceof SelectList) {
            this.onValueChanged((Widget2) null, "Select");
            return;
        }

        // Every widget other than the three chat-tab menus is handled in this branch, including
        // dialog button bars and page bodies.
        if (widget != this.chatMenu && widget != this.userListMenu && widget != this.roomOwnerMenu) {
            if (this.activeDialog != null) {
                // Dialog buttons close the dialog unless a branch clears dismiss. Delete does so,
                // so it can erase one character in place.
                boolean dismiss = true;
                if ("Room Configuration".equals(this.activeDialog.getTitle())) {
                    if ("OK".equals(code)) {
                        String room = this.tabs.getTabKey(this.tabs.selectedIndex);
                        // Maps the option index to a member count: index 3 gives (3 + 1) * 5 = 20,
                        // matching the options 5 to 30.
                        int maxMem = (this.maxMemberChoice.getSelectedIndex() + 1) * 5;
                        String password = this.passwordField.getText();
                        int passwordUse = this.passwordChoice.getSelectedIndex();
                        MessageRouter2 cache = this.userCache;
                        // The cached room entry is updated as well as the server, so reopening the
                        // dialog shows the new values. changed holds the password flag and text
                        // holds the password.
                        if (cache.handlers.containsKey(room)) {
                            ((MessageQueue2) cache.handlers.get(room)).maxSize = maxMem;
                            ((MessageQueue2) cache.handlers.get(room)).changed = passwordUse == 1;
                            ((MessageQueue2) cache.handlers.get(room)).text = password;
                        }

                        XmppClient.getInstance().configureRoom(room, maxMem, passwordUse, password);
                    } else if ("Delete".equals(code)) {
                        dismiss = false;
                        Object item = this.activeDialog.content.getItem(this.activeDialog.content.selectedIndex);
                        if (item instanceof TextInput) {
                            ((TextInput) item).backspace();
                        }
                    }
                } else if ("Room Topik".equals(this.activeDialog.getTitle())) {
                    if ("OK".equals(code)) {
                        XmppClient.getInstance().setRoomSubject(this.tabs.getTabKey(this.tabs.selectedIndex), this.inputField.getText());
                    } else if ("Delete".equals(code)) {
                        dismiss = false;
                        this.inputField.backspace();
                    }
                } else if (this.activeDialog.getTitle().equals("Room List")) {
                    // The member-list dialog from showRoomList. Choosing your own nickname,
                    // compared case-insensitively, returns early and leaves the dialog open.
                    String room = this.tabs.getSelectedKey();
                    if ("Kick".equals(code)) {
                        String user = ((SelectList) this.activeDialog.content).getSelectedText();
                        if (user.toLowerCase().equals(AppConfig.nickname)) {
                            return;
                        }

                        // The kick form replaces activeDialog. dismiss stays false so that form is
                        // not closed right away.
                        this.openKickBanDialog(false, user, room);
                        dismiss = false;
                    } else if ("Ban".equals(code)) {
                        // An empty member list returns early without closing the dialog.
                        if (this.activeDialog.content.size() == 0) {
                            return;
                        }

                        String user = ((SelectList) this.activeDialog.content).getSelectedText();
                        if (user.toLowerCase().equals(AppConfig.nickname)) {
                            return;
                        }

                        this.openKickBanDialog(true, user, room);
                        dismiss = false;
                    } else if ("Ban Release".equals(code)) {
                        String user = ((SelectList) this.activeDialog.content).getSelectedText();
                        XmppClient.getInstance().unbanUser(user, room);
                    }
                } else if ("Photo Rating".equals(this.activeDialog.getTitle())) {
                    // Only a rating above 0 is sent and returns to the photo list. A zero rating
                    // just closes the dialog.
                    if ("OK".equals(code)) {
                        RatingItem ri = (RatingItem) this.activeDialog.content.getItem(0);
                        int rating = ri.rating;
                        if (rating > 0) {
                            XmppClient.getInstance().ratePhoto(this.photoSlots[this.tabs.selectedIndex].photoId, rating);
                            CompositeItem listPage = this.photoSlots[this.tabs.selectedIndex].photoListPage;
                            this.photoSlots[this.tabs.selectedIndex].photoDetailPage = null;
                            this.showPhotoListMenu();
                            this.setTabPage(listPage);
                        }
                    }
                } else if ("Add Contact".equals(this.activeDialog.getTitle())) {
                    if ("OK".equals(code)) {
                        // Both fields are lowercased. The name may only contain a to z, 0 to 9 and
                        // underscore. For example, "joe.b" fails at '.', an alert is queued, and
                        // the dialog stays open.
                        String user = ((TextInput) this.activeDialog.content.getItem(0)).getText().toLowerCase();
                        String message = ((TextInput) this.activeDialog.content.getItem(1)).getText().toLowerCase();
                        boolean valid = true;
                        for (int i = 0; i < user.length(); i++) {
                            char c = user.charAt(i);
                            if ((c < 'a' || c > 'z') && (c < 'A' || c > 'Z') && (c < '0' || c > '9') && c != '_') {
                                valid = false;
                                break;
                            }
                        }

                        if (valid) {
                            // An empty name returns before the dismiss step, so the dialog stays
                            // open.
                            if ("".equals(user)) {
                                return;
                            }

                            XmppClient.getInstance().addBuddy(user, message);
                        } else {
                            dismiss = false;
                            this.showAlert("Add Contact", "Nickname hanya boleh huruf angka dan garis bawah");
                        }
                    } else if ("Delete".equals(code)) {
                        dismiss = false;
                        ((TextInput) this.activeDialog.content.getItem(this.activeDialog.content.selectedIndex)).backspace();
                    }
                } else if ("Log out".equals(this.activeDialog.getTitle())) {
                    // dismiss is cleared because showNextDialog would show this screen again over
                    // the main menu that was just switched to.
                    if ("OK".equals(code)) {
                        XmppClient.getInstance().logout();
                        BuzzmeSecondary.showScreen(new MainMenuScreen());
                        dismiss = false;
                        System.gc();
                    }
                } else if ("Invite".equals(this.activeDialog.getTitle())) {
                    if ("OK".equals(code)) {
                        String to = ((TextInput) this.activeDialog.content.getItem(0)).getText();
                        String message = ((TextInput) this.activeDialog.content.getItem(1)).getText();
                        XmppClient.getInstance().inviteUser(to, message);
                    } else if ("Delete".equals(code)) {
                        dismiss = false;
                        ((TextInput) this.activeDialog.content.getItem(this.activeDialog.content.selectedIndex)).backspace();
                    }
                } else if ("Ban User".equals(this.activeDialog.getTitle())) {
                    // Fields 0 to 2 hold room, user and reason. Only the reason field is editable,
                    // so Delete only acts on index 2. The kick form below has the same layout.
                    if ("OK".equals(code)) {
                        String room = ((TextInput) this.activeDialog.content.getItem(0)).getText();
                        String user = ((TextInput) this.activeDialog.content.getItem(1)).getText();
                        String reason = ((TextInput) this.activeDialog.content.getItem(2)).getText();
                        XmppClient.getInstance().banUser(user, reason, room);
                    } else if ("Delete".equals(code)) {
                        dismiss = false;
                        if (this.activeDialog.content.selectedIndex == 2) {
                            ((TextInput) this.activeDialog.content.getItem(2)).backspace();
                        }
                    }
                } else if ("Kick User".equals(this.activeDialog.getTitle())) {
                    if ("OK".equals(code)) {
                        String room = ((TextInput) this.activeDialog.content.getItem(0)).getText();
                        String user = ((TextInput) this.activeDialog.content.getItem(1)).getText();
                        String reason = ((TextInput) this.activeDialog.content.getItem(2)).getText();
                        XmppClient.getInstance().kickUser(user, reason, room);
                    } else if ("Delete".equals(code)) {
                        dismiss = false;
                        if (this.activeDialog.content.selectedIndex == 2) {
                            ((TextInput) this.activeDialog.content.getItem(2)).backspace();
                        }
                    }
                } else if ("Ban Release".equals(this.activeDialog.getTitle()) && "OK".equals(code)) {
                    if (this.activeDialog.content.size() != 0) {
                        String user = ((SelectList) this.activeDialog.content).getSelectedText();
                        XmppClient.getInstance().unbanUser(user, this.tabs.getSelectedKey());
                    }
                }

                // Closing hands the display to a queued alert if there is one, otherwise to this
                // screen.
                if (dismiss) {
                    this.activeDialog = null;
                    this.showNextDialog();
                }
                return;
            }

            // Any button on the top alert removes it. For a Subscription alert, the user is the
            // text before the first space; for example, "bob123 ..." gives "bob123". Accept
            // approves and allows that user, and any other code rejects them.
            if (this.dialogStack != null) {
                MessageDialog2 cd = (MessageDialog2) this.dialogStack.get(this.dialogStack.count - 1);
                if (cd.getTitle().equals("Subscription")) {
                    TextLabel2 li = (TextLabel2) cd.content.getItem(0);
                    String text = li.text;
                    String user = text.substring(0, text.indexOf(32));
                    if ("Accept".equals(code)) {
                        XmppClient.getInstance().approveContact(user);
                        Jid jid = new Jid(user + '@' + XmppClient.HOST);
                        XmppClient.getInstance().allowContact(jid);
                    } else {
                        XmppClient.getInstance().rejectContact(user);
                    }
                }

                this.dialogStack.remove(this.dialogStack.count - 1);
                this.showNextDialog();
                return;
            }

            // Chat submenus: a Smiley pick inserts its code into the chat input. A Color pick sets
            // the colour later sent with each message.
            if (widget instanceof ScaleOptionList) {
                ((ChatPanel) this.panels.get(this.tabs.selectedIndex - 3)).messages.insertText(code);
                return;
            }

            if (widget instanceof ColorChooser2) {
                int color = ColorChooser2.colorOf(code);
                ((ChatPanel) this.panels.get(this.tabs.selectedIndex - 3)).messages.labelColor = color;
                return;
            }

            // Option index to MIDP font style: 1 gives bold (1), 2 gives italic (2), 3 gives
            // underlined (4), anything else gives plain. The face is FACE_PROPORTIONAL (32) and
            // the size is kept. Send maps the style back to text.
            if (widget instanceof FontStyleChooser) {
                ChatPanel chatPanel = (ChatPanel) this.panels.get(this.tabs.selectedIndex - 3);
                FontStyleChooser sc = (FontStyleChooser) widget;
                int style;
                switch (sc.selectedIndex) {
                    case 1:
                        style = 1;
                        break;
                    case 2:
                        style = 2;
                        break;
                    case 3:
                        style = 4;
                        break;
                    default:
                        style = 0;
                        break;
                }

                chatPanel.messages.labelFont = Font.getFont(32, style, chatPanel.messages.labelFont.getSize());
                return;
            }

            // null on chat tabs; this branch relies on page-level codes only arriving from tabs 0
            // to 2.
            CompositeItem page = this.currentPage();
            boolean userActions = true;
            // A profile page is titled "<user>'s Profile". For example, "dina's Profile" gives
            // "dina". userActions is cleared so the generic Blog, Chat, Photo and Add to Contact
            // branches below skip this page.
            if (page.getTitle() != null && page.getTitle().endsWith("'s Profile")) {
                String title = page.getTitle();
                String user = title.substring(0, title.indexOf('\''));
                if ("Back".equals(code)) {
                    this.showMainPage();
                    return;
                }

                if ("Photo".equals(code)) {
                    XmppClient.getInstance().requestPhotoList(user, 1);
                } else if ("Chat".equals(code)) {
                    // A name with a space cannot be the local part of a JID, so it is skipped. The
                    // same check appears wherever a selected row is turned into a user.
                    if (user.indexOf(32) == -1) {
                        this.openChat(new Jid(user + "@" + XmppClient.HOST), false);
                    }
                } else if ("Blog".equals(code)) {
                    XmppClient.getInstance().requestBlogList(user, 1);
                } else if ("Add to Contact".equals(code)) {
                    this.addContact(user);
                }

                userActions = false;
            }

            // The home root page has a null title. Its codes are the row titles, fed back in by
            // the "Select" case.
            if (page.getTitle() == null && this.tabs.selectedIndex == 0) {
                if ("Hot Info".equals(code)) {
                    // The Hot Info page is rebuilt on each visit. Image errors are ignored, so
                    // rows after a failed image are missing.
                    this.hotInfoPage = this.newPage("Hot Info", true, false);
                    RoundedBox highlight = new RoundedBox(width - 10, 0, 5, 5);
                    highlight.setColor(AppConfig.headerColors);

                    try {
                        this.hotInfoPage.body.addItem(new TitledLabel("Event", null, CalraRel.createImage("/specialevent.png", "fx"), highlight, null, this.homePage.getWidth() - 20));
                        this.hotInfoPage.body.addItem(new TitledLabel("New Member", null, CalraRel.createImage("/newmember.png", "fx"), highlight, null, this.homePage.getWidth() - 20));
                        this.hotInfoPage.body.addItem(new TitledLabel("Popular User", null, CalraRel.createImage("/popularuser.png", "fx"), highlight, null, this.homePage.getWidth() - 20));
                        this.hotInfoPage.body.addItem(new TitledLabel("Download Content", null, CalraRel.createImage("/downloadcontent.png", "fx"), highlight, null, this.homePage.getWidth() - 20));
                    } catch (IOException e) {
                    }

                    page = this.hotInfoPage;
                    this.showBackMenu();
                    back = true;
                } else if ("Help Desk".equals(code)) {
                    // openChat appends a new tab at the end, so selecting the last tab shows the
                    // help chat. The bounds check only guards against an empty tab list.
                    this.openChat(new Jid("help." + XmppClient.HOST), false);
                    int last = this.tabs.tabs.count - 1;
                    if (last >= 0 && last < this.tabs.tabs.count) {
                        this.tabs.selectedIndex = last;
                    }

                    this.updateMenu();
                } else if ("Room".equals(code)) {
                    XmppClient.getInstance().searchRooms();
                } else if ("Dating".equals(code)) {
                    this.datingPage = this.newColoredPage("Dating", true, false, AppConfig.datingColors);
                    RoundedBox highlight = new RoundedBox(width - 10, 0, 5, 5);
                    highlight.setColor(AppConfig.headerColors);

                    try {
                        TitledLabel tl = new TitledLabel("Dating Profile", null, CalraRel.createImage("/datingprofile.png", "fx"), highlight, null, this.homePage.getWidth() - 20);
                        this.datingPage.body.addItem(tl);
                        tl = new TitledLabel("Recommended", null, CalraRel.createImage("/recommended.png", "fx"), highlight, null, this.homePage.getWidth() - 20);
                        this.datingPage.body.addItem(tl);
                        this.datingPage.body.addItem(new TitledLabel("Top User", null, CalraRel.createImage("/topuser.png", "fx"), highlight, null, this.homePage.getWidth() - 20));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    page = this.datingPage;
                    this.showBackMenu();
                    back = true;
                } else if ("My Blog".equals(code)) {
                    XmppClient.getInstance().requestBlogList(AppConfig.nickname, 1);
                } else if ("My Profile".equals(code)) {
                    XmppClient.getInstance().requestOwnProfileInfo();
                } else if ("My Photo".equals(code)) {
                    XmppClient.getInstance().requestPhotoList(AppConfig.nickname, 1);
                } else if ("Cek Poin".equals(code)) {
                    XmppClient.getInstance().requestPoints();
                } else if ("Sound Setting".equals(code)) {
                    // Reuses maxMemberChoice as the On/Off choice (index 0 means on). The Sound
                    // Setting branch below reads it together with soundToggle.
                    CompositeItem settingPage = this.newPage("Sound Setting", false, false);
                    this.maxMemberChoice = new ExpandableSelector("Sound:", width - 20);
                    this.maxMemberChoice.addOption("Sound On");
                    this.maxMemberChoice.addOption("Sound Off");
                    this.soundToggle = new VolumeSlider(settingPage.body.getWidth() - 20);
                    this.soundToggle.setValue(AppConfig.volume);
                    settingPage.body.addItem(this.maxMemberChoice);
                    settingPage.body.addItem(this.soundToggle);
                    page = settingPage;
                    this.currentMenu.clearOptions();
                    this.currentMenu.setRightLabel("");
                    this.currentMenu.setLeftLabel("OK");
                    back = true;
                } else if ("Status".equals(code)) {
                    // The field is prefilled with the current status text so it can be edited. OK
                    // and Delete are handled in the "My Status" branch.
                    CompositeItem statusPage = this.newPage("My Status", false, false);
                    this.inputField = new TextField3("My Status: ", width - 20, true, 50);
                    if (this.statusItem.getSubtitle() != null) {
                        this.inputField.setText(this.statusItem.getSubtitle());
                    }

                    statusPage.body.addItem(this.inputField);
                    page = statusPage;
                    this.currentMenu.clearOptions();
                    this.currentMenu.setRightLabel("Delete");
                    this.currentMenu.addOption("OK", (AnimatedSprite) null);
                    this.currentMenu.addOption("Back", (AnimatedSprite) null);
                    back = true;
                } else if ("Select".equals(code)) {
                    this.onValueChanged((Widget2) null, ((SelectList) page.body).getSelectedText());
                } else if ("Log out".equals(code)) {
                    this.activeDialog = new MessageDialog2("Log out", false, true);
                    this.activeDialog.buttonBar.setListener((ValueListener) this);
                    this.activeDialog.content.addItem(new TextLabel2("Kamu yakin mau logout?", null, this.activeDialog.content.getWidth(), this.activeDialog.content.getWidth(), null, null, 0));
                    this.activeDialog.buttonBar.setRightLabel("Back");
                    this.activeDialog.buttonBar.setLeftLabel("OK");
                    BuzzmeSecondary.showScreen(this.activeDialog);
                }
            } else if ("Download Content".equals(page.getTitle())) {
                if ("Select".equals(code)) {
                    if (this.downloadItems.count > 0) {
                        XmppClient.getInstance().loadContentDetail((String) this.downloadItems.get(page.body.selectedIndex));
                    }
                } else {
                    page = null;
                }
            } else if (page == this.downloadPage) {
                // Download uses the URL of the highlighted row. Back rebuilds the list through
                // showDownloads, which shows the screen itself, so back is cleared. Any other
                // code, such as Detail, shows that row's detail text as an alert.
                if ("Download".equals(code)) {
                    if (this.downloadUrls.count > 0) {
                        XmppClient.getInstance().downloadContent((String) this.downloadUrls.get(page.body.selectedIndex));
                    }
                } else if ("Back".equals(code)) {
                    back = false;
                    this.showDownloads(this.downloadItems);
                } else if (this.downloadNames.count > 0) {
                    this.showAlert(page.getTitle(), (String) this.downloadNames.get(page.body.selectedIndex));
                }
            } else if ("Dating".equals(page.getTitle())) {
                if ("Back".equals(code)) {
                    page = null;
                    this.datingPage = null;
                    back = true;
                } else if ("Select".equals(code)) {
                    this.onValueChanged((Widget2) null, ((SelectList) page.body).getSelectedText());
                } else if ("Dating Profile".equals(code)) {
                    XmppClient.getInstance().requestOwnProfile();
                } else if ("Recommended".equals(code)) {
                    XmppClient.getInstance().searchDating();
                } else if ("Top User".equals(code)) {
                    XmppClient.getInstance().searchTopUsers();
                }
            } else if (page == this.hotInfoPage) {
                if ("Select".equals(code)) {
                    this.onValueChanged((Widget2) null, ((SelectList) page.body).getSelectedText());
                } else if ("Back".equals(code)) {
                    page = null;
                    this.hotInfoPage = null;
                    back = true;
                } else if ("Event".equals(code)) {
                    XmppClient.getInstance().waitForEvents();
                } else if ("New Member".equals(code)) {
                    XmppClient.getInstance().loadNewMembers();
                } else if ("Popular User".equals(code)) {
                    XmppClient.getInstance().loadPopularUsers();
                } else if ("Download Content".equals(code)) {
                    XmppClient.getInstance().loadContentList();
                }
            } else if ("Profile".equals(code)) {
                String user;
                if ((user = selectedText(page)) == null) {
                    return;
                }

                if (user.indexOf(32) == -1) {
                    XmppClient.getInstance().requestProfile(user);
                }
            } else if ("Blog".equals(code) && userActions) {
                String user;
                if ((user = selectedText(page)) == null) {
                    return;
                }

                if (user.indexOf(32) == -1) {
                    XmppClient.getInstance().requestBlogList(user, 1);
                }
            } else if ("Chat".equals(code) && userActions) {
                String user;
                if ((user = selectedText(page)) == null) {
                    return;
                }

                if (user.indexOf(32) == -1) {
                    this.openChat(new Jid(user + "@" + XmppClient.HOST), false);
                }
            } else if ("Delete Contact".equals(code)) {
                String user = ((SelectList) this.rosterPage.body).getSelectedText();
                if (user.indexOf(32) == -1) {
                    String jid = user + "@" + XmppClient.HOST;
                    int i;
                    if ((i = this.rosterJids.indexOf(jid)) == -1) {
                        CalraRel.out.println("jid not found");
                    } else {
                        this.rosterJids.remove(i);
                        this.rosterPositions.removeAt(i);
                        this.rosterGenders.removeAt(i);
                    }

                    this.rosterPage.body.removeItem(this.rosterPage.body.selectedIndex);
                    XmppClient.getInstance().removeContact(user);
                }

                page = null;
                back = true;
            } else if ("Photo".equals(code) && userActions) {
                String user;
                if ((user = selectedText(page)) == null) {
                    return;
                }

                if (user.indexOf(32) == -1) {
                    XmppClient.getInstance().requestPhotoList(user, 1);
                }
            } else if ("Add to Contact".equals(code) && userActions) {
                String user;
                if ((user = selectedText(page)) == null) {
                    return;
                }

                if (user == null) {
                    this.addContact("");
                } else if (user.indexOf(32) == -1) {
                    this.addContact(user);
                }
            } else if ("Dating Profile".equals(page.getTitle())) {
                if ("OK".equals(code)) {
                    XmppClient.getInstance().setDatingProfile(this.ageField.getSelectedIndex(), this.skinField.getSelectedIndex(), this.purposeField.getSelectedIndex(), this.buildField.getSelectedIndex(), this.jobField.getSelectedIndex(), this.marriageField.getSelectedIndex(), this.sexField.getSelectedIndex(), this.locationField.getSelectedIndex());
                }

                page = this.datingPage;
                this.showBackMenu();
                back = true;
            } else if ("Sound Setting".equals(page.getTitle())) {
                AppConfig.saveSound(this.maxMemberChoice.getSelectedIndex() == 0, this.soundToggle.value * 10);
                page = null;
                back = true;
            } else if ("My Status".equals(page.getTitle())) {
                boolean close = true;
                // The new status goes to the server as presence with a status child, and the home
                // Status row shows it at once.
                if ("OK".equals(code)) {
                    PresenceNode p = new PresenceNode();
                    String text = this.inputField.getText();
                    XmlElement st = new XmlElement("status", null, null);
                    st.setText(text);
                    p.addChild(st);
                    XmppClient.getInstance().send(p);
                    this.statusItem.setSubtitle(this.inputField.getText());
                } else if ("Delete".equals(code)) {
                    this.inputField.backspace();
                    close = false;
                }

                if (close) {
                    page = null;
                    back = true;
                }
            } else if (!"Event".equals(page.getTitle()) && !"New Member".equals(page.getTitle()) && !"Popular User".equals(page.getTitle())) {
                // roomListPage also holds the user lists from showUserList. Back from "Dating
                // Search" or "Top User" returns to the Dating page, and Back from "Room List"
                // returns home with the Log out menu. In every case the list and its parallel
                // arrays are dropped.
                if (page == this.roomListPage) {
                    if ("Back".equals(code)) {
                        if (!page.getTitle().equals("Dating Search") && !page.getTitle().equals("Top User")) {
                            if ("Room List".equals(page.getTitle())) {
                                page = null;
                                back = true;
                                this.showLogoutMenu();
                            }
                        } else {
                            page = this.datingPage;
                            this.showBackMenu();
                        }

                        this.roomListPage = null;
                        this.slots = null;
                        this.roomList = null;
                    } else if ("Create Room".equals(code)) {
                        this.showRoomDialog(null, false, false);
                    } else if ("Join Room".equals(code) && this.roomListPage.body.size() > 0) {
                        StatusInfo room = this.roomList[this.roomListPage.body.selectedIndex];
                        this.showRoomDialog(room.name, true, room.flagOne);
                    }
                } else if (!"Create Room".equals(page.getTitle()) && !"Join Room".equals(page.getTitle())) {
                    // The contacts page shows a wait message while goOnline runs, and its contents
                    // are replaced when new results arrive.
                    if (page == this.contactsPage && "Refresh".equals(code)) {
                        this.contactsPage.body.clear();
                        this.contactsPage.body.addItem(new TextLabel2("Please wait...", null, width - 20, width - 20, null, null, 0));
                        XmppClient.getInstance().goOnline();
                    } else if (page == this.rosterPage && "Delete".equals(code)) {
                        if (page.body.size() > 0) {
                            XmppClient.getInstance().removeContact((String) this.rosterJids.get(page.body.selectedIndex));
                        }
                    } else if ("Select".equals(code) && (page == this.contactsPage || page == this.rosterPage)) {
                        String user;
                        if ((user = selectedText(page)).indexOf(32) == -1) {
                            this.openChat(new Jid(user + "@" + XmppClient.HOST), false);
                        }
                    } else if (page == this.rosterPage && "Invite".equals(code)) {
                        if (this.rosterPage.body.size() > 0) {
                            String user = selectedText(this.rosterPage);
                            this.activeDialog = new MessageDialog2("Invite", false, false);
                            TextField3 input = new TextField3("To:", this.activeDialog.content.getWidth() - 20, true, 20);
                            input.setText(user);
                            input.enabled = false;
                            this.activeDialog.content.addItem(input);
                            this.activeDialog.content.addItem(new TextAreaInput("Message:", this.activeDialog.content.getWidth() - 20, 3, 100));
                            this.activeDialog.buttonBar.setListener((ValueListener) this);
                            this.activeDialog.buttonBar.setRightLabel("Delete");
                            this.activeDialog.buttonBar.addOption("OK", (AnimatedSprite) null);
                            this.activeDialog.buttonBar.addOption("Back", (AnimatedSprite) null);
                            BuzzmeSecondary.showScreen(this.activeDialog);
                        }
                    } else if (page == this.rosterPage && "Add Contact".equals(code)) {
                        this.addContact("");
                    } else if ("My Profile".equals(page.getTitle())) {
                        if ("Back".equals(code)) {
                            page = null;
                        } else if ("Delete".equals(code)) {
                            CalraRel.out.println("mmuah");
                            Object item = page.body.getItem(page.body.selectedIndex);
                            if (item instanceof TextInput) {
                                ((TextInput) item).backspace();
                            }
                        } else {
                            // Any code other than Back or Delete saves. It reads the shared form
                            // fields, so they must belong to this page's form. Hobby and about
                            // must be non-empty. A non-numeric number field becomes 0, and the
                            // birthday is sent as decimal milliseconds.
                            String status = this.inputField.getText().trim();
                            String hobby = this.hobbyField.getText().trim();
                            code = this.messageField.getText().trim();
                            long birthday = this.dateField.getTimeMillis();
                            if (hobby.length() != 0 && code.length() != 0) {
                                int number;
                                try {
                                    number = Integer.parseInt(this.passwordField.getText());
                                } catch (NumberFormatException e) {
                                    number = 0;
                                }

                                XmppClient.getInstance().updateProfile(hobby, status, code, "" + birthday, this.marriageField.getSelectedIndex(), this.locationField.getSelectedIndex(), this.skinField.getSelectedIndex(), this.buildField.getSelectedIndex(), this.hairField.getSelectedIndex(), number, this.jobField.getSelectedIndex(), this.sexField.getSelectedIndex(), this.purposeField.getSelectedIndex(), null);
                            } else {
                                BuzzmeSecondary.showScreen(new ConfirmDialog("Field Error", "Hoby dan About tidak boleh kosong", this, 0));
                            }
                        }
                    } else if (page == this.photoSlots[this.tabs.selectedIndex].blogPage) {
                        ProfileState ps = this.photoSlots[this.tabs.selectedIndex];
                        if ("Open".equals(code)) {
                            if (ps.blogPage.body.selectedIndex == 0) {
                                return;
                            }

                            XmppClient.getInstance().requestBlogDetail(ps.userName, ps.itemIds.get(page.body.selectedIndex - 1));
                        } else if ("Previous 10".equals(code)) {
                            XmppClient.getInstance().requestBlogList(ps.userName, ps.page - 1);
                        } else if ("Next 10".equals(code)) {
                            XmppClient.getInstance().requestBlogList(ps.userName, ps.page + 1);
                        } else if ("Write".equals(code)) {
                            this.showWriteComment(true);
                        } else if ("Delete".equals(code)) {
                            if (ps.blogPage.body.selectedIndex == 0) {
                                return;
                            }

                            int blogId = ps.itemIds.get(ps.blogPage.body.selectedIndex - 1);
                            XmppClient.getInstance().deleteBlog(blogId);
                        } else if ("Back".equals(code)) {
                            page = null;
                        }
                    } else if (page == this.photoSlots[this.tabs.selectedIndex].commentPage) {
                        back = true;
                        ProfileState ps = this.photoSlots[this.tabs.selectedIndex];
                        if ("Back".equals(code)) {
                            if (AppConfig.nickname.equals(ps.userName.toLowerCase())) {
                                page = ps.blogPage;
                                this.showBlogMenu();
                            } else {
                                page = ps.blogDetailPage;
                                this.showBlogDetailMenu();
                            }

                            ps.commentPage = null;
                        } else if ("Upload".equals(code)) {
                            page = ps.blogPage;
                            this.showBlogMenu();
                            XmppClient.getInstance().uploadBlog(this.inputField.getText(), this.messageField.getText(), this.dateField.getTimeMillis(), ps.photoData, ps.photoLength, ps.photoWidth, ps.photoHeight, ps.photoFormat);
                            ps.reset();
                            ps.commentPage = null;
                        } else if ("Comment".equals(code)) {
                            XmppClient.getInstance().commentBlog(ps.photoId, this.messageField.getText());
                            page = ps.blogDetailPage;
                            ps.commentPage = null;
                            this.showBlogDetailMenu();
                        } else if ("Add Picture".equals(code)) {
                            // When the picture limit is reached, back is cleared so the writer
                            // stays open under the alert.
                            if (this.blogPhotoCount >= AppConfig.maxPhotoBlog) {
                                back = false;
                                this.showAlert("Blog", "Slot photo untuk blog kamu sudah habis. Silahkan hapus photo kamu yang ada di blog.");
                            } else {
                                BuzzmeSecondary.showScreen(new TakePictureForm());
                            }
                        } else if ("Delete".equals(code)) {
                            back = false;
                            Object item = page.body.getItem(page.body.selectedIndex);
                            if (item instanceof TextInput) {
                                ((TextInput) item).backspace();
                            }
                        }
                    } else if (page == this.photoSlots[this.tabs.selectedIndex].blogDetailPage) {
                        ProfileState ps = this.photoSlots[this.tabs.selectedIndex];
                        if ("Back".equals(code)) {
                            page = ps.blogPage;
                            ps.blogDetailPage = null;
                            back = true;
                            this.showBlogMenu();
                        } else if ("Del Photo".equals(code)) {
                            XmppClient.getInstance().deleteBlogPhoto(ps.photoId);
                        } else if ("Comment".equals(code)) {
                            this.showWriteComment(false);
                        } else if ("Next Comment".equals(code)) {
                            // Comment pages are requested by number, starting from the page stored
                            // by showBlogComments.
                            XmppClient.getInstance().requestBlogComments(ps.photoId, ps.commentIndex + 1);
                        } else if ("Prev. Comment".equals(code)) {
                            XmppClient.getInstance().requestBlogComments(ps.photoId, ps.commentIndex - 1);
                        }
                    } else if (page == this.photoSlots[this.tabs.selectedIndex].photoListPage) {
                        // Row 0 is the header here as well, so photo ids are read at row - 1, and
                        // actions on row 0 are ignored. Any code not listed, such as Back, returns
                        // to the main page.
                        ProfileState ps = this.photoSlots[this.tabs.selectedIndex];
                        int count = ps.photoListPage.body.size();
                        if ("Detail".equals(code)) {
                            if (ps.photoListPage.body.selectedIndex > 0) {
                                XmppClient.getInstance().previewPhoto(ps.itemIds.get(ps.photoListPage.body.selectedIndex - 1));
                            }
                        } else if ("Delete".equals(code)) {
                            if (ps.photoListPage.body.selectedIndex > 0) {
                                XmppClient.getInstance().deletePhoto(ps.itemIds.get(ps.photoListPage.body.selectedIndex - 1));
                            }
                        } else if ("Upload".equals(code)) {
                            if (count >= AppConfig.maxPhoto) {
                                this.showAlert("Photo", "Slot photo kamu sudah habis");
                            } else {
                                BuzzmeSecondary.showScreen(new TakePictureForm());
                            }
                        } else if ("Set on Profile".equals(code)) {
                            if (ps.photoListPage.body.selectedIndex > 0) {
                                XmppClient.getInstance().setDefaultPhoto(ps.itemIds.get(ps.photoListPage.body.selectedIndex - 1));
                            }
                        } else if ("Next".equals(code)) {
                            XmppClient.getInstance().requestPhotoList(ps.userName, ps.page + 1);
                        } else if ("Previous".equals(code)) {
                            XmppClient.getInstance().requestPhotoList(ps.userName, ps.page - 1);
                        } else {
                            page = null;
                        }
                    } else if (page == this.photoSlots[this.tabs.selectedIndex].photoDetailPage) {
                        if ("Back".equals(code)) {
                            page = this.photoSlots[this.tabs.selectedIndex].photoListPage;
                            this.showPhotoListMenu();
                            this.photoSlots[this.tabs.selectedIndex].photoDetailPage = null;
                        } else if ("Delete".equals(code)) {
                            XmppClient.getInstance().deletePhoto(this.photoSlots[this.tabs.selectedIndex].photoId);
                            this.photoSlots[this.tabs.selectedIndex].photoDetailPage = null;
                        } else if ("Edit".equals(code)) {
                            // Builds the edit form from the detail page: row 0 gives the image and
                            // title, and row 1 gives the caption text. The form is installed
                            // directly, with Update and Back added to the menu.
                            CompositeItem editPage = this.newColoredPage("Edit Photo", false, false, AppConfig.photoColors);
                            CompositeItem detailPage = this.photoSlots[this.tabs.selectedIndex].photoDetailPage;
                            Image img = ((TextLabel2) detailPage.body.getItem(0)).icon;
                            String name = ((TextLabel2) detailPage.body.getItem(0)).text;
                            code = ((TextLabel2) detailPage.body.getItem(1)).text;
                            ImageBox ic = new ImageBox();
                            ic.setImage(img);
                            editPage.body.addItem(ic);
                            TextField3 tf = new TextField3("Title:", width - 20, true, 50);
                            tf.setText(name);
                            editPage.body.addItem(tf);
                            TextAreaInput text = new TextAreaInput("Title:", width - 20, 3, 200);
                            text.setText(code);
                            editPage.body.addItem(text);
                            this.setTabPage(editPage);
                            this.requestRepaint();
                            SoftKeyBar menu = this.getCurrentMenu();
                            menu.clearOptions();
                            menu.setRightLabel("Delete");
                            menu.addOption("Update", (AnimatedSprite) null);
                            menu.addOption("Back", (AnimatedSprite) null);
                        } else {
                            this.activeDialog = new MessageDialog2("Photo Rating", false, false);
                            this.activeDialog.content.addItem(new RatingItem());
                            this.activeDialog.buttonBar.setRightLabel("Back");
                            this.activeDialog.buttonBar.setLeftLabel("OK");
                            this.activeDialog.buttonBar.setListener((ValueListener) this);
                            BuzzmeSecondary.showScreen(this.activeDialog);
                        }
                    } else if (page == this.photoSlots[this.tabs.selectedIndex].uploadPage) {
                        // Rows 1 and 2 of the upload page hold title and caption. The held photo
                        // data is sent and the slot is reset.
                        if ("OK".equals(code)) {
                            String title = ((TextInput) page.body.getItem(1)).getText();
                            String caption = ((TextInput) page.body.getItem(2)).getText();
                            XmppClient.getInstance().uploadPhoto(title, caption, this.photoSlots[this.tabs.selectedIndex].photoData, this.photoSlots[this.tabs.selectedIndex].photoLength, this.photoSlots[this.tabs.selectedIndex].photoWidth, this.photoSlots[this.tabs.selectedIndex].photoHeight, this.photoSlots[this.tabs.selectedIndex].photoFormat);
                            this.photoSlots[this.tabs.selectedIndex].reset();
                        } else if ("Back".equals(code)) {
                            page = this.photoSlots[this.tabs.selectedIndex].photoListPage;
                        } else if ("Delete".equals(code) && page.body.getItem(page.body.selectedIndex) instanceof TextInput) {
                            ((TextInput) page.body.getItem(page.body.selectedIndex)).backspace();
                        }
                    } else if ("Edit Photo".equals(page.getTitle())) {
                        if ("Back".equals(code)) {
                            page = this.photoSlots[this.tabs.selectedIndex].photoDetailPage;
                            this.showPhotoDetailMenu();
                        } else if ("Update".equals(code)) {
                            String title = ((TextInput) page.body.getItem(1)).getText().trim();
                            String caption = ((TextInput) page.body.getItem(2)).getText().trim();
                            // Both fields must be non-empty after trimming. On success the cached
                            // detail and list pages are dropped and the tab returns to its main
                            // page.
                            if (title.length() > 0 && caption.length() > 0) {
                                XmppClient.getInstance().editPhoto(this.photoSlots[this.tabs.selectedIndex].photoId, title, caption);
                                this.photoSlots[this.tabs.selectedIndex].photoDetailPage = null;
                                this.photoSlots[this.tabs.selectedIndex].photoListPage = null;
                                page = null;
                                back = true;
                            }
                        } else if ("Delete".equals(code) && page.body.getItem(page.body.selectedIndex) instanceof TextInput) {
                            ((TextInput) page.body.getItem(page.body.selectedIndex)).backspace();
                        }
                    }
                } else {
                    // Create Room and Join Room forms. The room name is lowercased and follows the
                    // same rule as nicknames. An empty name returns with the form still open. A
                    // valid name, or a Join, goes back to the room list with its menu.
                    boolean close = true;
                    if ("OK".equals(code)) {
                        String room = this.inputField.getText().toLowerCase();
                        boolean valid = true;
                        for (int i = 0; i < room.length(); i++) {
                            char c = room.charAt(i);
                            if ((c < 'a' || c > 'z') && (c < 'A' || c > 'Z') && (c < '0' || c > '9') && c != '_') {
                                valid = false;
                                break;
                            }
                        }

                        if (valid) {
                            if ("".equals(room)) {
                                return;
                            }

                            XmppClient.getInstance().createRoom(room);
                        } else {
                            close = false;
                            this.showAlert("Create Room", "Room name hanya boleh huruf angka dan garis bawah");
                        }
                    } else if ("Join".equals(code)) {
                        String room = this.inputField.getText().toLowerCase();
                        code = null;
                        // The form has two rows only when showRoomDialog added a password field.
                        // Otherwise the room is joined with a null password.
                        if (this.passwordField != null && page.body.size() == 2) {
                            code = this.passwordField.getText();
                        }

                        XmppClient.getInstance().joinRoom(room, code);
                    } else if ("Delete".equals(code)) {
                        if (page.body.selectedIndex == 0) {
                            this.inputField.backspace();
                        } else {
                            this.passwordField.backspace();
                        }

                        close = false;
                    }

                    if (close) {
                        page = this.roomListPage;
                        back = true;
                        this.showRoomMenu();
                    }
                }
            } else if ("Select".equals(code)) {
                String user;
                if ((user = selectedText(page)).indexOf(32) == -1) {
                    this.openChat(new Jid(user + "@" + XmppClient.HOST), false);
                }
            } else {
                page = this.hotInfoPage;
                back = true;
                this.showBackMenu();
            }

            // A null page restores the tab's base page and menu. Otherwise the chosen page is
            // installed on the current fixed tab.
            if (back) {
                if (page == null) {
                    this.showMainPage();
                } else {
                    this.setTabPage(page);
                    CalraRel.out.println(page);
                }

                this.requestRepaint();
            }
        } else {
            // Sends the chat input to the tab's JID with its chat type and a CSS style string.
            // Whitespace-only input is ignored and kept. The input is cleared only after a send.
            if ("Send".equals(code)) {
                ChatPanel chatPanel = (ChatPanel) this.panels.get(this.tabs.selectedIndex - 3);
                String jid = this.tabs.getTabKey(this.tabs.selectedIndex);
                String group = ((RosterEntry) this.tabs.tabs.get(this.tabs.selectedIndex)).chatType;
                String text;
                if ((text = chatPanel.messages.getText()).trim().length() > 0) {
                    String fontSize = "10pt";
                    String fontStyle;
                    switch (chatPanel.messages.labelFont.getStyle()) {
                        case 1:
                            fontStyle = "bold";
                            break;
                        case 2:
                            fontStyle = "italic";
                            break;
                        case 4:
                            fontStyle = "underline";
                            break;
                        default:
                            fontStyle = "plain";
                            break;
                    }

                    // OR-ing 0x1000000 forces seven hex digits, and dropping the first leaves six.
                    // For example, 0x00FF00 becomes "100ff00" and then "00ff00".
                    XmppClient.getInstance().sendMessage(jid, group, text, "font-weight:" + fontStyle + ";color:" + "#" + Integer.toHexString(0x1000000 | chatPanel.messages.labelColor).substring(1) + ";font-size:" + fontSize + ";");
                    ((ChatPanel) this.panels.get(this.tabs.selectedIndex - 3)).messages.setText("");
                }
                return;
            }

            if ("Delete".equals(code)) {
                ((ChatPanel) this.panels.get(this.tabs.selectedIndex - 3)).messages.backspace();
                return;
            }

            if ("Close".equals(code)) {
                this.removeContact(this.tabs.getTabKey(this.tabs.selectedIndex));
                return;
            }

            // Mode 0 gives the member list only a Back button; modes 1 and 2 add Kick or Ban.
            if ("List User".equals(code)) {
                this.showRoomList(0);
                return;
            }

            if ("Room Configuration".equals(code)) {
                String room = this.tabs.getTabKey(this.tabs.selectedIndex);
                this.activeDialog = new MessageDialog2("Room Configuration", false, false);
                this.activeDialog.buttonBar.setListener((ValueListener) this);
                this.maxMemberChoice = new ExpandableSelector("Max Member:", this.activeDialog.content.getWidth() - 20);
                this.maxMemberChoice.addOption("5");
                this.maxMemberChoice.addOption("10");
                this.maxMemberChoice.addOption("15");
                this.maxMemberChoice.addOption("20");
                this.maxMemberChoice.addOption("25");
                this.maxMemberChoice.addOption("30");
                MessageRouter2 cache = this.userCache;
                // The reverse of the OK mapping: a cached 20 selects 20 / 5 - 1 = 3. Without a
                // cache entry, 30 selects index 5.
                this.maxMemberChoice.setSelectedIndex((cache.handlers.containsKey(room) ? ((MessageQueue2) cache.handlers.get(room)).maxSize : 30) / 5 - 1);
                this.activeDialog.content.addItem(this.maxMemberChoice);
                this.passwordChoice = new ExpandableSelector("Use Password:", this.activeDialog.content.getWidth() - 20);
                this.passwordChoice.addOption("No Password");
                this.passwordChoice.addOption("Use Password");
                boolean use = cache.handlers.containsKey(room) ? ((MessageQueue2) cache.handlers.get(room)).changed : false;
                this.passwordChoice.setSelectedIndex(use ? 1 : 0);
                this.activeDialog.content.addItem(this.passwordChoice);
                this.passwordField = new TextField3("Password:", this.activeDialog.content.getWidth() - 20, true, 50);
                this.passwordField.setText(cache.handlers.containsKey(room) ? ((MessageQueue2) cache.handlers.get(room)).text : "");
                this.activeDialog.content.addItem(this.passwordField);
                this.activeDialog.buttonBar.setRightLabel("Delete");
                this.activeDialog.buttonBar.addOption("OK", (AnimatedSprite) null);
                this.activeDialog.buttonBar.addOption("Back", (AnimatedSprite) null);
                BuzzmeSecondary.showScreen(this.activeDialog);
                return;
            }

            if ("Room Topik".equals(code)) {
                this.activeDialog = new MessageDialog2("Room Topik", false, false);
                this.activeDialog.buttonBar.setListener((ValueListener) this);
                this.inputField = new TextField3("Topik:", this.activeDialog.content.getWidth() - 20, true, 20);
                this.activeDialog.content.addItem(this.inputField);
                this.activeDialog.buttonBar.setRightLabel("Delete");
                this.activeDialog.buttonBar.addOption("OK", (AnimatedSprite) null);
                this.activeDialog.buttonBar.addOption("Back", (AnimatedSprite) null);
                BuzzmeSecondary.showScreen(this.activeDialog);
                return;
            }

            if ("Kick".equals(code)) {
                this.showRoomList(1);
                return;
            }

            if ("Ban".equals(code)) {
                this.showRoomList(2);
                return;
            }

            // Only requests the banned list; showBanList builds the dialog from it.
            if ("Ban Release".equals(code)) {
                XmppClient.getInstance().listBannedUsers(this.tabs.getTabKey(this.tabs.selectedIndex));
                return;
            }

            if ("Help".equals(code)) {
                this.showAlert("Room Help", "Room Configuration: mengatur jumlah orang yang diajak bergabung di room, menggunakan password atau tidak.\nRoom Topik: menentukan topik pembicaraan.\nBan: melarang user lain untuk bergabung di room.\nBan Release:mengijinkan user yang telah di ban kembali ke room.\nKick: mengusir user lain dari room.");
            }
        }
    }

    /**
     * Returns the shown page of a fixed tab, or null on chat tabs.
     */
    public CompositeItem currentPage() {
        switch (this.tabs.selectedIndex) {
            case 0:
                return this.activePage;
            case 1:
                return this.rosterTab;
            case 2:
                return this.contactsTab;
            default:
                return null;
        }
    }

    /**
     * The page title decides which branch of onValueChanged handles it. A given name is locked.
     * Only a join to a password room adds the second row, which the Join handler detects by row
     * count. The form always goes on tab 0 with logMenu.
     */
    private void showRoomDialog(String name, boolean join, boolean hasPassword) {
        CompositeItem page = this.newColoredPage(join ? "Join Room" : "Create Room", false, false, AppConfig.photoColors);
        this.inputField = new TextField3("Room Name:", width - 20, true, 10);
        if (name != null) {
            this.inputField.setText(name);
            this.inputField.enabled = false;
        }

        page.body.addItem(this.inputField);
        if (join && hasPassword) {
            this.passwordField = new TextField3("Password:", width - 20, true, 32);
            page.body.addItem(this.passwordField);
        }

        this.activePage = page;
        this.requestRepaint();
        this.logMenu.clearOptions();
        this.logMenu.setRightLabel("Delete");
        if (join) {
            this.logMenu.addOption("Join", (AnimatedSprite) null);
        } else {
            this.logMenu.addOption("OK", (AnimatedSprite) null);
        }

        this.logMenu.addOption("Back", (AnimatedSprite) null);
    }

    /**
     * Shared by Hot Info, Dating and download lists: Back returns from them, and Select chooses
     * the highlighted row.
     */
    private void showBackMenu() {
        this.logMenu.clearOptions();
        this.logMenu.setRightLabel("Back");
        this.logMenu.setLeftLabel("Select");
    }

    private void showLogoutMenu() {
        this.logMenu.clearOptions();
        this.logMenu.setRightLabel("Log out");
        this.logMenu.setLeftLabel("Select");
    }

    public final void showRoomMenu() {
        this.logMenu.clearOptions();
        this.logMenu.setRightLabel("Back");
        this.logMenu.addOption("Join Room", (AnimatedSprite) null);
        this.logMenu.addOption("Create Room", (AnimatedSprite) null);
    }

    /**
     * Write and Delete appear only when the listed blog belongs to the logged-in nickname. The
     * owner name is lowercased for that comparison.
     */
    private void showBlogMenu() {
        SoftKeyBar menu = this.getCurrentMenu();
        menu.clearOptions();
        menu.setRightLabel("Back");
        menu.addOption("Open", (AnimatedSprite) null);
        if (AppConfig.nickname.equals(this.photoSlots[this.tabs.selectedIndex].userName.toLowerCase())) {
            menu.addOption("Write", (AnimatedSprite) null);
            menu.addOption("Delete", (AnimatedSprite) null);
        }

        menu.addOption("Next 10", (AnimatedSprite) null);
        menu.addOption("Previous 10", (AnimatedSprite) null);
    }

    /**
     * These labels are handled by the generic Profile, Photo, Blog, Add to Contact and Chat
     * branches of onValueChanged.
     */
    public final void showUserMenu() {
        this.logMenu.clearOptions();
        this.logMenu.setRightLabel("Back");
        this.logMenu.addOption("Profile", (AnimatedSprite) null);
        this.logMenu.addOption("Photo", (AnimatedSprite) null);
        this.logMenu.addOption("Blog", (AnimatedSprite) null);
        this.logMenu.addOption("Add to Contact", (AnimatedSprite) null);
        this.logMenu.addOption("Chat", (AnimatedSprite) null);
    }

    private void showPhotoListMenu() {
        SoftKeyBar menu = this.getCurrentMenu();
        menu.clearOptions();
        menu.setRightLabel("Back");
        if (AppConfig.nickname.equals(this.photoSlots[this.tabs.selectedIndex].userName.toLowerCase())) {
            menu.addOption("Detail", (AnimatedSprite) null);
            menu.addOption("Set on Profile", (AnimatedSprite) null);
            menu.addOption("Upload", (AnimatedSprite) null);
            menu.addOption("Delete", (AnimatedSprite) null);
        } else {
            menu.addOption("Detail", (AnimatedSprite) null);
        }

        menu.addOption("Next", (AnimatedSprite) null);
        menu.addOption("Previous", (AnimatedSprite) null);
    }

    /**
     * Other users' photos only get "Rate" as the left label, which opens the rating dialog.
     */
    public final void showPhotoDetailMenu() {
        SoftKeyBar menu = this.getCurrentMenu();
        menu.clearOptions();
        menu.setRightLabel("Back");
        if (AppConfig.nickname.equals(this.photoSlots[this.tabs.selectedIndex].userName.toLowerCase())) {
            menu.addOption("Edit", (AnimatedSprite) null);
            menu.addOption("Delete", (AnimatedSprite) null);
            return;
        }

        menu.setLeftLabel("Rate");
    }

    /**
     * Each label here is a code handled in onValueChanged; the right-key Chat opens a chat with
     * the highlighted contact.
     */
    private void buildContactMenu() {
        this.contactMenu.clearOptions();
        this.contactMenu.setRightLabel("Chat");
        this.contactMenu.addOption("Profile", (AnimatedSprite) null);
        this.contactMenu.addOption("Photo", (AnimatedSprite) null);
        this.contactMenu.addOption("Blog", (AnimatedSprite) null);
        this.contactMenu.addOption("Delete Contact", (AnimatedSprite) null);
        this.contactMenu.addOption("Invite", (AnimatedSprite) null);
        this.contactMenu.addOption("Add Contact", (AnimatedSprite) null);
    }

    private void buildGroupMenu() {
        this.groupMenu.clearOptions();
        this.groupMenu.setRightLabel("Chat");
        this.groupMenu.addOption("Refresh", (AnimatedSprite) null);
        this.groupMenu.addOption("Profile", (AnimatedSprite) null);
        this.groupMenu.addOption("Add to Contact", (AnimatedSprite) null);
        this.groupMenu.addOption("Photo", (AnimatedSprite) null);
        this.groupMenu.addOption("Blog", (AnimatedSprite) null);
    }

    /**
     * Returns the menu owned by a tab without making it current. Chat tabs always map to chatMenu
     * here.
     */
    public final SoftKeyBar getCurrentMenu() {
        switch (this.tabs.selectedIndex) {
            case 0:
                return this.logMenu;
            case 1:
                return this.contactMenu;
            case 2:
                return this.groupMenu;
            default:
                return this.chatMenu;
        }
    }

    /**
     * Parameters are applied by position: the first selects sexField, then ageField,
     * locationField, marriageField, skinField, hairField, purposeField, buildField and jobField. A
     * caller must follow that order whatever the parameter names say.
     */
    public final void showDatingProfile(int height, int name, int interest, int weight, int age, int body, int color, int hair, int eye) {
        CompositeItem page = this.newColoredPage("Dating Profile", false, false, new int[]{14506933, 16755168, 16761065});
        this.sexField = new SexChoice(width - 20);
        this.sexField.setSelectedIndex(height);
        page.body.addItem(this.sexField);
        this.ageField = new AgeChooser(width - 20);
        this.ageField.setSelectedIndex(name);
        page.body.addItem(this.ageField);
        this.locationField = new LocationChoice(width - 20);
        this.locationField.setSelectedIndex(interest);
        page.body.addItem(this.locationField);
        this.marriageField = new StatusChoice2(width - 20);
        this.marriageField.setSelectedIndex(weight);
        page.body.addItem(this.marriageField);
        this.skinField = new SkinOptionGroup(width - 20);
        this.skinField.setSelectedIndex(age);
        page.body.addItem(this.skinField);
        this.hairField = new HairOptionList(width - 20);
        this.hairField.setSelectedIndex(color);
        page.body.addItem(this.hairField);
        this.purposeField = new PurposeChoice(width - 20);
        this.purposeField.setSelectedIndex(body);
        page.body.addItem(this.purposeField);
        this.buildField = new BodyChoice(width - 20);
        this.buildField.setSelectedIndex(hair);
        page.body.addItem(this.buildField);
        this.jobField = new JobChoice(width - 20);
        this.jobField.setSelectedIndex(eye);
        page.body.addItem(this.jobField);
        this.activePage = page;
        this.logMenu.clearOptions();
        this.logMenu.setRightLabel("Back");
        this.logMenu.setLeftLabel("OK");
        this.requestRepaint();
    }

    /**
     * Rows line up with users and slots. Gender 0 gives the male icon and anything else the female
     * one. Only the state "online" counts as online. The title matters later, because Back
     * compares it with "Dating Search" and "Top User".
     */
    public final void showUserList(String title, ItemList users, IntList3 genders, ItemList states, int[] colors, int[] highlightColors) {
        this.roomListPage = this.newColoredPage(title, true, false, colors);
        RoundedBox highlight = new RoundedBox(width - 10, 0, 5, 5);
        highlight.setColor(highlightColors);
        this.slots = new Jid[users.count];
        for (int i = 0; i < users.count; i++) {
            Jid jid = (Jid) users.get(i);
            this.slots[i] = jid;
            Image icon;
            if ("online".equals(states.get(i))) {
                icon = genders.get(i) == 0 ? this.maleOnlineIcon : this.femaleOnlineIcon;
            } else {
                icon = genders.get(i) == 0 ? this.maleOfflineIcon : this.femaleOfflineIcon;
            }

            this.roomListPage.body.addItem(new TitledLabel(jid.username, null, icon, highlight, null, width - 20));
        }

        this.activePage = this.roomListPage;
        this.requestRepaint();
    }

    /**
     * The row text is "Owner: " plus the room's text, and a second "Topik:" line is added when
     * there is a topic. A room with flagTwo set gets the member icon even if flagOne is also set.
     */
    public final void showRooms(ItemList rooms) {
        this.roomListPage = this.newColoredPage("Room List", true, false, AppConfig.photoColors);
        RoundedBox highlight = new RoundedBox(width - 10, 0, 5, 5);
        highlight.setColor(AppConfig.itemColors);
        this.roomList = new StatusInfo[rooms.count];
        for (int i = 0; i < rooms.count; i++) {
            StatusInfo room = (StatusInfo) rooms.get(i);
            this.roomList[i] = room;
            String description = "Owner: " + room.text;
            if (room.extra != null) {
                description = description + "\nTopik: " + room.extra;
            }

            Image icon = this.roomIcon;
            if (room.flagTwo) {
                icon = this.roomMemberIcon;
            } else if (room.flagOne) {
                icon = this.roomPasswordIcon;
            }

            this.roomListPage.body.addItem(new TitledLabel(room.name, description, icon, highlight, null, width - 20));
        }

        this.activePage = this.roomListPage;
        this.requestRepaint();
    }

    /**
     * The room must already have an entry in userCache, since its items supply the member names.
     * userNames lines up with the rows. Mode 1 or 2 sets the left button to the Kick or Ban code
     * that the Room List dialog branch handles.
     */
    private void showRoomList(int mode) {
        this.activeDialog = new MessageDialog2("Room List", true, false);
        String room = this.tabs.getTabKey(this.tabs.selectedIndex);
        MessageQueue2 settings = (MessageQueue2) this.userCache.handlers.get(room);
        Object[] members = settings.items.toArray();
        this.userNames = new String[members.length];
        RoundedBox highlight = new RoundedBox(this.activeDialog.content.getWidth() - 10, 0, 5, 5);
        highlight.setColor(10591630, 16760320, 16766034);
        for (int i = 0; i < members.length; i++) {
            this.userNames[i] = (String) members[i];
            this.activeDialog.content.addItem(new TitledLabel(this.userNames[i], null, null, highlight, null, this.activeDialog.content.getWidth() - 20));
        }

        this.activeDialog.buttonBar.setListener((ValueListener) this);
        this.activeDialog.buttonBar.setRightLabel("Back");
        if (mode == 1) {
            this.activeDialog.buttonBar.setLeftLabel("Kick");
        } else if (mode == 2) {
            this.activeDialog.buttonBar.setLeftLabel("Ban");
        }

        BuzzmeSecondary.showScreen(this.activeDialog);
    }

    /**
     * Chat tabs are ignored, because their panels are not pages.
     */
    public final void setTabPage(CompositeItem page) {
        switch (this.tabs.selectedIndex) {
            case 0:
                this.activePage = page;
                return;
            case 1:
                this.rosterTab = page;
                return;
            case 2:
                this.contactsTab = page;
                break;
            default:
                break;
        }
    }

    /**
     * Restores a fixed tab's base page and its default menu; chat tabs are left unchanged.
     */
    private void showMainPage() {
        switch (this.tabs.selectedIndex) {
            case 0:
                this.activePage = this.homePage;
                this.showLogoutMenu();
                return;
            case 1:
                this.rosterTab = this.rosterPage;
                this.buildContactMenu();
                return;
            case 2:
                this.contactsTab = this.contactsPage;
                this.buildGroupMenu();
                break;
            default:
                break;
        }
    }

    /**
     * Queues the alert on top of dialogStack and shows it. Any button on it removes it again in
     * onValueChanged.
     */
    public final void showAlert(String title, String text) {
        FlowTextView message = new FlowTextView(width - 50, null, 0, new Object[]{text}, 0, 0, 0);
        MessageDialog2 dialog = new MessageDialog2(title, false, true);
        dialog.content.addItem(message);
        dialog.buttonBar.setLeftLabel("OK");
        dialog.buttonBar.setListener((ValueListener) this);
        if (this.dialogStack == null) {
            this.dialogStack = new ItemList();
        }

        this.dialogStack.add(dialog);
        this.refreshDisplay();
    }

    /**
     * Row 0 is the nickname and row 1 the message. The Add Contact branch reads them in that
     * order.
     */
    private void addContact(String name) {
        this.activeDialog = new MessageDialog2("Add Contact", false, false);
        TextField3 nickname = new TextField3("Nickname:", this.activeDialog.content.getWidth() - 20, true, 20);
        nickname.setText(name);
        TextAreaInput message = new TextAreaInput("Message:", this.activeDialog.content.getWidth() - 20, 3, 100);
        this.activeDialog.content.addItem(nickname);
        this.activeDialog.content.addItem(message);
        this.activeDialog.buttonBar.setRightLabel("Delete");
        this.activeDialog.buttonBar.addOption("OK", (AnimatedSprite) null);
        this.activeDialog.buttonBar.addOption("Back", (AnimatedSprite) null);
        this.activeDialog.buttonBar.setListener((ValueListener) this);
        BuzzmeSecondary.showScreen(this.activeDialog);
    }

    /**
     * Puts the topic into the chat panel's inputField. The screen is repainted only if that chat
     * is the visible tab.
     */
    public final void setTopic(String jid, String topic) {
        int index;
        if ((index = this.tabs.indexOfTab(jid)) == -1) {
            return;
        }

        ChatPanel panel = (ChatPanel) this.panels.get(index - 3);
        panel.inputField.setText(topic);
        if (this.tabs.selectedIndex == index) {
            this.requestRepaint();
        }
    }

    /**
     * Returns null for pages whose body is not a selectable list, such as forms.
     */
    private static String selectedText(CompositeItem page) {
        if (page.body instanceof SelectList) {
            return ((SelectList) page.body).getSelectedText();
        }
        return null;
    }

    // The third flag is not passed on; such pages are never full screen.
    private CompositeItem newPage(String title, boolean listMode, boolean fullScreen) {
        // Pages sit just below the tab strip and fill gapHeight. Their body reports to this
        // screen, so list picks arrive in onValueChanged as SelectList events.
        CompositeItem page = new CompositeItem(title, width, this.gapHeight, listMode, false);
        page.setOwner(this);
        page.setPosition(0, this.tabs.getHeight());
        page.body.listener = this;
        return page;
    }

    public final CompositeItem newColoredPage(String title, boolean listMode, boolean fullScreen, int[] colors) {
        CompositeItem page = new CompositeItem(title, width, this.gapHeight, listMode, fullScreen, colors);
        page.setOwner(this);
        page.setPosition(0, this.tabs.getHeight());
        page.body.listener = this;
        return page;
    }

    /**
     * With no queue, this screen is shown even if a dialog is open. An empty queue is reset, and
     * then the open dialog, if any, is shown. Otherwise the newest alert is shown.
     */
    private void showNextDialog() {
        if (this.dialogStack == null) {
            BuzzmeSecondary.showScreen(this);
            return;
        }

        if (this.dialogStack.count == 0) {
            this.dialogStack = null;
            if (this.activeDialog != null) {
                BuzzmeSecondary.showScreen(this.activeDialog);
                return;
            }

            BuzzmeSecondary.showScreen(this);
            return;
        }

        BuzzmeSecondary.showScreen((MessageDialog2) this.dialogStack.get(this.dialogStack.count - 1));
    }

    /**
     * Ignored on chat tabs because photoSlots only covers tabs 0 to 2. Row 0 is the total/page
     * header. A row gets the photo icon when its pictureFlags value is non-zero. The slot records
     * ids, owner, page and page number for paging and Open.
     */
    public final void showBlogList(String user, ItemList titles, ItemList dates, IntList3 ids, int total, int pageNo, int pageCount, IntList3 pictureFlags) {
        if (this.tabs.selectedIndex >= 3) {
            return;
        }
        CompositeItem page = this.newColoredPage(user + "'s Blog", true, false, AppConfig.blogColors);
        RoundedBox highlight = new RoundedBox(width - 10, 0, 5, 5);
        highlight.setColor(AppConfig.blogColors);
        IndicatorBar banner = new IndicatorBar(width - 10, 0, true);
        banner.alpha = AppConfig.blogColors[0];
        Image image = null;
        try {
            image = CalraRel.createImage("/photo.png", "fx");
        } catch (IOException e) {
        }

        page.body.addItem(new TitledLabel("Total blog: " + total, "page " + pageNo + " of " + pageCount, null, banner, null, width - 20));
        for (int i = 0; i < titles.count; i++) {
            Image icon = pictureFlags.get(i) == 0 ? null : image;
            page.body.addItem(new TitledLabel((String) titles.get(i), (String) dates.get(i), icon, highlight, null, width - 20));
        }

        this.setTabPage(page);
        this.photoSlots[this.tabs.selectedIndex].itemIds = ids;
        this.photoSlots[this.tabs.selectedIndex].userName = user;
        this.photoSlots[this.tabs.selectedIndex].blogPage = page;
        this.photoSlots[this.tabs.selectedIndex].page = pageNo;
        this.showBlogMenu();
        this.requestRepaint();
    }

    /**
     * Everything below the kept rows is removed before the new page of comments is added.
     */
    public final void showBlogComments(int total, ItemList authors, ItemList times, ItemList comments, int pageNo) {
        if (this.photoSlots[this.tabs.selectedIndex].blogDetailPage == null) {
            return;
        }

        // the blog entry itself (and its picture, if any) stays above the comments
        int keep = 1;
        if (this.photoSlots[this.tabs.selectedIndex].hasPhoto) {
            keep = 2;
        }

        while (this.photoSlots[this.tabs.selectedIndex].blogDetailPage.body.size() > keep) {
            this.photoSlots[this.tabs.selectedIndex].blogDetailPage.body.removeItem(keep);
        }

        // Page count is total / 10 + 1; for example, 25 comments give 3. The header uses a small
        // (8) plain proportional font.
        TextLabel2 header = new TextLabel2("Total Comment: " + total + ".\nPage " + pageNo + " of " + (total / 10 + 1), null, width - 20, width - 20, Font.getFont(32, 0, 8), null, 0);
        header.color = 25855;
        this.photoSlots[this.tabs.selectedIndex].blogDetailPage.body.addItem(header);
        for (int i = 0; i < authors.count; i++) {
            this.photoSlots[this.tabs.selectedIndex].blogDetailPage.body.addItem(new LabelGroup(width - 20,
                    new String[]{(String) authors.get(i) + " wrote:", (String) times.get(i), (String) comments.get(i)},
                    new int[]{8912896, 8947848, 4784329}, new int[]{0, 0, 0}, new int[]{0, 8, 0}));
        }

        // Stored so Next and Prev. Comment can request the neighbouring page.
        this.photoSlots[this.tabs.selectedIndex].commentIndex = pageNo;
    }

    /**
     * The blog writer adds a title and a date field before the content. The comment form has only
     * the comment field. Registering the page as commentPage is what lets the comment-page branch
     * of onValueChanged find it.
     */
    private void showWriteComment(boolean write) {
        CompositeItem page = this.newColoredPage(write ? "Write Blog" : "Comment Blog", false, false, AppConfig.blogColors);
        String label = write ? "Content:" : "Comment:";
        if (write) {
            this.inputField = new TextField3("Title:", width - 20, true, 50);
            page.body.addItem(this.inputField);
            this.dateField = new DateTimeField2("Tanggal:", width - 20, 1);
            page.body.addItem(this.dateField);
        }

        this.messageField = new TextAreaInput(label, width - 20, 3, 500);
        page.body.addItem(this.messageField);
        this.setTabPage(page);
        this.photoSlots[this.tabs.selectedIndex].commentPage = page;
        SoftKeyBar menu = this.getCurrentMenu();
        menu.clearOptions();
        this.currentMenu.setRightLabel("Delete");
        String action = write ? "Upload" : "Comment";
        if (write) {
            menu.addOption(action, (AnimatedSprite) null);
            menu.addOption("Add Picture", (AnimatedSprite) null);
            this.currentMenu.addOption("Back", (AnimatedSprite) null);
            return;
        }

        this.currentMenu.addOption(action, (AnimatedSprite) null);
        this.currentMenu.addOption("Back", (AnimatedSprite) null);
    }

    void showBlogDetailMenu() {
        SoftKeyBar menu = this.getCurrentMenu();
        menu.clearOptions();
        menu.setRightLabel("Back");
        // Del Photo appears only for your own blog entries that hold a photo.
        if (AppConfig.nickname.equals(this.photoSlots[this.tabs.selectedIndex].userName.toLowerCase()) && this.photoSlots[this.tabs.selectedIndex].hasPhoto) {
            menu.addOption("Del Photo", (AnimatedSprite) null);
        }

        menu.addOption("Comment", (AnimatedSprite) null);
        menu.addOption("Next Comment", (AnimatedSprite) null);
        menu.addOption("Prev. Comment", (AnimatedSprite) null);
    }

    /**
     * Page count is total / 5 + 1, and stays 1 if total is not a number. pageNo is parsed without
     * a catch, so it must be numeric text.
     */
    public final void showPhotoList(String user, ItemList images, ItemList titles, IntList3 ids, IntList3 ratings, int maxRating, String total, String pageNo) {
        CompositeItem page = this.newColoredPage(user + "'s Photo", true, false, AppConfig.photoColors);
        RoundedBox highlight = new RoundedBox(width - 10, 0, 5, 5);
        highlight.setColor(AppConfig.itemColors);
        int pageCount = 1;
        try {
            pageCount = Integer.parseInt(total) / 5 + 1;
        } catch (Exception e) {
        }

        IndicatorBar banner = new IndicatorBar(width - 10, 0, true);
        banner.alpha = AppConfig.itemColors[0];
        page.body.addItem(new TitledLabel("Total photo: " + total, "page " + pageNo + " of " + pageCount, null, banner, null, width - 20));
        for (int i = 0; i < images.count; i++) {
            page.body.addItem(new LabeledImageItem((String) titles.get(i), (Image) images.get(i), ratings.get(i), maxRating, width - 20, highlight));
        }

        this.setTabPage(page);
        this.photoSlots[this.tabs.selectedIndex].photoListPage = page;
        this.photoSlots[this.tabs.selectedIndex].itemIds = ids;
        this.photoSlots[this.tabs.selectedIndex].userName = user;
        this.photoSlots[this.tabs.selectedIndex].page = Integer.parseInt(pageNo);
        this.requestRepaint();
        this.showPhotoListMenu();
    }

    /**
     * Each event becomes a two-line group of detail and label, coloured from the event's own
     * values. The "Event" title routes later codes to the Select case or back to Hot Info.
     */
    public final void showEvents(ItemList events) {
        CompositeItem page = this.newColoredPage("Event", false, true, AppConfig.eventColors);
        for (int i = 0; i < events.count; i++) {
            ItemData event = (ItemData) events.get(i);
            page.body.addItem(new LabelGroup(width - 20, new String[]{event.detail, event.label},
                    new int[]{event.flags, event.iconIndex}, new int[]{1, 0}, new int[]{0, 0}));
        }

        this.logMenu.clearOptions();
        this.logMenu.setRightLabel("Back");
        this.logMenu.setLeftLabel("");
        this.activePage = page;
        this.requestRepaint();
    }

    /**
     * Fields are in the order room, user, reason, matching the reads in the Ban User and Kick User
     * branches. Only the reason can be edited.
     */
    private void openKickBanDialog(boolean ban, String user, String room) {
        String title = ban ? "Ban User" : "Kick User";
        this.activeDialog = new MessageDialog2(title, false, false);
        this.activeDialog.buttonBar.setListener((ValueListener) this);
        TextField3 roomField = new TextField3("Room:", this.activeDialog.content.getWidth() - 20, true, 20);
        roomField.setText(room);
        roomField.enabled = false;
        TextField3 userField = new TextField3("User:", this.activeDialog.content.getWidth() - 20, true, 20);
        userField.setText(user);
        userField.enabled = false;
        this.activeDialog.content.addItem(roomField);
        this.activeDialog.content.addItem(userField);
        this.activeDialog.content.addItem(new TextField3("Reason:", this.activeDialog.content.getWidth() - 20, true, 20));
        this.activeDialog.buttonBar.setRightLabel("Delete");
        this.activeDialog.buttonBar.addOption("OK", (AnimatedSprite) null);
        this.activeDialog.buttonBar.addOption("Back", (AnimatedSprite) null);
        BuzzmeSecondary.showScreen(this.activeDialog);
    }

    /**
     * A null list gives an empty dialog; its OK then sends nothing.
     */
    public final void showBanList(ItemList users) {
        this.activeDialog = new MessageDialog2("Ban Release", true, false);
        this.activeDialog.buttonBar.setListener((ValueListener) this);
        RoundedBox highlight = new RoundedBox(this.activeDialog.content.getWidth() - 10, 0, 5, 5);
        highlight.setColor(10591630, 16760320, 16766034);
        if (users != null) {
            for (int i = 0; i < users.count; i++) {
                this.activeDialog.content.addItem(new TitledLabel((String) users.get(i), null, null, highlight, null, this.activeDialog.content.getWidth() - 20));
            }
        }

        this.activeDialog.buttonBar.setRightLabel("Back");
        this.activeDialog.buttonBar.setLeftLabel("OK");
        BuzzmeSecondary.showScreen(this.activeDialog);
    }

    // Shows the newest queued alert, else the open dialog, else this screen.
    public final void refreshDisplay() {
        // Does nothing while AppConfig.paused is set. An emptied queue is reset to null here as
        // well.
        if (!AppConfig.paused) {
            boolean shown = false;
            if (this.dialogStack != null) {
                if (this.dialogStack.count > 0) {
                    BuzzmeSecondary.showScreen((Screen) this.dialogStack.get(this.dialogStack.count - 1));
                    shown = true;
                }

                if (this.dialogStack.count == 0) {
                    this.dialogStack = null;
                }
            }

            if (!shown && this.activeDialog != null) {
                BuzzmeSecondary.showScreen(this.activeDialog);
                shown = true;
            }

            if (!shown) {
                BuzzmeSecondary.showScreen(this);
            }
        }
    }

    /**
     * The items are both the row labels and the keys sent by the Select handler. The screen is
     * shown directly, since this may run while a dialog is up.
     */
    public final void showDownloads(ItemList items) {
        this.downloadItems = items;
        CompositeItem page = this.newPage("Download Content", true, false);
        for (int i = 0; i < items.count; i++) {
            page.body.addItem(new TitledLabel((String) items.get(i), null, null, this.highlightTheme, null, width - 20));
        }

        this.showBackMenu();
        this.activePage = page;
        BuzzmeSecondary.showScreen(this);
    }

    /**
     * names fill the rows, urls feed Download, and details feed the Detail alert. All three are
     * read by the highlighted row index.
     */
    public final void showDownloadList(String title, ItemList names, ItemList urls, ItemList details) {
        this.downloadPage = this.newPage(title, true, false);
        for (int i = 0; i < names.count; i++) {
            this.downloadPage.body.addItem(new TitledLabel((String) names.get(i), null, null, this.highlightTheme, null, width - 20));
        }

        this.logMenu.clearOptions();
        this.logMenu.setRightLabel("Back");
        this.logMenu.addOption("Detail", (AnimatedSprite) null);
        this.logMenu.addOption("Download", (AnimatedSprite) null);
        this.downloadUrls = urls;
        this.downloadNames = details;
        this.activePage = this.downloadPage;
        BuzzmeSecondary.showScreen(this);
    }

    /**
     * Repeats the registration done in the static initializer.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fx");
    }

    /**
     * Drops the singleton, so the next getInstance builds a fresh screen.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
