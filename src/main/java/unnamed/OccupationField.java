/*
 * A SelectBox labelled "Job:" with five fixed occupation choices; the first one added is shown as
 * the initial selection.
 */
package unnamed;

import calrarel.CalraRel;

public final class OccupationField extends SelectBox {

    public OccupationField(int i) {
        super("Job:", i);
        addItem("Pelajar");
        addItem("Mahasiswa");
        addItem("Pegawai");
        addItem("Wiraswasta");
        addItem("Lainnya");
    }

    static {
        CalraRel.classLoaded("lo");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lo");
    }

    public static void staticSuperCleaningRoutine() {}
}
