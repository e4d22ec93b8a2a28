/*
 * Acts as the protocol hub between the XMPP stream and the BuzzMeCanvas screens. Request methods
 * build IQ, presence or message stanzas addressed to service hosts derived from the static host,
 * and onStanza routes each IQ reply by the numeric id the request carried. Login runs as a chain
 * of replies: a result for id 1 asks for expiry info with id 2, a successful id 2 sets loggedIn
 * and requests the roster with id 3, and the id 3 reply sends presence and requests the online
 * list with id 5. Except for the login stanza, outgoing stanzas go through sendPacket, which
 * stamps lastActivity and, when a write throws, reconnects once a login has succeeded. rosterJids
 * is shared by the roster, subscription and dating-list code and decides whether a subscription
 * request is shown and whether a subscription is returned.
 */
package unnamed;

import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.dream.buzzme2.SplashMidlet;
import calrarel.CalraRel;

public final class ChatClient implements CommandListener3 {
	/**
	 * Singleton set by getInstance and by the constructor itself; logout and
	 * staticSuperCleaningRoutine null it, so the next getInstance builds a client with rosterJids
	 * null and loggedIn false.
	 */
	static ChatClient instance;

	/**
	 * Creates the client lazily on the first call and returns that same object until instance is
	 * cleared.
	 */
	public static ChatClient getInstance() {
		if (instance == null) {
			instance = new ChatClient();
		}
		return instance;
	}

	/**
	 * Bare JIDs taken from roster items with subscription both and from addToDatingList, kept free
	 * of duplicates by contains checks before each add; null until the first add, and reset to
	 * null on logout.
	 */
	private ObjectList2 rosterJids;
	/**
	 * This class never assigns the stream, so it must be set before login or sendPacket run, as
	 * both dereference it directly.
	 */
	public XmppStream connection;
	public static int port;
	/**
	 * Base domain for every address built here: nickname@host for users, room@conference. plus
	 * host for rooms, and the prefixes dating., expiry., profile. and xtra. for the custom IQ
	 * services.
	 */
	public static String host;

	/**
	 * Time in milliseconds of the last successful write in sendPacket; other code reads it through
	 * getLastActivity.
	 */
	private long lastActivity;
	/**
	 * Becomes true only on a successful id 2 reply and false on logout; it selects the login
	 * resource and decides whether a failed send reconnects or shows a timeout dialog.
	 */
	private boolean loggedIn = false;
	boolean active = true;

	static {
		CalraRel.classLoaded("ie");
		// These defaults are assigned again by staticClinitSuperClone; 5222 is the standard XMPP
		// client port.
		port = 5222;
		host = "a.messenger.example";
	}

	private ChatClient() {
		instance=this;
	}

	/**
	 * Hands the connection work to a new LoginThread2 for this client, so the caller is not
	 * blocked; closeAndReconnect reuses this path.
	 */
	public final void connect() {
		LoginThread2 thread = new LoginThread2(this);
		thread.start();
	}

	public final void login() {
		try {
			// A client that has already completed a login uses resource "9999" and a first login
			// uses "1"; onStanza has separate cases for ids 1 and 9999, and only id 1 continues
			// the login chain.
			String resource = loggedIn ? "9999" : "1";
			AuthIq auth = new AuthIq(Settings.nickname, Settings.password,
					"mobile", resource);
			// Written straight to the connection rather than through sendPacket, so a failure here
			// shows a login error instead of triggering closeAndReconnect, and lastActivity is not
			// updated.
			connection.sendStanza(auth);
		} catch (Exception e) {
			SplashMidlet.showScreen(new DialogBox("Login Error",
					"Could not login. Please check your nickname and password. Or someone has login using this nickname. Or try in several minutes later.",
					new MainMenu()));
		}
	}

	/**
	 * Dispatches one parsed stanza: presences go to onPresence, chat messages to a new
	 * MessageHandler thread, and IQs through roster handling and then a switch on the numeric id.
	 * Every case returns, so only one case runs per IQ.
	 */
	public final void onStanza(XmlElement2 element) {
		if (element instanceof IqStanza) {
			IqStanza iq = (IqStanza) element;
			Vector result = new Vector();
			Enumeration elements;
			String ns = null;
			// look up the <query> child; without children the current query is kept
			if ((result = iq.children) != null) {
				elements = result.elements();

				while (true) {
					if (!elements.hasMoreElements()) {
						iq.query = null;
						break;
					}
					// The loop stops on the first child tagged query; when the children contain no
					// such element the loop clears iq.query, so later code sees null.
					iq.query = (XmlElement2) elements.nextElement();
					if (iq.query.getTagName().equals("query")) {
						ns = iq.query.getAttribute("xmlns");
						break;
					}
				}
			}

			// Only cases that separate success from failure compare this against "result"; the
			// others ignore the type.
			String type = iq.getAttribute("type");

			// A missing or non-numeric id, such as "3a" from addContact or "set_dating", fails to
			// parse and leaves id at 0, which matches no case.
			int id = 0;
			try {
				id = Integer.parseInt(iq.getAttribute("id"));
			} catch (Exception e) {
			}

			// Roster results and pushes are handled before the id switch, so the id 3 roster
			// result fills rosterJids here and then still runs case 3 below.
			if ("jabber:iq:roster".equals(ns) && iq.query != null) {
				Vector vector2;
				if ((vector2 = iq.query.children) != null) {
					BuzzMeCanvas chatCanvas = BuzzMeCanvas.getInstance();
					Vector vector3 = new Vector();
					for (Enumeration enumeration2 = vector2.elements(); enumeration2
							.hasMoreElements();) {
						XmlElement2 xmlElement2 = (XmlElement2) enumeration2
								.nextElement();
						String subscription = xmlElement2
								.getAttribute("subscription");
						xmlElement2.getAttribute("ask");
						Jid2 jid = new Jid2(xmlElement2.getAttribute("jid"));
						// Mutual subscriptions join rosterJids once; remove items drop the JID and
						// skip the rest of the loop body, while any other subscription value is
						// neither added nor removed but still reaches the id 3 handling below.
						if ("both".equals(subscription)) {
							if (this.rosterJids == null) {
								this.rosterJids = new ObjectList2();
							}
							ObjectList2 objectList = this.rosterJids;
							if (!objectList.contains(jid.bareJid)) {
								this.rosterJids.add(jid.bareJid);
							}
						} else if ("remove".equals(subscription)) {
							if (this.rosterJids != null) {
								this.rosterJids.remove(jid.bareJid);
							}
							continue;
						}
						
						// Only the initial roster fetch (id 3) marks each contact offline and
						// queues an item naming its bare JID for a tykom:iq:sex request, whose
						// reply is handled as case 6.
						if (id==3) {
							chatCanvas.updateContact(jid, null, 0, -1);
							XmlElement2 item = new XmlElement2("item", null,
									null);
							item.setAttribute("jid", jid.bareJid);
							vector3.addElement(item);
						}

						// Items go out in batches of 50: with 120 queued items, two full requests
						// are sent inside the loop and the last 20 after it. The vector itself
						// becomes the query's children, so it is emptied only after sendPacket has
						// written it; clearing it first would send an empty request.
						if (vector3.size() == 50) {
							IqStanza iqStanza3 = new IqStanza("6", "set",
									"tykom:iq:sex");
							iqStanza3.setAttribute("to", "dating." + host);
							iqStanza3.query.children = vector3;
							this.sendPacket(iqStanza3);
							vector3.removeAllElements();
						}
					}

					if (vector3.size() > 0) {
						IqStanza iqStanza3 = new IqStanza("6", "set",
								"tykom:iq:sex");
						iqStanza3.setAttribute("to", "dating." + host);
						iqStanza3.query.children = vector3;
						this.sendPacket(iqStanza3);
					}
				}
			}
			switch (id) {
			// Result for id 1 continues the login; any other type shows a login error that leads
			// back to the main menu.
			case 1: {
				if ("result".equals(type)) {
					IqStanza iqStanza3 = new IqStanza("2", "get",
							"tykom:iq:expiry:info");
					iqStanza3.setAttribute("to", "expiry." + host);
					XmlElement2 xmlElement2 = new XmlElement2("app", null,
							null);
					// The app element passes fixed client attributes app, appg, hp and ver to the
					// expiry service together with the id 2 request.
					xmlElement2.setAttribute("app", "1");
					xmlElement2.setAttribute("appg", "1");
					String hostPort = "Nokia N73 ui";
					xmlElement2.setAttribute("hp", hostPort);
					xmlElement2.setAttribute("ver", "2.0");
					iqStanza3.query.addChild(xmlElement2);
					this.sendPacket(iqStanza3);
				} else
					SplashMidlet
							.showScreen(new DialogBox(
									"Login Error",
									"Could not login. Please check your nickname and password. Or try in several minutes later.",
									new MainMenu()));
				return;
			}

			case 9999: {
				// A repeated login only restores presence here; unlike case 3 it does not request
				// the online list.
				if ("result".equals(type)) {
					this.sendPresence(null, null, null, null, "8", null);
				}
				return;
			}

			case 3:
				// Roster received: presence with priority 8 is announced, then the online list is
				// requested with id 5.
				this.sendPresence(null, null, null, null, "8", null);
				requestOnline();
				return;

			case 2: {
				String message = "";
				IqStanza iq2 = iq;
				// The message text is read before the type check because both branches show it, as
				// a quoted banner on success or as the dialog body on failure; a missing message
				// child yields the empty string.
				try {
					message = iq2.query.findChild("message") == null ? ""
							: iq2.query.findChild("message").getText();
				} catch (Exception e) {
					e.printStackTrace();
				}
				if ("result".equals(type)) {
					final BuzzMeCanvas chatCanvas = BuzzMeCanvas
							.getInstance();
					// loggedIn is set here rather than at authentication, so a send failure before
					// this point shows the timeout dialog instead of reconnecting.
					this.loggedIn = true;
					XmlElement2 query = iq.query;
					Vector children = query.children;

					final ListDialog alert2 = new ListDialog(
							"Login Sukses", false, true);

					// The quoted server message is the first line of the welcome dialog, drawn in
					// bold monospace and coloured 0xD40000.
					LabelItem l = new LabelItem("\"" + message + "\"",
							null, alert2.list.getWidth() - 20,
							alert2.list.getWidth() - 20, Font.getFont(
									Font.FACE_MONOSPACE,
									Font.STYLE_BOLD, Font.SIZE_MEDIUM),
							null, 0);
					l.textColor = 0xD40000;
					alert2.list.addItem(l);

					if (children != null) {
						for (Enumeration xmlElement3 = children.elements(); xmlElement3
								.hasMoreElements();) {
							XmlElement2 ztp = (XmlElement2) xmlElement3
									.nextElement();

							if (ztp.getTagName().equals("info")) {
								int color = 0;
								try {
									// Info colours are hex text: "D40000" parses to 13893632; a
									// missing or malformed value leaves 0, which is black.
									color = Integer.parseInt(ztp
											.getAttribute("color"), 16);
								} catch (NumberFormatException nfe) {
								}
								l = new LabelItem(ztp.getText(), null,
										alert2.list.getWidth() - 20,
										alert2.list.getWidth() - 20, null,
										null, 0);
								l.textColor = color;
								alert2.list.addItem(l);
							} else if (ztp.getTagName().equals("maxphoto")) {
								// maxphoto and maxphotoblog replace the limits held in Settings
								// for the rest of the session.
								Settings.maxPhoto = Integer.parseInt(ztp.getText());
							}else if (ztp.getTagName().equals("maxphotoblog")) {
								Settings.maxPhotoBlog = Integer.parseInt(ztp.getText());
							}
						
						}
					}

					// onCommand pops the top of alertStack when OK is pressed, so this dialog has
					// to be pushed onto the stack before it is shown.
					alert2.button.setListener(this);
					alert2.button.addItem("OK");

					if (chatCanvas.alertStack == null) {
						chatCanvas.alertStack = new ObjectList2();
					}
					chatCanvas.alertStack.add(alert2);
					SplashMidlet.showScreen(alert2);

					// With the welcome dialog up, the roster is requested with id 3 and an
					// AbsenceWatcher thread is started for this client.
					this.sendPacket(new IqStanza("3", "get",
							"jabber:iq:roster"));
				
					new AbsenceWatcher(this, null).start();
				} else {
					SplashMidlet.showScreen(new DialogBox("Login Error",
							message, new MainMenu()));
				}

				return;
			}
				
			case 5: {
				if ("result".equals(type)) {
					Vector vector2;
					// An online reply without entries shows a count of "1"; otherwise the total
					// attribute is shown exactly as sent.
					if ((vector2 = iq.query.children) == null) {
						BuzzMeCanvas.getInstance().setOnlineCount("1"); 
						return;
					}
					
					String total = iq.query.getAttribute("total");
					BuzzMeCanvas.getInstance().setOnlineCount(total); 

					for (Enumeration enumeration2 = vector2.elements(); enumeration2
							.hasMoreElements();) {
						XmlElement2 xmlElement2 = (XmlElement2) enumeration2
								.nextElement();
						// A sex of "0" selects onlineIcon and any other value offlineIcon; each
						// entry is also mapped from its name to its bare JID in jidTable.
						boolean female = "0".equals(xmlElement2
								.getAttribute("sex"));
						BuzzMeCanvas chatCanvas = BuzzMeCanvas
								.getInstance();
						Jid2 jid = new Jid2(xmlElement2.getText());
						String status = xmlElement2.getAttribute("status");
						Image icon = female ? chatCanvas.onlineIcon
								: chatCanvas.offlineIcon;
						chatCanvas.jidTable.put(jid.name, jid.bareJid);
						chatCanvas.contactsMenu.items.addItem(new ChatItem(
								jid.name, status, icon, chatCanvas.photoMenu,
								null, chatCanvas.width - 20));
						// When tab index 2 is selected, the contact view is refreshed after every
						// added entry, so it keeps up as the list grows.
						if (chatCanvas.tabs.selectedIndex==2) {
							chatCanvas.refreshContacts();
						}
					}
				}
			}
				return;

			case 6: {
				Vector vector2;
				// Each item carries a jid and a numeric sex; here -1 fills the slot where other
				// updateContact calls pass the online flag 0 or 1, and the parsed sex fills the
				// slot where they pass -1.
				if ((vector2 = iq.query.children) != null) {
					BuzzMeCanvas chatCanvas = BuzzMeCanvas.getInstance();
					for (Enumeration enumeration2 = vector2.elements(); enumeration2
							.hasMoreElements();) {
						XmlElement2 xmlElement2 = (XmlElement2) enumeration2
								.nextElement();
						String jid = xmlElement2.getAttribute("jid");
						String sex = xmlElement2.getAttribute("sex");
						Jid2 jid2 = new Jid2(jid);
						chatCanvas.updateContact(jid2, null, -1, Integer
								.parseInt(sex));
					}
				}
			}
				return;

			case 101: {
				// Room search results reuse AccountInfo: name becomes title, owner becomes
				// subtitle, pp equal to "true" sets locked, member equal to "true" sets visible,
				// and a topic that is blank after trimming becomes null.
				ObjectList2 roomList = new ObjectList2();
				Vector items = iq.query.children;
				if (items != null) {
					for (Enumeration enumeration = items.elements(); enumeration
							.hasMoreElements();) {
						AccountInfo accountInfo = new AccountInfo();
						XmlElement2 item = (XmlElement2) enumeration
								.nextElement();
						accountInfo.title = item.getAttribute("name");
						accountInfo.subtitle = item.getAttribute("owner");
						accountInfo.locked = item.getAttribute("pp").equals(
								"true");
						accountInfo.visible = item.getAttribute("member")
								.equals("true");
						accountInfo.summary = item.getAttribute("topic").trim();
						if (accountInfo.summary.equals("")) {
							accountInfo.summary = null;
						}
						roomList.add(accountInfo);
					}
				}
				BuzzMeCanvas chatCanvas = BuzzMeCanvas.getInstance();
				chatCanvas.showRoomList(roomList);
				chatCanvas.showRoomMenu();
				SplashMidlet.showScreen(chatCanvas);
				return;
			}

			// The reply to configureRoom needs no handling.
			case 102: {

			}
				return;

			case 103: {
				// jidList stays null when the reply has no items, so showBannedList receives null
				// rather than an empty list; each entry keeps only the name part of the banned
				// JID.
				ObjectList2 jidList = null;
				Vector items = iq.query.children;
				if (items != null) {
					jidList = new ObjectList2();
					for (Enumeration enumeration = items.elements(); enumeration
							.hasMoreElements();) {
						XmlElement2 item = (XmlElement2) enumeration
								.nextElement();
						jidList.add(new Jid2(item.getAttribute("jid")).name);
					}
				}
				BuzzMeCanvas.getInstance().showBannedList(jidList);
			}
				return;

			// Id 104 is sent by both kickMember and createRoom; neither reply is handled.
			case 104: {

			}
				return;

			case 201: {
				Vector fields;
				// Without fields the canvas is shown and no form is built. Otherwise each numeric
				// field defaults to 0 and unparsable text keeps that default, so it selects index
				// 0 of its choice.
				if ((fields = iq.query.children) == null) {
					SplashMidlet.showScreen(BuzzMeCanvas.getInstance());
					return;
				}
				
				String realName = "", about = "", hobby = "";
				int sex = 0, location = 0, status = 0, height = 0, skin = 0;
				int purpose = 0, hair = 0, body = 0, job = 0;
				Image image = null;
				long birthday = 0;

				Enumeration enumeration2 = fields.elements();
				while (enumeration2.hasMoreElements()) {
					XmlElement2 xmlElement2 = (XmlElement2) enumeration2.nextElement();
					if (xmlElement2.getTagName().equals("name")) {
						realName = xmlElement2.getText();
					} else if (xmlElement2.getTagName().equals("hobby")) {
						hobby = xmlElement2.getText();
					} else if (xmlElement2.getTagName().equals("comment")) {
						about = xmlElement2.getText();
					} else if (xmlElement2.getTagName().equals("bday")) {
						try {
							// bday is read as milliseconds since the epoch; missing or unparsable
							// text leaves 0, which the date field below shows as the epoch date.
							birthday = Long.parseLong(xmlElement2.getText());
						} catch (Exception e) {
						}
					} else if (xmlElement2.getTagName().equals("sex")) {
						try {
							sex = Integer.parseInt(xmlElement2.getText());
						} catch (Exception e) {
						}
					} else if (xmlElement2.getTagName().equals("location")) {
						try {
							location = Integer.parseInt(xmlElement2.getText());
						} catch (Exception e) {
						}
					} else if (xmlElement2.getTagName().equals("marriage")) {
						try {
							status = Integer.parseInt(xmlElement2.getText());
						} catch (Exception e) {
						}
					} else if (xmlElement2.getTagName().equals("skin")) {
						try {
							skin = Integer.parseInt(xmlElement2.getText());
						} catch (Exception e) {
						}
					} else if (xmlElement2.getTagName().equals("height")) {
						try {
							height = Integer.parseInt(xmlElement2.getText());
						} catch (Exception e) {
						}
					} else if (xmlElement2.getTagName().equals("job")) {
						try {
							job = Integer.parseInt(xmlElement2.getText());
						} catch (Exception e) {
						}
					} else if (xmlElement2.getTagName().equals("purpose")) {
						try {
							purpose = Integer.parseInt(xmlElement2.getText());
						} catch (Exception e) {
						}
					} else if (xmlElement2.getTagName().equals("hair")) {
						try {
							hair = Integer.parseInt(xmlElement2.getText());
						} catch (Exception e) {
						}
					} else if (xmlElement2.getTagName().equals("build")) {
						try {
							body = Integer.parseInt(xmlElement2.getText());
						} catch (Exception e) {
						}
					} else if (xmlElement2.getTagName().equals("image")) {

						// The profile picture arrives as Base64 text and is decoded straight into
						// an Image; a null image is passed on to the image box unchanged.
						image = Base642.decode(xmlElement2.getText());
					}
				}

				BuzzMeCanvas chatCanvas = BuzzMeCanvas.getInstance();
				Form2 form = chatCanvas.createForm("My Profile", false,
						false, Settings.formColor);
				ImageBoxLegacy imageItem = new ImageBoxLegacy();
				imageItem.setImage(image);
				form.items.addItem(imageItem);
				// Each input is stored on the canvas as well as added to the form, so the edited
				// values stay reachable from the canvas after this handler returns.
				chatCanvas.realNameInput = new TextField4("Realname:",
						chatCanvas.width - 20, true, 50);
				chatCanvas.realNameInput.setText(realName);
				form.items.addItem(chatCanvas.realNameInput);
				chatCanvas.heightInput = new TextField4("Height:",
						chatCanvas.width - 20, true, 50);
				chatCanvas.heightInput.setText("" + height);
				form.items.addItem(chatCanvas.heightInput);
				chatCanvas.birthdayInput = new DateField("Tanggal Lahir:",
						chatCanvas.width - 20, 0);
				Date date = new Date();
				date.setTime(birthday);
				chatCanvas.birthdayInput.setDate(date);
				form.items.addItem(chatCanvas.birthdayInput);
				chatCanvas.sexChoice = new SexChoice2(chatCanvas.width - 20);
				chatCanvas.sexChoice.selectIndex(sex);
				form.items.addItem(chatCanvas.sexChoice);
				chatCanvas.locationChoice = new LocationChoice2(chatCanvas.width - 20);
				chatCanvas.locationChoice.selectIndex(location);
				form.items.addItem(chatCanvas.locationChoice);
				chatCanvas.marriageChoice = new StatusChoice3(chatCanvas.width - 20);
				chatCanvas.marriageChoice.selectIndex(status);
				form.items.addItem(chatCanvas.marriageChoice);
				chatCanvas.hairChoice = new HairChoice2(chatCanvas.width - 20);
				chatCanvas.hairChoice.selectIndex(hair);
				form.items.addItem(chatCanvas.hairChoice);
				chatCanvas.skinChoice = new SkinChoice(chatCanvas.width - 20);
				chatCanvas.skinChoice.selectIndex(skin);
				form.items.addItem(chatCanvas.skinChoice);
				chatCanvas.purposeChoice = new PurposeChoice2(chatCanvas.width - 20);
				chatCanvas.purposeChoice.selectIndex(purpose);
				form.items.addItem(chatCanvas.purposeChoice);
				chatCanvas.buildChoice = new BodyChoice2(chatCanvas.width - 20);
				chatCanvas.buildChoice.selectIndex(body);
				form.items.addItem(chatCanvas.buildChoice);
				chatCanvas.jobChoice = new OccupationField(chatCanvas.width - 20);
				chatCanvas.jobChoice.selectIndex(job);
				form.items.addItem(chatCanvas.jobChoice);
				chatCanvas.hobbyInput = new TextArea("Hobby:",
						chatCanvas.width - 20, 3, 500);
				chatCanvas.hobbyInput.setText(hobby);
				form.items.addItem(chatCanvas.hobbyInput);
				chatCanvas.aboutInput = new TextArea("About Me:",
						chatCanvas.width - 20, 3, 500);
				chatCanvas.aboutInput.setText(about);
				form.items.addItem(chatCanvas.aboutInput);
				chatCanvas.profileForm = form;
				chatCanvas.commandBar.clear();
				// The command bar is reset to only Back and OK while the profile editor is
				// showing.
				chatCanvas.commandBar.setRightLabel("Back");
				chatCanvas.commandBar.addItem("OK");
				chatCanvas.refreshContacts();
				SplashMidlet.showScreen(BuzzMeCanvas.getInstance());
			}
				return;
			case 202: {
				// Another user's profile keeps every field as raw text, unlike case 201, and the
				// image element also supplies a total attribute shown as the caption "total photo
				// = [n]".
				if ("result".equals(type)) {
					Vector fields;
					if ((fields = iq.query.children) == null) {
						SplashMidlet.showScreen(BuzzMeCanvas.getInstance());
						return;
					}
					
					String realName = "", about = "", hobby = "";
					String sex = "", location = "", status = "", height = "";
					String skin = "", purpose = "", hair = "";
					String body = "", job = "", totalPhoto="";
					Image image = null;
					String nickname = "";
					String birthday = "";

					Enumeration enumeration2 = fields.elements();
					while (enumeration2.hasMoreElements()) {
						XmlElement2 xmlElement2 = (XmlElement2) enumeration2.nextElement();
						if (xmlElement2.getTagName().equals("username")) {
							nickname = xmlElement2.getText();
						} else if (xmlElement2.getTagName().equals("name")) {
							realName = xmlElement2.getText();
						} else if (xmlElement2.getTagName().equals("hobby")) {
							hobby = xmlElement2.getText();
						} else if (xmlElement2.getTagName().equals("comment")) {
							about = xmlElement2.getText();
						} else if (xmlElement2.getTagName().equals("bday")) {
							birthday = xmlElement2.getText();
						} else if (xmlElement2.getTagName().equals("sex")) {
							sex = xmlElement2.getText();
						} else if (xmlElement2.getTagName().equals("location")) {
							location = xmlElement2.getText();
						} else if (xmlElement2.getTagName().equals("marriage")) {
							status = xmlElement2.getText();
						} else if (xmlElement2.getTagName().equals("skin")) {
							skin = xmlElement2.getText();
						} else if (xmlElement2.getTagName().equals("height")) {
							height = xmlElement2.getText();
						} else if (xmlElement2.getTagName().equals("job")) {
							job = xmlElement2.getText();
						} else if (xmlElement2.getTagName().equals("purpose")) {
							purpose = xmlElement2.getText();
						} else if (xmlElement2.getTagName().equals("hair")) {
							hair = xmlElement2.getText();
						} else if (xmlElement2.getTagName().equals("build")) {
							body = xmlElement2.getText();
						} else if (xmlElement2.getTagName().equals("image")) {
							image = Base642.decode(xmlElement2.getText());
							totalPhoto = "total photo = ["+xmlElement2.getAttribute("total")+"]";
						}
					}

					BuzzMeCanvas chatCanvas = BuzzMeCanvas.getInstance();
					// The title comes from the username child, so a reply without it produces the
					// title "'s Profile".
					chatCanvas.otherProfileForm = chatCanvas.createForm(
							nickname + "'s Profile", false, true, new int[] {
									14506933, 16755168, 16761065 });
					int labelColor = 527220;
					int valueColor = 16744192;
					int itemWidth = chatCanvas.width - 20;
					Form2 form = chatCanvas.otherProfileForm;
					form.items.addItem(new LabelItem(totalPhoto, image, itemWidth,
							itemWidth, null, null, 2));
					form.items.addItem(new TwoLineItem("Nickname:", nickname, itemWidth, labelColor, valueColor));
					form.items.addItem(new TwoLineItem("Realname:", realName, itemWidth, labelColor, valueColor));
					form.items.addItem(new TwoLineItem("Height:", height, itemWidth, labelColor, valueColor));
					form.items.addItem(new TwoLineItem("Sex:", sex, itemWidth, labelColor, valueColor));
					form.items.addItem(new TwoLineItem("Age:", birthday, itemWidth, labelColor, valueColor));
					form.items.addItem(new TwoLineItem("Body:", body, itemWidth, labelColor, valueColor));
					form.items.addItem(new TwoLineItem("Job:", job, itemWidth, labelColor, valueColor));
					form.items.addItem(new TwoLineItem("Location:", location, itemWidth, labelColor, valueColor));
					form.items.addItem(new TwoLineItem("Status:", status, itemWidth, labelColor, valueColor));
					form.items.addItem(new TwoLineItem("Hair:", hair, itemWidth, labelColor, valueColor));
					form.items.addItem(new TwoLineItem("Skin:", skin, itemWidth, labelColor, valueColor));
					form.items.addItem(new TwoLineItem("Purpose:", purpose, itemWidth, labelColor, valueColor));
					form.items.addItem(new TwoLineItem("Hobby:", hobby, itemWidth, labelColor, valueColor));
					form.items.addItem(new TwoLineItem("About:", about, itemWidth, labelColor, valueColor));
					chatCanvas.showForm(chatCanvas.otherProfileForm);
					// The options menu is cleared and refilled with Chat, Add to Contact, Blog and
					// Photo for acting on the shown user.
					Button menu = chatCanvas.getOptionsMenu();
					menu.clear();
					menu.setRightLabel("Back");
					menu.addItem("Chat", (ChoiceGroup) null);
					menu.addItem("Add to Contact", (ChoiceGroup) null);
					menu.addItem("Blog", (ChoiceGroup) null);
					menu.addItem("Photo", (ChoiceGroup) null);
					chatCanvas.refreshContacts();
					SplashMidlet.showScreen(BuzzMeCanvas.getInstance());
				} else {
					// On a non-result reply the alert text is the query's own text followed
					// directly, with no separator, by the text of an error child when one exists.
					String errorMessage = iq.query.getText();
					XmlElement2 xmlElement2;
					if ((xmlElement2 = iq.query.findChild("error")) != null) {
						errorMessage += xmlElement2.getText();
					}
					BuzzMeCanvas.getInstance().showAlert("Error",
							errorMessage);
				}
			}
				return;

			case 203: {
				// After updateProfile the canvas is shown again whatever the reply type was.
				SplashMidlet.showScreen(BuzzMeCanvas.getInstance());
			}
				return;

			case 204: {
			}
				return;

			case 301: {
				// The photo element supplies div, total and page, and each item needs a title
				// child and an image child with numeric id and rate attributes.
				XmlElement2 photoXml = iq.query.findChild("photo");
				int div = Integer.parseInt(photoXml.getAttribute("div"));
				Vector items = photoXml.children;
				ObjectList2 photoList = new ObjectList2();
				ObjectList2 dates = new ObjectList2();
				IntList2 photoIds = new IntList2(10, 50);
				IntList2 photoRatings = new IntList2(10, 50);
				if (items != null) {
					for (Enumeration enumeration = items.elements(); enumeration
							.hasMoreElements();) {
						XmlElement2 item = (XmlElement2) enumeration
								.nextElement();
						dates.add(item.findChild("title").getText());

						XmlElement2 imageXml = item.findChild("image");
						photoIds.add(Integer.parseInt(imageXml
								.getAttribute("id")));
						photoRatings
								.add(Integer.parseInt(imageXml
										.getAttribute("rate")));
						Image image = Base642.decode(imageXml.getText());
						// When decoding yields null, a 50x50 placeholder is drawn instead: a white
						// 25x25 square outlined in black with both diagonals crossed.
						if (image == null) {
							image = Image.createImage(50, 50);
							Graphics graphics = image.getGraphics();
							graphics.setColor(0xFFFFFF);
							graphics.fillRect(0, 0, 25, 25);
							graphics.setColor(0x000000);
							graphics.drawRect(0, 0, 25, 25);
							graphics.drawLine(0, 0, 25, 25);
							graphics.drawLine(25, 0, 0, 25);
						}
						photoList.add(image);
					}
				}

				/* display the results */
				BuzzMeCanvas.getInstance().showPhotoList(
						new Jid2(iq.getAttribute("from")).name, photoList,
						dates, photoIds, photoRatings, div, photoXml.getAttribute("total"), photoXml.getAttribute("page"));
				SplashMidlet.showScreen(BuzzMeCanvas.getInstance());
			}
				return;

			case 302: {
				if ("result".equals(type)) {
					// Children tagged title and desc give the caption and description; any other
					// child is taken as the image and must carry numeric rate, div and id
					// attributes.
					XmlElement2 photoXml = iq.query.findChild("photo");
					String title = null;
					String desc = null;
					int rate = 0;
					int div = 0;
					Image image = null;
					int photoId = 0;

					for (Enumeration enumeration = photoXml.children.elements(); enumeration
							.hasMoreElements();) {
						XmlElement2 imageXml = (XmlElement2) enumeration
								.nextElement();
						if ("title".equals(imageXml.getTagName())) {
							title = imageXml.getText();
						} else if ("desc".equals(imageXml.getTagName())) {
							desc = imageXml.getText();
						} else {
							rate = Integer.parseInt(imageXml
									.getAttribute("rate"));
							div = Integer
									.parseInt(imageXml.getAttribute("div"));
							photoId = Integer.parseInt(imageXml.getAttribute("id"));
							image = Base642.decode(imageXml.getText());
						}
					}
					BuzzMeCanvas chatCanvas = BuzzMeCanvas.getInstance();
					String owner = iq.getFrom().name;
					Form2 form = chatCanvas.createForm(owner + "'s Photo",
							false, true, Settings.formColor);
					LabelItem titleItem = new LabelItem(title, image,
							chatCanvas.width - 20, chatCanvas.width - 20, null,
							null, 2);
					titleItem.textColor = 0xD40000;
					form.items.addItem(titleItem);
					form.items.addItem(new LabelItem(desc, null,
							chatCanvas.width - 20, chatCanvas.width - 20, null,
							null, 0));
					form.items.addItem(new ScoreItem(rate, div));
					chatCanvas.showForm(form);
					// Form, owner name and photo id are saved in the photo menu of the selected
					// tab; case 306 later reads the owner back from title to reload that owner's
					// list.
					chatCanvas.photoMenus[chatCanvas.tabs.selectedIndex].photoForm = form;
					chatCanvas.photoMenus[chatCanvas.tabs.selectedIndex].title = owner;
					chatCanvas.photoMenus[chatCanvas.tabs.selectedIndex].id = photoId;
					chatCanvas.refreshContacts();
					chatCanvas.showPhotoViewMenu();
					SplashMidlet.showScreen(BuzzMeCanvas.getInstance());
				} else {
					String errorMessage = iq.query.getText();
					XmlElement2 xmlElement2;
					if ((xmlElement2 = iq.query.findChild("error")) != null) {
						errorMessage += xmlElement2.getText();
					}
					BuzzMeCanvas.getInstance().showAlert("Error",
							errorMessage);
				}
				return;
			}

			case 303: {
				// Upload, delete, edit and 305 replies all reload page 1 of the user's own photo
				// list.
				requestPhotoList(Settings.nickname, 1);
				return;
			}

			case 304: {
				requestPhotoList(Settings.nickname, 1);
				return;
			}

			case 305: {
				requestPhotoList(Settings.nickname, 1);
				return;
			}

			case 306: {
				BuzzMeCanvas chatCanvas = BuzzMeCanvas.getInstance();
				// After rating, the list reloaded is that of the owner saved by case 302 for this
				// tab, not the user's own.
				requestPhotoList(
						chatCanvas.photoMenus[chatCanvas.tabs.selectedIndex].title,
						1);
				return;
			}

			case 307: {
				requestPhotoList(Settings.nickname, 1);
				return;
			}

			case 308: {
				BuzzMeCanvas.getInstance().showAlert("Photo", "Your Photo has been set as preview in profile");
				return;
			}

			case 401: {
				XmlElement2 blogXml = iq.query.findChild("blog");
				Vector items = blogXml.children;
				String owner = blogXml.getAttribute("username");
				// total and page must be numeric or parseInt throws; pageCount assumes ten blogs a
				// page plus one, so a total of 25 gives 3 pages and a total of 0 gives 1.
				int totalBlog = Integer.parseInt(blogXml
						.getAttribute("total"));
				int page = Integer.parseInt(blogXml.getAttribute("page"));
				int pageCount = 1;
				try {
					pageCount = totalBlog / 10 + 1;
				} catch (Exception e) {
				}
				ObjectList2 blogList = new ObjectList2();
				ObjectList2 dates = new ObjectList2();
				IntList2 blogIds = new IntList2(10, 50);
				IntList2 blogImg = new IntList2(10, 50);
				if (items != null) {
					for (Enumeration enumeration = items.elements(); enumeration
							.hasMoreElements();) {
						XmlElement2 item = (XmlElement2) enumeration
								.nextElement();
						int blogId;
						try {
							// An unparsable blog id is stored as 0, so the id list stays aligned
							// index by index with the dates, titles and photo flags.
							blogId = Integer.parseInt(item.getAttribute("id"));
						} catch (Exception e) {
							blogId = 0;
						}
						blogIds.add(blogId);
						dates.add(item.getAttribute("tanggal"));
						blogList.add(item.findChild("title").getText());
						// photo equal to "true" is stored as 1 and any other value as 0.
						blogImg.add("true".equals(item.getAttribute("photo")) ? 1
								: 0);
					}
				}
				// Only for the user's own blog, with the owner compared in lower case against the
				// nickname, is the total_photo count stored on the canvas.
				if (owner.toLowerCase().equals(Settings.nickname)) {
					BuzzMeCanvas.getInstance().blogPhotoCount = Integer
							.parseInt(blogXml.getAttribute("total_photo"));
				}
				BuzzMeCanvas.getInstance().showBlogList(owner, blogList,
						dates, blogIds, totalBlog, page, pageCount, blogImg);
				SplashMidlet.showScreen(BuzzMeCanvas.getInstance());
			}
				return;

			case 402: {
				XmlElement2 blogXml = iq.query.findChild("blog");
				String title = blogXml.findChild("title").getText();
				String desc = blogXml.findChild("desc").getText();
				String date = blogXml.getAttribute("tanggal");
				XmlElement2 imageXml;
				Image image = null;
				// The image child is optional; the hasImage flag on the selected tab's photo menu
				// records whether this entry had one.
				if ((imageXml = blogXml.findChild("image")) != null) {
					image = Base642.decode(imageXml.getText());
				}
				BuzzMeCanvas chatCanvas = BuzzMeCanvas.getInstance();
				String owner = blogXml.getAttribute("username");
				String blogId = blogXml.getAttribute("id");

				Form2 form = chatCanvas.createForm(owner + "'s Blog",
						false, true, Settings.blogColor);
				if (image != null) {
					LabelItem imageItem = new LabelItem("", image, chatCanvas.width - 20, chatCanvas.width - 20, null, null, 1);
					form.items.addItem(imageItem);
					chatCanvas.photoMenus[chatCanvas.tabs.selectedIndex].hasImage = true;
				}else {
					chatCanvas.photoMenus[chatCanvas.tabs.selectedIndex].hasImage = false;
				}

				// Title, date and description are drawn as three styled lines; the colour array
				// and the two int arrays line up with the three strings by index.
				form.items.addItem(new LabelGroup2(chatCanvas.width - 20,
						new String[] { title, date, desc }, new int[] {
								0x4900C9, 0xFF6C00, 0x4900C9 }, new int[] { 1,
								0, 0 }, new int[] { 0, 8, 0 }));
				chatCanvas.showForm(form);
				// The blog form and its id are saved on the selected tab's photo menu; case 407
				// reads that id back to reload the entry.
				chatCanvas.photoMenus[chatCanvas.tabs.selectedIndex].blogForm = form;
				chatCanvas.photoMenus[chatCanvas.tabs.selectedIndex].id = Integer
						.parseInt(blogId);
				chatCanvas.showPhotoMenu();
				chatCanvas.refreshContacts();
			}
				return;

			case 403: {
				// After an upload or a delete, page 1 of the user's own blog list is reloaded.
				requestBlogList(Settings.nickname, 1);
			}
				return;

			case 404: {
				XmlElement2 blogXml = iq.query.findChild("blog");
				// After a comment is posted, page 1 of that blog's comments is reloaded using the
				// id echoed in the reply's blog element.
				String blogId = blogXml.getAttribute("id");
				requestBlogComments(Integer.parseInt(blogId), 1);
			}
				return;

			case 405: {
				requestBlogList(Settings.nickname, 1);
			}
				return;

			case 406: {
				XmlElement2 blogXml = iq.query.findChild("comment");
				ObjectList2 fromList = new ObjectList2();
				ObjectList2 dateList = new ObjectList2();
				ObjectList2 commentList = new ObjectList2();
				Vector items;
				// Only children tagged item become comments; the comment element's count and page
				// attributes must be numeric.
				if ((items = blogXml.children) != null) {

					for (Enumeration enumeration = items.elements(); enumeration
							.hasMoreElements();) {
						XmlElement2 item = (XmlElement2) enumeration
								.nextElement();
						if ("item".equals(item.getTagName())) {
							fromList.add(item.getAttribute("from"));
							dateList.add(item.getAttribute("tanggal"));
							commentList.add(item.findChild("desc").getText());
						}
					}

				}
				BuzzMeCanvas.getInstance().showComments(
						Integer.parseInt(blogXml.getAttribute("count")),
						fromList, dateList, commentList,
						Integer.parseInt(blogXml.getAttribute("page")));
				SplashMidlet.showScreen(BuzzMeCanvas.getInstance());
			}
				return;

			case 407: {
				BuzzMeCanvas chatCanvas = BuzzMeCanvas.getInstance();
				// After a blog photo is deleted, the entry saved by case 402 for this tab is
				// requested again.
				requestBlogDetail(Settings.nickname,
						chatCanvas.photoMenus[chatCanvas.tabs.selectedIndex].id);
			}
				return;

			case 501: {
				Vector items;
				// With no children all nine dating fields show as 0; otherwise each recognised tag
				// overrides its default and unparsable text keeps 0.
				if ((items = iq.query.children) == null) {
					BuzzMeCanvas
							.getInstance()
							.showDatingDetails(0, 0, 0, 0, 0, 0, 0, 0, 0);
					SplashMidlet.showScreen(BuzzMeCanvas.getInstance());
					return;
				}

				int sex = 0, age = 0, city = 0, status = 0, skin = 0, purpose = 0, hair = 0, body = 0, job = 0;
				XmlElement2 itemsXml;
				String tagName;

				for (Enumeration enumeration = items.elements(); enumeration
						.hasMoreElements();) {
					itemsXml = (XmlElement2) enumeration.nextElement();
					tagName = itemsXml.getTagName();

					if ("sex".equals(tagName)) {
						try {
							sex = Integer.parseInt(itemsXml.getText());
						} catch (NumberFormatException e) {
						}
					}else if ("age".equals(tagName)) {
						try {
							age = Integer.parseInt(itemsXml.getText());
						} catch (NumberFormatException e) {
						}
					}else if ("hair".equals(tagName)) {
						try {
							hair = Integer.parseInt(itemsXml.getText());
						} catch (NumberFormatException e) {
						}
					}else if ("purpose".equals(tagName)) {
						try {
							purpose = Integer.parseInt(itemsXml.getText());
						} catch (NumberFormatException e) {
						}
					}else if ("location".equals(tagName)) {
						try {
							city = Integer.parseInt(itemsXml.getText());
						} catch (NumberFormatException e) {
						}
					} else if ("marriage".equals(tagName)) {
						try {
							status = Integer.parseInt(itemsXml.getText());
						} catch (NumberFormatException e) {
						}
					}else if ("skin".equals(tagName)) {
						try {
							skin = Integer.parseInt(itemsXml.getText());
						} catch (NumberFormatException e) {
						}
					}else if ("build".equals(tagName)) {
						try {
							body = Integer.parseInt(itemsXml.getText());
						} catch (NumberFormatException e) {
						}
					}else if ("job".equals(tagName)) {
						try {
							job = Integer.parseInt(itemsXml.getText());
						} catch (NumberFormatException e) {
						}
					} 
				}

				BuzzMeCanvas.getInstance().showDatingDetails(sex, age,
						city, status, skin, purpose, hair, body, job);
				SplashMidlet.showScreen(BuzzMeCanvas.getInstance());
			}
				return;

			case 502: {
				// Search results take each user's JID from the element text and need a numeric sex
				// attribute; the three lists stay aligned by index.
				Vector users = iq.query.children;
				ObjectList2 list = new ObjectList2();
				IntList2 sexes = new IntList2(5, 50);
				ObjectList2 statuses = new ObjectList2();
				if (users != null) {
					for (Enumeration enumeration = users.elements(); enumeration
							.hasMoreElements();) {
						XmlElement2 user = (XmlElement2) enumeration
								.nextElement();
						list.add(new Jid2(user.getText()));
						sexes.add(Integer.parseInt(user.getAttribute("sex")));
						statuses.add(user.getAttribute("status"));
					}
				}
				BuzzMeCanvas chatCanvas = BuzzMeCanvas.getInstance();
				chatCanvas.showSearchResults("Dating Search",
						list, sexes, statuses, Settings.searchPageSize,
						Settings.colorMuted);
				chatCanvas.showSearchMenu();
				SplashMidlet.showScreen(chatCanvas);
			}
				return;

			case 503: {
				Vector users = iq.query.children;
				ObjectList2 list = new ObjectList2();
				IntList2 sex = new IntList2(5, 50);
				ObjectList2 statuses = new ObjectList2();
				if (users != null) {
					for (Enumeration enumeration = users.elements(); enumeration
							.hasMoreElements();) {
						XmlElement2 user = (XmlElement2) enumeration
								.nextElement();
						list.add(new Jid2(user.getText()));
						sex.add(Integer.parseInt(user.getAttribute("sex")));
						statuses.add(user.getAttribute("status"));
					}
				}
				BuzzMeCanvas chatCanvas = BuzzMeCanvas.getInstance();
				chatCanvas.showSearchResults("Top User", list,
						sex, statuses, Settings.searchPageSize,
						Settings.colorMuted);
				chatCanvas.showSearchMenu();
				SplashMidlet.showScreen(chatCanvas);
			}
				return;

			case 2001: {
				if ("result".equals(type)) {
					// The points alert joins the text of the exp and poin children of message with
					// a newline; a non-result reply shows nothing.
					BuzzMeCanvas.getInstance().showAlert(
							"Message",
							iq.query.findChild("message").findChild("exp")
									.getText()
									+ '\n'
									+ iq.query.findChild("message")
											.findChild("poin").getText());
				}
			}
				return;

			case 2002: {
				// The contact request was accepted by the service, so the replying JID is added to
				// the dating list.
				addToDatingList(iq.getFrom());
			}
				return;

			case 2003: {
				XmlElement2 statusElement;

				// A status child updates the shown status of the replying JID; without one nothing
				// changes.
				if ((statusElement = iq.query.findChild("status")) != null) {
					Jid2 jid2 = iq.getFrom();
					BuzzMeCanvas chatCanvas = BuzzMeCanvas
							.getInstance();
					chatCanvas.updateStatus(jid2.bareJid, statusElement
							.getText());
				}
			}
				return;

			case 2004: {
				Vector items = iq.query.children;
				ObjectList2 optionList = new ObjectList2();
				Option option;
				Enumeration enumeration;
				XmlElement2 item;
				if (items != null) {
					for (enumeration = items.elements(); enumeration
							.hasMoreElements();) {
						item = (XmlElement2) enumeration.nextElement();
						option = new Option();
						option.value = item.findChild("title").getText();
						option.label = item.findChild("desc").getText();

						try {
							// dcolor and tcolor are hex colours kept in the count and index fields
							// of Option; if dcolor fails to parse, tcolor is not tried and both
							// keep their defaults.
							option.count = Integer.parseInt(item
									.getAttribute("dcolor"), 16);
							option.index = Integer.parseInt(item
									.getAttribute("tcolor"), 16);
						} catch (NumberFormatException nfe) {
							nfe.printStackTrace();
						}
						optionList.add(option);

					}
				}
				BuzzMeCanvas.getInstance().showEvents(optionList);
				SplashMidlet.showScreen(BuzzMeCanvas.getInstance());
			}
				return;

			case 2005: {
				Vector users = iq.query.children;
				ObjectList2 list = new ObjectList2();
				ObjectList2 statuses = new ObjectList2();
				IntList2 sex = new IntList2(10, 50);
				if (users != null) {
					for (Enumeration enumeration = users.elements(); enumeration
							.hasMoreElements();) {
						XmlElement2 user = (XmlElement2) enumeration
								.nextElement();
						// New-member and popular lists read the JID from the jid attribute,
						// whereas 502 and 503 read it from the element text.
						list.add(new Jid2(user.getAttribute("jid")));
						statuses.add(user.getAttribute("status"));
						sex.add(Integer.parseInt(user.getAttribute("sex")));
					}
				}
				BuzzMeCanvas.getInstance().showSearchResults("New Member",
						list, sex, statuses, Settings.colorInfo, Settings.colorMuted);
				BuzzMeCanvas.getInstance().showSearchMenu();
				SplashMidlet.showScreen(BuzzMeCanvas.getInstance());
			}
				return;

			case 2006: {
				Vector users = iq.query.children;
				ObjectList2 list = new ObjectList2();
				ObjectList2 statuses = new ObjectList2();
				IntList2 sex = new IntList2(10, 50);
				if (users != null) {
					for (Enumeration enumeration = users.elements(); enumeration
							.hasMoreElements();) {
						XmlElement2 user = (XmlElement2) enumeration
								.nextElement();
						list.add(new Jid2(user.getAttribute("jid")));
						statuses.add(user.getAttribute("status"));
						sex.add(Integer.parseInt(user.getAttribute("sex")));
					}
				}
				BuzzMeCanvas.getInstance().showSearchResults(
						"Popular User", list, sex, statuses, Settings.colorInfo, Settings.colorMuted);
				BuzzMeCanvas.getInstance().showSearchMenu();
				SplashMidlet.showScreen(BuzzMeCanvas.getInstance());
			}
				return;

			case 2007: {
			}
				return;

			case 2008: {
				// A successful invite shows the server's message; any other reply type opens the
				// invite alert for the replying JID with false.
				if ("result".equals(type)) {
					BuzzMeCanvas.getInstance().showAlert("Invite",
							iq.query.findChild("message").getText());
				} else {
					BuzzMeCanvas.getInstance().showInviteAlert(
							iq.getFrom(), false);
				}
			}
				return;

			
			// Ids without a case end here, including 0 from an unparsable id and the ids 105 and
			// 4000 sent below.
			default:
				return;
			}
		} else if (element instanceof Presence) {
			onPresence((Presence) element);
		} else if (element instanceof ChatMessage) {
			// Each incoming chat message gets its own MessageHandler thread, the same path
			// sendMessage uses for its local copy.
			new MessageHandler((ChatMessage) element).start();
		}
	}

	/**
	 * Splits presences by sender: room JIDs drive join errors, kick and ban notices and member
	 * lists, while user JIDs drive subscription dialogs and contact online state.
	 */
	private void onPresence(final Presence presence) {
		Jid2 jid = new Jid2(presence.getAttribute("from"));
		String type = presence.getAttribute("type");

		if (jid.isRoom) {
			if ("error".equals(type)) {
				XmlElement2 element;
				if ((element = presence.findChild("error")) != null) {
					final String code = element.getAttribute("code");
					// Codes 401 and 403 get their own messages, 503 a separate message naming the
					// room, and any other code a generic one; an error presence without an error
					// child shows nothing.
					if ("401".equals(code)) {
						BuzzMeCanvas.getInstance().showAlert(
								"Room",
								"Wrong password for room " + jid.name);
					} else if ("403".equals(code)) {
						BuzzMeCanvas.getInstance().showAlert(
								"Room",
								"You have been banned from room " + jid.name);
					} else if ("503".equals(code)) {
						BuzzMeCanvas.getInstance().showAlert(
								"Room",
								"Tidak bisa gabung di room "
										+ jid.name
										+ ". Karena sudah penuh");
					} else {
						BuzzMeCanvas.getInstance().showAlert(
								"Room",
								"Tidak bisa gabung di room "
										+ jid.name + ".");
					}
				}
			} else if ("unavailable".equals(type)) {
				Vector children;
				if ((children = presence.children) != null) {
					for (Enumeration enumeration = children.elements(); enumeration
							.hasMoreElements();) {
						XmlElement2 element = (XmlElement2) enumeration
								.nextElement();
						// Only children in the muc#user namespace are inspected; other children of
						// the presence are skipped.
						if ("http://jabber.org/protocol/muc#user"
								.equals(element.getAttribute("xmlns"))) {
							XmlElement2 statusElement = element
									.findChild("status");
							// A leave without a status element is treated as an ordinary departure
							// and only updates the room's member list for the leaving nick.
							if (statusElement == null) {
								BuzzMeCanvas.getInstance().roomStore.updateChannel(jid.bareJid, jid.resource);
							} else {
								StringBuffer stringBuffer = new StringBuffer(
										jid.resource + " have been ");

								String code = statusElement
										.getAttribute("code");
								boolean found = false;
								XmlElement2 item = element.findChild("item");

								// Status 301 reports a ban and 307 a kick; any other status code
								// builds no notice and changes nothing.
								if ("301".equals(code)) {
									stringBuffer.append("banned");
									found = true;
								} else if ("307".equals(code)) {
									found = true;
									stringBuffer.append("kicked");
								}

								if (found) {
									stringBuffer.append(" from ");
									stringBuffer.append(jid.name);
									stringBuffer.append(" room.");

									XmlElement2 actor;
									// An item child is needed for a 301 or 307 leave; actor and
									// reason are appended only when present and non-empty, and the
									// actor is reduced to its name part.
									if ((actor = item.findChild("actor")) != null
											&& !"".equals(actor.getText())) {
										stringBuffer
												.append(" By moderator [");
										Jid2 jid3 = new Jid2(actor.getText());
										stringBuffer.append(jid3.name);
										stringBuffer.append(']');
									}

									XmlElement2 reason;
									if ((reason = item.findChild("reason")) != null
											&& !"".equals(reason.getText())) {
										stringBuffer.append(" Reason: ");
										stringBuffer.append(reason.getText());
									}

									final String errorMessage = stringBuffer
											.toString();

									// When the removed nick is the user's own, the room is removed
									// from the contacts and an alert is shown; otherwise the
									// notice is posted into the room chat and the member list
									// updated.
									if (Settings.nickname.equals(jid.resource)) {
										BuzzMeCanvas.getInstance()
												.removeContact(
														jid.bareJid);
										BuzzMeCanvas.getInstance().showAlert(
												"Room",
												errorMessage);
									} else {
										BuzzMeCanvas chatCanvas = BuzzMeCanvas.getInstance();
										chatCanvas.addMessage(
												jid,
												new FlowLayoutItem(
														SplashMidlet.mainCanvas.width - 20,
														"["
																+ jid.name
																+ "]: ",
														255,
														new String[] { errorMessage },
														2, 0, 0));
										chatCanvas.roomStore.updateChannel(jid.bareJid, jid.resource);
									}
								}
							}
						}
					}
				}
			} else {
				Vector items;
				if ((items = presence.children) == null) {
					// A room presence without children is ignored.
					return;
				}

				for (Enumeration enumeration = items.elements(); enumeration
						.hasMoreElements();) {
					XmlElement2 element = (XmlElement2) enumeration
							.nextElement();
					if ("http://jabber.org/protocol/muc#user".equals(element
							.getAttribute("xmlns"))) {
						// Members with affiliation owner count as moderators, except a nick of
						// "admin", which is never flagged; an x element without an item child
						// cannot be handled here.
						boolean moderator = "owner".equals(element.findChild(
								"item").getAttribute("affiliation"));
						final String nick = jid.resource;
						if (nick.equals("admin"))
							moderator = false;

						ChannelRegistry roomStore = BuzzMeCanvas.getInstance().roomStore;
						// Each room bare JID gets one StringSet of member nicks, created on the
						// first join presence seen for that room and reused afterwards.
						if (!roomStore.channels.containsKey(jid.bareJid)) {
							StringSet channel = new StringSet(roomStore);
							channel.add(nick, moderator);
							roomStore.channels.put(jid.bareJid, channel);
						} else {
							((StringSet) roomStore.channels.get(jid.bareJid))
									.add(nick, moderator);
						}

						// The user owns the room only when their own nick joins as moderator; the
						// tab is then marked as owned.
						boolean ownRoom = moderator & Settings.nickname.equals(nick);

						BuzzMeCanvas chatCanvas = BuzzMeCanvas.getInstance();
						chatCanvas
								.addMessage(
										jid,
										new FlowLayoutItem(
												SplashMidlet.mainCanvas.getWidth() - 20,
												"[" + jid.name + "]: ",
												255,new String[] { nick
														+ " is joining room" }, 2, 0,
												0xFF0000));
						if (ownRoom) {
							chatCanvas.tabs.setRoomOwner(jid, true);
						}
						// Every join presence brings the canvas to the screen.
						SplashMidlet.showScreen(chatCanvas);
					}
				}
			}
		} else {
			if ("subscribe".equals(type)) {
				boolean notification = false;
				// A subscription request is shown only if the sender is not already in rosterJids;
				// while rosterJids is still null, every request is shown.
				if (this.rosterJids != null) {
					if (!this.rosterJids.contains(jid.bareJid)) {
						notification = true;
					}
				} else {
					notification = true;
				}
				
				if (notification) {
					final String nickname = jid.name;
					// openTag of the presence supplies the optional message line; null or blank
					// text leaves that line out.
					final String statusMessage = presence.openTag();
					final BuzzMeCanvas chatCanvas = BuzzMeCanvas
							.getInstance();
					ListDialog alert = new ListDialog("Subscription", false, true);
					alert.list.addItem(new LabelItem(nickname + " menambahkan kamu ke contact listnya.", null, alert.list.getWidth() - 20,
							alert.list.getWidth() - 20, null, null, 0));
					if (statusMessage != null && !"".equals(statusMessage.trim())) {
						alert.list.addItem(new LabelItem("Message: " + statusMessage, null, alert.list.getWidth() - 20,
								alert.list.getWidth() - 20, null, null, 0));
					}
					alert.button.addItem("Accept");
					alert.button.setRightLabel("Deny");
					// Accept and Deny go to the canvas as listener, not to onCommand in this
					// class.
					alert.button.setListener((CommandListener3) chatCanvas);

					if (chatCanvas.alertStack == null) {
						chatCanvas.alertStack = new ObjectList2();
					}
					chatCanvas.alertStack.add(alert);
					chatCanvas.showAlertOrCanvas();
				}
			} else if ("subscribed".equals(type)) {
				// When someone accepts, a subscribe is sent back unless the JID is already in
				// rosterJids; with rosterJids null nothing is sent.
				if (this.rosterJids != null) {
					if (!this.rosterJids.contains(jid.bareJid)) {
						Presence p = new Presence();
						p.setAttribute("to", jid.bareJid);
						p.setAttribute("type", "subscribe");
						this.sendPacket(p);
					}
				}
			} else if (!"unsubscribe".equals(type)
					&& !"unsubscribed".equals(type)
					&& !"type".equals("unavailable")) {
				// Types other than unsubscribe and unsubscribed reach this update: unavailable
				// marks the contact offline (0), any other type including none marks it online
				// (1), with -1 in the sex slot.
				int online = "unavailable".equals(type) ? 0 : 1;

				BuzzMeCanvas.getInstance().updateContact(jid,
						presence.openTag(), online, -1);

			}
		}
	}

	/**
	 * Sends three stanzas in order: approval of the user's subscription to us, a roster add with
	 * id "3a", then our own subscription request. The "3a" id does not parse, so its reply skips
	 * the switch and only passes through the roster block.
	 */
	public final void addContact(String nickname) {
		Presence p = new Presence();
		p.setAttribute("to", nickname + "@" + host);
		p.setAttribute("type", "subscribed");
		this.sendPacket(p);

		IqStanza iq = new IqStanza("3a", "set", "jabber:iq:roster");
		XmlElement2 element;
		(element = new XmlElement2("item", null, null)).setAttribute("jid", nickname + "@" + host);
		iq.query.addChild(element);
		this.sendPacket(iq);

		p = new Presence();
		p.setAttribute("to", nickname + "@" + host);
		p.setAttribute("type", "subscribe");
		this.sendPacket(p);
	}

	/**
	 * Rejects a pending subscription from the named user by sending unsubscribed to nickname@host.
	 */
	public final void denySubscription(String sender) {
		Presence p = new Presence();
		p.setAttribute("to", sender + "@" + host);
		p.setAttribute("type", "unsubscribed");
		sendPacket(p);
	}

	/**
	 * Appends one child holding text to parent; the profile and dating requests build their flat
	 * name and value payloads with it.
	 */
	private static void addField(String name, String text, XmlElement2 parent) {
		XmlElement2 child;
		(child = new XmlElement2(name, null, null)).appendText(text);
		parent.addChild(child);
	}

	/**
	 * Only a successful write refreshes lastActivity. Any exception leads to closeAndReconnect,
	 * which reconnects once logged in and otherwise shows a timeout dialog, so callers never see
	 * the failure.
	 */
	public final void sendPacket(XmlElement2 packet) {
		try {
			this.connection.sendStanza(packet);
			this.lastActivity = System.currentTimeMillis();
		} catch (Exception e) {
			e.printStackTrace();
			closeAndReconnect();
		}
	}

	// This sends xhtml to the user
	public final void sendMessage(String userNick, String type, String message,
			String style) {
		// The body wraps the text in a span carrying the given style; after sending, the same
		// object goes to a MessageHandler thread so the sent message is processed like an incoming
		// one.
		ChatMessage chatMessage = new ChatMessage();
		chatMessage.setAttribute("to", userNick);
		chatMessage.setAttribute("type", type);
		chatMessage.setAttribute("from", Settings.nickname + '@' + host);

		XmlElement2 spanElement = new XmlElement2("span", null, null);
		spanElement.setAttribute("style", style);
		spanElement.appendText(message);

		XmlElement2 bodyElement = new XmlElement2("body", null, null);
		bodyElement.addChild(spanElement);

		chatMessage.addChild(bodyElement);

		this.sendPacket(chatMessage);

		MessageHandler handler = new MessageHandler(chatMessage);
		handler.start();
	}

	public final void removeContact(String nickname) {
		// Id "4000" has no case, so the reply only passes through the roster block.
		IqStanza iq = new IqStanza("4000", "set", "jabber:iq:roster");
		XmlElement2 element = new XmlElement2("item", null, null);
		element.setAttribute("subscription", "remove");
		element.setAttribute("jid", nickname + "@" + host);
		iq.query.addChild(element);
		this.sendPacket(iq);
	}

	public final void reconnect() {
		closeAndReconnect();
	}
	
	private void closeAndReconnect() {
		// Before a completed login there is nothing to resume, so a timeout dialog leading back to
		// the canvas is shown instead.
		if (!loggedIn) {
			SplashMidlet.showScreen(new DialogBox("Time out expired", "Please login again...", BuzzMeCanvas.getInstance()));
			return;
		}
		
		XmppStream stream = this.connection;
		try {
			stream.out.close();
			stream.in.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The session flag is cleared in finally, so it is cleared even when closing a stream
			// throws, before a new login thread starts.
			stream.session.running = false;
		}
		connect();
	}

	public final void logout() {
		// loggedIn is cleared before the unavailable presence is sent, so a failed send shows the
		// timeout dialog instead of reconnecting. Clearing instance makes the next getInstance
		// start a new client, and the canvas photo menus and static room table are dropped too.
		this.loggedIn = false;
		this.active = false;
		Presence presence;
		(presence = new Presence()).setAttribute("type", "unavailable");
		this.sendPacket(presence);

		this.connection.close();
		this.rosterJids = null;
		instance = null;
		BuzzMeCanvas chatCanvas = BuzzMeCanvas.getInstance();
		
		chatCanvas.photoMenus = null;
		BuzzMeCanvas.roomTable = null;

		BuzzMeCanvas.roomTable = null;
	}

	// --- dating

	public final void searchDating() {
		// Each request method with a wait dialog shows it before sending; the matching reply case,
		// here 502, replaces it by showing the canvas.
		SplashMidlet.showScreen(WaitDialog2.show("Search your dating"));
		IqStanza iq;
		(iq = new IqStanza("502", "get", "tykom:iq:dating")).setAttribute("to",
				"dating." + host);
		this.sendPacket(iq);
	}

	public final void requestDatingProfile() {
		// The own dating profile comes back as case 501.
		SplashMidlet.showScreen(WaitDialog2.show("Downloading your dating profile"));
		IqStanza iq;
		(iq = new IqStanza("501", "get", "tykom:iq:dating:self")).setAttribute(
				"to", "dating." + host);
		this.sendPacket(iq);
	}

	/**
	 * Sent from case 3 after login; the reply fills the online list in case 5.
	 */
	public final void requestOnline() {
		IqStanza iq;
		(iq = new IqStanza("5", "get", "tykom:iq:online")).setAttribute("to",
				"dating." + host);
		this.sendPacket(iq);
	}

	public final void updateDatingProfile(int age, int skin, int purpose,
			int body, int job, int mariage, int sex, int city) {
		// Id "set_dating" is not numeric, so the reply is ignored; every value is sent as decimal
		// text.
		IqStanza iq;
		(iq = new IqStanza("set_dating", "get", "tykom:iq:dating:profile"))
				.setAttribute("to", "dating." + host);
		addField("sex", sex + "", iq.query);
		addField("town", city + "", iq.query);
		addField("mariage", mariage + "", iq.query);
		addField("town", city + "", iq.query);
		addField("skin", skin + "", iq.query);
		addField("build", body + "", iq.query);
		addField("purpose", purpose + "", iq.query);
		addField("job", job + "", iq.query);
		addField("age", age + "", iq.query);
		this.sendPacket(iq);
	}

	public final void searchTopUser() {
		// Top users come back as case 503.
		SplashMidlet.showScreen(WaitDialog2.show("Search top user"));
		IqStanza iq;
		(iq = new IqStanza("503", "get", "tykom:iq:topuser")).setAttribute("to",
				"dating." + host);
		this.sendPacket(iq);
	}

	// -- end dating
	// --- room
	public final void searchRooms() {
		// Available rooms come back as case 101.
		SplashMidlet.showScreen(WaitDialog2.show("Searching available Room"));
		IqStanza iq;
		(iq = new IqStanza("101", "get", "tykom:iq:room:search")).setAttribute(
				"to", "xtra." + host);
		this.sendPacket(iq);
	}

	/**
	 * Submits a jabber:x:data room configuration form to the room JID with FORM_TYPE, the
	 * password-protected flag as the int's decimal text, the room secret and the user limit; the
	 * reply id 102 has an empty case.
	 */
	public final void configureRoom(String jid, int userLimit, int password,
			String roomPassword) {
		String xmlns = "http://jabber.org/protocol/muc#owner";
		IqStanza iq = new IqStanza("102", "set", xmlns);
		iq.setAttribute("to", jid);
		XmlElement2 xElement = new XmlElement2("x", null, null);
		xElement.setAttribute("type", "submit");
		xElement.setAttribute("xmlns", "jabber:x:data");
		iq.query.addChild(xElement);
		XmlElement2 fieldElement = new XmlElement2("field", null, null);
		fieldElement.setAttribute("var", "FORM_TYPE");
		xElement.addChild(fieldElement);
		XmlElement2 valueElement = new XmlElement2("value", null, null);
		valueElement.appendText("http://jabber.org/protocol/muc#roomconfig");
		fieldElement.addChild(valueElement);
		fieldElement = new XmlElement2("field", null, null);
		fieldElement.setAttribute("var",
				"muc#roomconfig_passwordprotectedroom");
		xElement.addChild(fieldElement);
		valueElement = new XmlElement2("value", null, null);
		valueElement.appendText(password + "");
		fieldElement.addChild(valueElement);
		fieldElement = new XmlElement2("field", null, null);
		fieldElement.setAttribute("var", "muc#roomconfig_roomsecret");
		xElement.addChild(fieldElement);
		valueElement = new XmlElement2("value", null, null);
		valueElement.appendText(roomPassword + "");
		fieldElement.addChild(valueElement);
		fieldElement = new XmlElement2("field", null, null);
		fieldElement.setAttribute("var", "muc#roomconfig_maxusers");
		xElement.addChild(fieldElement);
		valueElement = new XmlElement2("value", null, null);
		valueElement.appendText(userLimit + "");
		fieldElement.addChild(valueElement);
		this.sendPacket(iq);
	}

	/**
	 * Sets a room topic by sending a groupchat message whose only child is the subject.
	 */
	public final void setRoomSubject(String jid, String subject) {
		ChatMessage chatMessage = new ChatMessage();
		XmlElement2 subjectElement = new XmlElement2("subject", null, null);
		subjectElement.appendText(subject);
		chatMessage.addChild(subjectElement);
		chatMessage.setAttribute("to", jid);
		chatMessage.setAttribute("type", "groupchat");
		this.sendPacket(chatMessage);
	}

	/**
	 * Kicks by nick, with role none and a reason, to chatServer@conference. plus host; the reply
	 * id 104 has an empty case.
	 */
	public final void kickMember(String username, String reason,
			String chatServer) {
		String xmlns = "http://jabber.org/protocol/muc#admin";
		IqStanza iq = new IqStanza("104", "set", xmlns);
		XmlElement2 item = new XmlElement2("item", null, null);
		item.setAttribute("nick", username);
		item.setAttribute("role", "none");
		iq.query.addChild(item);

		XmlElement2 reasonElement = new XmlElement2("reason", null, null);
		reasonElement.appendText(reason);
		item.addChild(reasonElement);

		iq.setAttribute("to", chatServer + "@conference." + host);
		this.sendPacket(iq);
	}

	/**
	 * Bans by user bare JID with affiliation outcast and a reason; id 105 has no case.
	 */
	public final void banMember(String nickName, String reason, String chatRoom) {
		String xmlns = "http://jabber.org/protocol/muc#admin";
		IqStanza iq = new IqStanza("105", "set", xmlns);
		XmlElement2 item = new XmlElement2("item", null, null);
		item.setAttribute("jid", nickName + '@' + host);
		item.setAttribute("affiliation", "outcast");
		iq.query.addChild(item);

		XmlElement2 reasonElement = new XmlElement2("reason", null, null);
		reasonElement.appendText(reason);
		item.addChild(reasonElement);

		iq.setAttribute("to", chatRoom + "@conference." + host);
		this.sendPacket(iq);
	}

	/**
	 * Unlike kick, ban and unban, chatRoom is used as the full address here; the outcast list
	 * comes back as case 103.
	 */
	public final void listBannedUsers(String chatRoom) {
		SplashMidlet.showScreen(WaitDialog2.show("Please wait... Listing Banned User"));
		String xmlns = "http://jabber.org/protocol/muc#admin";
		IqStanza iq = new IqStanza("103", "get", xmlns);
		iq.setAttribute("to", chatRoom);
		XmlElement2 item = new XmlElement2("item", null, null);
		item.setAttribute("affiliation", "outcast");
		iq.query.addChild(item);
		sendPacket(iq);
	}

	/**
	 * Lifts a ban by setting the user's affiliation to none; id "ban" does not parse, so the reply
	 * is ignored.
	 */
	public final void unbanUser(String userNick, String chatRoom) {
		String xmlns = "http://jabber.org/protocol/muc#admin";
		IqStanza iq = new IqStanza("ban", "set", xmlns);
		iq.setAttribute("to", chatRoom + "@conference." + host);
		XmlElement2 item = new XmlElement2("item", null, null);
		item.setAttribute("affiliation", "none");
		item.setAttribute("jid", userNick + '@' + host);
		iq.query.addChild(item);
		this.sendPacket(iq);
	}

	/**
	 * Asks the xtra service to create room@conference. plus host; it shares id 104 with
	 * kickMember.
	 */
	public final void createRoom(String roomName) {
		IqStanza iq = new IqStanza("104", "set", "tykom:iq:room:create");
		iq.setAttribute("to", "xtra." + host);
		XmlElement2 roomElement = new XmlElement2("room", null, null);
		roomElement.setAttribute("to", roomName + "@conference." + host);
		iq.query.addChild(roomElement);
		sendPacket(iq);
	}

	// --- end room
	// --- blog
	public final void requestBlogList(String username, int page) {
		// A null username returns before the wait dialog, so nothing changes on screen; the list
		// comes back as case 401.
		if (username == null) {
			return;
		}
		SplashMidlet.showScreen(WaitDialog2.show("Request blog list"));
		IqStanza iq = new IqStanza("401", "get", "tykom:iq:blog:list");
		iq.setAttribute("to", "xtra." + host);
		XmlElement2 blogXml = new XmlElement2("blog", null, null);
		blogXml.setAttribute("username", username);
		blogXml.setAttribute("page", page + "");
		iq.query.addChild(blogXml);
		this.sendPacket(iq);
	}

	/**
	 * Requests the entry (402) and at once page 1 of its comments (406); each reply updates the
	 * canvas as it arrives.
	 */
	public final void requestBlogDetail(String owner, int blogId) {
		if (owner == null) {
			return;
		}
		SplashMidlet.showScreen(WaitDialog2.show("Waiting Blog Detail"));
		IqStanza iq = new IqStanza("402", "get", "tykom:iq:blog:detail");
		iq.setAttribute("to", "xtra." + host);
		XmlElement2 blogXml = new XmlElement2("blog", null, null);
		blogXml.setAttribute("username", owner);
		blogXml.setAttribute("id", blogId + "");
		iq.query.addChild(blogXml);
		sendPacket(iq);
		requestBlogComments(blogId, 1);
	}

	/**
	 * The optional image, Base64 encoded with x, y, w and h attributes, is added to the query
	 * before the blog element; the date is sent as decimal text and the reply is case 403.
	 */
	public final void uploadBlog(String title, String desc, long date,
			byte[] image, int x, int y, int w, int h) {
		SplashMidlet.showScreen(WaitDialog2.show("Uploading your blog"));
		IqStanza iq = new IqStanza("403", "get", "tykom:iq:blog:message");
		iq.setAttribute("to", "xtra." + host);
		XmlElement2 blogXml = new XmlElement2("blog", null, null);
		blogXml.setAttribute("title", title);
		blogXml.setAttribute("tanggal", date + "");
		blogXml.appendText(desc);
		if (image != null) {
			XmlElement2 imageXml = new XmlElement2("image", null, null);
			imageXml.setAttribute("x", x + "");
			imageXml.setAttribute("y", y + "");
			imageXml.setAttribute("w", w + "");
			imageXml.setAttribute("h", h + "");
			imageXml.appendText(new String(Base642.encode(image)));
			iq.query.addChild(imageXml);
		}
		iq.query.addChild(blogXml);

		this.sendPacket(iq);
	}

	/**
	 * The comment text goes in the blog element with the blog id; reply 404 reloads the comments.
	 */
	public final void commentBlog(int blogId, String desc) {
		SplashMidlet.showScreen(WaitDialog2.show("Comment Blog"));
		IqStanza iq = new IqStanza("404", "get", "tykom:iq:blog:comment");
		iq.setAttribute("to", "xtra." + host);
		XmlElement2 blogXml = new XmlElement2("blog", null, null);
		blogXml.setAttribute("id", blogId + "");
		blogXml.appendText(desc);
		iq.query.addChild(blogXml);
		this.sendPacket(iq);
	}

	/**
	 * Reply 405 reloads the user's own blog list.
	 */
	public final void deleteBlog(int blogId) {
		SplashMidlet.showScreen(WaitDialog2.show("Deleting Blog"));
		IqStanza iq = new IqStanza("405", "get", "tykom:iq:blog:delete");
		iq.setAttribute("to", "xtra." + host);
		XmlElement2 blogXml = new XmlElement2("blog", null, null);
		blogXml.setAttribute("id", blogId + "");
		iq.query.addChild(blogXml);
		sendPacket(iq);
	}

	/**
	 * Comments come back as case 406 for the given page.
	 */
	public final void requestBlogComments(int blogId, int page) {
		SplashMidlet.showScreen(WaitDialog2.show("Request Comment Blog"));
		IqStanza iq = new IqStanza("406", "get", "tykom:iq:comment:list");
		iq.setAttribute("to", "xtra." + host);
		XmlElement2 blogXml = new XmlElement2("comment", null, null);
		blogXml.setAttribute("id", blogId + "");
		blogXml.setAttribute("page", page + "");
		iq.query.addChild(blogXml);
		sendPacket(iq);
	}

	/**
	 * Reply 407 reloads the blog entry saved on the selected tab.
	 */
	public final void deleteBlogPhoto(int id) {
		SplashMidlet.showScreen(WaitDialog2.show("Deleting Blog"));
		IqStanza iq = new IqStanza("407", "get", "tykom:iq:blog:delphoto");
		iq.setAttribute("to", "xtra." + host);
		XmlElement2 blogXml = new XmlElement2("blog", null, null);
		blogXml.setAttribute("id", id + "");
		iq.query.addChild(blogXml);
		sendPacket(iq);
	}

	// -- end blog

	// --- profile
	public final void requestMyProfile() {
		// The own profile comes back as case 201 and opens the editable form.
		SplashMidlet.showScreen(WaitDialog2.show("Request Your Profile"));
		IqStanza iq = new IqStanza("201", "get", "tykom:iq:profile:self");
		iq.setAttribute("to", "profile." + host);
		sendPacket(iq);
	}

	public final void requestProfile(String userNick) {
		// The user's full JID goes as the query text; a null nick returns before the wait dialog,
		// and the reply is case 202.
		if (userNick == null) {
			return;
		}
		SplashMidlet.showScreen(WaitDialog2.show("Request Profile"));
		IqStanza iq = new IqStanza("202", "get", "tykom:iq:profile:info");
		iq.setAttribute("to", "profile." + host);
		iq.query.appendText(userNick + '@' + host);
		this.sendPacket(iq);
	}

	/**
	 * Sends each field as a child element in this order, with numbers and birthday as decimal
	 * text; reply 203 just shows the canvas again.
	 */
	public final void updateProfile(String hobby, String realName, String about,
			String birthday, int marriage, int location, int skin, int body,
			int hair, int height, int job, int sex, int purpose,
			String password) {

		SplashMidlet.showScreen(WaitDialog2.show("Uploading your Profile"));
		IqStanza iq = new IqStanza("203", "set", "tykom:iq:profile:update");
		iq.setAttribute("to", "profile." + host);
		addField("name", realName, iq.query);
		addField("sex", sex + "", iq.query);
		addField("location", location + "", iq.query);
		addField("marriage", marriage + "", iq.query);
		addField("hobby", hobby + "", iq.query);
		addField("comment", about, iq.query);
		addField("bday", birthday + "", iq.query);
		addField("skin", skin + "", iq.query);
		addField("build", body + "", iq.query);
		addField("hair", hair + "", iq.query);
		addField("job", job + "", iq.query);
		addField("height", height + "", iq.query);
		addField("purpose", purpose + "", iq.query);
		addField("password", null, iq.query);
		addField("app", "1", iq.query);
		this.sendPacket(iq);
	}

	// --- photo
	public final void requestPhotoList(String owner, int startIndex) {
		// startIndex is sent as the page attribute, and the callers in this class pass 1; the list
		// comes back as case 301.
		if (owner == null) {
			return;
		}
		SplashMidlet.showScreen(WaitDialog2.show("Request photo list"));
		IqStanza iq;
		(iq = new IqStanza("301", "get", "tykom:iq:photo:browse"))
				.setAttribute("to", "profile." + host);
		XmlElement2 photoXml = new XmlElement2("photo", null, null);
		photoXml.setAttribute("to", owner + "@" + host);
		photoXml.setAttribute("page", Integer.toString(startIndex));
		iq.query.addChild(photoXml);
		sendPacket(iq);
	}

	/**
	 * A single photo comes back as case 302.
	 */
	public final void previewPhoto(int photoId) {
		SplashMidlet.showScreen(WaitDialog2.show("Preview Photo"));
		IqStanza iq = new IqStanza("302", "get", "tykom:iq:photo:view");
		iq.setAttribute("to", "profile." + host);
		XmlElement2 imageXml = new XmlElement2("image", null, null);
		imageXml.setAttribute("id", photoId + "");
		iq.query.addChild(imageXml);
		sendPacket(iq);
	}

	/**
	 * Title, description and the Base64 image with its x, y, w and h attributes are added in that
	 * order; reply 303 reloads the own photo list.
	 */
	public final void uploadPhoto(String title, String desc, byte[] image,
			int x, int y, int w, int h) {
		SplashMidlet.showScreen(WaitDialog2.show("Please wait uploading your photo..."));
		IqStanza iq = new IqStanza("303", "get", "tykom:iq:photo:upload");
		XmlElement2 titleEl = new XmlElement2("title", null, null);
		XmlElement2 descEl = new XmlElement2("desc", null, null);
		XmlElement2 imageXml = new XmlElement2("image", null, null);
		imageXml.setAttribute("x", x + "");
		imageXml.setAttribute("y", y + "");
		imageXml.setAttribute("w", w + "");
		imageXml.setAttribute("h", h + "");
		titleEl.appendText(title);
		descEl.appendText(desc);
		imageXml.appendText(new String(Base642.encode(image)));
		iq.query.addChild(titleEl);
		iq.query.addChild(descEl);
		iq.query.addChild(imageXml);
		iq.setAttribute("to", "profile." + host);
		sendPacket(iq);
	}

	/**
	 * Reply 304 reloads the own photo list.
	 */
	public final void deletePhoto(int photoId) {
		SplashMidlet.showScreen(WaitDialog2.show("Delete Photo"));
		IqStanza iq = new IqStanza("304", "get", "tykom:iq:photo:delete");
		XmlElement2 imageXml = new XmlElement2("image", null, null);
		imageXml.setAttribute("id", photoId + "");
		iq.query.addChild(imageXml);
		iq.setAttribute("to", "profile." + host);
		sendPacket(iq);
	}

	/**
	 * Reply 306 reloads the list of the owner saved on the selected tab.
	 */
	public final void ratePhoto(int photoId, int rating) {
		SplashMidlet.showScreen(WaitDialog2.show("Rate Photo"));
		IqStanza iq = new IqStanza("306", "get", "tykom:iq:photo:rating");
		XmlElement2 ratingXml = new XmlElement2("rating", null, null);
		ratingXml.setAttribute("id", photoId+"");
		ratingXml.setAttribute("rate", rating+"");
		iq.query.addChild(ratingXml);
		iq.setAttribute("to", "profile."+host);
		sendPacket(iq);
	}

	/**
	 * Title and description are nested in a photo element carrying the id; reply 307 reloads the
	 * own photo list.
	 */
	public final void editPhoto(int photoId, String title, String desc) {
		SplashMidlet.showScreen(WaitDialog2.show("Please wait Updating Your photo"));
		IqStanza iq = new IqStanza("307", "set", "tykom:iq:photo:edit");
		XmlElement2 photoEl = new XmlElement2("photo", null, null);
		photoEl.setAttribute("id", photoId + "");
		XmlElement2 titleEl = new XmlElement2("title", null, null);
		XmlElement2 descEl = new XmlElement2("desc", null, null);
		titleEl.appendText(title);
		descEl.appendText(desc);
		photoEl.addChild(titleEl);
		photoEl.addChild(descEl);
		iq.query.addChild(photoEl);
		iq.setAttribute("to", "profile." + host);
		sendPacket(iq);
	}

	/**
	 * Reply 308 shows a confirmation alert.
	 */
	public final void setPreviewPhoto(int photoId) {
		SplashMidlet.showScreen(WaitDialog2.show("Please wait Setting your photo as preview in your profile"));
		IqStanza iq = new IqStanza("308", "get", "tykom:iq:photo:default");
		XmlElement2 photoEl = new XmlElement2("photo", null, null);
		photoEl.setAttribute("id", photoId + "");
		iq.query.addChild(photoEl);
		iq.setAttribute("to", "profile." + host);
		sendPacket(iq);
		
	}

	// --- end photo

	private void sendPresence(String to, String jid, String show,
			String status, String priority, String type) {
		// The presence carries only a priority child holding the priority text; the callers in
		// this class pass "8".
		Presence p = new Presence();
		XmlElement2 element;
		element = new XmlElement2("priority", null, null);
		element.appendText(priority);
		p.addChild(element);
		this.sendPacket(p);

	}

	/**
	 * Points come back as case 2001, shown as an alert.
	 */
	public final void requestPoints() {
		IqStanza iq = new IqStanza("2001", "get", "tykom:iq:point:info");
		iq.setAttribute("to", "expiry." + host);
		this.sendPacket(iq);
	}

	/**
	 * Handles OK from the welcome dialog of case 2: pops the top dialog, drops alertStack when it
	 * becomes empty so later pushes recreate it, then shows the next dialog or the canvas. Other
	 * captions are ignored.
	 */
	public final void onCommand(CanvasItem source, String caption) {
		if ("OK".equals(caption)) {
			BuzzMeCanvas chatCanvas = BuzzMeCanvas.getInstance();
			chatCanvas.alertStack
					.removeAt(chatCanvas.alertStack.size - 1);
			if (chatCanvas.alertStack.size == 0) {
				chatCanvas.alertStack = null;
			}
			BuzzMeCanvas.getInstance().showAlertOrCanvas();
		}
	}

	/**
	 * Reply 2002 adds the replying JID to the dating list.
	 */
	public final void sendContactRequest(String nickname, String message) {
		IqStanza iq = new IqStanza("2002", "set", "tykom:iq:contact:add");
		XmlElement2 contactEl = new XmlElement2("contact", null, null);
		contactEl.setAttribute("to", nickname + "@" + host);
		contactEl.appendText(message);
		iq.query.addChild(contactEl);
		iq.setAttribute("to", "xtra." + host);
		this.sendPacket(iq);
	}

	/**
	 * The status goes as the query text; reply 2003 updates the shown status.
	 */
	public final void changeStatus(String status) {
		IqStanza iq = new IqStanza("2003", "set","tykom:iq:contact:status");
		iq.query.appendText(status);
		iq.setAttribute("to", "xtra." + host);
		this.sendPacket(iq);
	}
	
	/**
	 * Events come back as case 2004.
	 */
	public final void requestEvents() {
		SplashMidlet.showScreen(WaitDialog2.show("Waiting for Event"));
		IqStanza iq = new IqStanza("2004", "get", "tykom:iq:event");
		iq.setAttribute("to", "xtra." + host);
		this.sendPacket(iq);
	}

	/**
	 * New members come back as case 2005.
	 */
	public final void requestNewMembers() {
		SplashMidlet.showScreen(WaitDialog2.show("Loading New Member"));
		IqStanza iq = new IqStanza("2005", "get", "tykom:iq:newmember");
		iq.setAttribute("to", "xtra." + host);
		this.sendPacket(iq);
	}

	/**
	 * Popular users come back as case 2006.
	 */
	public final void requestPopularUsers() {
		SplashMidlet.showScreen(WaitDialog2.show("Loading Popular User"));
		IqStanza iq = new IqStanza("2006", "get", "tykom:iq:popular");
		iq.setAttribute("to", "xtra." + host);
		this.sendPacket(iq);
	}

	/**
	 * userNick is used as given for the to attribute, without appending the host; reply 2008 shows
	 * either a message or the invite alert.
	 */
	public final void inviteUser(String userNick, String message) {
		IqStanza iq = new IqStanza("2008", "get", "tykom:iq:invite");
		iq.setAttribute("to", "xtra." + host);

		XmlElement2 inviteEl = new XmlElement2("invite", null, null);
		inviteEl.setAttribute("to", userNick);
		inviteEl.appendText(message);
		iq.query.addChild(inviteEl);
		this.sendPacket(iq);
	}

	/**
	 * Marks the contact offline, sends a one-item tykom:iq:sex request like the batched roster
	 * ones (reply case 6), and records the bare JID so a later subscribe from it shows no dialog.
	 */
	public final void addToDatingList(Jid2 jid) {
		BuzzMeCanvas.getInstance().updateContact(jid, null, 0, -1);
		IqStanza iq = new IqStanza("6", "set", "tykom:iq:sex");
		iq.setAttribute("to", "dating." + host);
		XmlElement2 item = new XmlElement2("item", null, null);
		item.setAttribute("jid", jid.bareJid);
		iq.query.addChild(item);
		this.sendPacket(iq);
		if (this.rosterJids == null) {
			this.rosterJids = new ObjectList2();
		}
		if (!this.rosterJids.contains(jid.bareJid)) {
			this.rosterJids.add(jid.bareJid);
		}
	}

	/**
	 * Joins by sending presence to room@conference. plus host with the user's nickname as
	 * resource; the muc x element with a password is added only when one is given, and the answers
	 * arrive in onPresence.
	 */
	public final void joinRoom(String roomName, String password) {
		Presence p = new Presence();
		p.setAttribute("to", roomName + "@conference." + host + "/"+ Settings.nickname);
		String xmlns = "http://jabber.org/protocol/muc";
		if (password != null) {
			XmlElement2 element = new XmlElement2("x", null, null);
			element.setAttribute("xmlns", xmlns);
			XmlElement2 passwordElement = new XmlElement2("password", null,
					null);
			passwordElement.appendText(password);
			element.addChild(passwordElement);
			p.addChild(element);
		}
		this.sendPacket(p);
	}

	/**
	 * Static accessor for a client's lastActivity, readable by other code in the package.
	 */
	static long getLastActivity(ChatClient client) {
		return client.lastActivity;
	}

	// CalraRel hooks that re-run and reset the static state
	public static void staticClinitSuperClone() {
		// Repeats the assignments of the static initializer.
		CalraRel.classLoaded("ie");
		port = 5222;
		host = "a.messenger.example";
	}

	/**
	 * Clears the singleton and resets port and host; staticClinitSuperClone restores the defaults.
	 */
	public static void staticSuperCleaningRoutine() {
		instance = null;
		port = 0;
		host = null;
	}
}
