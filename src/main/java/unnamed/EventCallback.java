/*
 * Callback interface that receives an event's arguments as a variable-length object array.
 */
package unnamed;

public interface EventCallback {
    void call(Object... args);
}
