/*
 * A dropdown labelled "Status:" with the choices "Single" (index 0) and "Berpasangan" (index 1).
 * RegistrationScreen sends the index as marriage.
 */
package unnamed;

import calrarel.CalraRel;

public final class StatusChoice extends DropdownItem {
static {
CalraRel.classLoaded("bu");
}

public StatusChoice(int width) {
super("Status:", width);
addChoice("Single");
addChoice("Berpasangan");
}

public static void staticClinitSuperClone() {
CalraRel.classLoaded("bu");
}

public static void staticSuperCleaningRoutine() {
}
}
