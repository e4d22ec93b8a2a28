/*
 * List of the first nine emoticons, each item pairing its text from AppData.emoticonTexts with the
 * animation for the same index, showing five rows at a time.
 */
package unnamed;

import calrarel.CalraRel;

public final class OptionList3 extends SelectableList2 {
    static {
        CalraRel.classLoaded( "pp" );
    }

    public OptionList3( int width ) {
        super( width, true );

        setVisibleRows( false, 5 );
        for( int i = 0; i < 9; ++i )
            addItem( AppData.emoticonTexts[i], AppData.getAnimation( i ) );
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded( "pp" );
    }

    public static void staticSuperCleaningRoutine() {}
}
