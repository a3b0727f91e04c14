package com.norrevex.android.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Works the app under Robolectric as a person and the system would: starts the activities that the
 * app asks for, finishes them and hands back their results, and finds, taps and fills views in the
 * windows on screen. Used by the start command's {@link Shell} and by the tests.
 */
public class Device {
	/** One started activity and the request code its caller waits on (-1 for none). */
	static class Entry {
		final ActivityController<? extends Activity> controller;
		final int requestCode;

		Entry(ActivityController<? extends Activity> controller, int requestCode) {
			this.controller = controller;
			this.requestCode = requestCode;
		}
	}

	public final Application app;
	final List<Entry> stack = new ArrayList<>();
	int toastsSeen;

	/** Creates the app; the runner must create it lazily (LazyApplication ON), as on a device at launch. */
	public Device() {
		// Fresco's native image code can't be loaded here: SoLoader's own test mode, before the app starts.
		SoLoader.setInTestMode();
		app = RuntimeEnvironment.getApplication();
	}

	/** Starts the launcher activity that the manifest names, as the home screen would. */
	public Activity launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		return start(intent);
	}

	/** Hands the intent to the activity that the manifest resolves it to, as another app would. */
	public Activity start(Intent intent) {
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		app.startActivity(intent);
		settle();
		return top();
	}

	public Activity link(String uri) {
		return start(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
	}

	public void broadcast(Intent intent) {
		app.sendBroadcast(intent);
		settle();
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
	}

	/** Runs the main looper and follows what the app asked for, until nothing more happens. */
	public void settle() {
		for (int round = 0; round < 50; round++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (!startPending() && !finishDone()) {
				return;
			}
		}
	}

	/** Lets ms pass on the app's clock and in real time, for timers and for the network. */
	public void waitFor(long ms) {
		for (long passed = 0; passed < ms; passed += 20) {
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
			shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
			settle();
		}
	}

	/** Starts the activities the app asked for since the last look, in the order it asked. */
	boolean startPending() {
		List<IntentForResult> started = new ArrayList<>();
		for (IntentForResult next; (next = (IntentForResult) instrumentation("getNextStartedActivityForResult")) != null; ) {
			instrumentation("getNextStartedActivity");
			started.add(0, next);
		}
		for (IntentForResult next : started) {
			startOne(next);
		}
		return !started.isEmpty();
	}

	static Object instrumentation(String method) {
		try {
			Method m = ShadowInstrumentation.class.getDeclaredMethod(method);
			m.setAccessible(true);
			return m.invoke(shadowOf(ShadowInstrumentation.getInstrumentation()));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	void startOne(IntentForResult next) {
		Intent intent = next.intent;
		ComponentName component = intent.getComponent();
		if (component == null) {
			ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
			if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
				System.out.println("(outside the app: " + intent + ")");
				return;
			}
			component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
			intent.setComponent(component);
		}
		Class<? extends Activity> type;
		try {
			type = Class.forName(component.getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			System.out.println("(not in the build: " + component.getClassName() + ")");
			return;
		}
		Activity under = top();
		if (under != null && !under.isFinishing()) {
			stack.get(stack.size() - 1).controller.pause().stop();
		}
		stack.add(new Entry(Robolectric.buildActivity(type, intent).setup(), next.requestCode));
	}

	boolean finishDone() {
		boolean changed = false;
		for (int i = stack.size() - 1; i >= 0; i--) {
			Entry entry = stack.get(i);
			Activity activity = entry.controller.get();
			if (!activity.isFinishing() && !activity.isDestroyed()) {
				continue;
			}
			boolean wasTop = i == stack.size() - 1;
			stack.remove(i);
			if (!activity.isDestroyed()) {
				if (wasTop) {
					entry.controller.pause();
				}
				entry.controller.stop().destroy();
			}
			if (wasTop && !stack.isEmpty()) {
				Entry below = stack.get(stack.size() - 1);
				if (entry.requestCode >= 0) {
					shadowOf(below.controller.get()).callOnActivityResult(entry.requestCode,
							shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
				}
				below.controller.restart().resume();
			}
			changed = true;
		}
		return changed;
	}

	/** The windows on screen, the topmost last: the activities', dialogs' and popups' root views. */
	@SuppressWarnings("unchecked")
	public List<View> windows() {
		List<View> roots = new ArrayList<>();
		try {
			Class<?> global = Class.forName("android.view.WindowManagerGlobal");
			Object instance = global.getMethod("getInstance").invoke(null);
			Field views = global.getDeclaredField("mViews");
			views.setAccessible(true);
			for (View root : (List<View>) views.get(instance)) {
				if (root.isShown() && !belowTop(root)) {
					roots.add(root);
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return roots;
	}

	boolean belowTop(View root) {
		for (int i = 0; i < stack.size() - 1; i++) {
			if (stack.get(i).controller.get().getWindow().getDecorView() == root) {
				return true;
			}
		}
		return false;
	}

	/** The view with this id name, or else with this text, in the topmost window that has one. */
	public View find(String key) {
		List<View> roots = windows();
		for (int pass = 0; pass < 3; pass++) {
			for (int i = roots.size() - 1; i >= 0; i--) {
				View found = find(roots.get(i), key, pass);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	View find(View view, String key, int pass) {
		if (!view.isShown()) {
			return null;
		}
		if (pass == 0 && key.equals(idName(view))) {
			return view;
		}
		if (pass > 0 && view instanceof TextView) {
			String text = String.valueOf(((TextView) view).getText());
			if (pass == 1 ? text.equals(key) : text.contains(key)) {
				return view;
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i), key, pass);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public String idName(View view) {
		if (view.getId() == View.NO_ID) {
			return null;
		}
		try {
			return view.getResources().getResourceEntryName(view.getId());
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * Taps the view, or the nearest parent that takes taps, or the list row it stands in; where
	 * none of them takes taps itself (lists that read touches), touches its middle on screen.
	 */
	public boolean tap(String key) {
		View view = find(key);
		if (view == null) {
			return false;
		}
		boolean done = false;
		for (View v = view; v != null && !done; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			ViewParent parent = v.getParent();
			if (v.hasOnClickListeners()) {
				done = v.performClick();
			} else if (parent instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) parent;
				int position = list.getPositionForView(v);
				done = list.performItemClick(v, position, list.getItemIdAtPosition(position));
			}
		}
		if (!done) {
			touch(view);
		}
		settle();
		return true;
	}

	void touch(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f;
		float y = at[1] + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		View root = view.getRootView();
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	public boolean type(String key, String text) {
		View view = find(key);
		if (!(view instanceof EditText)) {
			return false;
		}
		view.requestFocus();
		((EditText) view).setText(text);
		settle();
		return true;
	}

	/**
	 * Calls a method of the JavaScript interface the shown web page has (androidApp), with its one
	 * JSON argument or none, as the page's script would; returns what it returns.
	 */
	public Object js(String method, String argument) throws ReflectiveOperationException {
		WebView web = webView(windows());
		if (web == null) {
			throw new IllegalStateException("no web page on screen");
		}
		Object bridge = shadowOf(web).getJavascriptInterface("androidApp");
		if (bridge == null) {
			throw new IllegalStateException("the page has no androidApp interface");
		}
		Object result = null;
		for (Method m : bridge.getClass().getMethods()) {
			if (m.getName().equals(method) && m.getParameterCount() == (argument == null ? 0 : 1)) {
				result = argument == null ? m.invoke(bridge) : m.invoke(bridge, argument);
				settle();
				return result;
			}
		}
		throw new NoSuchMethodException(method);
	}

	WebView webView(List<View> roots) {
		for (int i = roots.size() - 1; i >= 0; i--) {
			WebView found = webView(roots.get(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	WebView webView(View view) {
		if (view instanceof WebView && view.isShown()) {
			return (WebView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				WebView found = webView(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The back key: to the topmost dialog or popup, else to the activity. */
	public void back() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		} else if (dialog != null && dialog.isShowing()) {
			dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		} else if (top() != null) {
			top().onBackPressed();
		}
		settle();
	}

	/** What a person sees: the activity, each window's views with their id names, texts and states. */
	public String screen() {
		StringBuilder out = new StringBuilder();
		Activity top = top();
		out.append("activity: ").append(top == null ? "none" : top.getClass().getName()).append('\n');
		for (View root : windows()) {
			out.append("window: ").append(top != null && root == top.getWindow().getDecorView() ? "activity"
					: root.getClass().getSimpleName()).append('\n');
			describe(root, 1, out);
		}
		if (ShadowToast.shownToastCount() > toastsSeen) {
			toastsSeen = ShadowToast.shownToastCount();
			out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
		return out.toString();
	}

	void describe(View view, int depth, StringBuilder out) {
		if (!view.isShown()) {
			return;
		}
		String id = idName(view);
		StringBuilder line = new StringBuilder();
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			if (text.getText().length() > 0) {
				line.append(" \"").append(text.getText()).append('"');
			} else if (text.getHint() != null) {
				line.append(" hint=\"").append(text.getHint()).append('"');
			}
		}
		if (view instanceof WebView) {
			line.append(" url=").append(shadowOf((WebView) view).getLastLoadedUrl());
		}
		if (view.getContentDescription() != null) {
			line.append(" desc=\"").append(view.getContentDescription()).append('"');
		}
		if (view instanceof CompoundButton) {
			line.append(((CompoundButton) view).isChecked() ? " [checked]" : " [unchecked]");
		}
		if (!view.isEnabled()) {
			line.append(" [disabled]");
		}
		if (view.isSelected()) {
			line.append(" [selected]");
		}
		boolean shown = id != null || line.length() > 0 || view.hasOnClickListeners();
		if (shown) {
			for (int i = 0; i < depth; i++) {
				out.append("  ");
			}
			out.append(view.getClass().getSimpleName());
			if (id != null) {
				out.append(" #").append(id);
			}
			out.append(line).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				describe(group.getChildAt(i), shown ? depth + 1 : depth, out);
			}
		}
	}

	/** Draws the windows on screen, the topmost last, into a PNG file. */
	public void shot(String file) throws IOException {
		DisplayMetrics metrics = app.getResources().getDisplayMetrics();
		Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		boolean first = true;
		for (View root : windows()) {
			canvas.save();
			if (!first) {
				canvas.drawColor(0x66000000);
				canvas.translate((metrics.widthPixels - root.getWidth()) / 2f, (metrics.heightPixels - root.getHeight()) / 2f);
			}
			root.draw(canvas);
			canvas.restore();
			first = false;
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
