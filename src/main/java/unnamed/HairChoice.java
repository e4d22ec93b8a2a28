package unnamed;

/**
 * A dropdown item that selects the hair style.
 */
public final class HairChoice extends DropdownItem {

    public HairChoice(int selectedIndex) {
        super("Hair:", selectedIndex);
        // Choice order fixes the indexes that selectedIndex refers to.
        addChoice("Lurus");
        addChoice("Ikal");
        addChoice("Keriting");
        addChoice("Kribo");
        addChoice("Botak");
        addChoice("Lainnya");
    }
}
