package unnamed;

import com.dream.buzzme2.Buzzme;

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

public final class HttpRequestThread extends Thread implements ScreenNavigator {
	private StringBuffer queryBuilder;
	private ContentConnection connection;
	private boolean firstParam;
	private ResponseParser pendingResponse;

	static {
		CalraRel.classLoaded("a");
	}

	public HttpRequestThread(String baseUrl) {
		queryBuilder = new StringBuffer(baseUrl);
		firstParam = true;
	}
	
	public final void addParam(String name, String value) {
		if (firstParam) {
			queryBuilder.append('?');
			firstParam = false;
		} else {
			queryBuilder.append('&');
		}
		
		queryBuilder.append(name);
		queryBuilder.append('=');
		queryBuilder.append(urlEncode(value));
	}

	public final void run() {
		try {
			connection = (ContentConnection) Connector.open(queryBuilder.toString());
			InputStream inputStream = connection.openInputStream();
			MarkupParser parser = new MarkupParser(this);
			parser.parse(new InputStreamReader(inputStream));
			if (inputStream != null) {
				inputStream.close();
			}
			if (connection != null) {
				connection.close();
			}
			queryBuilder = null;
		} catch (IOException e) {
			Buzzme.showScreen(new MessageDialog("Error", "Error connection. Please activate your gprs", new MainScreen()));
		}
	}
	
	// the loop ends when charAt runs past the end of the string
	private static String urlEncode(String value) {
		if (value != null) {
			StringBuffer buffer = new StringBuffer();
			int index = 0;
			try {
				while (true) {
					char ch;
					if ((ch = value.charAt(index++)) < '0' || ch > '9') {
						if (ch < 'A' || ch > 'Z') {
							if (ch < 'a' || ch > 'z') {
								buffer.append("%");
								if (ch <= '\u000f') {
									buffer.append("0");
								}
								buffer.append(Integer.toHexString(ch));
								continue;
							}
						}
					}
					buffer.append(ch);
				}
			} catch (Exception e) {
			}
			return buffer.toString();
		}
		return null;
	}

	public final void showScreenWithParams(String paramSet, Hashtable params) {
		pendingResponse = new ResponseParser(paramSet, pendingResponse, params);
	}

	public final void showScreen(String result) {
		if (pendingResponse != null) {
			pendingResponse.appendText(result);
		}
	}

	public final void goBack() {
		if (pendingResponse == null) {
			return;
		}
		ResponseParser firstChild;
		if ((firstChild = pendingResponse.getParent()) == null) {
			ResponseParser finishedResponse;
			String responseName = (finishedResponse = pendingResponse).getTagName();
			if ("register".equals(responseName)) {
				if ("result".equals(finishedResponse.getAttribute("type"))) {

					byte[] accountIdBytes = AccountStore.accountId.getBytes();
					try {
						RecordStore recordStore = CalraRel.openRecordStore("buzz", true, "a");
						try {
							recordStore.getRecord(1);
						} catch (Exception e) {
							recordStore.addRecord(accountIdBytes, 0, accountIdBytes.length);
						}
						recordStore.closeRecordStore();
					} catch (RecordStoreFullException ex) {
						ex.printStackTrace();
					} catch (RecordStoreNotFoundException ex) {
						ex.printStackTrace();
					} catch (RecordStoreException ex) {
						ex.printStackTrace();
					}
					try {
						RecordStore recordStore;
						(recordStore = CalraRel.openRecordStore("pending", true, "a")).addRecord(accountIdBytes, 0, accountIdBytes.length);
					} catch (RecordStoreException ex) {
					}
					AccountStore.checkStoreExists(); // registered: the menu drops Register
					MessageDialog dialog1 = new MessageDialog("Registration", "Langkah terakhir registrasi adalah mengirim sms senilai 350 rupiah untuk mendaftarkan no handphone kamu.", new MainScreen(), 1);	
            		Buzzme.showScreen(new MessageDialog("Registration", finishedResponse.getText(), dialog1, 0));
            		
				} else {
            		Buzzme.showScreen(new MessageDialog("Registration", finishedResponse.getText(), Buzzme.messageHandler.form, 0));
				}
			} else if ("server".equals(responseName)) {
				String responseType = finishedResponse.getAttribute("type");
				boolean shouldLogin = true;
				if ("error".equals(responseType)) {
					Buzzme.showScreen(new MessageDialog("Login", finishedResponse.getText(), new MainScreen(), 0));
					shouldLogin = false;
				} else if ("config".equals(responseType)) {
					ChatClient2.host = finishedResponse.getChild("domain").getText();
					ChatClient2.port = Integer.parseInt(finishedResponse.getChild("port").getText().trim());
				}
				if (shouldLogin) { // login
					WaitDialog loginWait = WaitDialog.showWithTimeout("Login to Server", true);
					Buzzme.showScreen(loginWait);
					ChatClient2.getInstance().startPinger();
				}
			}
		} else {
			firstChild.addChild(pendingResponse);
		}
		pendingResponse = firstChild;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("a");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
