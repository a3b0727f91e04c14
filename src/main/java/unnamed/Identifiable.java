/*
 * A contract for objects that report a String id through getId.
 */
package unnamed;

public interface Identifiable<K> {

    abstract String getId();
}
