package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Base form modal screen with title bar, scrollable list, and soft keys.
 *
 * Composed of:
 * - {@link #titleBar}: ChoiceItem showing the form title at top
 * - {@link #field}: ListPanel containing form fields
 * - {@link #body}: SoftKeyBar at the bottom
 */
public class FormField extends Screen
{
	/** soft Keys bar (bottom).*/
	public SoftKeyBar body;
	/** title bar of form.*/
	private ChoiceItem titleBar;
	public ListPanel field;

	private int scrollOffset = 0;
	private int selectedIndex = 0;

/**
 * Creates a new Form with the default title bar colors and a non-circular list.
 *
 * @param title       form title
 * @param selectMode  true: the field is a SelectList
 * @param circular    unused
 */
public FormField(String title, final boolean selectMode, final boolean circular)
{
	this(title, selectMode, false, new int[] { 0xed7500, 0xffbe00, 0xffd266 });
}


/**
 * Creates a new Form whose field is always a SelectList.
 *
 * @param title       form title
 * @param selectMode  unused
 */
public FormField(String title, final boolean selectMode)
{
	this(title, true, false);
}
/**
 * Creates a new Form.
 *
 * @param title        form title
 * @param selectMode   true: the field is a SelectList; false: a ListPanel
 * @param circularity  passed to the ListPanel when selectMode is false
 * @param cyan         title bar colors
 */
public FormField(String title, final boolean selectMode, final boolean circularity, int[] cyan)
{
	super();
	// Uses the width inherited from Screen. The soft bar is built first because its height is
	// needed to place it and to size the field.
	body = new SoftKeyBar(width);
	// title bar

	
	titleBar = new ChoiceItem(title, null, width, 1, cyan);
	titleBar.setPosition(0, 0);

	// Pins the soft bar to the bottom edge. With height 320 and a 30 px bar it sits at y 290.
	body.setPosition(0, 0 + height - body.getHeight());

	// The field gets the height left between the title and the soft bar, e.g. 320 - 20 - 30 = 270,
	// so the parts do not overlap.
	if (selectMode)
		field = new SelectList(width, height - titleBar.getHeight() - body.getHeight());
	else
		field = new ListPanel(width, height - titleBar.getHeight() - body.getHeight(), circularity);
	field.setOwner(this);
	body.setOwner(this);

							
	// Sits directly under the title bar.
	field.setPosition(0, 0 + titleBar.getHeight());
}


	/**
	 * Advances animations of the field.
	 *
	 * Delegates to {@link #field}.
	 *
	 * @return true if the field needs a repaint
	 */
public final boolean animate()
{
	
	if (field == null)
		return false;
	 return field.advance();
	
	
}

	
/**
 * Renders the form: title bar and field are drawn only when
 * the soft bar is not in selection mode; the soft bar is always drawn.
 *
 * @param g  graphics context
 */
@Override
public final void paint(final Graphics g)
{
	final SoftKeyBar l = body;
	// While the soft bar is selecting, only the soft bar is drawn.
	if (!l.selecting)
	{
		titleBar.paint(g);
		if (field != null)
			field.paint(g);
		
	}
	body.paint(g);

}

/**
 * Routes key input to field and soft bar.
 *
 * - If the soft bar is not in selection mode, keys go to {@link #field} first
 * - Keys always go to {@link #body}
 *
 * @param key        key code
 * @param arrowType  game action of the key
 */
@Override
public final void handleKey(int key, int arrowType)
{
	final SoftKeyBar l = body;
	// While the soft bar is selecting, the field gets no keys; otherwise the field sees each key
	// before the soft bar.
	if (!l.selecting)
	{

		if (field != null)
			field.handleKey(key, arrowType);
									
	}
	body.handleKey(key, arrowType);
	
}
static {
        CalraRel.classLoaded("ey");
    }
    public static void staticClinitSuperClone(){
        CalraRel.classLoaded("ey");
    }
    public static void staticSuperCleaningRoutine(){
            }
}
