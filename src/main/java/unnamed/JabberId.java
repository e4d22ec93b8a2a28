package unnamed;

import calrarel.CalraRel;

public final class JabberId {
    public String name = null;
    public boolean conference = false;
    public String jid;
    private String domain;
    String resource;

    public JabberId(String id) {
        int slash;
        String lower = id.toLowerCase();
        // Only the first slash splits; a later slash stays in the resource.
        if ((slash = lower.indexOf("/")) != -1) {

            this.jid = lower.substring(0, slash);
            this.resource = lower.substring(slash + 1);
        } else {

            this.jid = lower;
        }
        int at;
        if ((at = this.jid.indexOf("@")) != -1) {
            this.domain = this.jid.substring(at + 1);
            if (this.domain.indexOf("conference") != -1) {
                this.conference = true;
            }
            this.name = this.jid.substring(0, at);

        } else {
            // Without an @, the name is the part before the first dot, e.g. "host.example" gives
            // "host".
            if (this.jid.indexOf('.') != -1) {
                this.name = this.jid.substring(0, this.jid.indexOf('.'));
                return;
            }
            this.name = this.jid;
        }
    }

    static {
        CalraRel.classLoaded("np");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("np");
    }

    public static void staticSuperCleaningRoutine() {

    }
}
