/*
 * Holds a form item's settings (anchor, style, spacing, font, handler, painter) plus parallel
 * arrays of short keys and object values searched by the find methods; getDefaultValue prefers a
 * LineBorder source over a stored int.
 */
package unnamed;

import javax.microedition.lcdui.Font;

import calrarel.CalraRel;

public final class FormItem {
	public static Boolean defaultProperty;
	
	public int flags;
	public int size;
	private short[] keys;
	private Object[] values;
	public int kind;
	public int layout;
	public int anchor;
	public int style;
	public int build;
	private int defaultValue;
	private LineBorder sourceValue;
	public Font font;
	public SelectableBase handler;
	public Painter callback;
	public int xPos;
	public int yPos;
	public int weight;
	public int span;
	
	static {
		CalraRel.classLoaded("ku");
		defaultProperty = Boolean.FALSE;
	}
	
	/**
	 * Default item: kind, layout, anchor, style, build and flags are 0x01, size is 0x14, the
	 * default value is 0, and there is no font, handler, painter or key table.
	 */
	public FormItem() {
		this(0, 0, 0, 0, 0x01, 0x01, 0x01, 0x01, 
				0x01, 0x01, 0x14, 0, null, 
				null, null, null, null, null);
	}
	
	public FormItem(int xPos, int yPos, int width, int height, 
			int condition, int layout, int alignment, int vAlignment, 
			int hAlignment, int wrapMode, 
			int wrapBreak, int borderBorder, LineBorder size, Font font, 
			SelectableBase style, Painter state, short[] treeKeys, Object[] keys) {
		this.xPos = 0;
		this.yPos = 0;
		this.weight = 0;
		this.span = 0;
		
		this.kind = condition;
		this.layout = layout;
		this.anchor = alignment;
		this.style = vAlignment;
		this.build = hAlignment;
		this.flags = wrapMode;
		this.size = wrapBreak;
		this.defaultValue = borderBorder;
		this.sourceValue = size;
		this.font = font;
		this.handler = style;
		this.callback = state;
		// values[i] belongs to keys[i]; the find methods index values by positions in keys, so
		// values must be at least as long as keys whenever keys is set.
		this.values = keys;
		this.keys = treeKeys;
	}
	
	public final String findString(int treeKey) {
		if (this.keys == null) return null;
		for (int i = 0; i < this.keys.length; i++) {
			if (this.keys[i] == 5) {
				Object obj;
				if ((obj = this.values[i]) != null) {
					return obj.toString();
				}
				return null;
			}
		}
		return null;
	}
	
	public final Object findObject(int treeKey) {
		if (this.keys == null) return null;
		for (int i = 0; i < this.keys.length; i++) {
			if (this.keys[i] == 1) {
				return this.values[i];
			}
		}
		return null;
	}
	
	/**
	 * Returns the value of the first matching key; a LineBorder value is turned into an Integer
	 * once and cached on that LineBorder, and any other value must be an Integer or null or the
	 * cast fails.
	 */
	public final Integer findInteger(int key) {
		if (this.keys == null) return null;
		
		for (int i = 0; i < keys.length; i++)
			if (keys[i] == key) {
				Object obj = values[i];
				if (obj instanceof LineBorder) {
					if ((((LineBorder)obj).cachedValue) == null) {
						((LineBorder)obj).cachedValue = new Integer(((LineBorder)obj).getValue());
					}
					return ((LineBorder)obj).cachedValue;
				} 
				return (Integer)obj;
			}
		
		return null;
	}
	
	public final int getDefaultValue() {
		// When a LineBorder source is set, its current value wins over the stored int.
		if (this.sourceValue != null) return this.sourceValue.getValue();
		return this.defaultValue;
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ku");
		defaultProperty = Boolean.FALSE;
	}
	
	public static void staticSuperCleaningRoutine() {}
}
