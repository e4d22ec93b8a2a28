/*
 * Callback that receives the widget and the command string the user chose.
 */
package unnamed;

public abstract interface CommandListener2
{
    public abstract void onCommand(Widget widget, String s);
}
