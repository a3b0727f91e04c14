/*
 * Maps each ThreadMode constant's ordinal to a case number from 1 to 5, so code can switch on
 * plain ints; any slot not set stays 0.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.eventbus.ThreadMode;

/**
 * {@code ThreadMode}的switch映射表.
 */
public class ThreadModeSwitchMap {
    /**
     * Sized from the enum's value count when the class loads, so every ordinal has a slot.
     */
    public static final int[] $SwitchMap$com$bokecc$sdk$mobile$live$eventbus$ThreadMode = new int[ThreadMode.values().length];

    static {
        // Each entry is set in its own try block. If a constant is missing at run time, only that
        // entry's NoSuchFieldError is caught and left at 0, and the rest are still filled.
        try {
            $SwitchMap$com$bokecc$sdk$mobile$live$eventbus$ThreadMode[ThreadMode.POSTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bokecc$sdk$mobile$live$eventbus$ThreadMode[ThreadMode.MAIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bokecc$sdk$mobile$live$eventbus$ThreadMode[ThreadMode.MAIN_ORDERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bokecc$sdk$mobile$live$eventbus$ThreadMode[ThreadMode.BACKGROUND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bokecc$sdk$mobile$live$eventbus$ThreadMode[ThreadMode.ASYNC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
