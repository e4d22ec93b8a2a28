/*
 * Requests one URL built from a base address plus addParam pairs, and parses the XML reply through
 * the Navigator callbacks into a tree of XmlElement. openScreenWithParams pushes a child of the
 * current element, openScreen adds text to it, and goBack pops it. When popped, the element is
 * attached to its parent or, at top level, acted on. A top-level register element stores the
 * account and shows the registration dialogs. A top-level server element either reports a login
 * error or sets the chat host and port, then connects.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

import calrarel.CalraRel;

public final class HttpRequestThread2 extends Thread implements Navigator {

    private StringBuffer url;
    private ContentConnection connection;
    /**
     * Decides whether the next parameter opens the query with '?' or continues it with '&'.
     */
    private boolean firstParam;
    private XmlElement response;

    static {
        CalraRel.classLoaded("dz");
    }

    public HttpRequestThread2(String url) {
        this.url = new StringBuffer(url);
        firstParam = true;
    }

    /**
     * Call before start; addParam("n", "a b") on base u gives u?n=a%20b, and a second call adds
     * &name=value.
     */
    public final void addParam(String name, String value) {
        if (firstParam) {
            url.append('?');
            firstParam = false;
        } else {
            url.append('&');
        }
        url.append(name);
        url.append('=');
        url.append(urlEncode(value));
    }

    public final void run() {
        try {
            connection = (ContentConnection) Connector.open(url.toString());
            InputStream is = connection.openInputStream();
            // Parsing runs on this thread and drives the callbacks below before the streams are
            // closed.
            XmlParser xmlParser = new XmlParser(this);
            xmlParser.parse(new InputStreamReader(is));

            // close streams
            if (is != null) {
                // Reached only after a full parse; an IOException skips the closes and goes
                // straight to the error dialog.
                is.close();
            }
            if (connection != null) {
                connection.close();
            }

            //release url
            url = null;

        } catch (IOException ioe) {
            // error connection
            com.dream.buzzme2.BuzzmeSecondary.showScreen(new ConfirmDialog("Error", "Error connection. Please activate your gprs", new MainMenuScreen()));
        }
    }

    /**
     * Letters and digits pass through, and any other char becomes % plus its lowercase hex code,
     * zero-padded when 0xF or less: space gives %20, newline %0a. The loop ends when charAt throws
     * past the last char, and null input returns null.
     */
    private static String urlEncode(String s) {
        if (s != null) {
            StringBuffer sb = new StringBuffer();
            int i = 0;
            try {
                while (true) {
                    char c = s.charAt(i++);

                    if ((c <   '0' || c > '9') && (c < 'A' || c > 'Z') && (c < 'a' || c > 'z')) {
                        sb.append("%");
                        if (c <= 0xF) {
                            sb.append("0");
                        }
                        sb.append(Integer.toHexString(c));
                    } else {
                        sb.append(c);
                    }
                }
            } catch (Exception ex) {
                // end of string reached
            }

            return sb.toString();
        }
        return null;
    }

    public final void openScreenWithParams(String n, Hashtable p) {
        // Pushes: the new element records the current one as its parent and becomes current.
        response = new XmlElement(n, response, p);
    }

    public final void openScreen(String n) {
        if (response != null) {
            // Text arriving outside any element is dropped.
            response.appendText(n);
        }
    }

    public final void goBack() {
        if (response == null) {
            // Ignore stray goBacks at top level
            return;
        }

        XmlElement parent = response.getParent();

        // Only parentless elements are acted on; nested ones are attached to their parent when
        // they close.
        if (parent == null) {
            XmlElement el = response;

            // Top level response element, process here
            String n = el.getElementName();
            if ("register".equals(n)) {
                if ("result".equals(el.getAttribute("type"))) {
                    // Registration success

                    byte[] bytes = AppConfig.nickname.getBytes();

                    // Store account in recordstore. If an account is already
                    // stored, this will be a no-op
                    try {
                        // Record 1 is probed; if getRecord throws, the nickname is added as the
                        // account record.
                        RecordStore rs = CalraRel.openRecordStore("buzz", true, "dz");
                        try {
                            rs.getRecord(1); // check for an existing account
                        } catch (Exception e) {
                            // no existing account, add this one
                            rs.addRecord(bytes, 0, bytes.length);
                        }
                        rs.closeRecordStore();
                    } catch (RecordStoreFullException e) {
                        e.printStackTrace();
                    } catch (RecordStoreNotFoundException e) {
                        e.printStackTrace();
                    } catch (RecordStoreException e) {
                        e.printStackTrace();
                    }
                    AppConfig.checkConfigStore(); // registered: the menu drops Register

                    // Store to pending record
                    try {
                        // The nickname is appended to the pending store on every successful reply,
                        // even when buzz already held an account.
                        RecordStore rs = CalraRel.openRecordStore("pending", true, "dz");
                        rs.addRecord(bytes, 0, bytes.length);
                    } catch (RecordStoreException e) {
                        // ignore
                    }

                    // Show next registration screen
                    ConfirmDialog dialogTwo = new ConfirmDialog("Registration", "Langkah terakhir registrasi adalah mengirim sms senilai 350 rupiah untuk mendaftarkan no handphone kamu.",
                            new MainMenuScreen(), 1);
                    // The server's reply text is shown first, in a dialog that is given dialogTwo
                    // as its next screen.
                    com.dream.buzzme2.BuzzmeSecondary.showScreen(new ConfirmDialog("Registration", el.getText(), dialogTwo, 0));
                } else {
                    // (Probable) registration error
                    com.dream.buzzme2.BuzzmeSecondary.showScreen(
                            new ConfirmDialog( "Registration" , el.getText() , com.dream.buzzme2.BuzzmeSecondary.messageHandler.form, 0 ));
                }
            } else if ("server".equals(n)) {
                // Every server element except type error starts a login, including types other
                // than config.
                boolean login = true;
                String type = el.getAttribute("type");
                if ("error".equals(type)) {
                    // server error response to login
                    login = false;
                    com.dream.buzzme2.BuzzmeSecondary.showScreen(new ConfirmDialog( "Login", el.getText(), new MainMenuScreen(), 0 ));
                } else if ("config".equals(type)) {
                    // server address for the chat connection
                    XmppClient.HOST = el.findChild("domain").getText();
                    // The port text is trimmed before parsing; a non-numeric value throws
                    // NumberFormatException.
                    XmppClient.PORT = Integer.parseInt(el.findChild("port").getText().trim());
                }

                // Start session
                if (login) {
                    com.dream.buzzme2.BuzzmeSecondary.showScreen(PleaseWaitPanel.showWithTimeout("Login to Server", true));
                    XmppClient.getInstance().connect();
                }
            }
        } else {
            parent.addChild(response);
        }
        // Pops to the parent; after the top-level element closes, response is null again for the
        // next document.
        response = parent;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dz");
    }

    public static void staticSuperCleaningRoutine() {}
}
