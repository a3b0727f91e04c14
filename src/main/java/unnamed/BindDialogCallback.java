package unnamed;

/**
 * Handed to BaseInActivity.showBindDialog: start() runs in place of the default unbind-and-bind
 * request when the user confirms, stop() when the user cancels.
 */
public interface BindDialogCallback {
    void start();

    void stop();
}
