package calrarel.misc;

/**
 * A canvas whose key events go through CalraRel.globalKey* and come back here.
 */
public interface PublicKeys {

	void __keyPressed(int keyCode);

	void __keyRepeated(int keyCode);

	void __keyReleased(int keyCode);
}
