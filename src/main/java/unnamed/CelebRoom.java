package unnamed;

import calrarel.CalraRel;

public final class CelebRoom {
    public String nickname;
    public String roomName;
    public String displayName;

    static {
        CalraRel.classLoaded("nk");
    }

    public CelebRoom(String owner, String room, String artist) {
        this.nickname = owner;
        this.roomName = room;
        this.displayName = artist;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
