/*
 * Draws the fill image over the background image, clipped to barWidth, and then restores the
 * caller's clip. updateBarWidth recomputes barWidth, and setPosition moves the label along with
 * the widget.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/** wskaznik oceny: pasek wypelniany proporcjonalnie do ratingu, z etykieta pod spodem */
public class Indicator extends Widget2 {

	private int barWidth;
	TextLabel2 ratingLabel;	

	static {
		CalraRel.classLoaded("fb");
	}
	
	public Indicator(int current, int max) {
		width = AppConfig.getRatingImage().getWidth();
		ratingLabel = new TextLabel2("Rating: " + current, null, 128, 128, null, null, 0);
		ratingLabel.color = 0xFF8A00;
		height = AppConfig.getRatingFillImage().getHeight() + ratingLabel.getHeight() + 5;
		updateBarWidth(current, max);
	}
        
	
	/**
	 * The bar is full only when current is five times max. For example, width 100, current 30 and
	 * max 10 give 100*30/50 = 60 pixels. A max of zero throws ArithmeticException.
	 */
	public final void updateBarWidth(int current, int max) {
		barWidth = width*current/(max*5);
	} // updateBarWidth()
        
        
	public final void setPosition(int x, int y) {
		super.setPosition(x, y);
		ratingLabel.setPosition(x+5, y+5+AppConfig.getRatingImage().getHeight());
	} // setPosition()
        
	
	public void paint(Graphics g) {
		g.drawImage(AppConfig.getRatingImage(),	x, y, 0);
		
		// The clip is saved so the bar clip can be undone after drawing. The label is painted
		// before the clip is narrowed, so it is not cut to the bar width.
		int clipx = g.getClipX();
		int clipy = g.getClipY();
		int clipwidth = g.getClipWidth();
		int clipheight = g.getClipHeight();
	
		ratingLabel.paint(g);
		
		g.clipRect(x, y, barWidth, AppConfig.getRatingImage().getHeight());
		g.drawImage(AppConfig.getRatingFillImage(), x, y, 0);
		
		g.setClip(clipx, clipy, clipwidth, clipheight);
	} // paint()

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("fb");
	}

	public static void staticSuperCleaningRoutine() {}
        
} // class Indicator
