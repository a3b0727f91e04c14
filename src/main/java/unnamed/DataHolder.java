/*
 * Mutable holder that pairs a value with start and end indexes, both -1 unless set by a
 * constructor or caller, plus a count and a label.
 */
package unnamed;

public class DataHolder<T> {
    public int start = -1;
    public int end = -1;
    public T value;
    public int count;
    public String label;

    public DataHolder() {}

    public DataHolder(int start) {
        this.start = start;
    }

    public DataHolder(int start, T value) {
        this.start = start;
        this.value = value;
    }
}
