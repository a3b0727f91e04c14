package unnamed;

/**
 * Told when the user confirms a dialog.
 */
public interface ConfirmCallback {
    void onConfirm();
}
