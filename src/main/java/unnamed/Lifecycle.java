/*
 * Declares paired start and stop calls with no arguments; nothing here enforces their order.
 */
package unnamed;

public interface Lifecycle {
    void start();

    void stop();
}
