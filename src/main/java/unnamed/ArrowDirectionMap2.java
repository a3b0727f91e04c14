/*
 * Maps each ArrowDirection constant's ordinal to a fixed branch number, so a switch over arrow
 * directions can look up a plain int.
 */
package unnamed;

import com.norrevex.android.lib.widget.bubble.ArrowDirection;

public class ArrowDirectionMap2 {

    //ArrowDirection 序号到 switch 分支的映射
    public static final int[] $SwitchMap$com$norrevex$android$lib$widget$bubble$ArrowDirection = new int[ArrowDirection.values().length];

    static {
        // Each assignment has its own try, so a constant missing from the loaded ArrowDirection
        // enum raises NoSuchFieldError for that entry only; the others still fill in.
        try {
            // LEFT gives 1, RIGHT 2, TOP 3 and BOTTOM 4; any enum slot not set here keeps the
            // default 0, which matches no branch.
            $SwitchMap$com$norrevex$android$lib$widget$bubble$ArrowDirection[ArrowDirection.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norrevex$android$lib$widget$bubble$ArrowDirection[ArrowDirection.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norrevex$android$lib$widget$bubble$ArrowDirection[ArrowDirection.TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norrevex$android$lib$widget$bubble$ArrowDirection[ArrowDirection.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
