/*
 * Navigation contract: open a named screen, optionally with parameters, or go back.
 */
package unnamed;

import java.util.Hashtable;

public interface Navigator {
    void openScreenWithParams(String screen, Hashtable params);

    void openScreen(String screen);

    void goBack();
}
