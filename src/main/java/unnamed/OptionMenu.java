/*
 * Fills a selectable list with the first nine AccountStore smiley codes and their emoticon images.
 */
package unnamed;

/**
 * Pops up the available emoticons.
 */
public final class OptionMenu extends SelectableList
{
	public OptionMenu(final int maxWidth)
	{
		super(maxWidth, true);

		this.setVisibleRows(false, 5);

		for(int i = 0; i < 9; i++)
		{
			this.addItem(AccountStore.smileyCodes[i], AccountStore.getEmoticonImage(i));
		}
	}
}
