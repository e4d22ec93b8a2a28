package unnamed;

import calrarel.CalraRel;

/**
 * JobOptionList extends DropdownItem for job selection.
 * 
 * Options: Pelajar, Mahasiswa, Pegawai, Wiraswasta, Lainnya.
 */
public final class JobOptionList extends DropdownItem 
{

    static 
    {
        CalraRel.classLoaded("h");
    }

    /**
     * Constructor - sets label "Job:" and width, adds 5 options.
     */
    public JobOptionList(int width) 
    {
        super("Job:", width);
        // The order of these calls fixes the indices 0 to 4 of the choices.
        addChoice("Pelajar");
        addChoice("Mahasiswa");
        addChoice("Pegawai");
        addChoice("Wiraswasta");
        addChoice("Lainnya");
    }

    public static void staticClinitSuperClone() 
    {
        CalraRel.classLoaded("h");
    }

    public static void staticSuperCleaningRoutine() 
    {
    }
}
