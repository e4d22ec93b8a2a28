package unnamed;

/**
 * A colour of a style (J2ME Polish's Color), used for the borders and fonts of StyleSheet's styles; the style
 * keeps its value as an Integer once asked.
 */
public final class LineBorder {

	public Integer cachedValue;
	private final int value;

	public LineBorder(int value, boolean dynamic) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
