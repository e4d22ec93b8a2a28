/*
 * Single shared modal wait screen. show creates it once, swaps in a new message and restarts the
 * timeout clock. The repaint loop's animate calls then advance the message and a two-frame
 * spinner, and trigger a reconnect once the time limit has passed. Layout is fixed in the
 * constructor around a 50-pixel middle band.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class PleaseWaitPanel extends Screen {
  private int left;
  private int top;

  private Font font = Font.getDefaultFont();
  private Image fadeImage;
  private InputFieldView message;
  private AnimatedSprite spinner;
  private int textTop;
  private int bottomTop;
  private int titleX;

  private static PleaseWaitPanel instance;

  /**
   * Timeout in milliseconds, measured from shownAt; because it is static, a value set by
   * showWithTimeout stays in force for later show calls.
   */
  private static long timeoutMillis;
  private static long shownAt;

  private static boolean needsBackground;

  static {
    CalraRel.classLoaded("hl");
    timeoutMillis = 300000L;
    needsBackground = true;
  }

  public static PleaseWaitPanel show(String message) {
    if (instance == null) {
      instance = new PleaseWaitPanel();
    }

    instance.setMessage(message);
    shownAt = System.currentTimeMillis();

    needsBackground = true;

    return instance;
  }

  /**
   * hide is not read; the 600000 ms limit is stored before delegating to show.
   */
  public static PleaseWaitPanel showWithTimeout(String message, boolean hide) {
    // 10 mins
    timeoutMillis = 600000L;

    return PleaseWaitPanel.show(message);
  }

  private PleaseWaitPanel() {
    super();
    this.instance = this;

    int oldHeight = this.height;
    int oldWidth = this.width;

    this.width -= 30;
    // The panel keeps a 15-pixel margin on each side. Its height holds a 50-pixel text band plus a
    // header and footer of baseline + 12 each, so baseline 14 gives 102.
    this.height = 50 + (12 + font.getBaselinePosition()) * 2; 

    left = 15;
    // Centred on the full screen height; for example, a 320-pixel screen and a 102-pixel panel
    // give top 109.
    top = (oldHeight - this.height) / 2;

    try {
      spinner = new AnimatedSprite(
          CalraRel.createImage("/bee.png", "hl"), 2, 1, new int[] {0, 0, 1, 1});
      this.fadeImage = CalraRel.createImage("/fade.png", "hl");
    } catch (IOException ioe) {
    }

    textTop    = top + 10 + font.getBaselinePosition() + 2;
    // textTop and bottomTop always end up 50 pixels apart, and the message and spinner are centred
    // in that band.
    bottomTop  = top + height - (font.getBaselinePosition() + 2) - 10;

    this.titleX = (oldWidth - font.stringWidth("Please Wait")) / 2;
  }

  private void setMessage(String s) {
    // Message width is what remains after the spinner and 15 pixels. Placed 10 pixels past the
    // spinner, it ends 5 pixels inside the right edge, centred in the 50-pixel band.
    message = new InputFieldView(width - spinner.getWidth() - 15, s);
    message.setPosition(left + spinner.getWidth() + 10,
        textTop + (50 - message.getHeight()) / 2);
  }

  public final void paint(Graphics g) {
    // The fade is drawn once per show; later frames repaint only the panel over whatever is
    // already on screen.
    if (needsBackground) {
      g.drawImage(fadeImage, 0, 0, 0);
      needsBackground = false;
    }

    // Main frame
    g.setColor(0xFF7F00);
    g.fillRoundRect(left - 1, top - 1, width + 2, height + 3, 20, 20);
    g.setColor(0xFFBE00);
    g.fillRoundRect(left + 1, top + 1, width - 2, font.getBaselinePosition() + 2 + 20, 16, 16);
    g.setColor(0xFED000);
    g.fillRoundRect(left + 5, top + 3, width - 10, 10, 8, 8);

    // Bottom
    g.setColor(0xDFDFDF);
    g.fillRoundRect(left + 1, bottomTop - 10, width - 2, font.getBaselinePosition() + 2 + 20, 16, 16);
    g.setColor(0xEEEEEE);
    g.fillRoundRect(left + 3, bottomTop + 3 , width - 6, 10, 8, 8);

    // Text
    g.setColor(0xFFFFFF);
    g.fillRect(left + 1, textTop, width - 2  , bottomTop - textTop);
    g.setColor(0xFF7F00);
    g.drawLine(left + 1, textTop, left + width - 1,textTop);
    g.drawLine(left + 1, bottomTop, left + width - 1,bottomTop);

    // Title
    g.setColor(0xD40000);
    g.drawString("Please Wait", titleX, top + 5, 0);

    if (message != null) {
      message.paint(g);
    }

    spinner.setPosition(left + 5,
      textTop + (50 - spinner.getHeight()) / 2);
    spinner.paint(g);
  }

  public final boolean animate() {
    long now = System.currentTimeMillis();
    // Elapsed time since the last show is checked on each animate tick; past the limit, the
    // message is replaced and XmppClient is asked to reconnect.
    if (now - shownAt > timeoutMillis) {
      setMessage("Timeout Connection... Try to refresh conection");
      XmppClient.getInstance().reconnect();
    }

    // Order matters because of short-circuiting: the spinner advances only on ticks where the
    // message reports no change. A true result asks the caller to repaint.
    if (message != null &&
        (message.advance() || spinner.advance())) {
      return true;
    }
    return false;
  }

  /**
   * Keys are ignored, so the panel cannot be dismissed from the keypad.
   */
  public final void handleKey(int action, int keys) {
  }

  public final void onKeyRepeat(int i, int j) {
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("hl");
    timeoutMillis = 300000L;
    needsBackground = true;
  }

  public static void staticSuperCleaningRoutine() {
    // Clears shared state; timeoutMillis stays 0 until staticClinitSuperClone restores the 300000
    // ms default.
    instance = null;
    timeoutMillis = 0L;
    shownAt = 0L;
    needsBackground = false;
  }
}
