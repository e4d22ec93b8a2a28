/*
 * Runs the client side of an XMPP-style session: it starts a login thread, authenticates, sends
 * request stanzas and routes every incoming stanza to the chat screen. handlePacket picks its
 * reply case from the numeric id of each incoming IqPacket, and the request methods stamp those
 * same ids, so a request method and its reply case must keep matching ids. Presence stanzas go to
 * handlePresence, and messages go to a PacketSender thread. The singleton instance, the roster of
 * bare JIDs and the loggedIn flag are shared by these paths, and send falls back to reconnect
 * whenever writing fails.
 */
package unnamed;

import java.io.IOException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import com.dream.buzzme2.BuzzmeSecondary;
import calrarel.CalraRel;

/**
 * Singleton client that is also the ValueListener of the login success dialog, so onValueChanged
 * here only has to react to that dialog's OK button.
 */
public final class XmppClient implements ValueListener {
	
	/**
	 * Created lazily by getInstance and also set by the constructor. logout and
	 * staticSuperCleaningRoutine clear it, so the next getInstance builds a fresh client.
	 */
	static  XmppClient instance;
	/**
	 * Bare JIDs of confirmed contacts. It stays null until a roster item with subscription both
	 * arrives or allowContact runs, so every reader checks for null first.
	 */
	private ItemList roster;
	/**
	 * This class only reads this connection and never assigns it, so it must be set before login,
	 * send, reconnect or logout is used.
	 */
	public XmppConnection2 connection;
	public static int PORT;
	public static String HOST;
	
	/**
	 * Time of the last successful send, in milliseconds from System.currentTimeMillis; other code
	 * reads it through the static getLastActivity.
	 */
	private long lastActivity;
	/**
	 * Becomes true only on a result reply to request 2 and false on logout. It decides whether
	 * login sends type "9999" or "1", and whether reconnect retries or asks the user to log in
	 * again.
	 */
	private boolean loggedIn=false;
	boolean active = true;

	static {
		// Registers the class with CalraRel and then sets the connection defaults;
		// staticClinitSuperClone repeats these same three steps.
		CalraRel.classLoaded("ia");
		PORT = 5222;
		HOST = "a.messaging.example";
	}

	/**
	 * Creates the singleton on first use; the assignment inside the return stores the new client
	 * in instance before returning it.
	 */
	public final static XmppClient getInstance(){
		if (instance==null) return instance = new XmppClient();
		return instance;
	}
	
	private XmppClient(){		
		instance = this;
	}
	
	
	/**
	 * Only starts a LoginThread3 that holds this client and then returns at once; the login
	 * outcome arrives later through handlePacket. reconnect calls this after marking the old
	 * connection as no longer running.
	 */
	public final void connect(){
		LoginThread3 xmppConnection =  new LoginThread3(this);
		xmppConnection.start();
	}
	
	public final void login(){
		// The fourth argument is "1" for a first login and "9999" once loggedIn is set.
		// handlePacket has reply cases for both ids: case 1 goes on with the full login sequence,
		// while case 9999 only resends priority.
		String type = loggedIn ? "9999" : "1" ;
		AuthIqStanza authIqStanza;
		try {
			authIqStanza = new AuthIqStanza(AppConfig.nickname, AppConfig.password, "mobile", type );
			// This calls connection.send directly instead of send, so a failure here shows the
			// login error dialog and does not trigger reconnect.
			connection.send(authIqStanza);
		} catch (Exception e) {
			BuzzmeSecondary.showScreen(new ConfirmDialog("Login Error", "Could not login. Please check your nickname and password. Or someone has login using this nickname. Or try in several minutes later.", new MainMenuScreen() ));
		}
		
	}
	
	/**
	 * Dispatches on the runtime type of the stanza. IqPackets are replies matched by numeric id,
	 * PresenceNodes go to handlePresence, and AddressedMessages go to a new PacketSender thread.
	 * Any parse or lookup failure that a case does not catch propagates out of this method to its
	 * caller.
	 */
	public final void handlePacket(XmlElement element) {
		if (element instanceof IqPacket){
			IqPacket iqp = (IqPacket) element;
			Vector users=new Vector();
			String type = null;
			
			// locate the "query" child and read its namespace
			if (iqp.children!=null){
				// Scans the children in order and stops at the first one named query; if none
				// matches, iqp.query is set to null. When the packet has no children at all,
				// iqp.query keeps whatever value it already had.
				Enumeration ee=iqp.children.elements();
				for (;;) {
					if (!ee.hasMoreElements()) {
						iqp.query = null;
						break;
					}
					iqp.query= (XmlElement) ee.nextElement();
					if (iqp.query.getElementName().equals("query")) {
						type = iqp.query.getAttribute("xmlns");
						break;
					}
				}
			}
			String ns = type;
			String itemType = iqp.getAttribute("type");
			// reqId stays 0 when the id is absent or not a number, for example "3a", "ban" or
			// "set_dating" from approveContact, unbanUser and setDatingProfile. Because 0 matches
			// no case, such replies only ever reach the roster block below.
			int reqId = 0;
			try   {
				reqId = Integer.parseInt(iqp.getAttribute("id"));
			} catch (Exception e){
				
			}									
			
			// Runs for every reply in the roster namespace before the id switch, whatever its id.
			// This covers both the fetch answered as id 3 and other roster packets, and all of
			// them update the local roster list.
			if ("jabber:iq:roster".equals(ns) && (iqp.query!=null)){
				XmlElement q = iqp.query;
				Vector children = q.children;

				if (children!=null){
					ChatScreen2 c = ChatScreen2.getInstance();	
					Vector b = new Vector();
					for (Enumeration e=children.elements(); e.hasMoreElements();){
				    	
				    	XmlElement item = (XmlElement) e.nextElement();
				    	
				    	String subscription = item.getAttribute("subscription");
				    	String ask = item.getAttribute("ask");
				    	String subscr = null;
				    	
				    	// roster always stores jid.bareJid, never the raw jid attribute, so
				    	// lookups and removals must use the bare form too.
				    	Jid jid=	new Jid(item.getAttribute("jid"));

				    	// Only subscription both adds the contact, and only when it is absent.
				    	// remove deletes it and skips the rest of the loop. Any other value leaves
				    	// roster unchanged but still reaches the reqId 3 step.
				    	if ("both".equals(subscription) ){
				    		if (this.roster ==null) {
				    			roster = new ItemList();
				    			}
				    		if (!roster.contains(jid.bareJid))roster.add(jid.bareJid);
				    	} else        if("remove".equals(subscription)){
				    		if (roster!=null) roster.remove(jid.bareJid);
				    		continue;
				    	}
				    	
				    	
				    	// Only the reply to the roster fetch with id 3 announces each contact to
				    	// the chat screen with online flag 0. It also queues an item carrying the
				    	// bare JID for the follow-up id 6 request.
				    	if (reqId == 3) {
				    		c.onMessage(jid, null, 0,-1);
				    		XmlElement XmlElement = new XmlElement("item",null,null);
				    		XmlElement.setAttribute("jid", jid.bareJid);
				    		b.addElement(XmlElement);
				    			
				    	}
				    	
				    	// Items go out in batches of 50 as iq id 6 to the dating service, and b is
				    	// emptied for the next batch. With 120 contacts this sends 50 and 50
				    	// inside the loop, then the remaining 20 after it.
				    	if (b.size()==50){
				    		IqPacket iq6=new IqPacket("6", "set", "tykom:iq:sex");
				    		iq6.setAttribute("to", "dating."+HOST);
				    		iq6.query.children=b;
				    		send(iq6);
				    		b.removeAllElements();
				    	} 
				    }
					
					// Flushes the last partial batch. When the count is an exact multiple of 50, b
					// is already empty and nothing more is sent.
					if (b.size()>0){
			    		IqPacket iq6=new IqPacket("6", "set", "tykom:iq:sex");
			    		iq6.setAttribute("to", "dating."+HOST);
			    		iq6.query.children=b;
			    		send(iq6);
			    	} 
				}
			}
			
			Vector children;
			// Each case handles the reply to the request method that uses the same id. Cases 4,
			// 102, 104, 204, 2007 and 3002 have empty bodies, and ids without a case, such as 105
			// or 4000, fall through silently.
			switch (reqId){
			case 1:
				// A result lets login go on with request 2 to the expiry service, carrying an app
				// element whose attributes are fixed strings. Any other type ends the attempt with
				// an error dialog that leads back to MainMenuScreen.
				if ("result".equals(itemType)) {
					String appInfoTag = "app";
					String appg = "3";
					String appHp = "Nokia 6270 ui";
					String appVer = "2.0";
					IqPacket iq2 = new IqPacket("2", "get", "tykom:iq:expiry:info");
					iq2.setAttribute("to", "expiry." + HOST);
					XmlElement tempElmnt = new XmlElement(appInfoTag, null,
							null);
					tempElmnt.setAttribute("app", "1");
					tempElmnt.setAttribute("appg", appg);
					tempElmnt.setAttribute("hp", appHp);
					tempElmnt.setAttribute("ver", appVer);
					iq2.query.addChild(tempElmnt);
					send(iq2);
				} else {
					BuzzmeSecondary.showScreen(new ConfirmDialog("Login Error", "Could not login. Please check your nickname and password. Or try in several minutes later.", new MainMenuScreen() ));
				}
				break;
			case 2:
				String errorMessage ="";
				try {
					// If the reply has no query, findChild throws; the catch logs it and
					// errorMessage stays empty. The same text is reused as the failure message in
					// the else branch.
					errorMessage = iqp.query.findChild("message") == null? "": iqp.query.findChild("message").getText();
				} catch (Exception e){
					e.printStackTrace();
				}
				
				if ("result".equals(itemType)) {
					XmlElement query = iqp.query;
					// Marks the session as logged in before anything else, so a later reconnect
					// re-authenticates with type "9999" instead of showing the login prompt.
					loggedIn = true;
					
					ChatScreen2 i = ChatScreen2.getInstance();
					children = query.children;
					// The success dialog first shows the server message in quotes in a bold red
					// label, then one label for each info child.
					MessageDialog2 dialog = new MessageDialog2("Login Sukses",false,true);
					TextLabel2 label =
						new TextLabel2("\""+errorMessage+"\"",null,dialog.content.getWidth() - 20,dialog.content.getWidth()- 20,Font.getFont(32,1,0),null,0);
					label.color = 0xD40000;
					dialog.content.addItem(label);
					if (children != null) {
					    for (Enumeration e = children.elements(); e.hasMoreElements();) {
					    	XmlElement tempElement = (XmlElement) e.nextElement();
					    	if (tempElement.getElementName().equals("info")) {
					    		
								int color = 0;
								try {
									// The color attribute is hexadecimal, so "FF0000" gives
									// 0xFF0000. An absent or malformed value throws
									// NumberFormatException, which is caught and leaves 0.
									color = Integer.parseInt(tempElement.getAttribute("color"), 16);
								} catch (NumberFormatException ex) {									
								}
								label =  new TextLabel2(tempElement.getText(),null,dialog.content.getWidth() - 20,dialog.content.getWidth()- 20,null,null,0);
								label.color = color;
								dialog.content.addItem(label);
					    	}  else if (tempElement.getElementName().equals("maxphoto")){
					    		// maxphoto and maxphotoblog update global limits in AppConfig as a
					    		// side effect of login. These parses are outside any try block.
					    		AppConfig.maxPhoto = Integer.parseInt(tempElement.getText());
					    	} else if (tempElement.getElementName().equals("maxphotoblog")){
					    		AppConfig.maxPhotoBlog = Integer.parseInt(tempElement.getText());					    	
					    	}
					    }
					}
					
					// This client listens to the dialog's button bar, and onValueChanged pops the
					// dialog from dialogStack when OK is chosen. The stack is created on demand
					// because it is set back to null whenever it empties.
					dialog.buttonBar.setListener(this);
					dialog.buttonBar.setLeftLabel("OK");
					if (i.dialogStack == null) {
						i.dialogStack = new ItemList();
					}
					i.dialogStack.add(dialog);
					BuzzmeSecondary.showScreen(dialog);

					// Order after login: fetch the roster (reply id 3), request the online list
					// (reply id 5), then start an AbsenceTimer that holds this client.
					send(new IqPacket("3", "get", "jabber:iq:roster"));
					goOnline();
					new AbsenceTimer(this, null).start();
				} else {
					BuzzmeSecondary.showScreen(new ConfirmDialog("Login Error", errorMessage, new MainMenuScreen()));
				}
				break;
			case 4:
				break;
			case 3:
				// By the time this runs, the roster block above has already processed the same
				// packet. sendPriority then announces the fixed priority value.
				sendPriority(null,null,null,null,"8",null);
				break;
			// Reply to a re-login sent by login with type "9999": on a result, only the priority
			// presence is resent, with no roster fetch and no dialog.
			case 9999:
				if ("result".equals(itemType)) {
					sendPriority(null,null,null,null,"8",null);
				}
				
				break;
			case 5:
				 
				if ("result".equals(itemType))   {
					XmlElement query = iqp.query;
					children = query.children;
			    	ChatScreen2 c = ChatScreen2.getInstance();

					// With no children, the total is shown as "1" and the loop is skipped;
					// otherwise the total attribute is passed on unchanged.
					if (children==null){
						c.onTotalOnline("1");
						break;
					}
					
					String total = iqp.query.getAttribute("total");
					c.onTotalOnline(total); 
					for (Enumeration e=children.elements(); e.hasMoreElements();){
				    	XmlElement tempElement = (XmlElement) e.nextElement();
				    	// A sex of "0" selects the male icon; every other value, including an
				    	// absent one, selects the female icon.
				    	boolean sex = "0".equals(tempElement.getAttribute("sex"));
				    	Jid jid = new Jid(tempElement.getText());
				    	String status = tempElement.getAttribute("status");
				    	Image icon = sex ? c.maleOnlineIcon : c.femaleOnlineIcon;
				    	// rosterMap maps each username to its bare JID, and each entry is also
				    	// appended as a titled label to the contacts page body.
				    	c.rosterMap.put(jid.username, jid.bareJid);
				    	c.contactsPage.body.addItem(new TitledLabel(jid.username, status, icon, c.highlightTheme, null, c.width - 20));
				    	// the online list sits on tab 2
				    	if (c.tabs.selectedIndex == 2) {
				    		c.requestRepaint();
				    	}
				    }
				}
				
				break;
			case 6:
				// Reply to the id 6 requests from the roster block and from allowContact. Each
				// item updates its contact with online flag -1 and the numeric sex attribute. A
				// non-numeric sex throws out of handlePacket.
				children = iqp.query.children;
				if (children!=null) {
			    	ChatScreen2 c = ChatScreen2.getInstance();
					for (Enumeration e = children.elements(); e.hasMoreElements();){
						XmlElement item =(XmlElement) e.nextElement();
						
						c.onMessage(new Jid(item.getAttribute("jid")), null, -1, Integer.parseInt(item.getAttribute("sex"))); 
						
					}
				}
				
				break;
			case 101:
				children = iqp.query.children;
				ItemList rooms = new ItemList();
				if (children!=null) {
					for (Enumeration e = children.elements(); e.hasMoreElements();) {
						StatusInfo s = new StatusInfo();
						XmlElement child = (XmlElement) e.nextElement();

						s.name = child.getAttribute("name");
						s.text = child.getAttribute("owner");
						s.flagOne = child.getAttribute("pp").equals("true");
						s.flagTwo = child.getAttribute("member").equals("true");
						// A topic that is empty after trimming is stored as null.
						s.extra = child.getAttribute("topic").trim();
						if (s.extra.equals("") )s.extra =null;
						rooms.add(s);
					}
				}

				// The room list and room menu are shown even when the reply has no children, in
				// which case the list is empty.
				ChatScreen2 chat = ChatScreen2.getInstance();
				chat.showRooms(rooms);
				chat.showRoomMenu();
				BuzzmeSecondary.showScreen(chat);
				break;
			case 102: 
				break;
			case 103:
				children = iqp.query.children;
				// uss stays null when the reply lists nobody, so showBanList receives null rather
				// than an empty list.
				ItemList uss = null;
				if (children!=null){
					uss = new ItemList();
					for (Enumeration e=children.elements(); e.hasMoreElements();){
						XmlElement eItem = (XmlElement) e.nextElement();
						String jidString = eItem.getAttribute("jid");
						Jid jid = new Jid(jidString);
						// Only the username part of each banned JID is kept for display.
						uss.add(jid.username);
						
					}
				}
				chat  = ChatScreen2.getInstance();
				chat.showBanList(uss);
				break;				
			case 104: 
				break;
				
			case 201: 
				// request own profile info
				children = iqp.query.children;

				// An empty profile reply just returns to the chat screen without building the
				// form.
				if (children==null){
					BuzzmeSecondary.showScreen(ChatScreen2.getInstance());
					break;
				}
				Image pp = null;
				String name = "";
				String hobby = "";
				String comment = "";
				int sex = 0; 
				int location=0;
				int marriage = 0;
				int skin = 0;
				int height = 0;
				int build = 0;
				int hair = 0;
				int purpose = 0;
				int job = 0;
				// Every numeric field starts at 0 and keeps 0 when its text fails to parse; bday
				// is read as a long.
				long  bday = 0 ;
				for (Enumeration e = children.elements(); e.hasMoreElements();){
					XmlElement ee =(XmlElement) e.nextElement();
					if (ee.getElementName().equals("name")){
						name = ee.getText();
					} else  if (ee.getElementName().equals("hobby")){
						hobby = ee.getText();
					} else  if (ee.getElementName().equals("comment")){
						comment = ee.getText();
					} else  if (ee.getElementName().equals("bday")){
						try{
							bday = Long.parseLong(ee.getText());
						} catch (Exception ex){
							//ignore
						}
						
					}  else  if (ee.getElementName().equals("sex")){
						try{
							sex = Integer.parseInt(ee.getText());
						} catch (Exception ex){
							//ignore
						}
						
					}  else  if (ee.getElementName().equals("location")){
						try{
							location = Integer.parseInt(ee.getText());
						} catch (Exception ex){
							//ignore
						}
						
					}  else  if (ee.getElementName().equals("marriage")){
						try{
							marriage = Integer.parseInt(ee.getText());
						} catch (Exception ex){
							//ignore
						}
						
					} else  if (ee.getElementName().equals("skin")){
						try{
							skin = Integer.parseInt(ee.getText());
						} catch (Exception ex){
							//ignore
						}
						
					} else  if (ee.getElementName().equals("height")){
						try{
							height = Integer.parseInt(ee.getText());
						} catch (Exception ex){
							//ignore
						}
					} else  if (ee.getElementName().equals("job")){
						try{
							job = Integer.parseInt(ee.getText());
						} catch (Exception ex){
							//ignore
						}
					} else  if (ee.getElementName().equals("purpose")){
						try{
							purpose= Integer.parseInt(ee.getText());
						} catch (Exception ex){
							//ignore
						}
					} else  if (ee.getElementName().equals("hair")){
						try{
							hair = Integer.parseInt(ee.getText());
						} catch (Exception ex){
							//ignore
						}
					} else  if (ee.getElementName().equals("build")){
						try{
							build= Integer.parseInt(ee.getText());
						} catch (Exception ex){
							//ignore
						}
					} else  if (ee.getElementName().equals("image")){
						// pp stays null when the reply has no image child.
						pp = Base64Codec.decodeImage(ee.getText());
					} 
				}
				chat = ChatScreen2.getInstance();
				CompositeItem gi = chat.newColoredPage("My Profile", false, false, AppConfig.photoColors);
				ImageBox photoItem = new ImageBox();
				photoItem.setImage(pp);
				gi.body.addItem(photoItem);
				// The form widgets are stored in ChatScreen2 fields, replacing any earlier ones.
				// The height value goes into the field held as passwordField.
				chat.inputField = new TextField3("Realname:", chat.width - 20, true, 50);
				chat.inputField.setText(name);
				gi.body.addItem(chat.inputField);
				chat.passwordField = new TextField3("Height:", chat.width - 20, true, 50);
				chat.passwordField.setText(""+height);
				gi.body.addItem(chat.passwordField);
				chat.dateField = new DateTimeField2("Tanggal Lahir:", chat.width - 20, 0);
				// Date.setTime takes milliseconds since the epoch, so a bday of 0 shows the epoch
				// start.
				Date birthday = new Date();
				birthday.setTime(bday);
				chat.dateField.setDate(birthday);
				gi.body.addItem(chat.dateField);
				chat.sexField = new SexChoice(chat.width - 20);
				// Each parsed number is used directly as a choice index, so the server's codes
				// must follow the option order of each choice widget.
				chat.sexField.setSelectedIndex(sex);
				gi.body.addItem(chat.sexField);
				chat.locationField = new LocationChoice(chat.width - 20);
				chat.locationField.setSelectedIndex(location);
				gi.body.addItem(chat.locationField);
				chat.marriageField = new StatusChoice2(chat.width - 20);
				chat.marriageField.setSelectedIndex(marriage);
				gi.body.addItem(chat.marriageField);
				chat.hairField = new HairOptionList(chat.width - 20);
				chat.hairField.setSelectedIndex(hair);
				gi.body.addItem(chat.hairField);
				chat.skinField = new SkinOptionGroup(chat.width - 20);
				chat.skinField.setSelectedIndex(skin);
				gi.body.addItem(chat.skinField);
				chat.purposeField = new PurposeChoice(chat.width - 20);
				chat.purposeField.setSelectedIndex(purpose);
				gi.body.addItem(chat.purposeField);
				chat.buildField = new BodyChoice(chat.width - 20);
				chat.buildField.setSelectedIndex(build);
				gi.body.addItem(chat.buildField);
				chat.jobField = new JobChoice(chat.width - 20);
				chat.jobField.setSelectedIndex(job);
				gi.body.addItem(chat.jobField);
				chat.hobbyField = new TextAreaInput("Hobby:", chat.width - 20, 3, 500);
				chat.hobbyField.setText(hobby);
				gi.body.addItem(chat.hobbyField);
				chat.messageField = new TextAreaInput("About Me:", chat.width - 20, 3, 500);
				chat.messageField.setText(comment);
				gi.body.addItem(chat.messageField);
				// Makes the form the active page and switches the menu to OK and Back, with Delete
				// as the right label, before showing the chat screen.
				chat.activePage = gi;
				chat.getCurrentMenu().clearOptions();
				chat.getCurrentMenu().setRightLabel("Delete");
				chat.getCurrentMenu().addOption("OK", (AnimatedSprite) null);
				chat.getCurrentMenu().addOption("Back", (AnimatedSprite) null);
				chat.requestRepaint();
				BuzzmeSecondary.showScreen(ChatScreen2.getInstance());
				
				break;
			case 202:
				// This case reuses pp, name, hobby, comment and errorMessage, which are declared
				// in earlier cases. They are in scope across the whole switch, but they must be
				// assigned here before use, and these lines do that.
				if ("result".equals(itemType)) {
					children = iqp.query.children;

					if (children==null){
						BuzzmeSecondary.showScreen(ChatScreen2.getInstance());
						break;
					}
					
					pp = null;
					name = "";
					hobby = "";
					comment = "";
					// Unlike the own profile, every field of another user's profile stays as raw
					// text and is only displayed.
					String sexx = ""; 
					String location2="";
					String marriages = "";
					String skins = "";
					String height2 = "";
					String build2 = "";
					String hair2 = "";
					String purposes = "";
					String age = "";
					String username = "";
					String jobstring = "";
					String total_photo ="";
					
					for (Enumeration e = children.elements(); e.hasMoreElements();){
						XmlElement ee =(XmlElement) e.nextElement();
						if (ee.getElementName().equals("username")){
							username = ee.getText();
						} else if (ee.getElementName().equals("name")){
							name = ee.getText();
						} else  if (ee.getElementName().equals("hobby")){
							hobby = ee.getText();
						} else  if (ee.getElementName().equals("comment")){
							comment = ee.getText();
						} else  if (ee.getElementName().equals("bday")){
							age = ee.getText();
						}  else  if (ee.getElementName().equals("sex")){
							sexx = ee.getText();
						}  else  if (ee.getElementName().equals("location")){
							location2 = ee.getText();
						}  else  if (ee.getElementName().equals("marriage")){
							marriages = ee.getText();
						} else  if (ee.getElementName().equals("skin")){
							skins = ee.getText();
						} else  if (ee.getElementName().equals("height")){
							height2 = ee.getText();
						} else  if (ee.getElementName().equals("job")){
							jobstring= ee.getText();
						} else  if (ee.getElementName().equals("purpose")){
							purposes= ee.getText();							
						} else  if (ee.getElementName().equals("hair")){
							hair2 = ee.getText();
						} else  if (ee.getElementName().equals("build")){
							build2= ee.getText();
						} else  if (ee.getElementName().equals("image")){
							pp = Base64Codec.decodeImage(ee.getText());
							// The total photo label is filled only when an image child exists;
							// otherwise it stays empty.
							total_photo ="total photo = ["+ee.getAttribute("total")+"]"; 
						} 
					}
					
					
					chat = ChatScreen2.getInstance();
					// The page colours and the label and value colours are fixed integers passed
					// straight to the widgets.
					CompositeItem viewedProfilePage = chat.newColoredPage(username+"'s Profile", false, true, new int[]{14506933, 16755168, 16761065});
					int labelColor = 527220;
					int valueColor = 16744192;
					viewedProfilePage.body.addItem(new TextLabel2(total_photo, pp, chat.width - 20, chat.width - 20, null, null, 2));
					viewedProfilePage.body.addItem(new StackedTextPanel("Nickname:", username, chat.width - 20, labelColor, valueColor));
					viewedProfilePage.body.addItem(new StackedTextPanel("Realname:", name, chat.width - 20, labelColor, valueColor));
					viewedProfilePage.body.addItem(new StackedTextPanel("Height:", height2, chat.width - 20, labelColor, valueColor));
					viewedProfilePage.body.addItem(new StackedTextPanel("Sex:", sexx, chat.width - 20, labelColor, valueColor));
					viewedProfilePage.body.addItem(new StackedTextPanel("Age:", age, chat.width - 20, labelColor, valueColor));
					viewedProfilePage.body.addItem(new StackedTextPanel("Body:", build2, chat.width - 20, labelColor, valueColor));
					viewedProfilePage.body.addItem(new StackedTextPanel("Job:", jobstring, chat.width - 20, labelColor, valueColor));
					viewedProfilePage.body.addItem(new StackedTextPanel("Location:", location2, chat.width - 20, labelColor, valueColor));
					viewedProfilePage.body.addItem(new StackedTextPanel("Status:", marriages, chat.width - 20, labelColor, valueColor));
					viewedProfilePage.body.addItem(new StackedTextPanel("Hair:", hair2, chat.width - 20, labelColor, valueColor));
					viewedProfilePage.body.addItem(new StackedTextPanel("Skin:", skins, chat.width - 20, labelColor, valueColor));
					viewedProfilePage.body.addItem(new StackedTextPanel("Purpose:", purposes, chat.width - 20, labelColor, valueColor));
					viewedProfilePage.body.addItem(new StackedTextPanel("Hobby:", hobby, chat.width - 20, labelColor, valueColor));
					viewedProfilePage.body.addItem(new StackedTextPanel("About:", comment, chat.width - 20, labelColor, valueColor));
					// Shows the page in the current tab and replaces the menu with Chat, Add to
					// Contact, Blog and Photo, with Back on the right.
					chat.setTabPage(viewedProfilePage);
					SoftKeyBar menu = chat.getCurrentMenu();
					menu.clearOptions();
					menu.setRightLabel("Back");
					menu.addOption("Chat", (AnimatedSprite) null);
					menu.addOption("Add to Contact", (AnimatedSprite) null);
					menu.addOption("Blog", (AnimatedSprite) null);
					menu.addOption("Photo", (AnimatedSprite) null);
					chat.requestRepaint();
					BuzzmeSecondary.showScreen(ChatScreen2.getInstance());
				} else {
					// On a non-result type, the message is the query text followed by the text of
					// its error child, if one exists.
					errorMessage = iqp.query.getText();
					XmlElement error = iqp.query.findChild("error");
					if (error!=null)errorMessage+= error.getText();
					ChatScreen2.getInstance().showAlert("Error", errorMessage);
				}
				break;
			case 203: //update profile info
				BuzzmeSecondary.showScreen(ChatScreen2.getInstance());
				break;
			case 204: 
				break;
			case 301:
			{
				// browse photo
				XmlElement photo = iqp.query.findChild("photo");
				// Browsing needs a photo child with a numeric div attribute. Each entry needs
				// title and image children, and the image needs numeric id and rate attributes.
				String divx = photo.getAttribute("div");
				int div = Integer.parseInt(divx);
				
				children = photo.children;
				ItemList titleList = new ItemList();
				ItemList thumbList = new ItemList();
				// The four lists are parallel: index k in titleList, thumbList, photo_id and rates
				// describes the same photo.
				IntList3 photo_id = new IntList3(10, 50);
				IntList3 rates = new IntList3(10, 50);
				if (children!=null){
					for (Enumeration e = children.elements(); e.hasMoreElements();){
						XmlElement photoEntry = (XmlElement) e.nextElement();
						String title = photoEntry.findChild("title").getText();
						titleList.add(title);
						XmlElement ItemImage =  photoEntry.findChild("image");
						photo_id.add(Integer.parseInt(ItemImage.getAttribute("id")));
						rates.add(Integer.parseInt(ItemImage.getAttribute("rate")));
						String thumb = ItemImage.getText();
						Image pp1 = Base64Codec.decodeImage(thumb);
							// When the thumbnail cannot be decoded, a 50x50 mutable image is used
							// as a placeholder. It gets a white 25x25 box with a black border and
							// two diagonals in its top-left corner.
							if (pp1 == null){
							pp1 = Image.createImage(50, 50);
							Graphics g = pp1.getGraphics();
							g.setColor(0xffffff);
							g.fillRect(0,0,25,25);
							g.setColor(0x000000);
							g.drawRect(0,0,25,25);
							g.drawLine(0,0,25,25);
							g.drawLine(25,0,0,25);
						}
						thumbList.add(pp1);
					}
				}
				chat = ChatScreen2.getInstance(); 
				// The owner's username is taken from the from address, and the total and page
				// attributes are passed as raw strings.
				Jid jid = new Jid(iqp.getAttribute("from"));
				chat.showPhotoList(jid.username,thumbList,titleList,photo_id,rates,div,photo.getAttribute("total"),photo.getAttribute("page"));
				BuzzmeSecondary.showScreen(ChatScreen2.getInstance());
			}
				break;
			case 302:
			
			if ("result".equals(itemType)) {
				//photo view
				XmlElement xmlelement = iqp.query.findChild("photo");
				String t = null;
				String d = null;
				int r = 0, div=0, i=0;
				Image img = null;
				// Children named title and desc supply text. Any other child is treated as the
				// image and must carry numeric rate, div and id attributes; if there are several
				// such children, the last one wins.
				for (Enumeration e =  xmlelement.children.elements(); e.hasMoreElements();){
					XmlElement attachedMessage = (XmlElement) e.nextElement();
					if ("title".equals(attachedMessage.getElementName())){
						t = attachedMessage.getText();
					} else  if ("desc".equals(attachedMessage.getElementName())){
						d = attachedMessage.getText();
					}  else {
						r = Integer.parseInt(attachedMessage.getAttribute("rate"));
						String div1 = attachedMessage.getAttribute("div");
						 div = Integer.parseInt(div1);
						 i = Integer.parseInt(attachedMessage.getAttribute("id"));
						img= Base64Codec.decodeImage(attachedMessage.getText());
					}
				}
				chat = ChatScreen2.getInstance();
				String owner = iqp.getFrom().username;
				gi = chat.newColoredPage(owner+"'s Photo", false, true, AppConfig.photoColors);
				TextLabel2 titleLabel =  new TextLabel2(t,img, chat.width - 20,chat.width - 20,null,null,2);
				titleLabel.color = 0xD40000;
				gi.body.addItem(titleLabel);
				gi.body.addItem(new TextLabel2(d,null, chat.width - 20,chat.width - 20,null,null,0));
				gi.body.addItem(new Indicator(r,div));
				chat.setTabPage(gi);
				// The detail page, owner and photo id are stored in the photoSlots entry of the
				// selected tab, so later actions on this tab read them from there.
				chat.photoSlots[chat.tabs.selectedIndex].photoDetailPage = gi;
				chat.photoSlots[chat.tabs.selectedIndex].userName = owner;
				chat.photoSlots[chat.tabs.selectedIndex].photoId= i;
				chat.requestRepaint();
				chat.showPhotoDetailMenu();
				BuzzmeSecondary.showScreen(ChatScreen2.getInstance());
				
				
				
				break;
			} else {
				errorMessage = iqp.query.getText();
				XmlElement error = iqp.query.findChild("error");
				if (error!=null)errorMessage+= error.getText();
				ChatScreen2.getInstance().showAlert("Error", errorMessage);
			}
			break;
				
			case 303:
				// Replies to upload (303), delete (304) and 305 all reload page 1 of the user's
				// own photo list.
				requestPhotoList(AppConfig.nickname,1);
				break;
			
			case 304:
				requestPhotoList(AppConfig.nickname,1);
				break;
				
			case 305:
				requestPhotoList(AppConfig.nickname,1);
				break;
				
			case 306:
				ChatScreen2 instance = ChatScreen2.getInstance();
				// After a rating, this reloads page 1 of the photos of the user stored in the
				// current tab's slot, who may be another user.
				requestPhotoList(instance.photoSlots[instance.tabs.selectedIndex].userName,1);
				break;
				
			case 307: //edit description
				// The edit reply also returns to page 1 of the own list, not to the edited photo.
				requestPhotoList(AppConfig.nickname,1);
				break;
				
			case 308:
				ChatScreen2.getInstance().showAlert("Photo", "Your Photo has been set as preview in profile");
				break;
			case 401: //blog list
				XmlElement blog = iqp.query.findChild("blog");
				children = blog.children;
				String userid = blog.getAttribute("username");
				int total_item = Integer.parseInt(blog.getAttribute("total"));
				int current_page = Integer.parseInt(blog.getAttribute("page"));
				int total_page = 1;
				try{
					// The page count assumes ten items per page: a total of 25 gives 25/10+1 = 3.
					total_page = (total_item / 10)+1 ;
				} catch (Exception e){
				}
				ItemList subjectList = new ItemList();
				ItemList dateList = new ItemList();
				IntList3 idList = new IntList3(10, 50);
				IntList3 hasPhotoList = new IntList3(10, 50);
				if (children!=null){
					for (Enumeration e = children.elements(); e.hasMoreElements();){
						XmlElement blogItem = (XmlElement) e.nextElement();
						try{
							// An absent or bad id is recorded as 0, so idList stays aligned with
							// the other lists.
							int id = Integer.parseInt(blogItem.getAttribute("id"));
							idList.add(id);
						} catch (Exception e2){
							idList.add(0);
						}
						String tanggal = blogItem.getAttribute("tanggal");
						dateList.add(tanggal);
						String subject = blogItem.findChild("title").getText();
						subjectList.add(subject);
						String hasPhoto = blogItem.getAttribute("photo");
						// hasPhotoList stores 1 for "true" and 0 for anything else.
						hasPhotoList.add("true".equals(hasPhoto)? 1:0);
					}
				}
				// Only the server's username is lowercased, so a match needs AppConfig.nickname to
				// be lowercase. A server value of "Abc" matches a nickname of "abc" but not "Abc".
				// On a match, total_photo must be numeric.
				if (userid.toLowerCase().equals(AppConfig.nickname)){
					ChatScreen2.getInstance().blogPhotoCount = Integer.parseInt(blog.getAttribute("total_photo"));
				}
				ChatScreen2.getInstance().showBlogList(userid,subjectList,  dateList,  idList,  total_item, current_page,  total_page,hasPhotoList); 
				BuzzmeSecondary.showScreen(ChatScreen2.getInstance());
				
				break;
			case 402: //blog detail here
				XmlElement blogDetail = iqp.query.findChild("blog");
				
				// Needs title and desc children, while the image is optional. The blog id
				// attribute must be numeric because it is stored as photoId in the current tab's
				// slot.
				String subject = blogDetail.findChild("title").getText();
				String desc = blogDetail.findChild("desc").getText();
				String date = blogDetail.getAttribute("tanggal");
				Image image = null;
				XmlElement reqimage =blogDetail.findChild("image");
				if (reqimage!=null) {
					image = Base64Codec.decodeImage(reqimage.getText());
				}
				
				chat = ChatScreen2.getInstance();
				String blogOwner = blogDetail.getAttribute("username");
				String blogId = blogDetail.getAttribute("id");
				gi = chat.newColoredPage(blogOwner+"'s Blog",false, true, AppConfig.blogColors );
				// hasPhoto on the tab slot records whether this blog entry carried a decodable
				// image.
				if (image!=null){
					gi.body.addItem(new TextLabel2("", image, chat.width - 20, chat.width - 20, null, null, 1));
					chat.photoSlots[chat.tabs.selectedIndex].hasPhoto =true;
				} else  chat.photoSlots[chat.tabs.selectedIndex].hasPhoto = false;
				// LabelGroup receives subject, date and description together with colour and two
				// further int arrays, matched index by index.
				gi.body.addItem(new LabelGroup(chat.width - 20, new String[]{subject, date, desc}, new int[]{0x4900C9, 0xFF6C00, 0x4900C9}, new int[]{1, 0, 0}, new int[]{0, 8, 0}));
				chat.setTabPage(gi); 
				chat.photoSlots[chat.tabs.selectedIndex].blogDetailPage = gi; 
				chat.photoSlots[chat.tabs.selectedIndex].photoId = Integer.parseInt(blogId);
				chat.showBlogDetailMenu();
				chat.requestRepaint();
				break;	
			case 403: //blog update here
				requestBlogList(AppConfig.nickname, 1);
				break;
			case 404: 
				// After a comment is posted, the blog id in the reply selects which comment list
				// to reload, starting at page 1.
				int id = Integer.parseInt(iqp.query.findChild("blog").getAttribute("id")); 
				requestBlogComments(id,1);
				break;
			case 405: //delete blog here
				requestBlogList(AppConfig.nickname, 1);
				break;
			case 406: 
				//comment list
				
				XmlElement commentTag = iqp.query.findChild("comment");
				
				// Only children named item are used, and each must have a desc child. The count
				// and page attributes on the comment element must be numeric.
				ItemList fromList = new ItemList();
				ItemList tanggalList = new ItemList();
				ItemList contentList = new ItemList();
				children   = commentTag.children;
				if (children!=null){
					for (Enumeration e=children.elements(); e.hasMoreElements();){
						XmlElement XmlElement = (XmlElement) e.nextElement();
						if ("item".equals(XmlElement.getElementName())){
							fromList.add(XmlElement.getAttribute("from"));
							tanggalList.add(XmlElement.getAttribute("tanggal"));
							contentList.add(XmlElement.findChild("desc").getText());
						}
					}
				}	
				
				
				ChatScreen2.getInstance().showBlogComments(Integer.parseInt(commentTag.getAttribute("count")), fromList, tanggalList, contentList,Integer.parseInt(commentTag.getAttribute("page")));
				BuzzmeSecondary.showScreen(ChatScreen2.getInstance());
				break;
				
			case 407: //delete photo
				ChatScreen2 c = ChatScreen2.getInstance();
				// After a blog photo is deleted, this reloads the own blog entry whose id is held
				// in the current tab's slot; requestBlogDetail also requests its comments.
				requestBlogDetail(AppConfig.nickname, (c.photoSlots[c.tabs.selectedIndex].photoId));
				break;			
				
				
			case 501: // own dating profile
				children = iqp.query.children;

				// Without children, the dating profile form opens with every value set to 0.
				if (children==null){
					ChatScreen2.getInstance().showDatingProfile(0,0,0,0,0,0,0,0,0);
					BuzzmeSecondary.showScreen(ChatScreen2.getInstance());
					break;
				}
				int sex1 = 0;
				int age1 = 0; 
				// These ints were declared in case 201 and are not assigned on this path, so they
				// are reset to 0 before parsing.
				location = 0;
				marriage = 0;
				skin = 0;
				build = 0;
				hair = 0;
				purpose = 0;
				job = 0;
				for (Enumeration e = children.elements(); e.hasMoreElements();){
					XmlElement ee =(XmlElement) e.nextElement();
					String detailName = ee.getElementName();
					if ("sex".equals(detailName)){
						try{
							sex1 = Integer.parseInt(ee.getText());
						} catch (NumberFormatException ex){
						}
					} else if ("age".equals(detailName)){
						try{
							age1 = Integer.parseInt(ee.getText());
						} catch (NumberFormatException ex){
						}
					} else  if ("hair".equals(detailName)){
						try{
							hair = Integer.parseInt(ee.getText());
						} catch (NumberFormatException ex){
						}
					} else  if ("purpose".equals(detailName)){
						try{
							purpose = Integer.parseInt(ee.getText());
						} catch (NumberFormatException ex){
						}
					} else  if ("location".equals(detailName)){
						try{
							location = Integer.parseInt(ee.getText());
						} catch (NumberFormatException ex){
						}
					} else  if ("marriage".equals(detailName)){
						try{
							marriage = Integer.parseInt(ee.getText());
						} catch (NumberFormatException ex){
						}
					} else  if ("skin".equals(detailName)){
						try{
							skin = Integer.parseInt(ee.getText());
						} catch (NumberFormatException ex){
						}
					} else  if ("build".equals(detailName)){
						try{
							build= Integer.parseInt(ee.getText());
						} catch (NumberFormatException ex){
						}
					} else  if ("job".equals(detailName)){
						try{
							job= Integer.parseInt(ee.getText());
						} catch (NumberFormatException ex){
						}
					}

				}
				ChatScreen2.getInstance().showDatingProfile(sex1,age1, location,marriage,skin,purpose,hair,build,job);
				BuzzmeSecondary.showScreen(ChatScreen2.getInstance());
				break;
			case 502:			
				// case dating search
				XmlElement dating = (iqp.query);
				// Each child's text is a JID, and its sex attribute must be numeric. jidList,
				// sexList and statusList stay parallel.
				children = dating.children;
				ItemList jidList = new ItemList();
				IntList3 sexList = new IntList3(5, 50); 
				ItemList statusList = new ItemList();
				
				if (children!=null){
					for (Enumeration e = children.elements();e.hasMoreElements();){
						XmlElement contact = (XmlElement) e.nextElement();
						jidList.add(new Jid(contact.getText()));
						sexList.add(Integer.parseInt(contact.getAttribute("sex")));
						statusList.add(contact.getAttribute("status"));
					}
				}	
				ChatScreen2 i = ChatScreen2.getInstance();
				i.showUserList("Dating Search", jidList, sexList, statusList, AppConfig.pageSize, AppConfig.headerColors);
				i.showUserMenu();
				BuzzmeSecondary.showScreen(i);
				break;
			case 503: //top user
				XmlElement topUser = (iqp.query);
				children = topUser.children;
				// The top user list reuses the lists declared for case 502, recreated empty so no
				// search results carry over.
				jidList = new ItemList();
				sexList = new IntList3(5, 50); 
				statusList = new ItemList();
				
				if (children!=null){
					for (Enumeration e = children.elements();e.hasMoreElements();){
						XmlElement contact = (XmlElement) e.nextElement();
						jidList.add(new Jid(contact.getText()));
						sexList.add(Integer.parseInt(contact.getAttribute("sex")));
						statusList.add(contact.getAttribute("status"));
					}
				}	
				i = ChatScreen2.getInstance();
				i.showUserList("Top User", jidList, sexList, statusList, AppConfig.pageSize, AppConfig.headerColors);
				i.showUserMenu();
				BuzzmeSecondary.showScreen(i); 
				
				
				break; 
			case 2001:
				if ("result".equals(itemType)) {
					// Shows the exp text and the poin text on two lines; both nested children must
					// exist.
					ChatScreen2.getInstance().showAlert("Message", iqp.query.findChild("message").findChild("exp").getText() + '\n' + iqp.query.findChild("message").findChild("poin").getText());
				}
				break;
			case 2002:
				// Reply to addBuddy: the sender is added through allowContact.
				allowContact(iqp.getFrom());
				break;
			case 2003:
				
				XmlElement status = iqp.query.findChild("status");
				if (status!=null){
					// Reply to setStatus: when a status child is present, its text becomes the
					// topic shown for the sender's bare JID.
					ChatScreen2.getInstance().setTopic(iqp.getFrom().bareJid, status.getText());
				}
				break;
			case 2004:
				children = iqp.query.children;
				ItemList events = new ItemList();
				if (children!=null){
			    	for (Enumeration e=children.elements(); e.hasMoreElements();){
			    		XmlElement x = (XmlElement) e.nextElement();
			    		ItemData s = new ItemData();
			    		s.detail = x.findChild("title").getText();
			    		s.label = x.findChild("desc").getText();
			    		
			    		try {
			    			// Both colours are hexadecimal. Parsing stops at the first failure, so
			    			// a bad dcolor also leaves iconIndex at its default.
			    			s.flags=	Integer.parseInt(x.getAttribute("dcolor"), 16);
			    			s.iconIndex=	Integer.parseInt(x.getAttribute("tcolor"), 16);
			    			
			    		} catch (NumberFormatException ex){
			    			ex.printStackTrace();
			    		}
			    		
			    		
			    		events.add(s);		
			    	}
				}
				ChatScreen2.getInstance().showEvents(events);
				BuzzmeSecondary.showScreen(ChatScreen2.getInstance());
				break;
			case 2005:
				children = iqp.query.children;
				jidList = new ItemList();
				statusList =new ItemList();
				sexList = new IntList3(10,50);
				if (children!=null){
			    	for (Enumeration e=children.elements(); e.hasMoreElements();){
			    		XmlElement x = (XmlElement) e.nextElement();
			    		jidList.add(new Jid(x.getAttribute("jid")));
			    		statusList.add(x.getAttribute("status"));
			    		sexList.add(Integer.parseInt(x.getAttribute("sex")));
			    	}
				}
				
				// Cases 2005 and 2006 build the same three parallel lists and differ only in their
				// title.
				ChatScreen2.getInstance().showUserList("New Member", jidList, sexList, statusList, AppConfig.popularTheme, AppConfig.headerColors);
				ChatScreen2.getInstance().showUserMenu();
				BuzzmeSecondary.showScreen(ChatScreen2.getInstance());
				break;
			case 2006:
				children = iqp.query.children;
				jidList = new ItemList();
				statusList =new ItemList();
				sexList = new IntList3(10,50);
				if (children!=null){
			    	for (Enumeration e=children.elements(); e.hasMoreElements();){
			    		XmlElement x = (XmlElement) e.nextElement();
			    		jidList.add(new Jid(x.getAttribute("jid")));
			    		statusList.add(x.getAttribute("status"));
			    		sexList.add(Integer.parseInt(x.getAttribute("sex")));
			    	}
				}
				ChatScreen2.getInstance().showUserList("Popular User", jidList, sexList, statusList, AppConfig.popularTheme, AppConfig.headerColors);
				ChatScreen2.getInstance().showUserMenu();
				BuzzmeSecondary.showScreen(ChatScreen2.getInstance());
				break;
			case 2007:
				break;
			case 2008:
				if ("result".equals(itemType)) {
					// A result shows the server's invite message; any other type opens a chat with
					// the sender.
					ChatScreen2.getInstance().showAlert("Invite", iqp.query.findChild("message").getText());
				} else {
					Jid fromx = iqp.getFrom();
					ChatScreen2 cx = ChatScreen2.getInstance();
					cx.openChat(fromx, false);
				}
				
				break;
			case 3000:
				children = iqp.query.children;
				ItemList files = new ItemList();
				if (children!=null){
			    	for (Enumeration e=children.elements(); e.hasMoreElements();){
			    		XmlElement x = (XmlElement) e.nextElement();
			    		// Each child's text becomes one entry in the download list.
			    		files.add(x.getText());
			    	}
				}
				
				ChatScreen2.getInstance().showDownloads(files);
				break;
			case 3001:
				ItemList titles = new ItemList();
				ItemList smss = new ItemList();
				ItemList sources = new ItemList();
				XmlElement x =iqp.query.findChild("download");
								
				// x first points at the download element, whose title attribute becomes the
				// heading, and is then reused as the loop variable for its children.
				String message = x.getAttribute("title");
				
				children = x.children;
				
				if (children!=null){
			    	for (Enumeration e=children.elements(); e.hasMoreElements();){
			    		x  = (XmlElement) e.nextElement();
			    		titles.add( x.getAttribute("title"));
			    		smss.add(x.getAttribute("sms"));
			    		sources.add(x.getText());
			    	}
			    	
				}
				ChatScreen2.getInstance().showDownloadList(message,titles, smss, sources);
				break;
			case 3002:
				break;
			}
			
		} else if (element instanceof PresenceNode){
			handlePresence((PresenceNode) element);
		} else if (element instanceof AddressedMessage){
					
			AddressedMessage message = (AddressedMessage) element;
			// Incoming messages are processed on a new PacketSender thread, not on the caller's
			// thread.
			new PacketSender(message).start();
		}
	}
	
	

	/**
	 * Splits on whether the sender is a conference address. Room presences report join errors,
	 * bans, kicks and member joins; other presences drive subscriptions and contact online state.
	 */
	private void handlePresence(PresenceNode presence) {
		
		Jid jid = new Jid(presence.getAttribute("from"));
		String type = presence .getAttribute("type");

		if (jid.isConference ){
			

			// Codes 401, 403 and 503 get their own texts, and any other code gets the generic
			// text. An error presence without an error child shows nothing.
			if ("error".equals(type)){ // room join error

				XmlElement error = presence.findChild("error");
				if (error != null){
					String code= error.getAttribute("code");
					if ("401".equals(code)){
						ChatScreen2.getInstance().showAlert("Room", "Wrong password for room "+jid.username);
					} else if ("403".equals(code)){
						ChatScreen2.getInstance().showAlert("Room", "You have been banned from room "+jid.username);
					} else if ("503".equals(code)){
						ChatScreen2.getInstance().showAlert("Room", "Tidak bisa gabung di room "+jid.username + ". Karena sudah penuh");
					} else {
						ChatScreen2.getInstance().showAlert("Room", "Tidak bisa gabung di room "+jid.username + ".");
					}
					
					
				}
				
			} else if ("unavailable".equals(type)){ 
				Vector children = presence.children;
				if (children != null){
					for (Enumeration en = children.elements(); en.hasMoreElements();){
						XmlElement e = (XmlElement) en.nextElement();
						String namespace = e.getAttribute("xmlns");
						// Only the muc#user extension is read; other children are skipped.
						if ("http://jabber.org/protocol/muc#user".equals(namespace)){
							
							XmlElement status = e.findChild("status");
							// Without a status child, the departure counts as a plain leave: the
							// member is passed to userCache.dispatch and nothing is shown.
							if (status==null) {
								ChatScreen2.getInstance().userCache.dispatch(jid.bareJid, jid.resource);
								continue;
							}
							StringBuffer notice= new StringBuffer(jid.resource+" have been ");
							
							String code = status.getAttribute("code");							
							XmlElement item = e.findChild("item");
							
							boolean showMessage = false;
							
							// Only codes 301 and 307 produce a notice. A status with any other
							// code is neither shown nor dispatched.
							if ("301".equals(code)){
								notice.append("banned");
								showMessage = true;
							} else if ("307".equals(code)){
								showMessage = true;
								notice.append("kicked");
							} 
							
							if (showMessage){
								notice.append(" from ");
								notice.append(jid.username);
								notice.append(" room.");
								
								// The item child is read only when a notice is built. An empty
								// actor or reason text adds nothing to the notice.
								XmlElement actor = item.findChild("actor");
								if (actor != null && !"".equals(actor.getText())){
									notice.append(" By moderator [");
									notice.append(new Jid(actor.getText()).username);
									notice.append(']');
								}
								XmlElement reason = item.findChild("reason");
								if (reason != null && !"".equals(reason.getText())){
									notice.append(" Reason: ");
									notice.append(reason.getText());
								}
								
									
								String n = notice.toString();
								
								// When the removed member is this user, the room is dropped from
								// the contacts and an alert is shown. Otherwise a line is posted
								// into the room view and the member is dispatched.
								if (AppConfig.nickname.equals(jid.resource)){
									ChatScreen2.getInstance().removeContact(jid.bareJid);
									ChatScreen2.getInstance().showAlert("Room", n);
								}  else {
									ChatScreen2 i = ChatScreen2.getInstance();
									i.onPresence(jid, new FlowTextView( BuzzmeSecondary.mainCanvas.screenWidth -20,"["+jid.username+"]: ",255, new String[]{n}, 2, 0, 0));
									i.userCache.dispatch(jid.bareJid, jid.resource);
								}
							}
						}							
					}
				} 
				
			} else {
				Vector children = presence.children;
				
				// A room presence without children is ignored.
				if (children==null){
					return;
				} 
				Enumeration en = children.elements();
					for (;en.hasMoreElements();){
							XmlElement xmlelement = (XmlElement) en.nextElement();
							String namespace = xmlelement.getAttribute("xmlns");
							if ("http://jabber.org/protocol/muc#user".equals(namespace)){
								boolean moderator =  false;
								XmlElement xx = xmlelement.findChild("item");
								String affiliation = xx.getAttribute("affiliation");
								// Owner affiliation marks a member as moderator, except for the
								// resource admin, which is never marked.
								if ("owner".equals(affiliation)) moderator = true;
								String username = jid.resource;
								if (username.equals("admin")) {
									moderator = false;
								}
								MessageRouter2 members = ChatScreen2.getInstance().userCache;
								// userCache.handlers holds one MessageQueue2 per room bare JID,
								// created with the first member seen; later members are appended
								// to that queue.
								if (!members.handlers.containsKey(jid.bareJid)) {
									MessageQueue2 roomUsers = new MessageQueue2(members);
									roomUsers.addItem(username, moderator);
									members.handlers.put(jid.bareJid, roomUsers);
								} else {
									((MessageQueue2) members.handlers.get(jid.bareJid)).addItem(username, moderator);
								}
								// isOwner is true only when the joining member is this user and
								// has owner affiliation; in that case the tab is marked as room
								// owner.
								boolean isOwner = moderator & AppConfig.nickname.equals(username); 
								ChatScreen2 i = ChatScreen2.getInstance();
								i.onPresence(jid, new FlowTextView( BuzzmeSecondary.mainCanvas.getWidth() -20,"["+jid.username+"]: ",255, new String[]{username+" is joining room"}, 2, 0, 0xff0000));
								if (isOwner){
									i.tabs.setRoomOwner(jid, true);
									
								}
								
								// The chat screen is shown again after each muc#user child is
								// processed.
								BuzzmeSecondary.showScreen(i);
							}
						}
			}
			
		} else if ("subscribe".equals(type)) {			
			// A subscribe request asks the user only when the sender is not already in roster; a
			// null roster counts as absent.
			boolean needAdding = false;
			if (roster==null) needAdding = true;
			else if (!roster.contains(jid.bareJid)) needAdding = true;
			
			if (needAdding ) {// ask
				ChatScreen2 instance = ChatScreen2.getInstance();
				
				String nick = jid.username;
				String pesan = presence.getStatus();
				
				MessageDialog2 dialog =  new MessageDialog2("Subscription",false,true);
				dialog.content.addItem(new TextLabel2(nick+" menambahkan kamu ke contact listnya.",null,dialog.content.getWidth() - 20,dialog.content.getWidth()- 20,null,null,0));
				if (!(pesan == null || "".equals(pesan.trim()) )){
					dialog.content.addItem(new TextLabel2("Message: "+pesan,null,dialog.content.getWidth() - 20,dialog.content.getWidth()- 20,null,null,0));
				} 
				dialog.buttonBar.setLeftLabel("Accept");
				dialog.buttonBar.setRightLabel("Deny");
				// Accept and Deny are handled by ChatScreen2, not by this client. The dialog is
				// pushed on the shared dialogStack before the display refreshes.
				dialog.buttonBar.setListener(instance);
				if (instance.dialogStack == null) {
					instance.dialogStack = new ItemList();
				}
				instance.dialogStack.add(dialog);
				instance.refreshDisplay();
				CalraRel.out.println(dialog);
			}
		
		} else if ("subscribed".equals(type)){
			// When the other side confirms, this client subscribes back, but only if roster exists
			// and lacks the contact.
			if (roster !=null && !roster.contains(jid.bareJid)){
				PresenceNode presenceNode = new PresenceNode();
				presenceNode.setAttribute("to", jid.bareJid);
				presenceNode.setAttribute("type", "subscribe");
				send(presenceNode);
			}
		} else if ("unsubscribe".equals(type)){
			
		} else if ("unsubscribed".equals(type)){
			
		} else {
			// Any other presence type reports the contact with its status text, as offline (0)
			// when the type is unavailable and as online (1) otherwise.
			int online = "unavailable".equals(type) ? 0 : 1;
			ChatScreen2.getInstance().onMessage(jid, presence.getStatus(), online, -1);
		}
		
	}
	
	
	/**
	 * Sends three stanzas in order: subscribed to grant the request, a roster set adding the item,
	 * and a subscribe back. The roster set uses id "3a", which handlePacket reads as 0.
	 */
	public final void approveContact(String contact){
		PresenceNode presenceNode = new PresenceNode();
		presenceNode.setAttribute("to", contact+"@"+HOST);
		presenceNode.setAttribute("type", "subscribed");
		send(presenceNode);
		
		IqPacket iqPacket = new IqPacket("3a", "set", "jabber:iq:roster");
		XmlElement xmlElement = new XmlElement("item", null, null);
		xmlElement.setAttribute("jid", contact+"@"+HOST);
		iqPacket.query.addChild(xmlElement);
		send(iqPacket);
		
		presenceNode = new PresenceNode();
		presenceNode.setAttribute("to", contact+"@"+HOST);
		presenceNode.setAttribute("type", "subscribe");
		send(presenceNode);
	}
	
	/**
	 * Declines by answering unsubscribed; roster is not touched.
	 */
	public final void rejectContact(String contact){
		PresenceNode presenceNode = new PresenceNode();
		presenceNode.setAttribute("to", contact+"@"+HOST);
		presenceNode.setAttribute("type", "unsubscribed");
		send(presenceNode);
	}
	
	
	/**
	 * Adds to query a child element named string whose text is title.
	 */
	private static void appendChild(String string, String title, XmlElement query) {
		XmlElement child = new XmlElement(string,null,null);
		child.setText(title);		
		query.addChild(child);
	}
	
	/**
	 * Every outgoing stanza except the login request goes through here. lastActivity is updated
	 * only after a write succeeds, and any exception triggers reconnect.
	 */
	public final void send(XmlElement element) {
		try{
			connection.send(element);
			lastActivity = System.currentTimeMillis();
			
		} catch (Exception e){			
			e.printStackTrace();
			reconnect();
		}
	}
	
	/**
	 * Wraps the text in a span carrying the style inside a body element and sets from to
	 * nickname@HOST. It then sends the message and passes the same message object to a
	 * PacketSender thread, as handlePacket does for incoming messages.
	 */
	public final void sendMessage(String contact, String type, String message, String style) {
		AddressedMessage me = new AddressedMessage();
		me.setAttribute("to", contact);
		me.setAttribute("type", type);
		String from = AppConfig.nickname;
		me.setAttribute("from", from+'@'+HOST);
		XmlElement spanTag = new XmlElement("span", null, null);
		spanTag.setAttribute("style", style);
		spanTag.setText(message);
		XmlElement bodyTag = new XmlElement("body", null, null);
		bodyTag.addChild(spanTag);
		me.addChild(bodyTag);
		send(me);
		new PacketSender(me).start();
	}	
	
	public final void removeContact(String contact){
		// Id 4000 has no reply case, so the reply only reaches the roster block.
		IqPacket iqPacket = new IqPacket("4000","set","jabber:iq:roster");
		XmlElement XmlElement = new XmlElement("item",null,null);
		XmlElement.setAttribute("subscription", "remove");
		XmlElement.setAttribute("jid", contact+"@"+HOST);
		iqPacket.query.addChild(XmlElement);
		send(iqPacket);
	}
	
	public final void onConnectionLost() {
		reconnect();
	}
	
	
	public final void reconnect(){
		// When not logged in, no retry is made, and a dialog that leads to ChatScreen2 asks for a
		// new login.
		if (!loggedIn) {
			ConfirmDialog cd = new ConfirmDialog("Time out expired", "Please login again...",  ChatScreen2.getInstance() );
			BuzzmeSecondary.showScreen(cd);
			return;
		}
		try {
			connection.out.close();
			connection.input.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// running is cleared in finally, so it happens even when closing a stream throws,
			// before connect starts a fresh login thread that re-authenticates with type "9999".
			connection.state.running = false;
		}
		connect();
	}
	
	public final void logout() {
		// loggedIn is cleared first, so if sending the unavailable presence fails, the reconnect
		// in send shows the login prompt instead of reconnecting.
		loggedIn=false;
		active=false;
		PresenceNode nodes = new PresenceNode();
		nodes.setAttribute("type", "unavailable");
		send(nodes);
		connection.close();
		roster = null;
		// The client singleton and the ChatScreen2 singleton, with its cached contact data, are
		// dropped so the next getInstance starts fresh.
		instance = null;
		ChatScreen2 i = ChatScreen2.getInstance();
		i.slots = null;
		i.rosterJids = null;
		i.userNames = null;
		i.userCache  = null;
		ItemList flags = new ItemList();
		ChatScreen2.instance = null;
		ChatScreen2.instance = null;
	}

	// Dating Feature
	public final void searchDating() {
		// The please-wait panel stays up until the reply to id 502 shows the search results.
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Search your dating"));
		IqPacket iq502 = new IqPacket("502", "get", "tykom:iq:dating");
		iq502.setAttribute("to", "dating."+HOST);
		send(iq502);
	}
	
	// Profile
	public final void requestOwnProfile(){		
		// The reply to id 501 fills the dating profile form.
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Downloading your dating profile"));
		IqPacket iq501 = new IqPacket("501", "get", "tykom:iq:dating:self");
		iq501.setAttribute("to", "dating."+HOST);  
		send(iq501);
	}
	
	
	public final void goOnline() {
		// Sent after login; the reply to id 5 fills the online list.
		IqPacket packet  = new IqPacket("5", "get", "tykom:iq:online");
		packet.setAttribute("to", "dating."+HOST);
		send(packet);
	}
	
	public final void setDatingProfile(int usia,int skin, int purpose,
			int body, int pekerjaan, int status, int sex, int region) {
		// The id "set_dating" is not numeric, so handlePacket reads its reply as 0 and no case
		// runs. Every value is sent as decimal text in its own child.
		IqPacket iq501 = new IqPacket("set_dating", "get",
				"tykom:iq:dating:profile");
		iq501.setAttribute("to", "dating."+HOST);
		appendChild("sex", ""+ sex, iq501.query);
		appendChild("town", ""+ region, iq501.query);
		appendChild("mariage", ""+ status, iq501.query);
		appendChild("town", ""+ region, iq501.query);
		appendChild("skin", ""+ skin, iq501.query);
		appendChild("build", ""+ body, iq501.query);
		appendChild("purpose", ""+purpose, iq501.query);
		appendChild("job", ""+pekerjaan, iq501.query);
		appendChild("age",""+usia,iq501.query);
		send(iq501);
	}
	
	public final void searchTopUsers(){
		// The reply to id 503 shows the Top User list.
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Search top user"));
		IqPacket iq503 = new IqPacket("503", "get", "tykom:iq:topuser");
		iq503.setAttribute("to", "dating."+HOST);
		send(iq503);
	}
	
	public final void searchRooms(){
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Searching available Room"));
		// The reply to id 101 shows the room list and room menu.
		IqPacket iq101 = new IqPacket("101", "get", "tykom:iq:room:search");
		iq101.setAttribute("to", "xtra."+HOST);
		send(iq101);
	}
	
	public final void configureRoom(String if_id, int maxUser, int passwordProtected, String password){
		// Submits a room configuration data form. if_id is used here as the full room address,
		// unlike kickUser, banUser, unbanUser and createRoom, which append @conference and HOST
		// themselves. A null password is sent as the text "null" because of string concatenation.
		IqPacket iqp =  new IqPacket("102", "set", "http://jabber.org/protocol/muc#owner");
		iqp.setAttribute("to", if_id);
		XmlElement x = new XmlElement("x", null, null);
		x.setAttribute("type", "submit");
		x.setAttribute("xmlns", "jabber:x:data");
		iqp.query.addChild(x);
		
		XmlElement field = new XmlElement("field",null,null);
		field.setAttribute("var", "FORM_TYPE");
		x.addChild(field);
		XmlElement value  = new XmlElement("value", null, null);
		value.setText("http://jabber.org/protocol/muc#roomconfig");
		field.addChild(value);
		
		field = new XmlElement("field",null,null);
		field.setAttribute("var", "muc#roomconfig_passwordprotectedroom");
		x.addChild(field);
		value  = new XmlElement("value", null, null);
		value.setText(""+passwordProtected);
		field.addChild(value);
		
		field = new XmlElement("field",null,null);
		field.setAttribute("var", "muc#roomconfig_roomsecret");
		x.addChild(field);
		value  = new XmlElement("value", null, null);
		value.setText(""+password);
		field.addChild(value);
		
		field = new XmlElement("field",null,null);
		field.setAttribute("var", "muc#roomconfig_maxusers");
		x.addChild(field);
		value  = new XmlElement("value", null, null);
		value.setText(""+maxUser);
		field.addChild(value);
		
		send(iqp);
	}
	
	
	public final void setRoomSubject(String if_id, String subject){
		// A room subject is set by a groupchat message that has a subject child and no body.
		AddressedMessage m  = new AddressedMessage() ;
		
		XmlElement subjectElement = new XmlElement("subject", null, null);
		subjectElement.setText(subject);
		m.addChild(subjectElement);
		m.setAttribute("to", if_id);
		m.setAttribute("type", "groupchat");
		send(m);
	}
	
	public final void kickUser(String username, String reason, String if_id){
		// A kick targets the member's room nick with role none. banUser instead targets the full
		// user JID with affiliation outcast. Replies to 104 and 105 do nothing in handlePacket.
		IqPacket iqp = new IqPacket("104", "set", "http://jabber.org/protocol/muc#admin");
		XmlElement item = new XmlElement("item",null, null);
		item.setAttribute("nick", username);
		item.setAttribute("role", "none");
		iqp.query.addChild(item);
		XmlElement reasonElement = new XmlElement("reason", null, null);
		reasonElement.setText(reason);
		item.addChild(reasonElement);
		iqp.setAttribute("to", if_id+"@conference."+HOST);
		send(iqp);
	}
	
	public final void banUser(String username, String reason, String if_id){
		IqPacket iqp = new IqPacket("105", "set", "http://jabber.org/protocol/muc#admin");
		XmlElement item = new XmlElement("item",null, null);
		item.setAttribute("jid", username+'@'+HOST);
		item.setAttribute("affiliation", "outcast");
		iqp.query.addChild(item);
		XmlElement reasonElement = new XmlElement("reason", null, null);
		reasonElement.setText(reason);
		item.addChild(reasonElement);
		iqp.setAttribute("to", if_id+"@conference."+HOST);
		send(iqp);
	}
	
	public final void listBannedUsers(String if_id){
		// if_id is the full room address here, and the reply lands in case 103.
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Please wait... Listing Banned User"));
		IqPacket packet = new IqPacket("103", "get", "http://jabber.org/protocol/muc#admin"); 
		packet.setAttribute("to", if_id);
		XmlElement outcast =  new XmlElement("item", null, null);
		outcast.setAttribute("affiliation", "outcast");
		packet.query.addChild(outcast);
		send(packet);
	}
	
	public final void unbanUser(String username, String if_id){
		// Id "ban" is read as 0, so no reply case runs.
		IqPacket packet = new IqPacket("ban", "set", "http://jabber.org/protocol/muc#admin");
		packet.setAttribute("to", if_id+"@conference."+HOST);
		XmlElement item = new XmlElement("item", null, null);
		item.setAttribute("affiliation", "none");
		item.setAttribute("jid", username+'@'+HOST);
		packet.query.addChild(item);
		send(packet);
	}
	
	public final void createRoom(String if_id){
		// Shares id 104 with kickUser, and the reply has no handling either way.
		IqPacket m = new IqPacket("104", "set", "tykom:iq:room:create");
		m.setAttribute("to", "xtra."+HOST); 
		XmlElement room  = new XmlElement("room", null, null);
		room.setAttribute("to", if_id + "@conference."+HOST);
		m.query.addChild(room);
		send(m);
	}
	
	
	// XTRA
	public final void requestBlogList(String username, int page8){
		// A null username is ignored before any screen change; the reply is case 401.
		if (username == null)return;
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Request blog list"));
		IqPacket iq401 =  new IqPacket("401", "get", "tykom:iq:blog:list");
		iq401.setAttribute("to", "xtra."+HOST);
		XmlElement blog = new XmlElement("blog", null, null);
		blog.setAttribute("username", username);
		blog.setAttribute("page", ""+page8);
		iq401.query.addChild(blog);
		send(iq401);
	}
	
	public final void requestBlogDetail(String username, int id){
		if (username == null)return;
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Waiting Blog Detail"));
		IqPacket packet = new IqPacket("402", "get", "tykom:iq:blog:detail");
		packet.setAttribute("to", "xtra."+HOST);
		XmlElement blog = new XmlElement("blog", null, null);
		blog.setAttribute("username", username);
		blog.setAttribute("id", ""+id);
		packet.query.addChild(blog);
		send(packet);
		// Sends two requests, the detail (402) and comments page 1 (406), so two replies arrive
		// and each shows its own screen.
		requestBlogComments(id,1);
	}
	
	
	public final void uploadBlog(String title, String desc,  long tanggal, byte[] photoData, int x, int y, int w, int h){
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Uploading your blog"));
		IqPacket iq  = new IqPacket("403", "get", "tykom:iq:blog:message");
		iq.setAttribute("to", "xtra."+HOST);
		XmlElement blog = new XmlElement("blog", null, null);
		blog.setAttribute("title", title);
		blog.setAttribute("tanggal", ""+tanggal);
		blog.setText(desc);
		// The optional image child is added before the blog child and carries x, y, w and h as
		// attributes with Base64 data; tanggal is sent as decimal text.
		if (photoData != null){
			XmlElement image = new XmlElement("image",null,null);
			image.setAttribute("x", ""+x);
			image.setAttribute("y", ""+y);
			image.setAttribute("w", ""+w);
			image.setAttribute("h", ""+h);
			image.setText(new String(Base64Codec.encode(photoData)));
			iq.query.addChild(image);
		}
		iq.query.addChild(blog);
		send(iq);
	}
	
	public final void commentBlog(int id, String desc){
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Comment Blog"));
		// The reply to id 404 reloads the comment list of the same blog.
		IqPacket iq = new IqPacket("404", "get", "tykom:iq:blog:comment");
		iq.setAttribute("to", "xtra."+HOST);
		XmlElement blog =  new XmlElement("blog", null, null);
		blog.setAttribute("id", ""+id);
		blog.setText(desc);
		iq.query.addChild(blog);
		send(iq);
	}
	
	public final void deleteBlog(int id){
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Deleting Blog"));
		// The reply to id 405 reloads page 1 of the own blog list.
		IqPacket iq  = new IqPacket("405", "get", "tykom:iq:blog:delete");
		iq.setAttribute("to", "xtra."+HOST);
		XmlElement blog = new XmlElement("blog", null, null);
		blog.setAttribute("id", ""+id);
		iq.query.addChild(blog);
		send(iq);
	}
	
	public final void requestBlogComments(int id, int i){
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Request Comment Blog"));
		// i is the page number, sent as text; the reply lands in case 406.
		IqPacket iq = new IqPacket("406", "get","tykom:iq:comment:list");
		iq.setAttribute("to", "xtra."+HOST);
		XmlElement comment = new XmlElement("comment", null, null);
		comment.setAttribute("id", ""+id);
		comment.setAttribute("page", ""+i);
		iq.query.addChild(comment);
		send(iq);
	}
	
	public final void deleteBlogPhoto(int id){
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Deleting Blog"));
		// The reply to id 407 reloads the own blog entry held in the current tab's slot.
		IqPacket iq= new IqPacket("407", "get", "tykom:iq:blog:delphoto");
		iq.setAttribute("to", "xtra."+HOST);
		XmlElement blog =  new XmlElement("blog", null, null);
		blog.setAttribute("id", ""+id);
		iq.query.addChild(blog);
		send(iq);
	}
	
	
	public final void requestOwnProfileInfo(){
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Request Your Profile"));
		// The reply to id 201 builds the editable own profile form.
		IqPacket iq201 = new IqPacket("201", "get", "tykom:iq:profile:self");
		iq201.setAttribute("to","profile."+HOST);
		send(iq201);
	}
	
	public final void requestProfile(String username){
		if (username==null)return;
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Request Profile"));
		IqPacket iq202 = new IqPacket("202", "get","tykom:iq:profile:info");
		iq202.setAttribute("to", "profile."+HOST);
		// The query text is the full JID username@HOST; the reply lands in case 202.
		iq202.query.setText(username+'@'+HOST);
		send(iq202);
		}
	
	public final void updateProfile(String hobby, String realName, String about_me, String tanggal,int status, int lokasi,int skin,int build,int hair,int hight,int job, int gender, int purpose, String passwd){
	
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Uploading your Profile"));
		IqPacket iq203 = new IqPacket("203", "set", "tykom:iq:profile:update");
		iq203.setAttribute("to", "profile."+HOST);
		 
		// Each value becomes a child element in this order, ints as decimal text, and the app
		// child is fixed to 1. Reply case 203 just returns to the chat screen.
		appendChild("name", realName, iq203.query);
		appendChild("sex", ""+gender, iq203.query);
		appendChild("location", ""+lokasi, iq203.query);
		appendChild("marriage", ""+status, iq203.query);
		appendChild("hobby", ""+hobby, iq203.query);
		appendChild("comment", about_me, iq203.query);
		appendChild("bday", ""+tanggal, iq203.query);
		appendChild("skin", ""+skin, iq203.query);
		appendChild("build",""+build, iq203.query);
		appendChild("hair",""+hair, iq203.query);
		appendChild("job", ""+job, iq203.query);
		appendChild("height", ""+hight, iq203.query);
		appendChild("purpose", ""+purpose,iq203.query);
		appendChild("password", null,iq203.query);
		appendChild("app", "1", iq203.query);
		send(iq203);
	}
	
	public final void requestPhotoList(String nick, int page1){
		if (nick== null)return;
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Request photo list"));
		IqPacket iq301= new IqPacket("301", "get", "tykom:iq:photo:browse");
		iq301.setAttribute("to", "profile."+HOST);
		XmlElement photoTag = new XmlElement("photo", null, null);
		photoTag.setAttribute("to", nick+"@"+HOST);
		// The page and the owner's full JID go as attributes of the photo element; the reply lands
		// in case 301.
		photoTag.setAttribute("page", Integer.toString(page1));
		iq301.query.addChild(photoTag);
		send(iq301);
	}
	
	public final void previewPhoto(int id){
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Preview Photo"));
		// The reply to id 302 builds the photo detail page in the current tab.
		IqPacket iq302= new IqPacket("302", "get", "tykom:iq:photo:view");
		iq302.setAttribute("to", "profile."+HOST);		
		XmlElement imageTag = new XmlElement("image", null, null);
		imageTag.setAttribute("id", ""+id);
		iq302.query.addChild(imageTag);
		send(iq302);
	}
	
	
	public final void uploadPhoto(String title, String description,byte[] photoData, int x, int y, int width, int height){
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Please wait uploading your photo..."));
		IqPacket iq303 = new IqPacket("303", "get", "tykom:iq:photo:upload");
		XmlElement titleTag =  new XmlElement("title", null, null);
		titleTag.setText(title);
		XmlElement descTag =  new  XmlElement("desc",null,null);
		descTag.setText(description);
		XmlElement imageTag = new XmlElement("image", null, null);
		imageTag.setAttribute("x", ""+x);
		imageTag.setAttribute("y", ""+y);
		imageTag.setAttribute("w", ""+width);
		imageTag.setAttribute("h", ""+height);
		// The photo bytes are Base64-encoded into the image text, with x, y, width and height as
		// attributes; reply 303 reloads the own photo list.
		imageTag.setText(new String(Base64Codec.encode(photoData)));
		iq303.query.addChild(titleTag);
		iq303.query.addChild(descTag);
		iq303.query.addChild(imageTag);
		iq303.setAttribute("to","profile."+HOST);
		
		send(iq303);
	}
	
	public final void deletePhoto(int i){
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Delete Photo"));
		// The reply to id 304 reloads page 1 of the own photo list.
		IqPacket iq304  = new IqPacket("304", "get", "tykom:iq:photo:delete");
		XmlElement image = new XmlElement("image",null,null); 
		image.setAttribute("id", ""+i);
		iq304.query.addChild(image);
		iq304.setAttribute("to", "profile."+HOST);
		send(iq304);
	}
	
	public final void ratePhoto(int id, int rate){
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Rate Photo"));
		// The id and rate are sent as text; reply 306 reloads the photos of the user in the
		// current tab's slot.
		IqPacket iq306=  new IqPacket("306", "get", "tykom:iq:photo:rating");
		XmlElement rating = new XmlElement("rating", null, null);
		rating.setAttribute("id", ""+id);
		rating.setAttribute("rate", ""+rate);
		iq306.query.addChild(rating);
		iq306.setAttribute("to", "profile."+HOST);
		send(iq306);
	}
	
	public final void editPhoto(int id, String title, String desc){
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Please wait Updating Your photo"));
		// The new title and desc are nested in a photo element; reply 307 reloads the own photo
		// list.
		IqPacket iq307= new IqPacket("307", "set", "tykom:iq:photo:edit");
		XmlElement photo = new XmlElement("photo", null, null);
		photo.setAttribute("id",""+id);
		XmlElement titleTag = new XmlElement("title", null, null);
		XmlElement descTag  = new XmlElement("desc",  null, null);
		titleTag.setText(title);
		descTag.setText(desc);
		photo.addChild(titleTag);
		photo.addChild(descTag);
		iq307.query.addChild(photo);
		iq307.setAttribute("to", "profile."+HOST);
		send(iq307);
	}
	
	public final void setDefaultPhoto(int photoId){
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Please wait Setting your photo as preview in your profile"));
		// The reply to id 308 shows a confirmation alert.
		IqPacket iq308 = new IqPacket("308", "get", "tykom:iq:photo:default");
		XmlElement photoIdTag =  new XmlElement("photo",  null, null);
		photoIdTag.setAttribute("id", ""+photoId);
		iq308.query.addChild(photoIdTag);
		iq308.setAttribute("to", "profile."+HOST);
		send(iq308);
	}
	
	
	/**
	 * Sends a presence whose only child is a priority element with value as its text.
	 */
	private void sendPriority(String to, String from, String date, String key, String value, String text) {
		PresenceNode packet = new PresenceNode();
		XmlElement elm= new  XmlElement("priority", null, null);
		elm.setText(value);
		packet.addChild(elm);
		send(packet);
	}
	
	public final void requestPoints(){
		// The reply to id 2001 shows the exp and poin texts.
		IqPacket iq2001 = new IqPacket("2001", "get", "tykom:iq:point:info");
		iq2001.setAttribute("to", "expiry."+HOST);
		send(iq2001);
	}
	 
	/**
	 * Reacts only to the OK label from the login success dialog. It removes the top of
	 * dialogStack, sets the stack to null when it empties so later pushes recreate it, and
	 * refreshes the display. It expects the stack to hold at least one dialog.
	 */
	public final void onValueChanged(Widget2 widget, String value) {
		ChatScreen2 chat = null;
		if ("OK".equals(value)) {
			chat= ChatScreen2.getInstance();
			chat.dialogStack.remove(chat.dialogStack.count-1);
			if (chat.dialogStack.count==0) chat.dialogStack=null;
			ChatScreen2.getInstance().refreshDisplay();
			
		} 
	}

	public final void addBuddy(String buddy, String reason) {
		// The reply to id 2002 adds the sender through allowContact.
		IqPacket iq2002 = new IqPacket("2002", "set", "tykom:iq:contact:add");
		XmlElement contact = new XmlElement("contact", null, null);
		contact.setAttribute("to", buddy+"@"+HOST);
		contact.setText(reason);
		iq2002.query.addChild(contact);
		iq2002.setAttribute("to", "xtra."+HOST);
		send(iq2002);
	}
	
	public final void setStatus(String status){
		// status becomes the query text itself; reply 2003 updates the topic.
		IqPacket iqPacket = new IqPacket("2003", "set", "tykom:iq:contact:status");
		((iqPacket).query).setText(status);
		iqPacket.setAttribute("to","xtra."+HOST);
		send(iqPacket);
	}
	
	public final void waitForEvents(){
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Waiting for Event"));
		// The reply to id 2004 shows the event list.
		IqPacket iq2004 = new IqPacket("2004", "get", "tykom:iq:event");
		iq2004.setAttribute("to", "xtra."+HOST);
		send(iq2004);
	}
	
	public final void loadNewMembers(){
			BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Loading New Member"));
		// The reply to id 2005 shows the New Member list.
		IqPacket iq2005 = new IqPacket("2005", "get", "tykom:iq:newmember");
		iq2005.setAttribute("to", "xtra."+HOST);
		send(iq2005);
	}
	
	public final void loadPopularUsers(){
			BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Loading Popular User"));
		// The reply to id 2006 shows the Popular User list.
		IqPacket iq2006 =new IqPacket("2006", "get", "tykom:iq:popular");
		iq2006.setAttribute("to","xtra."+HOST);
		send(iq2006);
	}
	
	public final void inviteUser(String jid, String message){		
		// jid is used exactly as given in the invite's to attribute.
		IqPacket iq2008  = new IqPacket("2008", "get", "tykom:iq:invite");
		iq2008.setAttribute("to", "xtra."+HOST);
		XmlElement inviteElement =  new XmlElement("invite", null, null);
		inviteElement.setAttribute("to", jid);
		inviteElement.setText(message);
		iq2008.query.addChild(inviteElement);
		send(iq2008);
	}
	
	
	/**
	 * Marks the contact on the chat screen with online flag 0, asks for its data with a
	 * single-item id 6 request, and adds its bare JID to roster, creating the list if needed.
	 */
	public final void allowContact(Jid message){
		ChatScreen2.getInstance().onMessage(message, null, 0,-1);
		
		
		IqPacket iq6=new IqPacket("6", "set", "tykom:iq:sex");
		iq6.setAttribute("to", "dating."+HOST);
  	XmlElement item = new XmlElement("item",null,null);
		item.setAttribute("jid", message.bareJid);
		iq6.query.addChild(item);
		send(iq6);
		
		if (this.roster ==null) {
			this.roster =new ItemList();	
		}
		
		if (!this.roster.contains(message.bareJid)) this.roster.add(message.bareJid);
	}
	
	
	public final void joinRoom(String id, String password) {
		PresenceNode pn = new PresenceNode();
		pn.setAttribute("to", id+"@conference."+HOST+"/"+AppConfig.nickname);
		if (password != null){
			XmlElement passwordTag = new XmlElement("x", null, null);
			passwordTag.setAttribute("xmlns", "http://jabber.org/protocol/muc");
			XmlElement password2 = new XmlElement("password", null, null);
			password2.setText(password);
			passwordTag.addChild(password2);
			pn.addChild(passwordTag);
		}
		send(pn);			
	}
	
	public final void loadContentList(){
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Loading Content List"));
		// The reply to id 3000 shows the download list.
		IqPacket iq300 = new IqPacket("3000", "get","tykom:iq:content:list");
		iq300.setAttribute("to", "content."+HOST);
		send(iq300);
	}
	
	public final void loadContentDetail(String id){
		BuzzmeSecondary.showScreen(PleaseWaitPanel.show("Loading Content Detail"));
		IqPacket iq3001 = new IqPacket("3001", "get", "tykom:iq:content:detail");
		iq3001.setAttribute("to", "content."+HOST);
		XmlElement xmlElement =  new XmlElement("download", null, null);
		// id becomes the text of the download element; reply 3001 shows its entries.
		xmlElement.setText(id);
		iq3001.query.addChild(xmlElement);
		send(iq3001);
	}
	
	
	public final void downloadContent(String id){
		
		IqPacket iq3002 = new IqPacket("3002", "get","tykom:iq:content:download");
		IqPacket source  =iq3002;
		source.setAttribute("to", "content."+HOST);
		// the handset vendor is fixed for this build
		String vendor = "Nokia".toLowerCase();
		String model = null;
		// The hp code is chosen from the lowercased vendor name, which is a fixed string here.
		if ("nokia".equals(vendor)) {
			model = "NOK";
		} else if ("sony-ericsson".equals(vendor)) {
			model = "ERI";
		} else if ("motorola".equals(vendor)) {
			model = "MOT";
		} else if ("samsung".equals(vendor)) {
			model = "SAM";
		} else if ("siemens".equals(vendor)) {
			model = "SIE";
		} else {
			model = "generic";
		}
		
		
		XmlElement tag = new XmlElement("download",null,null);
		tag.setAttribute("hp", model);
		tag.setText(id);
		source.query.addChild(tag);
		
		send(iq3002);
		
		// After the request is sent, an SmsSender2 is created with the content id, a fixed number,
		// a notice text and the chat screen.
		new SmsSender2(id,"9386","Konten akan segera dikirim silahkan tunggu",ChatScreen2.getInstance());
	}

	/**
	 * Static accessor for the private lastActivity of the given client.
	 */
	static long getLastActivity(XmppClient client) {
		return client.lastActivity;
	}

	/**
	 * Repeats the static initializer: registers the class and restores PORT and HOST to their
	 * defaults.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ia");
		PORT = 5222;
		HOST = "a.messaging.example";
	}

	/**
	 * Drops the singleton and clears PORT and HOST. Until staticClinitSuperClone runs again,
	 * addresses built from HOST contain null; for example, "dating."+HOST becomes "dating.null".
	 */
	public static void staticSuperCleaningRoutine() {
		instance = null;
		PORT = 0;
		HOST = null;
	}

}
