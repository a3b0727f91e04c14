// Stand-in for the BottomSheetLayout of Flipboard's bottomsheet library, which no registry serves: a
// FrameLayout that shows a sheet view at its bottom over its content, on a dimmed backdrop that
// dismisses the sheet when tapped. The short names a(...), b() and i() are the ones the app calls.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetLayout extends FrameLayout {
    /** Told each time a shown sheet is dismissed. */
    public interface OnDismissListener {
        void a(BottomSheetLayout bottomSheetLayout);
    }

    private final List<OnDismissListener> dismissListeners = new ArrayList<>();
    private View backdrop;
    private View sheetView;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the given view as the sheet, in place of any sheet already shown. */
    public void a(View view) {
        if (sheetView != null) {
            removeView(sheetView);
        } else {
            backdrop = new View(getContext());
            backdrop.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
            backdrop.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissSheet();
                }
            });
            addView(backdrop, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        sheetView = view;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    public void a(OnDismissListener listener) {
        dismissListeners.add(listener);
    }

    /** Whether a sheet is shown. */
    public boolean i() {
        return sheetView != null;
    }

    public boolean isShowing() {
        return i();
    }

    /** Dismisses the sheet. */
    public void b() {
        dismissSheet();
    }

    public void dismiss() {
        dismissSheet();
    }

    public void dismissSheet() {
        if (sheetView == null) {
            return;
        }
        removeView(sheetView);
        removeView(backdrop);
        sheetView = null;
        backdrop = null;
        for (OnDismissListener listener : new ArrayList<>(dismissListeners)) {
            listener.a(this);
        }
    }
}
