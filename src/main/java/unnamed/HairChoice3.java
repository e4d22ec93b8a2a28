/*
 * Drop-down labelled "Hair:" filled with six fixed choices in a set order; the first choice,
 * "Lurus", starts selected because DropdownField shows its first option.
 */
package unnamed;

import calrarel.CalraRel;

public final class HairChoice3 extends DropdownField {
    static {
        CalraRel.classLoaded( "pm" );
    }

    public HairChoice3( int width ) {
        super( "Hair:", width );

        addOption( "Lurus" );
        addOption( "Ikal" );
        addOption( "Keriting" );
        addOption( "Kribo" );
        addOption( "Botak" );
        addOption( "Lainnya" );
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded( "pm" );
    }

    public static void staticSuperCleaningRoutine() {}
}
