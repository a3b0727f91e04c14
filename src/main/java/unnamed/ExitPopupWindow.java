/*
 * Full-screen exit confirmation popup inflated from a layout. It has a cancel view and a confirm
 * view, each wired to its own click listener class that receives this popup. The constructor
 * inflates the layout, wires the listeners and sets focus and touch flags, in that order. Callers
 * register an OnExitListener, which the listener classes can read through the static
 * getExitListener. show and dismiss both check the visibility state, so repeated calls are
 * harmless.
 */
package unnamed;

import com.norrevex.android.model.R;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.bokecc.sdk.mobile.live.logging.ELog;

public class ExitPopupWindow {

  public Context context;
  public View contentView;
  public PopupWindow popupWindow;
  public OnExitListener exitListener;

  public ExitPopupWindow(Context context) {
    // The 0, 0 sizes are passed on but never used by the three-argument constructor.
    this(context, 0, 0);
  }

  public static OnExitListener getExitListener(ExitPopupWindow popup) {
    return popup.exitListener;
  }

  public ExitPopupWindow(Context context, int screen_width, int screen_height) {
    this.context = context;
    this.contentView =
        LayoutInflater.from(this.context).inflate(R.layout.popup_window_exit, null);
    // The -1 values mean match-parent, so the popup covers the whole parent window.
    this.popupWindow = new PopupWindow(this.contentView, -1, -1);

    initClickListeners();
    setupPopup();
  }

  public final void initClickListeners() {
    View view = this.contentView.findViewById(ViewIds.cancel_exit);
    view.setOnClickListener(new DelegateClickListener(this));

    view = this.contentView.findViewById(ViewIds.confirm_exit);
    view.setOnClickListener(new OnClickDelegate(this));
  }

  public final void setupPopup() {
    this.popupWindow.setFocusable(true);
    this.popupWindow.setOutsideTouchable(false);
    // An animation style of 0 shows and hides the popup without animation.
    this.popupWindow.setAnimationStyle(0);

    // Making the content focusable in touch mode lets it receive key events while the popup is
    // shown.
    this.contentView.setFocusable(true);
    this.contentView.setFocusableInTouchMode(true);
  }

  public void dismiss() {
    if (this.popupWindow != null && this.popupWindow.isShowing()) {
      this.popupWindow.dismiss();
    }
  }

  public final boolean isShowing() {
    return this.popupWindow.isShowing();
  }

  public void show(View parentView) {

    boolean isShowing = isShowing();
    ELog.d(ExitPopupWindow.class, "ExitPop show() : isShowing():" + isShowing);
    // A call while the popup is already visible returns early, so showAtLocation never runs twice.
    if (isShowing()) {
      return;
    }

    this.popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
  }

  public void setExitListener(OnExitListener listener) {
    this.exitListener = listener;
  }

  public interface OnExitListener {
    void onExit();
  }
}
