/*
 * Builds the study page, which has two modes chosen from the user's entVipTag. When entVipTag
 * equals "1", a WebView loads a mall H5 page with a uid cookie and a JavaScript bridge; otherwise
 * a native header shows avatar, study stats and a two-tab course pager. createView picks the first
 * mode; switchTab (when the tab is shown) and refreshByLogin (on the EventBus login event) make
 * the same choice again and swap the views when needed. Network results come back through onData,
 * keyed by request path: stats fill the header, the course list picks between the empty layout and
 * the pager, and chapter info opens a chapter screen. The static methods forward to instance
 * methods, taking the fragment as an explicit argument.
 */
package com.norrevex.android.study.ui;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.MTApp;
import com.norrevex.android.api.model.response.CataLogData;
import com.norrevex.android.api.model.response.MyStudyNumberData;
import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.category.GoodsCategoriesV2Activity;
import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.lib.adapter.FragmentTabAdapter2;
import com.norrevex.android.lib.widget.CircleImageView;
import com.norrevex.android.model.R;
import com.norrevex.android.model.UserV3;
import com.norrevex.android.model.event.LoginSuccessEvent;
import com.norrevex.android.ui.WebViewActivityV2;
import com.norrevex.android.ui.base.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiRequest;
import unnamed.DurationFormatter;
import com.google.gson.Gson;
import unnamed.JsBridgeHandler;
import unnamed.Logger2;
import unnamed.LoginStatusReceiver;
import unnamed.DateUtils;
import unnamed.CommonUtils;
import unnamed.ApiManager;
import unnamed.StudyChromeClient;
import unnamed.StudyWebViewClient;
import unnamed.TabFragmentShowListener;
import unnamed.TabLayoutAdjuster;
import unnamed.TabSetupRunnable;
import unnamed.BaseChromeClient;

/**
 * 我的学习
 *
 */
public class StudyFragment extends BaseFragment implements TabFragmentShowListener {

	@BindView(R.id.avatar) public CircleImageView mAvatarImage;
	@BindView(value = R.id.viewpager) public ViewPager mViewPager;
	@BindView(R.id.avatar_vip_tag) public View avatarVipTag;

	@BindView(R.id.nick_name) public TextView mNickNameText;
	@BindView(R.id.study_days) public TextView mStudyDaysText;
	@BindView(R.id.study_courses) public TextView mStudyCoursesText;
	@BindView(R.id.study_hours) public TextView mStudyHoursText;

	@BindView(R.id.login_layout) public View mLoginView;
	@BindView(R.id.not_login_layout) public View mNotLoginView;
	@BindView(R.id.tablayout) public TabLayout mTabLayout;
	@BindView(R.id.no_data_layout) public View mNoDataLayout;
	@BindView(R.id.appbar_layout) public View mAppBarLayout;
	@BindView(R.id.vip_layout) public View vipLayout;

	@BindView(R.id.not_login_layout2) public View notLoginView;
	@BindView(R.id.bottomsheet) public BottomSheetLayout mBottomSheet;
	@BindView(R.id.webview)
	public WebView mWebView;
	public JsBridgeHandler webViewHelper;
	public String homeUrl;
	/** toolbar*/
	@BindView(R.id.toolbar_layout)
	public View mToolbarLayout;
	@Nullable @BindView(R.id.toolbar_title) public TextView mToolbarTitle;
	/**
	 * Written by the static pageTitle method.
	 */
	public String pageTitle;
	/**
	 * Static, so every instance shares it; set from the course-list response and read by switchTab
	 * to skip refetching the list once the user has courses.
	 */
	public static boolean hasCourses;
	/**
	 * "course" or "entVip" after setup, null before; switchTab compares it with the mode the
	 * current user needs, and skips the mode check entirely while it is null.
	 */
	public String currentTab;
	/**
	 * Set only by createView for a logged-in user; until then onTabFragmentShow either shows the
	 * login prompt or, with the change_tab_1 counter at 1, switches and builds the tabs.
	 */
	public boolean tabsInitialized;
	public BaseChromeClient webChromeClient;

	/** tab 内容区 */
	public BaseStudyFragment[] tabFragments;

	/**
	 * Holds the user id (not a count) from when the page was last set up; switchTab reloads every
	 * tab fragment when the current id differs, then stores the new id.
	 */
	public int lastStudyCount;

	/**
	 * Passes a page title through to updateToolbarTitle.
	 */
	public static void onPageTitleChanged(final StudyFragment self, WebView view,
	                                      String title) {
		self.updateToolbarTitle(view, title);
	}

	public static void onPageFinished(final StudyFragment self, WebView view) {
		self.onPageLoaded(view);
	}

	public static String getSessionToken(final StudyFragment self) {
		return self.getAuthHeader();
	}

	public static void handleEvent(final StudyFragment self, ApiRequest request) {
		self.requestQuietly(request);
	}

	public View mView = null;

	/**
	 * Passed as the last argument of the my-course request.
	 */
	private static final int MAX_ITEMS = 5;

	@Override
	public View createView(LayoutInflater inflater) {
		mView = inflateAndBind(inflater, R.layout.abc___fragment_study);
		// Logged-in users get one of the two modes; logged-out users only get the toolbar hidden
		// and the login prompt.
		if (isLogin2()) {
			if (TextUtils.equals(MTApp.getInstance().user.entVipTag, "1")) {
				//企业vip
				mToolbarLayout.setVisibility(View.VISIBLE);
				hideNotLogin();
				mView.findViewById(R.id.study_header).setVisibility(View.GONE);
				homeUrl = ApiManager.getInstance().getMallH5Url() + "vip-year/vip-homepage.html";
				webViewHelper = new JsBridgeHandler(new WebViewActivityV2());
				// Order matters: settings and clients must be in place before syncCookies, because
				// syncCookies ends by loading homeUrl into the WebView.
				setupWebSettings();
				initWebView();
				syncCookies();
				tabsInitialized = true;
				currentTab = "entVip";
				if (mWebView != null) {
					mWebView.setVisibility(View.VISIBLE);
				}
			} else {
				if (mToolbarLayout != null) mToolbarLayout.setVisibility(View.GONE);
				loadCourseList();
				if (isLogin2()) {
					hideNotLogin();
					updateUserInfo();
					loadCourseRecommend();
				} else {
					showNotLogin();
				}
				tabsInitialized = true;
				// Saves the current user id so switchTab can detect a later account change.
				lastStudyCount = MTApp.getInstance().getUserId();
				currentTab = "course";
				// The WebView is configured in course mode too, but stays hidden.
				setupWebSettings();
				initWebView();
				if (mWebView != null) {
					mWebView.setVisibility(View.GONE);
				}
			}

		} else {
			mToolbarLayout.setVisibility(View.GONE);
			showNotLogin();
		}
		// Registered in every branch, including logged out; onDestroy unregisters it.
		registerLoginReceiver();
		return mView;
	}

	/**
	 * Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5 = 28
	 * px.
	 */
	public static int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

	@Override
	public void onTabFragmentShow() {
		// Before createView has set a mode, showing the tab can only show the login prompt or,
		// when the change_tab_1 counter is 1, switch and build the course tabs.
		if (!tabsInitialized) {
			if (!isLogin2()) {
				//需要登录
				if (mToolbarLayout != null) mToolbarLayout.setVisibility(View.GONE);
				showNotLogin();
			} else if (MTApp.getInstance().dataManager.getCounter("change_tab_1") == 1) {
				//change_tab_1 开关打开时，默认展示课程列表
				switchTab();
				showTabs();
			}
		} else {
			// After setup, every show of the tab rechecks the mode, the course data and the user
			// id through switchTab.
			switchTab();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginSuccess(LoginSuccessEvent event) {
		if (isLogin2()) {
			// When isForeground returns false for this class name, the login event triggers no
			// refresh at all.
			if(!DurationFormatter.isForeground(getContext(), StudyFragment.class.getName())) {
				System.out.println("不在页面上");
				return;
			}
			// refresh
			refreshByLogin();
			// tabFragments is null until showTabs has run, so only existing tabs are refreshed.
			if (tabFragments != null) {
				for (BaseStudyFragment fragment : tabFragments) {
					if (fragment != null) {
						fragment.onRefresh();
					}
				}
			}
		}
	}

	@Override
	public void onResume() {
		updateVipTag();
		super.onResume();
	}

	@Override
	public boolean needEventBus() {
		return true;
	}

	public void updateVipTag() {
		if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {
			avatarVipTag.setVisibility(View.VISIBLE);
		} else {
			avatarVipTag.setVisibility(View.GONE);
		}
	}


	@OnClick(R.id.login)
	public void clickLogin() {
		getBaseLoginActivity().clickWithLogin(16, "android-wdxx");
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public final void initWebView() {
		// Cache is cleared on every setup; with LOAD_NO_CACHE in setupWebSettings, the page is
		// fetched from the network.
		mWebView.clearCache(true);
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setHorizontalScrollBarEnabled(false);
		try {
			// From Android P, processes cannot share one WebView data directory, so outside the
			// main process (process name differs from the package name) a suffix named after the
			// process separates them; failures are only printed.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) //Android P 以上系统处理方案
			{
				String process = DateUtils.getProcessName(getContext());
				if (!getContext().getPackageName().equals(process)) {
					WebView.setDataDirectorySuffix(process);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		webChromeClient = new StudyChromeClient(StudyFragment.this, getActivity());
		mWebView.setWebChromeClient(webChromeClient);
		mWebView.setWebViewClient(new StudyWebViewClient(this));
		// Exposes JsBridge to page scripts under the name androidApp, so the page can call
		// appJump.
		mWebView.addJavascriptInterface(new JsBridge(), "androidApp");
	}

	/**
	 * Sets mt_uid (the encrypted id, or empty when logged out) for the fixed domain and for
	 * homeUrl cut after ".com", persists it, then stamps homeUrl with app_t in seconds and loads
	 * it.
	 */
	public final void syncCookies() {

		CookieSyncManager.createInstance(getContext());
		String cookie = isLogin2() ? "mt_uid=" + MTApp.getInstance().getEncryptId() : "mt_uid=";
		//设置webview cookie
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setCookie(".learning-app.example", cookie);
		if (homeUrl.contains(".com")) {
			try {
				cookieManager.setCookie(homeUrl.substring(0, homeUrl.indexOf(".com") + 4), cookie);
			} catch (Exception e) {
			}
		}
		// flush is used on API 22 and up; older versions sync through CookieSyncManager.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
			cookieManager.flush();
		else
			CookieSyncManager.getInstance().sync();

		String app_t = "app_t=" + System.currentTimeMillis() / 1000;
		// An existing app_t and everything after it is replaced, e.g. "p.html?app_t=1&x=2" becomes
		// "p.html?app_t=<now>"; otherwise app_t is appended with & or ?.
		if (homeUrl.contains("app_t=")) {
			homeUrl = homeUrl.substring(0, homeUrl.indexOf("app_t=")) + app_t;
		} else {
			if (homeUrl.contains("?")) {
				homeUrl += "&" + app_t;
			} else {
				homeUrl += "?" + app_t;
			}
		}

		mWebView.loadUrl(homeUrl);
	}

	/**
	 * Picks the mode the current user needs and rebuilds only when it differs from currentTab; in
	 * the same course mode it only refetches the list while hasCourses is false.
	 */
	public final void switchTab() {
		if (isLogin2()) {
			//已登录
			if (currentTab != null) {
				String tab;
				if (TextUtils.equals(MTApp.getInstance().user.entVipTag, "1")) {
					//企业vip
					tab = "entVip";
				} else {
					tab = "course";
				}
				if (!TextUtils.equals(currentTab, tab)) {
					//两个tab不相等，需要切换。
					if (TextUtils.equals(tab, "course")) {
						if (mToolbarLayout != null) mToolbarLayout.setVisibility(View.GONE);
						loadCourseList();
						hideNotLogin();
						updateUserInfo();
						loadCourseRecommend();
						mView.findViewById(R.id.study_header).setVisibility(View.VISIBLE);

						currentTab = "course";

						if (mWebView != null) {
							mWebView.setVisibility(View.GONE);
						}

					} else if (TextUtils.equals(tab, "entVip")) {
						//切换成企业vip
						mToolbarLayout.setVisibility(View.VISIBLE);
						hideNotLogin();
						mView.findViewById(R.id.study_header).setVisibility(View.GONE);
						homeUrl = ApiManager.getInstance().getMallH5Url() + "vip-year/vip-homepage.html";
						webViewHelper = new JsBridgeHandler(new WebViewActivityV2());
						setupWebSettings();
						initWebView();
						syncCookies();

						currentTab = "entVip";
						if (mWebView != null) {
							mWebView.setVisibility(View.VISIBLE);
						}
					}
				} else {
					if (TextUtils.equals(tab, "course")) {
						//同一个tab，需要请求数据和更新状态
						if (!hasCourses) {
							//如果已经购买过课程，则不做网络请求
							loadCourseList();
						} else {
							updateVipTag();
						}
						if (mToolbarLayout != null) mToolbarLayout.setVisibility(View.GONE);
					}
				}
			}
		} else {
			//未登录
			if (mToolbarLayout != null) mToolbarLayout.setVisibility(View.GONE);
			showNotLogin();
		}

		// A null tabFragments or a failing reload ends the loop in the catch, and the new id is
		// stored either way.
		if (MTApp.getInstance().getUserId() != lastStudyCount) {
			// 用户改变，重新加载 tab 内容
			try {
				for (BaseStudyFragment fragment : tabFragments) {
					fragment.reload();
				}
			} catch (Exception e) {
			}

			lastStudyCount = MTApp.getInstance().getUserId();
		}
		// Runs on every call, logged in or not.
		getBaseActivity().uploadPlayRecordList();
	}

	/**
	 * Created with this fragment and registered for the login and logout broadcasts.
	 */
	public BroadcastReceiver loginReceiver = new LoginStatusReceiver(this);

	public final void registerLoginReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.norrevex.android.user_login_success");
		intentFilter.addAction("com.norrevex.android.user_logout_success");
		getActivity().registerReceiver(loginReceiver, intentFilter);
	}

	@Override
	public void onDestroy() {
		try {
			// unregisterReceiver throws if the receiver is not registered; the catch absorbs that.
			getActivity().unregisterReceiver(loginReceiver);
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}


	public class JsBridge {


		@android.webkit.JavascriptInterface
		public void appJump(String data) {
			Logger2.log("JavascriptInterface appJump() " + data);
			try {
				JSData.AppJumpData json = new Gson().fromJson(data, JSData.AppJumpData.class);
				if (CommonUtils.isEmpty(json.type)) {
					return;
				}
				if ("webView".equals(json.type)) {
					WebViewActivityV2.startWebview(getActivity(), json.params.url);
				} else if ("assignmentCourse".equals(json.type)) {
					// Chapter info comes back in onData under "v2100/assignment/chapterinfo",
					// which opens the chapter screen.
					StudyFragment.handleEvent(StudyFragment.this, ApiManager.getInstance().getChapterInfo(StudyFragment.getSessionToken(StudyFragment.this), json.params.assignmentId, MTApp.getInstance().versionCode, "1", "0"));
				}
				// Tested outside the else-if chain, but the type strings differ, so at most one
				// branch runs.
				if ("goods_detail".equals(json.type)) {
					SystemCourseActivity.startProduct(getActivity(), json.params.goods_id, json.params.channel, json.params.extra);
				}
			} catch (Exception e) {
			}
		}

	}

	@OnClick(R.id.vip_layout)
	public void showVipCourse(){
		// Adds the current Unix time in seconds as app_t, as syncCookies does for homeUrl.
		WebViewActivityV2.startWebview(getActivity(),"https://m-mall.learning-app.example/vip/?f=95fbd83e9563ca8e&app_t="+System.currentTimeMillis() / 1000);
	}


	@OnClick(R.id.all_course)
	public void showAllCourse(){
		startActivity(new Intent(getActivity(), GoodsCategoriesV2Activity.class));
	}
	public final void updateUserInfo() {
		UserV3 user = MTApp.getInstance().user;
		// user is read before the null check below, so callers must ensure a logged-in user.
		mAvatarImage.setImageUrl(user.avatar).setDefaultAvatar();
		mNickNameText.setText(getString(R.string.text_nickname_holder, user.nickname));
		if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {
			avatarVipTag.setVisibility(View.VISIBLE);
		} else {
			avatarVipTag.setVisibility(View.GONE);
		}
	}

	public final void loadCourseList() {
		// The reply arrives in onData under "v2700/my-course/list" and picks between the empty
		// layout and the tabs.
		requestQuietly(ApiManager.getInstance().getMyCoursesV2700(getAuthHeader(), 1, 1, MAX_ITEMS));
	}

	public final void loadCourseRecommend() {
		// The reply arrives under "/v1/census/my-study-info" and fills the header stats.
		requestQuietly(ApiManager.getInstance().getMyStudyInfo(getAuthHeader()));
	}

	public static String pageTitle(final StudyFragment self, String title) {
		self.pageTitle = title;
		return title;
	}

	/**
	 * 显示学习天数、课程数和学习时长，数字部分放大显示
	 */
	public final void updateStudyStats(int days, int courses, int seconds) {
		SpannableString daysText = new SpannableString(getResources().getString(R.string.text_study_days, days));
		// Enlarges as many leading characters as the number has digits, e.g. 12 days enlarges
		// characters 0–1; this fits only if the string resource starts with the number.
		daysText.setSpan(new RelativeSizeSpan(1.5f), 0, ("" + days).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		mStudyDaysText.setText(daysText);
		SpannableString coursesText = new SpannableString(getResources().getString(R.string.text_study_courses, courses));
		coursesText.setSpan(new RelativeSizeSpan(1.5f), 0, ("" + courses).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		mStudyCoursesText.setText(coursesText);
		// Integer division: 5400 s gives hours 1 and minutes 90 − 60 = 30, but only "1" hour is
		// shown; 1500 s gives hours 0 and minutes 25.
		long hours = seconds / 3600;
		long minutes = seconds / 60 - 60L * hours;
		SpannableString durationText;
		if (hours > 0) {
			durationText = new SpannableString(getString(R.string.text_study_hours, hours));
			durationText.setSpan(new RelativeSizeSpan(1.5f), 0, ("" + hours).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else if (minutes > 0) {
			durationText = new SpannableString(getString(R.string.text_study_minutes, minutes));
			durationText.setSpan(new RelativeSizeSpan(1.5f), 0, ("" + minutes).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			durationText = new SpannableString(getString(R.string.text_study_minutes, 0));
			// Under one minute shows 0 minutes with its single digit enlarged.
			durationText.setSpan(new RelativeSizeSpan(1.5f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		mStudyHoursText.setText(durationText);
	}

	@Override
	public void onData(String path, Object response) {
		super.onData(path, response);
		// The path tells which request answered; each cast expects the response type of that
		// request.
		if (path.equals("/v1/census/my-study-info")) {
			MyStudyNumberData data = (MyStudyNumberData) response;
			updateStudyStats(data.days, data.courses, data.seconds);
		} else if (path.equals("v2100/assignment/chapterinfo")) {
			catalogData = (CataLogData) response;
			// Any non-zero authorization_listen starts listening; chapterId is a string parsed to
			// int, so a non-numeric value throws NumberFormatException.
			boolean startListen = catalogData.authorization_listen != 0;
			ChapterDetailActivity.start(getContext(), catalogData.cataLogInfo.id,
					Integer.parseInt(catalogData.chapterId), catalogData.cataLogInfo.share_info, startListen, "");
		} else if (path.equals("v2700/my-course/list")) {
			NewListData data = (NewListData) response;
			// Empty or missing list: show the no-data layout, plus the VIP entry for VIP users,
			// and hide the pager and tabs.
			if (CommonUtils.isCollectionEmpty(data.list)) {
				//不显示课程列表
				if (MTApp.getInstance().user != null && MTApp.getInstance().user.isVip()) {
					vipLayout.setVisibility(View.VISIBLE);
				} else {
					vipLayout.setVisibility(View.GONE);
				}
				mNoDataLayout.setVisibility(View.VISIBLE);
				mViewPager.setVisibility(View.GONE);
				mTabLayout.setVisibility(View.GONE);
				hasCourses = false;
			} else {
				//显示课程列表
				hasCourses = true;
				// A non-empty list builds the course pager.
				showTabs();
			}
		}
	}

	public CataLogData catalogData;

	/**
	 * 展示我的课程 tab
	 */
	public void showTabs() {
		vipLayout.setVisibility(View.GONE);
		mViewPager.setVisibility(View.VISIBLE);
		mTabLayout.setVisibility(View.VISIBLE);
		mNoDataLayout.setVisibility(View.GONE);
		mAppBarLayout.setVisibility(View.VISIBLE);
		// New tab fragments replace any earlier array on each call; the adapter goes to
		// TabSetupRunnable after 1000 ms on the calling thread's Looper.
		tabFragments = new BaseStudyFragment[]{new MyCourseStudyFragment(),
				new MyCoursePurchasedFragment()};
		String[] title = new String[]{getString(R.string.text_study_course), getString(R.string.text_study_course_purchased)};

		FragmentTabAdapter2 tabPagerAdapter = new FragmentTabAdapter2(getChildFragmentManager(), tabFragments, title);
		new Handler().postDelayed(new TabSetupRunnable(this, tabPagerAdapter), 1000);
	}

	public void setupTabs(final TabLayout tabs) {
		// Posting defers TabLayoutAdjuster until the TabLayout's already queued UI work has run.
		tabs.post(new TabLayoutAdjuster(this, tabs));
	}

	public final void showNotLogin() {
		if (null != mNotLoginView) mNotLoginView.setVisibility(View.VISIBLE);
	}

	public final void updateToolbarTitle(WebView view, String title) {
		if (!CommonUtils.isEmpty(title)) {
			// Titles over 10 characters become the first 10 plus "...", e.g. 12 characters give
			// 13; an empty title leaves the old one.
			if (title.length() > 10) {
				title = title.substring(0, 10) + "...";
			}
			mToolbarTitle.setText(title);
		}
	}

	public final void onPageLoaded(WebView view) {
	}


	public final void hideNotLogin() {
		if (null != mNotLoginView) mNotLoginView.setVisibility(View.GONE);
	}

	/**
	 * Unlike switchTab, this rebuilds the chosen mode even when currentTab already matches, so the
	 * entVip page reloads or the course data is refetched; it does nothing when logged out.
	 */
	public final void refreshByLogin() {
		//刷新登录状态
		if (isLogin2()) {
			//已登录
			String tab;
			if (TextUtils.equals(MTApp.getInstance().user.entVipTag, "1")) {
				//企业vip
				tab = "entVip";
			} else {
				tab = "course";
			}


			if (TextUtils.equals(tab, "course")) {
				if (mToolbarLayout != null) mToolbarLayout.setVisibility(View.GONE);
				loadCourseList();
				hideNotLogin();
				updateUserInfo();
				loadCourseRecommend();
				mView.findViewById(R.id.study_header).setVisibility(View.VISIBLE);

				currentTab = "course";

				if (mWebView != null) {
					mWebView.setVisibility(View.GONE);
				}
			} else if (TextUtils.equals(tab, "entVip")) {
				//切换成企业vip
				mToolbarLayout.setVisibility(View.VISIBLE);
				hideNotLogin();
				mView.findViewById(R.id.study_header).setVisibility(View.GONE);
				homeUrl = ApiManager.getInstance().getMallH5Url() + "vip-year/vip-homepage.html";
				webViewHelper = new JsBridgeHandler(new WebViewActivityV2());
				setupWebSettings();
				initWebView();
				syncCookies();

				currentTab = "entVip";
				if (mWebView != null) {
					mWebView.setVisibility(View.VISIBLE);
				}
			}


		}
	}

	/**
	 * 设置webview
	 */
	public final void setupWebSettings() {
		WebSettings ws = mWebView.getSettings();

		//网页字体的缩放比例
		ws.setTextZoom(100);
		//下面两个方法解决无放大缩小的controller
		ws.setBuiltInZoomControls(true);
		// Built-in zoom stays on for pinch gestures, while the on-screen zoom buttons are hidden.
		ws.setDisplayZoomControls(false);
		//支式双击页面放大功能
		ws.setSupportZoom(true);
		//支持javascript
		ws.setJavaScriptEnabled(true);
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		ws.setPluginState(WebSettings.PluginState.ON);
		// 关闭webview中缓存
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 关闭建立引用原文件的webview的缓存
		ws.setAppCacheEnabled(false);
		// The setDomStorageEnabled(true) call further down comes later, so DOM storage ends up
		// enabled.
		ws.setDomStorageEnabled(false);

		// Lets page media start playing without a tap.
		ws.setMediaPlaybackRequiresUserGesture(false);
		// 允许 https 页面加载 http 图片、音视频等内容
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		// 开启 DOM storage API
		ws.setDomStorageEnabled(true);
		//将图片调整到合适的webview大小
		ws.setUseWideViewPort(true);

		//单列布局
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		//缩放至屏幕大小
		ws.setLoadWithOverviewMode(true);

		ws.setTextZoom(100);

		// 在 User Agent 中添加 norrevexApp 标识，标识是来自移动端的请求
		String userAgentString = ws.getUserAgentString();
		String appTag = " norrevexApp/" + MTApp.getInstance().versionName + " norrevexAppVersionCode/" + MTApp.getInstance().versionCode;
		// Each mode switch calls this method again; the contains check keeps the tag from being
		// appended twice.
		if (userAgentString == null || !userAgentString.contains(appTag)) {
			ws.setUserAgentString(userAgentString + appTag);
		}
	}

}
