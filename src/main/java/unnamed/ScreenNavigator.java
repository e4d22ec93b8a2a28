/*
 * Contract for switching screens by name, with or without parameters, and going back.
 */
package unnamed;

import java.util.Hashtable;

public interface ScreenNavigator {
  void showScreenWithParams(String name, Hashtable params);
  void showScreen(String name);
  void goBack();
}
