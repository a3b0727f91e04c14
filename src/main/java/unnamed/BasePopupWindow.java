/*
 * Base for full-screen popups built from a subclass layout that holds an outside area and an
 * animated panel. The constructor inflates the layout, sizes the panel, wires clicks and the back
 * key, then creates the PopupWindow and calls initViews. show centers the window and plays the
 * show animation on the panel, and dismiss plays the dismiss animation. A tap on the outside area
 * starts dismissal only while canDismiss is set and no dismissal is running. The static accessors
 * let the listener classes read and change this state.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

public abstract class BasePopupWindow implements View.OnClickListener {
    public Context context;
    public View contentView;
    public boolean dismissible = false;

    public abstract int getLayoutId();

    public abstract void initViews();
    public View outsideView;
    public DismissListener dismissListener;

    /**
     * Leaves the start and repeat callbacks empty, so subclasses only need to implement
     * onAnimationEnd.
     */
    public abstract class BaseAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        public BaseAnimationListener() {
        }

        public BaseAnimationListener(BackKeyListener backKeyListener) {
            this();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    public interface DismissListener {
        void onDismiss();
    }

    public abstract Animation getDismissAnimation();

    public abstract Animation getShowAnimation();
    public boolean canDismiss = false;
    /**
     * Set when an outside tap starts dismissal, so further taps cannot restart the dismiss
     * animation. setDismissing lets other classes change it.
     */
    public boolean dismissing = false;
    public PopupWindow popupWindow;
    public View animView;

    public BasePopupWindow(Context context) {
        this(context, 0, 0);
    }

    public static boolean isDismissible(BasePopupWindow window) {
        return window.dismissible;
    }

    public static PopupWindow getPopupWindow(BasePopupWindow window) {
        return window.popupWindow;
    }

    public static DismissListener getDismissListener(BasePopupWindow window) {
        return window.dismissListener;
    }

    public static boolean setDismissing(BasePopupWindow window, boolean dismissing) {
        window.dismissing = dismissing;
        return dismissing;
    }

    public <T extends View> T findView(int i) {
        return this.contentView.findViewById(i);
    }

    public boolean isShowing() {
        return this.popupWindow.isShowing();
    }

    /**
     * Does nothing unless the window exists and is showing. It never calls PopupWindow.dismiss
     * itself; it only starts the animation with a DismissAnimationListener that receives this
     * popup.
     */
    public void dismiss() {
        PopupWindow popupWindow2 = this.popupWindow;
        if (popupWindow2 != null && popupWindow2.isShowing()) {
            Animation dismissAnimation = getDismissAnimation();
            dismissAnimation.setAnimationListener(new DismissAnimationListener(this));
            this.animView.startAnimation(dismissAnimation);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.id_popup_window_outside_view && this.canDismiss && !this.dismissing) {
            this.dismissing = true;
            dismiss();
        }
    }

    /**
     * getLayoutId and initViews run during superclass construction, before subclass field
     * initializers and constructor bodies. The layout must contain both the outside view and the
     * anim view, or getLayoutParams fails on null. Sizes are in dp and are converted to pixels. A
     * value of zero or less keeps the layout's own size.
     */
    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        this.contentView = LayoutInflater.from(this.context).inflate(getLayoutId(), null);
        this.outsideView = findView(ViewIds.id_popup_window_outside_view);
        this.animView = findView(ViewIds.id_popup_window_anim_view);
        ViewGroup.LayoutParams layoutParams = this.animView.getLayoutParams();
        if (width > 0) {
            layoutParams.width = NetworkUtils2.dp2px(this.context, width);
        }
        if (height > 0) {
            layoutParams.height = NetworkUtils2.dp2px(this.context, height);
        }
        this.animView.setLayoutParams(layoutParams);
        this.outsideView.setClickable(true);
        this.outsideView.setOnClickListener(this);
        // The panel also gets a listener, so taps inside it are consumed there and never reach the
        // outside view. onClick ignores the panel's id.
        this.animView.setOnClickListener(this);
        // -1 is MATCH_PARENT, so the window covers the screen and the outside view receives taps
        // around the panel.
        this.popupWindow = new PopupWindow(this.contentView, -1, -1);
        setupPopup();
        initViews();
    }

    public final void setupPopup() {
        this.popupWindow.setFocusable(true);
        this.popupWindow.setOutsideTouchable(false);
        // Style 0 turns off window animations, leaving show and dismiss to the view animations on
        // the panel.
        this.popupWindow.setAnimationStyle(0);
        this.contentView.setFocusable(true);
        this.contentView.setFocusableInTouchMode(true);
        // The focusable content view lets this key listener receive the back key while the window
        // has focus.
        this.contentView.setOnKeyListener(new BackKeyListener(this));
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.popupWindow.setOnDismissListener(onDismissListener);
    }

    public void show(View view) {
        if (!isShowing()) {
            // 17 is Gravity.CENTER. The zero offsets keep the window centered in the window of the
            // given view.
            this.popupWindow.showAtLocation(view, 17, 0, 0);
            this.animView.startAnimation(getShowAnimation());
        }
    }

    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
    }
}
