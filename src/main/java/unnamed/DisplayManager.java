/*
 * Keeps one shared full-screen canvas that draws whichever ScrollableCanvas is current, so
 * switching between such screens reuses a single Displayable. show sends any other Displayable
 * straight to the display. The shared canvas forwards paint, resize, show, hide and the __key
 * calls to the current screen. The refresh helpers and isShowing go through the shared canvas once
 * it exists.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import calrarel.FakeDisplay;
import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

public final class DisplayManager extends Canvas implements PublicKeys {
   /**
    * Created by the first show of a ScrollableCanvas and cleared by staticSuperCleaningRoutine.
    */
   public static DisplayManager instance;
   private ScrollableCanvas currentScreen;
   /**
    * The same object as currentScreen; the two are always set and cleared together.
    */
   private Displayable currentDisplayable;

   private DisplayManager() {
   }

   protected final void hideNotify() {
      if(this.currentScreen != null) {
         this.currentScreen.hideNotify();
      }

   }

   protected final void showNotify() {
      this.setFullScreenMode(true);
      if(this.currentScreen != null) {
         this.currentScreen.showNotify();
      }

   }

   public void keyPressed(int keyCode) {
      CalraRel.globalKeyPressed(this, keyCode);
   }

   public void keyRepeated(int keyCode) {
      CalraRel.globalKeyRepeated(this, keyCode);
   }

   public void keyReleased(int keyCode) {
      CalraRel.globalKeyReleased(this, keyCode);
   }

   protected final void sizeChanged(int width, int height) {
      if(this.currentScreen != null) {
         this.currentScreen.sizeChanged(width, height);
      }

   }

   protected final void paint(Graphics graphics) {
      if(this.currentScreen != null) {
         this.currentScreen.paint(graphics);
      }

   }

   public static void show(FakeDisplay display, Displayable displayable) {
      if(displayable == null) {
         display.setCurrent(null);
      } else {
         // Showing the screen that is already current only repaints, with no notify calls.
         if(instance != null && DisplayManager.instance.currentScreen == displayable) {
            instance.repaint();
            return;
         }

         // screens that are not drawn through this canvas go straight to the display
         if(!(displayable instanceof ScrollableCanvas)) {
            // Leaving the shared canvas hides and drops the current screen, so showing it again
            // later runs showNotify afresh.
            if(instance != null && DisplayManager.instance.currentScreen != null && DisplayManager.instance.currentDisplayable != displayable) {
               DisplayManager.instance.currentScreen.hideNotify();
               DisplayManager.instance.currentScreen = null;
               DisplayManager.instance.currentDisplayable = null;
            }

            display.setCurrent(displayable);
            return;
         }

         ScrollableCanvas previousScreen = null;
         if(instance == null) {
            instance = new DisplayManager();
         } else {
            previousScreen = instance.currentScreen;
         }

         ScrollableCanvas screen = (ScrollableCanvas)displayable;
         // A TimeoutScreen records what was showing before it, only once and only when it is not
         // already current. If the manager holds nothing, it falls back to the display's current
         // Displayable.
         if(displayable instanceof TimeoutScreen && instance.currentDisplayable != displayable) {
            TimeoutScreen timeoutScreen;
            if((timeoutScreen = (TimeoutScreen)displayable).previousScreen == null) {
               timeoutScreen.previousScreen = instance.currentDisplayable != null?instance.currentDisplayable:display.getCurrent();
            }
         }

         // The new screen is notified and installed before the old one is hidden, so the old
         // screen's hideNotify runs with the new screen already current.
         screen.showNotify();
         instance.currentScreen = screen;
         instance.currentDisplayable = displayable;
         if(previousScreen != null) {
            previousScreen.hideNotify();
         }

         // The shared canvas goes to the display only when it is not already shown; otherwise a
         // repaint draws the new screen.
         if(!instance.isShown()) {
            display.setCurrent(instance);
            return;
         }

         instance.repaint();
      }
   }

   public static Displayable getCurrentDisplayable(FakeDisplay display) {
      return instance != null?instance.currentDisplayable:display.getCurrent();
   }

   /**
    * Other canvas types repaint themselves, as does any canvas before the shared one exists; a
    * ScrollableCanvas repaints the shared canvas instead.
    */
   public static void refresh(Canvas canvas) {
      if(canvas == null) {
         return;
      }

      if(!(canvas instanceof ScrollableCanvas) || instance == null) {
         canvas.repaint();
         return;
      }

      instance.repaint();
   }

   public static void refreshRegion(Canvas canvas, int x, int y, int width, int height) {
      if(canvas == null) {
         return;
      }

      if(!(canvas instanceof ScrollableCanvas) || instance == null) {
         canvas.repaint(x, y, width, height);
         return;
      }

      instance.repaint(x, y, width, height);
   }

   /**
    * While the shared canvas is shown, a screen counts as showing only if it is the current one;
    * otherwise the platform's isShown decides.
    */
   public static boolean isShowing(Displayable displayable) {
      if(instance != null && instance.isShown()) {
         return displayable == instance.currentDisplayable;
      } else {
         return displayable.isShown();
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("la");
   }

   public void __keyPressed(int keyCode) {
      if(this.currentScreen != null) {
         this.currentScreen.__keyPressed(keyCode);
      }

   }

   public void __keyRepeated(int keyCode) {
      if(this.currentScreen != null) {
         this.currentScreen.__keyRepeated(keyCode);
      }

   }

   public void __keyReleased(int keyCode) {
      if(this.currentScreen != null) {
         this.currentScreen.__keyReleased(keyCode);
      }

   }

   public static void staticSuperCleaningRoutine() {
      instance = null;
   }

   static {
      CalraRel.classLoaded("la");
   }
}
