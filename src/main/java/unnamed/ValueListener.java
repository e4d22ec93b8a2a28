package unnamed;

/**
 * Callback interface that receives a widget and a text value.
 *
 */
public interface ValueListener
{
	/**
	 * Called with a source widget and its value.
	 *
	 * @param source  the widget
	 * @param value   the text value
	 */
	public void onValueChanged(final Widget2 source, final String value);

}
