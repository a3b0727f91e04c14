/*
 * Mutable holder of measurement data for a group of MeasureWidget children, with an owner, an
 * index and geometry fields. Only count and start have getters. By default index is -1 and values
 * is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class WidgetMeasure {
    public int count = 0;
    public List<MeasureWidget> children = new ArrayList<>();
    public MeasureWidget owner;
    public int index = -1;
    public int[] values = null;
    public int start = 0;
    public int start2;
    public int end;
    public int weight;
    public int margin;
    public int width;
    public int height;
    public boolean visible;

    public int getCount() {
        return count;
    }

    public int getStart() {
        return start;
    }
}
