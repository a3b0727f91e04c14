/*
 * Holds one value, rejected at construction if null, so value is never null.
 */
package unnamed;

public class NonNullWrapper<T> {
    public final T value;

    public NonNullWrapper(T t) {
        if (t == null) {
            throw new IllegalArgumentException("Wrapped Object can not be null.");
        }
        this.value = t;
    }
}
