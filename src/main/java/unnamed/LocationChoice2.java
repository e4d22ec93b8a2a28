/*
 * Fills a SelectBox labelled "Location:" with 33 fixed entries. Index positions follow this exact
 * order, which is not strictly alphabetical (Jambi comes before Jabar), so inserting or reordering
 * entries shifts the index of every later one.
 */
package unnamed;

import calrarel.CalraRel;

public final class LocationChoice2 extends SelectBox {

	/**
	 * The width is passed straight to SelectBox; the entry list does not depend on it.
	 */
	public LocationChoice2(int width) {
		super("Location:", width);
		this.addItem("Bali");
		this.addItem("Banten");
		this.addItem("Bengkulu");
		this.addItem("DIY");
		this.addItem("DKI Jakarta");
		this.addItem("Gorontalo");
		this.addItem("Jambi");
		this.addItem("Jabar");
		this.addItem("Jateng");
		this.addItem("Jatim");
		this.addItem("Kalbar");
		this.addItem("Kalsel");
		this.addItem("Kalteng");
		this.addItem("Kaltim");
		this.addItem("Bangk.&Bel.");
		this.addItem("Kep.Riau");
		this.addItem("Lampung");
		this.addItem("Maluku");
		this.addItem("Maluku Utr.");
		this.addItem("NAD");
		this.addItem("NTB");
		this.addItem("NTT");
		this.addItem("Papua");
		this.addItem("PapuaBarat");
		this.addItem("Riau");
		this.addItem("Sulbar");
		this.addItem("Sulsel");
		this.addItem("Sulteng");
		this.addItem("Sultenggr");
		this.addItem("Sulut");
		this.addItem("Sumbar");
		this.addItem("Sumsel");
		this.addItem("Sumut");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ly");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		CalraRel.classLoaded("ly");
	}
}
