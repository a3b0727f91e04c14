/*
 * Drives the personal-center tab by switching between a logged-in layout and a guest layout. It
 * fires API requests and fills views as responses reach onData, which branches on each request's
 * URL path. Clicks that need an account call clickWithLogin with a numeric code, and
 * onLoginSuccess switches on the event's requestCode to open the matching screen. Creation,
 * resume, tab show, login events and returning activities all re-check isLogin2 and re-run the
 * same show/load pair. The count and statistics handlers share the two dot counters and update the
 * main activity's badge only once both have arrived.
 */
package com.norrevex.android.user.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrevex.android.MTApp;
import com.norrevex.android.api.model.response.MessageCount;
import com.norrevex.android.api.model.response.RegisterLabelData;
import com.norrevex.android.api.model.response.UserAdsData;
import com.norrevex.android.api.model.response.UserCountData;
import com.norrevex.android.course.ui.CachedVideoListActivity;
import com.norrevex.android.course.ui.PersonalInfoActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;
import com.norrevex.android.lib.widget.CircleImageView;
import com.norrevex.android.lib.widget.DraweeImageView;
import com.norrevex.android.message.ui.MessageActivity;
import com.norrevex.android.model.R;
import com.norrevex.android.model.UserAccountInfoItem;
import com.norrevex.android.model.UserV3;
import com.norrevex.android.model.event.LoginSuccessEvent;
import com.norrevex.android.ui.MainActivity;
import com.norrevex.android.ui.WebViewActivityV2;
import com.norrevex.android.ui.base.BaseFragment;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import com.bumptech.glide.Glide;
import unnamed.ApiManager;
import com.bumptech.glide.load.Transformation;
import unnamed.DataSubscriber;
import unnamed.FetchFunction;
import unnamed.VipClickListener;
import unnamed.NetworkUtils2;
import unnamed.CommonUtils;
import rx.schedulers.Schedulers;
import unnamed.TabFragmentShowListener;
import rx.Observable;
import com.bumptech.glide.DrawableTypeRequest;
import unnamed.RoundedCornersTransformation;

/**
 * 个人中心
 */
public class UserFragment extends BaseFragment implements TabFragmentShowListener {

	@BindView(R.id.avatar)
	public CircleImageView mAvatarImage;
	@BindView(R.id.balance_text)
	public TextView mBalanceText;
	@BindView(R.id.blurry_img_view)
	public ImageView mBlurryImage; // 模糊背景
	@BindView(R.id.cache_video_number_text)
	public TextView mCacheVideoNumberText;
	@BindView(R.id.coupon_text)
	public TextView mCouponText;
	@BindView(R.id.collect_number_text)
	public TextView mCollectNumberText;
	@BindView(R.id.not_login_text)
	public View mNotLoginText;
	@BindView(R.id.user_info_layout)
	public View mInfoLayout;
	@BindView(R.id.not_login_layout)
	public View mNotLoginLayout;

	@BindView(R.id.name)
	public TextView mNickNameText;
	@BindView(R.id.order_text)
	public TextView mOrderText;
	@BindView(R.id.percent_tip_text)
	public TextView mPercentTipText;

	@BindView(R.id.top_layout)
	public View mTopLayout;

	@BindView(R.id.card_layout_button)
	public View mCardButton;

	@BindView(R.id.edit_layout_button)
	public View mEditButton;

	@Nullable
	@BindView(R.id.label_layout)
	public View mLabelLayout;

	@Nullable
	@BindView(R.id.label)
	public TextView mLabelText;

	@Nullable
	@BindView(R.id.label_image)
	public DraweeImageView mLabelImage;

	@BindView(R.id.dot_view)
	public View mMessageDotView;

	@BindView(R.id.vip_image_view)
	public View mVipImageView;
	@BindView(R.id.vip_img)
	public ImageView mVipImage;

	@BindView(R.id.vip_tag_view)
	public View mVipTagView;  //vip标签

	@BindView(R.id.no_vip_tag_view)
	public View mNoVipTagView; //非vip标签

	@BindView(R.id.vip_text)
	public TextView mVipText; //时间

	@BindView(R.id.user_vip_detail)
	public View mUserVipDetail;

	/**
	 * Both counters start at -1, meaning "not yet received". updateUserDot acts only when both are
	 * set and then resets both to -1, so each badge update needs a fresh pair of responses.
	 */
	public int followerDotCount = -1;
	public int messageDotCount = -1;

	/** 用户信息百分比 */
	public int infoPercent;
	/**
	 * Set at the end of createView. onTabFragmentShow ignores calls that come before it, when the
	 * bound views do not exist yet.
	 */
	public boolean loaded;
	/**
	 * Holds the last count response, stored by onData.
	 */
	public UserCountData countData;

	@Override
	public View createView(LayoutInflater inflater) {
		View contentView = inflateAndBind(inflater, R.layout.fragment_user);

		// The guest branch loads the label before showing guest views, and those views then issue
		// their own label request through loadGuestLabel.
		if (isLogin2()) {
			showLoggedInViews();
			loadLoggedInData();
		} else {
			loadRegisterLabel();
			showLoggedOutViews();
		}
		loaded = true;
		return contentView;
	}

	/**
	 * Called with every response from onData, so it returns silently for any other URL. An empty
	 * icon or text hides the label with INVISIBLE, which keeps its space in the layout, unlike
	 * GONE.
	 */
	public final void showRegisterLabel(String url, Object data) {
		if (url.equals("v1180/ad/new-reg-txt")) {
			RegisterLabelData r = (RegisterLabelData) data;
			if (CommonUtils.isEmpty(r.icon) || CommonUtils.isEmpty(r.text)) {
				mLabelLayout.setVisibility(View.INVISIBLE);
			} else {
				mLabelLayout.setVisibility(View.VISIBLE);
				mLabelImage.setImageUrl(r.icon).setPlaceholderResource(R.drawable.app_icon);
				mLabelText.setText(r.text);
			}
		}
	}

	@OnClick(R.id.cdkey_layout)
	public void clickCDKeyLayout() {
		// Each code passed to clickWithLogin in this class matches a case in onLoginSuccess's
		// switch. Code 71 opens the redeem-code page there.
		getBaseLoginActivity()
				.clickWithLogin(71, "android-grzx");
	}

	@OnClick(R.id.cache_video_layout)
	public void clickCacheVideoLayout() {
		// With a network connection the tap goes through the login flow with code 53. Offline, the
		// cached list opens directly only when at least one cached video exists; otherwise the tap
		// does nothing.
		if (NetworkUtils2.isNetworkAvailable(getContext())) {
			getBaseLoginActivity()
					.clickWithLogin(53, "android-grzx");
		} else {
			if (MTApp.getInstance().dataManager.getCachedVideoCount() > 0) {
				Intent intent = new Intent(getContext(), CachedVideoListActivity.class);
				startActivityForResult(intent, 48);
			}
		}
	}

	@OnClick(R.id.label_layout)
	public void clickClickGift() {
		SystemCourseActivity.startGiftForResult(getActivity());
		getBaseActivity().onMTEvent("click_new_student_gift", "Home");
	}

	@OnClick(R.id.not_login_layout)
	public void clickClickLogin() {
		// The same view serves both states: a guest goes to the login flow with code 49, and a
		// logged-in user goes to the profile.
		if (!isLogin2()) {
			getBaseLoginActivity()
					.clickWithLogin(49, "android-grzx");
		} else {
			PersonalInfoActivity.start(getActivity(), getUserId());
		}
	}

	@OnClick(R.id.collect_layout)
	public void clickCollectLayout() {
		getBaseLoginActivity()
				.clickWithLogin(52, "android-grzx");
	}

	@OnClick(R.id.edit_layout_button)
	public void clickEdit() {
		openUserInfo();
	}

	@OnClick(R.id.card_layout_button)
	public void clickInfoLayout() {
		if (isLogin2()) {
			PersonalInfoActivity.start(getActivity(), getUserId());
		} else {
			getBaseLoginActivity()
					.clickWithLogin(49, "android-grzx");
		}
	}

	@OnClick(R.id.message_layout)
	public void clickMessageLayout() {
		getBaseLoginActivity()
				.clickWithLogin(56, "android-grzx");
	}

	@OnClick(R.id.my_check_in_layout)
	public void clickMyCheckIn() {
		getBaseLoginActivity()
				.clickWithLogin(64, "android-grzx");
	}

	@OnClick(R.id.my_coupon_layout)
	public void clickMyCouponLayout() {
		getBaseLoginActivity()
				.clickWithLogin(57, "android-grzx");
	}

	@OnClick(R.id.my_order_layout)
	public void clickMyOrderLayout() {
		getBaseLoginActivity()
				.clickWithLogin(54, "android-grzx");
	}

	@OnClick(R.id.no_vip_tag_view)
	public void clickNoVipDetail() {
		// app_t carries the current time in whole seconds, from milliseconds divided by 1000 with
		// integer division.
		WebViewActivityV2.startWebview(getActivity(),
				"https://shop.example/vip/?f=a81bc28dd8c72ae5&app_t=" + System.currentTimeMillis() /1000);
	}


	@OnClick(R.id.percent_tip_text)
	public void clickPercentTip() {
		if (isLogin2()) {
			openUserInfo();
		}
	}

	@OnClick(R.id.recharge_layout)
	public void clickRechargeLayout() {
		getBaseLoginActivity()
				.clickWithLogin(65, "android-grzx");
	}

	@OnClick(R.id.safe_layout)
	public void clickSafeLayout() {
		getBaseLoginActivity()
				.clickWithLogin(66, "android-grzx");
	}

	@OnClick(R.id.setting_layout)
	public void clickSettingLayout() {
		Intent intent = new Intent(getContext(), SettingActivity.class);
		// Request code 55 is special-cased in onActivityResult, unlike 48, which the other screens
		// use.
		startActivityForResult(intent, 55);
	}

	@OnClick(R.id.user_vip_detail)
	public void clickVipDetail() {
		WebViewActivityV2.startWebview(getActivity(),
				"https://shop.example/vip/?f=a81bc28dd8c72ae5&app_t=" + System.currentTimeMillis() /1000);
	}

	public final void loadUserData() {
		// FetchFunction runs on an io thread and its result reaches DataSubscriber on the main
		// thread. The two count requests that follow are independent, and their results come back
		// through onData in any order.
		Observable.create(new FetchFunction(this))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DataSubscriber(this));
		requestQuietly(ApiManager.getInstance().getCountData(getUserId()));
		requestQuietly(ApiManager.getInstance().getStatistics(getUserId()));
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Settings returning RESULT_OK switches MainActivity to home and restores the guest
		// avatar. The cast requires the host to be MainActivity. Any other result, including code
		// 48 from the screens opened below, reloads if still logged in.
		if ((requestCode == 55) && (resultCode == Activity.RESULT_OK)) {
			MainActivity activity = (MainActivity) getBaseActivity();
			activity.switchToHomePage();
			mBlurryImage.setVisibility(View.VISIBLE);
			mAvatarImage.setImageResId(R.drawable.icon_user_nologin);
		} else if (isLogin2()) {
			showLoggedInViews();
			loadLoggedInData();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginSuccess(LoginSuccessEvent event) {
		// Refreshes for either state first. Case 49 below then refreshes a second time.
		if (isLogin2()) {
			showLoggedInViews();
			loadLoggedInData();
		} else {
			showLoggedOutViews();
		}

		// Activities opened here use request code 48, so returning from them lands in the reload
		// branch of onActivityResult.
		switch (event.requestCode) {
			case 49: {
				showLoggedInViews();
				loadLoggedInData();
				break;
			}

			case 52: {
				startActivityForResult(new Intent(getContext(), CollectActivity.class), 48);
				break;
			}
			case 54: {
				WebViewActivityV2.startMyOrderList(getActivity(), 48);
				break;
			}

			case 57: {
				WebViewActivityV2.startMyCoupon(getActivity(), 48);
				break;
			}

			case 66: {
				Intent intent = new Intent(getContext(), SecurityActivity.class);
				startActivityForResult(intent, 48);
				break;
			}

			case 56: {
				Intent intent = new Intent(getContext(), MessageActivity.class);
				startActivityForResult(intent, 48);
				break;
			}

			case 68: {
				getBaseActivity().uploadEventWithAttributes("my-maimai-menu-click", "", null);
				WebViewActivityV2.startWebForChannel(getActivity(),"https://shop.example/maimai/auth.html","debut");
				break;
			}

			case 70: {
				getBaseActivity().uploadEventWithAttributes("my-business-menu-click","",null);
				WebViewActivityV2.startWebForChannel(getActivity(),"https://shop.example/pages/article.html?id=1&f=a81bc28dd8c72ae5",
				"a81bc28dd8c72ae5");
				break;
			}

			case 65: {
				SystemCourseActivity.startRecharge(getActivity(), "c737cc53c6b3e4d3");
				break;
			}

			case 53: {
				startActivityForResult(new Intent(getContext(), CachedVideoListActivity.class), 48);
				break;
			}

			case 71:
				// The page URL is the mall H5 base from ApiManager plus a relative path.
				WebViewActivityV2.startWebForChannel(getActivity(),
						ApiManager.getInstance().getMallH5Url()+ "redeem-code/index.html",
						"debut");
				break;
			case 64: {
				SystemCourseActivity.startMyCheckIn(getActivity(), 48);
				break;
			}

			default:
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only the guest state is refreshed on resume. Logged-in data is reloaded by createView,
		// tab show, login events and activity results.
		if (!isLogin2()) {
			this.loadRegisterLabel();
			showLoggedOutViews();
		}
	}

	@Override
	public void onTabFragmentShow() {
		// Skips work until createView has run, since the views are not bound before then.
		if (loaded) {
			if (isLogin2()) {
				showLoggedInViews();
				loadLoggedInData();
			} else {
				this.loadRegisterLabel();
				showLoggedOutViews();
			}
		}
	}


	public final void loadLoggedInData() {
		// Starts four independent loads. Their responses may arrive in any order, and each onData
		// branch touches only its own views.
		requestQuietly(ApiManager.getInstance().getUserInfo(getToken()));

		this.loadRegisterLabel();
		this.loadUserData();
		this.loadUserAds();
	}

	public void loadGuestLabel() {
		requestQuietly(ApiManager.getInstance().getNewRegTxt());
	}

	public final void loadUserAds() {
		request(ApiManager.getInstance().getAccountInfo(getAuthHeader()));
	}

	public final void loadRegisterLabel() {
		requestQuietly(ApiManager.getInstance().searchAds("105", ""));
	}

	public final void updateUserDot() {
		// Waits until both counts have arrived. For example, followers 2 and messages 0 give a sum
		// of 2, so the dot becomes visible, and both counters are then reset to -1.
		if ((followerDotCount == -1) || (messageDotCount == -1)) {
			return;
		}
		MainActivity activity = (MainActivity) getBaseActivity();
		if ((followerDotCount + messageDotCount) > 0) {
			//显示
			activity.setUserDotVisibility(View.VISIBLE);
		} else {
			activity.setUserDotVisibility(View.GONE);
		}
		followerDotCount = -1;
		messageDotCount = -1;
	}

	public final void updateUserInfo() {
		UserV3 user = MTApp.getInstance().user;
		if (user == null) {
			return;
		}
		// infoPercent is set from the user response before this runs. A value of 60 shows the tip
		// with "60%" inserted into the string resource, while 100 hides it.
		if (infoPercent < 100) {
			mPercentTipText.setVisibility(View.VISIBLE);
			mPercentTipText.setText(getString(R.string.info_percent_tip, (infoPercent + "%")));
		} else {
			mPercentTipText.setVisibility(View.GONE);
		}
		mAvatarImage.setImageUrl(user.avatar);
		mNickNameText.setText(user.nickname);

		if (user != null && user.isVip()) {
			mVipTagView.setVisibility(View.VISIBLE);
			mNoVipTagView.setVisibility(View.GONE);

			// Converts vipEndTime from the yyyy-MM-dd form to the year-month-day form with Chinese
			// unit characters. On a ParseException the text keeps its previous value.
			if (!TextUtils.isEmpty(user.vipEndTime)) {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				SimpleDateFormat date = new SimpleDateFormat("yyyy年MM月dd日");
				try {
					String vt = date.format(sdf.parse(user.vipEndTime));
					if (!TextUtils.isEmpty(vt)) {
						mVipText.setText("有效期至"+vt);
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}else{
			mVipTagView.setVisibility(View.GONE);
			mNoVipTagView.setVisibility(View.VISIBLE);
		}
	}


	@OnClick(R.id.my_business_layout)
	public void userBusiness(){
		getBaseLoginActivity()
				.clickWithLogin(70, "android-grzx");
	}

	@OnClick(R.id.use_help_layout)
	public void userHelp(){
		WebViewActivityV2.startWebForChannel(getActivity(),
				ApiManager.getInstance().getMallH5Url()+ "help-center/question-home.html",
				"debut");
	}

	/**
	 * 有帐号或是注册成功时，显示用户相关信息
	 */
	public final void showLoggedInViews() {
		// Only the guest text and label are hidden; mNotLoginLayout keeps its visibility, since it
		// also serves as the profile entry when logged in.
		mInfoLayout.setVisibility(View.VISIBLE);
		mEditButton.setVisibility(View.VISIBLE);
		mCardButton.setVisibility(View.VISIBLE);
		mNotLoginText.setVisibility(View.GONE);
		mLabelLayout.setVisibility(View.GONE);
	}

	/**
	 * 没有帐号时，显示用户录入入口
	 */
	public final void showLoggedOutViews() {
		// Resets every count and amount to empty, then calls loadGuestLabel, so each guest refresh
		// also sends that request.
		mPercentTipText.setVisibility(View.GONE);
		mInfoLayout.setVisibility(View.GONE);
		mEditButton.setVisibility(View.GONE);
		mCardButton.setVisibility(View.GONE);
		mCollectNumberText.setVisibility(View.GONE);
		mCacheVideoNumberText.setVisibility(View.GONE);
		mAvatarImage.setImageResId(R.drawable.icon_user_nologin);
		mNotLoginLayout.setVisibility(View.VISIBLE);
		mNotLoginText.setVisibility(View.VISIBLE);
		mLabelLayout.setVisibility(View.VISIBLE);
		mBalanceText.setText("");
		mCouponText.setText("");
		mOrderText.setText("");
		mCacheVideoNumberText.setText("");
		loadGuestLabel();
	}

	public final void openUserInfo() {
		Intent intent = new Intent(getContext(), UserInfoActivity.class);
		startActivityForResult(intent, 48);
	}

	@Override
	public boolean needEventBus() {
		return true;
	}

	@Override
	public void onData(String url, Object data) {
		// super runs first, then showRegisterLabel sees every response. The URL templates,
		// placeholders included, are compared as literal strings.
		super.onData(url, data);
		showRegisterLabel(url, data);
		if (url.equals("my/new/getcountdata/user_id/{user_id}")) {
			UserCountData d = (UserCountData) data;
			countData = d;
			mCollectNumberText.setText("" + d.collectCount);
			mCollectNumberText.setVisibility((d.collectCount > 0) ? View.VISIBLE : View.GONE);
			// Stores the follower count for the shared badge. updateUserDot returns early here
			// until the statistics response has set messageDotCount.
			followerDotCount = d.newFollowerCount;
			updateUserDot();
		} else if (url.equals("my/new/statistics/user_id/{user_id}")) {
			MessageCount d = (MessageCount) data;
			// The message count is the sum of comments and praises, so 3 and 1 give 4, which shows
			// the message dot.
			messageDotCount = d.commentNumber + d.praiseNumber;
			if (messageDotCount > 0) {
				mMessageDotView.setVisibility(View.VISIBLE);
			} else {
				mMessageDotView.setVisibility(View.GONE);
			}
			updateUserDot();
		} else if (url.equals("/v3/user")) {
			UserV3 d = (UserV3) data;
			// infoPercent must be set before updateUserInfo, because that method reads it.
			MTApp.getInstance().user = d;
			MTApp.getInstance().user.getDataFromV3(d);
			infoPercent = d.getInfoPercent();
			updateUserInfo();
		} else if (url.equals("/v2700/user/get-account-info")) {
			UserAccountInfoItem c = (UserAccountInfoItem) data;
			if (c != null) {
				Map<String, Object> balance = c.balance;
				Map<String, Object> coupon = c.coupon;
				Map<String, Object> order = c.order;

				// The pattern prints a whole number with no grouping or fraction so that
				// Integer.parseInt can read it back. For example, 3.0 becomes "3".
				DecimalFormat mDecimalFormat = new DecimalFormat("#########");

				if (order != null && order.get("not_pay_count") != null) {
					int orderCount = Integer.parseInt(mDecimalFormat.format(order.get("not_pay_count")));
					if (orderCount > 0) {
						mOrderText.setText(orderCount + "个未支付订单");
					} else {
						mOrderText.setText("");
					}
				} else {
					mOrderText.setText("");
				}

				if (balance != null && balance.get("account_balance_an") != null) {
					DecimalFormat df = new DecimalFormat("#########.##");
					// applyPattern replaces the constructor's pattern, so the balance always shows
					// two decimals. For example, 12.5 becomes "12.50".
					df.applyPattern("0.00");
					String account_balance_an = df.format(balance.get("account_balance_an"));
					mBalanceText.setText(account_balance_an + "元");
				}

				if (coupon != null && coupon.get("valid_count") != null) {
					int count = Integer.parseInt(mDecimalFormat.format(coupon.get("valid_count")));
					if (count > 0) {
						mCouponText.setText(count + "张待使用");
					} else {
						mCouponText.setText("");
					}
				}
			}
		} else if(url.equals("/v2000/app-ads/search")){
			// Any exception, including a failed cast, falls back to the default VIP entry, the
			// same as a missing detail.
			try {
				UserAdsData userAdsData =(UserAdsData)data;
				if(userAdsData != null && userAdsData.detail != null){
					mUserVipDetail.setVisibility(View.GONE);
					mVipImageView.setVisibility(View.VISIBLE);
					DrawableTypeRequest imageRequest = Glide.with(getContext()).load(userAdsData.detail.img_url);
					// Rounds the image corners with a radius of 5 before it is loaded into
					// mVipImage.
					imageRequest.bitmapTransform(new Transformation[]{new RoundedCornersTransformation(getContext(),5)});
					imageRequest.into(mVipImage);
					mVipImageView.setOnClickListener(new VipClickListener(this,userAdsData));
				}else{
					mUserVipDetail.setVisibility(View.VISIBLE);
					mVipImageView.setVisibility(View.GONE);
				}
			}catch (Exception e){
				e.printStackTrace();
				mUserVipDetail.setVisibility(View.VISIBLE);
				mVipImageView.setVisibility(View.GONE);
			}
		}
	}
}
