package pelriren.masterpass.attributes;

/**
 * Callback invoked whenever the text of a {@link MasterPassEditText} changes.
 */
public interface MasterPassEditTextListener {
    void onTextChanged();
}
