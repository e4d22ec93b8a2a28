/*
 * Sets up the app at construction. It loads configuration through AppConfig, creates a MIDI player
 * and ensures the shared SmsListener2 is listening on port 9982. It then puts a GameCanvas on the
 * display with a splash screen as its first view. showScreen is the way screens change. It relies
 * on the constructor having set mainCanvas, and each call fires the new view's onShow before the
 * repaint.
 */
package com.dream.buzzme2;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;

import calrarel.FakeDisplay;
import calrarel.FakeMIDlet;
import calrarel.CalraRel;

import unnamed.GameCanvas;
import unnamed.AppConfig;
import unnamed.Screen;
import unnamed.MidiPlayer2;
import unnamed.RegisterScreen;
import unnamed.SmsListener2;
import unnamed.SplashScreen2;

public class BuzzmeSecondary extends FakeMIDlet {

	static {
		CalraRel.classLoaded("com.dream.buzzme2.b");
	}

	protected void destroyApp(boolean arg0) {
	}

	protected void pauseApp() {
	}

	protected void startApp() {
	}

	public static BuzzmeSecondary instance;
	public static RegisterScreen messageHandler;
	public static MidiPlayer2 gameState;
	public static GameCanvas mainCanvas;

	/**
	 * Runs the three AppConfig calls before building anything that draws.
	 */
	public BuzzmeSecondary() {
		instance = this;
		AppConfig.loadConfig();
		AppConfig.loadConfigValues();
		AppConfig.checkConfigStore();
		gameState = new MidiPlayer2();
		if (SmsListener2.instance == null) {
			SmsListener2.instance = new SmsListener2();
		}
		SmsListener2 smsListener = SmsListener2.instance;
		// If an earlier connection exists it is closed and the thread pauses half a second before
		// reopening. Any failure is swallowed, so the UI still comes up without SMS.
		try {
			// reopen the incoming SMS port, giving the old connection time to release it
			if (smsListener.connection != null) {
				smsListener.connection.close();
				smsListener.connection = null;
				Thread.sleep(500L);
			}
			smsListener.connection = (MessageConnection) Connector.open("sms://:9982");
			smsListener.connection.setMessageListener(smsListener);
		} catch (Exception e) {
		}
		mainCanvas = new GameCanvas();
		showScreen(new SplashScreen2());
		FakeDisplay.getDisplay(this).setCurrent(mainCanvas);
	}

	/**
	 * A null screen throws on the onShow call, after mainCanvas.view has already been replaced.
	 */
	public static void showScreen(Screen screen) {
		mainCanvas.view = screen;
		mainCanvas.view.onShow();
		mainCanvas.repaint();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.dream.buzzme2.b");
	}

	/**
	 * Nulls the four static references; a later showScreen then throws until a new instance is
	 * constructed.
	 */
	public static void staticSuperCleaningRoutine() {
		instance = null;
		messageHandler = null;
		gameState = null;
		mainCanvas = null;
	}
}
