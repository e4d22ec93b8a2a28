/*
 * Sets up the app at construction. It reads the saved account and sound flag from record storage,
 * checks for the registration store, creates the MIDI player and makes sure the shared SMS
 * listener exists with its port open. It then makes one canvas current, showing a splash screen.
 * Other classes, such as HttpRequestThread, move between screens by calling showScreen. showScreen
 * needs mainCanvas, which only this constructor sets. The lifecycle callbacks do nothing.
 */
package com.dream.buzzme2;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;

import calrarel.FakeDisplay;
import calrarel.FakeMIDlet;
import calrarel.CalraRel;

import unnamed.AccountStore;
import unnamed.AppState;
import unnamed.BaseComponent;
import unnamed.MidiPlayer;
import unnamed.RegistrationScreen;
import unnamed.SmsListener;
import unnamed.SplashScreen;

public class Buzzme extends FakeMIDlet {

	static {
		CalraRel.classLoaded("com.dream.buzzme2.Buzzme");
	}

	protected void destroyApp(boolean arg0) {
	}

	protected void pauseApp() {
	}

	protected void startApp() {
	}

	public static Buzzme instance;
	public static RegistrationScreen messageHandler;
	public static MidiPlayer gameState;
	public static AppState mainCanvas;
	
	/**
	 * Setup happens in the constructor, so it runs once per instance, before startApp.
	 */
	public Buzzme() {
		instance = this;
		AccountStore.loadAccount();
		AccountStore.loadSoundSetting();
		AccountStore.checkStoreExists();
		gameState = new MidiPlayer();
		if (SmsListener.instance == null) {
			SmsListener.instance = new SmsListener();
		}
		SmsListener smsListener = SmsListener.instance;
		// Every exception is swallowed. If the port cannot be opened, the canvas and splash are
		// still built, just without an SMS listener attached.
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
		mainCanvas = new AppState();
		showScreen(new SplashScreen());
		FakeDisplay.getDisplay(this).setCurrent(mainCanvas);
	}
	
	/**
	 * The screen is assigned before onShow so it is already current while it prepares itself, and
	 * the repaint then draws it.
	 */
	public static void showScreen(BaseComponent formComponent) {
		mainCanvas.currentScreen = formComponent;
		mainCanvas.currentScreen.onShow();
		mainCanvas.repaint();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.dream.buzzme2.Buzzme");
	}

	/**
	 * Clears only the four static references; other classes keep their own static state.
	 */
	public static void staticSuperCleaningRoutine() {
		instance = null;
		messageHandler = null;
		gameState = null;
		mainCanvas = null;
	}
	
}
