/*
 * Holds the shared FormItem styles, a few global UI objects and the OK and Cancel commands as
 * static fields. The static initializer builds each style and registers it in stylesByName under
 * lowercase names and numeric aliases. staticClinitSuperClone repeats that setup step for step,
 * and staticSuperCleaningRoutine nulls most of the fields, so the two can be called in turn to
 * drop and rebuild the styles. Unfocused text, link and input styles refer to their focused
 * variants, so the focused ones must be built first in both setup paths.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;

import calrarel.FakeDisplay;
import calrarel.CalraRel;

public final class StyleSheet {

    /**
     * Plain, medium-size system font shared by the default, alert, option-item, option and browser
     * styles.
     */
    private static Font defaultFont;
    private static SelectableBase selectable;
    private static Painter painter;
    /**
     * defaultStyle, fallbackStyle and rootStyle are set to the same object.
     */
    public static FormItem defaultStyle;
    private static FormItem rssAlertStyle;
    private static FormItem optionItemStyle;
    private static FormItem optionStyle;
    private static FormItem browserStyle;
    private static FormItem textBoldItalicFocusedStyle;
    private static FormItem linkFocusedStyle;
    private static FormItem textFocusedStyle;
    private static FormItem textBoldFocusedStyle;
    private static FormItem textItalicFocusedStyle;
    private static FormItem inputFocusedStyle;
    private static FormItem textItalicStyle;
    private static FormItem linkStyle;
    private static FormItem textBoldStyle;
    private static FormItem textStyle;
    private static FormItem textBoldItalicStyle;
    private static FormItem inputStyle;
    public static FormItem fallbackStyle;
    /**
     * Style lookup keyed by name. Keys must match exactly, including case.
     */
    private static Hashtable stylesByName;
    public static FormItem rootStyle;
    /**
     * Never assigned in this class. staticSuperCleaningRoutine sets them to null.
     */
    public static ScrollableCanvas screen;
    public static FakeDisplay display;
    public static TickThread tickThread;
    /**
     * Standard MIDP commands of type Command.OK (4) and Command.CANCEL (3).
     */
    public static Command okCommand;
    public static Command cancelCommand;

    static {
        CalraRel.classLoaded("is");
        // Created before the styles because several of them take it as an argument.
        defaultFont = Font.getFont(0, 0, 0);
        // selectable and painter start as null, and nothing in this class sets them to anything
        // else.
        selectable = null;
        painter = null;
        // The first three styles are built with identical arguments. optionStyle differs by
        // passing 2049, and it and browserStyle carry the parallel arrays {209} and
        // {FormItem.defaultProperty}.
        defaultStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, null, defaultFont, null, null, null, null);
        rssAlertStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, null, defaultFont, null, null, null, null);
        optionItemStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, null, defaultFont, null, null, null, null);
        optionStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2049, 0, null, defaultFont, null, null, new short[]{209}, new Object[]{FormItem.defaultProperty});
        browserStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, null, defaultFont, null, null, new short[]{209}, new Object[]{FormItem.defaultProperty});
        // Focused variants each pass 16711680 both as a value and to a LineBorder. Their fonts use
        // MIDP style bits 3 (bold and italic), 1 (bold), the default font, 1 and 2 (italic), in
        // that order.
        textBoldItalicFocusedStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 16711680, new LineBorder(16711680, false), Font.getFont(0, 3, 0), null,
                null, new short[]{209}, new Object[]{FormItem.defaultProperty});
        linkFocusedStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 16711680, new LineBorder(16711680, false), Font.getFont(0, 1, 0), null,
                null, new short[]{209}, new Object[]{FormItem.defaultProperty});
        textFocusedStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 16711680, new LineBorder(16711680, false), Font.getDefaultFont(), null,
                null, new short[]{209}, new Object[]{FormItem.defaultProperty});
        textBoldFocusedStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 16711680, new LineBorder(16711680, false), Font.getFont(0, 1, 0), null,
                null, new short[]{209}, new Object[]{FormItem.defaultProperty});
        textItalicFocusedStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 16711680, new LineBorder(16711680, false), Font.getFont(0, 2, 0), null,
                null, new short[]{209}, new Object[]{FormItem.defaultProperty});
        // The focused input variant also passes 2049 and a RoundedBorder.
        inputFocusedStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2049, 16711680, new LineBorder(16711680, false), Font.getDefaultFont(), null,
                new RoundedBorder(1321040, 2, 10, 10), new short[]{209}, new Object[]{FormItem.defaultProperty});
        // Unfocused variants pair key 1 with their focused counterpart in the parallel arrays.
        // Moving these lines above the focused styles would store null instead.
        textItalicStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, new LineBorder(0, false), Font.getFont(0, 2, 0), null, null,
                new short[]{209, 1}, new Object[]{FormItem.defaultProperty, textItalicFocusedStyle});
        // The link style is the only unfocused one that passes 255 rather than 0, both as a value
        // and to its LineBorder.
        linkStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 255, new LineBorder(255, false), Font.getFont(0, 1, 0), null, null,
                new short[]{209, 1}, new Object[]{FormItem.defaultProperty, linkFocusedStyle});
        textBoldStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, new LineBorder(0, false), Font.getFont(0, 1, 0), null, null,
                new short[]{209, 1}, new Object[]{FormItem.defaultProperty, textBoldFocusedStyle});
        textStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, new LineBorder(0, false), Font.getDefaultFont(), null, null,
                new short[]{209, 1}, new Object[]{FormItem.defaultProperty, textFocusedStyle});
        textBoldItalicStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, new LineBorder(0, false), Font.getFont(0, 3, 0), null, null,
                new short[]{209, 1}, new Object[]{FormItem.defaultProperty, textBoldItalicFocusedStyle});
        // The input style passes 2 in six places where every other style passes 1, and links key 1
        // to inputFocusedStyle.
        inputStyle = new FormItem(0, 0, 0, 0, 2, 2, 2, 2, 2, 2, 2049, 0, new LineBorder(0, false), Font.getDefaultFont(), null,
                new RoundedBorder(1987926, 1, 10, 10), new short[]{209, 1}, new Object[]{FormItem.defaultProperty, inputFocusedStyle});
        fallbackStyle = defaultStyle;
        // Registers 17 lowercase names followed by 6 numeric keys.
        stylesByName = new Hashtable(17);
        stylesByName.put("rssdescriptionalert", rssAlertStyle);
        stylesByName.put("browseroptionitem", optionItemStyle);
        stylesByName.put("browseroption", optionStyle);
        stylesByName.put("browser", browserStyle);
        stylesByName.put("default", defaultStyle);
        stylesByName.put("browsertextbolditalicfocused", textBoldItalicFocusedStyle);
        stylesByName.put("browserlinkfocused", linkFocusedStyle);
        stylesByName.put("browsertextfocused", textFocusedStyle);
        stylesByName.put("browsertextboldfocused", textBoldFocusedStyle);
        stylesByName.put("browsertextitalicfocused", textItalicFocusedStyle);
        stylesByName.put("browserinputfocused", inputFocusedStyle);
        stylesByName.put("browsertextitalic", textItalicStyle);
        stylesByName.put("browserlink", linkStyle);
        stylesByName.put("browsertextbold", textBoldStyle);
        stylesByName.put("browsertext", textStyle);
        stylesByName.put("browsertextbolditalic", textBoldItalicStyle);
        stylesByName.put("browserinput", inputStyle);
        // Numeric aliases return the same objects as the focused names: 0 italic, 1 link, 2 bold,
        // 3 plain text, 4 bold italic, 5 input.
        stylesByName.put("0", textItalicFocusedStyle);
        stylesByName.put("1", linkFocusedStyle);
        stylesByName.put("2", textBoldFocusedStyle);
        stylesByName.put("3", textFocusedStyle);
        stylesByName.put("4", textBoldItalicFocusedStyle);
        stylesByName.put("5", inputFocusedStyle);
        rootStyle = defaultStyle;
        // In MIDP a lower priority number ranks higher, so OK (2) ranks above Cancel (3).
        okCommand = new Command("OK", 4, 2);
        cancelCommand = new Command("Cancel", 3, 3);
    }

    /**
     * Rebuilds the same state as the static initializer, line for line, so a change to one must be
     * copied to the other. It creates new objects, so any reference kept elsewhere still points at
     * the old style.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("is");
        defaultFont = Font.getFont(0, 0, 0);
        selectable = null;
        painter = null;
        defaultStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, null, defaultFont, null, null, null, null);
        rssAlertStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, null, defaultFont, null, null, null, null);
        optionItemStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, null, defaultFont, null, null, null, null);
        optionStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2049, 0, null, defaultFont, null, null, new short[]{209}, new Object[]{FormItem.defaultProperty});
        browserStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, null, defaultFont, null, null, new short[]{209}, new Object[]{FormItem.defaultProperty});
        // As in the static initializer, focused styles come before the unfocused ones that refer
        // to them.
        textBoldItalicFocusedStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 16711680, new LineBorder(16711680, false), Font.getFont(0, 3, 0), null,
                null, new short[]{209}, new Object[]{FormItem.defaultProperty});
        linkFocusedStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 16711680, new LineBorder(16711680, false), Font.getFont(0, 1, 0), null,
                null, new short[]{209}, new Object[]{FormItem.defaultProperty});
        textFocusedStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 16711680, new LineBorder(16711680, false), Font.getDefaultFont(), null,
                null, new short[]{209}, new Object[]{FormItem.defaultProperty});
        textBoldFocusedStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 16711680, new LineBorder(16711680, false), Font.getFont(0, 1, 0), null,
                null, new short[]{209}, new Object[]{FormItem.defaultProperty});
        textItalicFocusedStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 16711680, new LineBorder(16711680, false), Font.getFont(0, 2, 0), null,
                null, new short[]{209}, new Object[]{FormItem.defaultProperty});
        inputFocusedStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2049, 16711680, new LineBorder(16711680, false), Font.getDefaultFont(), null,
                new RoundedBorder(1321040, 2, 10, 10), new short[]{209}, new Object[]{FormItem.defaultProperty});
        textItalicStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, new LineBorder(0, false), Font.getFont(0, 2, 0), null, null,
                new short[]{209, 1}, new Object[]{FormItem.defaultProperty, textItalicFocusedStyle});
        linkStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 255, new LineBorder(255, false), Font.getFont(0, 1, 0), null, null,
                new short[]{209, 1}, new Object[]{FormItem.defaultProperty, linkFocusedStyle});
        textBoldStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, new LineBorder(0, false), Font.getFont(0, 1, 0), null, null,
                new short[]{209, 1}, new Object[]{FormItem.defaultProperty, textBoldFocusedStyle});
        textStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, new LineBorder(0, false), Font.getDefaultFont(), null, null,
                new short[]{209, 1}, new Object[]{FormItem.defaultProperty, textFocusedStyle});
        textBoldItalicStyle = new FormItem(0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0, new LineBorder(0, false), Font.getFont(0, 3, 0), null, null,
                new short[]{209, 1}, new Object[]{FormItem.defaultProperty, textBoldItalicFocusedStyle});
        inputStyle = new FormItem(0, 0, 0, 0, 2, 2, 2, 2, 2, 2, 2049, 0, new LineBorder(0, false), Font.getDefaultFont(), null,
                new RoundedBorder(1987926, 1, 10, 10), new short[]{209, 1}, new Object[]{FormItem.defaultProperty, inputFocusedStyle});
        fallbackStyle = defaultStyle;
        stylesByName = new Hashtable(17);
        stylesByName.put("rssdescriptionalert", rssAlertStyle);
        stylesByName.put("browseroptionitem", optionItemStyle);
        stylesByName.put("browseroption", optionStyle);
        stylesByName.put("browser", browserStyle);
        stylesByName.put("default", defaultStyle);
        stylesByName.put("browsertextbolditalicfocused", textBoldItalicFocusedStyle);
        stylesByName.put("browserlinkfocused", linkFocusedStyle);
        stylesByName.put("browsertextfocused", textFocusedStyle);
        stylesByName.put("browsertextboldfocused", textBoldFocusedStyle);
        stylesByName.put("browsertextitalicfocused", textItalicFocusedStyle);
        stylesByName.put("browserinputfocused", inputFocusedStyle);
        stylesByName.put("browsertextitalic", textItalicStyle);
        stylesByName.put("browserlink", linkStyle);
        stylesByName.put("browsertextbold", textBoldStyle);
        stylesByName.put("browsertext", textStyle);
        stylesByName.put("browsertextbolditalic", textBoldItalicStyle);
        stylesByName.put("browserinput", inputStyle);
        stylesByName.put("0", textItalicFocusedStyle);
        stylesByName.put("1", linkFocusedStyle);
        stylesByName.put("2", textBoldFocusedStyle);
        stylesByName.put("3", textFocusedStyle);
        stylesByName.put("4", textBoldItalicFocusedStyle);
        stylesByName.put("5", inputFocusedStyle);
        rootStyle = defaultStyle;
        okCommand = new Command("OK", 4, 2);
        cancelCommand = new Command("Cancel", 3, 3);
    }

    /**
     * Nulls the font, the style fields, the lookup table and the global UI objects. It leaves
     * defaultStyle, okCommand and cancelCommand in place. Until staticClinitSuperClone runs again,
     * fallbackStyle and rootStyle are null even though defaultStyle is not, and any use of
     * stylesByName fails.
     */
    public static void staticSuperCleaningRoutine() {
        defaultFont = null;
        selectable = null;
        painter = null;
        rssAlertStyle = null;
        optionItemStyle = null;
        optionStyle = null;
        browserStyle = null;
        textBoldItalicFocusedStyle = null;
        linkFocusedStyle = null;
        textFocusedStyle = null;
        textBoldFocusedStyle = null;
        textItalicFocusedStyle = null;
        inputFocusedStyle = null;
        textItalicStyle = null;
        linkStyle = null;
        textBoldStyle = null;
        textStyle = null;
        textBoldItalicStyle = null;
        inputStyle = null;
        // These two are cleared even though defaultStyle, the object they shared, is kept.
        fallbackStyle = null;
        stylesByName = null;
        rootStyle = null;
        screen = null;
        display = null;
        tickThread = null;
    }

}
