/*
 * Sets up the app at construction. It loads account data and notifications through AppData,
 * creates the MIDI player, and reopens the shared SMS listener on port 4766 as given in the URL.
 * It then makes its canvas current with a splash screen. Unlike Buzzme, it does not probe a
 * registration store. Its showScreen calls the screen's update method rather than onShow.
 * showScreen needs mainCanvas, which only the constructor sets.
 */
package com.dream.buzzme2;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;

import calrarel.FakeDisplay;
import calrarel.FakeMIDlet;
import calrarel.CalraRel;

import unnamed.AppData;
import unnamed.AppState2;
import unnamed.MidiPlayer4;
import unnamed.RegisterForm2;
import unnamed.Screen2;
import unnamed.SmsListener3;
import unnamed.SplashScreen4;

public class BuzzmeLegacy extends FakeMIDlet {

	static {
		CalraRel.classLoaded("com.dream.buzzme2.d");
	}

	protected void destroyApp(boolean arg0) {
	}

	protected void pauseApp() {
	}

	protected void startApp() {
	}

	public static BuzzmeLegacy instance;
	public static RegisterForm2 messageHandler;
	public static MidiPlayer4 gameState;
	public static AppState2 mainCanvas;

	public BuzzmeLegacy() {
		instance = this;
		AppData.loadAccount();
		AppData.loadNotifications();
		gameState = new MidiPlayer4();
		if (SmsListener3.instance == null) {
			SmsListener3.instance = new SmsListener3();
		}
		SmsListener3 smsListener = SmsListener3.instance;
		// Every exception is swallowed. If the port fails to open, startup still goes on to build
		// the canvas and splash, with no listener attached.
		try {
			// reopen the incoming SMS port, giving the old connection time to release it
			if (smsListener.connection != null) {
				smsListener.connection.close();
				smsListener.connection = null;
				Thread.sleep(500L);
			}
			smsListener.connection = (MessageConnection) Connector.open("sms://:4766");
			smsListener.connection.setMessageListener(smsListener);
		} catch (Exception e) {
		}
		mainCanvas = new AppState2();
		showScreen(new SplashScreen4());
		FakeDisplay.getDisplay(this).setCurrent(mainCanvas);
	}

	/**
	 * The screen is assigned first, so update runs while it is already the canvas's current
	 * screen; the canvas is then repainted.
	 */
	public static void showScreen(Screen2 screen) {
		mainCanvas.currentScreen = screen;
		mainCanvas.currentScreen.update();
		mainCanvas.repaint();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.dream.buzzme2.d");
	}

	/**
	 * Nulls the four static references, so showScreen throws until a new instance is constructed.
	 */
	public static void staticSuperCleaningRoutine() {
		instance = null;
		messageHandler = null;
		gameState = null;
		mainCanvas = null;
	}
}
