package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * 键盘状态监听类
 *
 */
public class KeyboardVisibilityObserver implements ViewTreeObserver.OnGlobalLayoutListener {
	public final List<KeyboardListener> listeners;
	public interface KeyboardListener {
		public void onKeyboardShown(int height);
		public void onKeyboardHidden();
	}

	public boolean isShown;
	public int keyboardHeight;
	public final View view;

	/**
	 * Listen for keyboard visibility with this constructor on a hide keyboard.
	 *
	 * @param view the view whose visible frame is observed
	 */
	public KeyboardVisibilityObserver(View view) {
		this(view, false);
	}

	/**
	 * Listen for keyboard visibility with this constructor.
	 *
	 * @param view the view whose visible frame is observed
	 * @param initiallyVisible Set this to true if the decor is already initially laid out with a visible keyboard
	 */
	public KeyboardVisibilityObserver(View view, boolean initiallyVisible) {
		// Listeners are notified in registration order; duplicates are allowed and each copy is
		// called.
		this.listeners =new LinkedList<>();
		this.view = view;
		view.getViewTreeObserver().addOnGlobalLayoutListener(this);
		this.isShown = initiallyVisible;
	}

	public void addListener(KeyboardListener listener) {
		listeners.add(listener);
	}

	@Override
	public void onGlobalLayout() {
		Rect rect = new Rect();
		view.getWindowVisibleDisplayFrame(rect);
		// Height hidden from the visible frame, e.g. root 1920 and visible 1000 give 920.
		int heightDiff = view.getRootView().getHeight() - (rect.bottom - rect.top);
		// Listeners hear only about changes of state, starting from initiallyVisible; a difference
		// of exactly 300 changes nothing either way.
		if (!isShown && heightDiff > 300) {
			isShown = true;
			notifyKeyboardShown(heightDiff);
		} else if (isShown && heightDiff < 300) {
			isShown = false;
			notifyKeyboardHidden();
		}
	}

	public final void notifyKeyboardShown(int height) {
		// Stored before listeners run, so they can read keyboardHeight during the callback.
		keyboardHeight = height;
		for(KeyboardListener listener : listeners) {
			//do not crash due to a empty listener
			if(listener != null) {
				listener.onKeyboardShown(height);
			}
		}
	}

	public final void notifyKeyboardHidden() {
		for(KeyboardListener listener : listeners) {
			//do not crash due to a empty listener
			if(listener != null) {
				listener.onKeyboardHidden();
			}
		}
	}

}
