/*
 * Shows a live camera view between a capture button at the top and a command bar at the bottom.
 * Opening the camera runs on a CameraThread, which calls startCamera. The processing flag draws a
 * "Process Image" overlay and blocks new captures while the camera starts or a SnapshotThread2
 * works. player and videoControl are shared between that thread and the UI's command handling, and
 * both sides lock the screen object. An Exit during startup therefore closes the late player
 * instead of publishing it. Exit returns to the chat screen and clears AppData.busy.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;

import com.dream.buzzme2.BuzzmeLegacy;
import calrarel.CalraRel;

public final class CameraScreen4 extends Screen2 implements CommandListener4 {
    private ButtonItem captureButton = new ButtonItem( "Take Picture", null, width, 1, new int[] { 0xffa300, 0xffbe00, 0xffd266 } );

    Player player;
    VideoControl videoControl;
    private CommandMenu bottomBar;
    private boolean processing;
    private boolean exited;

    static {
        CalraRel.classLoaded( "pq" );
    }

    public CameraScreen4() {
        super();

        captureButton.setPosition( 0, 0 );

        bottomBar = new CommandMenu( width );
        bottomBar.setPosition( 0, height - bottomBar.getHeight() );
        bottomBar.setListener( this );
        bottomBar.setHandler( this );
        bottomBar.setTitle( "Exit" );
        bottomBar.setRightLabel( "Capture" );

        // Set before the thread starts, so the overlay is drawn and capture commands are ignored
        // until startCamera finishes.
        processing = true;
        new CameraThread( this ).start();
    }

    void startCamera() {
        Player p = null;
        VideoControl vc = null;
        try {

            p = Manager.createPlayer( "capture://video" );
            p.realize();
            vc = (VideoControl)p.getControl( "VideoControl" );
            p.start();
            // Display mode can only be set once the VideoControl exists, and the direct-video
            // output is drawn onto the main canvas.
            vc.initDisplayMode( VideoControl.USE_DIRECT_VIDEO, BuzzmeLegacy.mainCanvas );
            try {
                // Places the video 5 px below the capture button and fills the space above the
                // bottom bar, less 10 px of margins; with height 320, button 30 and bar 20 the
                // view is 260 px tall. If the device rejects this layout, full screen is tried,
                // and a failure there is ignored.
                vc.setDisplayLocation( 5, captureButton.getHeight() + 5 );
                vc.setDisplaySize( width - 10, height - captureButton.getHeight() - bottomBar.getHeight() - 10 );
            }
            catch( MediaException mex ) {
                // try set full screen mode
                try {
                    vc.setDisplayFullScreen( true );
                }
                catch( MediaException mex2 ) {}
            }
            vc.setVisible( true );
        }
        catch( IOException ioe ) {
            ioe.printStackTrace();
        }
        catch( MediaException mex ) {
            mex.printStackTrace();
        }
        // If Exit already ran, the new player is closed here because onCommand never saw it.
        // Otherwise it is published. p can be non-null even when a later step threw.
        synchronized( this ) {
            if( exited ) {
                if( p != null ) {
                    p.close();
                }
            }
            else {
                player = p;
                videoControl = vc;
            }
        }
        // Cleared on success and failure alike, so the overlay always goes away once startup ends.
        processing = false;
        requestRepaint();
    }
    

    public final boolean tick() {
        return false;
    }

    public final void paint( Graphics g ) {
        g.setColor( 0xFFFFFF );
        g.fillRect( 0, 0, width, height );

        captureButton.paint( g );

        if( processing ) {
            g.setColor( 0xFFFFFF );
            String message = "Process Image";
            Font font = Font.getFont( Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM );
            int stringWidth = font.stringWidth( message );
            int x = ( width - stringWidth ) / 2;
            // Vertically centres the message box within the area between the button and the bottom
            // bar, e.g. button 30, height 320, bar 20, font 16: 30 + (320-30-20-16-10)/2 = 152.
            int y = captureButton.getHeight() + ( height - captureButton.getHeight() - bottomBar.getHeight() - font.getHeight() - 10 ) / 2;
            g.fillRect( x - 5, y, stringWidth + 10, font.getHeight() + 10 );
            g.setColor( 0xFF0000 );
            g.setFont( font );
            g.drawString( message, x, y + 5, 0 );
        }

        bottomBar.paint( g );
    }
    
    public final void onKey( int key, int evt ) {
        bottomBar.handleKey( key, evt );
        // An event code 8 that the bottom bar did not consume acts as a Capture command.
        if( !bottomBar.keyHandled && evt == 8 )
            onCommand( bottomBar, "Capture" );
    }

    /**
     * Any command name other than "Exit" is treated as a capture request.
     */
    public final void onCommand( Component2 src, String name ) {
        if( "Exit".equals( name ) ) {
            synchronized( this ) {
                exited = true;
                if( player != null ) {
                    player.close();
                }
                player = null;
                videoControl = null;
            }
            BuzzmeLegacy.showScreen( ChatScreen3.getInstance() );
            AppData.busy = false;
            return;
        }

        if( processing ) return;

        // Set before the snapshot thread starts, so repeated key presses cannot launch a second
        // snapshot.
        processing = true;
        requestRepaint();

        new SnapshotThread2( this ).start();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded( "pq" );
    }

    public static void staticSuperCleaningRoutine() {}
}
