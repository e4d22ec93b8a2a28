/*
 * Sets up a splash-only app. It loads settings, applies defaults, creates a MIDI player and a
 * DisplayState, and hands both the display and the state to DisplayManager. No SMS connection is
 * opened. showScreen swaps the current component and asks DisplayManager to refresh.
 * StyleSheet.display is set only in startApp, which runs after the constructor, so the splash's
 * onShow runs before that field is assigned.
 */
package com.dream.buzzme2;

import calrarel.FakeDisplay;
import calrarel.FakeMIDlet;
import calrarel.CalraRel;

import unnamed.DisplayManager;
import unnamed.DisplayState;
import unnamed.MidiPlayer3;
import unnamed.RegisterForm;
import unnamed.Settings;
import unnamed.SplashScreen3;
import unnamed.StyleSheet;
import unnamed.Component;

public class SplashMidlet extends FakeMIDlet {

	static {
		CalraRel.classLoaded("com.dream.buzzme2.c");
	}

	protected void destroyApp(boolean arg0) {

	}

	protected void pauseApp() {

	}

	/**
	 * Runs on every start or resume, setting StyleSheet.display again each time.
	 */
	protected void startApp() {
		StyleSheet.display = FakeDisplay.getDisplay(this);
	}

	public static SplashMidlet instance;
	public static RegisterForm resourceLoader;
	public static MidiPlayer3 settings;
	public static DisplayState mainCanvas;
	
	public SplashMidlet() {
		instance = this;
		Settings.loadSettings();
		Settings.applyDefaults();
		settings = new MidiPlayer3();
		mainCanvas = new DisplayState();
		showScreen(new SplashScreen3());
		DisplayManager.show(FakeDisplay.getDisplay(this), mainCanvas);
	}
	
	/**
	 * The component becomes current before onShow runs; the refresh goes through DisplayManager
	 * rather than repainting directly.
	 */
	public static void showScreen(Component component) {
		mainCanvas.currentComponent = component;
		mainCanvas.currentComponent.onShow();
		DisplayManager.refresh(mainCanvas);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("com.dream.buzzme2.c");
	}

	/**
	 * Nulls all four static references; showScreen throws until the constructor runs again.
	 */
	public static void staticSuperCleaningRoutine() {
		instance = null;
		resourceLoader = null;
		settings = null;
		mainCanvas = null;
	}

}
