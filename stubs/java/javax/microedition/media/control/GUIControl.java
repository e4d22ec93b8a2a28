/*
 * Stand-in for the phone's camera API: JSR-135's GUIControl, which MicroEmulator 2.0.4 lacks.
 * Only the member the suite uses.
 */
package javax.microedition.media.control;

import javax.microedition.media.Control;

public interface GUIControl extends Control {

	int USE_GUI_PRIMITIVE = 0;

	Object initDisplayMode(int mode, Object arg);
}
