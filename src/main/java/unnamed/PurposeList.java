/*
 * Dropdown labelled "Purpose:" with four fixed options. RegisterForm2 sends the selected index as
 * the purpose parameter, so reordering these lines changes the submitted values.
 */
package unnamed;

import calrarel.CalraRel;

public final class PurposeList extends DropdownField {


 public PurposeList (int width) {

        super("Purpose:", width);

        addOption("Cari temen");
        addOption("Cari pasangan");
        addOption("Just 4 Fun");
        addOption("Lainnya");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nx");
    }

    
    static {

        CalraRel.classLoaded("nx");
            }
        }
