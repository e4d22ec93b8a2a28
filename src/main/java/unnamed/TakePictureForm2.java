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
        this.snapshotSupported = System.getProperty("video.snapshot.encodings") != null;
        String str = "Silahkan mengunjungi web http://photos.example/upload untuk mengupload foto kamu.";
        if (this.snapshotSupported) {
            str = "Silahkan buka tutup kamera anda. Dan tekan Next";
        }
        this.contentPanel.add(new TextItem3(str, null, this.contentPanel.getWidth() - 20, this.contentPanel.getWidth() - 20, null, null, 0));
        this.commands.setLeft("Back");
        if (this.snapshotSupported) {
            this.commands.setRight("Next");
        } else {
            this.commands.setRight("");
        }
        this.commands.setListener(this);
    }

    public final void onCommand(Component2 source, String id) {
        if ("Back".equals(id)) {
            AppData.busy = false;
            BuzzmeLegacy.showScreen(ChatScreen3.getInstance());
            return;
        }
        BuzzmeLegacy.showScreen(new CameraScreen4());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qm");
    }
    public static void staticSuperCleaningRoutine() {
    }
}
