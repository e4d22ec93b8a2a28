package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.dream.buzzme2.SplashMidlet;

import calrarel.CalraRel;

/**
 * Main screen singleton. Tabs 0..2 are fixed (menu, contacts, random online). Each tab from 3 on
 * is a chat whose InputPanel is panels[tab - 3], so both lists must always be changed together.
 */
public final class BuzzMeCanvas extends Component implements CommandListener3 {
	static BuzzMeCanvas instance;
	// the rooms of the last room list, by name
	public static Hashtable roomTable;

	public TabBar2 tabs;
	public ReadState[] photoMenus;
	public ObjectList2 alertStack;
	public ChannelRegistry roomStore = new ChannelRegistry();
	public Hashtable jidTable = new Hashtable();
	public Form2 contactsMenu;
	public RoundedPanel photoMenu;
	public Image onlineIcon;
	public Image offlineIcon;
	public int blogPhotoCount;
	// the soft-key bar of the selected tab
	public Button commandBar;
	// the form shown in the menu tab
	public Form2 profileForm;
	public Form2 otherProfileForm;
	public TextField4 realNameInput;
	public TextField4 heightInput;
	public DateField birthdayInput;
	public SelectBox sexChoice;
	public SelectBox locationChoice;
	public SelectBox marriageChoice;
	public SelectBox hairChoice;
	public SelectBox skinChoice;
	public SelectBox purposeChoice;
	public SelectBox buildChoice;
	public SelectBox jobChoice;
	public TextArea hobbyInput;
	public TextArea aboutInput;

	private Button[] bars = new Button[3];
	private Form2[] forms = new Form2[3];
	private Form2[] roots = new Form2[3];
	private ObjectList2 panels = new ObjectList2();
	private Button messageMenu;
	private Button roomMenu;
	private Button userListMenu;
	private ListDialog dialog;
	private Form2 contactForm;
	private ObjectList2 rosterJids = new ObjectList2();
	private IntList2 rosterStatus = new IntList2(10, 50);
	private IntList2 rosterSex = new IntList2(10, 50);
	private Image maleOnline;
	private Image maleOffline;
	private Image femaleOnline;
	private Image femaleOffline;
	private Image roomIcon;
	private Image roomPasswordIcon;
	private Image roomMemberIcon;
	private ChatItem statusItem;
	private ObjectList2 listedJids;
	private ObjectList2 listedRooms;
	private String profileNick;
	private int contentTop;
	private int contentHeight;
	private TextField4 textInput;
	private TextField4 passwordInput;
	private TextArea textArea;
	private SelectBox firstChoice;
	private SelectBox secondChoice;
	private RatingSlider2 volumeSlider;

	static {
		CalraRel.classLoaded("ks");
	}

	public static BuzzMeCanvas getInstance() {
		if (instance == null) {
			instance = new BuzzMeCanvas();
		}
		return instance;
	}

	private BuzzMeCanvas() {
		// Assigned before the children are built, so any getInstance call during construction
		// returns this object instead of building a second one.
		instance = this;
		this.photoMenus = new ReadState[] { new ReadState(this), new ReadState(this), new ReadState(this) };
		this.tabs = new TabBar2(this.width);
		this.tabs.setOwner(this);
		this.tabs.setPosition(0, 0);
		try {
			this.tabs.addTab(new Jid2(""), CalraRel.createImage("/menu.png", "ks"), false);
			this.tabs.addTab(new Jid2(" "), CalraRel.createImage("/contacts.png", "ks"), false);
			this.tabs.addTab(new Jid2("  "), CalraRel.createImage("/randomonline.png", "ks"), false);
			this.maleOnline = CalraRel.createImage("/maleonline.png", "ks");
			this.maleOffline = CalraRel.createImage("/maleoffline.png", "ks");
			this.femaleOnline = CalraRel.createImage("/femaleonline.png", "ks");
			this.femaleOffline = CalraRel.createImage("/femaleoffline.png", "ks");
			this.roomIcon = CalraRel.createImage("/room.png", "ks");
			this.roomPasswordIcon = CalraRel.createImage("/roomPassword.png", "ks");
			this.roomMemberIcon = CalraRel.createImage("/roomMember.png", "ks");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// the online list marks sex "0" (Cowo) with onlineIcon
		this.onlineIcon = this.maleOnline;
		this.offlineIcon = this.femaleOnline;
		this.photoMenu = new RoundedPanel(this.width - 10, 0, 5, 5);
		this.photoMenu.setRgb(10591630, 16760320, 16766034);
		// The bars must exist before any form, because createForm reads bars[0]'s height.
		for (int i = 0; i < 3; i++) {
			this.bars[i] = createBar();
		}
		this.contentTop = this.tabs.getHeight();
		// Content height is the screen minus the tab bar and the soft-key bar.
		this.contentHeight = this.height - this.contentTop - this.bars[0].getHeight();
		this.roots[0] = createSelectForm(null, new String[] { "Hot Info", "Room", "Dating", "My Blog", "My Profile", "My Photo", "Cek Poin", "Sound Setting", "Status" },
				new String[] { "/xlbuzzhot.png", "/room.png", "/dating.png", "/blog.png", "/profile.png", "/photo.png", "/cekpoint.png", "/soundsetting.png", "/status.png" });
		// Row 8 is "Status", so the row arrays above must keep it at that index.
		this.statusItem = (ChatItem) this.roots[0].items.getItem(8);
		this.contactForm = createForm(null, false, false, null);
		// Row 0 of the contact form is this header. Roster entry i is shown at row i + 1.
		this.contactForm.items.addItem(new ChatItem("Contact List", null, null, this.photoMenu, null, this.width - 20));
		this.roots[1] = this.contactForm;
		this.contactsMenu = createForm(null, false, false, null);
		this.roots[2] = this.contactsMenu;
		for (int i = 0; i < 3; i++) {
			setForm(i, this.roots[i]);
			setRootMenu(i);
		}
		this.messageMenu = createChatMenu();
		this.messageMenu.addItem("Close");
		this.userListMenu = createChatMenu();
		this.userListMenu.addItem("List User");
		this.userListMenu.addItem("Close");
		this.roomMenu = createChatMenu();
		String[] roomItems = { "List User", "Room Topik", "Room Configuration", "Kick", "Ban", "Ban Release", "Help", "Close" };
		for (int i = 0; i < roomItems.length; i++) {
			this.roomMenu.addItem(roomItems[i]);
		}
		this.commandBar = this.bars[0];
	}

	private Button createBar() {
		Button bar = new Button(this.width);
		bar.setPosition(0, this.height - bar.getHeight());
		bar.setOwner(this);
		bar.setListener(this);
		return bar;
	}

	private Button createChatMenu() {
		Button bar = createBar();
		bar.setRightLabel("Delete");
		bar.addItem("Send");
		bar.addItem("Smiley", new OptionList(this.width - 20));
		bar.addItem("Color", new ColorChooser3(this.width - 20));
		bar.addItem("Font", new FontStyleChooser2(this.width - 20));
		return bar;
	}

	private Form2 createSelectForm(String title, String[] rows, String[] icons) {
		Form2 form = createForm(title, true, false, Settings.formColor);
		for (int i = 0; i < rows.length; i++) {
			Image icon = null;
			try {
				icon = CalraRel.createImage(icons[i], "ks");
			} catch (IOException e) {
				e.printStackTrace();
			}
			form.items.addItem(new ChatItem(rows[i], null, icon, this.photoMenu, null, this.width - 20));
		}
		return form;
	}

	public final Form2 createForm(String title, boolean selectMode, boolean keyScrolls, int[] colors) {
		// Forms fill the space between the tab bar and the soft-key bar.
		Form2 form = new Form2(title, this.width, this.height - this.tabs.getHeight() - this.bars[0].getHeight(), selectMode, keyScrolls, colors);
		form.setOwner(this);
		form.setPosition(0, this.tabs.getHeight());
		form.items.overlay = this;
		return form;
	}

	// shows a form in the selected one of the three fixed tabs
	public final void showForm(Form2 form) {
		// Chat tabs hold no forms. For them this only repaints.
		if (this.tabs.selectedIndex < 3) {
			setForm(this.tabs.selectedIndex, form);
		}
		activate();
	}

	public final Form2 getActiveMenu() {
		int tab = this.tabs.selectedIndex;
		// The form of tab 0 is kept in profileForm, so forms[0] stays unused.
		return tab == 0 ? this.profileForm : tab < 3 ? this.forms[tab] : null;
	}

	private void setForm(int tab, Form2 form) {
		if (tab == 0) {
			this.profileForm = form;
		} else {
			this.forms[tab] = form;
		}
	}

	public final Button getOptionsMenu() {
		return this.commandBar;
	}

	private void setRootMenu(int tab) {
		Button bar = this.bars[tab];
		bar.clear();
		bar.setRightLabel("Log out");
		if (tab == 0) {
			bar.setLeftLabel("Select");
		} else if (tab == 1) {
			String[] items = { "Chat", "Profile", "Photo", "Blog", "Invite", "Add Contact", "Delete Contact" };
			for (int i = 0; i < items.length; i++) {
				bar.addItem(items[i]);
			}
		} else {
			String[] items = { "Chat", "Profile", "Photo", "Blog", "Add to Contact", "Refresh" };
			for (int i = 0; i < items.length; i++) {
				bar.addItem(items[i]);
			}
		}
	}

	/**
	 * Puts back the tab's root form and rebuilds its soft-key bar. This undoes any relabelling
	 * done by the show* menus.
	 */
	private void showRoot() {
		int tab = this.tabs.selectedIndex;
		setForm(tab, this.roots[tab]);
		setRootMenu(tab);
		activate();
	}

	/**
	 * Relabels the current tab's own bar. It is restored only through showRoot.
	 */
	private void showBackSelectMenu() {
		this.commandBar.clear();
		this.commandBar.setRightLabel("Back");
		this.commandBar.setLeftLabel("Select");
	}

	private void showBackOkMenu(String ok) {
		this.commandBar.clear();
		this.commandBar.setRightLabel("Back");
		this.commandBar.setLeftLabel(ok);
	}

	private void updateMenu() {
		int tab = this.tabs.selectedIndex;
		if (tab < 3) {
			this.commandBar = this.bars[tab];
		} else {
			ChatEntry entry = (ChatEntry) this.tabs.items.get(tab);
			// A one-to-one chat gets messageMenu. A room gets roomMenu for its owner, otherwise
			// userListMenu. Opening the tab clears its unread mark.
			this.commandBar = !entry.group ? this.messageMenu : entry.roomOwner ? this.roomMenu : this.userListMenu;
			entry.selected = false;
		}
	}

	private CanvasItem content() {
		int tab = this.tabs.selectedIndex;
		return tab < 3 ? (CanvasItem) getActiveMenu() : (CanvasItem) this.panels.get(tab - 3);
	}

	public final boolean animate() {
		// A single | is used, not ||, so both needsUpdate calls always run.
		boolean changed = this.tabs.needsUpdate() | this.commandBar.needsUpdate();
		if (!this.commandBar.focused) {
			changed |= content().needsUpdate();
		}
		return changed;
	}

	public final void onShow() {
		this.tabs.dirty = true;
		activate();
	}

	public final void paint(Graphics graphics) {
		graphics.setColor(0xffffff);
		graphics.fillRect(0, 0, this.width, this.height);
		this.tabs.paint(graphics);
		CanvasItem item = content();
		// The whole screen was just cleared, so the chat list is marked dirty to repaint in full.
		if (item instanceof InputPanel) {
			((InputPanel) item).list.dirty = true;
		}
		item.paint(graphics);
		this.commandBar.paint(graphics);
	}

	public final void handleKey(int keyCode, int gameAction) {
		if (!this.commandBar.focused) {
			CanvasItem item = content();
			// Left/right switch tabs only while the content is not active. The key then still
			// reaches the command bar below.
			if (!item.active && keyCode < 0 && (gameAction == 2 || gameAction == 5)) {
				this.tabs.handleKey(keyCode, gameAction);
				updateMenu();
				activate();
			} else {
				item.handleKey(keyCode, gameAction);
				activate();
			}
		}
		this.commandBar.handleKey(keyCode, gameAction);
	}

	public final void handleAction(int keyCode, int gameAction) {
		handleKey(keyCode, gameAction);
	}

	public final void refreshContacts() {
		activate();
	}

	/**
	 * Alerts stack up, and the newest one is shown first.
	 */
	public final void showAlert(String title, String text) {
		ListDialog alert = new ListDialog(title, false, true);
		alert.list.addItem(new LabelItem(text, null, alert.list.getWidth() - 20, alert.list.getWidth() - 20, null, null, 0));
		alert.button.setListener(ChatClient.getInstance());
		alert.button.setRightLabel("OK");
		if (this.alertStack == null) {
			this.alertStack = new ObjectList2();
		}
		this.alertStack.add(alert);
		showAlertOrCanvas();
	}

	/**
	 * Shows the top alert if any, then the open dialog, then this canvas.
	 */
	public final void showAlertOrCanvas() {
		if (this.alertStack != null && this.alertStack.size > 0) {
			SplashMidlet.showScreen((ListDialog) this.alertStack.get(this.alertStack.size - 1));
		} else if (this.dialog != null) {
			SplashMidlet.showScreen(this.dialog);
		} else {
			SplashMidlet.showScreen(this);
		}
	}

	private ListDialog openDialog(String title, boolean optionList, String ok) {
		// Only one dialog is tracked. Opening one replaces the previous one.
		this.dialog = new ListDialog(title, optionList, false);
		this.dialog.button.setListener(this);
		this.dialog.button.setRightLabel("Back");
		if (ok != null) {
			this.dialog.button.setLeftLabel(ok);
		}
		SplashMidlet.showScreen(this.dialog);
		return this.dialog;
	}

	public final void showInviteAlert(Jid2 invitee, boolean editable) {
		ListDialog invite = openDialog("Invite", false, "OK");
		this.textInput = new TextField4("To:", invite.list.getWidth() - 20, true, 20);
		this.textInput.setText(invitee.name);
		invite.list.addItem(this.textInput);
		this.textArea = new TextArea("Message:", invite.list.getWidth() - 20, 3, 100);
		invite.list.addItem(this.textArea);
	}

	private TextField4 addTextField(ListDialog target, String label, String text, int max) {
		TextField4 field = new TextField4(label, target.list.getWidth() - 20, true, max);
		field.setText(text);
		target.list.addItem(field);
		return field;
	}

	/**
	 * Returns the chat's tab index. A panel is appended only when addTab reports a new tab, which
	 * keeps panels aligned with tabs from index 3 on. A presence change is sent for users, never
	 * for rooms.
	 */
	private int openChat(Jid2 jid) {
		if (this.tabs.addTab(jid, null, false)) {
			InputPanel panel = new InputPanel(this.width, this.contentHeight);
			panel.setOwner(this);
			panel.setPosition(0, this.contentTop);
			this.panels.add(panel);
			if (!jid.isRoom) {
				ChatClient.getInstance().changeStatus(jid.bareJid);
			}
		}
		return this.tabs.indexOf(jid.bareJid);
	}

	private void selectTab(int index) {
		this.tabs.selectedIndex = index;
		this.tabs.onHide();
		updateMenu();
		activate();
	}

	public final void addMessage(Jid2 jid, FlowLayoutItem message) {
		int index = this.tabs.indexOf(jid.bareJid);
		if (index == -1) {
			index = openChat(jid);
		}
		// A message for a tab that is not shown marks it as unread.
		if (index != this.tabs.selectedIndex) {
			((ChatEntry) this.tabs.items.get(index)).selected = true;
			this.tabs.dirty = true;
		}
		ScrollList2 list = ((InputPanel) this.panels.get(index - 3)).list;
		list.dropOldest(20);
		list.addItem(message);
		list.clampScroll();
		list.dirty = true;
		activate();
	}

	private void setStatusText(String jid, String text) {
		int index = this.tabs.indexOf(jid);
		// Covers both unknown jids (-1) and the three fixed tabs.
		if (index < 3) {
			return;
		}
		InputPanel panel = (InputPanel) this.panels.get(index - 3);
		panel.status = new MessageText(panel.status.getWidth(), text, 16053492);
		panel.setPosition(panel.x, panel.y);
		activate();
	}

	public final void setSubject(String roomJid, String subject) {
		setStatusText(roomJid, subject);
	}

	public final void updateStatus(String jid, String status) {
		setStatusText(jid, status);
	}

	/**
	 * online == -1 and sex == -1 mean "keep what is stored". A new contact is stored as offline
	 * (0) in that case and gets no icon until its next update.
	 */
	public final void updateContact(Jid2 jid, String status, int online, int sex) {
		int index = this.rosterJids.indexOf(jid.bareJid);
		if (index == -1) {
			this.rosterJids.add(jid.bareJid);
			this.rosterStatus.add(online == -1 ? 0 : online);
			this.rosterSex.add(sex);
			this.contactForm.items.addItem(new ChatItem(jid.name, status, null, this.photoMenu, null, this.width - 20));
		} else {
			if (online == -1) {
				online = this.rosterStatus.get(index);
				// row index + 1 skips the header row.
				status = ((ChatItem) this.contactForm.items.getItem(index + 1)).getSubtitle();
			} else {
				this.rosterStatus.set(index, online);
			}
			if (sex == -1) {
				sex = this.rosterSex.get(index);
			} else {
				this.rosterSex.set(index, sex);
			}
			Image icon = null;
			// Only sex 0 or 1 gets an icon. Any other value leaves the row without one.
			if (sex == 0) {
				icon = online == 1 ? this.maleOnline : this.maleOffline;
			} else if (sex == 1) {
				icon = online == 1 ? this.femaleOnline : this.femaleOffline;
			}
			this.contactForm.items.replaceItem(index + 1, new ChatItem(jid.name, status, icon, this.photoMenu, null, this.width - 20));
		}
		if (this.tabs.selectedIndex == 1) {
			activate();
		}
	}

	// closes the chat tab of the jid; a room is left with an unavailable presence
	public final void removeContact(String jid) {
		int index = this.tabs.indexOf(jid);
		// Unknown jids and the fixed tabs are ignored.
		if (index < 3) {
			return;
		}
		if (((ChatEntry) this.tabs.items.get(index)).group) {
			Presence presence = new Presence();
			presence.setAttribute("to", jid + "/" + Settings.nickname);
			presence.setAttribute("type", "unavailable");
			ChatClient.getInstance().sendPacket(presence);
			this.roomStore.channels.remove(jid);
		}
		// The panel is removed before the tab, while index - 3 still points at it.
		this.panels.removeAt(index - 3);
		this.tabs.items.removeAt(index);
		// Keeps the selection on the same tab, or moves it to the one before when the selected tab
		// closes. For example, closing 4 while 5 is shown selects 4, and closing the shown 4
		// selects 3.
		if (this.tabs.selectedIndex >= index) {
			this.tabs.selectedIndex--;
		}
		this.tabs.dirty = true;
		this.tabs.onHide();
		updateMenu();
		activate();
	}

	public final void setOnlineCount(String total) {
		this.contactsMenu.items.clear();
		this.contactsMenu.items.addItem(new ChatItem("Total online: " + total, null, null, this.photoMenu, null, this.width - 20));
		activate();
	}

	public final void showRoomList(ObjectList2 rooms) {
		Form2 form = createForm("Room List", false, false, Settings.formStyle);
		// Rebuilt on every list, and a later room with the same title overwrites an earlier one.
		// listedRooms keeps row i matched to room i for "Join Room".
		roomTable = new Hashtable();
		this.listedRooms = rooms;
		for (int i = 0; i < rooms.size; i++) {
			AccountInfo room = (AccountInfo) rooms.get(i);
			roomTable.put(room.title, room);
			String text = "Owner: " + room.subtitle + (room.summary != null ? "\nTopik: " + room.summary : "");
			// The member icon wins over the password icon, and the password icon over the plain
			// one.
			Image icon = room.visible ? this.roomMemberIcon : room.locked ? this.roomPasswordIcon : this.roomIcon;
			form.items.addItem(new ChatItem(room.title, text, icon, this.photoMenu, null, this.width - 20));
		}
		showForm(form);
	}

	public final void showRoomMenu() {
		this.commandBar.clear();
		this.commandBar.setRightLabel("Back");
		this.commandBar.addItem("Join Room");
		this.commandBar.addItem("Create Room");
	}

	private void showRoomForm(String room, boolean join, boolean locked) {
		Form2 form = createForm(join ? "Join Room" : "Create Room", false, false, Settings.formStyle);
		this.textInput = new TextField4("Room Name:", this.width - 20, true, 10);
		if (room != null) {
			this.textInput.setText(room);
		}
		form.items.addItem(this.textInput);
		// Cleared so that "Join" sends a null password unless this form asked for one.
		this.passwordInput = null;
		if (join && locked) {
			this.passwordInput = new TextField4("Password:", this.width - 20, true, 32);
			form.items.addItem(this.passwordInput);
		}
		showForm(form);
		showBackOkMenu(join ? "Join" : "OK");
	}

	public final void showBannedList(ObjectList2 users) {
		ListDialog banned = openDialog("Ban Release", true, "OK");
		if (users != null) {
			for (int i = 0; i < users.size; i++) {
				banned.list.addItem(new ChatItem((String) users.get(i), null, null, this.photoMenu, null, banned.list.getWidth() - 20));
			}
		}
	}

	private void showRoomUsers(String title) {
		// The title doubles as the left-key label, except "List User", which has none.
		// onDialogCommand routes by this title.
		ListDialog users = openDialog(title, true, "List User".equals(title) ? null : title);
		StringSet set = (StringSet) this.roomStore.channels.get(this.tabs.getKey(this.tabs.selectedIndex));
		if (set != null) {
			for (int i = 0; i < set.items.size; i++) {
				users.list.addItem(new ChatItem((String) set.items.get(i), null, null, this.photoMenu, null, users.list.getWidth() - 20));
			}
		}
	}

	private void showBanKickForm(boolean ban, String user, String room) {
		ListDialog form = openDialog(ban ? "Ban User" : "Kick User", false, "OK");
		addTextField(form, "Room:", room, 20);
		addTextField(form, "User:", user, 20);
		this.textInput = addTextField(form, "Reason:", "", 50);
	}

	public final void showBlogList(String owner, ObjectList2 titles, ObjectList2 dates, IntList2 ids, int total, int page, int pageCount, IntList2 hasImage) {
		// Blog lists are not shown from a chat tab. Page state lives in that tab's ReadState, with
		// limit holding the current page.
		if (this.tabs.selectedIndex >= 3) {
			return;
		}
		Form2 form = createForm(owner + "'s Blog", false, false, Settings.blogColor);
		for (int i = 0; i < titles.size; i++) {
			form.items.addItem(new ChatItem((String) titles.get(i), (String) dates.get(i), null, this.photoMenu, null, this.width - 20));
		}
		ReadState state = this.photoMenus[this.tabs.selectedIndex];
		state.title = owner;
		state.auxData = ids;
		state.limit = page;
		state.blogForm = form;
		showForm(form);
		this.commandBar.clear();
		this.commandBar.setRightLabel("Back");
		this.commandBar.addItem("Read");
		// owner is lowercased before the comparison, so a match needs Settings.nickname in lower
		// case.
		if (Settings.nickname.equals(owner.toLowerCase())) {
			this.commandBar.addItem("New Blog");
			this.commandBar.addItem("Delete");
		}
		this.commandBar.addItem("Next Page");
		this.commandBar.addItem("Prev Page");
	}

	// the menu of an opened blog entry
	public final void showPhotoMenu() {
		ReadState state = this.photoMenus[this.tabs.selectedIndex];
		this.commandBar.clear();
		this.commandBar.setRightLabel("Back");
		this.commandBar.addItem("Comment");
		this.commandBar.addItem("View Comment");
		if (Settings.nickname.equals(state.title.toLowerCase())) {
			this.commandBar.addItem("Delete Blog");
			if (state.hasImage) {
				this.commandBar.addItem("Delete Picture");
			}
		}
	}

	// the comments of the read blog entry, below the entry (and its picture)
	public final void showComments(int count, ObjectList2 from, ObjectList2 dates, ObjectList2 texts, int page) {
		Form2 form = this.photoMenus[this.tabs.selectedIndex].blogForm;
		if (form == null) {
			return;
		}
		// Keeps the entry row, plus its picture row when there is one, and replaces every comment
		// row below them.
		int keep = this.photoMenus[this.tabs.selectedIndex].hasImage ? 2 : 1;
		while (form.items.getItemCount() > keep) {
			form.items.removeItem(keep);
		}
		// Pages hold 10 comments. For example, 25 comments gives "of 3".
		LabelItem header = new LabelItem("Total Comment: " + count + ".\nPage " + page + " of " + (count / 10 + 1), null, this.width - 20, this.width - 20, null, null, 0);
		header.textColor = 25855;
		form.items.addItem(header);
		for (int i = 0; i < from.size; i++) {
			form.items.addItem(new LabelGroup2(this.width - 20, new String[] { from.get(i) + " wrote:", (String) dates.get(i), (String) texts.get(i) },
					new int[] { 8912896, 8947848, 4784329 }, new int[] { 0, 0, 0 }, new int[] { 0, 8, 0 }));
		}
		activate();
	}

	public final void showPhotoList(String owner, ObjectList2 images, ObjectList2 titles, IntList2 ids, IntList2 rates, int div, String total, String page) {
		Form2 form = createForm(owner + "'s Photo (" + total + ")", false, false, Settings.formColor);
		for (int i = 0; i < images.size; i++) {
			form.items.addItem(new ImageLabelItem((String) titles.get(i), (Image) images.get(i), rates.get(i), div, this.width - 20, this.photoMenu));
		}
		ReadState state = this.photoMenus[this.tabs.selectedIndex];
		state.title = owner;
		state.auxData = ids;
		state.emptyForm = form;
		try {
			// flags holds the total photo count that "Upload" checks against. If parsing fails,
			// limit falls back to page 1.
			state.limit = Integer.parseInt(page);
			state.flags = Integer.parseInt(total);
		} catch (NumberFormatException e) {
			state.limit = 1;
		}
		showForm(form);
		this.commandBar.clear();
		this.commandBar.setRightLabel("Back");
		this.commandBar.addItem("View");
		if (Settings.nickname.equals(owner.toLowerCase())) {
			this.commandBar.addItem("Upload");
			this.commandBar.addItem("Set as Preview");
			this.commandBar.addItem("Delete Photo");
		}
		this.commandBar.addItem("Next Page");
		this.commandBar.addItem("Prev Page");
	}

	public final void showPhotoViewMenu() {
		ReadState state = this.photoMenus[this.tabs.selectedIndex];
		this.commandBar.clear();
		this.commandBar.setRightLabel("Back");
		if (Settings.nickname.equals(state.title.toLowerCase())) {
			this.commandBar.addItem("Edit");
		} else {
			this.commandBar.setLeftLabel("Rate");
		}
	}

	public final void showDatingDetails(int sex, int age, int city, int status, int skin, int purpose, int hair, int body, int job) {
		Form2 form = createForm("Dating Profile", false, false, Settings.formColor);
		// firstChoice is reused for the age selector that the "Dating Profile" OK reads.
		this.sexChoice = new SexChoice2(this.width - 20);
		this.sexChoice.selectIndex(sex);
		form.items.addItem(this.sexChoice);
		this.firstChoice = new AgeSelector(this.width - 20);
		this.firstChoice.selectIndex(age);
		form.items.addItem(this.firstChoice);
		this.locationChoice = new LocationChoice2(this.width - 20);
		this.locationChoice.selectIndex(city);
		form.items.addItem(this.locationChoice);
		this.marriageChoice = new StatusChoice3(this.width - 20);
		this.marriageChoice.selectIndex(status);
		form.items.addItem(this.marriageChoice);
		this.skinChoice = new SkinChoice(this.width - 20);
		this.skinChoice.selectIndex(skin);
		form.items.addItem(this.skinChoice);
		this.purposeChoice = new PurposeChoice2(this.width - 20);
		this.purposeChoice.selectIndex(purpose);
		form.items.addItem(this.purposeChoice);
		this.hairChoice = new HairChoice2(this.width - 20);
		this.hairChoice.selectIndex(hair);
		form.items.addItem(this.hairChoice);
		this.buildChoice = new BodyChoice2(this.width - 20);
		this.buildChoice.selectIndex(body);
		form.items.addItem(this.buildChoice);
		this.jobChoice = new OccupationField(this.width - 20);
		this.jobChoice.selectIndex(job);
		form.items.addItem(this.jobChoice);
		showForm(form);
		showBackOkMenu("OK");
	}

	public final void showSearchResults(String title, ObjectList2 jids, IntList2 sexes, ObjectList2 statuses, int[] colors, int[] rowColors) {
		Form2 form = createForm(title, false, false, colors);
		this.listedJids = jids;
		for (int i = 0; i < jids.size; i++) {
			// Sex 0 gets the male icon. Every other value gets the female icon.
			Image icon = sexes.get(i) == 0 ? this.maleOnline : this.femaleOnline;
			form.items.addItem(new ChatItem(((Jid2) jids.get(i)).name, (String) statuses.get(i), icon, this.photoMenu, null, this.width - 20));
		}
		showForm(form);
	}

	public final void showSearchMenu() {
		this.commandBar.clear();
		this.commandBar.setRightLabel("Back");
		String[] items = { "Chat", "Profile", "Photo", "Blog", "Add to Contact" };
		for (int i = 0; i < items.length; i++) {
			this.commandBar.addItem(items[i]);
		}
	}

	public final void showEvents(ObjectList2 events) {
		Form2 form = createForm("Event", false, true, Settings.colorInfo);
		for (int i = 0; i < events.size; i++) {
			Option event = (Option) events.get(i);
			form.items.addItem(new TwoLineItem(event.value, event.label, this.width - 20, event.index, event.count));
		}
		showForm(form);
		this.commandBar.clear();
		this.commandBar.setRightLabel("Back");
	}

	// the nick of the selected row of the shown list, null when there is none
	private String selectedNick() {
		Form2 form = getActiveMenu();
		if (form == null || form.items.getItemCount() == 0) {
			return null;
		}
		Object item = form.items.getItem(form.items.selected3);
		if (form == this.otherProfileForm) {
			return this.profileNick;
		}
		if (form == this.contactsMenu) {
			String nick = ((ChatItem) item).getTitle();
			// Only nicks present in jidTable count as selectable.
			return this.jidTable.get(nick) == null ? null : nick;
		}
		if (form == this.contactForm) {
			// Row 0 is the header, so it gives no nick.
			return form.items.selected3 == 0 ? null : ((ChatItem) item).getTitle();
		}
		if (this.listedJids != null && form.items.selected3 < this.listedJids.size && item instanceof ChatItem) {
			return ((Jid2) this.listedJids.get(form.items.selected3)).name;
		}
		return null;
	}

	private int selectedId() {
		ReadState state = this.photoMenus[this.tabs.selectedIndex];
		// auxData holds ids parallel to the rows. Without ids the result is 0.
		return state.auxData == null ? 0 : state.auxData.get(getActiveMenu().items.selected3);
	}

	private static boolean validName(String name) {
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			// Allows only ASCII letters, digits and '_'. An empty name passes, so callers check
			// its length separately.
			if ((c < 'a' || c > 'z') && (c < 'A' || c > 'Z') && (c < '0' || c > '9') && c != '_') {
				return false;
			}
		}
		return true;
	}

	public final void onCommand(CanvasItem source, String command) {
		ChatClient client = ChatClient.getInstance();
		// Dispatch order matters: the top alert's button, then the open dialog's button, then chat
		// tabs, then the forms of the fixed tabs.
		if (this.alertStack != null && this.alertStack.size > 0 && source == ((ListDialog) this.alertStack.get(this.alertStack.size - 1)).button) {
			ListDialog alert = (ListDialog) this.alertStack.removeAt(this.alertStack.size - 1);
			if (this.alertStack.size == 0) {
				this.alertStack = null;
			}
			if ("Subscription".equals(alert.getTitle())) {
				String text = ((LabelItem) alert.list.getItem(0)).text;
				// A subscription alert's text starts with the nick followed by a space.
				String nick = text.substring(0, text.indexOf(' '));
				if ("Accept".equals(command)) {
					client.addContact(nick);
				} else {
					client.denySubscription(nick);
				}
			}
			showAlertOrCanvas();
			return;
		}
		if (this.dialog != null && source == this.dialog.button) {
			onDialogCommand(client, command);
			return;
		}
		int tab = this.tabs.selectedIndex;
		if (tab >= 3) {
			onChatCommand(client, source, command, tab);
			return;
		}
		// Both paths turn the command into the text of the chosen row, so root rows arrive here by
		// label.
		if (source instanceof OptionField) {
			command = ((OptionField) source).getSelectedText();
		} else if ("Select".equals(command)) {
			command = ((OptionField) getActiveMenu().items).getSelectedText();
		}
		Form2 form = getActiveMenu();
		ReadState state = this.photoMenus[tab];
		if ("Log out".equals(command)) {
			openDialog("Log out", false, "OK").list.addItem(new LabelItem("Kamu yakin mau logout?", null, this.width - 60, this.width - 60, null, null, 0));
		} else if ("Back".equals(command)) {
			showRoot();
		} else if (form == this.roots[0]) {
			onHomeCommand(client, command);
		} else if ("My Profile".equals(titleOf(form))) {
			if ("OK".equals(command)) {
				int height = 0;
				try {
					// A height that is not a number is sent as 0.
					height = Integer.parseInt(this.heightInput.getText().trim());
				} catch (NumberFormatException e) {
				}
				client.updateProfile(this.hobbyInput.getText().trim(), this.realNameInput.getText().trim(), this.aboutInput.getText().trim(),
						Long.toString(this.birthdayInput.getTime()), this.marriageChoice.getSelectedIndex(), this.locationChoice.getSelectedIndex(),
						this.skinChoice.getSelectedIndex(), this.buildChoice.getSelectedIndex(), this.hairChoice.getSelectedIndex(), height,
						this.jobChoice.getSelectedIndex(), this.sexChoice.getSelectedIndex(), this.purposeChoice.getSelectedIndex(), Settings.password);
				showRoot();
			}
		} else if (form.items.overlay == this && form.items instanceof OptionField && form != this.roots[0]) {
			onSubMenuCommand(client, command);
		} else if ("Dating Profile".equals(titleOf(form))) {
			client.updateDatingProfile(this.firstChoice.getSelectedIndex(), this.skinChoice.getSelectedIndex(), this.purposeChoice.getSelectedIndex(),
					this.buildChoice.getSelectedIndex(), this.jobChoice.getSelectedIndex(), this.marriageChoice.getSelectedIndex(),
					this.sexChoice.getSelectedIndex(), this.locationChoice.getSelectedIndex());
			showRoot();
		} else if ("Sound Setting".equals(titleOf(form))) {
			// firstChoice index 0 is "Sound On". The slider value is scaled by 10, so 5 becomes
			// 50.
			Settings.saveSound(this.firstChoice.getSelectedIndex() == 0, this.volumeSlider.value * 10);
			showRoot();
		} else if ("My Status".equals(titleOf(form))) {
			Presence presence = new Presence();
			XmlElement2 status = new XmlElement2("status", null, null);
			status.appendText(this.textInput.getText());
			presence.addChild(status);
			client.sendPacket(presence);
			this.statusItem.setSubtitle(this.textInput.getText());
			showRoot();
		} else if ("Join Room".equals(command) && this.listedRooms != null && form.items.getItemCount() > 0 && "Room List".equals(titleOf(form))) {
			AccountInfo room = (AccountInfo) this.listedRooms.get(form.items.selected3);
			showRoomForm(room.title, true, room.locked);
		} else if ("Create Room".equals(command)) {
			showRoomForm(null, false, false);
		} else if ("Join".equals(command)) {
			// Room names are lowercased on join, as on create.
			client.joinRoom(this.textInput.getText().toLowerCase(), this.passwordInput == null ? null : this.passwordInput.getText());
			showRoot();
		} else if ("OK".equals(command) && "Create Room".equals(titleOf(form))) {
			String room = this.textInput.getText().toLowerCase();
			// Validation comes before the length check. An empty name does nothing and shows no
			// alert.
			if (!validName(room)) {
				showAlert("Create Room", "Room name hanya boleh huruf angka dan garis bawah");
			} else if (room.length() > 0) {
				client.createRoom(room);
				client.joinRoom(room, null);
				showRoot();
			}
		} else if (form == state.uploadForm && "OK".equals(command)) {
			// Upload form rows 1 and 2 are the title and description.
			client.uploadPhoto(((TextField4) form.items.getItem(1)).getText(), ((TextArea) form.items.getItem(2)).getText(), state.data, state.left, state.top, state.right, state.bottom);
			state.uploadForm = null;
		} else if (form == state.photoForm && form != null && "New Blog".equals(titleOf(form))) {
			onNewBlogCommand(client, command, state);
		} else if ("Refresh".equals(command)) {
			this.contactsMenu.items.clear();
			this.contactsMenu.items.addItem(new LabelItem("Please wait...", null, this.width - 20, this.width - 20, null, null, 0));
			client.requestOnline();
			activate();
		} else if ("Add Contact".equals(command)) {
			showAddContact("");
		} else if ("Delete Contact".equals(command)) {
			String nick = selectedNick();
			if (nick != null) {
				// Roster entries are keyed by nick@host.
				int index = this.rosterJids.indexOf(nick + "@" + ChatClient.host);
				if (index != -1) {
					this.rosterJids.removeAt(index);
					this.rosterStatus.removeAt(index);
					this.rosterSex.removeAt(index);
				}
				this.contactForm.items.removeItem(this.contactForm.items.selected3);
				client.removeContact(nick);
				activate();
			}
		} else if ("Invite".equals(command)) {
			String nick = selectedNick();
			if (nick != null) {
				showInviteAlert(new Jid2(nick), false);
			}
		} else {
			onListCommand(client, command, form, state);
		}
	}

	private String titleOf(Form2 form) {
		return form == null ? null : form.getTitle();
	}

	private void onHomeCommand(ChatClient client, String command) {
		if ("Hot Info".equals(command)) {
			showForm(createSelectForm("Hot Info", new String[] { "Event", "New Member", "Popular User" }, new String[] { "/specialevent.png", "/newmember.png", "/popularuser.png" }));
			showBackSelectMenu();
		} else if ("Room".equals(command)) {
			client.searchRooms();
		} else if ("Dating".equals(command)) {
			showForm(createSelectForm("Dating", new String[] { "Dating Profile", "Recommended", "Top User" }, new String[] { "/datingprofile.png", "/recommended.png", "/topuser.png" }));
			showBackSelectMenu();
		} else if ("My Blog".equals(command)) {
			client.requestBlogList(Settings.nickname, 1);
		} else if ("My Profile".equals(command)) {
			client.requestMyProfile();
		} else if ("My Photo".equals(command)) {
			client.requestPhotoList(Settings.nickname, 1);
		} else if ("Cek Poin".equals(command)) {
			client.requestPoints();
		} else if ("Sound Setting".equals(command)) {
			Form2 form = createForm("Sound Setting", false, false, Settings.settingTheme);
			this.firstChoice = new SelectBox("Sound:", this.width - 20);
			this.firstChoice.addItem("Sound On");
			this.firstChoice.addItem("Sound Off");
			this.firstChoice.selectIndex(Settings.soundEnabled ? 0 : 1);
			form.items.addItem(this.firstChoice);
			this.volumeSlider = new RatingSlider2(this.width - 20);
			this.volumeSlider.setValue(Settings.volumeLevel);
			form.items.addItem(this.volumeSlider);
			showForm(form);
			showBackOkMenu("OK");
		} else if ("Status".equals(command)) {
			Form2 form = createForm("My Status", false, false, Settings.formColor);
			this.textInput = new TextField4("My Status: ", this.width - 20, true, 50);
			if (this.statusItem.getSubtitle() != null) {
				this.textInput.setText(this.statusItem.getSubtitle());
			}
			form.items.addItem(this.textInput);
			showForm(form);
			showBackOkMenu("OK");
		}
	}

	private void onSubMenuCommand(ChatClient client, String command) {
		if ("Event".equals(command)) {
			client.requestEvents();
		} else if ("New Member".equals(command)) {
			client.requestNewMembers();
		} else if ("Popular User".equals(command)) {
			client.requestPopularUsers();
		} else if ("Dating Profile".equals(command)) {
			client.requestDatingProfile();
		} else if ("Recommended".equals(command)) {
			client.searchDating();
		} else if ("Top User".equals(command)) {
			client.searchTopUser();
		}
	}

	private void onNewBlogCommand(ChatClient client, String command, ReadState state) {
		Form2 form = state.photoForm;
		if ("Add Picture".equals(command)) {
			// blogPhotoCount is compared with Settings.maxPhotoBlog.
			if (this.blogPhotoCount >= Settings.maxPhotoBlog) {
				showAlert("Blog", "Slot photo blog kamu sudah habis");
			} else {
				SplashMidlet.showScreen(new TakePictureScreen());
			}
		} else if ("Send".equals(command)) {
			// A picture row at index 0 shifts the title and text rows down by one.
			boolean picture = form.items.getItem(0) instanceof ImageBoxLegacy;
			int first = picture ? 1 : 0;
			String title = ((TextField4) form.items.getItem(first)).getText();
			String text = ((TextArea) form.items.getItem(first + 1)).getText();
			client.uploadBlog(title, text, System.currentTimeMillis(), picture ? state.data : null, state.left, state.top, state.right, state.bottom);
			state.photoForm = null;
		}
	}

	private void showAddContact(String nick) {
		ListDialog form = openDialog("Add Contact", false, "OK");
		addTextField(form, "Nickname:", nick, 20);
		this.textArea = new TextArea("Message:", form.list.getWidth() - 20, 3, 100);
		form.list.addItem(this.textArea);
	}

	private void onListCommand(ChatClient client, String command, Form2 form, ReadState state) {
		String nick = selectedNick();
		if ("Chat".equals(command) && nick != null) {
			selectTab(openChat(new Jid2(nick + "@" + ChatClient.host)));
		} else if ("Profile".equals(command) && nick != null) {
			this.profileNick = nick;
			client.requestProfile(nick);
		} else if ("Photo".equals(command) && nick != null) {
			client.requestPhotoList(nick, 1);
		} else if ("Blog".equals(command) && nick != null) {
			client.requestBlogList(nick, 1);
		} else if ("Add to Contact".equals(command) && nick != null) {
			showAddContact(nick);
		} else if ("Read".equals(command) && form.items.getItemCount() > 0) {
			client.requestBlogDetail(state.title, selectedId());
		} else if ("New Blog".equals(command)) {
			Form2 blog = createForm("New Blog", false, false, Settings.blogColor);
			blog.items.addItem(new TextField4("Title:", this.width - 20, true, 50));
			blog.items.addItem(new TextArea("Blog:", this.width - 20, 3, 500));
			state.photoForm = blog;
			showForm(blog);
			this.commandBar.clear();
			this.commandBar.setRightLabel("Back");
			this.commandBar.addItem("Send");
			this.commandBar.addItem("Add Picture");
		} else if ("Delete".equals(command) && form.items.getItemCount() > 0) {
			client.deleteBlog(selectedId());
		} else if ("Next Page".equals(command) || "Prev Page".equals(command)) {
			// A page below 1 is ignored. The blog form pages blogs, and any other form pages
			// photos.
			int page = state.limit + ("Next Page".equals(command) ? 1 : -1);
			if (page >= 1) {
				if (form == state.blogForm) {
					client.requestBlogList(state.title, page);
				} else {
					client.requestPhotoList(state.title, page);
				}
			}
		} else if ("Comment".equals(command)) {
			ListDialog comment = openDialog("Comment", false, "OK");
			this.textArea = new TextArea("Comment:", comment.list.getWidth() - 20, 3, 200);
			comment.list.addItem(this.textArea);
		} else if ("View Comment".equals(command)) {
			client.requestBlogComments(state.id, 1);
		} else if ("Delete Blog".equals(command)) {
			client.deleteBlog(state.id);
		} else if ("Delete Picture".equals(command)) {
			client.deleteBlogPhoto(state.id);
		} else if ("View".equals(command) && form.items.getItemCount() > 0) {
			client.previewPhoto(selectedId());
		} else if ("Upload".equals(command)) {
			// flags holds the total parsed in showPhotoList.
			if (state.flags >= Settings.maxPhoto) {
				showAlert("Photo", "Slot photo kamu sudah habis");
			} else {
				state.emptyForm = form;
				SplashMidlet.showScreen(new TakePictureScreen());
			}
		} else if ("Set as Preview".equals(command) && form.items.getItemCount() > 0) {
			client.setPreviewPhoto(selectedId());
		} else if ("Delete Photo".equals(command) && form.items.getItemCount() > 0) {
			client.deletePhoto(selectedId());
		} else if ("Rate".equals(command)) {
			openDialog("Photo Rating", false, "OK").list.addItem(new RatingItem2());
		} else if ("Edit".equals(command)) {
			ListDialog edit = openDialog("Edit Photo", false, "OK");
			this.textInput = addTextField(edit, "Title:", "", 20);
			this.textArea = new TextArea("Description:", edit.list.getWidth() - 20, 3, 200);
			edit.list.addItem(this.textArea);
		}
	}

	private void onChatCommand(ChatClient client, CanvasItem source, String command, int tab) {
		InputPanel panel = (InputPanel) this.panels.get(tab - 3);
		String jid = this.tabs.getKey(tab);
		if (source instanceof OptionList) {
			// The smiley code is appended, and the cursor moves to the end.
			panel.input.setText(panel.input.getText() + command);
			panel.input.setIndex(panel.input.getText().length());
		} else if (source instanceof ColorChooser3) {
			panel.input.textColor = ColorChooser3.colorForName(command);
		} else if (source instanceof FontStyleChooser2) {
			int[] styles = { Font.STYLE_PLAIN, Font.STYLE_BOLD, Font.STYLE_ITALIC, Font.STYLE_UNDERLINED };
			// The chooser's index follows this order: plain, bold, italic, underlined.
			panel.input.font = Font.getFont(Font.FACE_MONOSPACE, styles[((ChoiceGroup) source).selectedIndex], Font.SIZE_MEDIUM);
		} else if ("Send".equals(command)) {
			String body = panel.input.getText();
			// Blank messages are not sent, and the input keeps its text.
			if (body.trim().length() > 0) {
				int style = panel.input.font.getStyle();
				client.sendMessage(jid, ((ChatEntry) this.tabs.items.get(tab)).type, body, "font-weight:"
						+ (style == Font.STYLE_BOLD ? "bold" : style == Font.STYLE_ITALIC ? "italic" : style == Font.STYLE_UNDERLINED ? "underline" : "plain")
						+ ";color:#" + Integer.toHexString(0x1000000 | panel.input.textColor).substring(1) + ";font-size:10pt;");
				panel.input.setText("");
			}
		} else if ("Delete".equals(command)) {
			panel.input.cancel();
		} else if ("Close".equals(command)) {
			removeContact(jid);
		} else if ("List User".equals(command) || "Kick".equals(command) || "Ban".equals(command)) {
			showRoomUsers(command);
		} else if ("Room Topik".equals(command)) {
			this.textInput = addTextField(openDialog("Room Topik", false, "OK"), "Topik:", "", 20);
		} else if ("Room Configuration".equals(command)) {
			StringSet set = (StringSet) this.roomStore.channels.get(jid);
			ListDialog config = openDialog("Room Configuration", false, "OK");
			this.firstChoice = new SelectBox("Max Member:", config.list.getWidth() - 20);
			// Options are 5, 10 … 30, so index = max / 5 - 1. For example, 20 is index 3, and a
			// room with no stored set defaults to 30 (index 5). The OK handler reverses this.
			for (int i = 5; i <= 30; i += 5) {
				this.firstChoice.addItem(Integer.toString(i));
			}
			this.firstChoice.selectIndex((set != null ? set.maxCount : 30) / 5 - 1);
			config.list.addItem(this.firstChoice);
			this.secondChoice = new SelectBox("Use Password:", config.list.getWidth() - 20);
			this.secondChoice.addItem("No Password");
			this.secondChoice.addItem("Use Password");
			this.secondChoice.selectIndex(set != null && set.enabled ? 1 : 0);
			config.list.addItem(this.secondChoice);
			this.passwordInput = addTextField(config, "Password:", set != null ? set.text : "", 50);
		} else if ("Ban Release".equals(command)) {
			client.listBannedUsers(jid);
		} else if ("Help".equals(command)) {
			showAlert("Room Help", "Room Configuration: mengatur jumlah orang yang diajak bergabung di room, menggunakan password atau tidak.\n"
					+ "Room Topik: menentukan topik pembicaraan.\nBan: melarang user lain untuk bergabung di room.\n"
					+ "Ban Release: mengijinkan user yang telah di ban kembali ke room.\nKick: mengusir user lain dari room.");
		}
		activate();
	}

	private void onDialogCommand(ChatClient client, String command) {
		ListDialog current = this.dialog;
		String title = current.getTitle();
		// Read before the dialog is cleared, from the chat tab being shown.
		String room = this.tabs.selectedIndex >= 3 ? this.tabs.getSelectedTitle() : null;
		String roomJid = this.tabs.selectedIndex >= 3 ? this.tabs.getKey(this.tabs.selectedIndex) : null;
		// Cleared first so showAlertOrCanvas returns to the canvas. Handlers that open another
		// dialog set it again.
		this.dialog = null;
		if ("Back".equals(command)) {
			showAlertOrCanvas();
			return;
		}
		if ("Log out".equals(title)) {
			client.logout();
			// Dropping the instance makes the next getInstance build a fresh canvas after logout.
			instance = null;
			new MainMenu();
			return;
		} else if ("Add Contact".equals(title)) {
			String nick = ((TextField4) current.list.getItem(0)).getText().toLowerCase();
			if (!validName(nick)) {
				showAlert("Add Contact", "Nickname hanya boleh huruf angka dan garis bawah");
				return;
			}
			if (nick.length() > 0) {
				client.sendContactRequest(nick, this.textArea.getText());
			}
		} else if ("Invite".equals(title)) {
			client.inviteUser(this.textInput.getText(), this.textArea.getText());
		} else if ("Comment".equals(title)) {
			client.commentBlog(this.photoMenus[this.tabs.selectedIndex].id, this.textArea.getText());
		} else if ("Edit Photo".equals(title)) {
			client.editPhoto(this.photoMenus[this.tabs.selectedIndex].id, this.textInput.getText(), this.textArea.getText());
		} else if ("Photo Rating".equals(title)) {
			int rating = ((RatingItem2) current.list.getItem(0)).rating;
			if (rating > 0) {
				client.ratePhoto(this.photoMenus[this.tabs.selectedIndex].id, rating);
			}
		} else if ("Room Topik".equals(title)) {
			client.setRoomSubject(roomJid, this.textInput.getText());
		} else if ("Room Configuration".equals(title)) {
			int max = (this.firstChoice.getSelectedIndex() + 1) * 5;
			StringSet set = (StringSet) this.roomStore.channels.get(roomJid);
			if (set != null) {
				set.maxCount = max;
				set.enabled = this.secondChoice.getSelectedIndex() == 1;
				set.text = this.passwordInput.getText();
			}
			client.configureRoom(roomJid, max, this.secondChoice.getSelectedIndex(), this.passwordInput.getText());
		} else if ("Kick".equals(title) || "Ban".equals(title)) {
			if (current.list.getItemCount() > 0) {
				String user = ((OptionField) current.list).getSelectedText();
				// The user's own nick cannot be kicked or banned. Choosing it just closes the
				// dialog.
				if (!user.toLowerCase().equals(Settings.nickname)) {
					showBanKickForm("Ban".equals(title), user, room);
					return;
				}
			}
		} else if ("Kick User".equals(title) || "Ban User".equals(title)) {
			// The Kick/Ban form rows are 0 room, 1 user and 2 reason (textInput).
			String target = ((TextField4) current.list.getItem(1)).getText();
			if ("Ban User".equals(title)) {
				client.banMember(target, this.textInput.getText(), ((TextField4) current.list.getItem(0)).getText());
			} else {
				client.kickMember(target, this.textInput.getText(), ((TextField4) current.list.getItem(0)).getText());
			}
		} else if ("Ban Release".equals(title)) {
			if (current.list.getItemCount() > 0) {
				client.unbanUser(((OptionField) current.list).getSelectedText(), room);
			}
		}
		showAlertOrCanvas();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ks");
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
		roomTable = null;
	}
}
