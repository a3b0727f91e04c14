package unnamed;

import java.util.Comparator;

public class IntegerComparator2 implements Comparator<Integer> {
    public final ClickHost owner;

    public IntegerComparator2(ClickHost owner) {
        this.owner = owner;
    }

    @Override
    public int compare(Integer o1, Integer o2) {
        // Equal values return 1, so this never reports two values as equal.
        return o1 >= o2 ? 1 : -1;
    }
}
