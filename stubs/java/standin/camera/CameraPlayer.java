/*
 * Stand-in for the phone's camera (capture://video): a Player whose VideoControl shows a generated picture over the
 * canvas it is given and returns it as a JPEG or PNG snapshot.
 */
package standin.camera;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Control;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VideoControl;

import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class CameraPlayer implements Player, VideoControl, Runnable {

	/** The camera's picture size, also the default display size. */
	static final int WIDTH = 320, HEIGHT = 240;

	/** The player whose preview is on its canvas. */
	static volatile CameraPlayer shown;

	private volatile int state = UNREALIZED;
	private final Vector listeners = new Vector();
	private Canvas canvas;
	private int x, y, width = WIDTH, height = HEIGHT;
	private boolean fullScreen, visible;

	public void realize() {
		if (state == CLOSED) {
			throw new IllegalStateException();
		}
		if (state == UNREALIZED) {
			state = REALIZED;
		}
	}

	public void prefetch() {
		realize();
		if (state == REALIZED) {
			state = PREFETCHED;
		}
	}

	public void start() {
		prefetch();
		if (state == PREFETCHED) {
			state = STARTED;
			new Thread(this, "camera").start();
			send(PlayerListener.STARTED);
		}
	}

	public void stop() {
		if (state == CLOSED) {
			throw new IllegalStateException();
		}
		if (state == STARTED) {
			state = PREFETCHED;
			send(PlayerListener.STOPPED);
		}
	}

	public void deallocate() {
		stop();
		if (state == PREFETCHED) {
			state = REALIZED;
		}
	}

	public void close() {
		if (state != CLOSED) {
			state = CLOSED;
			MIDletBridge.removeMediaPlayer(this);
			if (shown == this) {
				shown = null;
				canvas.repaint();
			}
			send(PlayerListener.CLOSED);
		}
	}

	/** Repaints the preview while the camera runs. */
	public void run() {
		while (state == STARTED) {
			if (visible && canvas != null) {
				canvas.repaint();
			}
			try {
				Thread.sleep(250);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private void send(String event) {
		for (int i = 0; i < listeners.size(); i++) {
			((PlayerListener) listeners.elementAt(i)).playerUpdate(this, event, PlayerListener.CLOSED.equals(event) ? null : new Long(TIME_UNKNOWN));
		}
	}

	public long setMediaTime(long now) throws MediaException {
		throw new MediaException("camera: no media time");
	}

	public long getMediaTime() {
		return TIME_UNKNOWN;
	}

	public int getState() {
		return state;
	}

	public long getDuration() {
		return TIME_UNKNOWN;
	}

	public String getContentType() {
		return "video/x-raw";
	}

	public void setLoopCount(int count) {
	}

	public void addPlayerListener(PlayerListener l) {
		listeners.addElement(l);
	}

	public void removePlayerListener(PlayerListener l) {
		listeners.removeElement(l);
	}

	public Control[] getControls() {
		return new Control[] { this };
	}

	public Control getControl(String type) {
		return "VideoControl".equals(type) || "javax.microedition.media.control.VideoControl".equals(type) ? this : null;
	}

	/** Only USE_DIRECT_VIDEO on a Canvas: the preview is drawn over the canvas after each of its paints. */
	public Object initDisplayMode(int mode, Object arg) {
		if (mode != USE_DIRECT_VIDEO || !(arg instanceof Canvas)) {
			throw new IllegalArgumentException("camera: USE_DIRECT_VIDEO on a Canvas only");
		}
		canvas = (Canvas) arg;
		MIDletAccess ma = MIDletBridge.getMIDletAccess();
		DisplayAccess da = ma.getDisplayAccess();
		if (!Proxy.isProxyClass(da.getClass())) {
			ma.setDisplayAccess((DisplayAccess) Proxy.newProxyInstance(DisplayAccess.class.getClassLoader(),
					new Class[] { DisplayAccess.class }, new Overlay(da)));
		}
		shown = this;
		return null;
	}

	public void setDisplayLocation(int x, int y) {
		this.x = x;
		this.y = y;
		canvas.repaint();
	}

	public void setDisplaySize(int width, int height) {
		if (width <= 0 || height <= 0) {
			throw new IllegalArgumentException();
		}
		this.width = width;
		this.height = height;
		canvas.repaint();
	}

	public void setDisplayFullScreen(boolean fullScreen) {
		this.fullScreen = fullScreen;
		canvas.repaint();
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
		canvas.repaint();
	}

	/** encoding=jpeg (also the default) or encoding=png, at the camera's size. */
	public byte[] getSnapshot(String type) throws MediaException {
		String format = type == null || type.startsWith("encoding=jpeg") ? "jpeg" : type.startsWith("encoding=png") ? "png" : null;
		if (format == null) {
			throw new MediaException("camera: unsupported snapshot type " + type);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(picture(WIDTH, HEIGHT), format, out);
		} catch (IOException e) {
			throw new MediaException(e.toString());
		}
		return out.toByteArray();
	}

	void paintPreview(Graphics g, Canvas current) {
		if (!visible || current != canvas || state == CLOSED) {
			return;
		}
		int px = fullScreen ? 0 : x, py = fullScreen ? 0 : y;
		int w = fullScreen ? canvas.getWidth() : width, h = fullScreen ? canvas.getHeight() : height;
		int[] rgb = picture(w, h).getRGB(0, 0, w, h, null, 0, w);
		g.setClip(0, 0, canvas.getWidth(), canvas.getHeight());
		g.drawRGB(rgb, 0, w, px, py, w, h, false);
	}

	/** The camera's view: sky, sun drifting with the time, a meadow and a house. */
	static BufferedImage picture(int w, int h) {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		int horizon = h * 2 / 3, r = Math.min(w, h) / 8;
		g.setPaint(new GradientPaint(0, 0, new Color(0x2f6fd0), 0, horizon, new Color(0xc8e4ff)));
		g.fillRect(0, 0, w, horizon);
		g.setColor(new Color(0x4c8c32));
		g.fillRect(0, horizon, w, h - horizon);
		g.setColor(new Color(0xffd23c));
		g.fillOval((int) (System.currentTimeMillis() / 40 % (w + 2 * r)) - 2 * r, h / 8, 2 * r, 2 * r);
		g.setColor(new Color(0xf0e6d2));
		g.fillRect(w / 5, horizon - h / 6, w / 4, h / 4);
		g.setColor(new Color(0xa03228));
		g.fillPolygon(new int[] { w / 5 - w / 40, w / 5 + w / 8, w * 9 / 20 + w / 40 }, new int[] { horizon - h / 6, horizon - h / 3, horizon - h / 6 }, 3);
		g.dispose();
		return img;
	}

	/** Wraps the MIDlet's DisplayAccess: after each paint of the current screen the shown preview goes on top. */
	static class Overlay implements InvocationHandler {
		private final DisplayAccess target;

		Overlay(DisplayAccess target) {
			this.target = target;
		}

		public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
			Object result;
			try {
				result = m.invoke(target, args);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			CameraPlayer p = shown;
			if (p != null && "paint".equals(m.getName())) {
				p.paintPreview((Graphics) args[0], target.getCurrent() instanceof Canvas ? (Canvas) target.getCurrent() : null);
			}
			return result;
		}
	}
}
