package unnamed;

import calrarel.CalraRel;

public final class DownloadState {
    public byte[] buffer = null;
    public int length;
    public int readOffset;
    public int writeOffset;
    public int totalSize;
    public IntList cache = null;
    public int errorCode;
    LabeledField headFrame;
    LabeledField tailFrame;
    public LabeledField currentFrame;
    public LabeledField nextFrame;
    LabeledField lastFrame;
    String mimeType;
    boolean closed;
    public LabeledField pendingFrame;
    public int status;
    public int flags;

    static {
        CalraRel.classLoaded("t");
    }

    DownloadState(ChatScreen screen) {
        new ObjectList();
        this.closed = false;
    }

    public final void reset() {
        this.buffer = null;
        this.length = 0;
        this.readOffset = 0;
        this.writeOffset = 0;
        this.totalSize = 0;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("t");
    }
    public static void staticSuperCleaningRoutine() {
    }
}
