/*
 * Applies button-drawable tinting to a CompoundButton. loadFromAttributes sets the drawable, tint
 * and tint mode from XML. The setters record a tint list or mode and reapply it to a wrapped,
 * mutated copy of the current drawable. A flag makes onCheckedChanged reapply the tint only on
 * alternate calls. Until a setter has run, applyButtonTint leaves the drawable untouched.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.appcompat.R;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.DrawableUtils;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class CompoundButtonTintHelper {
    public final CompoundButton button;

    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    /**
     * These flags record that a value was set explicitly, so a null passed to setButtonTintList or
     * setButtonTintMode is still applied to the drawable.
     */
    public boolean hasTintList = false;
    public boolean hasTintMode = false;
    /**
     * Because onCheckedChanged sets this before reapplying and clears it on the next call, the
     * calls alternate. The first applies the tint, the second only clears the flag, and the third
     * applies it again.
     */
    public boolean ignoreNextCheck;

    public CompoundButtonTintHelper(CompoundButton button) {
        this.button = button;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {

        TypedArray a = button.getContext().obtainStyledAttributes(
                attrs, R.styleable.CompoundButton, defStyleAttr, 0);
        try {
            if (a.hasValue(R.styleable.CompoundButton_android_button)) {
                int resId = a.getResourceId(R.styleable.CompoundButton_android_button, 0);
                // A resource id of 0 means the attribute held no resource reference, so the button
                // drawable is left as it is.
                if (resId != 0) {
                    Drawable d = AppCompatResources.getDrawable(button.getContext(), resId);
                    button.setButtonDrawable(d);
                }
            }
            if (a.hasValue(R.styleable.CompoundButton_buttonTint)) {
                CompoundButtonCompat.setButtonTintList(button,
                        a.getColorStateList(R.styleable.CompoundButton_buttonTint));
            }
            if (a.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                CompoundButtonCompat.setButtonTintMode(button,
                        DrawableUtils.parseTintMode(
                                a.getInt(R.styleable.CompoundButton_buttonTintMode, -1),
                                null
                        )
                );
            }
        } finally {
            // Recycling happens in finally, so the TypedArray is released even if a lookup throws;
            // it must not be read afterwards.
            a.recycle();
        }
    }

    /**
     * @see CompoundButtonCompat#getButtonTintList(CompoundButton)
     */
    public ColorStateList getSupportButtonTintList() {
        // Returns the last value passed to setButtonTintList rather than a tint read from the
        // drawable, and null before any call.
        return tintList;
    }

    /**
     * @see CompoundButtonCompat#getButtonTintMode(CompoundButton)
     */
    public PorterDuff.Mode getSupportButtonTintMode() {
        return tintMode;
    }

    public void onCheckedChanged() {
        if (ignoreNextCheck) {
            ignoreNextCheck = false;
            return;
        }

        ignoreNextCheck = true;
        applyButtonTint();
    }

    public void setButtonTintList(ColorStateList tint) {
        this.tintList = tint;
        this.hasTintList = true;
        applyButtonTint();
    }

    public void setButtonTintMode(@Nullable PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        this.hasTintMode = true;
        applyButtonTint();
    }

    public void applyButtonTint() {
        Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(button);
        if (buttonDrawable != null && (hasTintList || hasTintMode)) {
            // Wrapping and mutating gives a drawable whose tint can change without touching the
            // constant state it shares with other drawables loaded from the same resource.
            buttonDrawable = DrawableCompat.wrap(buttonDrawable).mutate();

            if (hasTintList) {
                DrawableCompat.setTintList(buttonDrawable, tintList);
            }

            if (hasTintMode) {
                DrawableCompat.setTintMode(buttonDrawable, tintMode);
            }

            // The drawable (or one of its children) may not have been
            // stateful before applying the tint, so let's try again.
            if (buttonDrawable.isStateful()) {
                buttonDrawable.setState(button.getDrawableState());
            }

            button.setButtonDrawable(buttonDrawable);
        }
    }

    /**
     * On API 16 and lower the drawable's intrinsic width is added. For example, 120 with a
     * 32-pixel drawable returns 152; from API 17, or with no drawable, the width comes back
     * unchanged.
     */
    public int compensateWidth(int width) {
        // Add the button drawable's width on platforms before API 17
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(button);
            if (buttonDrawable != null) {
                width += buttonDrawable.getIntrinsicWidth();
            }
        }
        return width;
    }
}
