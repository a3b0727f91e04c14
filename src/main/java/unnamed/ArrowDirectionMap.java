/*
 * Maps each ArrowDirection constant's ordinal to a fixed case number, 1 for LEFT through 4 for
 * BOTTOM, so a switch can branch on an int lookup; any ordinal not assigned stays 0.
 */
package unnamed;

import com.norrevex.android.lib.widget.bubble.ArrowDirection;

public class ArrowDirectionMap {
    // ArrowDirection 枚举序号到 switch 分支的映射
    public static final int[] $SwitchMap$com$norrevex$android$lib$widget$bubble$ArrowDirection = new int[ArrowDirection.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that
        // slot at 0 and the others set.
        try {
            $SwitchMap$com$norrevex$android$lib$widget$bubble$ArrowDirection[ArrowDirection.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norrevex$android$lib$widget$bubble$ArrowDirection[ArrowDirection.TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norrevex$android$lib$widget$bubble$ArrowDirection[ArrowDirection.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norrevex$android$lib$widget$bubble$ArrowDirection[ArrowDirection.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
