package unnamed;

public interface CommandListener3 {
	void onCommand(CanvasItem source, String command);
}
