/*
 * Stacks a title text item over a body text item drawn with separate colours. The body is indented
 * 10 px and made 20 px narrower, so it stays inside the given width. The height is fixed at
 * construction as the sum of both item heights.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class LabeledFieldPair extends Component2 {
    private TextItem3 titleField;
    private TextItem3 textField;

    static {
        CalraRel.classLoaded( "po" );
    }

    public LabeledFieldPair( String title, String text, int width, int titleColor, int color ) {
        super();

        this.width = width;

        titleField = new TextItem3( title, null, this.width, this.width, null, null, 0 );
        titleField.color = titleColor;

        textField = new TextItem3( text, null, this.width - 20, this.width - 20, null, null, 0 );
        textField.color = color;

        height = titleField.getHeight() + textField.getHeight();
    }

    public final void setPosition( int x, int y ) {
        titleField.setPosition( x, y );
        // The body is placed directly below the title, so the pair must be repositioned through
        // this method to keep them together.
        textField.setPosition( x + 10, y + titleField.getHeight() );
    }

    public final void paint( Graphics g ) {
        titleField.paint( g );
        textField.paint( g );
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded( "po" );
    }

    public static void staticSuperCleaningRoutine() {}
}
