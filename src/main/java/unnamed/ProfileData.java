/*
 * Holds a profile: a byte buffer with its size, index and dimensions, a photo list, six composite
 * items, a name, age, flags and a loaded flag that starts false. reset clears only the byte buffer
 * and its size, index, width and height, leaving the other fields as they are.
 */
package unnamed;

import calrarel.CalraRel;

public final class ProfileData {
    public byte[] bytes = null;
    public int size;
    public int index;
    public int width;
    public int height;
    public IntList4 photo = null;
    public int count;
    CompositeItem2 firstItem;
    CompositeItem2 secondItem;
    public CompositeItem2 thirdItem;
    public CompositeItem2 fourthItem;
    CompositeItem2 fifthItem;
    String name;
    boolean loaded;
    public CompositeItem2 sixthItem;
    public int age;
    public int flags;

    static {
        CalraRel.classLoaded("qh");
    }

    ProfileData(ChatScreen3 screen) {
        new ItemList2();
        this.loaded = false;
    }

    public final void reset() {
        this.bytes = null;
        this.size = 0;
        this.index = 0;
        this.width = 0;
        this.height = 0;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("qh");
    }

    public static void staticSuperCleaningRoutine() {}
}
