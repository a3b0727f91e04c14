package com.norrevex.android.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.soloader.SoLoader;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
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
	/** The intents the app sent to other apps (the installer, the dialer, settings ...). */
	public final List<Intent> outside = new ArrayList<>();
	final Map<WebView, String> pagesLoaded = new WeakHashMap<>();
	final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
	int toastsSeen;
	/** The system's permission request on screen, and the activity that asked, paused under it until the user answers. */
	Intent permissionRequest;
	ActivityController<? extends Activity> asker;

	/** Creates the app; the runner must create it lazily (LazyApplication ON), as on a device at launch. */
	public Device() {
		// Fresco's native image code can't be loaded here: SoLoader's own test mode, before the app starts.
		SoLoader.setInTestMode();
		// Activities hosted in a view (LocalActivityManager) are asked whether they belong to an SDK
		// sandbox, which Robolectric's system package manager can't answer: that feature off.
		sdkSandboxActivitiesOff();
		// A phone's storage: the card mounted, 32 GB of which 12 GB free.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		app = RuntimeEnvironment.getApplication();
		ShadowStatFs.registerStats(app.getExternalFilesDir(null), 8388608, 3145728, 3145728);
		// Two photos in the phone's gallery.
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		pictures.mkdirs();
		photo(new File(pictures, "photo-1.jpg"), Color.BLUE, 400, 300);
		photo(new File(pictures, "photo-2.jpg"), Color.GREEN, 300, 400);
		Robolectric.buildContentProvider(Gallery.class).create("media");
	}

	static void photo(File file, int color, int width, int height) {
		Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		photo.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	static void sdkSandboxActivitiesOff() {
		try {
			Field flags = com.android.sdksandbox.flags.Flags.class.getDeclaredField("FEATURE_FLAGS");
			flags.setAccessible(true);
			com.android.sdksandbox.flags.FeatureFlags defaults = new com.android.sdksandbox.flags.FeatureFlagsImpl();
			flags.set(null, new com.android.sdksandbox.flags.CustomFeatureFlags((name, value) ->
					!name.equals(com.android.sdksandbox.flags.Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT) && value.test(defaults)));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Starts the launcher activity that the manifest names, as the home screen would. */
	public Activity launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
		return start(intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED));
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

	/** A broadcast as the system or a push SDK sends it; for a call or a network change the system's state changes first. */
	public void broadcast(Intent intent) {
		if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
			String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
			shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(
					TelephonyManager.EXTRA_STATE_RINGING.equals(state) ? TelephonyManager.CALL_STATE_RINGING
							: TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state) ? TelephonyManager.CALL_STATE_OFFHOOK
							: TelephonyManager.CALL_STATE_IDLE, intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
		} else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
					intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false) ? null
							: ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		}
		app.sendBroadcast(intent);
		settle();
	}

	/**
	 * The WeChat app's reply to a request the app sent it (WeChat is a host these machines lack):
	 * sent to the app's WXEntryActivity the way WeChat sends it, with the open SDK's own channel.
	 */
	public Activity wechat(BaseResp reply) {
		Bundle bundle = new Bundle();
		if (reply instanceof SubscribeMessage.Resp) {
			// WeChat answers a subscribe request inside a "show message" request, as a URI in its extInfo.
			SubscribeMessage.Resp answer = (SubscribeMessage.Resp) reply;
			ShowMessageFromWX.Req show = new ShowMessageFromWX.Req();
			show.message = new WXMediaMessage();
			show.message.messageExt = Uri.parse("weixin://subscribemessage").buildUpon()
					.appendQueryParameter("wx_internal_resptype", "subscribemessage").appendQueryParameter("ret", String.valueOf(answer.errCode))
					.appendQueryParameter("openid", answer.openId).appendQueryParameter("template_id", answer.templateID)
					.appendQueryParameter("scene", String.valueOf(answer.scene)).appendQueryParameter("action", answer.action)
					.appendQueryParameter("reserved", answer.reserved).build().toString();
			show.toBundle(bundle);
		} else {
			reply.toBundle(bundle);
		}
		bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		if (reply.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// A payment's reply goes to the app's pay entry.
			args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
		}
		args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
		args.bundle = bundle;
		MMessageActV2.send(new ContextWrapper(app) {
			@Override
			public String getPackageName() {
				return "com.tencent.mm";
			}
		}, args);
		settle();
		return top();
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
	}

	/** Runs the main looper and follows what the app asked for, until nothing more happens. */
	public void settle() {
		for (int round = 0; round < 50; round++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (!startPending() & !startServices() & !finishDone() & !finishPageLoads()) {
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
			fireDueAlarms();
			settle();
		}
	}

	/** The alarms whose time has come on the app's clock go off, as the system's alarm service sends them. */
	void fireDueAlarms() {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			// An RTC alarm is due by the wall clock that the app reads (System.currentTimeMillis, not the looper's clock).
			if (alarm.getTriggerAtMs() <= (alarm.getType() <= AlarmManager.RTC ? System.currentTimeMillis() : SystemClock.elapsedRealtime())) {
				alarms.fireAlarm(alarm);
			}
		}
	}

	/** Creates the services the app started since the last look and hands each its start command. */
	boolean startServices() {
		boolean started = false;
		for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
			started = true;
			ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
			String name = intent.getComponent() != null ? intent.getComponent().getClassName()
					: info == null ? null : info.serviceInfo.name;
			try {
				ServiceController<? extends Service> service = services.get(name);
				if (service == null) {
					service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
					services.put(name, service);
				}
				service.withIntent(intent).startCommand(0, services.size());
			} catch (ClassNotFoundException | NullPointerException e) {
				System.out.println("(no service in the app for " + intent + ")");
			}
		}
		return started;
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
		if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
			// The system's permission dialog comes over the activity, which pauses until the user answers.
			permissionRequest = intent;
			asker = stack.get(stack.size() - 1).controller;
			asker.pause().windowFocusChanged(false);
			return;
		}
		ComponentName component = intent.getComponent();
		if (component == null) {
			ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
			if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
				System.out.println("(outside the app: " + intent + ")");
				outside.add(intent);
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
		if (reuse(type, intent)) {
			return;
		}
		Activity under = top();
		if (under != null && !under.isFinishing()) {
			stack.get(stack.size() - 1).controller.pause().stop();
		}
		stack.add(new Entry(Robolectric.buildActivity(type, intent).setup(), next.requestCode));
	}

	/**
	 * As the system does for a singleTask or singleTop activity and for FLAG_ACTIVITY_CLEAR_TOP: the
	 * activities above a running one of the type close, and it gets the intent (or, for a plain
	 * clear-top, closes too and a new one starts). False when a new one is to start.
	 */
	boolean reuse(Class<? extends Activity> type, Intent intent) {
		int found = -1;
		for (int i = stack.size() - 1; i >= 0 && found < 0; i--) {
			Activity activity = stack.get(i).controller.get();
			if (activity.getClass() == type && !activity.isFinishing()) {
				found = i;
			}
		}
		if (found < 0) {
			return false;
		}
		int mode;
		try {
			mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
		boolean singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
		boolean singleTask = mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
		boolean wasTop = found == stack.size() - 1;
		if (!singleTask && !clearTop && !(singleTop && wasTop)) {
			return false;
		}
		for (int i = stack.size() - 1; i > found; i--) {
			ActivityController<? extends Activity> above = stack.remove(i).controller;
			(i == stack.size() ? above.pause().stop() : above).destroy();
		}
		ActivityController<? extends Activity> controller = stack.get(found).controller;
		if (clearTop && !singleTask && !singleTop) {
			stack.remove(found);
			(wasTop ? controller.pause() : controller).stop().destroy();
			return false;
		}
		if (wasTop) {
			controller.pause().newIntent(intent).resume();
		} else {
			controller.newIntent(intent).restart().resume();
		}
		return true;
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
			// The result is the one set when it finished: a setResult in onPause, onStop or onDestroy comes too late.
			int resultCode = shadowOf(activity).getResultCode();
			Intent resultData = shadowOf(activity).getResultIntent();
			if (!activity.isDestroyed()) {
				if (wasTop) {
					entry.controller.pause();
				}
				entry.controller.stop().destroy();
			}
			if (entry.requestCode >= 0 && i > 0) {
				// The caller below gets the result, also where the finished activity had already started another.
				shadowOf(stack.get(i - 1).controller.get()).callOnActivityResult(entry.requestCode, resultCode, resultData);
			}
			if (wasTop && !stack.isEmpty()) {
				stack.get(stack.size() - 1).controller.restart().resume();
			}
			changed = true;
		}
		return changed;
	}

	/**
	 * The user answers the permission request on screen, allowing or denying all it asks: the activity
	 * hears the answer as Android hands it over, and resumes with the window's focus back.
	 */
	public void answerPermissions(boolean allow) {
		Intent request = permissionRequest;
		if (request == null || asker.get() != top()) {
			throw new IllegalStateException("no permission request on screen");
		}
		permissionRequest = null;
		String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
		int[] results = new int[names.length];
		Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
		if (allow) {
			shadowOf(app).grantPermissions(names);
		} else {
			shadowOf(app).denyPermissions(names);
			for (String name : names) {
				shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(name, true);
			}
		}
		shadowOf(asker.get()).receiveResult(request, Activity.RESULT_OK, new Intent()
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
		asker.resume().windowFocusChanged(true);
		settle();
	}

	/** The windows on screen, the topmost last: the top activity's, its dialogs' and popups', and those of no activity. */
	@SuppressWarnings("unchecked")
	public List<View> windows() {
		List<View> roots = new ArrayList<>();
		try {
			Class<?> global = Class.forName("android.view.WindowManagerGlobal");
			Object instance = global.getMethod("getInstance").invoke(null);
			Field views = global.getDeclaredField("mViews");
			views.setAccessible(true);
			for (View root : (List<View>) views.get(instance)) {
				// An activity's own window lies under the dialogs and popups, whenever they were added.
				if (root.isShown() && !belowTop(root) && (owner(root.getContext()) == null || owner(root.getContext()) == top())) {
					roots.add(((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 0 : roots.size(), root);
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

	/** The activity that a window's context belongs to (an embedded activity's host), or null. */
	static Activity owner(Context context) {
		while (context instanceof ContextWrapper && !(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		Activity activity = context instanceof Activity ? (Activity) context : null;
		while (activity != null && activity.getParent() != null) {
			activity = activity.getParent();
		}
		return activity;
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
	 * none of them takes taps itself (lists that read touches, whose rows may take taps too), touches
	 * its middle on screen.
	 */
	public boolean tap(String key) {
		View view = find(key);
		if (view == null) {
			return false;
		}
		boolean done = false;
		for (View v = view; v != null && !done; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			ViewParent parent = v.getParent();
			if (v instanceof CompoundButton && !v.hasOnClickListeners()) {
				// A check box or radio button takes the tap itself.
				v.performClick();
				done = true;
			} else if (v.hasOnClickListeners() && !(parent instanceof RecyclerView)) {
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

	/**
	 * A long press on the view, or the nearest parent that takes one; where none does itself (lists
	 * that read touches), a touch held on its middle as long as the system waits for a long press.
	 */
	public boolean press(String key) {
		View view = find(key);
		if (view == null) {
			return false;
		}
		for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
			if (v.isLongClickable() && !(v.getParent() instanceof RecyclerView)) {
				v.performLongClick();
				settle();
				return true;
			}
		}
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f;
		float y = at[1] + view.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		View root = view.getRootView();
		root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
		root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		settle();
		return true;
	}

	public boolean type(String key, String text) {
		View view = find(key);
		if (view instanceof ViewGroup && ((ViewGroup) view).getChildAt(0) instanceof EditText) {
			// A row of cells with a hidden input (an SMS code view) takes the text key by key, as from the keyboard,
			// after as many presses of the delete key, which erase what the cells held.
			EditText input = (EditText) ((ViewGroup) view).getChildAt(0);
			input.requestFocus();
			for (int i = 0; i < text.length(); i++) {
				input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
				input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
			}
			for (char typed : text.toCharArray()) {
				input.append(String.valueOf(typed));
			}
			settle();
			return true;
		}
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
		for (Method m : bridge.getClass().getMethods()) {
			if (m.getName().equals(method) && m.getParameterCount() == (argument == null ? 0 : 1)
					&& (argument == null || m.getParameterTypes()[0] == String.class)) {
				// A page's script calls the app on the web view's own bridge thread, not the main one.
				Object[] result = new Object[1];
				ReflectiveOperationException[] failed = new ReflectiveOperationException[1];
				Thread call = new Thread(() -> {
					try {
						result[0] = argument == null ? m.invoke(bridge) : m.invoke(bridge, argument);
					} catch (ReflectiveOperationException e) {
						failed[0] = e;
					}
				}, "JavaBridge");
				call.start();
				try {
					call.join();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				if (failed[0] != null) {
					throw failed[0];
				}
				settle();
				return result[0];
			}
		}
		throw new NoSuchMethodException(method);
	}

	/**
	 * The page a shown web view started to load finishes loading (its content is on servers these
	 * machines can't reach, so it stays blank): the app's web clients hear so, as from a browser.
	 */
	boolean finishPageLoads() {
		boolean finished = false;
		List<WebView> webViews = new ArrayList<>();
		for (View root : windows()) {
			webViews(root, webViews);
		}
		for (WebView web : webViews) {
			String url = shadowOf(web).getLastLoadedUrl();
			if (url == null || url == pagesLoaded.get(web) || url.startsWith("javascript:")) {
				continue;
			}
			pagesLoaded.put(web, url);
			WebViewClient client = shadowOf(web).getWebViewClient();
			WebChromeClient chrome = shadowOf(web).getWebChromeClient();
			if (client != null) {
				client.onPageStarted(web, url, null);
			}
			if (chrome != null) {
				chrome.onProgressChanged(web, 100);
			}
			if (client != null) {
				client.onPageFinished(web, url);
			}
			finished = true;
		}
		return finished;
	}

	void webViews(View view, List<WebView> into) {
		if (view instanceof WebView && view.isShown()) {
			into.add((WebView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				webViews(((ViewGroup) view).getChildAt(i), into);
			}
		}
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

	/** The back key, down and up: to the topmost window that takes the focus (a dialog, a focusable popup, the activity). */
	public void back() {
		List<View> roots = windows();
		for (int i = roots.size() - 1; i >= 0; i--) {
			View root = roots.get(i);
			if ((((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
				root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				break;
			}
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
		if (permissionRequest != null && asker.get() == top()) {
			out.append("permission request (allow / deny): ")
					.append(String.join(", ", permissionRequest.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))).append('\n');
		}
		if (ShadowToast.shownToastCount() > toastsSeen) {
			toastsSeen = ShadowToast.shownToastCount();
			out.append("toast: ").append(toast()).append('\n');
		}
		for (Notification notification : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
			out.append("notification: ").append(notification.extras.getCharSequence(Notification.EXTRA_TITLE))
					.append(": ").append(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
		}
		return out.toString();
	}

	/** The latest toast's text, also where the app shows it in a view of its own. */
	public String toast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast != null && toast.getView() instanceof TextView) {
			return String.valueOf(((TextView) toast.getView()).getText());
		}
		return ShadowToast.getTextOfLatestToast();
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
