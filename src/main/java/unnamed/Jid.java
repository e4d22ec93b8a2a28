/*
 * Lowercases a contact identifier and splits it into a bare id, an optional resource after the
 * first '/', a username and a domain. It marks the identifier as a conference when the domain
 * contains "conference".
 */
package unnamed;

import calrarel.CalraRel;

// reprezentuje kontakt w rosterze lub konferencje w liscie
public final class Jid {

    public String username = null;
    private String domain;
    public String bareJid;
    public boolean isConference = false;
    String resource;

    static {
        CalraRel.classLoaded("fh");
    }

    
    public Jid(String contact) {
        String id;
        int resourceStart;
        if ((resourceStart = (id = contact.toLowerCase()).indexOf("/")) != -1) {
            bareJid = id.substring(0, resourceStart);
            this.resource = id.substring(resourceStart + 1);
        } else {
            bareJid = id;
        }
        int domainStart;
        if ((domainStart = bareJid.indexOf("@")) != -1) {
            domain = bareJid.substring(domainStart + 1);
            if (domain.indexOf("conference") != -1) {
                isConference = true;
            }
            this.username = bareJid.substring(0, domainStart);
        } else if (bareJid.indexOf('.') != -1) {
            this.username = bareJid.substring(0, bareJid.indexOf('.'));
        } else {
            this.username = bareJid;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fh");
    }

    public static void staticSuperCleaningRoutine() {}

} // class Jid
