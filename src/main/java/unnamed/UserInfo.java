/*
 * Holds a user's nickname, password, email and two flags as package-private fields, with no
 * methods besides the CalraRel.classLoaded hooks.
 */
package unnamed;

import calrarel.CalraRel;

public final class UserInfo {


  String nickname;
  boolean active;
  String password;
  boolean registered;

    String email;

    public static void staticSuperCleaningRoutine() {
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("oa");
    }

    
    static {

        CalraRel.classLoaded("oa");
            }
        }
