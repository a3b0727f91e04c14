/*
 * Mutable holder for a single Exception; the field stays null until it is assigned.
 */
package unnamed;

public class ExceptionHolder {

    public Exception exception;
}
