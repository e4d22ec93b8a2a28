/*
 * Lays out a block of wrapped text with an optional image placed left, right, above or below it,
 * on top of WrappedText's line layout. layoutLines sizes the text in the space the image leaves,
 * folds the image into contentWidth and contentHeight, and stores the image offset and the text's
 * vertical offset in fields. paintText reads those fields to draw the image and shift the text
 * origin, so it relies on a prior layoutLines call. With no image, both methods behave as plain
 * text.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public class ImageItem extends WrappedText {
	private Image image;
	/**
	 * When false, the text is neither laid out nor painted, and only the image takes space.
	 */
	private boolean visible = true;

	// image position relative to the text: 4 left, 8 right, 16 above, 32 below
	private int alignment = 4;
	
	/**
	 * Image offset from the item origin, computed by layoutLines and used by paintText.
	 */
	private int imageX;

	private int imageY;

	private int imageWidth;

	private int imageHeight;

	// vertical offset of the text next to a taller image
	private int offsetY;

	static {
		CalraRel.classLoaded("ji");
	}

	public ImageItem(final String label, final String text, final Image image,
			final FormItem style) {
		super(null, text, 1, style);
	}
	
	protected void layoutLines(int width, final int height) {
		if(image == null){ //jika tdk ada image
			super.layoutLines(width, height); 
			return;
		}

        imageWidth = image.getWidth();
        imageHeight = image.getHeight();
		int imageTop = 0;

		// Any alignment other than 4 or 8 is handled as above or below.
		if((alignment != 4) && (alignment != 8)) {
			// image above or below the text
			imageHeight += lineGap;
			if(visible) {
				super.layoutLines(width, height);
			} else {
				contentHeight = 0;
				contentWidth = 0;
			}
			contentHeight += imageHeight;
			if( imageWidth > contentWidth ) {
				contentWidth = imageWidth;
			}
		} else {
			// image left or right of the text
            imageWidth += horizontalSpacing;
			width -= imageWidth;
			int textHeight = height - imageWidth;
			if(visible) {
				super.layoutLines(width, textHeight);
			} else {
				contentWidth = 0;
				contentHeight = imageHeight;
			}
			if( imageHeight > contentHeight ) {
				// Bits 0x30 of textAlignment pick the text offset: 0x20 gives the full difference,
				// 0x10 gives 0, and 0 or 0x30 centres; e.g. image 40 and text 20, centred, gives
				// offsetY 10.
				int verticalAlign = textAlignment & 0x30;
				if( (verticalAlign != 0x30) && (verticalAlign != 0) ) {
					if( verticalAlign == 0x20 ) {
						offsetY = imageHeight - contentHeight;
					} else {
						offsetY = 0;
					}
				} else {
					offsetY = (imageHeight - contentHeight) / 2;
				}
				contentHeight = imageHeight;
			} else if( contentHeight > imageHeight ) {
				// When the text is taller, the same bits move the image instead; e.g. text 30 and
				// image 10, centred, gives imageTop 10.
				offsetY = 0;
				int verticalAlign = textAlignment & 0x30;
				if( (verticalAlign != 0x30) && (verticalAlign != 0) ) {
					if( verticalAlign == 0x20 ) {
						imageTop = contentHeight - imageHeight;
					}
				} else {
					imageTop = (contentHeight - imageHeight) / 2;
				}
			} else {
				offsetY = 0;
			}
			// With fillWidth and the image on the right, the text keeps the whole remaining width
			// so the image ends at the right edge.
			if( fillWidth && alignment == 8 ) {
				contentWidth = width;
			}
			contentWidth += imageWidth;
		}
		int x = 0;
		int y = imageTop;
		if(alignment != 4) {
			if(alignment == 8) {
				x = width;
			} else {
				if( fillWidth ) {
					// Subtraction binds tighter than the shift, so this is (width - imageWidth) /
					// 2; e.g. width 100 and image 30 gives x 35.
					x = width - imageWidth >> 1;
				} else {
					x = contentWidth - imageWidth >> 1;
				}
				// Below the text, the image top is moved down by contentHeight minus imageHeight,
				// which already includes lineGap.
				if(alignment == 32) {
					y += contentHeight - imageHeight;
				}
			}
		}
		imageX = x;
		imageY = y;
	}
	
	public void paintText(int x, int y, int width, int height,
			final Graphics g) {

		if( image != null ) {
			g.drawImage( image, x + imageX, y + imageY, Graphics.TOP | Graphics.LEFT );

			// With the image on the left, the text origin moves right by imageWidth, which
			// includes horizontalSpacing, and down by offsetY.
			if( alignment == 4 ) {
				x = x + imageWidth;
				width = width + imageWidth;
				y = y + offsetY;
			} else if( alignment == 8 ) {
				height = height - imageWidth;
				y = y + offsetY;
			} else if( alignment == 16 ) {
				y = y + imageHeight;
			}
		}
		
		
		if( visible ) {
			super.paintText(x, y, width, height, g);
		}
			
	}
	
	public void applyStyle(FormItem sourceStyle) {
		super.applyStyle(sourceStyle);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ji");
	}

	public static void staticSuperCleaningRoutine() {}
}
