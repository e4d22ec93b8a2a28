/*
 * Pre-camera form that sets a paused flag and shows instructions that depend on device support.
 * With snapshot support it asks the user to open the camera and offers Next; without it, the text
 * points to web upload and the right-hand value is empty. Back clears paused and returns to the
 * chat screen, and every other command opens the camera screen.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import calrarel.CalraRel;

public final class TakePictureFormAlt extends Form implements CommandListener2 {
    private boolean snapshotSupported;

    static {
        CalraRel.classLoaded("y");
    }

    public TakePictureFormAlt() {
        super("Take Picture", false, false);

        // Stays set until Back clears it; going on to the camera does not reset it.
        AccountStore.paused = true;

        // The MMAPI property video.snapshot.encodings is null on devices that report no snapshot
        // formats, which turns off the camera path.
        this.snapshotSupported = System.getProperty("video.snapshot.encodings") != null;

        String warning = "Silahkan mengunjungi web http://203.0.113.10:81 untuk mengupload foto kamu.";
        if (this.snapshotSupported) {
            warning = "Silahkan buka tutup kamera anda. dan pencet Next";
        }

        content.addItem(new TextLabel(warning, null, content.getWidth() - 20, content.getWidth() - 20, null, null, 0));
        toolbar.setCaption("Back");
        if (this.snapshotSupported) {
            toolbar.setValue("Next");
        } else {
            // An empty value takes the place of Next when snapshots are not supported.
            toolbar.setValue("");
        }
        toolbar.setListener(this);
    }

    public final void onCommand(Widget source, String id) {
        if ("Back".equals(id)) {
            AccountStore.paused = false;
            Buzzme.showScreen(ChatScreen.getInstance());
            return;
        }
        // Every id except Back, Next included, leads to the camera screen.
        Buzzme.showScreen(new CameraScreen());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("y");
    }
    public static void staticSuperCleaningRoutine() {
    }
}
