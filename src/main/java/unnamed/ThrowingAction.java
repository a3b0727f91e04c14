/*
 * Callback that consumes an HttpResponse3 and may throw any Throwable.
 */
package unnamed;

public interface ThrowingAction {
    void accept(HttpResponse3 responsePacket) throws Throwable;
}
