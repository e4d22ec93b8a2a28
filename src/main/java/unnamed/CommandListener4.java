package unnamed;

public interface CommandListener4 {
    void onCommand(Component2 source, String command);
}
