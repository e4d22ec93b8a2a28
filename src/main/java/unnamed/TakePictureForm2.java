/*
 * Screen shown before taking a picture. It sets the app's busy flag, then shows either camera
 * instructions with a Next command or a message about uploading through the web, depending on
 * whether snapshots are supported. Back clears the busy flag and returns to the chat screen; any
 * other command opens the camera screen and leaves busy set.
 */
package unnamed;

import com.dream.buzzme2.BuzzmeLegacy;

import calrarel.CalraRel;

public final class TakePictureForm2 extends BaseForm2 implements CommandListener4 {
    private boolean snapshotSupported;

    static {
        CalraRel.classLoaded("qm");
    }

    public TakePictureForm2() {
        super("Take Picture", false, false);
        AppData.busy = true;
        // Snapshot support is read from the MMAPI system property video.snapshot.encodings, which
        // is null when the device lists no snapshot formats.
        this.snapshotSupported = System.getProperty("video.snapshot.encodings") != null;
        String str = "Silahkan mengunjungi web http://photos.example/upload untuk mengupload foto kamu.";
        if (this.snapshotSupported) {
            str = "Silahkan buka tutup kamera anda. Dan tekan Next";
        }
        this.itemList.addItem(new TextItem3(str, null, this.itemList.getWidth() - 20, this.itemList.getWidth() - 20, null, null, 0));
        this.commandBar.setTitle("Back");
        if (this.snapshotSupported) {
            this.commandBar.setRightLabel("Next");
        } else {
            // An empty right label replaces Next when snapshots are unsupported.
            this.commandBar.setRightLabel("");
        }
        this.commandBar.setHandler(this);
    }

    public final void onCommand(Component2 source, String id) {
        if ("Back".equals(id)) {
            AppData.busy = false;
            BuzzmeLegacy.showScreen(ChatScreen3.getInstance());
            return;
        }
        // Any id other than Back, Next included, goes to the camera.
        BuzzmeLegacy.showScreen(new CameraScreen4());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qm");
    }
    public static void staticSuperCleaningRoutine() {
    }
}
