/*
 * Dropdown labelled "Status:" with two fixed options; RegisterForm2 sends the selected index as
 * the marriage parameter, so their order matters.
 */
package unnamed;

import calrarel.CalraRel;

public final class StatusList extends DropdownField {


 public StatusList (int width) {

        super("Status:", width);

        addOption("Single");
        addOption("Berpasangan");
    }

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("of");
    }

    
    static {

        CalraRel.classLoaded("of");
            }
        }
