/*
 * Delivers queued stanzas one at a time to a listener on its own thread, which the constructor
 * starts. Other code appends ResponseParser items to queue. run polls every 200 ms while the queue
 * is empty, removes the head and calls listener.handleStanza. fail stops the loop and asks the
 * listener to log out.
 */
package unnamed;

import java.util.Vector;

public final class MessageQueue
    extends Thread
{

    public MessageQueue()
    {
        listener = null;
        queue = new Vector();
        start();
    }

    public final void run()
    {
        running = true;
        while(running) 
        {
            while(running && queue.size() == 0) 
                try
                {
                    sleep(200L);
                }
                catch(InterruptedException _ex) { }
            // Re-checked because the wait loop also exits when running turns false.
            if(queue.size() == 0)
                continue;
            ResponseParser xmlelement = (ResponseParser)queue.elementAt(0);
            queue.removeElementAt(0);
            if(listener != null)
                listener.handleStanza(xmlelement);
        }
    }

    public final void fail(Exception exception)
    {
        MessageQueue messagequeue = this;
        running = false;
        if(listener != null)
            listener.logout();
    }

    public static void staticClinitSuperClone()
    {
        calrarel.CalraRel.classLoaded("bo");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    public ChatClient2 listener;
    Vector queue;
    public volatile boolean running;

    static 
    {
        calrarel.CalraRel.classLoaded("bo");
    }
}
