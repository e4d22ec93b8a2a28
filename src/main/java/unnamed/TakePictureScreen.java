/*
 * A camera-intro form that decides from the standard video.snapshot.encodings property whether the
 * device can take snapshots. With snapshots it shows a prompt and a "Next" command; without them
 * it shows a web upload hint and an empty right command. The command bar calls onCommand with the
 * chosen label, which either returns to the main canvas or opens the camera screen.
 */
package unnamed;

import com.dream.buzzme2.SplashMidlet;

import calrarel.CalraRel;

public final class TakePictureScreen extends BaseForm
        implements CommandListener3
{

    private boolean snapshotSupported;

    static
    {
        CalraRel.classLoaded("ig");
    }

    public TakePictureScreen()
    {
        super("Take Picture", false, false);
        // Flags the camera flow as active until the Back command clears it.
        Settings.cameraActive = true;
        snapshotSupported = System.getProperty("video.snapshot.encodings") != null;

        if (snapshotSupported)
        {
            // The label wraps to the list width minus 20 pixels, given for both width parameters.
            list.addItem(new LabelItem("Silahkan buka tutup kamera anda. dan pencet Next", null, list.getWidth() - 20, list.getWidth() - 20, null, null, 0));
        } else
        {
            list.addItem(new LabelItem("Silahkan mengunjungi web http://203.0.113.10:81 untuk mengupload foto kamu.", null, list.getWidth() - 20, list.getWidth() - 20, null, null, 0));
        }

        commandBar.setLeftLabel("Back");

        if (snapshotSupported)
        {
            commandBar.setRightLabel("Next");
        } else
        {
            // Blank right label, so the only visible choice is Back.
            commandBar.setRightLabel("");
        }

        commandBar.setListener(this);
    }

    public final void onCommand(CanvasItem canvasitem, String s)
    {
        // Label text decides the route: "Back" resets the flag and returns to the shared canvas,
        // and anything else builds a fresh camera screen.
        if ("Back".equals(s))
        {
            Settings.cameraActive = false;
            SplashMidlet.showScreen(BuzzMeCanvas.getInstance());
        } else
        {
            SplashMidlet.showScreen(new CameraScreen2());
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ig");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
