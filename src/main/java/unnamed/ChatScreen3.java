/*
 * Runs the main tabbed screen of an XMPP chat client. The tab bar's first three tabs hold the
 * home, contact and online-user panels, and each later tab holds one chat panel; a soft-key
 * command menu is picked per tab, and a stack of modal dialogs sits on top. Keys flow from onKey
 * to the tab bar, the active panel and the current menu. Menus, forms and dialog buttons built
 * here report back through onCommand, which dispatches on the command title together with the open
 * dialog or the form shown in the active tab. Network work goes to the XmppClient2 singleton, and
 * the public show and set methods rebuild forms and swap them into the active tab. Shared state
 * includes the parallel roster lists, the per-tab ProfileData slots, the room cache in roomStore
 * and input fields that several forms reuse, so the form built last decides what a later command
 * reads.
 */
package unnamed;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.dream.buzzme2.BuzzmeLegacy;
import calrarel.CalraRel;

/**
 * Serves as the single shared screen, reached through instance and getInstance. It is also its own
 * command handler, so every menu, form and dialog built here calls back into onCommand.
 */
public final class ChatScreen3 extends Screen2 implements CommandListener4 {
    // chat panels; tab index 3 and up maps to entry (index - 3)
    private ItemList2 roster;
    /**
     * Tab bar whose selectedIndex drives every per-tab switch in this class: 0 is home, 1
     * contacts, 2 online users, and 3 and above are chat panels.
     */
    public TabBar3 tabs;
    /**
     * Rounded highlight box shared by most list rows built here; the constructor gives it the
     * colours in AppData.menuColors.
     */
    RoundedBox3 scrollBar;
    OutlinedText2 colorScheme;
    /**
     * Menu that is painted and fed keys. updateMenu points it at one of the fixed menus below, so
     * replacing it with a fresh object would detach it from the per-tab selection logic.
     */
    private CommandMenu currentMenu;
    /**
     * Menu of the home tab. Many home screens rewrite its entries in place through clearMenu, so
     * setLogoutMenu must reset it when the home list returns, which restoreScreen does.
     */
    public CommandMenu mainMenu;
    private CommandMenu contactMenu;
    private CommandMenu onlineMenu;
    /**
     * Chat menus: closeMenu serves one-to-one chats, listUserMenu serves rooms joined as a guest
     * and roomMenu serves rooms the user owns. All three start with the Send, Smiley, Color and
     * Font entries from createChatMenu.
     */
    private CommandMenu closeMenu;
    private CommandMenu listUserMenu;
    private CommandMenu roomMenu;
    /**
     * Each fixed tab keeps a root form (the ...Screen fields) and the form currently displayed
     * (the ...Form fields). setCurrentScreen replaces the displayed one and restoreScreen copies
     * the root back.
     */
    private CompositeItem2 contactsForm;
    private CompositeItem2 onlineForm;
    private CompositeItem2 contactsScreen;
    CompositeItem2 onlineScreen;
    CompositeItem2 homeForm;
    private CompositeItem2 homeScreen;
    private CompositeItem2 datingScreen;
    private CompositeItem2 roomListScreen;
    /**
     * Single-line field reused by the status form, the room topic dialog, the room name form, the
     * blog title and the profile headline. Commands read whichever instance the latest form stored
     * here.
     */
    FormScreen topicField;
    /**
     * Reused for the room password in the configuration and join forms and, on the My Profile
     * form, for the numeric income value.
     */
    FormScreen passwordField;
    /**
     * Hobby text of the My Profile form; the profile upload requires it to be non-blank after
     * trim.
     */
    MultiLineField2 hobbyField;
    /**
     * Multi-line body of the blog write or comment form, and the About text of the My Profile
     * form.
     */
    MultiLineField2 messageField;
    /**
     * Date picker of the blog write form; its getTimeMillis value goes to uploadBlog and, on the
     * profile form, becomes the birthday.
     */
    DateField2 dateField;
    /**
     * In showDatingProfile this holds a LocationList2 dropdown; dating and profile commands read
     * only its selected index.
     */
    DropdownField genderChoice;
    private DropdownField ageChoice;
    DropdownField sexChoice;
    DropdownField statusChoice;
    DropdownField skinChoice;
    DropdownField purposeChoice;
    DropdownField bodyChoice;
    DropdownField jobChoice;
    /**
     * Shared by the Room Configuration dialog (six options, 5 to 30) and the Sound Setting form
     * (on or off). Whichever opened last owns it, and commands read its index in that meaning.
     */
    private DropdownField maxMemberChoice;
    private DropdownField passwordChoice;
    private AmountSlider soundSlider;
    /**
     * Set last in the constructor. Until then tick animates the loading text, paint draws only
     * that text, and onKey ignores input.
     */
    private boolean initialized;
    static ChatScreen3 instance;
    /**
     * Users of the last search result list in row order, cleared on leaving that list.
     */
    private JabberId[] rosterEntries;
    /**
     * Nicknames listed in the last Room List dialog, filled from the room's FilterState entries.
     */
    private String[] roomUsers;
    Hashtable roomsByName;
    HairChoice3 hairChoice;
    /**
     * Its handlers table maps a room name to a FilterState cached for that room: member limit,
     * password flag (kept in dirty), password text and member entries.
     */
    public MessageRouter3 roomStore;
    private TitledItem2 statusItem;
    /**
     * One ProfileData slot for each of the three fixed tabs, indexed by tabs.selectedIndex. Blog
     * and photo flows keep their screens, ids, owner name and page here, so they only work while a
     * fixed tab is selected.
     */
    public ProfileData[] profileTabs;
    /**
     * Vertical space left for a panel between the tab bar and the menu. It is computed once in the
     * constructor and used for every form and chat panel.
     */
    private int tabHeight;
    /**
     * Text drawn while not initialized; tick grows it by one dot per three ticks.
     */
    private String loadingText;
    private Image roomImage;
    private Image roomPasswordImage;
    private Image roomMemberImage;
    private Image celebritiesImage;
    ItemList2 celebrities;
    /**
     * Counts ticks modulo 3 so the loading dots advance on every third tick.
     */
    private int loadingTick;
    private Image maleOfflineImage;
    private Image femaleOfflineImage;
    Image maleOnlineImage;
    Image femaleOnlineImage;
    /**
     * Parallel lists kept at the same length: the bare JID, the presence and the gender of each
     * contact. Position i matches row i+1 of the contact list, whose row 0 is its header.
     */
    private ItemList2 rosterNames;
    private IntList4 rosterStatus;
    private IntList4 rosterPhotos;
    /**
     * Modal dialog waiting for a button. While it is set, onCommand routes every non-chat command
     * to it by the dialog's title.
     */
    private DialogScreen dialog;
    CompositeItem2 loginForm;
    private CompositeItem2 hotInfoScreen;
    private CompositeItem2 blogScreen;
    /**
     * Rooms of the last Room List in row order, read by Join Room through the selected row index.
     */
    private UserInfo[] roomInfos;
    /**
     * Queue of alert and notification dialogs, shown from the last element. When no modal dialog
     * is open, the next command pops the top one. It is null rather than empty once drained.
     */
    ItemList2 dialogStack;
    /**
     * Compared against AppData.maxRating before a picture may be added to a blog.
     */
    public int photoCount;
    /**
     * Content ids from the latest free or download content list in row order; Select loads the
     * detail of the selected one.
     */
    private ItemList2 freeContent;
    /**
     * Ids passed to downloadContent, indexed like the rows of blogScreen.
     */
    private ItemList2 downloadItems;
    /**
     * Names shown in an alert when Detail is chosen on blogScreen, indexed like its rows.
     */
    private ItemList2 contentItems;
    /**
     * True after opening Free Rich Content and false after Download Content; it picks the list
     * title in showFreeContent.
     */
    private boolean downloadFree;

    static {
        CalraRel.classLoaded("oh");
    }

    /**
     * Creates the shared screen on first use. The constructor also assigns instance, so a direct
     * new call replaces the shared object as well.
     */
    public static ChatScreen3 getInstance() {
        if (instance == null) {
            instance = new ChatScreen3();
        }
        return instance;
    }

    /**
     * Builds every fixed part of the screen: the three fixed tabs, the status and room icons, all
     * menus, and the home, contact and online panels. It sets initialized only at the end. Failed
     * image loads are swallowed and leave the image field null.
     */
    public ChatScreen3() {
        new ItemList2();
        this.roomsByName = new Hashtable();
        new ItemList2();
        this.roomStore = new MessageRouter3();
        // Three profile slots, one per fixed tab, each holding a reference back to this screen.
        this.profileTabs = new ProfileData[]{new ProfileData(this), new ProfileData(this), new ProfileData(this)};
        this.tabHeight = 0;
        this.loadingText = "Loading";
        this.celebrities = new ItemList2();
        this.loadingTick = 0;
        this.rosterNames = new ItemList2();
        this.rosterStatus = new IntList4(10, 50);
        this.rosterPhotos = new IntList4(10, 50);
        this.downloadItems = null;
        this.contentItems = null;
        // Registers this object as the shared instance even when it is constructed directly rather
        // than through getInstance.
        instance = this;
        this.tabs = new TabBar3(width);
        // Tab changes are reported to this screen as their listener.
        this.tabs.setListener(this);
        try {
            // The three fixed tabs carry empty JabberIds and icons only, so indexOf lookups by JID
            // in addPeer and showMessage never match them. The false flag adds them without
            // selecting them.
            this.tabs.addItem(new JabberId(""), CalraRel.createImage("/menu.png", "oh"), false);
            this.tabs.addItem(new JabberId(""), CalraRel.createImage("/contacts.png", "oh"), false);
            this.tabs.addItem(new JabberId(""), CalraRel.createImage("/randomonline.png", "oh"), false);
        } catch (IOException e) {
        }
        // An IOException ends this block at the first missing image, so every image listed after
        // it stays null and the matching rows or status icons draw without a picture.
        try {
            this.maleOfflineImage = CalraRel.createImage("/maleoffline.png", "oh");
            this.femaleOfflineImage = CalraRel.createImage("/femaleoffline.png", "oh");
            this.maleOnlineImage = CalraRel.createImage("/maleonline.png", "oh");
            this.femaleOnlineImage = CalraRel.createImage("/femaleonline.png", "oh");
            this.roomImage = CalraRel.createImage("/room.png", "oh");
            this.roomPasswordImage = CalraRel.createImage("/roomPassword.png", "oh");
            this.roomMemberImage = CalraRel.createImage("/roomMember.png", "oh");
            this.celebritiesImage = CalraRel.createImage("/celebrities.png", "oh");
        } catch (IOException e) {
        }
        this.roster = new ItemList2();
        // The home menu starts with Log out on the title side and Select on the right. Those
        // labels are the titles that later arrive in onCommand.
        this.mainMenu = createMenu();
        this.mainMenu.setTitle("Log out");
        this.mainMenu.setRightLabel("Select");
        this.currentMenu = this.mainMenu;
        // contactMenu and onlineMenu get their entries from setContactsMenu and setOnlineMenu,
        // which restoreScreen calls again to reset them.
        this.contactMenu = createMenu();
        setContactsMenu();
        this.onlineMenu = createMenu();
        setOnlineMenu();
        // Chat menus add their own entries after the shared ones from createChatMenu; the entry
        // text is the command title that onCommand matches.
        this.closeMenu = createChatMenu();
        this.closeMenu.showOptions("Close", null);
        this.listUserMenu = createChatMenu();
        this.listUserMenu.showOptions("List User", null);
        this.listUserMenu.showOptions("Close", null);
        // Only room owners get this menu, so the configuration, topic, kick and ban commands are
        // offered from it alone.
        this.roomMenu = createChatMenu();
        this.roomMenu.showOptions("List User", null);
        this.roomMenu.showOptions("Room Topik", null);
        this.roomMenu.showOptions("Room Configuration", null);
        this.roomMenu.showOptions("Kick", null);
        this.roomMenu.showOptions("Ban", null);
        this.roomMenu.showOptions("Ban Release", null);
        this.roomMenu.showOptions("Help", null);
        this.roomMenu.showOptions("Close", null);
        // Height left for panels. For example, a 320-pixel screen with a 30-pixel tab bar and a
        // 25-pixel menu leaves 265.
        this.tabHeight = height - this.tabs.getHeight() - this.currentMenu.getHeight();
        // The home root form has a null title, and onCommand treats a null title on tab 0 as
        // meaning the home list is showing.
        this.homeScreen = createForm(null, true, false);
        // Highlight box inset ten pixels from the home form's right edge, shared by the rows
        // below.
        this.scrollBar = new RoundedBox3(this.homeScreen.getWidth() - 10, 0, 5, 5);
        this.scrollBar.setColor(AppData.menuColors);
        this.colorScheme = new OutlinedText2(16777215, 16745472, 16728576);
        try {
            // Row labels double as command titles. Select re-dispatches the selected label to
            // onCommand, so renaming a row means renaming its branch there as well.
            this.homeScreen.body.addItem(new TitledItem2("Hot Info", null, CalraRel.createImage("/xlbuzzhot.png", "oh"), this.scrollBar, this.colorScheme, this.homeScreen.getWidth() - 20));
            this.homeScreen.body.addItem(new TitledItem2("Help Desk", null, CalraRel.createImage("/buzzhelp.png", "oh"), this.scrollBar, this.colorScheme, this.homeScreen.getWidth() - 20));
            this.homeScreen.body.addItem(new TitledItem2("Celebrities", null, this.celebritiesImage, this.scrollBar, this.colorScheme, this.homeScreen.getWidth() - 20));
            this.homeScreen.body.addItem(new TitledItem2("Room", null, CalraRel.createImage("/room.png", "oh"), this.scrollBar, this.colorScheme, this.homeScreen.getWidth() - 20));
            this.homeScreen.body.addItem(new TitledItem2("Dating", null, CalraRel.createImage("/dating.png", "oh"), this.scrollBar, this.colorScheme, this.homeScreen.getWidth() - 20));
            this.homeScreen.body.addItem(new TitledItem2("My Blog", null, CalraRel.createImage("/blog.png", "oh"), this.scrollBar, this.colorScheme, this.homeScreen.getWidth() - 20));
            this.homeScreen.body.addItem(new TitledItem2("My Profile", null, CalraRel.createImage("/profile.png", "oh"), this.scrollBar, this.colorScheme, this.homeScreen.getWidth() - 20));
            this.homeScreen.body.addItem(new TitledItem2("My Photo", null, CalraRel.createImage("/photo.png", "oh"), this.scrollBar, this.colorScheme, this.homeScreen.getWidth() - 20));
            this.homeScreen.body.addItem(new TitledItem2("Cek Poin", null, CalraRel.createImage("/cekpoint.png", "oh"), this.scrollBar, this.colorScheme, this.homeScreen.getWidth() - 20));
            this.homeScreen.body.addItem(new TitledItem2("Sound Setting", null, CalraRel.createImage("/soundsetting.png", "oh"), this.scrollBar, this.colorScheme, this.homeScreen.getWidth() - 20));
            // Kept in a field so the status form can prefill from its subtitle and write the new
            // status back into it.
            this.statusItem = new TitledItem2("Status", null, CalraRel.createImage("/status.png", "oh"), this.scrollBar, this.colorScheme, this.homeScreen.getWidth() - 20);
            this.homeScreen.body.addItem(this.statusItem);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The contact panel starts with a header row, which is why roster positions are offset by
        // one against its rows.
        this.contactsScreen = createForm(null, true, false);
        this.contactsForm = this.contactsScreen;
        this.contactsScreen.body.addItem(new TitledItem2("Contact List", null, null, this.scrollBar, this.colorScheme, width - 20));
        // The online panel stays empty until setTotalOnline or a Refresh fills it.
        this.onlineScreen = createForm(null, true, false);
        this.onlineForm = this.onlineScreen;
        this.homeForm = this.homeScreen;
        // From here on tick, paint and onKey take their normal paths.
        this.initialized = true;
    }

    /**
     * Builds a chat-tab menu. Delete is the title entry, and Smiley, Color and Font open sub-lists
     * whose picks reach onCommand with the list itself as the component.
     */
    private CommandMenu createChatMenu() {
        CommandMenu menu = createMenu();
        menu.setTitle("Delete");
        menu.showOptions("Send", null);
        menu.showOptions("Smiley", null);
        menu.showOptions("Color", null);
        menu.showOptions("Font", null);
        // Sub-lists are twenty pixels narrower than the screen; onCommand recognises them by type
        // (OptionList3, ColorList, FontStyleList).
        menu.addSubmenu("Smiley", new OptionList3(width - 20));
        menu.addSubmenu("Color", new ColorList(width - 20));
        menu.addSubmenu("Font", new FontStyleList(width - 20));
        return menu;
    }

    /**
     * Creates a full-width menu docked at the bottom edge, with this screen as both its listener
     * and its command handler.
     */
    private CommandMenu createMenu() {
        CommandMenu menu = new CommandMenu(width);
        // Docks the menu so its bottom meets the screen bottom, e.g. y = 320 - 25 = 295 for a
        // 25-pixel menu on a 320-pixel screen.
        menu.setPosition(0, height - menu.getHeight());
        menu.setListener((Screen2) this);
        menu.setHandler((CommandListener4) this);
        return menu;
    }

    /**
     * Advances animations once per frame and returns whether anything changed, so the caller can
     * decide to repaint.
     */
    @Override // unnamed.Screen2
    public final boolean tick() {
        boolean dirty = false;
        if (!this.initialized) {
            // Steps the counter 1, 2, 0, 1, ...; a dot is added only when it wraps to 0.
            this.loadingTick = (this.loadingTick + 1) % 3;
            if (this.loadingTick == 0) {
                this.loadingText = new StringBuffer().append(this.loadingText).append(".").toString();
                // "Loading" has 7 characters, so the third dot makes 10 and the text restarts. The
                // display therefore cycles through one and two dots.
                if (this.loadingText.length() == 10) {
                    this.loadingText = "Loading";
                }
                dirty = true;
            }
        } else {
            // Bitwise | rather than || so both the tab bar and the menu advance on every tick even
            // when the first already reports a change.
            dirty = this.tabs.update() | this.currentMenu.update();
            // While the menu's options are open, the panel underneath is frozen.
            if (!this.currentMenu.optionsOpen) {
                switch (this.tabs.selectedIndex) {
                    case 0:
                        dirty |= this.homeForm.update();
                        break;
                    case 1:
                        dirty |= this.contactsForm.update();
                        break;
                    case 2:
                        dirty |= this.onlineForm.update();
                        break;
                    default:
                        // Chat tabs map to roster entry selectedIndex - 3; for example, tab 4 uses
                        // panel 1.
                        dirty |= ((ComposePanel) this.roster.get(this.tabs.selectedIndex - 3)).update();
                        break;
                }
            }
        }
        return dirty;
    }

    /**
     * Forces a full redraw. paint repaints the tab bar only when it is dirty, so this marks the
     * tab bar and, on a chat tab, that panel's message list before asking for a repaint.
     */
    @Override // unnamed.Screen2
    public final void update() {
        // Lets the base class do its own refresh first.
        super.update();
        this.tabs.dirty = true;
        if (this.tabs.selectedIndex > 2) {
            ((ComposePanel) this.roster.get(this.tabs.selectedIndex - 3)).list.dirty = true;
        }
        requestRepaint();
    }

    /**
     * Draws the loading text until initialized. After that it draws the tab bar if dirty, the
     * active panel, and finally the menu, so the menu and its open options lie on top of the
     * panel.
     */
    @Override // unnamed.Screen2
    public final void paint(Graphics g) {
        if (!this.initialized) {
            // Clears the whole screen in the current colour before the loading text is drawn.
            g.fillRect(0, 0, width, height);
            g.drawString(this.loadingText, 20, (height / 2) - 20, 0);
            return;
        }
        // The tab bar is repainted only when marked dirty; update and the tab-changing paths set
        // that flag.
        if (this.tabs.dirty) {
            this.tabs.paint(g);
        }
        switch (this.tabs.selectedIndex) {
            case 0:
                this.homeForm.paint(g);
                break;
            case 1:
                this.contactsForm.paint(g);
                break;
            case 2:
                this.onlineForm.paint(g);
                break;
            default:
                ((ComposePanel) this.roster.get(this.tabs.selectedIndex - 3)).paint(g);
                break;
        }
        // Painted last so an open option list overlays the panel.
        this.currentMenu.paint(g);
    }

    /**
     * Adds or updates one contact, keyed by bare JID. A new JID is appended to the three parallel
     * lists and gets a contact row without an icon. A known JID takes -1 for presence or gender as
     * "keep the stored value" and rebuilds its row with an icon chosen from gender and presence.
     */
    public final void setRosterEntry(JabberId jid, String status, int presence, int gender) {
        Image icon = null;
        PrintStream out = CalraRel.out;
        // Logs the JID before any change; the output stream comes from CalraRel.out.
        StringBuffer buffer = new StringBuffer().append(jid.toString()).append(" ");
        out.println(buffer.append(jid.jid).toString());
        // A new contact is appended to all three lists together, which keeps their positions
        // aligned with the contact rows.
        if (!this.rosterNames.contains(jid.jid)) {
            this.rosterNames.add(jid.jid);
            this.rosterStatus.add(presence);
            this.rosterPhotos.add(gender);
            CalraRel.out.println(new StringBuffer().append(jid.name).append(" ").append(this.rosterStatus).append(" ").append(this.rosterPhotos).append(" ").append(this.rosterNames).append(" ").append(status).toString());
            this.contactsScreen.body.addItem(new TitledItem2(jid.name, status, null, this.scrollBar, this.colorScheme, this.contactsScreen.body.getWidth() - 20));
        } else {
            CalraRel.out.println("contains roster");
            try {
                // Position in the parallel lists; the matching row is one further down because of
                // the header.
                int index = this.rosterNames.indexOf(jid.jid);
                // Presence -1 reuses the stored presence and the status subtitle of the existing
                // row, so a gender-only update keeps the shown status.
                if (presence == -1) {
                    presence = this.rosterStatus.get(index);
                    status = ((TitledItem2) this.contactsScreen.body.getItem(index + 1)).getSubtitle();
                } else {
                    this.rosterStatus.set(index, presence);
                }
                // Gender -1 keeps the stored gender; any other value replaces it.
                if (gender == -1) {
                    gender = this.rosterPhotos.get(index);
                } else {
                    this.rosterPhotos.set(index, gender);
                }
                // Gender 0 picks the male icons and 1 the female icons, online when presence is 1.
                // Any other gender leaves the row without an icon.
                if (gender == 0) {
                    icon = presence == 1 ? this.maleOnlineImage : this.maleOfflineImage;
                } else if (gender == 1) {
                    icon = presence == 1 ? this.femaleOnlineImage : this.femaleOfflineImage;
                }
                // entry 0 of the contact list is the "Contact List" header
                this.contactsScreen.body.setItem(index + 1, new TitledItem2(jid.name, status, icon, this.scrollBar, this.colorScheme, this.contactsScreen.body.getWidth() - 20));
            } catch (Exception e) {
                // Failures while updating an existing row are printed and otherwise ignored; the
                // lists may already have been changed by then.
                e.printStackTrace();
            }
        }
        // Repaints only when the contact tab is visible.
        if (this.tabs.selectedIndex == 1) {
            requestRepaint();
        }
    }

    /**
     * Opens a chat tab for a JID unless one already exists. The new ComposePanel is appended to
     * roster in the same order as the tab, which keeps the rule panel = tab index - 3.
     */
    public final void addPeer(JabberId jid, boolean selectTab) {
        // Looks the JID up among the tabs, so a second call for the same peer returns without
        // adding anything.
        int index = this.tabs.indexOf(jid.jid);
        if (index != -1) {
            return;
        }
        // Nothing is added when the tab bar refuses the item; selectTab decides whether the new
        // tab becomes the selected one.
        if (this.tabs.addItem(jid, null, selectTab)) {
            // The panel fills the space between the tab bar and the menu and starts just below the
            // tab bar.
            ComposePanel cp = new ComposePanel(width, this.tabHeight);
            cp.setListener(this);
            cp.setPosition(0, this.tabs.getHeight());
            this.roster.add(cp);
            // Only one-to-one chats ask the client for the contact's status; room tabs skip it.
            if (!jid.conference) {
                XmppClient2.getInstance().setContactStatus(jid.jid);
            }
        }
    }

    /**
     * Replaces the online panel's contents with one focused header row, e.g. "Total online: 12".
     * The space in that text makes the name-based commands skip the row.
     */
    public final void setTotalOnline(String totalOnline) {
        this.onlineScreen.body.clear();
        TitledItem2 title = new TitledItem2(new StringBuffer().append("Total online: ").append(totalOnline).toString(), null, null, this.scrollBar, this.colorScheme, width - 20);
        title.focused = true;
        this.onlineScreen.body.addItem(title);
    }

    /**
     * Shows an incoming message in the sender's chat tab, opening that tab unselected if needed. A
     * tab that is not visible gets its selected flag set on its tab entry, and a repaint is
     * requested only when the message lands on the visible tab.
     */
    public final void showMessage(JabberId from, TextFlow message) {
        int index = this.tabs.indexOf(from.jid);
        // Unknown sender: the tab is added without switching to it, then looked up again to get
        // its index.
        if (index == -1) {
            addPeer(from, false);
            index = this.tabs.indexOf(from.jid);
            PrintStream printStream = CalraRel.out;
            StringBuffer stringBuffer = new StringBuffer().append("MSG: ");
            printStream.println(stringBuffer.append(from.jid).append(" >> ").append(message.getText()).toString());
        }
        // For a tab that is not visible, sets the selected flag of its ChatEntry2 and redraws the
        // tab bar.
        if (index != this.tabs.selectedIndex) {
            ((ChatEntry2) this.tabs.items.get(index)).selected = true;
            this.tabs.dirty = true;
            this.tabs.onShow();
        }
        // The panel is found through the index - 3 mapping kept by addPeer.
        ComposePanel cp = (ComposePanel) this.roster.get(index - 3);
        // Once more than 20 messages are held, pruneItems(20) runs before the new message is
        // added.
        if (cp.list.getItemCount() > 20) {
            cp.list.pruneItems(20);
        }
        cp.list.addItem(message);
        ((ComposePanel) this.roster.get(index - 3)).list.clampScroll();
        ((ComposePanel) this.roster.get(index - 3)).list.dirty = true;
        // A message for a hidden tab only marks its list dirty; it is drawn when the user switches
        // to that tab.
        if (index == this.tabs.selectedIndex) {
            requestRepaint();
        }
    }

    /**
     * Closes the chat tab for a JID. For a room it first sends an unavailable presence, then drops
     * the room cache, the panel and the tab item, moves the selection one tab left and picks the
     * menu for the new selection.
     */
    public final void removePeer(String jid) {
        int index = this.tabs.indexOf(jid);
        if (index == -1) {
            return;
        }
        // The unavailable presence goes to "<selected tab text>@conference.<server host>"; for a
        // tab named lobby that is lobby@conference.<host>.
        if (((ChatEntry2) this.tabs.items.get(index)).groupChat) {
            PresenceStanza2 unavailableStanza = new PresenceStanza2();
            String to = new StringBuffer().append(this.tabs.getSelectedText()).append("@conference.").append(XmppClient2.serverHost).toString();
            unavailableStanza.setAttribute("to", to);
            unavailableStanza.setAttribute("type", "unavailable");
            XmppClient2.getInstance().sendStanza(unavailableStanza);
        }
        // Forgets the cached room state, so a later Room Configuration for that room falls back to
        // its defaults.
        this.roomStore.handlers.remove(jid);
        // Removes the panel first, keeping the remaining panels aligned with the remaining chat
        // tabs.
        this.roster.removeAt(index - 3);
        this.tabs.selectedIndex--;
        if (new JabberId(((ChatEntry2) this.tabs.items.get(index)).jid).conference) {
            new PresenceStanza2();
        }
        this.tabs.items.removeAt(index);
        this.tabs.dirty = true;
        this.tabs.onShow();
        // The selection has changed, so the menu is chosen again before the repaint.
        updateMenu();
        requestRepaint();
    }

    /**
     * Routes a key while initialized. If the menu's options are closed, the key first goes to the
     * focused home form, to the tab bar for negative key codes of event type 2 or 5, or else to
     * the active panel. The menu then always receives the same key.
     */
    @Override // unnamed.Screen2
    public final void onKey(int keyCode, int type) {
        // Keys are ignored until the constructor has finished.
        if (!this.initialized) {
            return;
        }
        if (!this.currentMenu.optionsOpen) {
            // A focused home form takes every key, including those the tab bar would otherwise
            // receive.
            if (this.tabs.selectedIndex == 0 && this.homeForm.focused) {
                this.homeForm.handleKey(keyCode, type);
            } else if ((type == 2 && keyCode < 0) || (type == 5 && keyCode < 0)) {
                this.tabs.handleKey(keyCode, type);
                updateMenu();
            } else {
                switch (this.tabs.selectedIndex) {
                    case 0:
                        this.homeForm.handleKey(keyCode, type);
                        break;
                    case 1:
                        this.contactsForm.handleKey(keyCode, type);
                        break;
                    case 2:
                        this.onlineForm.handleKey(keyCode, type);
                        break;
                    default:
                        ((ComposePanel) this.roster.get(this.tabs.selectedIndex - 3)).handleKey(keyCode, type);
                        break;
                }
            }
        }
        // The menu receives the key even after the panel handled it, so soft-key labels are always
        // active.
        this.currentMenu.handleKey(keyCode, type);
        // After the menu closes its options on a chat tab, the message list under it is marked for
        // redraw.
        if (!this.currentMenu.optionsOpen && this.tabs.selectedIndex > 2) {
            ((ComposePanel) this.roster.get(this.tabs.selectedIndex - 3)).list.dirty = true;
        }
    }

    // Picks the soft-key menu of the selected tab; group chats get the room menus.
    private void updateMenu() {
        switch (this.tabs.selectedIndex) {
            case 0:
                this.currentMenu = this.mainMenu;
                return;
            case 1:
                this.currentMenu = this.contactMenu;
                return;
            case 2:
                this.currentMenu = this.onlineMenu;
                return;
            default:
                if (((ChatEntry2) this.tabs.items.get(this.tabs.selectedIndex)).groupChat) {
                    if (((ChatEntry2) this.tabs.items.get(this.tabs.selectedIndex)).roomOwner) {
                        this.currentMenu = this.roomMenu;
                    } else {
                        this.currentMenu = this.listUserMenu;
                    }
                } else {
                    this.currentMenu = this.closeMenu;
                }
                ((ComposePanel) this.roster.get(this.tabs.selectedIndex - 3)).list.dirty = true;
                return;
        }
    }

    /**
     * Dispatches every command title. Chat-menu commands go to the final block; otherwise the open
     * modal dialog, then a queued dialog, then the smiley, colour and font lists, and lastly the
     * form in the active fixed tab decide what the title means. showScreen starts true only for
     * Back; at the end a true value shows screen, or the tab's root form when screen is null.
     */
    @Override // unnamed.CommandListener4
    public final void onCommand(Component2 component, String title) {
        // Only Back requests a screen change by default; branches that open or leave a form set
        // showScreen themselves.
        boolean showScreen = "Back".equals(title);
        // A pick inside an OptionGroup is replayed as Select with a null component, which reaches
        // the Select branches below.
        if (component instanceof OptionGroup) {
            onCommand((Component2) null, "Select");
            return;
        }
        // Commands from the three chat menus skip all the form handling and go to the final block.
        if (component != this.closeMenu && component != this.listUserMenu && component != this.roomMenu) {
            if (this.dialog != null) {
                boolean closeDialog = true;
                // Room Configuration OK stores the new limit and password in the cached
                // FilterState, if there is one, then sends them to the server.
                if ("Room Configuration".equals(this.dialog.getTitle())) {
                    if ("OK".equals(title)) {
                        String room = this.tabs.getItemText(this.tabs.selectedIndex);
                        // Maps the dropdown back to a limit: option index 2 gives (2 + 1) * 5 = 15
                        // members.
                        int max = (this.maxMemberChoice.getSelectedIndex() + 1) * 5;
                        String password = this.passwordField.getText();
                        int usePassword = this.passwordChoice.getSelectedIndex();
                        // The cache is updated only for a room already known to roomStore;
                        // password use is stored as dirty = (index == 1).
                        if (this.roomStore.handlers.containsKey(room)) {
                            ((FilterState) this.roomStore.handlers.get(room)).limit = max;
                            ((FilterState) this.roomStore.handlers.get(room)).dirty = usePassword == 1;
                            ((FilterState) this.roomStore.handlers.get(room)).text = password;
                        }
                        XmppClient2.getInstance().setRoomConfig(room, max, usePassword, password);
                    } else if ("Delete".equals(title)) {
                        closeDialog = false;
                        Object item = this.dialog.list.getItem(this.dialog.list.selectedIndex);
                        if (item instanceof BaseScreen) {
                            ((BaseScreen) item).clear();
                        }
                    }
                } else if ("Room Topik".equals(this.dialog.getTitle())) {
                    if ("OK".equals(title)) {
                        // Sends the subject typed in topicField for the room of the selected tab.
                        XmppClient2.getInstance().setRoomSubject(this.tabs.getItemText(this.tabs.selectedIndex), this.topicField.getText());
                    } else if ("Delete".equals(title)) {
                        closeDialog = false;
                        this.topicField.clear();
                    }
                } else if (this.dialog.getTitle().equals("Room List")) {
                    // The room is the selected chat tab's text; the nickname comes from the
                    // selected row of the user list.
                    String room = this.tabs.getSelectedText();
                    if ("Kick".equals(title)) {
                        String nickname = ((OptionGroup) this.dialog.list).getSelectedText();
                        // The owner's own nickname (compared in lower case) is never kicked or
                        // banned, and the dialog stays open.
                        if (nickname.toLowerCase().equals(AppData.ownerName)) {
                            return;
                        }
                        // kickUser replaces dialog with a Kick User form, so closeDialog is
                        // cleared to keep that new form on screen.
                        kickUser(false, nickname, room);
                        closeDialog = false;
                    } else if ("Ban".equals(title)) {
                        // An empty user list returns at once, leaving the dialog open.
                        if (this.dialog.list.getItemCount() == 0) {
                            return;
                        }
                        String nickname = ((OptionGroup) this.dialog.list).getSelectedText();
                        if (nickname.toLowerCase().equals(AppData.ownerName)) {
                            return;
                        }
                        kickUser(true, nickname, room);
                        closeDialog = false;
                    } else if ("Ban Release".equals(title)) {
                        // Ban Release chosen in the user-list dialog sends banUser with the
                        // selected nickname and the selected tab's room.
                        String nickname = ((OptionGroup) this.dialog.list).getSelectedText();
                        XmppClient2.getInstance().banUser(nickname, room);
                    }
                } else if ("Photo Rating".equals(this.dialog.getTitle())) {
                    // A zero rating sends nothing, but the dialog still closes at the end of this
                    // block.
                    if ("OK".equals(title)) {
                        int rating = ((RatingItem3) this.dialog.list.getItem(0)).rating;
                        if (rating > 0) {
                            // The tab's ProfileData count holds the id of the photo being viewed,
                            // which is passed with the chosen rating.
                            XmppClient2.getInstance().ratePhoto(this.profileTabs[this.tabs.selectedIndex].count, rating);
                            CompositeItem2 listScreen = this.profileTabs[this.tabs.selectedIndex].sixthItem;
                            // Clearing fifthItem closes the photo detail, and the photo list with
                            // its menu is shown again.
                            this.profileTabs[this.tabs.selectedIndex].fifthItem = null;
                            setPhotoMenu();
                            setCurrentScreen(listScreen);
                        }
                    }
                } else if ("Add Contact".equals(this.dialog.getTitle())) {
                    if ("OK".equals(title)) {
                        // Both fields are lower-cased before use, so the nickname check below only
                        // meets lower-case letters.
                        String nickname = ((BaseScreen) this.dialog.list.getItem(0)).getText().toLowerCase();
                        String request = ((BaseScreen) this.dialog.list.getItem(1)).getText().toLowerCase();
                        boolean validNick = true;
                        // Accepts only letters, digits and underscore: "user_2" passes, while
                        // "user 2" fails on the space and keeps the dialog open with an alert.
                        for (int i = 0; i < nickname.length(); i++) {
                            char c = nickname.charAt(i);
                            if ((c < 'a' || c > 'z') && (c < 'A' || c > 'Z') && (c < '0' || c > '9') && c != '_') {
                                validNick = false;
                                break;
                            }
                        }
                        if (validNick) {
                            // An empty nickname passes the character check, so it is caught here;
                            // the return keeps the dialog open and sends nothing.
                            if ("".equals(nickname)) {
                                return;
                            }
                            XmppClient2.getInstance().addContactRequest(nickname, request);
                        } else {
                            closeDialog = false;
                            // The alert goes onto dialogStack, and closeDialog false keeps the Add
                            // Contact form as the modal dialog underneath.
                            showAlert("Add Contact", "Nickname hanya boleh huruf angka dan garis bawah");
                        }
                    } else if ("Delete".equals(title)) {
                        closeDialog = false;
                        ((BaseScreen) this.dialog.list.getItem(this.dialog.list.selectedIndex)).clear();
                    }
                } else if ("Log out".equals(this.dialog.getTitle())) {
                    if ("OK".equals(title)) {
                        // Logs out and shows the start menu. closeDialog false stops
                        // showNextDialog from putting this screen back on top.
                        XmppClient2.getInstance().logout();
                        BuzzmeLegacy.showScreen(new MainMenu2());
                        closeDialog = false;
                        // Suggests a garbage collection after leaving the chat screen.
                        System.gc();
                    }
                } else if ("Invite".equals(this.dialog.getTitle())) {
                    if ("OK".equals(title)) {
                        String nickname = ((BaseScreen) this.dialog.list.getItem(0)).getText();
                        String message = ((BaseScreen) this.dialog.list.getItem(1)).getText();
                        // Sends an invitation with the To and Message field texts.
                        XmppClient2.getInstance().sendInvite(nickname, message);
                    } else if ("Delete".equals(title)) {
                        closeDialog = false;
                        ((BaseScreen) this.dialog.list.getItem(this.dialog.list.selectedIndex)).clear();
                    }
                } else if ("Ban User".equals(this.dialog.getTitle())) {
                    if ("OK".equals(title)) {
                        String room = ((BaseScreen) this.dialog.list.getItem(0)).getText();
                        String nickname = ((BaseScreen) this.dialog.list.getItem(1)).getText();
                        String reason = ((BaseScreen) this.dialog.list.getItem(2)).getText();
                        // Items 0 to 2 of the Ban User form are room, user and reason.
                        XmppClient2.getInstance().banFromRoom(nickname, reason, room);
                    } else if ("Delete".equals(title)) {
                        closeDialog = false;
                        // Only the reason field, row 2, is cleared; the room and user fields are
                        // read-only.
                        if (this.dialog.list.selectedIndex == 2) {
                            ((BaseScreen) this.dialog.list.getItem(2)).clear();
                        }
                    }
                } else if ("Kick User".equals(this.dialog.getTitle())) {
                    if ("OK".equals(title)) {
                        String room = ((BaseScreen) this.dialog.list.getItem(0)).getText();
                        String nickname = ((BaseScreen) this.dialog.list.getItem(1)).getText();
                        String reason = ((BaseScreen) this.dialog.list.getItem(2)).getText();
                        // Same layout as Ban User, but sends a kick.
                        XmppClient2.getInstance().kickFromRoom(nickname, reason, room);
                    } else if ("Delete".equals(title)) {
                        closeDialog = false;
                        if (this.dialog.list.selectedIndex == 2) {
                            ((BaseScreen) this.dialog.list.getItem(2)).clear();
                        }
                    }
                } else if ("Ban Release".equals(this.dialog.getTitle()) && "OK".equals(title)) {
                    // OK in the Ban Release list unbans the selected name from the selected tab's
                    // room; an empty list just closes.
                    if (this.dialog.list.getItemCount() != 0) {
                        String banned = ((OptionGroup) this.dialog.list).getSelectedText();
                        XmppClient2.getInstance().banUser(banned, this.tabs.getSelectedText());
                    }
                }
                // Closing clears dialog and shows the top queued dialog, or this screen when the
                // queue is empty.
                if (closeDialog) {
                    this.dialog = null;
                    showNextDialog();
                }
                return;
            }
            // With no modal dialog open, any command dismisses the top queued dialog, after
            // handling a Subscription request.
            if (this.dialogStack != null) {
                DialogScreen top = (DialogScreen) this.dialogStack.get(this.dialogStack.size - 1);
                if (top.getTitle().equals("Subscription")) {
                    // The requester is the text before the first space of the dialog's first line,
                    // e.g. "user1 wants ..." gives "user1".
                    String text = ((TextItem3) top.list.getItem(0)).text;
                    String name = text.substring(0, text.indexOf(32));
                    // Accept adds the contact and a buddy JID "<name>@<server host>"; any other
                    // title rejects the request.
                    if ("Accept".equals(title)) {
                        XmppClient2.getInstance().addContact(name);
                        JabberId buddy = new JabberId(new StringBuffer().append(name).append('@').append(XmppClient2.serverHost).toString());
                        XmppClient2.getInstance().addBuddy(buddy);
                    } else {
                        XmppClient2.getInstance().rejectContact(name);
                    }
                }
                // Pops the top dialog and shows the next one, or this screen once the queue is
                // empty.
                this.dialogStack.removeAt(this.dialogStack.size - 1);
                showNextDialog();
                return;
            }
            // A smiley pick inserts its title text into the chat input of the selected tab.
            if (component instanceof OptionList3) {
                ((ComposePanel) this.roster.get(this.tabs.selectedIndex - 3)).input.insert(title);
                return;
            }
            if (component instanceof ColorList) {
                // ColorList.colorFor maps the colour name to the value used for the input text and
                // the outgoing style.
                int color = ColorList.colorFor(title);
                ((ComposePanel) this.roster.get(this.tabs.selectedIndex - 3)).input.color = color;
                return;
            }
            // Maps the font list position to MIDP style constants: 1 bold, 2 italic, 3 underlined
            // (4), anything else plain. The face argument 32 is FACE_MONOSPACE, and the current
            // size is kept.
            if (component instanceof FontStyleList) {
                ComposePanel cp = (ComposePanel) this.roster.get(this.tabs.selectedIndex - 3);
                int style;
                switch (((FontStyleList) component).selectedIndex) {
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
                cp.input.font = Font.getFont(32, style, cp.input.font.getSize());
                return;
            }
            // Only fixed tabs reach here, because getCurrentScreen returns null for chat tabs.
            CompositeItem2 screen = getCurrentScreen();
            // Cleared on profile screens so their Photo, Blog and Chat commands are not handled a
            // second time by the generic list branches below.
            boolean listActions = true;
            // Profile forms are titled "<name>'s Profile", and the name is taken up to the
            // apostrophe: "user1's Profile" gives "user1".
            if (screen.getText() != null && screen.getText().endsWith("'s Profile")) {
                String profileTitle = screen.getText();
                String name = profileTitle.substring(0, profileTitle.indexOf(39));
                if ("Back".equals(title)) {
                    restoreScreen();
                    return;
                }
                if ("Photo".equals(title)) {
                    XmppClient2.getInstance().requestPhotoList(name, 1);
                } else if ("Chat".equals(title)) {
                    // Chat opens only for names without a space, the same rule the list commands
                    // use.
                    if (name.indexOf(32) == -1) {
                        addPeer(new JabberId(new StringBuffer().append(name).append("@").append(XmppClient2.serverHost).toString()), false);
                    }
                } else if ("Blog".equals(title)) {
                    XmppClient2.getInstance().requestBlogList(name, 1);
                } else if ("Add to Contact".equals(title)) {
                    showAddContact(name);
                }
                listActions = false;
            }
            // A null title on tab 0 means the home root list is showing, so the title is one of
            // its row labels or a soft key.
            if (screen.getText() == null && this.tabs.selectedIndex == 0) {
                if ("Hot Info".equals(title)) {
                    // The Hot Info form is rebuilt on every visit with its own highlight box; its
                    // row labels become commands of the hotInfoScreen branch.
                    this.hotInfoScreen = createForm("Hot Info", true, false);
                    RoundedBox3 box = new RoundedBox3(width - 10, 0, 5, 5);
                    box.setColor(AppData.hotInfoColors);
                    try {
                        this.hotInfoScreen.body.addItem(new TitledItem2("Event", null, CalraRel.createImage("/specialevent.png", "oh"), box, null, this.homeScreen.getWidth() - 20));
                        this.hotInfoScreen.body.addItem(new TitledItem2("New Member", null, CalraRel.createImage("/newmember.png", "oh"), box, null, this.homeScreen.getWidth() - 20));
                        this.hotInfoScreen.body.addItem(new TitledItem2("Popular User", null, CalraRel.createImage("/popularuser.png", "oh"), box, null, this.homeScreen.getWidth() - 20));
                        this.hotInfoScreen.body.addItem(new TitledItem2("Free Rich Content", null, CalraRel.createImage("/freecontent.png", "oh"), box, null, this.homeScreen.getWidth() - 20));
                        this.hotInfoScreen.body.addItem(new TitledItem2("Download Content", null, CalraRel.createImage("/downloadcontent.png", "oh"), box, null, this.homeScreen.getWidth() - 20));
                    } catch (IOException e) {
                    }
                    screen = this.hotInfoScreen;
                    setBackSelectMenu();
                    showScreen = true;
                } else if ("Help Desk".equals(title)) {
                    // Opens a chat with "help.<server host>" without selecting it, then selects
                    // the last tab and updates the menu.
                    addPeer(new JabberId(new StringBuffer().append("help.").append(XmppClient2.getInstance().serverHost).toString()), false);
                    int last = this.tabs.items.size - 1;
                    // Guards against an empty tab list before changing the selection.
                    if (last >= 0 && last < this.tabs.items.size) {
                        this.tabs.selectedIndex = last;
                    }
                    updateMenu();
                } else if ("Celebrities".equals(title)) {
                    CompositeItem2 celebForm = createForm("Celebrities", true, false);
                    // One row per CelebRoom, in the same order as celebrities, so a row index also
                    // indexes that list.
                    for (int i = 0; i < this.celebrities.size; i++) {
                        CelebRoom celeb = (CelebRoom) this.celebrities.get(i);
                        celebForm.body.addItem(new TitledItem2(celeb.displayName, null, this.celebritiesImage, this.scrollBar, null, width - 20));
                    }
                    // The home menu is rewritten for the celebrity list; its entries are handled
                    // by the Celebrities branch.
                    this.mainMenu.clearMenu();
                    this.mainMenu.setTitle("Back");
                    this.mainMenu.showOptions("Profile", null);
                    this.mainMenu.showOptions("Photo", null);
                    this.mainMenu.showOptions("Blog", null);
                    this.mainMenu.showOptions("Room", null);
                    screen = celebForm;
                    showScreen = true;
                } else if ("Room".equals(title)) {
                    // Asks the client for the room list; the screen is left as it is here.
                    XmppClient2.getInstance().searchRooms();
                } else if ("Dating".equals(title)) {
                    // The dating form gets its own colour scheme and a separate highlight box.
                    this.datingScreen = createForm("Dating", true, false, AppData.datingColors);
                    RoundedBox3 box2 = new RoundedBox3(width - 10, 0, 5, 5);
                    box2.setColor(AppData.hotInfoColors);
                    try {
                        TitledItem2 datingProfileItem = new TitledItem2("Dating Profile", null, CalraRel.createImage("/datingprofile.png", "oh"), box2, null, this.homeScreen.getWidth() - 20);
                        this.datingScreen.body.addItem(datingProfileItem);
                        TitledItem2 recommendedItem = new TitledItem2("Recommended", null, CalraRel.createImage("/recommended.png", "oh"), box2, null, this.homeScreen.getWidth() - 20);
                        this.datingScreen.body.addItem(recommendedItem);
                        this.datingScreen.body.addItem(new TitledItem2("Top User", null, CalraRel.createImage("/topuser.png", "oh"), box2, null, this.homeScreen.getWidth() - 20));
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    screen = this.datingScreen;
                    setBackSelectMenu();
                    showScreen = true;
                } else if ("My Blog".equals(title)) {
                    // These entries only send a request and leave the screen unchanged.
                    XmppClient2.getInstance().requestBlogList(AppData.ownerName, 1);
                } else if ("My Profile".equals(title)) {
                    XmppClient2.getInstance().requestOwnProfile();
                } else if ("My Photo".equals(title)) {
                    XmppClient2.getInstance().requestPhotoList(AppData.ownerName, 1);
                } else if ("Cek Poin".equals(title)) {
                    XmppClient2.getInstance().loadPopularPayment();
                } else if ("Sound Setting".equals(title)) {
                    CompositeItem2 soundForm = createForm("Sound Setting", false, false);
                    // Reuses maxMemberChoice as the sound switch: index 0 means on and 1 off, read
                    // back by the Sound Setting branch.
                    this.maxMemberChoice = new DropdownField("Sound:", width - 20);
                    this.maxMemberChoice.addOption("Sound On");
                    this.maxMemberChoice.addOption("Sound Off");
                    this.soundSlider = new AmountSlider(soundForm.body.getWidth() - 20);
                    // The slider starts from AppData.delay; saving stores ten times its value.
                    this.soundSlider.setValue(AppData.delay);
                    soundForm.body.addItem(this.maxMemberChoice);
                    soundForm.body.addItem(this.soundSlider);
                    screen = soundForm;
                    // On the home tab currentMenu is mainMenu, so this blanks the title and leaves
                    // only OK.
                    this.currentMenu.clearMenu();
                    this.currentMenu.setTitle("");
                    this.currentMenu.setRightLabel("OK");
                    showScreen = true;
                } else if ("Status".equals(title)) {
                    CompositeItem2 statusForm = createForm("My Status", false, false);
                    // Reuses topicField, at most 50 characters, prefilled with the status shown on
                    // the home row if any.
                    this.topicField = new FormScreen("My Status: ", width - 20, true, 50);
                    if (this.statusItem.getSubtitle() != null) {
                        this.topicField.setText(this.statusItem.getSubtitle());
                    }
                    statusForm.body.addItem(this.topicField);
                    screen = statusForm;
                    this.currentMenu.clearMenu();
                    this.currentMenu.setTitle("Back");
                    this.currentMenu.setRightLabel("OK");
                    showScreen = true;
                } else if ("Select".equals(title)) {
                    // Replays the selected row's label as a command, so each home row is handled
                    // by its own branch above.
                    onCommand((Component2) null, ((OptionGroup) screen.body).getSelectedText());
                } else if ("Log out".equals(title)) {
                    // A yes/no dialog set as the modal dialog; its OK is handled in the Log out
                    // branch of the dialog handling.
                    this.dialog = new DialogScreen("Log out", false, true);
                    this.dialog.buttonBar.setHandler(this);
                    this.dialog.list.addItem(new TextItem3("Kamu yakin mau logout?", null, this.dialog.list.getWidth(), this.dialog.list.getWidth(), null, null, 0));
                    this.dialog.buttonBar.setTitle("Back");
                    this.dialog.buttonBar.setRightLabel("OK");
                    BuzzmeLegacy.showScreen(this.dialog);
                }
            } else if ("Free Rich Content".equals(screen.getText())) {
                if ("Select".equals(title)) {
                    // The selected row indexes freeContent; an empty list sends nothing.
                    if (this.freeContent.size > 0) {
                        XmppClient2.getInstance().loadContentDetail((String) this.freeContent.get(screen.body.selectedIndex));
                    }
                } else {
                    // Any other title sets screen to null; the root comes back only when the title
                    // was Back.
                    screen = null;
                }
            } else if ("Download Content".equals(screen.getText())) {
                if ("Select".equals(title)) {
                    if (this.freeContent.size > 0) {
                        XmppClient2.getInstance().loadContentDetailAlt((String) this.freeContent.get(screen.body.selectedIndex));
                    }
                } else {
                    screen = null;
                }
            } else if (screen == this.blogScreen) {
                if ("Download".equals(title)) {
                    if (this.downloadItems.size > 0) {
                        if (this.downloadFree) {
                            XmppClient2.getInstance().downloadContent((String) this.downloadItems.get(screen.body.selectedIndex));
                        } else {
                            XmppClient2.getInstance().downloadContent((String) this.downloadItems.get(screen.body.selectedIndex));
                        }
                    }
                } else if ("Back".equals(title)) {
                    // Back rebuilds the previous content list from freeContent instead of
                    // returning to the root.
                    showScreen = false;
                    refreshDownloads();
                } else if (this.contentItems.size > 0) {
                    showAlert(screen.getText(), (String) this.contentItems.get(screen.body.selectedIndex));
                }
            } else if ("Celebrities".equals(screen.getText())) {
                if ("Profile".equals(title)) {
                    // Each action indexes celebrities by the selected row and does nothing on an
                    // empty list.
                    if (this.celebrities.size > 0) {
                        XmppClient2.getInstance().requestProfile(((CelebRoom) this.celebrities.get(((OptionGroup) screen.body).selectedIndex)).nickname);
                    }
                } else if ("Photo".equals(title)) {
                    if (this.celebrities.size > 0) {
                        XmppClient2.getInstance().requestPhotoList(((CelebRoom) this.celebrities.get(((OptionGroup) screen.body).selectedIndex)).nickname, 1);
                    }
                } else if ("Blog".equals(title)) {
                    if (this.celebrities.size > 0) {
                        XmppClient2.getInstance().requestBlogList(((CelebRoom) this.celebrities.get(((OptionGroup) screen.body).selectedIndex)).nickname, 1);
                    }
                } else if ("Room".equals(title)) {
                    if (this.celebrities.size > 0) {
                        CelebRoom celeb = (CelebRoom) this.celebrities.get(((OptionGroup) screen.body).selectedIndex);
                        // Joins the celebrity's room with an empty password and then asks for the
                        // celebrity's status in that room.
                        XmppClient2.getInstance().joinRoom(celeb.roomName, "");
                        XmppClient2.getInstance().requestCelebStatus(celeb.nickname, celeb.roomName);
                    }
                } else {
                    screen = null;
                }
            } else if ("Dating".equals(screen.getText())) {
                // Back drops the dating form and shows the home root again.
                if ("Back".equals(title)) {
                    screen = null;
                    this.datingScreen = null;
                    showScreen = true;
                } else if ("Select".equals(title)) {
                    onCommand((Component2) null, ((OptionGroup) screen.body).getSelectedText());
                } else if ("Dating Profile".equals(title)) {
                    XmppClient2.getInstance().loadOwnDatingProfile();
                } else if ("Recommended".equals(title)) {
                    XmppClient2.getInstance().searchDating();
                } else if ("Top User".equals(title)) {
                    XmppClient2.getInstance().searchTopUsers();
                }
            } else if (screen == this.hotInfoScreen) {
                if ("Select".equals(title)) {
                    onCommand((Component2) null, ((OptionGroup) screen.body).getSelectedText());
                } else if ("Back".equals(title)) {
                    screen = null;
                    this.hotInfoScreen = null;
                    showScreen = true;
                } else if ("Event".equals(title)) {
                    XmppClient2.getInstance().waitForEvent();
                } else if ("New Member".equals(title)) {
                    XmppClient2.getInstance().loadNewMembers();
                } else if ("Popular User".equals(title)) {
                    XmppClient2.getInstance().loadPopularUsers();
                } else if ("Free Rich Content".equals(title)) {
                    // Records which list was asked for, because showFreeContent titles the reply
                    // from this flag.
                    this.downloadFree = true;
                    XmppClient2.getInstance().loadFreeContentList();
                } else if ("Download Content".equals(title)) {
                    this.downloadFree = false;
                    XmppClient2.getInstance().loadContentList();
                }
            } else if ("Profile".equals(title)) {
                // getSelectedName returns null when the form body is not an OptionGroup, and rows
                // containing a space, such as "Total online: 12", are skipped.
                String contact = getSelectedName(screen);
                if (contact == null) {
                    return;
                }
                if (contact.indexOf(32) == -1) {
                    XmppClient2.getInstance().requestProfile(contact);
                }
            } else if ("Blog".equals(title) && listActions) {
                // The generic list commands run only when listActions is still set, so a profile
                // form's own handling is not repeated.
                String contact2 = getSelectedName(screen);
                if (contact2 == null) {
                    return;
                }
                if (contact2.indexOf(32) == -1) {
                    XmppClient2.getInstance().requestBlogList(contact2, 1);
                }
            } else if ("Chat".equals(title) && listActions) {
                String contact3 = getSelectedName(screen);
                if (contact3 == null) {
                    return;
                }
                if (contact3.indexOf(32) == -1) {
                    addPeer(new JabberId(new StringBuffer().append(contact3).append("@").append(XmppClient2.serverHost).toString()), false);
                }
            } else if ("Delete Contact".equals(title)) {
                // Uses the contact panel's root form directly, whatever form the tab shows.
                String contact4 = ((OptionGroup) this.contactsScreen.body).getSelectedText();
                if (contact4.indexOf(32) == -1) {
                    // The roster lists are keyed by full JID, so the name is extended to
                    // "<name>@<server host>" before the lookup.
                    String jid = new StringBuffer().append(contact4).append("@").append(XmppClient2.serverHost).toString();
                    int rosterIndex = this.rosterNames.indexOf(jid);
                    // The three parallel lists are shortened together to stay aligned.
                    if (rosterIndex != -1) {
                        this.rosterNames.removeAt(rosterIndex);
                        this.rosterStatus.removeAt(rosterIndex);
                        this.rosterPhotos.removeAt(rosterIndex);
                    }
                    ScrollList3 contactsList = this.contactsScreen.body;
                    // Removes the selected row from the contact list before the server request is
                    // sent.
                    this.contactsScreen.body.removeItem(contactsList.selectedIndex);
                    XmppClient2.getInstance().removeContact(contact4);
                }
                // Always returns to the tab's root list afterwards.
                screen = null;
                showScreen = true;
            } else if ("Photo".equals(title) && listActions) {
                String contact5 = getSelectedName(screen);
                if (contact5 == null) {
                    return;
                }
                if (contact5.indexOf(32) == -1) {
                    XmppClient2.getInstance().requestPhotoList(contact5, 1);
                }
            } else if ("Add to Contact".equals(title) && listActions) {
                String contact6 = getSelectedName(screen);
                if (contact6 == null) {
                    return;
                }
                // Opens the Add Contact dialog prefilled with the selected name, for names without
                // a space.
                if (contact6 == null) {
                    showAddContact("");
                } else if (contact6.indexOf(32) == -1) {
                    showAddContact(contact6);
                }
            } else if ("Dating Profile".equals(screen.getText())) {
                if ("OK".equals(title)) {
                    // Arguments are the selected indexes in the order age, skin, purpose, body,
                    // job, status, sex and genderChoice (the location list).
                    XmppClient2.getInstance().updateDatingPreferences(this.ageChoice.getSelectedIndex(), this.skinChoice.getSelectedIndex(), this.purposeChoice.getSelectedIndex(), this.bodyChoice.getSelectedIndex(), this.jobChoice.getSelectedIndex(), this.statusChoice.getSelectedIndex(), this.sexChoice.getSelectedIndex(), this.genderChoice.getSelectedIndex());
                }
                // Both OK and Back go back to the dating menu form.
                screen = this.datingScreen;
                setBackSelectMenu();
                showScreen = true;
            } else if ("Sound Setting".equals(screen.getText())) {
                // Index 0 of the switch means sound on; for example, slider value 3 is saved as
                // 30.
                AppData.saveNotifications(this.maxMemberChoice.getSelectedIndex() == 0, this.soundSlider.value * 10);
                screen = null;
                showScreen = true;
            } else if ("My Status".equals(screen.getText())) {
                boolean closeForm = true;
                if ("OK".equals(title)) {
                    // Sends a presence stanza with a status child carrying the text, and mirrors
                    // the text on the home Status row.
                    PresenceStanza2 statusStanza = new PresenceStanza2();
                    String statusText = this.topicField.getText();
                    XmlElement3 child = new XmlElement3("status", null, null);
                    child.appendText(statusText);
                    statusStanza.addChild(child);
                    XmppClient2.getInstance().sendStanza(statusStanza);
                    this.statusItem.setSubtitle(this.topicField.getText());
                } else if ("Delete".equals(title)) {
                    this.topicField.clear();
                    closeForm = false;
                }
                if (closeForm) {
                    screen = null;
                    showScreen = true;
                }
            } else if (!"Event".equals(screen.getText()) && !"New Member".equals(screen.getText()) && !"Popular User".equals(screen.getText())) {
                // roomListScreen holds either the Room List or a search result list from
                // showSearchResults.
                if (screen == this.roomListScreen) {
                    if ("Back".equals(title)) {
                        // Search lists titled "Dating Search" or "Top User" go back to the dating
                        // form; the Room List goes back to the home root with the logout menu.
                        if (!screen.getText().equals("Dating Search") && !screen.getText().equals("Top User")) {
                            if ("Room List".equals(screen.getText())) {
                                screen = null;
                                showScreen = true;
                                setLogoutMenu();
                            }
                        } else {
                            screen = this.datingScreen;
                            setBackSelectMenu();
                        }
                        // Leaving the list drops it and both of its row-indexed arrays.
                        this.roomListScreen = null;
                        this.rosterEntries = null;
                        this.roomInfos = null;
                    } else if ("Create Room".equals(title)) {
                        createRoomForm(null, false, false);
                    } else if ("Join Room".equals(title) && this.roomListScreen.body.getItemCount() > 0) {
                        // roomInfos follows the row order. The UserInfo's nickname is used as the
                        // room name, and its registered flag decides whether a password field is
                        // shown.
                        UserInfo info = this.roomInfos[this.roomListScreen.body.selectedIndex];
                        createRoomForm(info.nickname, true, info.registered);
                    }
                } else if (!"Create Room".equals(screen.getText()) && !"Join Room".equals(screen.getText())) {
                    // Refresh shows a waiting line and asks the client for online users.
                    if (screen == this.onlineScreen && "Refresh".equals(title)) {
                        this.onlineScreen.body.clear();
                        this.onlineScreen.body.addItem(new TextItem3("Please wait...", null, width - 20, width - 20, null, null, 0));
                        XmppClient2.getInstance().loadOnlineUsers();
                    } else if (screen == this.contactsScreen && "Delete".equals(title)) {
                        int count = screen.body.getItemCount();
                        // Deletes by looking the selected row index up in rosterNames; it does
                        // nothing on an empty list.
                        if (count > 0) {
                            XmppClient2.getInstance().removeContact((String) this.rosterNames.get(screen.body.selectedIndex));
                        }
                    } else if ("Select".equals(title) && (screen == this.onlineScreen || screen == this.contactsScreen)) {
                        // Select on the online or contact list opens a chat with the selected
                        // name, unless the name contains a space.
                        String contact8 = getSelectedName(screen);
                        if (contact8.indexOf(32) == -1) {
                            addPeer(new JabberId(new StringBuffer().append(contact8).append("@").append(XmppClient2.serverHost).toString()), false);
                        }
                    } else if (screen == this.contactsScreen && "Invite".equals(title)) {
                        if (this.contactsScreen.body.getItemCount() > 0) {
                            // The invitation is prefilled from the selected contact, and its To
                            // field is read-only.
                            showInvitePrompt(new JabberId(getSelectedName(this.contactsScreen)), false);
                        }
                    } else if (screen == this.contactsScreen && "Add Contact".equals(title)) {
                        showAddContact("");
                    } else if ("My Profile".equals(screen.getText())) {
                        if ("Back".equals(title)) {
                            screen = null;
                        } else if ("Delete".equals(title)) {
                            Object item2 = screen.body.getItem(screen.body.selectedIndex);
                            if (item2 instanceof BaseScreen) {
                                ((BaseScreen) item2).clear();
                            }
                        } else {
                            // Headline, hobby and about text are trimmed; hobby and about must not
                            // be empty.
                            String headline = this.topicField.getText().trim();
                            String hobby = this.hobbyField.getText().trim();
                            String about = this.messageField.getText().trim();
                            long birthday = this.dateField.getTimeMillis();
                            if (hobby.length() != 0 && about.length() != 0) {
                                int income;
                                try {
                                    // Income comes from passwordField; text that is not a number
                                    // is sent as 0.
                                    income = Integer.parseInt(this.passwordField.getText());
                                } catch (NumberFormatException e3) {
                                    income = 0;
                                }
                                // The birthday goes as a decimal string of milliseconds built from
                                // the date field.
                                XmppClient2.getInstance().uploadProfile(hobby, headline, about, new StringBuffer().append("").append(birthday).toString(), this.statusChoice.getSelectedIndex(), this.genderChoice.getSelectedIndex(), this.skinChoice.getSelectedIndex(), this.bodyChoice.getSelectedIndex(), this.hairChoice.getSelectedIndex(), income, this.jobChoice.getSelectedIndex(), this.sexChoice.getSelectedIndex(), this.purposeChoice.getSelectedIndex(), null);
                            } else {
                                // A Field Error dialog reports an empty hobby or about text, and
                                // the profile form stays.
                                BuzzmeLegacy.showScreen(new Dialog("Field Error", "Hoby dan About tidak boleh kosong", this, 0));
                            }
                        }
                    } else if (screen == this.profileTabs[this.tabs.selectedIndex].firstItem) {
                        ProfileData data = this.profileTabs[this.tabs.selectedIndex];
                        if ("Open".equals(title)) {
                            // entry 0 is the "Total blog" header
                            if (data.firstItem.body.selectedIndex == 0) {
                                return;
                            }
                            // Row n maps to blog id n - 1 because row 0 is the header, e.g. row 3
                            // opens data.photo.get(2).
                            XmppClient2.getInstance().requestBlogDetail(data.name, data.photo.get(screen.body.selectedIndex - 1));
                        } else if ("Previous 10".equals(title)) {
                            // data.age holds the current blog page, so paging asks for the
                            // previous or next page.
                            XmppClient2.getInstance().requestBlogList(data.name, data.age - 1);
                        } else if ("Next 10".equals(title)) {
                            XmppClient2.getInstance().requestBlogList(data.name, data.age + 1);
                        } else if ("Write".equals(title)) {
                            showBlogForm(true);
                        } else if ("Delete".equals(title)) {
                            if (data.firstItem.body.selectedIndex == 0) {
                                return;
                            }
                            // Deletes the blog id under the selected row, using the same offset as
                            // Open.
                            int code = data.photo.get(data.firstItem.body.selectedIndex - 1);
                            XmppClient2.getInstance().deleteBlog(code);
                        } else if ("Back".equals(title)) {
                            screen = null;
                        }
                    } else if (screen == this.profileTabs[this.tabs.selectedIndex].secondItem) {
                        showScreen = true;
                        // The blog write or comment form is in secondItem, and every command here
                        // redraws a screen unless a branch cancels it.
                        ProfileData data2 = this.profileTabs[this.tabs.selectedIndex];
                        if ("Back".equals(title)) {
                            // Back goes to the blog list for the user's own blog and to the blog
                            // entry otherwise.
                            if (AppData.ownerName.equals(data2.name.toLowerCase())) {
                                screen = data2.firstItem;
                                setProfileMenu();
                            } else {
                                screen = data2.thirdItem;
                                setCommentMenu();
                            }
                            data2.secondItem = null;
                        } else if ("Upload".equals(title)) {
                            screen = data2.firstItem;
                            setProfileMenu();
                            // Sends the title, body and date along with the picture data and size
                            // held in the slot, then resets that data and closes the form.
                            XmppClient2.getInstance().uploadBlog(this.topicField.getText(), this.messageField.getText(), this.dateField.getTimeMillis(), data2.bytes, data2.index, data2.size, data2.width, data2.height);
                            data2.reset();
                            data2.secondItem = null;
                        } else if ("Comment".equals(title)) {
                            // The comment goes to the entry whose id is in data2.count, and the
                            // entry form is shown again.
                            XmppClient2.getInstance().commentBlog(data2.count, this.messageField.getText());
                            screen = data2.thirdItem;
                            data2.secondItem = null;
                            setCommentMenu();
                        } else if ("Add Picture".equals(title)) {
                            // Adding a picture stops once photoCount reaches AppData.maxRating,
                            // with an alert and no screen change.
                            if (this.photoCount >= AppData.maxRating) {
                                showScreen = false;
                                showAlert("Blog", "Slot photo untuk blog kamu sudah habis. Silahkan hapus photo kamu yang ada di blog.");
                            } else {
                                BuzzmeLegacy.showScreen(new TakePictureForm2());
                            }
                        } else if ("Delete".equals(title)) {
                            // Delete clears the selected field without redrawing the screen.
                            showScreen = false;
                            Object item3 = screen.body.getItem(screen.body.selectedIndex);
                            if (item3 instanceof BaseScreen) {
                                ((BaseScreen) item3).clear();
                            }
                        }
                    } else if (screen == this.profileTabs[this.tabs.selectedIndex].thirdItem) {
                        // The open blog entry with comments; its flags field holds the current
                        // comment page.
                        ProfileData data3 = this.profileTabs[this.tabs.selectedIndex];
                        if ("Back".equals(title)) {
                            screen = data3.firstItem;
                            data3.thirdItem = null;
                            showScreen = true;
                            setProfileMenu();
                        } else if ("Del Photo".equals(title)) {
                            XmppClient2.getInstance().deleteBlogPhoto(data3.count);
                        } else if ("Comment".equals(title)) {
                            showBlogForm(false);
                        } else if ("Next Comment".equals(title)) {
                            // Next and previous comment pages are derived from flags, which
                            // showComments sets.
                            XmppClient2.getInstance().requestBlogComments(data3.count, data3.flags + 1);
                        } else if ("Prev. Comment".equals(title)) {
                            XmppClient2.getInstance().requestBlogComments(data3.count, data3.flags - 1);
                        }
                    } else if (screen == this.profileTabs[this.tabs.selectedIndex].sixthItem) {
                        // The photo list; row 0 is the header, so photo ids are looked up at
                        // selectedIndex - 1.
                        ProfileData data4 = this.profileTabs[this.tabs.selectedIndex];
                        // The row count includes the header row.
                        int size = data4.sixthItem.body.getItemCount();
                        if ("Detail".equals(title)) {
                            if (data4.sixthItem.body.selectedIndex > 0) {
                                XmppClient2.getInstance().previewPhoto(data4.photo.get(data4.sixthItem.body.selectedIndex - 1));
                            }
                        } else if ("Delete".equals(title)) {
                            if (data4.sixthItem.body.selectedIndex > 0) {
                                XmppClient2.getInstance().deletePhoto(data4.photo.get(data4.sixthItem.body.selectedIndex - 1));
                            }
                        } else if ("Upload".equals(title)) {
                            // Upload is refused once the row count reaches AppData.ratingStep.
                            if (size >= AppData.ratingStep) {
                                showAlert("Photo", "Slot photo kamu sudah habis");
                            } else {
                                BuzzmeLegacy.showScreen(new TakePictureForm2());
                            }
                        } else if ("Set on Profile".equals(title)) {
                            if (data4.sixthItem.body.selectedIndex > 0) {
                                XmppClient2.getInstance().setDefaultPhoto(data4.photo.get(data4.sixthItem.body.selectedIndex - 1));
                            }
                        } else if ("Next".equals(title)) {
                            // data4.age holds the current photo page set by showPhotos.
                            XmppClient2.getInstance().requestPhotoList(data4.name, data4.age + 1);
                        } else if ("Previous".equals(title)) {
                            XmppClient2.getInstance().requestPhotoList(data4.name, data4.age - 1);
                        } else {
                            // Other titles, Back in practice, return to the tab's root list.
                            screen = null;
                        }
                    } else if (screen == this.profileTabs[this.tabs.selectedIndex].fifthItem) {
                        // The photo detail: Back returns to the list, Delete removes the photo by
                        // the id kept in count, and Edit opens an edit form.
                        if ("Back".equals(title)) {
                            screen = this.profileTabs[this.tabs.selectedIndex].sixthItem;
                            setPhotoMenu();
                            this.profileTabs[this.tabs.selectedIndex].fifthItem = null;
                        } else if ("Delete".equals(title)) {
                            XmppClient2.getInstance().deletePhoto(this.profileTabs[this.tabs.selectedIndex].count);
                            this.profileTabs[this.tabs.selectedIndex].fifthItem = null;
                        } else if ("Edit".equals(title)) {
                            // The edit form copies the image and title from the detail's first
                            // item and the description from its second.
                            CompositeItem2 editForm = createForm("Edit Photo", false, false, AppData.formColors);
                            CompositeItem2 detail = this.profileTabs[this.tabs.selectedIndex].fifthItem;
                            Image image = ((TextItem3) detail.body.getItem(0)).icon;
                            String photoTitle = ((TextItem3) detail.body.getItem(0)).text;
                            String des = ((TextItem3) detail.body.getItem(1)).text;
                            ImagePanel panel2 = new ImagePanel();
                            panel2.setImage(image);
                            editForm.body.addItem(panel2);
                            FormScreen tf2 = new FormScreen("Title:", width - 20, true, 50);
                            tf2.setText(photoTitle);
                            editForm.body.addItem(tf2);
                            // Description field of up to 200 characters on three lines, prefilled
                            // with the current description.
                            MultiLineField2 df = new MultiLineField2("Title:", width - 20, 3, 200);
                            df.setText(des);
                            editForm.body.addItem(df);
                            setCurrentScreen(editForm);
                            requestRepaint();
                            // On the home tab this is mainMenu, rewritten to Back and Update for
                            // the edit form.
                            CommandMenu editMenu = getCurrentMenu();
                            editMenu.clearMenu();
                            editMenu.setTitle("Back");
                            editMenu.setRightLabel("Update");
                        } else {
                            // Any other title, such as Rate for other users' photos, opens the
                            // rating dialog handled under Photo Rating.
                            this.dialog = new DialogScreen("Photo Rating", false, false);
                            this.dialog.list.addItem(new RatingItem3());
                            this.dialog.buttonBar.setTitle("Back");
                            this.dialog.buttonBar.setRightLabel("OK");
                            this.dialog.buttonBar.setHandler(this);
                            BuzzmeLegacy.showScreen(this.dialog);
                        }
                    } else if (screen == this.profileTabs[this.tabs.selectedIndex].fourthItem) {
                        // The photo upload form: items 1 and 2 are title and description, sent
                        // with the picture data held in the slot, which is then reset.
                        if ("OK".equals(title)) {
                            String photoTitle = ((BaseScreen) screen.body.getItem(1)).getText();
                            String description = ((BaseScreen) screen.body.getItem(2)).getText();
                            XmppClient2.getInstance().uploadPhoto(photoTitle, description, this.profileTabs[this.tabs.selectedIndex].bytes, this.profileTabs[this.tabs.selectedIndex].index, this.profileTabs[this.tabs.selectedIndex].size, this.profileTabs[this.tabs.selectedIndex].width, this.profileTabs[this.tabs.selectedIndex].height);
                            this.profileTabs[this.tabs.selectedIndex].reset();
                        } else if ("Back".equals(title)) {
                            screen = this.profileTabs[this.tabs.selectedIndex].sixthItem;
                        } else if ("Delete".equals(title)) {
                            Object item4 = screen.body.getItem(screen.body.selectedIndex);
                            if (item4 instanceof BaseScreen) {
                                ((BaseScreen) item4).clear();
                            }
                        }
                    } else if ("Edit Photo".equals(screen.getText())) {
                        // Back returns to the photo detail with its menu; Update needs a non-blank
                        // title and description.
                        if ("Back".equals(title)) {
                            screen = this.profileTabs[this.tabs.selectedIndex].fifthItem;
                            setOwnPhotoMenu();
                        } else if ("Update".equals(title)) {
                            String title3 = ((BaseScreen) screen.body.getItem(1)).getText().trim();
                            String des2 = ((BaseScreen) screen.body.getItem(2)).getText().trim();
                            if (title3.length() > 0 && des2.length() > 0) {
                                XmppClient2.getInstance().updatePhotoInfo(this.profileTabs[this.tabs.selectedIndex].count, title3, des2);
                                this.profileTabs[this.tabs.selectedIndex].fifthItem = null;
                                // After an update both the detail and the photo list are dropped
                                // and the root is shown.
                                this.profileTabs[this.tabs.selectedIndex].sixthItem = null;
                                screen = null;
                                showScreen = true;
                            }
                        } else if ("Delete".equals(title)) {
                            Object item5 = screen.body.getItem(screen.body.selectedIndex);
                            if (item5 instanceof BaseScreen) {
                                ((BaseScreen) item5).clear();
                            }
                        }
                    }
                } else {
                    // The Create Room and Join Room forms; closeForm2 decides whether to go back
                    // to the room list.
                    boolean closeForm2 = true;
                    if ("OK".equals(title)) {
                        String roomName = this.topicField.getText().toLowerCase();
                        boolean validName = true;
                        // Room names follow the same rule as nicknames: letters, digits and
                        // underscore after lower-casing.
                        for (int i3 = 0; i3 < roomName.length(); i3++) {
                            char c2 = roomName.charAt(i3);
                            if ((c2 < 'a' || c2 > 'z') && (c2 < 'A' || c2 > 'Z') && (c2 < '0' || c2 > '9') && c2 != '_') {
                                validName = false;
                                break;
                            }
                        }
                        if (validName) {
                            // An empty name returns without closing the form.
                            if ("".equals(roomName)) {
                                return;
                            }
                            XmppClient2.getInstance().createRoom(roomName);
                        } else {
                            closeForm2 = false;
                            showAlert("Create Room", "Room name hanya boleh huruf angka dan garis bawah");
                        }
                    } else if ("Join".equals(title)) {
                        String room8 = this.topicField.getText().toLowerCase();
                        String password2 = null;
                        // A password is sent only when the join form has two rows, i.e. when
                        // createRoomForm added the password field.
                        if (this.passwordField != null && screen.body.getItemCount() == 2) {
                            password2 = this.passwordField.getText();
                        }
                        XmppClient2.getInstance().joinRoom(room8, password2);
                    } else if ("Delete".equals(title)) {
                        // Delete clears the room name on row 0 and the password on any other row,
                        // keeping the form open.
                        if (screen.body.selectedIndex == 0) {
                            this.topicField.clear();
                        } else {
                            this.passwordField.clear();
                        }
                        closeForm2 = false;
                    }
                    if (closeForm2) {
                        // Returns to the room list and rebuilds its Join Room and Create Room
                        // menu.
                        screen = this.roomListScreen;
                        showScreen = true;
                        setJoinCreateMenu();
                    }
                }
            } else if ("Select".equals(title)) {
                // Select on the Event, New Member or Popular User lists opens a chat with the
                // selected name, unless it contains a space.
                String contact7 = getSelectedName(screen);
                if (contact7.indexOf(32) == -1) {
                    addPeer(new JabberId(new StringBuffer().append(contact7).append("@").append(XmppClient2.serverHost).toString()), false);
                }
            } else {
                // Any other command on those lists goes back to the Hot Info form.
                screen = this.hotInfoScreen;
                showScreen = true;
                setBackSelectMenu();
            }
            // A null screen restores the tab's root form and menu; otherwise the chosen form
            // becomes the tab's displayed form.
            if (showScreen) {
                if (screen == null) {
                    restoreScreen();
                } else {
                    setCurrentScreen(screen);
                }
                requestRepaint();
            }
        } else {
            // Send posts the input of the selected chat panel. Sender is the tab's text and
            // receiver is the type of its ChatEntry2; blank input sends nothing and is kept.
            if ("Send".equals(title)) {
                ComposePanel cp = (ComposePanel) this.roster.get(this.tabs.selectedIndex - 3);
                String sender = this.tabs.getItemText(this.tabs.selectedIndex);
                String receiver = ((ChatEntry2) this.tabs.items.get(this.tabs.selectedIndex)).type;
                String message = cp.input.getText();
                if (message.trim().length() > 0) {
                    XmppClient2 client = XmppClient2.getInstance();
                    // Font size is always sent as 10pt, whatever font size the input uses.
                    String fontSize = "10pt";
                    String weight;
                    // Maps the MIDP style back to CSS-like words: 1 bold, 2 italic, 4 underline,
                    // anything else plain.
                    switch (cp.input.font.getStyle()) {
                        case 1:
                            weight = "bold";
                            break;
                        case 2:
                            weight = "italic";
                            break;
                        case 4:
                            weight = "underline";
                            break;
                        default:
                            weight = "plain";
                            break;
                    }
                    // OR-ing in 0x1000000 and dropping the first hex digit pads the colour to six
                    // digits: bold red 0xFF0000 gives
                    // "font-weight:bold;color:#ff0000;font-size:10pt;".
                    client.sendChatMessage(sender, receiver, message, new StringBuffer().append("font-weight:").append(weight).append(";color:").append("#").append(Integer.toHexString(0x1000000 | cp.input.color).substring(1)).append(";font-size:").append(fontSize).append(";").toString());
                    ((ComposePanel) this.roster.get(this.tabs.selectedIndex - 3)).input.setText("");
                }
                return;
            }
            // Delete clears the chat input rather than any message.
            if ("Delete".equals(title)) {
                ((ComposePanel) this.roster.get(this.tabs.selectedIndex - 3)).input.clear();
                return;
            }
            if ("Close".equals(title)) {
                // Close removes the selected chat tab by its text.
                removePeer(this.tabs.getItemText(this.tabs.selectedIndex));
                return;
            }
            if ("List User".equals(title)) {
                // Opens the user list for display only, with no Kick or Ban button.
                showRoomUsers(0);
                return;
            }
            if ("Room Configuration".equals(title)) {
                // Builds the room configuration dialog from the cached FilterState, or from
                // defaults when the room is unknown.
                String room = this.tabs.getItemText(this.tabs.selectedIndex);
                this.dialog = new DialogScreen("Room Configuration", false, false);
                this.dialog.buttonBar.setHandler(this);
                this.maxMemberChoice = new DropdownField("Max Member:", this.dialog.list.getWidth() - 20);
                this.maxMemberChoice.addOption("5");
                this.maxMemberChoice.addOption("10");
                this.maxMemberChoice.addOption("15");
                this.maxMemberChoice.addOption("20");
                this.maxMemberChoice.addOption("25");
                this.maxMemberChoice.addOption("30");
                // Turns the limit into a dropdown index: limit 15 gives 15 / 5 - 1 = 2, and with
                // no cache the default 30 selects the last option.
                this.maxMemberChoice.setSelectedIndex((this.roomStore.handlers.containsKey(room) ? ((FilterState) this.roomStore.handlers.get(room)).limit : 30) / 5 - 1);
                this.dialog.list.addItem(this.maxMemberChoice);
                this.passwordChoice = new DropdownField("Use Password:", this.dialog.list.getWidth() - 20);
                this.passwordChoice.addOption("No Password");
                this.passwordChoice.addOption("Use Password");
                // The cached dirty flag marks a password-protected room; no cache means No
                // Password.
                int usePassword = (this.roomStore.handlers.containsKey(room) ? ((FilterState) this.roomStore.handlers.get(room)).dirty : false) ? 1 : 0;
                this.passwordChoice.setSelectedIndex(usePassword);
                this.dialog.list.addItem(this.passwordChoice);
                this.passwordField = new FormScreen("Password:", this.dialog.list.getWidth() - 20, true, 50);
                // Prefills the cached password, or an empty string when the room is unknown.
                this.passwordField.setText(this.roomStore.handlers.containsKey(room) ? ((FilterState) this.roomStore.handlers.get(room)).text : "");
                this.dialog.list.addItem(this.passwordField);
                this.dialog.buttonBar.setTitle("Back");
                this.dialog.buttonBar.setRightLabel("OK");
                BuzzmeLegacy.showScreen(this.dialog);
                return;
            }
            if ("Room Topik".equals(title)) {
                this.dialog = new DialogScreen("Room Topik", false, false);
                this.dialog.buttonBar.setHandler(this);
                // Topics are limited to 20 characters in this dialog.
                this.topicField = new FormScreen("Topik:", this.dialog.list.getWidth() - 20, true, 20);
                this.dialog.list.addItem(this.topicField);
                this.dialog.buttonBar.setTitle("Back");
                this.dialog.buttonBar.setRightLabel("OK");
                BuzzmeLegacy.showScreen(this.dialog);
                return;
            }
            if ("Kick".equals(title)) {
                // Kick and Ban open the user list with a Kick or Ban button; the pick is handled
                // in the Room List dialog branch.
                showRoomUsers(1);
                return;
            }
            if ("Ban".equals(title)) {
                showRoomUsers(2);
                return;
            }
            if ("Ban Release".equals(title)) {
                // Asks the client for the banned users of the selected room; this branch does not
                // open a dialog itself.
                XmppClient2.getInstance().listBannedUsers(this.tabs.getItemText(this.tabs.selectedIndex));
                return;
            }
            if ("Help".equals(title)) {
                // Shows a fixed help text about the room commands as a queued alert.
                showAlert("Room Help", "Room Configuration: mengatur jumlah orang yang diajak bergabung di room, menggunakan password atau tidak.\nRoom Topik: menentukan topik pembicaraan.\nBan: melarang user lain untuk bergabung di room.\nBan Release:mengijinkan user yang telah di ban kembali ke room.\nKick: mengusir user lain dari room.");
                return;
            }
        }
    }

    /**
     * Form displayed in the selected fixed tab, or null on a chat tab.
     */
    public CompositeItem2 getCurrentScreen() {
        switch (this.tabs.selectedIndex) {
            case 0:
                return this.homeForm;
            case 1:
                return this.contactsForm;
            case 2:
                return this.onlineForm;
            default:
                return null;
        }
    }

    /**
     * Shows a Create Room or Join Room form directly on the home tab. A given room name is shown
     * read-only, and the password field is added only when joining a room that needs one.
     */
    private void createRoomForm(String room, boolean join, boolean requirePassword) {
        CompositeItem2 screen = createForm(join ? "Join Room" : "Create Room", false, false, AppData.formColors);
        this.topicField = new FormScreen("Room Name:", width - 20, true, 10);
        if (room != null) {
            this.topicField.setText(room);
            // When joining from the list, the room name comes from the list and cannot be edited.
            this.topicField.editable = false;
        }
        screen.body.addItem(this.topicField);
        if (join && requirePassword) {
            this.passwordField = new FormScreen("Password:", width - 20, true, 32);
            screen.body.addItem(this.passwordField);
        }
        // Writes homeForm directly, so this form replaces the home tab's display whatever tab is
        // selected.
        this.homeForm = screen;
        requestRepaint();
        this.mainMenu.clearMenu();
        this.mainMenu.setTitle("Back");
        // Join shows a Join soft key and create shows OK; both titles are handled in the
        // create/join branch.
        if (join) {
            this.mainMenu.setRightLabel("Join");
            return;
        }
        this.mainMenu.setRightLabel("OK");
    }

    /**
     * Resets the home menu to a plain Back and Select pair for list screens.
     */
    private void setBackSelectMenu() {
        this.mainMenu.clearMenu();
        this.mainMenu.setTitle("Back");
        this.mainMenu.setRightLabel("Select");
    }

    /**
     * Restores the home root's menu labels used by the constructor.
     */
    private void setLogoutMenu() {
        this.mainMenu.clearMenu();
        this.mainMenu.setTitle("Log out");
        this.mainMenu.setRightLabel("Select");
    }

    /**
     * Room list menu: Back plus Join Room and Create Room, handled in the roomListScreen branch.
     */
    public final void setJoinCreateMenu() {
        this.mainMenu.clearMenu();
        this.mainMenu.setTitle("Back");
        this.mainMenu.showOptions("Join Room", null);
        this.mainMenu.showOptions("Create Room", null);
    }

    /**
     * Blog list menu for the selected tab. Write and Delete appear only when the slot's owner
     * name, lower-cased, equals AppData.ownerName.
     */
    private void setProfileMenu() {
        CommandMenu menu = getCurrentMenu();
        menu.clearMenu();
        menu.setTitle("Back");
        menu.showOptions("Open", null);
        if (AppData.ownerName.equals(this.profileTabs[this.tabs.selectedIndex].name.toLowerCase())) {
            menu.showOptions("Write", null);
            menu.showOptions("Delete", null);
        }
        menu.showOptions("Next 10", null);
        menu.showOptions("Previous 10", null);
    }

    /**
     * Home menu for a user list, matching the generic Profile, Photo, Blog, Add to Contact and
     * Chat branches.
     */
    public final void setContactMenu() {
        this.mainMenu.clearMenu();
        this.mainMenu.setTitle("Back");
        this.mainMenu.showOptions("Profile", null);
        this.mainMenu.showOptions("Photo", null);
        this.mainMenu.showOptions("Blog", null);
        this.mainMenu.showOptions("Add to Contact", null);
        this.mainMenu.showOptions("Chat", null);
    }

    /**
     * Photo list menu: owners get Detail, Set on Profile, Upload and Delete; others get Detail
     * only; both get paging.
     */
    private void setPhotoMenu() {
        CommandMenu menu = getCurrentMenu();
        menu.clearMenu();
        menu.setTitle("Back");
        if (AppData.ownerName.equals(this.profileTabs[this.tabs.selectedIndex].name.toLowerCase())) {
            menu.showOptions("Detail", null);
            menu.showOptions("Set on Profile", null);
            menu.showOptions("Upload", null);
            menu.showOptions("Delete", null);
        } else {
            menu.showOptions("Detail", null);
        }
        menu.showOptions("Next", null);
        menu.showOptions("Previous", null);
    }

    /**
     * Photo detail menu: owners get Edit and Delete, while others get a Rate soft key that opens
     * the rating dialog.
     */
    public final void setOwnPhotoMenu() {
        CommandMenu menu = getCurrentMenu();
        menu.clearMenu();
        menu.setTitle("Back");
        if (AppData.ownerName.equals(this.profileTabs[this.tabs.selectedIndex].name.toLowerCase())) {
            menu.showOptions("Edit", null);
            menu.showOptions("Delete", null);
            return;
        }
        menu.setRightLabel("Rate");
    }

    /**
     * Contact tab menu with Chat on the title side; restoreScreen calls this again when the
     * contact root returns.
     */
    private void setContactsMenu() {
        this.contactMenu.clearMenu();
        this.contactMenu.setTitle("Chat");
        this.contactMenu.showOptions("Profile", null);
        this.contactMenu.showOptions("Photo", null);
        this.contactMenu.showOptions("Blog", null);
        this.contactMenu.showOptions("Delete Contact", null);
        this.contactMenu.showOptions("Invite", null);
        this.contactMenu.showOptions("Add Contact", null);
    }

    /**
     * Online tab menu with Chat on the title side and Refresh first.
     */
    private void setOnlineMenu() {
        this.onlineMenu.clearMenu();
        this.onlineMenu.setTitle("Chat");
        this.onlineMenu.showOptions("Refresh", null);
        this.onlineMenu.showOptions("Profile", null);
        this.onlineMenu.showOptions("Add to Contact", null);
        this.onlineMenu.showOptions("Photo", null);
        this.onlineMenu.showOptions("Blog", null);
    }

    /**
     * Unlike updateMenu, every chat tab maps to closeMenu here, whatever the room flags are.
     */
    public final CommandMenu getCurrentMenu() {
        switch (this.tabs.selectedIndex) {
            case 0:
                return this.mainMenu;
            case 1:
                return this.contactMenu;
            case 2:
                return this.onlineMenu;
            default:
                return this.closeMenu;
        }
    }

    /**
     * Builds the Dating Profile form on the home tab with one dropdown per attribute preselected
     * from the given indexes. Its OK reads the dropdowns through the fields set here.
     */
    public final void showDatingProfile(int sex, int age, int location, int status, int skin, int purpose, int hair, int body, int job) {
        CompositeItem2 screen = createForm("Dating Profile", false, false, new int[]{14506933, 16755168, 16761065});
        this.sexChoice = new SexList(width - 20);
        this.sexChoice.setSelectedIndex(sex);
        screen.body.addItem(this.sexChoice);
        this.ageChoice = new AgeList(width - 20);
        this.ageChoice.setSelectedIndex(age);
        screen.body.addItem(this.ageChoice);
        // The location dropdown is stored in genderChoice, and the Dating Profile branch passes it
        // as the last preference.
        this.genderChoice = new LocationList2(width - 20);
        this.genderChoice.setSelectedIndex(location);
        screen.body.addItem(this.genderChoice);
        this.statusChoice = new StatusList(width - 20);
        this.statusChoice.setSelectedIndex(status);
        screen.body.addItem(this.statusChoice);
        this.skinChoice = new SkinChoice2(width - 20);
        this.skinChoice.setSelectedIndex(skin);
        screen.body.addItem(this.skinChoice);
        this.hairChoice = new HairChoice3(width - 20);
        this.hairChoice.setSelectedIndex(hair);
        screen.body.addItem(this.hairChoice);
        this.purposeChoice = new PurposeList(width - 20);
        this.purposeChoice.setSelectedIndex(purpose);
        screen.body.addItem(this.purposeChoice);
        this.bodyChoice = new BodyList(width - 20);
        this.bodyChoice.setSelectedIndex(body);
        screen.body.addItem(this.bodyChoice);
        this.jobChoice = new JobChoice2(width - 20);
        this.jobChoice.setSelectedIndex(job);
        screen.body.addItem(this.jobChoice);
        // Shown by writing homeForm directly, with a Back and OK home menu.
        this.homeForm = screen;
        this.mainMenu.clearMenu();
        this.mainMenu.setTitle("Back");
        this.mainMenu.setRightLabel("OK");
        requestRepaint();
    }

    /**
     * Shows a user search result on the home tab through roomListScreen, titled by type. Each row
     * gets a gender and presence icon, and the users are kept in rosterEntries in row order.
     */
    public final void showSearchResults(String type, ItemList2 users, IntList4 genders, ItemList2 presence, int[] rgb, int[] rgb2) {
        this.roomListScreen = createForm(type, true, false, rgb);
        RoundedBox3 highlight = new RoundedBox3(width - 10, 0, 5, 5);
        highlight.setColor(rgb2);
        this.rosterEntries = new JabberId[users.size];
        for (int i = 0; i < users.size; i++) {
            JabberId user = (JabberId) users.get(i);
            this.rosterEntries[i] = user;
            Image photo;
            // Only the exact string "online" counts as online; gender 0 is male and any other
            // value female.
            if ("online".equals(presence.get(i))) {
                photo = genders.get(i) == 0 ? this.maleOnlineImage : this.femaleOnlineImage;
            } else {
                photo = genders.get(i) == 0 ? this.maleOfflineImage : this.femaleOfflineImage;
            }
            this.roomListScreen.body.addItem(new TitledItem2(user.name, null, photo, highlight, null, width - 20));
        }
        // Sets homeForm directly, so results appear on the home tab.
        this.homeForm = this.roomListScreen;
        requestRepaint();
    }

    /**
     * Shows the room list on the home tab and keeps each UserInfo in roomInfos for Join Room.
     */
    public final void showRoomList(ItemList2 list) {
        this.roomListScreen = createForm("Room List", true, false, AppData.formColors);
        RoundedBox3 highlight = new RoundedBox3(width - 10, 0, 5, 5);
        highlight.setColor(AppData.highlightColors);
        this.roomInfos = new UserInfo[list.size];
        for (int i = 0; i < list.size; i++) {
            UserInfo info = (UserInfo) list.get(i);
            this.roomInfos[i] = info;
            // The subtitle reads "Owner: <password field>", plus "\nTopik: <email field>" when
            // that is set; the UserInfo fields carry room data here.
            String subtitle = new StringBuffer().append("Owner: ").append(info.password).toString();
            if (info.email != null) {
                subtitle = new StringBuffer().append(subtitle).append("\nTopik: ").append(info.email).toString();
            }
            // Icon priority: an active room shows the member icon, otherwise a registered room
            // shows the password icon, otherwise the plain room icon.
            Image icon = this.roomImage;
            if (info.active) {
                icon = this.roomMemberImage;
            } else if (info.registered) {
                icon = this.roomPasswordImage;
            }
            this.roomListScreen.body.addItem(new TitledItem2(info.nickname, subtitle, icon, highlight, null, width - 20));
        }
        this.homeForm = this.roomListScreen;
        requestRepaint();
    }

    /**
     * Lists the members of the selected room as a modal dialog titled Room List. Action 1 adds a
     * Kick button, 2 a Ban button, and any other value neither.
     */
    private void showRoomUsers(int action) {
        this.dialog = new DialogScreen("Room List", true, false);
        String room = this.tabs.getItemText(this.tabs.selectedIndex);
        // Expects a cached FilterState for the selected room; its entries supply the nicknames.
        FilterState filter = (FilterState) this.roomStore.handlers.get(room);
        Object[] users = filter.entries.toArray();
        this.roomUsers = new String[users.length];
        RoundedBox3 highlight = new RoundedBox3(this.dialog.list.getWidth() - 10, 0, 5, 5);
        highlight.setColor(10591630, 16760320, 16766034);
        for (int i = 0; i < users.length; i++) {
            this.roomUsers[i] = (String) users[i];
            this.dialog.list.addItem(new TitledItem2(this.roomUsers[i], null, null, highlight, null, this.dialog.list.getWidth() - 20));
        }
        this.dialog.buttonBar.setHandler(this);
        this.dialog.buttonBar.setTitle("Back");
        if (action == 1) {
            this.dialog.buttonBar.setRightLabel("Kick");
        } else if (action == 2) {
            this.dialog.buttonBar.setRightLabel("Ban");
        }
        BuzzmeLegacy.showScreen(this.dialog);
    }

    /**
     * Replaces the displayed form of the selected fixed tab; chat tabs are left unchanged.
     */
    public final void setCurrentScreen(CompositeItem2 screen) {
        switch (this.tabs.selectedIndex) {
            case 0:
                this.homeForm = screen;
                return;
            case 1:
                this.contactsForm = screen;
                return;
            case 2:
                this.onlineForm = screen;
                break;
            default:
                break;
        }
    }

    /**
     * Brings back the root form of the selected fixed tab and resets that tab's menu; chat tabs
     * are left unchanged.
     */
    private void restoreScreen() {
        switch (this.tabs.selectedIndex) {
            case 0:
                this.homeForm = this.homeScreen;
                setLogoutMenu();
                return;
            case 1:
                this.contactsForm = this.contactsScreen;
                setContactsMenu();
                return;
            case 2:
                this.onlineForm = this.onlineScreen;
                setOnlineMenu();
                break;
            default:
                break;
        }
    }

    /**
     * Queues a one-button alert on dialogStack and shows the stack at once unless AppData.busy is
     * set. The OK reaches onCommand, which pops it.
     */
    public final void showAlert(String title, String alert) {
        TextFlow message = new TextFlow(this.width - 50, null, 0, new Object[]{alert}, 0, 0, 0);
        DialogScreen alertDialog = new DialogScreen(title, false, true);
        alertDialog.list.addItem(message);
        alertDialog.buttonBar.setRightLabel("OK");
        alertDialog.buttonBar.setHandler(this);
        // The queue is created on demand because it is set to null whenever it drains.
        if (this.dialogStack == null) {
            this.dialogStack = new ItemList2();
        }
        this.dialogStack.add(alertDialog);
        flushDialogs();
    }

    /**
     * Opens the Add Contact dialog with the nickname prefilled; its OK validates the name in the
     * dialog handling of onCommand.
     */
    private void showAddContact(String name) {
        this.dialog = new DialogScreen("Add Contact", false, false);
        FormScreen nickField = new FormScreen("Nickname:", this.dialog.list.getWidth() - 20, true, 20);
        nickField.setText(name);
        MultiLineField2 messageField = new MultiLineField2("Message:", this.dialog.list.getWidth() - 20, 3, 100);
        this.dialog.list.addItem(nickField);
        this.dialog.list.addItem(messageField);
        this.dialog.buttonBar.setTitle("Back");
        this.dialog.buttonBar.setRightLabel("OK");
        this.dialog.buttonBar.setHandler(this);
        BuzzmeLegacy.showScreen(this.dialog);
    }

    /**
     * Sets the status label of an open chat tab; unknown JIDs are ignored and only the visible tab
     * is repainted.
     */
    public final void setChatStatus(String jid, String message) {
        int index = this.tabs.indexOf(jid);
        if (index == -1) {
            return;
        }
        ComposePanel cp = (ComposePanel) this.roster.get(index - 3);
        cp.label.setText(message);
        if (this.tabs.selectedIndex == index) {
            requestRepaint();
        }
    }

    /**
     * Selected row text of a form whose body is an OptionGroup, or null for any other body.
     */
    private static String getSelectedName(CompositeItem2 form) {
        if (form.body instanceof OptionGroup) {
            return ((OptionGroup) form.body).getSelectedText();
        }
        return null;
    }

    /**
     * Creates a fixed-tab form sized to the panel area below the tab bar, with this screen as
     * listener for both the form and its body.
     */
    private CompositeItem2 createForm(String title, boolean background, boolean shadow) {
        CompositeItem2 nd = new CompositeItem2(title, this.width, this.tabHeight, background, false);
        nd.setListener(this);
        nd.setPosition(0, this.tabs.getHeight());
        nd.body.listener2 = this;
        return nd;
    }

    /**
     * Same as the three-argument version, but passes the shadow flag and a colour scheme to the
     * form.
     */
    public final CompositeItem2 createForm(String title, boolean background, boolean shadow, int[] colorScheme) {
        CompositeItem2 nd = new CompositeItem2(title, this.width, this.tabHeight, background, shadow, colorScheme);
        nd.setListener(this);
        nd.setPosition(0, this.tabs.getHeight());
        nd.body.listener2 = this;
        return nd;
    }

    /**
     * Shows the next screen after a dialog closes: the top of dialogStack, else the modal dialog
     * if still set, else this screen. An empty stack is reset to null first.
     */
    private void showNextDialog() {
        if (this.dialogStack == null) {
            BuzzmeLegacy.showScreen(this);
            return;
        }
        if (this.dialogStack.size == 0) {
            this.dialogStack = null;
            if (this.dialog != null) {
                BuzzmeLegacy.showScreen(this.dialog);
                return;
            }
            BuzzmeLegacy.showScreen(this);
            return;
        }
        BuzzmeLegacy.showScreen((DialogScreen) this.dialogStack.get(this.dialogStack.size - 1));
    }

    /**
     * Shows a blog list on the selected fixed tab with a header row of totals and paging, and
     * stores the ids, owner name, form and page in that tab's ProfileData. Chat tabs are ignored
     * because profileTabs covers only tabs 0 to 2.
     */
    public final void showBlog(String name, ItemList2 titles, ItemList2 dates, IntList4 ids, int count, int page, int size, IntList4 photos) {
        if (this.tabs.selectedIndex >= 3) {
            return;
        }
        CompositeItem2 screen = createForm(new StringBuffer().append(name).append("'s Blog").toString(), true, false, AppData.blogColors);
        RoundedBox3 highlight = new RoundedBox3(width - 10, 0, 5, 5);
        highlight.setColor(AppData.blogColors);
        Backdrop info = new Backdrop(width - 10, 0, true);
        info.blue = AppData.blogColors[0];
        Image photo = null;
        try {
            photo = CalraRel.createImage("/photo.png", "oh");
        } catch (IOException e) {
        }
        // Header row, e.g. "Total blog: 23" with "page 2 of 3"; it shifts every blog row down by
        // one.
        screen.body.addItem(new TitledItem2(new StringBuffer().append("Total blog: ").append(count).toString(), new StringBuffer().append("page ").append(page).append(" of ").append(size).toString(), null, info, null, width - 20));
        for (int i = 0; i < titles.size; i++) {
            // A row shows the photo icon only when its photos entry is non-zero.
            Image icon = photos.get(i) == 0 ? null : photo;
            screen.body.addItem(new TitledItem2((String) titles.get(i), (String) dates.get(i), icon, highlight, null, width - 20));
        }
        setCurrentScreen(screen);
        // Ids follow row order minus the header; Open and Delete depend on that offset.
        this.profileTabs[this.tabs.selectedIndex].photo = ids;
        this.profileTabs[this.tabs.selectedIndex].name = name;
        this.profileTabs[this.tabs.selectedIndex].firstItem = screen;
        this.profileTabs[this.tabs.selectedIndex].age = page;
        setProfileMenu();
        requestRepaint();
    }

    /**
     * Replaces the comment section of the open blog entry with a new page. It does nothing unless
     * that entry form is open.
     */
    public final void showComments(int total, ItemList2 titles, ItemList2 dates, ItemList2 comments, int page) {
        if (this.profileTabs[this.tabs.selectedIndex].thirdItem == null) {
            return;
        }
        // keep the blog entry (and its photo, if any) at the top
        int startIndex = 1;
        // The entry text stays on row 0, and when loaded is set its picture stays on row 1;
        // everything after those rows is removed.
        if (this.profileTabs[this.tabs.selectedIndex].loaded) {
            startIndex = 2;
        }
        while (this.profileTabs[this.tabs.selectedIndex].thirdItem.body.getItemCount() > startIndex) {
            this.profileTabs[this.tabs.selectedIndex].thirdItem.body.removeItem(startIndex);
        }
        // Page count is total / 10 + 1, so 25 comments show "Page 1 of 3".
        TextItem3 totalItem = new TextItem3(new StringBuffer().append("Total Comment: ").append(total).append(".\nPage ").append(page).append(" of ").append((total / 10) + 1).toString(), null, width - 20, width - 20, Font.getFont(32, 0, 8), null, 0);
        totalItem.color = 25855;
        this.profileTabs[this.tabs.selectedIndex].thirdItem.body.addItem(totalItem);
        for (int i = 0; i < titles.size; i++) {
            this.profileTabs[this.tabs.selectedIndex].thirdItem.body.addItem(new TextItemGroup(width - 20, new String[]{new StringBuffer().append((String) titles.get(i)).append(" wrote:").toString(), (String) dates.get(i), (String) comments.get(i)}, new int[]{8912896, 8947848, 4784329}, new int[]{0, 0, 0}, new int[]{0, 8, 0}));
        }
        // Remembers the page so Next and Prev. Comment can step from it.
        this.profileTabs[this.tabs.selectedIndex].flags = page;
    }

    /**
     * Shows a blog write form (title, date and content) or a comment form (content only) on the
     * selected tab, and records it in the slot's secondItem for onCommand.
     */
    private void showBlogForm(boolean write) {
        CompositeItem2 screen = createForm(write ? "Write Blog" : "Comment Blog", false, false, AppData.blogColors);
        String comment = write ? "Content:" : "Comment:";
        if (write) {
            this.topicField = new FormScreen("Title:", width - 20, true, 50);
            screen.body.addItem(this.topicField);
            this.dateField = new DateField2("Tanggal:", width - 20, 1);
            screen.body.addItem(this.dateField);
        }
        this.messageField = new MultiLineField2(comment, width - 20, 3, 500);
        screen.body.addItem(this.messageField);
        setCurrentScreen(screen);
        this.profileTabs[this.tabs.selectedIndex].secondItem = screen;
        CommandMenu menu = getCurrentMenu();
        menu.clearMenu();
        this.currentMenu.setTitle("Back");
        String send = write ? "Upload" : "Comment";
        // Writing offers Upload and Add Picture as options, while commenting gets a Comment soft
        // key.
        if (write) {
            menu.showOptions(send, null);
            menu.showOptions("Add Picture", null);
            return;
        }
        menu.setRightLabel(send);
    }

    /**
     * Menu of an open blog entry; Del Photo is offered only to the owner and only when the entry
     * has a picture.
     */
    void setCommentMenu() {
        CommandMenu menu = getCurrentMenu();
        menu.clearMenu();
        menu.setTitle("Back");
        if (AppData.ownerName.equals(this.profileTabs[this.tabs.selectedIndex].name.toLowerCase()) && this.profileTabs[this.tabs.selectedIndex].loaded) {
            menu.showOptions("Del Photo", null);
        }
        menu.showOptions("Comment", null);
        menu.showOptions("Next Comment", null);
        menu.showOptions("Prev. Comment", null);
    }

    /**
     * Shows a photo list with a header row and one row per image, and records the list, ids, owner
     * name and page in the selected tab's ProfileData.
     */
    public final void showPhotos(String name, ItemList2 images, ItemList2 comments, IntList4 ids, IntList4 ratings, int rating, String total, String page) {
        CompositeItem2 screen = createForm(new StringBuffer().append(name).append("'s Photo").toString(), true, false, AppData.formColors);
        RoundedBox3 highlight = new RoundedBox3(width - 10, 0, 5, 5);
        highlight.setColor(AppData.highlightColors);
        // Pages hold five photos: total "12" gives 12 / 5 + 1 = 3. A total that is not a number
        // leaves 1.
        int size = 1;
        try {
            size = (Integer.parseInt(total) / 5) + 1;
        } catch (Exception e) {
        }
        Backdrop info = new Backdrop(width - 10, 0, true);
        info.blue = AppData.highlightColors[0];
        screen.body.addItem(new TitledItem2(new StringBuffer().append("Total photo: ").append(total).toString(), new StringBuffer().append("page ").append(page).append(" of ").append(size).toString(), null, info, null, width - 20));
        for (int i = 0; i < images.size; i++) {
            // Each row shows a comment, an image, that photo's rating and the overall rating value
            // passed in.
            screen.body.addItem(new ImageLabelItem2((String) comments.get(i), (Image) images.get(i), ratings.get(i), rating, width - 20, highlight));
        }
        setCurrentScreen(screen);
        // sixthItem marks this form as the photo list, so onCommand routes its commands to the
        // photo list branch.
        this.profileTabs[this.tabs.selectedIndex].sixthItem = screen;
        this.profileTabs[this.tabs.selectedIndex].photo = ids;
        this.profileTabs[this.tabs.selectedIndex].name = name;
        this.profileTabs[this.tabs.selectedIndex].age = Integer.parseInt(page);
        requestRepaint();
        setPhotoMenu();
    }

    /**
     * Shows the event list on the home tab with a Back-only menu; the forms shown here fall
     * through to onCommand's Select and fallback branches.
     */
    public final void showEvents(ItemList2 events) {
        CompositeItem2 screen = createForm("Event", false, true, AppData.eventColors);
        for (int i = 0; i < events.size; i++) {
            Record event = (Record) events.get(i);
            // Each event becomes a text and label pair whose colours come from the record's rank
            // and count, with the first line styled differently.
            screen.body.addItem(new TextItemGroup(width - 20, new String[]{event.text, event.label}, new int[]{event.rank, event.count}, new int[]{1, 0}, new int[]{0, 0}));
        }
        this.mainMenu.clearMenu();
        this.mainMenu.setTitle("Back");
        this.mainMenu.setRightLabel("");
        this.homeForm = screen;
        requestRepaint();
    }

    /**
     * Replaces the modal dialog with a Kick User or Ban User form whose room and user fields are
     * read-only and whose reason is editable.
     */
    private void kickUser(boolean ban, String nick, String room) {
        String title = ban ? "Ban User" : "Kick User";
        this.dialog = new DialogScreen(title, false, false);
        this.dialog.buttonBar.setHandler(this);
        FormScreen roomField = new FormScreen("Room:", this.dialog.list.getWidth() - 20, true, 20);
        roomField.setText(room);
        roomField.editable = false;
        FormScreen nickField = new FormScreen("User:", this.dialog.list.getWidth() - 20, true, 20);
        nickField.setText(nick);
        nickField.editable = false;
        this.dialog.list.addItem(roomField);
        this.dialog.list.addItem(nickField);
        this.dialog.list.addItem(new FormScreen("Reason:", this.dialog.list.getWidth() - 20, true, 20));
        this.dialog.buttonBar.setTitle("Back");
        this.dialog.buttonBar.setRightLabel("OK");
        BuzzmeLegacy.showScreen(this.dialog);
    }

    /**
     * Opens the Ban Release dialog listing the banned names; a null list gives an empty dialog
     * whose OK only closes it.
     */
    public final void showBanList(ItemList2 banned) {
        this.dialog = new DialogScreen("Ban Release", true, false);
        this.dialog.buttonBar.setHandler(this);
        RoundedBox3 highlight = new RoundedBox3(this.dialog.list.getWidth() - 10, 0, 5, 5);
        highlight.setColor(10591630, 16760320, 16766034);
        if (banned != null) {
            for (int i = 0; i < banned.size; i++) {
                this.dialog.list.addItem(new TitledItem2((String) banned.get(i), null, null, highlight, null, this.dialog.list.getWidth() - 20));
            }
        }
        this.dialog.buttonBar.setTitle("Back");
        this.dialog.buttonBar.setRightLabel("OK");
        BuzzmeLegacy.showScreen(this.dialog);
    }

    /**
     * Opens the Invite dialog with the invitee's name in the To field; editable decides whether
     * that name can be changed.
     */
    public final void showInvitePrompt(JabberId invitee, boolean editable) {
        this.dialog = new DialogScreen("Invite", false, false);
        FormScreen tf = new FormScreen("To:", this.dialog.list.getWidth() - 20, true, 20);
        tf.setText(invitee.name);
        tf.editable = editable;
        this.dialog.list.addItem(tf);
        this.dialog.list.addItem(new MultiLineField2("Message:", this.dialog.list.getWidth() - 20, 3, 100));
        this.dialog.buttonBar.setHandler(this);
        this.dialog.buttonBar.setTitle("Back");
        this.dialog.buttonBar.setRightLabel("OK");
        BuzzmeLegacy.showScreen(this.dialog);
    }

    /**
     * Queues a dialog without showing it; flushDialogs or the next dismissal brings it up.
     */
    public final void pushScreenToStack(DialogScreen screen) {
        if (this.dialogStack == null) {
            this.dialogStack = new ItemList2();
        }
        this.dialogStack.add(screen);
    }

    /**
     * Shows the top queued dialog, or the modal dialog, or this screen, unless AppData.busy is
     * set. An empty stack is reset to null.
     */
    public final void flushDialogs() {
        if (!AppData.busy) {
            boolean shown = false;
            if (this.dialogStack != null) {
                if (this.dialogStack.size > 0) {
                    BuzzmeLegacy.showScreen((Screen2) this.dialogStack.get(this.dialogStack.size - 1));
                    shown = true;
                }
                // Only an empty stack is nulled; a shown dialog stays queued until a command pops
                // it.
                if (this.dialogStack.size == 0) {
                    this.dialogStack = null;
                }
            }
            if (!shown && this.dialog != null) {
                BuzzmeLegacy.showScreen(this.dialog);
                shown = true;
            }
            if (!shown) {
                BuzzmeLegacy.showScreen(this);
            }
        }
    }

    /**
     * Shows a free or download content list on the home tab, titled from downloadFree; the ids are
     * kept for Select.
     */
    public final void showFreeContent(ItemList2 content) {
        this.freeContent = content;
        String title;
        if (this.downloadFree) {
            title = "Free Rich Content";
        } else {
            title = "Download Content";
        }
        CompositeItem2 screen = createForm(title, true, false);
        for (int i = 0; i < content.size; i++) {
            screen.body.addItem(new TitledItem2((String) content.get(i), null, null, this.scrollBar, null, width - 20));
        }
        setBackSelectMenu();
        this.homeForm = screen;
        BuzzmeLegacy.showScreen(this);
    }

    /**
     * Shows the download list for one content type on the home tab, keeping ids for Download and
     * names for Detail.
     */
    public final void showDownloadContent(String type, ItemList2 items, ItemList2 id, ItemList2 name) {
        this.blogScreen = createForm(type, true, false);
        for (int i = 0; i < items.size; i++) {
            this.blogScreen.body.addItem(new TitledItem2((String) items.get(i), null, null, this.scrollBar, null, width - 20));
        }
        this.mainMenu.clearMenu();
        this.mainMenu.setTitle("Back");
        this.mainMenu.showOptions("Detail", null);
        this.mainMenu.showOptions("Download", null);
        this.downloadItems = id;
        this.contentItems = name;
        this.homeForm = this.blogScreen;
        BuzzmeLegacy.showScreen(this);
    }

    /**
     * Rebuilds the previous content list from the stored ids; used by Back on the download list.
     */
    public final void refreshDownloads() {
        showFreeContent(this.freeContent);
    }

    /**
     * Repeats the static initializer's call.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oh");
    }

    /**
     * Drops the shared instance so the next getInstance builds a fresh screen.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
