/*
 * Resolves colours from theme attributes and derives a disabled variant. getDisabledThemeColor
 * first looks up the attribute as a ColorStateList and takes its disabled-state colour. When there
 * is no list, or the list has no states, it reads the theme's disabledAlpha into a per-thread
 * TypedValue and scales the plain colour's alpha by it through applyAlphaFactor. Both lookups pass
 * the attribute in one shared static array, so calls must not overlap across threads.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.TintTypedArray;
import android.util.TypedValue;

public class ThemeColors {
    public static final ThreadLocal<TypedValue> TYPED_VALUE_CACHE = new ThreadLocal<>();

    /**
     * A negative attribute means the state must be absent, so this set matches a view that is not
     * enabled.
     */
    public static final int[] STATE_DISABLED = {-android.R.attr.state_enabled};

    public static final int[] STATE_FOCUSED = {android.R.attr.state_focused};

    public static final int[] STATE_ACTIVATED = {android.R.attr.state_activated};

    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};

    public static final int[] STATE_CHECKED = {android.R.attr.state_checked};

    public static final int[] STATE_SELECTED = {android.R.attr.state_selected};

    /**
     * Matches only when neither pressed nor focused is set.
     */
    public static final int[] UNPRESSED_UNFOCUSED_STATE = {-android.R.attr.state_pressed, -android.R.attr.state_focused};

    public static final int[] EMPTY_STATE = new int[0];

    /**
     * Carries the single attribute to obtainStyledAttributes; each resolve call overwrites its
     * content.
     */
    public static final int[] SINGLE_STATE_BUFFER = new int[1];

    public static int getDisabledThemeColor(@NonNull Context context, @AttrRes int attr) {
        ColorStateList colorStateList = resolveColorStateList(context, attr);
        if ((colorStateList != null) && colorStateList.isStateful()) {
            // The list's default colour is returned when no entry matches the disabled state.
            return colorStateList.getColorForState(STATE_DISABLED, colorStateList.getDefaultColor());
        } else {
            TypedValue tv = obtainTypedValue();
            context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, tv, true);

            return applyAlphaFactor(context, attr, tv.getFloat());
        }
    }

    public static int applyAlphaFactor(@NonNull Context context, @AttrRes int attr,
                                        float alphaFactor) {
        int color = resolveThemeColor(context, attr);
        int originalAlpha = Color.alpha(color);
        // For example, a colour with alpha 255 and a factor of 0.5 gives Math.round(127.5) = 128,
        // and only the alpha byte of the colour changes.
        int scaledAlpha = Math.round(alphaFactor * originalAlpha);

        return ColorUtils.setAlphaComponent(color, scaledAlpha);
    }

    /**
     * Creates one TypedValue per thread on first use and then reuses it, so its contents hold only
     * until the next call on that thread.
     */
    public static TypedValue obtainTypedValue() {
        TypedValue typedValue = TYPED_VALUE_CACHE.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            TYPED_VALUE_CACHE.set(typedValue);
        }
        return typedValue;
    }

    @ColorInt
    public static int resolveThemeColor(@NonNull Context context,
                                  @AttrRes int attr) {
        SINGLE_STATE_BUFFER[0] = attr;
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, null, SINGLE_STATE_BUFFER);
        try {
            // Returns 0, fully transparent black, when the attribute is unset; the finally block
            // recycles the array even if getColor throws.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    @Nullable
    public static ColorStateList resolveColorStateList(@NonNull Context context, @AttrRes int attr) {
        SINGLE_STATE_BUFFER[0] = attr;
        TintTypedArray a = TintTypedArray
                .obtainStyledAttributes(context, null, SINGLE_STATE_BUFFER);
        try {
            // Null when the theme defines no colour for the attribute.
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }

}
