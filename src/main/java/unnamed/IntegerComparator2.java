package unnamed;

import java.util.Comparator;

public class IntegerComparator2 implements Comparator<Integer> {
    public final ClickHost owner;

    public IntegerComparator2(ClickHost owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Integer o1, Integer o2) {
        // Equal values return 0, so two equal values are reported as equal.
        return Integer.compare(o1, o2);
    }
}
