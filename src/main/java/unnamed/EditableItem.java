package unnamed;

/** A text input ChatScreen edits in its dialogs and forms (InputField). */
public interface EditableItem {
    String getText();

    /**
     * Each implementor decides what one backspace removes from its text.
     */
    void backspace();
}
