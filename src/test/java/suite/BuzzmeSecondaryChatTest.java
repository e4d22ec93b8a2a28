package suite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static suite.BuzzmeSecondaryMenuTest.screen;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import unnamed.ChatPanel;
import unnamed.CompositeItem;
import unnamed.ExpandableSelector;
import unnamed.FlowTextView;
import unnamed.ItemList;
import unnamed.LabelGroup;
import unnamed.LabeledItem;
import unnamed.ListPanel;
import unnamed.MessageDialog2;
import unnamed.OptionList2;
import unnamed.PleaseWaitPanel;
import unnamed.Screen;
import unnamed.SoftKeyBar;
import unnamed.StackedTextPanel;
import unnamed.TextInput;
import unnamed.TextLabel2;
import unnamed.XmppClient;
import unnamed.ChatScreen2;

/** BuzzMe (variant B) chat home: contacts, online users, chat tabs with a second user, contact requests. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BuzzmeSecondaryChatTest {

	/** Registers a paid account nick/rahasia (sex 0), starts the MIDlet and logs in up to the chat home. */
	static ChatScreen2 loginToHome(String nick) throws Exception {
		Backend.start();
		Backend.register(nick, "rahasia", 0);
		Backend.setPaid(nick, true);
		// Empty stores mean no saved account is filled into the login form.
		Phone.writeStores(new String[0][]);
		Phone.start("com.dream.buzzme2.BuzzmeSecondary", "--rms", "file");
		BuzzmeSecondaryMenuTest.waitForMainMenu();
		Phone.press(Phone.SOFT1);
		BuzzmeSecondaryLoginTest.login(nick, "rahasia");
		// A successful login shows a MessageDialog2, and its OK (SOFT1) opens the chat home.
		waitScreen(MessageDialog2.class);
		Phone.press(Phone.SOFT1);
		waitScreen(ChatScreen2.class);
		return ChatScreen2.getInstance();
	}

	static void waitScreen(final Class<?> type) {
		assertTrue("no " + type.getSimpleName() + " but " + screen(), Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return type.isInstance(screen());
			}
		}, 10000));
	}

	/** Waits until the chat home's current page has this title. */
	static CompositeItem waitPage(final String title) {
		assertTrue("no page " + title + " but " + title(), Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				// String.valueOf on both sides lets a null title match waitPage(null), the
				// untitled home page, as "null" instead of throwing.
				return screen() instanceof ChatScreen2 && String.valueOf(title).equals(String.valueOf(title()));
			}
		}, 10000));
		return ChatScreen2.getInstance().currentPage();
	}

	static String title() {
		CompositeItem page = ChatScreen2.getInstance().currentPage();
		// When there is no current page, the title is null.
		return page == null ? null : page.getTitle();
	}

	/** The texts a list shows, one per item. */
	static List<String> texts(ListPanel list) {
		List<String> texts = new ArrayList<String>();
		// Only the first items.count entries are read.
		for (int i = 0; i < list.items.count; i++) {
			texts.add(text(list.items.get(i)));
		}
		return texts;
	}

	/**
	 * Turns any list item into the string the tests compare. An item of an unknown kind gives its
	 * simple class name, e.g. "ImageBox" on the profile page.
	 */
	static String text(Object item) {
		if (item instanceof LabeledItem) {
			return ((LabeledItem) item).getText();
		}
		if (item instanceof TextInput) {
			return ((TextInput) item).getText();
		}
		if (item instanceof ExpandableSelector) {
			return (String) field(item, "selectedValue");
		}
		StringBuilder b = new StringBuilder();
		if (item instanceof LabelGroup) {
			// The labels are joined with "|", e.g. "Kopdar Jakarta|Kopi darat member di Jakarta,
			// ...".
			for (TextLabel2 label : (TextLabel2[]) field(item, "labels")) {
				b.append(b.length() > 0 ? "|" : "").append(label.getText());
			}
			return b.toString();
		}
		if (item instanceof StackedTextPanel) {
			return ((TextLabel2) field(item, "topLabel")).getText() + " " + ((TextLabel2) field(item, "bottomLabel")).getText();
		}
		if (!(item instanceof FlowTextView)) {
			return item.getClass().getSimpleName();
		}
		// A FlowTextView gives its optional label and a space, then each row's pieces separated by
		// spaces. Pieces that are not Strings show as ":)", e.g. "budi:   halo  :)".
		b.append(field(item, "label") == null ? "" : field(item, "label") + " ");
		ItemList rows = (ItemList) field(item, "rows");
		for (int i = 0; i < rows.count; i++) {
			for (Object o : (Object[]) rows.get(i)) {
				b.append(b.length() > 0 ? " " : "").append(o instanceof String ? o : ":)");
			}
		}
		return b.toString();
	}

	static Object field(Object o, String name) {
		// Walks up the superclass chain because getDeclaredField only sees a class's own fields.
		// The first match wins, so a subclass field hides a same-named one higher up.
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(o);
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new RuntimeException("no field " + name);
	}

	/** Title and texts of the dialog on the screen, once it shows (and a person would have read it). */
	static String dialog() throws InterruptedException {
		waitScreen(MessageDialog2.class);
		Thread.sleep(300);
		MessageDialog2 d = (MessageDialog2) screen();
		return d.getTitle() + ": " + texts(d.content);
	}

	/** Presses Option (left soft key), moves to the entry with this label and selects it. */
	static void option(String label) {
		// Waits until no PleaseWaitPanel is showing, because the soft-key bar is read from the
		// screen that follows it.
		waitTrue(new Phone.Condition() {
			public boolean holds() {
				return !(screen() instanceof PleaseWaitPanel);
			}
		});
		Screen now = screen();
		// Each kind of screen keeps its soft-key bar elsewhere: a dialog in buttonBar, the chat
		// home in currentMenu, others in commandBar. The bar is read before SOFT1 opens its
		// options.
		SoftKeyBar bar = (SoftKeyBar) (now instanceof MessageDialog2 ? ((MessageDialog2) now).buttonBar : field(now, now instanceof ChatScreen2 ? "currentMenu" : "commandBar"));
		Phone.press(Phone.SOFT1);
		OptionList2 options = (OptionList2) field(bar, "optionsMenu");
		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < options.getItemCount(); i++) {
			labels.add(options.get(i));
		}
		assertTrue(label + " not in " + labels, labels.contains(label));
		// Steps toward the entry with at most 20 presses, so a list that never moves still ends
		// the loop before the final SOFT1.
		for (int i = 0; i < 20 && options.selectedIndex != labels.indexOf(label); i++) {
			Phone.press(options.selectedIndex < labels.indexOf(label) ? Phone.DOWN : Phone.UP);
		}
		Phone.press(Phone.SOFT1);
	}

	/** Moves to the entry of the page that shows this text (without pressing anything else). */
	static void moveTo(String text) {
		ListPanel body = ChatScreen2.getInstance().currentPage().body;
		int index = texts(body).indexOf(text);
		assertTrue(text + " not in " + texts(body), index >= 0);
		// At most 30 presses. The assertion above has already checked that the text is present.
		for (int i = 0; i < 30 && body.selectedIndex != index; i++) {
			Phone.press(body.selectedIndex < index ? Phone.DOWN : Phone.UP);
		}
	}

	/** Moves to the entry of the page that shows this text and presses fire. */
	static void choose(String text) {
		moveTo(text);
		Phone.press(Phone.FIRE);
	}

	static Peer peer;

	/** Waits until the open chat tab shows this line. */
	static void waitChat(final String line) {
		assertTrue(line + " not in " + chat(), Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				return chat().contains(line);
			}
		}, 10000));
	}

	/** Moves left or right to tab n (0 home, 1 contacts, 2 online, 3... chats). */
	static void tab(int n) {
		// At most 9 presses, so a tab index that does not exist ends the loop instead of hanging.
		for (int i = 0; i < 9 && ChatScreen2.getInstance().tabs.selectedIndex != n; i++) {
			Phone.press(ChatScreen2.getInstance().tabs.selectedIndex < n ? Phone.RIGHT : Phone.LEFT);
		}
	}

	/** The lines of the open chat tab. */
	static List<String> chat() {
		ChatScreen2 f = ChatScreen2.getInstance();
		// Chat panels are counted from the first chat tab, so tab 3 is panel 0. This only works
		// while a chat tab (index 3 or higher) is selected.
		return texts(((ChatPanel) ((ItemList) field(f, "panels")).get(f.tabs.selectedIndex - 3)).optionMenu);
	}

	/** The topic line of the open chat tab (a room's topic, a contact's status). */
	static String topic() {
		ChatScreen2 f = ChatScreen2.getInstance();
		return (String) field(((ChatPanel) ((ItemList) field(f, "panels")).get(f.tabs.selectedIndex - 3)).inputField, "text");
	}

	@BeforeClass
	public static void start() throws Exception {
		Backend.start();
		Backend.register("sari", "rahasia", 1);
		loginToHome("budi");
		peer = new Peer(XmppClient.HOST, "sari", "rahasia");
	}


	/** Opens a sub-menu of the chat menu (Smiley, Color, Font), moves down n entries and selects. */
	static void subOption(String menu, int n) {
		option(menu);
		for (int i = 0; i < n; i++) {
			Phone.press(Phone.DOWN);
		}
		Phone.press(Phone.SOFT1);
	}

	static void waitTrue(Phone.Condition condition) {
		assertTrue(Phone.waitFor(condition, 10000));
	}

	static String roster(String nick) {
		// A failed backend read gives null. The equals checks in the waits then just keep polling.
		try {
			return Backend.account(nick).get("roster");
		} catch (java.io.IOException e) {
			return null;
		}
	}

	@Test
	public void a_contactRequestShowsItsTextAndAcceptedJoinsBothRosters() throws Exception {
		// A subscription request carrying status text, which the dialog shows as its "Message:"
		// line.
		peer.send("<presence to='budi@" + XmppClient.HOST + "' type='subscribe'><status>mau kenalan</status></presence>");
		assertEquals("Subscription: [sari menambahkan kamu ke contact listnya., Message: mau kenalan]", dialog());
		Phone.press(Phone.SOFT1);
		// Accepting with SOFT1 answers sari with a subscribed presence.
		assertTrue(peer.await("type=\"subscribed\" from=\"budi@", 5000));
		waitTrue(new Phone.Condition() {
			public boolean holds() {
				return "{sari=both}".equals(roster("budi")) && "{budi=both}".equals(roster("sari"));
			}
		});
	}

	@Test
	public void b_contactsTabShowsTheRosterWithIcons() throws Exception {
		tab(1);
		final ChatScreen2 f = ChatScreen2.getInstance();
		waitTrue(new Phone.Condition() {
			public boolean holds() {
				// A count of 2 is the header row plus sari. The icon check also waits until sari,
				// registered with sex 1, shows as online.
				return f.currentPage().body.items.count == 2
						&& ((TextLabel2) field(f.currentPage().body.items.get(1), "title")).icon == field(f, "femaleOnlineIcon");
			}
		});
		assertEquals("[Contact List, sari]", texts(f.currentPage().body).toString());
	}

	@Test
	public void c_onlineTabRefreshes() throws Exception {
		tab(2);
		option("Refresh");
		waitTrue(new Phone.Condition() {
			public boolean holds() {
				return texts(ChatScreen2.getInstance().currentPage().body).toString().equals("[Total online: 2, sari]");
			}
		});
	}

	@Test
	public void d_chatShowsTheStatusAndSendsFontColourAndSmiley() throws Exception {
		peer.send("<presence><status>lagi santai</status></presence>");
		choose("sari");
		tab(3);
		waitTrue(new Phone.Condition() {
			public boolean holds() {
				return "lagi santai".equals(topic());
			}
		});
		// Font entry 1, Color entry 2 and Smiley entry 0 give the bold weight, the #008000 colour
		// and the ":)" in the span expected below.
		subOption("Font", 1);
		subOption("Color", 2);
		BuzzmeSecondaryMenuTest.type("halo ");
		subOption("Smiley", 0);
		option("Send");
		assertTrue(peer.await("<span style=\"font-weight:bold;color:#008000;font-size:10pt;\">halo :))</span>", 5000));
		peer.say("budi", "hai juga");
		waitChat("sari:   hai juga");
		// The smiley is a separate piece after "halo ", which is where the double space comes
		// from.
		assertEquals("[budi:   halo  :), sari:   hai juga]", chat().toString());
	}

	@Test
	public void e_closeAndAnIncomingMessageOpensATab() throws Exception {
		option("Close");
		// After Close, only the three fixed tabs (home, contacts, online) remain.
		assertEquals(3, ChatScreen2.getInstance().tabs.tabs.count);
		peer.say("budi", "masih di sana?");
		waitTrue(new Phone.Condition() {
			public boolean holds() {
				return ChatScreen2.getInstance().tabs.tabs.count == 4;
			}
		});
		tab(3);
		waitChat("sari:   masih di sana?");
	}

	/** A tab in a message body is not taken for the end of a smiley marker: the message shows, with a space for it. */
	@Test
	public void ea_aTabInAMessageShowsAsASpace() throws Exception {
		peer.say("budi", "hai\tsemua");
		waitChat("sari:   hai semua");
		peer.say("budi", "lagi apa?");
		waitChat("sari:   lagi apa?");
	}

	/** The help desk is a person: the operator (help.operator=helpdesk) gets the user's text and answers from help.<host>. */
	@Test
	public void f_helpDeskIsAnExchangeWithTheOperator() throws Exception {
		Backend.register("helpdesk", "rahasia", 0);
		Peer operator = new Peer(XmppClient.HOST, "helpdesk", "rahasia");
		tab(0);
		choose("Help Desk");
		// The help desk tab is keyed by help.<host>, not by the operator's own address.
		assertEquals("help." + XmppClient.HOST, ChatScreen2.getInstance().tabs.getTabKey(ChatScreen2.getInstance().tabs.selectedIndex));
		BuzzmeSecondaryMenuTest.type("poin");
		option("Send");
		assertTrue(operator.received(), operator.await(">poin</span>", 5000));
		// The operator sees the message coming from budi's own address.
		assertTrue(operator.received(), operator.received().matches("(?s).*<message [^>]*from=\"budi@" + java.util.regex.Pattern.quote(XmppClient.HOST) + "\"[^>]*>.*"));
		operator.say("budi", "pilih tambah point di menu utama");
		waitChat("help:   pilih tambah point di menu utama");
		assertEquals("[budi:   poin, help:   pilih tambah point di menu utama]", chat().toString());
		operator.close();
		option("Close");
	}

	@Test
	public void g_statusIsSeenByContacts() throws Exception {
		tab(0);
		choose("Status");
		waitPage("My Status");
		Phone.press(Phone.FIRE);
		BuzzmeSecondaryMenuTest.type("sibuk");
		option("OK");
		assertTrue(peer.await("<status>sibuk</status>", 5000));
		// The status shows as the subtitle of item 9 on the home page.
		assertEquals("sibuk", ((unnamed.TitledLabel) ChatScreen2.getInstance().currentPage().body.items.get(9)).getSubtitle());
	}

	@Test
	public void h_denyARequestThenAddTheContact() throws Exception {
		Backend.register("tono", "rahasia", 0);
		Peer tono = new Peer(XmppClient.HOST, "tono", "rahasia");
		tono.send("<presence to='budi@" + XmppClient.HOST + "' type='subscribe'/>");
		assertEquals("Subscription: [tono menambahkan kamu ke contact listnya.]", dialog());
		// SOFT2 denies the request, and tono receives unsubscribed.
		Phone.press(Phone.SOFT2);
		assertTrue(tono.await("type=\"unsubscribed\"", 5000));
		waitScreen(ChatScreen2.class);
		tab(1);
		option("Add Contact");
		Phone.press(Phone.FIRE);
		BuzzmeSecondaryMenuTest.type("tono");
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		BuzzmeSecondaryMenuTest.type("halo");
		assertEquals("Add Contact: [tono, halo]", dialog());
		option("OK");
		assertTrue(tono.await("<presence type=\"subscribe\" from=\"budi@" + XmppClient.HOST + "\"><status>halo</status>", 5000));
		tono.close();
	}

	@Test
	public void i_inviteAnOnlineContactOpensItsChat() throws Exception {
		tab(1);
		moveTo("sari");
		option("Invite");
		// The Invite dialog shows the contact's name and an empty message field.
		assertEquals("Invite: [sari, ]", dialog());
		option("OK");
		waitTrue(new Phone.Condition() {
			public boolean holds() {
				return ChatScreen2.getInstance().tabs.indexOfTab("sari@" + XmppClient.HOST) > 2;
			}
		});
	}

	@Test
	public void j_deleteContact() throws Exception {
		tab(1);
		moveTo("sari");
		option("Delete Contact");
		waitTrue(new Phone.Condition() {
			public boolean holds() {
				return !roster("budi").contains("sari") && !roster("sari").contains("budi");
			}
		});
		// -1 means sari is gone from the contacts page as well.
		assertEquals(-1, texts(ChatScreen2.getInstance().currentPage().body).indexOf("sari"));
	}

	@Test
	public void k_logOutEndsTheSession() throws Exception {
		tab(0);
		Phone.press(Phone.SOFT2);
		assertEquals("Log out: [Kamu yakin mau logout?]", dialog());
		Phone.press(Phone.SOFT1);
		BuzzmeSecondaryMenuTest.waitForMainMenu();
		waitTrue(new Phone.Condition() {
			public boolean holds() {
				try {
					return "false".equals(Backend.account("budi").get("online"));
				} catch (java.io.IOException e) {
					return false;
				}
			}
		});
		// Logging out must also end the MessageDispatcher thread. This waits up to 5 s for no such
		// thread to remain.
		assertTrue("the packet dispatcher still runs after logout", Phone.waitFor(new Phone.Condition() {
			public boolean holds() {
				for (Thread t : Thread.getAllStackTraces().keySet()) {
					if (t instanceof unnamed.MessageDispatcher) {
						return false;
					}
				}
				return true;
			}
		}, 5000));
	}
}
