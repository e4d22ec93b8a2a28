/*
 * Keeps a Hashtable from names to StringSet objects. updateChannel removes a value from the set
 * stored under a name and does nothing when the name is absent or maps to null.
 */
package unnamed;

import java.util.Hashtable;

import calrarel.CalraRel;

public final class ChannelRegistry {
	Hashtable channels = new Hashtable();

	static {
		CalraRel.classLoaded("ja");
	}

	public final void updateChannel(String name, String value) {
		StringSet set;
		if (this.channels.containsKey(name) && (set = (StringSet) this.channels.get(name)) != null) {
			set.items.remove(value);
		}

	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ja");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
