package calrarel;

import javax.microedition.midlet.MIDlet;

/**
 * Base class of the suite's MIDlets.
 */
public abstract class FakeMIDlet extends MIDlet {

	protected FakeMIDlet() {
		CalraRel.midletStarting();
	}
}
