/*
 * Orders Integer keys ascending with Integer.compare, which cannot overflow as subtraction could;
 * a null key throws NullPointerException when unboxed.
 */
package unnamed;

import java.util.Comparator;

public class IntegerComparator implements Comparator<Integer> {

    public final ClickHost host;

    public IntegerComparator(ClickHost host) {
        this.host = host;
    }

    @Override
    public int compare(Integer key1, Integer key2) {
        return Integer.compare(key1, key2);
    }
}
