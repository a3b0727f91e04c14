package unnamed;

/**
 * Told the registration id once the push service has one.
 */
public interface RegistrationCallback<T> {
    void onRegistered(T regId);
}
