/*
 * Contract for a sized holder of a value of type Z.
 */
package unnamed;

public interface Resource<Z> {

    Z get();

    int getSize();

    void a();
}
