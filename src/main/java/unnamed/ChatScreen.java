/*
 * Drives the main logged-in chat screen of a MIDP phone client: a row of tabs, a content area and
 * a soft-key menu along the bottom. The first three tabs are fixed (main menu, contact list,
 * online list), and each keeps its own current LabeledField, which can be swapped for sub-screens
 * such as blogs, photos, rooms and dating forms. Every later tab is a ChatView held in panelStack
 * at tab index minus three. Painting, animation and key presses route by contactTabs.selectedIndex
 * to the fixed screen or the chat view, and the active ChoiceField sees each key last. Menu
 * choices arrive in onCommand, which dispatches on the open dialog, then queued alerts, then the
 * widget that fired, then the current screen's title or identity; the public show methods turn
 * server results into new screens.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Receives every soft-key and menu command through onCommand, because each menu and dialog button
 * built here registers this instance as its listener.
 */
public final class ChatScreen extends BaseComponent implements CommandListener2 {

	// chat views of the tabs after the first three fixed tabs
	ObjectList panelStack;
	/**
	 * Its selectedIndex drives routing everywhere. Its items list holds ContactEntry objects, and
	 * the first three entries are the fixed tabs added in the constructor.
	 */
	public TabBar contactTabs;
	/**
	 * Shared rounded-box background reused by most list rows built here; it is sized from the main
	 * screen width minus 10.
	 */
	RoundedBox2 highlightStyle;
	private OutlinedLabel textStyle;
	
	/**
	 * This menu receives keys and is painted at the bottom. updateActiveMenu switches it among the
	 * menus below whenever the tab changes.
	 */
	private ChoiceField activeMenu;
	public ChoiceField mainMenu;
	private ChoiceField contactMenu;
	private ChoiceField chatMenu;
	/**
	 * Menu of one-to-one chat tabs. getActiveMenu also returns it for every chat tab.
	 */
	private ChoiceField messageMenu;
	/**
	 * Group-chat menus: userListMenu is for room members and roomMenu for room owners.
	 * updateActiveMenu chooses between them from the tab's isGroupChat and roomOwner flags.
	 */
	private ChoiceField userListMenu;
	private ChoiceField roomMenu;
	
	/**
	 * contactScreen and onlineScreen are the screens currently shown on tabs 1 and 2. They start
	 * as contactListScreen and onlineListScreen, and restoreRootScreen points them back there.
	 */
	private LabeledField contactScreen;
	private LabeledField onlineScreen;
	private LabeledField contactListScreen;
	LabeledField onlineListScreen;
	/**
	 * Screen currently shown on tab 0; restoreRootScreen resets it to mainScreen.
	 */
	LabeledField currentScreen;
	private LabeledField mainScreen;
	private LabeledField datingScreen;
	private LabeledField roomListScreen;
	
	/**
	 * Form fields are shared between the method that builds a form and the onCommand branch that
	 * later reads it back. A form must therefore be built before its OK or Delete command is
	 * handled, and each field is overwritten whenever a new form reuses it.
	 */
	TextField inputField;
	TextField passwordField;
	MultiLineField bioField;
	MultiLineField messageField;
	DateTimeField birthdayField;
	DropdownItem choiceField;
	private DropdownItem genderChoice;
	DropdownItem searchAgeChoice;
	DropdownItem lookingForChoice;
	DropdownItem ageChoice;
	DropdownItem heightChoice;
	DropdownItem weightChoice;
	DropdownItem hobbyChoice;
	/**
	 * The Sound Setting screen also reuses maxMemberChoice, for its on/off choice.
	 */
	private DropdownItem maxMemberChoice;
	private DropdownItem passwordChoice;
	private RatingSlider soundVolume;
	/**
	 * Set true only as the constructor's last step. Until then, paint shows the loading text and
	 * keyPressed ignores keys.
	 */
	private boolean initialized;
	
	/**
	 * Singleton slot. Both getInstance and the constructor write it, and
	 * staticSuperCleaningRoutine clears it.
	 */
	static ChatScreen instance;
    /**
     * Contacts behind the rows of roomListScreen when showOnlineList built it, indexed like the
     * rows.
     */
    Contact[] rosterItems;
	/**
	 * Member names listed by the last showRoomUsers call, in dialog row order.
	 */
	String[] roomMemberNames;
	
	Hashtable cache;
	
	HairChoice sliderField;
	/**
	 * Per-room settings. rooms maps a room name to a SelectionTracker; its maxItems, changed,
	 * label and items are read here as member limit, password flag, password and member list.
	 */
	public MessageRouter roomSettings;
	/**
	 * Main-menu row whose subtitle pre-fills the My Status form.
	 */
	private TextItem statusItem;

	/**
	 * Three sessions, one per fixed tab, indexed by contactTabs.selectedIndex. Each holds that
	 * tab's blog, entry, write, photo, detail and upload screens plus paging and picture data, so
	 * code that indexes this array must run only while a fixed tab is selected.
	 */
	public DownloadState[] chatSessions;
	/**
	 * Set in the constructor to the screen height minus the tab bar and menu heights. It is passed
	 * as the second size of every screen and chat view built here, so it must be computed before
	 * any of them.
	 */
	private int listWidth;
	/**
	 * Animated text drawn while initialized is false; updateAnimation cycles its dots.
	 */
	private String loadingText;
	private Image roomIcon;
	private Image roomPasswordIcon;
	private Image roomMemberIcon;
	private int loadingTick;
	private Image maleOfflineIcon;
	private Image femaleOfflineIcon;
	Image maleOnlineIcon;
	Image femaleOnlineIcon;
	/**
	 * rosterJids, rosterStatus and rosterGender are parallel lists. Entry i describes row i + 1 of
	 * contactListScreen's body, because row 0 is the Contact List header.
	 */
	private ObjectList rosterJids;
	private IntList rosterStatus;
	private IntList rosterGender;
	/**
	 * The one form dialog currently open. While it is non-null, onCommand routes by its title;
	 * setting it to null before showNextScreen closes it.
	 */
	private AlertDialog dialog;
	LabeledField extraScreen;
	private LabeledField eventScreen;
	/**
	 * Rooms behind the rows of roomListScreen built by showRooms, indexed like the rows for Join
	 * Room.
	 */
	private Profile[] roomItemsArray;
	/**
	 * Stack of pending alerts: showAlert pushes onto the end, and the last entry is shown and
	 * answered first. It is set back to null once empty.
	 */
	ObjectList dialogQueue; // AlertDialog
	/**
	 * Compared with AccountStore.maxLevel before Add Picture opens the camera form for a blog
	 * entry.
	 */
	public int blogPhotoCount;
	/**
	 * downloadList holds the ids behind the Download Content rows; downloadIds and downloadLabels
	 * hold the URLs and detail texts behind datingListScreen's rows. All three are indexed like
	 * their screen's rows.
	 */
	private ObjectList downloadList;
	private LabeledField datingListScreen;
	private ObjectList downloadIds; // Strings
	private ObjectList downloadLabels; // Strings

	static {
		// Reports the class as loaded to the resource helper, using the same key that every image
		// load here passes.
		CalraRel.classLoaded("bw");
	}
	
	/**
	 * Creates the single screen on first use. The constructor also stores itself in instance, so a
	 * direct new replaces the stored one.
	 */
	public static ChatScreen getInstance() {
		if (instance == null) {
			instance = new ChatScreen();
		}
		return instance;
	}

	/**
	 * Builds the fixed widgets in order: tab bar, icons, menus, then screens. listWidth needs the
	 * tab bar and menu heights, and the screens need listWidth.
	 */
	public ChatScreen() {
		new ObjectList();
		cache = new Hashtable();
		new ObjectList();
		roomSettings = new MessageRouter();
		// One session per fixed tab, so chatSessions[selectedIndex] is valid only for tabs 0 to 2.
		chatSessions = new DownloadState[] { new DownloadState(this),
				new DownloadState(this), new DownloadState(this) };
		listWidth = 0;
        loadingText = "Loading";
		loadingTick = 0;
		rosterJids = new ObjectList();
		rosterStatus = new IntList(10, 50);
		rosterGender = new IntList(10, 50);
		downloadIds = null;
		downloadLabels = null;
		instance = this;
		// The tab bar is built before anything that reads its height.
		contactTabs = new TabBar(width);
		contactTabs.setParent(this);
		
		try {
			// The three fixed tabs carry empty placeholder contacts and only an icon. Chat tabs
			// added later are found by bareJid.
			contactTabs.addItem(new Contact(""), CalraRel.createImage("/menu.png", "bw"), false);
			contactTabs.addItem(new Contact(""), CalraRel.createImage("/contacts.png", "bw"), false);
			contactTabs.addItem(new Contact(""), CalraRel.createImage("/randomonline.png", "bw"), false);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A failed load is only printed, so the remaining icons stay null and later rows get a
		// null icon.
		try {
			maleOfflineIcon = CalraRel.createImage("/maleoffline.png","bw");
			femaleOfflineIcon = CalraRel.createImage("/femaleoffline.png","bw");
			maleOnlineIcon = CalraRel.createImage("/maleonline.png","bw");
			femaleOnlineIcon = CalraRel.createImage("/femaleonline.png","bw");
			roomIcon = CalraRel.createImage("/room.png", "bw");
			roomPasswordIcon = CalraRel.createImage("/roomPassword.png", "bw");
			roomMemberIcon = CalraRel.createImage("/roomMember.png", "bw");
		} catch (IOException e) {
			e.printStackTrace();
		}

		panelStack = new ObjectList();
		// The main menu starts with the Log out and Select labels, the same pair that
		// showMainMenuButtons restores.
		mainMenu = createMenu();
		mainMenu.setValue("Log out");
		mainMenu.setCaption("Select");
		activeMenu = mainMenu;

		contactMenu = createMenu();
		createContactMenuItems();

		chatMenu = createMenu();
		createOnlineMenuItems();

		// used by one-to-one chat tabs
		messageMenu = createChatMenu();
		messageMenu.addOption("Close", null);

		userListMenu = createChatMenu();
		userListMenu.addOption("List User", null);
		userListMenu.addOption("Close", null);
		
		roomMenu = createChatMenu();
		roomMenu.addOption("List User", null);
		roomMenu.addOption("Room Topik", null);
		roomMenu.addOption("Room Configuration", null);
		roomMenu.addOption("Kick", null);
		roomMenu.addOption("Ban", null);
		roomMenu.addOption("Ban Release", null);
		roomMenu.addOption("Help", null);
		roomMenu.addOption("Close", null);
		
		// Space left for content is the full height minus the tab bar and the bottom menu. For
		// example, a 320-pixel display with a 30-pixel tab bar and a 25-pixel menu gives 320 − 30
		// − 25 = 265.
		listWidth = height - contactTabs.getHeight() - activeMenu.getHeight();

		// Its title is null, and onCommand uses a null title together with tab 0 to recognise the
		// main menu.
		mainScreen = createPlainScreen(null, true, false);
		highlightStyle = new RoundedBox2(mainScreen.getWidth() - 10, 0, 5, 5);
		highlightStyle.setColor(10591630, 16760320, 16766034);
		
		// Text style shared by the main-menu and contact-list rows.
		textStyle = new OutlinedLabel(16777215, 16745472, 16728576);
		try {
			// Row order here is the main menu's order. Select passes the selected row's value back
			// into onCommand, so each caption must match a case in the main-menu branch there.
			mainScreen.body.addItem(new TextItem(
					"Hot Info", null, CalraRel.createImage(
							"/xlbuzzhot.png", "bw"), highlightStyle, textStyle, mainScreen.getWidth()- 20));
			mainScreen.body.addItem(new TextItem(
					"Help Desk", null, CalraRel.createImage(
							"/buzzhelp.png", "bw"), highlightStyle, textStyle, mainScreen.getWidth()- 20));
			mainScreen.body.addItem(new TextItem(
					"Room", null, CalraRel.createImage("/room.png",
							"bw"), highlightStyle, textStyle, mainScreen.getWidth()- 20));
			mainScreen.body.addItem(new TextItem(
					"Dating", null, CalraRel.createImage(
							"/dating.png", "bw"), highlightStyle, textStyle, mainScreen.getWidth()- 20));
			mainScreen.body.addItem(new TextItem(
					"My Blog", null, CalraRel.createImage("/blog.png",
							"bw"), highlightStyle, textStyle, mainScreen.getWidth()- 20));
			mainScreen.body.addItem(new TextItem("My Profile", null,
					CalraRel.createImage("/profile.png", "bw"),
					highlightStyle, textStyle, mainScreen.getWidth() - 20));
			mainScreen.body.addItem(new TextItem("My Photo", null,
					CalraRel.createImage("/photo.png", "bw"),
					highlightStyle, textStyle, mainScreen.getWidth() - 20));
			mainScreen.body.addItem(new TextItem(
					"Cek Poin", null, CalraRel.createImage(
							"/cekpoint.png", "bw"), highlightStyle, textStyle, mainScreen.getWidth()- 20));
			mainScreen.body
					.addItem(new TextItem(
							"Sound Setting",
							null,
							CalraRel.createImage(
									"/soundsetting.png",
									"bw"),
							highlightStyle, textStyle, mainScreen.getWidth() - 20));
			// Kept in a field so the My Status form can read its subtitle and update it after
			// sending.
			statusItem = new TextItem(
					"Status", null, CalraRel.createImage(
							"/status.png", "bw"), highlightStyle, textStyle, mainScreen.getWidth()- 20);
			mainScreen.body.addItem(statusItem);
		} catch (IOException e) {
			e.printStackTrace();
		}

		contactListScreen = createPlainScreen(null, true, false);
		contactScreen = contactListScreen;
		// Header row whose text contains a space; the contact commands skip any value with a
		// space, which keeps them off this row. It also shifts every contact to row i + 1.
		contactListScreen.body.addItem(new TextItem("Contact List",
				null, null, highlightStyle, textStyle, width - 20));

		onlineListScreen = createPlainScreen(null, true, false);
		onlineScreen = onlineListScreen;
		
		// Tab 0 opens on the main screen.
		currentScreen = mainScreen;

		// From here on, paint, keyPressed and updateAnimation leave loading mode.
		initialized = true;
	}

	/**
	 * Builds a chat-tab menu with Send, Smiley, Color and Font. The last three open submenus,
	 * whose picks come back to onCommand as an OptionMenu, ColorChooser or FontSampleList.
	 */
	private ChoiceField createChatMenu() {
		ChoiceField menu = createMenu();
		menu.setValue("Delete");
		menu.addOption("Send", null);
		menu.addOption("Smiley", null);
		menu.addOption("Color", null);
		menu.addOption("Font", null);
		menu.addSubmenu("Smiley", new OptionMenu(width - 20));
		menu.addSubmenu("Color", new ColorChooser(width - 20));
		menu.addSubmenu("Font", new FontSampleList(width - 20));
		return menu;
	}
	/**
	 * Every menu sits full width on the bottom edge, with this screen as both parent and listener.
	 */
	private ChoiceField createMenu() {
		ChoiceField menu = new ChoiceField(width);
		menu.setPosition(0, height - menu.getHeight());
		menu.setParent(this);
		menu.setListener(this);
		return menu;
	}
	
	/**
	 * Called periodically; returns true when anything needs repainting. While loading it only
	 * advances the dots; afterwards it updates the tab bar and the menu, and, unless the menu is
	 * in confirm mode, only the visible tab's content.
	 */
	public final boolean updateAnimation() {
		boolean repaintRequired = false;
		if (!initialized) {
			// loadingTick cycles through 0, 1, 2, so a dot is added every third call. "Loading" (7
			// characters) grows through 8 and 9; at 10 characters it resets at once, so at most
			// two dots are ever drawn.
			loadingTick = ++loadingTick % 3;
			if (loadingTick == 0) {
				loadingText = loadingText + ".";
				if (loadingText.length() == 10) {
					loadingText = "Loading";
				}
				repaintRequired = true;
			}
		}
		else {
			// The non-short-circuit | makes sure both widgets update even when the first already
			// wants a repaint.
			repaintRequired = this.contactTabs.update() | activeMenu.update();
			
			// Content is frozen while the menu waits for a confirm choice.
			if (!activeMenu.confirmMode) {
				switch (contactTabs.selectedIndex) {
					case 0:
						repaintRequired |= currentScreen.update();
						break;
					case 1:
						repaintRequired |= contactScreen.update();
						break;
					case 2:
						repaintRequired |= onlineScreen.update();
						break;
					// Chat tabs start at index 3, so the view for tab i is panelStack entry i − 3.
					default:
						repaintRequired |= ((ChatView) panelStack
								.get(contactTabs.selectedIndex - 3)).update();
				}
			}
		}
		return repaintRequired;
	}
	
	/**
	 * When the screen becomes visible again, it forces a full repaint of the tab bar and, on a
	 * chat tab, of that tab's message list.
	 */
	public final void onShow() {
		super.onShow();
		contactTabs.needsRepaint = true;
		if (contactTabs.selectedIndex > 2) {
			((ChatView) panelStack.get(contactTabs.selectedIndex - 3)).messageList.needsRepaint = true;
		}
		repaintIfCurrent();
	}
	
	/**
	 * Draws the tab bar only when it is flagged, then the selected tab's content, and the menu
	 * last so it stays on top.
	 */
	public final void paint(Graphics g) {
		// Loading mode fills the whole screen with the current colour and draws the animated text
		// 20 pixels in, 20 pixels above the vertical middle.
		if (!initialized) {
			// paint loading view
			g.fillRect(0, 0, width, height);
			g.drawString(loadingText, 20, height / 2 - 20, 0);
		} else {
			if (contactTabs.needsRepaint) {
				contactTabs.paint(g);
			}
			switch (contactTabs.selectedIndex) {
			case 0:
				currentScreen.paint(g);
				break;
			case 1:
				contactScreen.paint(g);
				break;
			case 2:
				onlineScreen.paint(g);
				break;
			default:
				ChatView chatView = (ChatView) panelStack
						.get(contactTabs.selectedIndex - 3);
				chatView.paint(g);
			}
			activeMenu.paint(g);
		}
	}

	/**
	 * Adds or updates a contact row; a status or gender of -1 means keep the stored value. New
	 * contacts are appended with their presence text and no icon. For known contacts the row is
	 * rebuilt with a gender-and-online icon.
	 */
	public final void updateContact(final Contact item, String presenceText, final int status,
			final int genderType) {
		Image icon;

		CalraRel.out.println(item.toString() + " " + item.bareJid);
		// On first sighting, the bare JID, status and gender are appended to the three parallel
		// lists and a new row is added, keeping list index i aligned with row i + 1.
		if (!rosterJids.contains(item.bareJid)) {
			rosterJids.add(item.bareJid);
			rosterStatus.add(status);
			rosterGender.add(genderType);
			CalraRel.out.println(item.name + " " + rosterStatus + " " + rosterGender + " " + rosterJids + " " + presenceText);
			contactListScreen.body.addItem(new TextItem(item.name,
					presenceText, null, highlightStyle, textStyle, contactListScreen.body.getWidth() - 20));
		} else {
			CalraRel.out.println("contains roster");
			try {
				int rosterIndex = rosterJids.indexOf(item.bareJid);
				int statusValue;
				int genderValue;
				// A status of -1 keeps both the stored status and the row's current subtitle, so a
				// gender-only update does not blank the presence text.
				if (status == -1) {
					statusValue = rosterStatus.get(rosterIndex);
					presenceText = ((TextItem)contactListScreen.body.getItem(rosterIndex + 1)).getSubtitle();
				} else {
					statusValue = status;
					rosterStatus.set(rosterIndex, status);
				}
				if (genderType == -1) {
					genderValue = rosterGender.get(rosterIndex);
				} else {
					genderValue = genderType;
					rosterGender.set(rosterIndex, genderValue);
				}
				// Gender 0 picks the male icons and 1 the female icons, and status 1 means online;
				// any other gender gives no icon. For example, gender 1 with a stored status of 0
				// shows femaleOfflineIcon.
				if (genderValue == 0) {
					// male
					icon = statusValue == 1 ? maleOnlineIcon : maleOfflineIcon;
				} else if (genderValue == 1) {
					// female
					icon = statusValue == 1 ? femaleOnlineIcon : femaleOfflineIcon;
				} else icon = null;
				// The + 1 skips the Contact List header row.
				contactListScreen.body.setItem(rosterIndex + 1, new TextItem(
						item.name, presenceText, icon, highlightStyle, textStyle,
						contactListScreen.body.getWidth() - 20));
			} catch (Exception e) {
				// Any failure while rebuilding the row is printed, and that update is dropped.
				e.printStackTrace();
			}
		}
		// Only the contact tab shows this list, so other tabs skip the repaint.
		if (contactTabs.selectedIndex == 1) {
			repaintIfCurrent();
		}
	}
	
	/**
	 * Adds a chat tab for the contact when the tab bar accepts it as new, and appends a matching
	 * ChatView to panelStack so that tab i keeps view i − 3. For one-to-one chats, the client is
	 * also given the contact's bare JID.
	 */
	public final void openChat(final Contact tabItem,
			boolean onlyCreate) {
		if (contactTabs.addItem(tabItem, null, false)) {
			ChatView chatView = new ChatView(width, listWidth);
			chatView.setParent(this);
			// The view sits below the tab bar and is listWidth tall, so it ends above the menu.
			chatView.setPosition(0, contactTabs.getHeight());
			panelStack.add(chatView);
			if (!tabItem.isConference) {
				ChatClient2.getInstance().setStatus(tabItem.bareJid);
			}
		}
	}

	/**
	 * Replaces the whole online list with a single info row.
	 */
	public final void showTotalOnline(String value) {
		onlineListScreen.body.clear();
		
		TextItem item = new TextItem("Total online: " + value, null,
				null, highlightStyle, textStyle, width - 20);
		onlineListScreen.body.addItem(item);
	}

	/**
	 * Appends an incoming message component to the contact's chat tab, opening the tab first if
	 * needed.
	 */
	public final void onMessage(final Contact tabItem,
			ItemFlowPanel comp) {
		int tabIndex = contactTabs.indexOf(tabItem.bareJid);
		if (tabIndex == -1) {
			openChat(tabItem, false);
			// openChat has just added the tab, so the second lookup finds its index.
			tabIndex = contactTabs.indexOf(tabItem.bareJid);
		} 
		// A message for a background tab sets that tab's selected flag and repaints the tab bar
		// instead of switching tabs.
		if (tabIndex != contactTabs.selectedIndex) {
			((ContactEntry) contactTabs.items.get(tabIndex)).selected = true;
			contactTabs.needsRepaint = true;
			contactTabs.repaint();
		}
		ChatView chatView = (ChatView) panelStack.get(tabIndex - 3);
		// Caps the history: once more than 20 items are present, the oldest is removed before the
		// add. A list of 21 therefore stays at 21 after this message.
		if (chatView.messageList.getItemCount() > 20) {
			if (chatView.messageList.items.size > 20) {
				chatView.messageList.items.removeAt(0);
			}
		}
		chatView.messageList.addItem(comp);
		((ChatView)panelStack.get(tabIndex - 3)).messageList.scrollToEnd();
		((ChatView) panelStack.get(tabIndex - 3)).messageList.needsRepaint = true;
		// Only the visible tab triggers a screen repaint; a background view is marked dirty and
		// painted when it is selected.
		if (tabIndex == contactTabs.selectedIndex) {
			repaintIfCurrent();
		}		
	}

	/**
	 * Closes the chat tab named jid. For a room it first sends an unavailable presence, then drops
	 * the room's settings, the ChatView and the tab, and moves the selection one tab left. That
	 * step fits the case where the closed tab is the selected one, as with Close.
	 */
	public final void removeContact(String jid) {
		int index = contactTabs.indexOf(jid);
		if (index == -1) {
			return;
		}
		// leaving a room: send an unavailable presence to the conference
		if (((ContactEntry) contactTabs.items.get(index)).isGroupChat) {
			PresenceStanza pres = new PresenceStanza();
			pres.setAttribute("to", contactTabs.getCurrentName() + "@conference." + ChatClient2.host);
			pres.setAttribute("type", "unavailable");
			ChatClient2.getInstance().sendPacket(pres);
		}
		roomSettings.rooms.remove(jid);
		// The view is removed at index − 3 to keep panelStack aligned with the remaining chat
		// tabs.
		panelStack.removeAt(index - 3);
		// The selection moves one tab left; closing tab 3 lands on tab 2, the online list.
		contactTabs.selectedIndex--;
		Contact tabItem = new Contact(((ContactEntry) contactTabs.items.get(index)).bareJid);
		if (tabItem.isConference) {
			new PresenceStanza();
		} 
		contactTabs.items.removeAt(index);
		contactTabs.needsRepaint = true;
		contactTabs.scrollToCursor();
		// The menu must follow the new selection, which updateActiveMenu reads.
		updateActiveMenu();
		repaintIfCurrent();
	}

	/**
	 * Routes a key press. Nothing happens while loading; otherwise, unless the menu is in confirm
	 * mode, the key goes to an editing main screen, to the tab bar for left or right, or to the
	 * selected tab's content.
	 */
	public final void keyPressed(int keyCode, int gameAction) {
		if (!initialized) {
			return;
		}
		if (!activeMenu.confirmMode) {
			// An edit in progress on tab 0 takes every key, so left and right move inside the
			// field instead of switching tabs.
			if (contactTabs.selectedIndex == 0 && currentScreen.editing) {
				currentScreen.onKey(keyCode, gameAction);
			} else if ((gameAction == 2 && keyCode < 0) 
						|| (gameAction == 5 && keyCode < 0)) {
				// Game actions 2 and 5 are MIDP Canvas.LEFT and Canvas.RIGHT. Requiring a negative
				// keyCode leaves out the number keys, whose MIDP key codes are positive even when
				// they map to these actions. The menu then follows the new tab.
				contactTabs.onKey(keyCode, gameAction);
				updateActiveMenu();
			} else {
				switch (contactTabs.selectedIndex) {
				case 0:
					currentScreen.onKey(keyCode, gameAction);
					break;
				case 1:
					contactScreen.onKey(keyCode, gameAction);
					break;
				case 2:
					onlineScreen.onKey(keyCode, gameAction);
					break;
				default:
					ChatView chatView = (ChatView) panelStack
							.get(contactTabs.selectedIndex - 3);
					chatView.onKey(keyCode, gameAction);
				}
			}
		}
		// The menu gets every key, even one already handled by the content, so its soft keys keep
		// working on any tab.
		activeMenu.onKey(keyCode, gameAction);
		if (!activeMenu.confirmMode && contactTabs.selectedIndex > 2) {
			((ChatView) panelStack.get(contactTabs.selectedIndex - 3)).messageList.needsRepaint = true;
		}
	}
	/**
	 * Picks the bottom menu for the selected tab: the main, contact and online menus for tabs 0 to
	 * 2. For chat tabs it picks roomMenu for room owners, userListMenu for other room members and
	 * messageMenu for one-to-one chats.
	 */
	private void updateActiveMenu() {
		switch (contactTabs.selectedIndex) {
		case 0:
			activeMenu = mainMenu;
			break;
		case 1:
			activeMenu = contactMenu;
			break;
		case 2:
			activeMenu = chatMenu;
			break;
		default:
			if (((ContactEntry) contactTabs.items.get(contactTabs.selectedIndex)).isGroupChat) {
				if (((ContactEntry) contactTabs.items.get(contactTabs.selectedIndex)).roomOwner) {
					activeMenu = roomMenu;
				} else {
					activeMenu = userListMenu;
				}
			} else {
				activeMenu = messageMenu;
			}
			((ChatView) panelStack.get(contactTabs.selectedIndex - 3)).messageList.needsRepaint = true;
		}
	}

	/**
	 * Central command handler, checked in order: chat-tab menus, then the open form dialog, then
	 * queued alerts, then submenu widgets, then the current screen. retryCaption acts as a flag:
	 * when it is non-zero at the end, the tab switches to c, or to its root screen when c is null,
	 * and repaints.
	 */
	public final void onCommand(Widget c, String caption) {
		int retryCaption = 0;
		// Back requests the final screen switch unless a branch clears the flag.
		if ("Back".equals(caption)) retryCaption = 1;
		// A list widget firing means a row was chosen, so it is handled as a Select on the current
		// screen.
		if (c instanceof ValueList) {
			// select option in main menu
			onCommand(null, "Select");
			return;
		}
		
		// All three chat menus share these captions, and every branch returns without touching the
		// screen flag.
		if (c == messageMenu || c == userListMenu || c == roomMenu) {
			if ("Send".equals(caption)) {
				ChatView chatView = (ChatView) panelStack.get(contactTabs.selectedIndex - 3);
				String tabItem = contactTabs.getTabName(contactTabs.selectedIndex);
				String cacheKey = ((ContactEntry) contactTabs.items.get(contactTabs.selectedIndex)).type;
				// Blank or whitespace-only input is not sent, and the field is cleared only after
				// a send.
				String body = chatView.input.getText();
				if (body.trim().length() > 0) {
					// The style string maps the input font style to a font-weight and pads the
					// colour to six hex digits. For example, 0x1000000 | 0xFF gives "10000ff", and
					// substring(1) leaves "0000ff". Font size is always 10pt.
					ChatClient2
							.getInstance()
							.sendMessage(tabItem, cacheKey, body,
									"font-weight:"
											+ (chatView.input.inputFont.getStyle() == Font.STYLE_BOLD ? "bold"
													: (chatView.input.inputFont
															.getStyle() == Font.STYLE_ITALIC ? "italic"
															: (chatView.input.inputFont
																	.getStyle() == Font.STYLE_UNDERLINED ? "underline"
																	: "plain")))
											+ ";color:#"
											+ Integer
													.toHexString(0x1000000 | chatView.input.inputColor).substring(1)
											+ ";font-size:" + "10pt" + ";");
					((ChatView) panelStack.get(contactTabs.selectedIndex - 3)).input.setText("");
				}
			} else if ("Delete".equals(caption)) {
				((ChatView) panelStack.get(contactTabs.selectedIndex - 3)).input.backspace();
			} else if ("Close".equals(caption)) {
				removeContact(contactTabs.getTabName(contactTabs.selectedIndex));
			} else if ("List User".equals(caption)) {
				showRoomUsers(0);
			} else if ("Room Configuration".equals(caption)) {
				String roomname = contactTabs.getTabName(contactTabs.selectedIndex);
				
				// Room Configuration form: a member limit in steps of 5, a password choice and a
				// password, pre-filled from roomSettings when the room is known.
				dialog = new AlertDialog("Room Configuration", false, false);
				dialog.okButton.setListener(this);
				maxMemberChoice = new DropdownItem("Max Member:", dialog.body.getWidth() - 20);
				
				maxMemberChoice.addChoice("5");
				maxMemberChoice.addChoice("10");
				maxMemberChoice.addChoice("15");
				maxMemberChoice.addChoice("20");
				maxMemberChoice.addChoice("25");
				maxMemberChoice.addChoice("30");
				
				// Converts a limit into a choice index, e.g. 30 → 30 / 5 − 1 = 5, the last choice.
				// Rooms without settings default to 30.
				maxMemberChoice.select((roomSettings.rooms.containsKey(roomname) ? 
					((SelectionTracker)roomSettings.rooms.get(roomname)).maxItems : 30) / 5 - 1);
				dialog.body.addItem(maxMemberChoice);

				passwordChoice = new DropdownItem("Use Password:", dialog.body.getWidth() - 20);
				passwordChoice.addChoice("No Password");
				passwordChoice.addChoice("Use Password");
				
				// Selects Use Password when the stored changed flag is true.
				passwordChoice.select(roomSettings.rooms
						.containsKey(roomname) ? (((SelectionTracker)roomSettings.rooms
								.get(roomname)).changed ? 1 : 0) : 0);
				dialog.body.addItem(passwordChoice);
				
				passwordField = new TextField("Password:", dialog.body.getWidth() - 20, true, 50);
				passwordField.setText(roomSettings.rooms.containsKey(roomname) ? ((SelectionTracker) roomSettings.rooms.get(roomname)).label : "");
				
				dialog.body.addItem(passwordField);
				// Dialog buttons carry Back and OK; the OK reply is handled below in the dialog
				// branch, keyed by the dialog's title.
				dialog.okButton.setValue("Back");
				dialog.okButton.setCaption("OK");				
				Buzzme.showScreen(dialog);
			} else if ("Room Topik".equals(caption)) {
				dialog = new AlertDialog("Room Topik", false, false);
				dialog.okButton.setListener(this);
				
				// The topic is limited to 20 characters.
				inputField = new TextField("Topik:", dialog.body.getWidth() - 20, true, 20);
				
				dialog.body.addItem(inputField);
				dialog.okButton.setValue("Back");
				dialog.okButton.setCaption("OK");				
				Buzzme.showScreen(dialog);
			} else if ("Kick".equals(caption)) {
				showRoomUsers(1);
			} else if ("Ban".equals(caption)) {
				showRoomUsers(2);
			} else if ("Ban Release".equals(caption)) {
				// Only sends the request; the list itself is shown later through showBanRelease.
				ChatClient2.getInstance().requestBanList(contactTabs.getTabName(contactTabs.selectedIndex));
			} else if ("Help".equals(caption)) {
				showAlert(
						"Room Help",
						"Room Configuration: mengatur jumlah orang yang diajak bergabung di room, menggunakan password atau tidak.\n" +
						"Room Topik: menentukan topik pembicaraan.\n" +
						"Ban: melarang user lain untuk bergabung di room.\n" +
						"Ban Release:mengijinkan user yang telah di ban kembali ke room.\n" +
						"Kick: mengusir user lain dari room.");
			}
			return;
		}
		// With a form dialog open, its title decides the action. carryOn stays true to close the
		// dialog afterwards; branches set it false to keep a form open, such as after Delete edits
		// a field or when a follow-up form replaces the dialog.
		if (dialog != null) {
			boolean carryOn = true;
			if ("Room Configuration".equals(dialog.getTitle())) {
				if ("OK".equals(caption)) {
					String roomname = contactTabs.getTabName(contactTabs.selectedIndex);
					// Turns the choice index back into a limit, e.g. index 2 → (2 + 1) × 5 = 15
					// members.
					int max = (maxMemberChoice.getSelectedIndex() + 1) * 5;
					String password = passwordField.getText();
					int passwordMode = passwordChoice.getSelectedIndex();
					boolean changed = passwordMode == 1;
					// Local settings are updated only for rooms already known, but the server
					// request is sent either way.
					if (roomSettings.rooms.containsKey(roomname)) {
						((SelectionTracker) roomSettings.rooms.get(roomname)).maxItems = max;
						((SelectionTracker) roomSettings.rooms.get(roomname)).changed = changed;
						((SelectionTracker) roomSettings.rooms.get(roomname)).label = password;
					}
					ChatClient2.getInstance().configureRoom(roomname, max, passwordMode, password);
				} else if ("Delete".equals(caption)) {
					// Delete acts as backspace on the focused field, when that field is editable,
					// and keeps the form open.
					carryOn = false;
					Object comp = dialog.body.getItem(dialog.body.selectedIndex);
					if (comp instanceof EditableItem) {
						((EditableItem) comp).backspace();
					}
				}
			} else if ("Room Topik".equals(dialog.getTitle())) {
					if ("OK".equals(caption)) {
						String roomname = contactTabs.getTabName(contactTabs.selectedIndex);
						ChatClient2.getInstance().setRoomSubject(roomname, inputField.getText());
					} else if ("Delete".equals(caption)) {
						inputField.backspace();
						carryOn = false;
					}
				} else if (dialog.getTitle().equals("Room List")) {
						// Room List here is the member dialog from showRoomUsers, whose body is a
						// list of member names.
						String roomname = contactTabs.getCurrentName();
						if ("Kick".equals(caption)) {
							String jid = ((ValueList) dialog.body).getSelectedValue();
							// Users cannot kick themselves: the lowercased name is compared with
							// the account id, and a match drops the command.
							if (jid.toLowerCase().equals(AccountStore.accountId)) {
								return;
							}
							// The kick form becomes the new dialog, so carryOn is false to keep it
							// shown.
							showBanKickForm(false, jid, roomname);
							carryOn = false;
						} else if ("Ban".equals(caption)) {
							// An empty member list has no selection to ban.
							if (dialog.body.getItemCount() == 0) {
								return;
							}
							String jid = ((ValueList) dialog.body).getSelectedValue();
							
							// users cannot ban themselves
							if (jid.toLowerCase().equals(AccountStore.accountId)) {
								return;
							}
							showBanKickForm(true, jid, roomname);
							carryOn = false;
						} else if ("Ban Release".equals(caption)) {
							String jid = ((ValueList) dialog.body).getSelectedValue();
							ChatClient2.getInstance().releaseBan(jid, roomname);
						}
					} else if ("Photo Rating".equals(dialog.getTitle())) {
					// A rating counts only when above zero; otherwise the dialog just closes. The
					// selected fixed tab's session supplies the photo id, and dropping its detail
					// screen returns the tab to the photo list.
					if ("OK".equals(caption)) {
						RatingView view = (RatingView)dialog.body.getItem(0);
						int rating = view.rating;
						if (rating > 0) {
							ChatClient2.getInstance().ratePhoto(chatSessions[contactTabs.selectedIndex].currentId, rating);
							LabeledField parentScreen = chatSessions[contactTabs.selectedIndex].photoScreen;
							chatSessions[contactTabs.selectedIndex].photoDetailScreen = null;
							
							showPhotoListMenu();
							
							setCurrentScreen(parentScreen);
						}
					}
				} else if ("Add Contact".equals(dialog.getTitle())) {
						if ("OK".equals(caption)) {
							// The name is lowercased and must contain only letters, digits and
							// underscore. A bad name shows an alert and keeps the form; an empty
							// name returns with the dialog still set.
							String username = ((EditableItem) dialog.body.getItem(0)).getText().toLowerCase();
							String nickname = ((EditableItem) dialog.body.getItem(1)).getText().toLowerCase();
							
							boolean valid = true;
							// For example, "ana_2" passes, while "ana.2" fails on the dot.
							for (int i = 0; i < username.length(); i++) {
								char ch = username.charAt(i);
								if (!(ch >= 'a' && ch <= 'z') 
										&& !(ch >= 'A' && ch <= 'Z')
										&& !(ch >= '0' && ch <= '9') && !(ch == '_')) {
									valid = false;
								}
							}
							// check for integrity
							if (valid) {
								// send contact request
								if ("".equals(username)) {
									return;
								}
								ChatClient2.getInstance().addContact(username, nickname);
							} else {
								carryOn = false;
								showAlert("Add Contact", "Nickname hanya boleh huruf angka dan garis bawah");
							}
						} else if ("Delete".equals(caption)) {
							((EditableItem) dialog.body.getItem(dialog.body.selectedIndex)).backspace();
							carryOn = false;
						}
					} else if ("Log out".equals(dialog.getTitle())) {
						// Logging out clears the session and shows a new start screen. carryOn is
						// false, so this screen is not shown again over it.
						if ("OK".equals(caption)) {
							ChatClient2.getInstance().clearSession();
							Buzzme.showScreen(new MainScreen());
							carryOn = false;
							System.gc();
						}
					} else if ("Invite".equals(dialog.getTitle())) {
						if ("OK".equals(caption)) {
							// Invite sends the fixed To name with the typed message.
							String nickname = ((EditableItem) dialog.body.getItem(0)).getText();
							String text = ((EditableItem) dialog.body.getItem(1)).getText();
							ChatClient2.getInstance().inviteUser(nickname, text);
						} else if ("Delete".equals(caption)) {
							((EditableItem) dialog.body.getItem(dialog.body.selectedIndex)).backspace();
							carryOn = false;
						}
					} else if ("Ban User".equals(dialog.getTitle())) {
						// Ban and Kick forms read room, user and reason from their three fields.
						// Only the reason at index 2 is editable, so Delete backspaces only there.
						if ("OK".equals(caption)) {
							String roomname = ((EditableItem) dialog.body.getItem(0)).getText();
							String username = ((EditableItem) dialog.body.getItem(1)).getText();
							String reason = ((EditableItem) dialog.body.getItem(2)).getText();
							ChatClient2.getInstance().banUser(username, reason, roomname);
						} else if ("Delete".equals(caption)) {
							carryOn = false;
							if (dialog.body.selectedIndex == 2) {
								((EditableItem) dialog.body.getItem(2)).backspace();
							}
						}
					} else if ("Kick User".equals(dialog.getTitle())) {
						if ("OK".equals(caption)) {
							String roomname = ((EditableItem) dialog.body.getItem(0)).getText();
							String username = ((EditableItem) dialog.body.getItem(1)).getText();
							String reason = ((EditableItem) dialog.body.getItem(2)).getText();
							ChatClient2.getInstance().kickUser(username, reason, roomname);
						} else if ("Delete".equals(caption)) {
							carryOn = false;
							if (dialog.body.selectedIndex == 2) {
								((EditableItem) dialog.body.getItem(2)).backspace();
							}
						}
					} else if ("Ban Release".equals(dialog.getTitle())) {
						if ("OK".equals(caption)) {
							// An empty ban list has nothing to release.
							if (dialog.body.getItemCount() != 0) {
								String jid = ((ValueList) dialog.body).getSelectedValue();
								ChatClient2.getInstance().releaseBan(jid, contactTabs.getCurrentName());
							}
						}
					}

			// The dialog is forgotten, and the next queued alert or this screen is shown.
			if (carryOn) {
				dialog = null;
				showNextScreen();
			}
			return;
		} else if (dialogQueue != null) {
			AlertDialog alert = (AlertDialog)dialogQueue.get(dialogQueue.size - 1);
			if (alert.getTitle().equals("Subscription")) {
				TextLabel label = (TextLabel)alert.body.getItem(0);
				String text = label.text;
				// Subscription alerts start with the requester's name followed by a space, and
				// that prefix is taken as the name. Accept adds name@host to the contacts; any
				// other command rejects.
				String jid = text.substring(0, text.indexOf(' '));
				if ("Accept".equals(caption)) {
					ChatClient2.getInstance().acceptContact(jid);
					Contact item = new Contact(jid
							+ '@' + ChatClient2.host);
					ChatClient2.getInstance().addToContacts(item);
				} else {
					ChatClient2.getInstance().rejectContact(jid);
				}
			}
			dialogQueue.removeAt(dialogQueue.size - 1);
			showNextScreen();
			return;
		}
		// Submenu picks from the chat menus: a smiley is inserted as text, a colour name sets the
		// input colour, and a font choice sets the input style while keeping its size.
		if (c instanceof OptionMenu) {
			ChatView chatView = (ChatView) panelStack.get(contactTabs.selectedIndex - 3);
			chatView.input.insertText(caption);
			return;
		} else if (c instanceof ColorChooser) {
			int intColor = ColorChooser.colorFor(caption);
			ChatView chatView = (ChatView) panelStack.get(contactTabs.selectedIndex - 3);
			chatView.input.inputColor = intColor;
			return;
		} else if (c instanceof FontSampleList) {
			ChatView chatView = (ChatView) panelStack.get(contactTabs.selectedIndex - 3);
			int fontStyle;
			// Choice 1 is bold, 2 italic and 3 underlined; anything else is plain.
			switch (((FontSampleList) c).selected2) {
			case 1:
				fontStyle = Font.STYLE_BOLD;
				break;
			case 2:
				fontStyle = Font.STYLE_ITALIC;
				break;
			case 3:
				fontStyle = Font.STYLE_UNDERLINED;
				break;
			default:
				fontStyle = Font.STYLE_PLAIN;
			}
			chatView.input.inputFont = Font.getFont(Font.FACE_MONOSPACE,
					fontStyle, chatView.input.inputFont.getSize());
			return;
		}
		// From here on, c is the selected fixed tab's screen, and routing goes by its title or
		// identity.
		c = getCurrentScreen();
		// Becomes false on a profile screen, so the generic Photo, Chat, Blog and Add to Contact
		// branches below do not run a second time for it.
		boolean validClient = true;
		if (((LabeledField)c).getText() != null) {
			// Profile screens are titled "<name>'s Profile", and the name before the apostrophe is
			// the user these commands apply to.
			if (((LabeledField)c).getText().endsWith("'s Profile")) {
				String text = ((LabeledField)c).getText();
				String jid = text.substring(0, text.indexOf('\''));
				if ("Back".equals(caption)) {
					restoreRootScreen();
					return;
				} else if ("Photo".equals(caption)) {
					ChatClient2.getInstance().requestPhotoList(jid, 1);
				} else if ("Chat".equals(caption)) {
					// A chat opens only for a name without spaces.
					if (jid.indexOf(' ') == -1) {
						openChat(new Contact(jid + "@"
								+ ChatClient2.host),
										false);
					}
				} else if ("Blog".equals(caption)) {
					ChatClient2.getInstance().requestBlog(jid, 1);
				} else if ("Add to Contact".equals(caption)) {
					showAddContact(jid);
				}
				validClient = false;
			}
		}
		// A null title on tab 0 means the main menu itself; each caption here matches one of its
		// rows or soft keys.
		if ((((LabeledField)c).getText() == null) && (contactTabs.selectedIndex == 0)) {
			if ("Hot Info".equals(caption)) {
				// Hot Info builds a sub-menu screen, whose rows are handled later in the c ==
				// eventScreen branch.
				eventScreen = createPlainScreen("Hot Info", true, false);
								
				RoundedBox2 b = new RoundedBox2(width - 10, 0, 5, 5);
				b.setColor(AccountStore.navyColors);
				try {
					eventScreen.body.addItem(new TextItem(
							"Event", null, CalraRel.createImage(
									"/specialevent.png", "bw"), b, null, mainScreen.getWidth()- 20));
					eventScreen.body
							.addItem(new TextItem(
									"New Member", null, CalraRel.createImage(
											"/newmember.png", "bw"), b, null, mainScreen.getWidth()- 20));
					eventScreen.body
							.addItem(new TextItem(
									"Popular User", null, CalraRel.createImage(
											"/popularuser.png", "bw"), b, null, mainScreen.getWidth()- 20));
					eventScreen.body.addItem(new TextItem(
							"Download Content", null, CalraRel.createImage(
									"/downloadcontent.png", "bw"), b, null, mainScreen.getWidth()- 20));
				} catch (IOException e) {
				}
				c = eventScreen;
				// Sets the flag so the new screen is shown at the end.
				retryCaption = 1;
				showBackSelectMenu();
			} else if ("Help Desk".equals(caption)) {
				// The help desk is a chat tab with the help account on the server host. The last
				// tab is then selected, which is the new tab when openChat has just appended it.
				openChat(new Contact("help."
						+ ChatClient2.getInstance().host),
						false);
				int selectedTab = contactTabs.items.size - 1;
				if (selectedTab >= 0 && selectedTab < contactTabs.items.size) {
					contactTabs.selectedIndex = selectedTab;
				}
				updateActiveMenu();
			} else if ("Room".equals(caption)) {
				ChatClient2.getInstance().searchRooms();
			} else if ("Dating".equals(caption)) {
				datingScreen = createStyledScreen("Dating", true, false, AccountStore.pinkColors);
				RoundedBox2 b = new RoundedBox2(width - 10, 0, 5, 5);
				b.setColor(AccountStore.navyColors);
				try {
					Image icon = CalraRel.createImage(
							"/datingprofile.png", "bw");
					TextItem item = new TextItem(
							"Dating Profile", null, icon, b, null, mainScreen.getWidth()- 20);
					datingScreen.body.addItem(item);
					icon = CalraRel.createImage("/recommended.png", "bw");
					item = new TextItem(
							"Recommended", null, icon, b, null, mainScreen.getWidth()- 20);
					datingScreen.body.addItem(item);
					datingScreen.body
							.addItem(new TextItem(
									"Top User", null, CalraRel.createImage(
											"/topuser.png", "bw"), b, null, mainScreen.getWidth()- 20));
				} catch (IOException e) {
					e.printStackTrace();
				}
				c = datingScreen;
				retryCaption = 1;
				showBackSelectMenu();
			} else if ("My Blog".equals(caption)) {
				ChatClient2.getInstance().requestBlog(
						AccountStore.accountId, 1);
			} else if ("My Profile".equals(caption)) {
				ChatClient2.getInstance().requestOwnProfile();
			} else if ("My Photo".equals(caption)) {
				ChatClient2.getInstance().requestPhotoList(
						AccountStore.accountId, 1);
			} else if ("Cek Poin".equals(caption)) {
				ChatClient2.getInstance().requestPointInfo();
			} else if ("Sound Setting".equals(caption)) {
				// The sound form reuses maxMemberChoice for on/off (index 0 is on) and a slider
				// for the volume. Its OK is handled by the Sound Setting branch below.
				LabeledField screen = createPlainScreen("Sound Setting", false, false);
				maxMemberChoice = new DropdownItem("Sound:", width - 20);
				maxMemberChoice.addChoice("Sound On");
				maxMemberChoice.addChoice("Sound Off");				
				soundVolume = new RatingSlider(screen.body.getWidth() - 20);
				soundVolume.setValue(AccountStore.maxRating);
				screen.body.addItem(maxMemberChoice);
				screen.body.addItem(soundVolume);

				c = screen;
				retryCaption = 1;				
				// The menu is reset to a single OK caption with an empty value label.
				activeMenu.reset();
				activeMenu.setValue("");
				activeMenu.setCaption("OK");
			} else if ("Status".equals(caption)) {
				LabeledField screen = createPlainScreen("My Status", false, false);
				inputField = new TextField("My Status: ", width - 20, true, 50);
				// Pre-fills the form with the status shown on the menu row, if there is one.
				if (statusItem.getSubtitle() != null) {
					inputField.setText(statusItem.getSubtitle());
				}
				screen.body.addItem(inputField);

				c = screen;
				retryCaption = 1;				
				activeMenu.reset();
				activeMenu.setValue("Back");
				activeMenu.setCaption("OK");
			} else if ("Select".equals(caption)) {
				// Select re-enters onCommand with the selected row's value, which then matches one
				// of the captions above.
				onCommand(null, ((ValueList)((LabeledField)c).body).getSelectedValue());
			} else if ("Log out".equals(caption)) {
				// Log out asks for confirmation first; the answer is handled by the Log out dialog
				// branch.
				dialog = new AlertDialog("Log out", false, true);
				dialog.okButton.setListener(this);
				dialog.body.addItem(new TextLabel(
						"Kamu yakin mau logout?", null, dialog.body.getWidth(),
								dialog.body.getWidth(), null, null, 0));
				dialog.okButton.setValue("Back");
				dialog.okButton.setCaption("OK");
				Buzzme.showScreen(dialog);
			}
		} else if ("Download Content".equals(((LabeledField)c).getText())) {
			// Download Content list: Select loads the detail for the row's id. Any other command
			// clears c, which returns to the root screen only when the command was Back.
			if ("Select".equals(caption)) {
				if (downloadList.size > 0) {
					String jid = (String)downloadList.get(((LabeledField)c).body.selectedIndex);
					ChatClient2.getInstance().loadContentDetail(jid);
				}
			} else {
				c = null;
			}
		} else if (c == datingListScreen) {
			// List from showDatingList: Download fetches the row's URL, Back rebuilds the download
			// list from downloadList, and any other command shows the row's stored text in an
			// alert.
			if ("Download".equals(caption)) {
				if (downloadIds.size > 0) {
					String url = (String)downloadIds.get(((LabeledField)c).body.selectedIndex);
					ChatClient2.getInstance().downloadContent(url);
				}
			} else if ("Back".equals(caption)) {
				// showDownloads sets the screen itself, so the final switch is cancelled.
				retryCaption = 0;
				showDownloads(downloadList);
			} else {
				if (downloadLabels.size > 0) {
					String content = (String)downloadLabels.get(((LabeledField)c).body.selectedIndex);
					showAlert(((LabeledField)c).getText(), content);
				}
			}
		} else if ("Dating".equals(((LabeledField)c).getText())) {
			// Dating sub-menu: Back drops the screen and returns to the main menu, and each row
			// caption requests data from the client.
			if ("Back".equals(caption)) {
				c = null;
				datingScreen = null;		
				retryCaption = 1;
			} else if ("Select".equals(caption)) {
				onCommand(null, ((ValueList)((LabeledField)c).body).getSelectedValue());
			} else if ("Dating Profile".equals(caption)) {
				ChatClient2.getInstance().loadMyProfile();
			} else if ("Recommended".equals(caption)) {
				ChatClient2.getInstance().requestRecommended();
			} else if ("Top User".equals(caption)) {
				ChatClient2.getInstance().searchTopUsers();
			}
		} else if (c == eventScreen) {
			if ("Select".equals(caption)) {
				onCommand(null, ((ValueList)((LabeledField)c).body).getSelectedValue());
			} else if ("Back".equals(caption)) {
				c = null;
				eventScreen = null;		
				retryCaption = 1;
			} else if ("Event".equals(caption)) {
				 ChatClient2.getInstance().requestEvents();
			} else if ("New Member".equals(caption)) {
				 ChatClient2.getInstance().loadNewMembers();
			} else if ("Popular User".equals(caption)) {
				 ChatClient2.getInstance().loadPopularUsers();
			} else if ("Download Content".equals(caption)) {
				 ChatClient2.getInstance().loadContentList();
			}
		} else if ("Profile".equals(caption)) {
			// Profile, Blog, Chat and Photo act on the selected row of a list screen. A screen
			// without a ValueList body yields null and the command is ignored; names containing a
			// space are skipped.
			String jid = getSelectedJid((LabeledField)c);
			if (jid == null) {
				return;
			}
			if (jid.indexOf(' ') == -1) {
				ChatClient2.getInstance().requestProfile(jid);
			}
		} else if ("Blog".equals(caption) && validClient) {
			String jid = getSelectedJid((LabeledField)c);
			if (jid == null) {
				return;
			}
			if (jid.indexOf(' ') == -1) {
				ChatClient2.getInstance().requestBlog(jid, 1);
			}
		} else if ("Chat".equals(caption) && validClient) {
			String jid = getSelectedJid((LabeledField)c);
			if (jid == null) {
				return;
			}
			if (jid.indexOf(' ') == -1) {
				openChat(new Contact(jid + "@"
						+ ChatClient2.host), false);
			}
		} else if ("Delete Contact".equals(caption)) {
			// The selected row's text is the user name, and names with a space, such as the
			// header, are skipped. The parallel roster lists lose their entry when name@host is
			// found there. The row and the server contact are removed either way.
			String username = ((ValueList)contactListScreen.body).getSelectedValue();
			if (username.indexOf(' ') == -1) {
				String jid = username + "@"
						+ ChatClient2.host;
				int rosterIndex = rosterJids.indexOf(jid);
				
				if (rosterIndex == -1) {
					CalraRel.out.println("jid not found");
				} else {
					rosterJids.removeAt(rosterIndex);
					rosterStatus.removeAt(rosterIndex);
					rosterGender.removeAt(rosterIndex);
				}
				contactListScreen.body.removeItem(contactListScreen.body.selectedIndex);
				ChatClient2.getInstance().removeContact(username);
			}
			c = null;
			retryCaption = 1;
		} else if ("Photo".equals(caption) && validClient) {
			String jid = getSelectedJid((LabeledField)c);
			if (jid == null) {
				return;
			}
			if (jid.indexOf(' ') == -1) {
				ChatClient2.getInstance().requestPhotoList(jid, 1);
			}
		} else if ("Add to Contact".equals(caption) && validClient) {
			String jid = getSelectedJid((LabeledField)c);
			if (jid == null) {
				return;
			}
			if (jid == null) {
				showAddContact("");
			} else if (jid.indexOf(' ') == -1) {
				showAddContact(jid);
			}
		} else if ("Dating Profile".equals(((LabeledField)c).getText())) {
			// Dating Profile form: OK sends every choice index, and any command returns to the
			// dating menu.
			if ("OK".equals(caption)) {
				ChatClient2.getInstance().updateDatingProfile(genderChoice.getSelectedIndex(), ageChoice.getSelectedIndex(), heightChoice.getSelectedIndex(), weightChoice.getSelectedIndex(), hobbyChoice.getSelectedIndex(), lookingForChoice.getSelectedIndex(), searchAgeChoice.getSelectedIndex(), choiceField.getSelectedIndex());
			}
			c = datingScreen;
			retryCaption = 1;
			showBackSelectMenu();
		} else if ("Sound Setting".equals(((LabeledField)c).getText())) {
			// Sound index 0 means on, and the slider value is scaled by 10, so a value of 7 stores
			// 70.
			AccountStore.setSoundEnabled(maxMemberChoice.getSelectedIndex() == 0, soundVolume.value * 10);
			c = null;
			retryCaption = 1;
		} else if ("My Status".equals(((LabeledField)c).getText())) {
			// My Status: OK sends a presence with a status child holding the text and mirrors it
			// on the menu row; Delete keeps the form open.
			boolean carryOn = true;
			if ("OK".equals(caption)) {
				PresenceStanza pres = new PresenceStanza();
				String status = inputField.getText();
				ResponseParser node = new ResponseParser("status", null,	null);
				node.setText(status);
				pres.addChild(node);
				ChatClient2.getInstance().sendPacket(pres);
				statusItem.setHint(inputField.getText());
			} else if ("Delete".equals(caption)) {
				inputField.backspace();
				carryOn = false;
			}
			if (carryOn) {
				c = null;
				retryCaption = 1;
			}
		} else if (!("Event".equals(((LabeledField)c).getText())) && !("New Member".equals(((LabeledField)c).getText())) && !("Popular User".equals(((LabeledField)c).getText()))) {
			// The remaining screens, except the Event, New Member and Popular User lists, are
			// matched by identity with the stored screens or by title.
			if (c == roomListScreen) {
				if ("Back".equals(caption)) {
					// roomListScreen also holds the dating search and top-user lists from
					// showOnlineList, so Back returns to the dating menu for those and to the main
					// menu for the room list. Other titles keep the current screen, and in every
					// case the row arrays are forgotten.
					if (((LabeledField)c).getText().equals("Dating Search") || ((LabeledField)c).getText().equals("Top User")) {
						c = datingScreen;
						showBackSelectMenu();
					} else if ("Room List".equals(((LabeledField)c).getText())) {
						c = null;	
						retryCaption = 1;
						showMainMenuButtons();
					}
					roomListScreen = null;	
					rosterItems = null;
					roomItemsArray = null;
				} else if ("Create Room".equals(caption)) {
					showRoomForm(null, false, false);
				} else if ("Join Room".equals(caption)) {
					if (roomListScreen.body.getItemCount() > 0) {
						// The row index selects the Profile built by showRooms. Its online flag,
						// which also picked the password icon there, decides whether the form gets
						// a password field.
						Profile p = roomItemsArray[roomListScreen.body.selectedIndex];
						showRoomForm(p.name, true, p.online);
					}
				}
			} else if ("Create Room".equals(((LabeledField)c).getText())
					|| "Join Room".equals(((LabeledField)c).getText())) {
				boolean carryOn = true;
				if ("OK".equals(caption)) {
					// Room names follow the same rule as contact names: letters, digits and
					// underscore after lowercasing. An empty name returns without closing the
					// form.
					String roomname = inputField.getText().toLowerCase();
					boolean valid = true;
					for (int i = 0; i < roomname.length(); i++) {
						char c2 = roomname.charAt(i);
						if (!(c2 >= 'a' && c2 <= 'z')
								&& !(c2 >= 'A' && c2 <= 'Z')
								&& !(c2 >= '0' && c2 <= '9') && !(c2 == '_')) {
							valid = false;
						}
					}

					if (valid) {
						if ("".equals(roomname)) {
							return;
						}
						ChatClient2.getInstance().createRoom(roomname);
					} else {
						carryOn = false;
						showAlert(
								"Create Room",
								"Room name hanya boleh huruf angka dan garis bawah");
					}
				} else if ("Join".equals(caption)) {
					String roomname = inputField.getText().toLowerCase();
					String password = null;
					// The password is read only when the form has its second field, because
					// passwordField may still hold a field from an earlier form.
					if (passwordField != null && ((LabeledField)c).body.getItemCount() == 2) {
						password = passwordField.getText();
					}
					ChatClient2.getInstance().joinRoom(roomname, password);
				} else if ("Delete".equals(caption)) {
					// Delete edits the room name when the first field is focused, otherwise the
					// password.
					if (((LabeledField)c).body.selectedIndex == 0) {
						inputField.backspace();
					} else {
						passwordField.backspace();
					}
					carryOn = false;
				}
				// After OK or Join, the tab returns to the room list with its menu.
				if (carryOn) {
					c = roomListScreen;
					retryCaption = 1;
					showRoomListMenu();
				}
			} else if ((c == onlineListScreen) && ("Refresh".equals(caption))) {
				// Refresh shows a wait row and asks the server for the online list.
				onlineListScreen.body.clear();
				onlineListScreen.body.addItem(new TextLabel("Please wait...", null, width - 20, width - 20,	null, null, 0));
				ChatClient2.getInstance().requestOnlineList();
			} else if ((c == contactListScreen) && ("Delete".equals(caption))) {
				if(((LabeledField)c).body.getItemCount() > 0) {
					ChatClient2.getInstance().removeContact((String)rosterJids.get(((LabeledField)c).body.selectedIndex));
				}
			} else if ("Select".equals(caption)
					&& (c == onlineListScreen || c == contactListScreen)) {
				String jid = getSelectedJid((LabeledField)c);
				// Row values containing a space, such as headers, do not open a chat.
				if (jid.indexOf(' ') == -1) {
					openChat(new Contact(jid + "@"
							+ ChatClient2.host), false);
				}
			} else if ((c == contactListScreen) && ("Invite".equals(caption))) {
				// Invite opens a dialog with the selected contact fixed in the To field and a
				// message field of up to 100 characters.
				if(contactListScreen.body.getItemCount() > 0) {
					String jid = getSelectedJid(contactListScreen);
					
					dialog = new AlertDialog("Invite", false, false);
					dialog.okButton.setListener(this);
					
					TextField textField0 = new TextField("To:", dialog.body.getWidth() - 20, true, 20);
					textField0.setText(jid);
					textField0.enabled = false;
					dialog.body.addItem(textField0);
					MultiLineField messageField2 = new MultiLineField("Message:", dialog.body.getWidth() - 20, 3, 100);
					dialog.body.addItem(messageField2);
					
					dialog.okButton.setValue("Back");
					dialog.okButton.setCaption("OK");
					Buzzme.showScreen(dialog);
				}
			} else if ((c == contactListScreen) && ("Add Contact".equals(caption))) {
					showAddContact("");
			} else if ("My Profile".equals(((LabeledField)c).getText())) {
				if ("Back".equals(caption)) {
					c = null;
					retryCaption = 1;
				} else if ("Delete".equals(caption)) {
					CalraRel.out.println("mmuah");
					Object comp = ((LabeledField)c).body.getItem(((LabeledField)c).body.selectedIndex);
					if (comp instanceof EditableItem) {
						((EditableItem) comp).backspace();
					}
				} else {
					// Any other command saves the profile. Hobby and about must not be blank. The
					// search age is parsed from passwordField and falls back to 0 when it is not a
					// number, e.g. "abc" → 0.
					String nickname = inputField.getText().trim();
					String hobby = bioField.getText().trim();
					String about = messageField.getText().trim();
					long birthday = birthdayField.getTimeMillis();

					if (hobby.length() == 0 || about.length() == 0) {
						Buzzme
								.showScreen(new MessageDialog(
										"Field Error",
										"Hoby dan About tidak boleh kosong",
										this, 0));
					} else {
						int searchAge;
						try {
							searchAge = Integer.parseInt(passwordField.getText());
						} catch (NumberFormatException e) {
							searchAge = 0;
						}
						ChatClient2.getInstance().updateProfile(hobby, nickname, about,
								birthday + "", lookingForChoice.getSelectedIndex(),
								choiceField.getSelectedIndex(), ageChoice.getSelectedIndex(),
								weightChoice.getSelectedIndex(), sliderField.getSelectedIndex(), searchAge,
								hobbyChoice.getSelectedIndex(), searchAgeChoice.getSelectedIndex(),
								heightChoice.getSelectedIndex(), null);
					}
				}
			} else if (c == chatSessions[contactTabs.selectedIndex].blogScreen) {
				// Blog list: row 0 is the Total blog header, so row r maps to itemIds entry r − 1,
				// and the header cannot be opened or deleted. Paging asks for the page before or
				// after the stored one.
				DownloadState chatSession = chatSessions[contactTabs.selectedIndex];
				if ("Open".equals(caption)) {
					if (chatSession.blogScreen.body.selectedIndex == 0) {
						return;
					}
					ChatClient2.getInstance().requestBlogDetail(chatSession.ownerName,
							chatSession.itemIds.get(((LabeledField)c).body.selectedIndex - 1));
				} else if ("Previous 10".equals(caption)) {
					ChatClient2.getInstance().requestBlog(chatSession.ownerName,
							chatSession.page - 1);
				} else if ("Next 10".equals(caption)) {
					ChatClient2.getInstance().requestBlog(chatSession.ownerName,
							chatSession.page + 1);
				} else if ("Write".equals(caption)) {
					openCommentForm(true);
				} else if ("Delete".equals(caption)) {
					if (chatSession.blogScreen.body.selectedIndex == 0) {
						return;
					}
					int blogId = chatSession.itemIds.get(chatSession.blogScreen.body.selectedIndex - 1);
					ChatClient2.getInstance().deleteBlog(blogId);
				} else if ("Back".equals(caption)) {
					c = null;
				}
			} else if (c == chatSessions[contactTabs.selectedIndex].writeScreen) {
				// Write form: most exits show a new screen, so the flag is set up front and
				// cleared for the two commands that stay.
				retryCaption = 1;
				DownloadState chatSession = chatSessions[contactTabs.selectedIndex];
				if ("Back".equals(caption)) {
					// Back returns to the blog list for the owner and to the entry screen for
					// anyone else.
					if (AccountStore.accountId
							.equals(chatSession.ownerName.toLowerCase())) {
						c = chatSession.blogScreen;
						showBlogMenu();
					} else {
						c = chatSession.entryScreen;
						showBlogEntryMenu();
					}
					chatSession.writeScreen = null;
				} else if ("Upload".equals(caption)) {
					// Upload switches to the blog list and sends the title, content, date and any
					// picture held in the session, then forgets the picture.
					c = chatSession.blogScreen;
					showBlogMenu();
					ChatClient2.getInstance().uploadBlog(
							inputField.getText(), messageField.getText(), birthdayField
									.getTimeMillis(),
							chatSession.pictureData, chatSession.pictureName, chatSession.pictureFormat,
							chatSession.pictureWidth, chatSession.pictureHeight);
					chatSession.clearPicture();
					chatSession.writeScreen = null;
				} else if ("Comment".equals(caption)) {
					ChatClient2.getInstance().commentBlog(chatSession.currentId, messageField.getText());
					c = chatSession.entryScreen;
					chatSession.writeScreen = null;
					showBlogEntryMenu();
				} else if ("Add Picture".equals(caption)) {
					// Blog photos are limited by AccountStore.maxLevel; at the limit an alert is
					// shown and the form stays.
					if (blogPhotoCount >= AccountStore.maxLevel) {
						retryCaption = 0;
						showAlert("Blog",
								"Slot photo untuk blog kamu sudah habis. Silahkan hapus photo kamu yang ada di blog.");
					} else {
						Buzzme.showScreen(new TakePictureFormAlt());
					}
				} else if ("Delete".equals(caption)) {
					retryCaption = 0;
					Object comp = ((LabeledField)c).body.getItem(((LabeledField)c).body.selectedIndex);
					if (comp instanceof EditableItem) {
						((EditableItem) comp).backspace();
					}
				}
			} else if (c == chatSessions[contactTabs.selectedIndex].entryScreen) {
				// Entry screen: comment paging moves one page from commentPage, which showComments
				// stores.
				DownloadState chatSession = chatSessions[contactTabs.selectedIndex];
				if ("Back".equals(caption)) {
					c = chatSession.blogScreen;
					chatSession.entryScreen = null;
					retryCaption = 1;
					showBlogMenu();
				} else if ("Del Photo".equals(caption)) {
					ChatClient2.getInstance().deleteBlogPhoto(chatSession.currentId);
				} else if ("Comment".equals(caption)) {
					openCommentForm(false);
				} else if ("Next Comment".equals(caption)) {
					ChatClient2.getInstance().requestBlogComments(chatSession.currentId,
							chatSession.commentPage + 1);
				} else if ("Prev. Comment".equals(caption)) {
					ChatClient2.getInstance().requestBlogComments(chatSession.currentId,
							chatSession.commentPage - 1);
				}
			} else if (c == chatSessions[contactTabs.selectedIndex].photoScreen) {
				DownloadState chatSession = chatSessions[contactTabs.selectedIndex];
				// Photo list: row 0 is the header, so photo row r maps to itemIds entry r − 1. The
				// item count used for the upload limit includes that header row.
				int photoCount = chatSession.photoScreen.body.getItemCount();
				if ("Detail".equals(caption)) {
					if (photoCount > 0 && chatSession.photoScreen.body.selectedIndex > 0) {
						ChatClient2.getInstance().previewPhoto(
								chatSession.itemIds.get(chatSession.photoScreen.body.selectedIndex - 1));
					}
				} else if ("Delete".equals(caption)) {
					if (photoCount > 0 && chatSession.photoScreen.body.selectedIndex > 0) {
						ChatClient2.getInstance().deletePhoto(
								chatSession.itemIds.get(chatSession.photoScreen.body.selectedIndex - 1));
					}
				} else if ("Upload".equals(caption)) {
					if (photoCount >= AccountStore.defaultLevel) {
						showAlert("Photo", "Slot photo kamu sudah habis");
					} else {
						Buzzme.showScreen(new TakePictureFormAlt());
					}
				} else if ("Set on Profile".equals(caption)) {
					if (photoCount > 0 && chatSession.photoScreen.body.selectedIndex > 0) {
						ChatClient2.getInstance().setDefaultPhoto(
								chatSession.itemIds.get(chatSession.photoScreen.body.selectedIndex - 1));
					}
				} else if ("Next".equals(caption)) {
					ChatClient2.getInstance().requestPhotoList(chatSession.ownerName,
							chatSession.page + 1);
				} else if ("Previous".equals(caption)) {
					ChatClient2.getInstance().requestPhotoList(chatSession.ownerName,
							chatSession.page - 1);
				} else {
					// Any other command clears c, which returns to the root screen only for Back.
					c = null;
				}
			} else if (c == chatSessions[contactTabs.selectedIndex].photoDetailScreen) {
				// Photo detail: Back returns to the list, and Delete drops the detail screen. Edit
				// builds a form from the detail's first two labels, and any other caption, such as
				// Rate, opens the rating dialog.
				if ("Back".equals(caption)) {
					c = chatSessions[contactTabs.selectedIndex].photoScreen;
					showPhotoListMenu();
					chatSessions[contactTabs.selectedIndex].photoDetailScreen = null;
				} else if ("Delete".equals(caption)) {
					ChatClient2.getInstance().deletePhoto(chatSessions[contactTabs.selectedIndex].currentId);
					chatSessions[contactTabs.selectedIndex].photoDetailScreen = null;
				} else if ("Edit".equals(caption)) {
					// Edit form rows are 0 preview, 1 title and 2 description; the Edit Photo
					// branch reads rows 1 and 2.
					LabeledField form = createStyledScreen("Edit Photo", false, false, AccountStore.coolColors);
					TextLabel label = (TextLabel) chatSessions[contactTabs.selectedIndex].photoDetailScreen.body.getItem(0);
					Image icon = label.icon;
					String title = ((TextLabel) chatSessions[contactTabs.selectedIndex].photoDetailScreen.body.getItem(0)).text;
					String description = ((TextLabel) chatSessions[contactTabs.selectedIndex].photoDetailScreen.body.getItem(1)).text;
					ImagePanelAlt preview = new ImagePanelAlt();
					preview.setImage(icon);
					form.body.addItem(preview);
					TextField caption2 = new TextField("Title:", width - 20, true, 50);
					caption2.setText(title);
					form.body.addItem(caption2);
					MultiLineField description2 = new MultiLineField("Title:", width - 20, 3, 200);
					description2.setText(description);
					form.body.addItem(description2);
					setCurrentScreen(form);
					repaintIfCurrent();
					ChoiceField menu = getActiveMenu();
					menu.reset();
					menu.setValue("Back");
					menu.setCaption("Update");
				} else {
					dialog = new AlertDialog("Photo Rating", false, false);
					RatingView ratingView = new RatingView();
					dialog.body.addItem(ratingView);
					dialog.okButton.setValue("Back");
					dialog.okButton.setCaption("OK");
					dialog.okButton.setListener(this);
					Buzzme.showScreen(dialog);
				}
			} else if (c == chatSessions[contactTabs.selectedIndex].uploadScreen) {
				// Upload form rows 1 and 2 are the message and sender text. The picture comes from
				// the tab's session and is cleared after sending.
				if ("OK".equals(caption)) {
					String message = ((EditableItem) ((LabeledField)c).body.getItem(1)).getText();
					String sender = ((EditableItem) ((LabeledField)c).body.getItem(2)).getText();
					ChatClient2.getInstance().uploadPhoto(
							message,
							sender,
							chatSessions[contactTabs.selectedIndex].pictureData,
							chatSessions[contactTabs.selectedIndex].pictureName,
							chatSessions[contactTabs.selectedIndex].pictureFormat,
							chatSessions[contactTabs.selectedIndex].pictureWidth,
							chatSessions[contactTabs.selectedIndex].pictureHeight);
					chatSessions[contactTabs.selectedIndex].clearPicture();
				} else if ("Back".equals(caption)) {
					c = chatSessions[contactTabs.selectedIndex].photoScreen;
				} else if ("Delete".equals(caption)) {
					Widget comp = (Widget)((LabeledField)c).body.getItem(((LabeledField)c).body.selectedIndex);
					if (comp instanceof EditableItem) {
						((EditableItem) comp).backspace();
					}
				}
			} else if ("Edit Photo".equals(((LabeledField)c).getText())) {
				if ("Back".equals(caption)) {
					c = chatSessions[contactTabs.selectedIndex].photoDetailScreen;
					showPhotoDetailMenu();
				} else if ("Update".equals(caption)) {
					String title = ((EditableItem) ((LabeledField)c).body.getItem(1)).getText().trim();
					String description = ((EditableItem) ((LabeledField)c).body.getItem(2)).getText().trim();
					// Update needs both title and description. It then drops the session's detail
					// and list screens and returns to the root screen.
					if (title.length() > 0 && description.length() > 0) {
						ChatClient2.getInstance().editPhoto(chatSessions[contactTabs.selectedIndex].currentId, title, description);
						chatSessions[contactTabs.selectedIndex].photoDetailScreen = null;
						chatSessions[contactTabs.selectedIndex].photoScreen = null;
						c = null;
						retryCaption = 1;
					}
				} else if ("Delete".equals(caption)) {
					Object comp = ((LabeledField)c).body.getItem(((LabeledField)c).body.selectedIndex);
					if (comp instanceof EditableItem) {
						((EditableItem) comp).backspace();
					}
				}
			}
		} else if ("Select".equals(caption)) {
			// Select on a titled screen not matched above opens a chat with the selected row.
			String jid = getSelectedJid((LabeledField)c);
			if (jid.indexOf(' ') == -1) {
				openChat(new Contact(jid + "@"
						+ ChatClient2.host), false);
			}
		} else {
			// Other commands on the Event, New Member and Popular User lists go back to the Hot
			// Info screen.
			c = eventScreen;
			retryCaption = 1;
			showBackSelectMenu();
		}
		// Final screen switch for the branches that set the flag.
		if (retryCaption != 0) {
			if (c == null) {
				restoreRootScreen();
			} else {
				setCurrentScreen((LabeledField)c);
				CalraRel.out.println(c);
			}
	        repaintIfCurrent();
		}
	}
	/**
	 * Screen of the selected fixed tab; null on chat tabs.
	 */
	public LabeledField getCurrentScreen() {
		LabeledField component = null;
		switch (contactTabs.selectedIndex) {
		case 0:
			component = currentScreen;
			break;
		case 1:
			component = contactScreen;
			break;
		case 2:
			component = onlineScreen;
			break;
		}
		return component;
	}
	
	/**
	 * Builds the Create Room or Join Room form on tab 0. A given name is shown but cannot be
	 * edited, and a 32-character password field is added only when joining a room that has one.
	 * The caption becomes Join or OK, and onCommand handles both.
	 */
	private void showRoomForm(String string, boolean join, boolean hasPassword) {
		LabeledField form = createStyledScreen(join ? "Join Room" : "Create Room", false, false, AccountStore.coolColors);
		inputField = new TextField("Room Name:", width - 20, true, 10);
		if (string != null) {
			inputField.setText(string);
			inputField.enabled = false;
		}
		form.body.addItem(inputField);
		if (join && hasPassword) {
			passwordField = new TextField("Password:", width - 20, true, 32);
			form.body.addItem(passwordField);
		}
		currentScreen = form;
		repaintIfCurrent();
		mainMenu.reset();
		mainMenu.setValue("Back");
		if (join) {
			mainMenu.setCaption("Join");
		} else {
			mainMenu.setCaption("OK");
		}
	}
	/**
	 * Back and Select, the pair used by sub-menus such as Hot Info and Dating.
	 */
	private void showBackSelectMenu() {
		mainMenu.reset();
		mainMenu.setValue("Back");
		mainMenu.setCaption("Select");
	}
	
	private void showMainMenuButtons() {
		mainMenu.reset();
		mainMenu.setValue("Log out");
		mainMenu.setCaption("Select");
	}

	/**
	 * Room list menu: Back plus the Join Room and Create Room options that onCommand handles on
	 * roomListScreen.
	 */
	public final void showRoomListMenu() {
		mainMenu.reset();
		mainMenu.setValue("Back");
		mainMenu.addOption("Join Room", null);
		mainMenu.addOption("Create Room", null);
	}

	/**
	 * Blog list menu; Write and Delete appear only when the lowercased owner name equals the
	 * account id.
	 */
	private void showBlogMenu() {
		ChoiceField menu = getActiveMenu();
		menu.reset();
		menu.setValue("Back");
		menu.addOption("Open", null);
		if (AccountStore.accountId.equals(chatSessions[contactTabs.selectedIndex].ownerName.toLowerCase())) {
			menu.addOption("Write", null);
			menu.addOption("Delete", null);
		}
		menu.addOption("Next 10", null);
		menu.addOption("Previous 10", null);
	}
	
	/**
	 * Menu for user lists on tab 0. Its captions fall through to the generic Profile, Photo, Blog,
	 * Add to Contact and Chat branches in onCommand.
	 */
	public final void setProfileMenu() {
		mainMenu.reset();
		mainMenu.setValue("Back");
		mainMenu.addOption("Profile", null);
		mainMenu.addOption("Photo", null);
		mainMenu.addOption("Blog", null);
		mainMenu.addOption("Add to Contact", null);
		mainMenu.addOption("Chat", null);
	}

	/**
	 * Owners get Detail, Set on Profile, Upload and Delete, and other viewers only Detail; both
	 * get paging.
	 */
	private void showPhotoListMenu() {
		ChoiceField menu = getActiveMenu();
		menu.reset();
		menu.setValue("Back");
		if (AccountStore.accountId.equals(chatSessions[contactTabs.selectedIndex].ownerName.toLowerCase())) {
			menu.addOption("Detail", null);
			menu.addOption("Set on Profile", null);
			menu.addOption("Upload", null);
			menu.addOption("Delete", null);
		} else {
			menu.addOption("Detail", null);
		}
		menu.addOption("Next", null);
		menu.addOption("Previous", null);
	}
	
	/**
	 * Owners can edit or delete. Others get Rate, which onCommand's photo-detail branch answers
	 * with the rating dialog.
	 */
	public final void showPhotoDetailMenu() {
		ChoiceField menu = getActiveMenu();
		menu.reset();
		menu.setValue("Back");
		if (AccountStore.accountId.equals(chatSessions[contactTabs.selectedIndex].ownerName.toLowerCase())) {
			menu.addOption("Edit", null);
			menu.addOption("Delete", null);
		} else {
			menu.setCaption("Rate");
		}
	}
	
	/**
	 * Restores the contact tab's root menu: Chat as value, plus the contact actions.
	 */
	private void createContactMenuItems() {
		contactMenu.reset();
		contactMenu.setValue("Chat");
		contactMenu.addOption("Profile", null);
		contactMenu.addOption("Photo", null);
		contactMenu.addOption("Blog", null);
		contactMenu.addOption("Delete Contact", null);
		contactMenu.addOption("Invite", null);
		contactMenu.addOption("Add Contact", null);
	}
	
	private void createOnlineMenuItems() {
		chatMenu.reset();
		chatMenu.setValue("Chat");
		chatMenu.addOption("Refresh", null);
		chatMenu.addOption("Profile", null);
		chatMenu.addOption("Add to Contact", null);
		chatMenu.addOption("Photo", null);
		chatMenu.addOption("Blog", null);
	}
	
	/**
	 * Returns the menu to rebuild for the selected tab; for every chat tab it returns messageMenu.
	 */
	public final ChoiceField getActiveMenu() {
		ChoiceField menu = null;
		switch (contactTabs.selectedIndex) {
			case 0:
				menu = mainMenu;
				break;
			case 1:
				menu = contactMenu;
				break;
			case 2:
				menu = chatMenu;
				break;
			default :
				menu = messageMenu;
		}
		return menu;
	}
	
	/**
	 * Builds the Dating Profile form on tab 0, with one choice list per value, each preselected
	 * from the arguments. Its OK sends their indexes in the Dating Profile branch of onCommand.
	 */
	public final void showDatingProfile(int lookingWhoSex, int yourSex, int location, int lookingWhatJob, int ethnic, int height, int hair, int body, int lookingHeight) {
		LabeledField form = createStyledScreen("Dating Profile", false, false, new int[] { 14506933, 16755168, 16761065 });
		searchAgeChoice = new SexChoice3(width - 20);
		searchAgeChoice.select(lookingWhoSex);
		form.body.addItem(searchAgeChoice);
		genderChoice = new AgeGroupChooser(width - 20);
		genderChoice.select(yourSex);
		form.body.addItem(genderChoice);
		choiceField = new LocationList(width
				- 20);
		choiceField.select(location);
		form.body.addItem(choiceField);

		lookingForChoice = new StatusChoice(width - 20);
		lookingForChoice.select(lookingWhatJob);
		form.body.addItem(lookingForChoice);
		ageChoice = new SkinChoiceList(
				width - 20);
		ageChoice.select(ethnic);
		form.body.addItem(ageChoice);

		sliderField = new HairChoice(width - 20);
		sliderField.select(hair);
		form.body.addItem(sliderField);

		heightChoice = new PurposeMenu(width
				- 20);
		heightChoice.select(height);
		form.body.addItem(heightChoice);

		weightChoice = new BodyTypeChoice(width - 20);
		weightChoice.select(body);
		form.body.addItem(weightChoice);
		hobbyChoice = new JobOptionList(width
				- 20);
		hobbyChoice.select(lookingHeight);
		form.body.addItem(hobbyChoice);

		currentScreen = form;
		mainMenu.reset();
		mainMenu.setValue("Back");
		mainMenu.setCaption("OK");
		repaintIfCurrent();
	}
	/**
	 * Builds a user list into roomListScreen and shows it on tab 0. jid, gender and presence are
	 * parallel lists: presence "online" picks an online icon, gender 0 picks the male icon and any
	 * other gender the female one. rosterItems keeps the contacts in row order.
	 */
	public final void showOnlineList(String title,
			ObjectList jid,
			IntList gender,
			ObjectList presence,
			int[] foregroundColors,
			int[] backgroundColors) {
		roomListScreen = createStyledScreen(title, true, false, foregroundColors);

		RoundedBox2 b = new RoundedBox2(width - 10, 0, 5, 5);
		b.setColor(backgroundColors);
		
		TextItem item;
		rosterItems = new Contact[jid.size];
		Image icon = null;
		for (int i = 0; i < jid.size; i++) {
			Contact contact = (Contact) jid.get(i);
			rosterItems[i] = contact;

			if ("online".equals(presence.get(i))) {
				icon = gender.get(i) == 0 ? maleOnlineIcon : femaleOnlineIcon;
			} else {
				icon = gender.get(i) == 0 ? maleOfflineIcon : femaleOfflineIcon;
			}
			item = new TextItem(contact.name, null, icon, b, null, width - 20);
			roomListScreen.body.addItem(item);
		}
		currentScreen = roomListScreen;
		repaintIfCurrent();
	}

	/**
	 * Builds the Room List screen. Each row shows the owner and, when set, the topic. The icon is
	 * the member icon when visible is set, else the password icon when online is set, else the
	 * plain room icon. roomItemsArray keeps rows in order for Join Room.
	 */
	public final void showRooms(ObjectList roomItems) {
		roomListScreen = createStyledScreen("Room List", true,
				false, AccountStore.coolColors);

		RoundedBox2 b = new RoundedBox2(width - 10, 0, 5, 5);
		b.setColor(AccountStore.lavenderColors);
		TextItem item;
		roomItemsArray = new Profile[roomItems.size];
		Image icon = null;
		for (int i = 0; i < roomItems.size; i++) {
			Profile profile = (Profile) roomItems.get(i);
			roomItemsArray[i] = profile;
			
			String description = "Owner: " + profile.status;
			if (profile.nickname != null) {
				description += "\nTopik: " + profile.nickname;
			}
			icon = roomIcon;
			if (profile.visible) {
				icon = roomMemberIcon;
			} else if (profile.online) {
				icon = roomPasswordIcon;
			}
			item = new TextItem(profile.name, description, icon, b,
					null, width - 20);
			roomListScreen.body.addItem(item);
		}
		currentScreen = roomListScreen;
		repaintIfCurrent();
	}
	/**
	 * Opens the member dialog for the selected room tab from roomSettings, so the room must
	 * already have an entry there. Types 1 and 2 set the caption to Kick or Ban; type 0 keeps the
	 * default, so it only lists.
	 */
	private void showRoomUsers(int type) {
		// 0: list
		// 1: kick
		// 2: ban
		
		dialog = new AlertDialog("Room List", true, false);
		String roomname = contactTabs.getTabName(contactTabs.selectedIndex);
		Object jids[] = ((SelectionTracker) roomSettings.rooms.get(roomname)).items.toArray();
		roomMemberNames = new String[jids.length];
		RoundedBox2 b = new RoundedBox2(dialog.body.getWidth() - 10, 0, 5, 5);
		b.setColor(10591630, 16760320, 16766034);
		TextItem item;
		for (int i = 0; i < jids.length; i++) {
			roomMemberNames[i] = (String)jids[i];
			item = new TextItem(roomMemberNames[i], null, null, b,
					null, dialog.body.getWidth() - 20);
			dialog.body.addItem(item);
		}
		
		dialog.okButton.setListener(this);
		dialog.okButton.setValue("Back");
		if (type == 1) {
			dialog.okButton.setCaption("Kick");
		} else if (type == 2) {
			dialog.okButton.setCaption("Ban");
		}
		Buzzme.showScreen(dialog);
	}
	
	/**
	 * Replaces the selected fixed tab's screen; on a chat tab nothing changes.
	 */
	public final void setCurrentScreen(LabeledField parent) {
		switch (contactTabs.selectedIndex) {
		case 0:
			this.currentScreen = parent;
			break;
		case 1:
			this.contactScreen = parent;
			break;
		case 2:
			this.onlineScreen = parent;
			break;
		}		
	}
	
	/**
	 * Returns the selected fixed tab to its root screen and its root menu.
	 */
	private void restoreRootScreen() {
		switch (contactTabs.selectedIndex) {
		case 0:
			currentScreen = mainScreen;
			showMainMenuButtons();
			break;
		case 1:
			contactScreen = contactListScreen;
			createContactMenuItems();
			break;
		case 2:
			onlineScreen = onlineListScreen;
			createOnlineMenuItems();
			break;
		}
	}
	
	/**
	 * Wraps the text in an alert, pushes it onto dialogQueue and shows the top screen. The newest
	 * alert therefore appears first, and any open form dialog waits until the queue is empty.
	 */
	public final void showAlert(String title, String text) {
		ItemFlowPanel message = new ItemFlowPanel(width - 50, null, 0, new Object[] {text}, 0, 0, 0);
		AlertDialog dialog = new AlertDialog(title, false, true);
		dialog.body.addItem(message);
		dialog.okButton.setCaption("OK");
		dialog.okButton.setListener(this);
		if (dialogQueue == null) {
			dialogQueue = new ObjectList();
		}
		dialogQueue.add(dialog);
		showTopScreen();
	}
	/**
	 * Add Contact form with the nickname pre-filled and a message field; OK is validated in
	 * onCommand's dialog branch.
	 */
	private void showAddContact(String nickname) {
		dialog = new AlertDialog("Add Contact", false, false);
		TextField textField0 = new TextField("Nickname:", dialog.body.getWidth() - 20, true, 20);
		textField0.setText(nickname);

		MultiLineField messageField2 = new MultiLineField("Message:", dialog.body.getWidth() - 20, 3, 100);
		dialog.body.addItem(textField0);
		dialog.body.addItem(messageField2);
		dialog.okButton.setValue("Back");
		dialog.okButton.setCaption("OK");
		dialog.okButton.setListener(this);
		Buzzme.showScreen(dialog);
	}
	/**
	 * Sets the footer text of the chat tab with this name; unknown names are ignored.
	 */
	public final void setChatText(final String jid, String text) {
		int index = contactTabs.indexOf(jid);
		if (index == -1) {
			return;
		}
		ChatView chatView = (ChatView) panelStack.get(index - 3);
		chatView.footer.setText(text);
		if (contactTabs.selectedIndex == index) {
			repaintIfCurrent();
		}
	}

	/**
	 * Selected row value when the screen's body is a ValueList, otherwise null.
	 */
	private static String getSelectedJid(LabeledField screen) {
		if (screen.body instanceof ValueList) {
			return ((ValueList) screen.body).getSelectedValue();
		} else {
			return null;
		}
		
	}

	/**
	 * Screens are placed under the tab bar, and each screen's body uses this instance as its
	 * scroll bar.
	 */
	private LabeledField createPlainScreen(String title, boolean scrollable, boolean buttons) {
		LabeledField screen = new LabeledField(title, width, listWidth, scrollable, false);
		screen.setParent(this);
		screen.setPosition(0, contactTabs.getHeight());
		screen.body.scrollBar = this;
		return screen;
	}
	
	public final LabeledField createStyledScreen(String name, boolean k, boolean buttons, int[] colors) {
		LabeledField screen = new LabeledField(
				name, width, listWidth, k, buttons, colors);
		screen.setParent(this);
		screen.setPosition(0, contactTabs.getHeight());
		screen.body.scrollBar = this;
		return screen;
	}
	
	/**
	 * Runs after a dialog closes. With no queue it shows this screen; with an empty queue it drops
	 * the queue and shows the open dialog or this screen; otherwise it shows the newest remaining
	 * alert.
	 */
	private void showNextScreen() {
		if (dialogQueue == null) {
			Buzzme.showScreen(this);
		} else {
			if (dialogQueue.size == 0) {
				dialogQueue = null;
				
				if (dialog != null) {
					Buzzme.showScreen(dialog);
				} else {
					Buzzme.showScreen(this);
				}
				
			} else {
				// process for next dialog
				Buzzme.showScreen((AlertDialog)dialogQueue.get(dialogQueue.size - 1));
			}
		}
	}
	
	/**
	 * Builds a blog list on the selected fixed tab and stores its ids, owner, screen and page in
	 * that tab's session. On chat tabs it returns at once, keeping chatSessions indexing within
	 * its three entries. Row 0 is a header with totals, and rows whose photo flag is non-zero get
	 * the photo icon.
	 */
	public final void showBlog(String name, ObjectList titles, ObjectList dates, IntList blogIds, int maxNo, int currentPage, int totalPages, IntList photos) {
		if (contactTabs.selectedIndex >= 3) {
			return;
		}
		LabeledField form = createStyledScreen(name + "'s Blog", true, false, AccountStore.yellowColors);
		RoundedBox2 b = new RoundedBox2(width - 10, 0, 5, 5);
		b.setColor(AccountStore.yellowColors);
		HighlightBar slider = new HighlightBar(width - 10, 0, true);
		slider.blue = AccountStore.yellowColors[0];
		Image icon = null;
		try {
			icon = CalraRel.createImage("/photo.png", "bw");
		} catch (IOException e) {
		}
		form.body.addItem(new TextItem(
				"Total blog: " + maxNo, "page " + currentPage + " of " + totalPages, null,
				slider, null, width - 20));
		for (int i = 0; i < titles.size; i++) {
			Image image = photos.get(i) == 0 ? null : icon;
			TextItem item = new TextItem(
					(String) titles.get(i), (String) dates.get(i), image,
							b, null, width - 20);
			form.body.addItem(item);
		}
		setCurrentScreen(form);
		chatSessions[contactTabs.selectedIndex].itemIds = blogIds;
		chatSessions[contactTabs.selectedIndex].ownerName = name;
		chatSessions[contactTabs.selectedIndex].blogScreen = form;
		chatSessions[contactTabs.selectedIndex].page = currentPage;
		showBlogMenu();
		repaintIfCurrent();
	}
	
	/**
	 * Refills the comments of the open blog entry. Rows after the entry itself (one row, or two
	 * with a photo) are removed, then a page header and one text stack per comment are added.
	 */
	public final void showComments(int totalComments, ObjectList nicknames, ObjectList dates, ObjectList messages, int currentPage) {
		if (chatSessions[contactTabs.selectedIndex].entryScreen == null) {
			return;
		}
		int threshold = 1;
		if (chatSessions[contactTabs.selectedIndex].hasPhoto) {
			threshold = 2;
		}
		// remove added comments from previous sessions
		while (chatSessions[contactTabs.selectedIndex].entryScreen.body.getItemCount() > threshold) {
			chatSessions[contactTabs.selectedIndex].entryScreen.body.removeItem(threshold);
		}
		// The page count is totalComments / 10 + 1; for example, 25 comments give 3 pages.
		TextLabel infoStack = new TextLabel("Total Comment: " + totalComments + ".\n" + "Page " + currentPage + " of " + (totalComments/10 + 1), null, width - 20, width - 20, Font.getFont(
				Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL), null, 0);
		infoStack.color = 25855;
		chatSessions[contactTabs.selectedIndex].entryScreen.body.addItem(infoStack);
		for (int i = 0; i < nicknames.size; i++) {
			chatSessions[contactTabs.selectedIndex].entryScreen.body.addItem(new TextStack(
					width - 20,
					new String[] {
							(String) nicknames.get(i) + " wrote:",
							(String) dates.get(i),
							(String) messages.get(i) },
					new int[] { 8912896, 8947848, 4784329 },
					new int[] { Font.STYLE_PLAIN, Font.STYLE_PLAIN,
							Font.STYLE_PLAIN },
					new int[] { 0, 8, 0 }));
		}
		chatSessions[contactTabs.selectedIndex].commentPage = currentPage;
	}
			
	/**
	 * Builds the write or comment form and records it as the session's writeScreen, which
	 * onCommand matches by identity. A new blog gets title and date fields plus Upload and Add
	 * Picture options; a comment gets only the text field and a Comment caption.
	 */
	private void openCommentForm(boolean newBlog) {
		LabeledField screen = createStyledScreen(newBlog ? "Write Blog" : "Comment Blog", false, false, AccountStore.yellowColors);
		String commentLabel = newBlog ? "Content:" : "Comment:";
		if (newBlog) {
			inputField = new TextField("Title:", width - 20, true, 50);
			screen.body.addItem(inputField);
			birthdayField = new DateTimeField("Tanggal:", width - 20, 1);
			screen.body.addItem(birthdayField);
		}
		
		messageField = new MultiLineField(commentLabel, width - 20, 3, 500);
		screen.body.addItem(messageField);
		
		setCurrentScreen(screen);
		chatSessions[contactTabs.selectedIndex].writeScreen = screen;
		ChoiceField menu = getActiveMenu();
		menu.reset();
		activeMenu.setValue("Back");
		String action = newBlog ? "Upload" : "Comment";
		if (newBlog) {
			menu.addOption(action, null);
			menu.addOption("Add Picture", null);
			return;
		}
		menu.setCaption(action);
	}
	
	/**
	 * Blog entry menu; Del Photo is added only for the owner of an entry that has a photo.
	 */
	void showBlogEntryMenu() {
		ChoiceField menu = getActiveMenu();
		menu.reset();
		menu.setValue("Back");
		if (AccountStore.accountId.equals(chatSessions[contactTabs.selectedIndex].ownerName.toLowerCase())) {
			if (chatSessions[contactTabs.selectedIndex].hasPhoto) {
				menu.addOption("Del Photo", null);
			}
		} 
		menu.addOption("Comment", null);
		menu.addOption("Next Comment", null);
		menu.addOption("Prev. Comment", null);
	}
	
	/**
	 * Builds the photo list on the selected fixed tab and records its screen, ids, owner and page
	 * in that tab's session. Pages hold five photos: 12 photos give 12 / 5 + 1 = 3 pages, and a
	 * total that is not a number leaves 1.
	 */
	public final void showPhotos(String name, ObjectList images, ObjectList titles, IntList photoIds, IntList photoLevels, int photoCount, String totalPhotos, String currentPage) {
		LabeledField form = createStyledScreen(name + "'s Photo", true, false, AccountStore.coolColors);
		RoundedBox2 b = new RoundedBox2(width - 10, 0, 5, 5);
		b.setColor(AccountStore.lavenderColors);
		int maxPage = 1;
		try {
			maxPage = Integer.parseInt(totalPhotos) / 5 + 1;
		} catch (Exception e) {
		}
		HighlightBar slider = new HighlightBar(width - 10, 0, true);
		slider.blue = AccountStore.lavenderColors[0];
		form.body.addItem(new TextItem(
				"Total photo: " + totalPhotos, "page " + currentPage + " of " + maxPage, null,
				slider, null, width - 20));
		IconLabelItem item;
		for (int i = 0; i < images.size; i++) {
			item = new IconLabelItem(
					(String) titles.get(i), (Image) images.get(i), photoLevels.get(i), photoCount,
							width - 20, b);
			form.body.addItem(item);
		}
		setCurrentScreen(form);
		chatSessions[contactTabs.selectedIndex].photoScreen = form;
		chatSessions[contactTabs.selectedIndex].itemIds = photoIds;
		chatSessions[contactTabs.selectedIndex].ownerName = name;
		chatSessions[contactTabs.selectedIndex].page = Integer.parseInt(currentPage);
		repaintIfCurrent();
		showPhotoListMenu();
	}
	/**
	 * Builds the Event list from TextPair entries: the value in bold over the key, each line
	 * coloured from the pair's left and top values. The menu offers only Back.
	 */
	public final void showEvents(ObjectList events) {
		LabeledField form = createStyledScreen("Event", false, true, AccountStore.beigeColors);

		for (int i = 0; i < events.size; i++) {
			TextPair event = (TextPair)events.get(i);
			form.body.addItem(new TextStack(
					width - 20,
					new String[] { event.value, event.key },
					new int[] { event.left, event.top },
					new int[] { Font.STYLE_BOLD, Font.STYLE_PLAIN },
					new int[] { 0, 0 }));
		}
		mainMenu.reset();
		mainMenu.setValue("Back");
		mainMenu.setCaption("");
		currentScreen = form;
		repaintIfCurrent();
	}
	/**
	 * Builds the Ban User or Kick User form with room and user fixed and an editable reason. It
	 * replaces dialog, and onCommand handles its OK by title.
	 */
	private void showBanKickForm(boolean ban, String username, String roomname) {
		// true: ban user
		// false: kick user
		
		String title = (ban ? "Ban User" : "Kick User");
		
		dialog = new AlertDialog(title, false, false);
		dialog.okButton.setListener(this);
		TextField roomnameField = new TextField("Room:", dialog.body.getWidth() - 20, true, 20);
		roomnameField.setText(roomname);
		roomnameField.enabled = false;
		
		TextField usernameField = new TextField("User:", dialog.body.getWidth() - 20, true, 20);
		usernameField.setText(username);
		usernameField.enabled = false;
		
		dialog.body.addItem(roomnameField);
		dialog.body.addItem(usernameField);
		dialog.body.addItem(new TextField("Reason:", dialog.body.getWidth() - 20, true, 20));
		
		dialog.okButton.setValue("Back");
		dialog.okButton.setCaption("OK");
		
		Buzzme.showScreen(dialog);
	}
	
	/**
	 * Ban Release list from the server. A null list gives an empty dialog, and OK releases the
	 * selected name.
	 */
	public final void showBanRelease(ObjectList users) {
		dialog = new AlertDialog("Ban Release", true, false);
		dialog.okButton.setListener(this);
		TextItem item;
		RoundedBox2 b = new RoundedBox2(dialog.body.getWidth() - 10, 0, 5, 5);
		b.setColor(10591630, 16760320, 16766034);
		if (users != null) {
			for (int i = 0; i < users.size; i++) {
				item = new TextItem((String)users.get(i), null, null, b,
						null, dialog.body.getWidth() - 20);
				dialog.body.addItem(item);
			}
		}
		dialog.okButton.setValue("Back");
		dialog.okButton.setCaption("OK");
		Buzzme.showScreen(dialog);
	}
	/**
	 * Unless paused, shows the highest-priority screen: the newest queued alert, else the open
	 * form dialog, else this screen. An empty queue is reset to null.
	 */
	public final void showTopScreen() {
		if (AccountStore.paused) {
			return;
		}
		boolean showDialog = false;
		if (dialogQueue != null) {
			if (dialogQueue.size > 0) {
				Buzzme.showScreen((BaseComponent)dialogQueue.get(dialogQueue.size - 1));
				showDialog = true;
			}
			if (dialogQueue.size == 0) {
				dialogQueue = null;
			}
		}
		if (!showDialog && dialog != null) {
			Buzzme.showScreen(dialog);
			showDialog = true;
		}
		if (!showDialog) {
			Buzzme.showScreen(this);
		}
	}
	
	/**
	 * Shows the downloadable item names on tab 0 with Back and Select, keeping items for the
	 * Select lookup.
	 */
	public final void showDownloads(ObjectList items) {
		downloadList = items;
		LabeledField screen = createPlainScreen("Download Content", true, false);
		for (int i = 0; i < items.size; i++) {
			screen.body.addItem(new TextItem((String)items.get(i), null, null, highlightStyle, null, width - 20));
		}
		showBackSelectMenu();
		currentScreen = screen;

		Buzzme.showScreen(this);
	}
	
	/**
	 * Shows a list with Detail and Download options; urls and labels2 are kept in row order for
	 * those commands.
	 */
	public final void showDatingList(String title, ObjectList labels, ObjectList urls, ObjectList labels2) {
		datingListScreen = createPlainScreen(title, true, false);
		for (int i = 0; i < labels.size; i++) {
			datingListScreen.body.addItem(new TextItem((String)labels.get(i), null, null, highlightStyle, null, width - 20));
		}
		mainMenu.reset();
		mainMenu.setValue("Back");
		mainMenu.addOption("Detail", null);
		mainMenu.addOption("Download", null);
		downloadIds = urls;
		downloadLabels = labels2;
		currentScreen = datingListScreen;
		Buzzme.showScreen(this);
	}

	/**
	 * Repeats the static initializer's call.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bw");
	}

	/**
	 * Clears the singleton so that the next getInstance builds a new screen.
	 */
	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
}
