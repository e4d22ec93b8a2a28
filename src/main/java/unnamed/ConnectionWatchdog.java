/*
 * Background thread that starts itself when constructed. Once timeoutMillis has passed, it closes
 * the HttpRequest's open connection and shows a timeout error Dialog that returns to the request's
 * listener screen.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class ConnectionWatchdog extends Thread {
    private long startTime;
    private long timeoutMillis;
    private HttpRequest connection;
    boolean running = true;
    ConnectionWatchdog(HttpRequest connection, long timeoutMillis, HttpRequest connection2) {
        this.timeoutMillis = timeoutMillis;
        this.connection = connection2;
        this.startTime = System.currentTimeMillis();
        this.start();
    }

    public final void run() {
        while (running) {
            try {
                // Checked once a second, so the timeout can fire up to about a second late;
                // clearing running first makes it fire only once.
                if (System.currentTimeMillis() - startTime >= timeoutMillis) {
                    running = false;
                    if (connection.connection != null) {
                        try {
                            connection.connection.close();
                        } catch (IOException exception) {
                        }
                    }
                    com.dream.buzzme2.BuzzmeLegacy.showScreen(new Dialog("Error", "Error Connection. Connection Timeout. Please try again.", connection.listener, 0));
                }
                // Exceptions, including an interrupted sleep, are ignored and polling continues
                // until running is false.
                sleep(1000L);
            } catch (Exception exception2) {
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pd");
    }

    public static void staticSuperCleaningRoutine() {
    }

    static {
        CalraRel.classLoaded("pd");
    }
}
