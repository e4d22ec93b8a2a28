package unnamed;

/**
 * Holds a key-value text pair and its position.
 */
public final class TextPair {

	/** Key text. */
	String key;

	/** Value text. */
	String value;

	/** X coordinate. */
	int left;

	/** Y coordinate. */
	int top;

}
