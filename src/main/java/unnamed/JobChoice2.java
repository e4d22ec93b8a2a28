/*
 * A dropdown field labelled "Job:" whose constructor appends five fixed options in the order
 * written; the static methods only repeat the load report, and the cleanup hook does nothing.
 */
package unnamed;

import calrarel.CalraRel;

public final class JobChoice2 extends DropdownField {

    static {
        CalraRel.classLoaded("pv");
    }

    public JobChoice2(int buttonSize) {
        super("Job:", buttonSize);
        this.addOption("Pelajar");
        this.addOption("Mahasiswa");
        this.addOption("Pegawai");
        this.addOption("Wiraswasta");
        this.addOption("Lainnya");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("pv");
    }

    public static void staticSuperCleaningRoutine() {}
}
