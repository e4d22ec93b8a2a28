/*
 * A screen that prepares the user for taking a photo. It checks the standard
 * video.snapshot.encodings property, which is non-null only when snapshots are supported. With
 * snapshots it shows a prompt and a "Next" soft key. Without them it shows a web upload hint and
 * leaves the right key blank. The body reports soft-key labels back through onValueChanged.
 */
package unnamed;

import com.dream.buzzme2.BuzzmeSecondary;

import calrarel.CalraRel;

public final class TakePictureForm extends FormField
        implements ValueListener
{

    private boolean snapshotSupported;

    static
    {
        CalraRel.classLoaded("ib");
    }

    public TakePictureForm()
    {
        super("Take Picture", false, false);
        // Marks the camera flow as active; only the Back path shown here clears it.
        AppConfig.cameraActive = true;
        snapshotSupported = System.getProperty("video.snapshot.encodings") != null;

        if (snapshotSupported)
        {
            // The label is 20 pixels narrower than the field, passed as both width arguments.
            field.addItem(new TextLabel2("Silahkan buka tutup kamera anda. dan pencet Next", null, field.getWidth() - 20, field.getWidth() - 20, null, null, 0));
        } else
        {
            field.addItem(new TextLabel2("Silahkan mengunjungi web http://203.0.113.10:81 untuk mengupload foto kamu.", null, field.getWidth() - 20, field.getWidth() - 20, null, null, 0));
        }

        body.setLeftLabel("Back");

        if (snapshotSupported)
        {
            body.setRightLabel("Next");
        } else
        {
            // An empty right label leaves only Back visible when snapshots cannot be taken.
            body.setRightLabel("");
        }

        body.setListener(this);
    }

    public final void onValueChanged(Widget2 widget, String s)
    {
        // Back returns to the shared chat screen; any other label opens a new camera screen.
        if ("Back".equals(s))
        {
            AppConfig.cameraActive = false;
            BuzzmeSecondary.showScreen(ChatScreen2.getInstance());
        } else
        {
            BuzzmeSecondary.showScreen(new CameraScreen3());
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ib");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
