/*
 * Thread that delivers queued XML stanzas to an XmppClient2 in arrival order. It starts itself in
 * the constructor, polls the shared queue every 200 ms while the queue is empty, and hands each
 * removed element to listener.onPacket. onError stops the loop and reports the exception through
 * onConnectionLost.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class MessageQueue3 extends Thread {


 public boolean running;

 
    public XmppClient2 listener = null;
    /**
     * Producers append here; every element must be an XmlElement3, or the cast in run fails.
     */
    Vector queue = new Vector();

 public MessageQueue3 () {
        start();
    }

 public final void run () {

        XmlElement3 stanza;

        running = true;

        while (running) {
            while (running && queue.size() == 0) {
                try {
                    Thread.sleep(200L);
                } catch (InterruptedException e) {
                }
            }

            if (!running) {
                break;
            }
            stanza = (XmlElement3) queue.elementAt(0);
            queue.removeElementAt(0);

            if (listener != null) {
                listener.onPacket(stanza);
            }
        }
    }

 public final void onError (Exception exception) {

        running = false;

        if (listener != null) {
            listener.onConnectionLost(exception);
        }

    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nz");
    }

    
    static {

        CalraRel.classLoaded("nz");
            }
        }
