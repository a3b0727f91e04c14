/*
 * Application class that holds process-wide state: the user, storage directories, screen metrics,
 * version info, the database session and the video player, all reachable through the static
 * instance. onCreate runs in every process, but only the main process, whose name equals the
 * package name, gets past the early return to set instance and run the init methods in order. Some
 * steps depend on earlier ones: getUserAgent reads versionName and versionCode, so initVersionInfo
 * must come first, and createTempFilePath needs the paths set by initDirectories. logout and
 * clearUser reset user state, and exitApp finishes every tracked activity before killing the
 * process.
 */
package com.norrevex.android;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.norrevex.android.model.PlayingCourse;
import com.norrevex.android.model.UserV3;
import com.ta.utdid2.device.UTDevice;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.Proxy;
import java.util.HashSet;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

import unnamed.AlbumImageLoader;
import unnamed.AppPreferences;
import unnamed.ApiManager;
import unnamed.AudioPlaybackController;
import unnamed.BaseContextInstaller;
import unnamed.CoverPathHelper;
import unnamed.DaoMaster;
import unnamed.DaoSession;
import unnamed.DownloadConnectionCreator;
import unnamed.DateUtils;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.liulishuo.filedownloader.FileDownloader;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import unnamed.Logger2;
import unnamed.MainLooperHandler;
import unnamed.MiPushLogAdapter;
import unnamed.PlayerController;
import unnamed.NetworkUtils2;
import unnamed.PushService;
import unnamed.RegistrationIdLogger;
import unnamed.RomUtils;
import unnamed.SdkInitializer;
import org.greenrobot.greendao.database.Database;
import unnamed.StartupAdCache;
import unnamed.ToastUtils;
import unnamed.TokenRequestThread;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;

public class MTApp extends MultiDexApplication {
	/**
	 * Set only in the main process's onCreate, so it stays null before onCreate and in other
	 * processes; static helpers that read it, getAndroidId and getUserAgent, need the main
	 * process.
	 */
	public static MTApp instance;

	public String token;
	public AppPreferences dataManager;
	public DaoSession database;

	/**
	 * Created when the class loads and bound to the main looper, so messages posted to it from any
	 * thread run on the UI thread.
	 */
	public static Handler mainHandler = new MainLooperHandler(Looper.getMainLooper());
	public static MessageCallback callback;

	/**
	 * isLoggedIn tests only this field, not the loggedIn flag, so the two can disagree.
	 */
	public UserV3 user;
	public int loginType;
	public boolean loggedIn = false;

	public String countryCode = "+86";
	public boolean isDevMode = false;
	public boolean isAppStarted = false;
	public boolean loggingOut = false;
	public int versionCode;
	public String versionName;
	public PlayingCourse playingCourse;

	/**
	 * Filled by addActivity and emptied by removeActivity; as a HashSet it keeps one entry when
	 * the same activity is added twice, and exitApp finishes whatever is still here.
	 */
	public Set<Activity> activities = new HashSet<Activity>();

	public String imageDir;
	public String voiceDir;
	public String videoDir;
	public String downloadDir;

	public int screenWidth;
	public int screenHeight;
	public int statusBarHeight;
	public int navigationBarHeight;
	public StartupAdCache sessionManager;
	public boolean isCleaning = false;
	public AliyunVodPlayer videoPlayer;
	public boolean isFirstLaunch = true;
	public boolean newUserGiftPending;
	public boolean inSecurityPage;
	public boolean mobileRegistered;
	public boolean loginRequired;
	public String loginMobile;
	public PlayerController playerController;

	public static MTApp getInstance() {
		return instance;
	}

	/**
	 * Returns an empty string instead of null when the system reports no ANDROID_ID.
	 */
	public static String getAndroidId() {
		String android_id = Settings.Secure.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (android_id == null) {
			android_id = "";
		}
		return android_id;
	}

	/**
	 * Reads /proc/<pid>/cmdline; trim also strips the trailing NUL padding, since String.trim
	 * drops every char up to U+0020. Any failure, including an empty file where readLine gives
	 * null, ends in a null return.
	 */
	public static String getProcessName() {
		String cmdline = "/proc/" + android.os.Process.myPid() + "/cmdline";
		BufferedReader reader;
		try {
			reader = new BufferedReader(new FileReader(new File(cmdline)));
			String processName = reader.readLine().trim();
			reader.close();
			return processName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		BaseContextInstaller.install(this);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * Stop and release are tried separately so release still runs if stop throws; clearing the
	 * field lets initVideoPlayer build a fresh player.
	 */
	public void releaseVideoPlayer() {
		if (videoPlayer != null) {
			try {
				videoPlayer.stop();
			} catch (Exception e) {

			}
			try {
				videoPlayer.release();
			} catch (Exception e) {

			}
			videoPlayer = null;
		}
	}

	public void exitApp() {
		for (Activity activity : activities) {
			if (activity != null) {
				activity.finish();
			}
		}
		// Analytics is notified before the process is killed.
		MobclickAgent.onKillProcess(this);
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(1);
	}

	public DaoSession getDatabase() {
		return database;
	}

	/**
	 * Empty when no user exists, so a bind in that state would use the alias "sampleco_" alone.
	 */
	public String getEncryptId() {
		if (isLoggedIn()) {
			return user.encryptId;
		}
		return "";
	}

	/**
	 * 0 stands for no user.
	 */
	public int getUserId() {
		if (isLoggedIn()) {
			return user.getId();
		}
		return 0;
	}

	public final void requestToken() {
		Logger2.debug("getToken:begin");
		Thread thread = new TokenRequestThread(this);
		thread.start();
	}

	/**
	 * When the external cache is unavailable, both bases switch to internal storage together, so
	 * cache and files dirs always come from the same storage.
	 */
	public void initDirectories() {
		File baseExPath = getExternalCacheDir();
		File dataExPath = getExternalFilesDir(null);
		if (baseExPath == null) {
			baseExPath = getCacheDir();
			dataExPath = getFilesDir();
		}
		// A .nomedia file keeps the media scanner from indexing the cached images and audio.
		File nomedia = new File(baseExPath, ".nomedia");
		if (!nomedia.exists()) {
			try {
				nomedia.createNewFile();
			} catch (IOException e) {

			}
		}
		File imageDir = new File(baseExPath, "image");
		if (!imageDir.exists()) {
			imageDir.mkdirs();
		}
		// Videos go under the files dir rather than the cache dir, so the system does not purge
		// them as cache.
		File videoDir = new File(dataExPath, "videos");
		if (!videoDir.exists()) {
			videoDir.mkdirs();
		}
		File voiceDir = new File(baseExPath, "voice");
		if (!voiceDir.exists()) {
			voiceDir.mkdirs();
		}
		File downloadDir = new File(baseExPath, "download");
		if (!downloadDir.exists()) {
			downloadDir.mkdirs();
		}
		// Stored with a trailing slash so callers can append file names directly, as
		// createTempFilePath does with imageDir.
		this.imageDir = imageDir.getPath() + "/";
		this.videoDir = videoDir.getPath() + "/";
		this.voiceDir = voiceDir.getPath() + "/";
		this.downloadDir = downloadDir.getPath() + "/";
	}

	public void initVideoPlayer() {
		if (videoPlayer == null) {
			videoPlayer = new AliyunVodPlayer(this);
		}
	}

	/**
	 * Sets up FileDownloader's connections with 15000 ms connect and read timeouts and no proxy,
	 * so system proxy settings are bypassed.
	 */
	public final void initHttpClient() {
		DownloadMgrInitialParams.InitCustomMaker builder = FileDownloader.setupOnApplicationOnCreate(this);
		FileDownloadUrlConnection.Configuration httpBuilder = new FileDownloadUrlConnection.Configuration();
		httpBuilder.connectTimeout(15000);
		httpBuilder.readTimeout(15000);
		httpBuilder.proxy(Proxy.NO_PROXY);
		builder.connectionCreator(new DownloadConnectionCreator(new FileDownloadUrlConnection.Creator(httpBuilder)));
	}

	/**
	 * Downsampling lets Fresco decode large images at a smaller size to save memory.
	 */
	public final void initImageLoader() {
		ImagePipelineConfig.Builder config2 = ImagePipelineConfig.newBuilder(this);
		config2.setDownsampleEnabled(true);
		Fresco.initialize(this, config2.build());
	}

	public boolean isLoggedIn() {
		return user != null;
	}

	/**
	 * Opens the writable database "sampleco-db" and keeps one session for getDatabase, which
	 * returns null until this runs.
	 */
	public final void initDatabase() {
		Database helper = new DaoMaster.DevOpenHelper(this, "sampleco-db").getWritableDb();
		database = new DaoMaster(helper).newSession();
	}

	/**
	 * Unlike clearUser, this also stops the video player and audio session and clears
	 * isAppStarted, but leaves loginType and newUserGiftPending; exceptions are swallowed.
	 */
	public void logout() {
		try {
			user = null;
			loggedIn = false;
			isAppStarted = false;
			releaseVideoPlayer();
			isCleaning = false;
			AudioPlaybackController.getInstance().releaseSession();
		} catch (Exception e) {

		}
	}

	/** Back from the gift page: the gift button hides once the register-package check finds no package left. */
	public boolean shouldHideGift() {
		return !newUserGiftPending;
	}

	/** Binds the pushes to the user who has just logged in. */
	public void syncAfterLogin() {
		PushService.bindAccount("sampleco_" + getEncryptId());
	}

	/** The debug screen's OK: the stored test-server switch becomes the app's dev mode. */
	public void applySettings() {
		isDevMode = dataManager.isServerTest();
	}

	/**
	 * Resets login fields only; unlike logout, it touches neither the players nor isAppStarted.
	 */
	public void clearUser() {
		user = null;
		loginType = 0;
		loggedIn = false;
		newUserGiftPending = false;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger2.info("MTApp onCreate()");
		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
		// Only the main process runs the full initialisation
		String processName = DateUtils.getProcessName(MTApp.this);
		String pn = getPackageName();
		try {
			// From Android P on, each process that uses WebView needs its own data directory, so
			// non-main processes get a suffix from their name, or "sampleco" if that is blank;
			// this must run before any WebView is created there.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				String processName2 = getProcessName();
				if (!getPackageName().equals(processName2)) {
					WebView.setDataDirectorySuffix(defaultIfEmpty(processName2, "sampleco"));
				}
			}
		} catch (Exception e) {

		}
		// Secondary processes stop here, so instance and every field set below stay unset in them.
		if (!pn.equals(processName)) {
			return;
		}
		isAppStarted = true;
		instance = this;
		dataManager = new AppPreferences(this);
		sessionManager = new StartupAdCache(this);
		initDirectories();
		initPushService();
		initImageLoader();
		initScreenMetrics();
		initVersionInfo();
		initDatabase();
		initHttpClient();
		ToastUtils.setContext(this);
		// Relies on initVersionInfo having run, since getUserAgent appends versionName and
		// versionCode read through instance.
		ApiManager.getInstance().setToken(getUserAgent(this));
		Album.initialize(AlbumConfig.newBuilder(this)
							 .setAlbumLoader(new AlbumImageLoader())
							 .setLocale(Locale.getDefault())
							 .build());
		SdkInitializer.init(this);
	}

	// Chooses the push channel that fits the device's ROM
	public void initPushService() {
		// MIUI and every ROM other than EMUI use MiPush; only EMUI starts the token request
		// thread.
		initUtdid();
		if (RomUtils.isMiui()) {
			registerMiPush();
		} else if (RomUtils.isEmui()) {
			startTokenRequest();
		} else {
			registerMiPush();
		}
	}

	public final void registerMiPush() {
		try {
			MiPushClient.registerPush(MTApp.this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
			com.xiaomi.mipush.sdk.Logger.setLogger(MTApp.this, new MiPushLogAdapter(MTApp.this));
		} catch (Exception ex) {
			String err = "MiPush register() log3=" + ex.getMessage();
			Logger2.debug(err);
		}
	}

	public final void startTokenRequest() {
		requestToken();
	}

	/**
	 * Registers the push listener first, then binds the account only if a user already exists;
	 * otherwise syncAfterLogin binds it after login.
	 */
	public final void initUtdid() {
		PushService.register(new RegistrationIdLogger(MTApp.this));
		try {
			UTDevice.getUtdid(this);
			if (isLoggedIn()) {
				PushService.bindAccount("sampleco_" + getEncryptId());
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * Pixel sizes of the display at startup, in the orientation current at that moment.
	 */
	public final void initScreenMetrics() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		statusBarHeight = NetworkUtils2.getStatusBarHeight(this);
		navigationBarHeight = NetworkUtils2.getNavigationBarHeight(this);
	}

	/**
	 * If the package lookup fails, versionCode stays 0 and versionName stays null, so the user
	 * agent ends with "samplecoApp/null samplecoAppVersionCode/0".
	 */
	public final void initVersionInfo() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionCode = info.versionCode;
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {

		}
	}

	public void loadPlayingCourse() {
		playingCourse = dataManager.getPlayingCourse();
	}

	public interface MessageCallback {
		void onMessage(Message msg);
	}

	public String defaultIfEmpty(String val, String def) {
		return isBlank(val) ? def : val;
	}

	/**
	 * The name is the current millis plus a random 0 to 99, passed through CoverPathHelper and
	 * lowercased, placed under imageDir; initDirectories must have run first.
	 */
	public String createTempFilePath() {
		String fileName = "" + (System.currentTimeMillis() + new Random().nextInt(100));
		String cacheKey = CoverPathHelper.toFileName(fileName);
		cacheKey = cacheKey.toLowerCase();
		return imageDir + cacheKey;
	}

	/**
	 * A whitespace-only string counts as blank, so defaultIfEmpty("  ", "x") returns "x".
	 */
	public boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	@SuppressWarnings("deprecation")
	public static String getUserAgent(Context context) {
		String userAgent = "";
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				userAgent = WebSettings.getDefaultUserAgent(context);
			} catch (Exception e) {
				userAgent = System.getProperty("http.agent");
			}
		} else {
			userAgent = System.getProperty("http.agent");
		}
		// Escape non-printable characters so the value is usable as a header
		StringBuffer sb = new StringBuffer();
		for (int i = 0, length = userAgent.length(); i < length; i++) {
			char c = userAgent.charAt(i);
			if (c <= '\u001f' || c >= '\u007f') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		// With versionName 2.1 and versionCode 21, this appends " samplecoApp/2.1
		// samplecoAppVersionCode/21".
		sb.append(" samplecoApp/" + MTApp.getInstance().versionName + " samplecoAppVersionCode/" + MTApp.getInstance().versionCode);
		return sb.toString();
	}

	public void addActivity(Activity act) {
		activities.add(act);
	}

	/**
	 * Returns null until some code assigns the public static callback.
	 */
	public static MessageCallback getCallback() {
		return callback;
	}
}
