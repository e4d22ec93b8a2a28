/*
 * A thread, started by its own constructor, that takes XmlElement packets from the queue in
 * arrival order and passes each one to the listener's handlePacket. stop ends the loop and reports
 * the lost connection to the listener.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class MessageDispatcher
extends Thread {
    public XmppClient listener = null;
    Vector queue = new Vector();
    public volatile boolean running;

    static {
        CalraRel.classLoaded("fp");
    }

    public MessageDispatcher() {
        this.start();
    }

    public final void run() {
        this.running = true;
        while (this.running) {
            // The loop polls every 200 ms instead of waiting on a lock. The size check on the next
            // line is needed because this loop also exits when running turns false.
            while (this.running && this.queue.size() == 0) {
                try {
                    Thread.sleep(200L);
                }
                catch (InterruptedException ex) {
                }
            }
            if (this.queue.size() == 0) continue;
            XmlElement el = (XmlElement)this.queue.elementAt(0);
            this.queue.removeElementAt(0);
            // A packet taken while no listener is set is dropped, not put back on the queue.
            if (this.listener == null) continue;
            this.listener.handlePacket(el);
        }
    }

    public final void stop(Exception e) {
        this.running = false;
        if (this.listener != null) {
            this.listener.onConnectionLost();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fp");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
