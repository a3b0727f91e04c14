/*
 * Base fragment that ties together view binding, optional EventBus registration, page analytics,
 * state overlays and network requests. A subclass builds its view in createView, usually through
 * inflateAndBind, and registration with EventBus spans onCreateView to onDestroyView when
 * needEventBus returns true. Loading, empty and error views come from view stubs that are inflated
 * on first use and reused afterwards. doRequest subscribes on the io scheduler and delivers on the
 * main thread to a ResultSubscriber, which sends results to the onData, onErrorCode and onMessage
 * hooks and then hides the loading overlay.
 */
package com.norrevex.android.ui.base;

import com.norrevex.android.R;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrevex.android.MTApp;
import com.norrevex.android.lib.widget.InterceptFrameLayout;
import com.umeng.analytics.MobclickAgent;

import unnamed.ApiError;
import unnamed.ApiRequest;
import rx.schedulers.Schedulers;
import rx.Subscriber;
import unnamed.CommonUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.Logger2;
import rx.android.schedulers.AndroidSchedulers;
import unnamed.ToastUtils;

public abstract class BaseFragment extends Fragment {

	@Nullable @BindView(R.id.content_view)
	public InterceptFrameLayout mContentView;
	@Nullable @BindView(R.id.net_error_view_stub)
	public ViewStub mNetErrorViewStub;
	@Nullable @BindView(R.id.empty_view_stub)
	public ViewStub mEmptyViewStub;
	@Nullable @BindView(R.id.loading_view_stub)
	public ViewStub mLoadingViewStub;

	public View netErrorView;
	public View emptyView;
	public View loadingView;

	public View inflateAndBind(LayoutInflater inflater, @LayoutRes int resource) {
		View v = inflater.inflate(resource, null);
		ButterKnife.bind(this, v);
		return v;
	}

	@Nullable
	@Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
					@Nullable Bundle savedInstanceState) {
		// needEventBus must return the same value here and in onDestroyView, otherwise register
		// and unregister calls do not pair up.
		registerEventBus();
		return createView(inflater);
	}

	public abstract View createView(LayoutInflater inflater);

	@Override public void onDestroyView() {
		unregisterEventBus();
		super.onDestroyView();
	}

	/**
	 * Default no-op hooks that subclasses override to receive request results.
	 */
	public void onMessage(String action) {
	}


	public void onErrorCode(String action, int code) {
	}

	public void onData(String action, Object data) {
	}

	public boolean needEventBus() {
		return false;
	}

	public final void registerEventBus() {
		if (needEventBus()) {
			EventBus.getDefault().register(this);
		}
	}

	public final void unregisterEventBus() {
		if (needEventBus()) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * Analytics failures are swallowed; the page name is the runtime subclass's simple name,
	 * matching the name passed in onResume.
	 */
	@Override public void onPause() {
		super.onPause();
		try {
			MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		} catch (Exception ex) {
		}
	}

	@Override public void onResume() {
		super.onResume();
		try {
			MobclickAgent.onPageStart(this.getClass().getSimpleName());
		} catch (Exception ex) {
		}
	}

	public interface ActivityValueSetter {
		void setActivityValue(Bundle b);
	}

	public BaseActivity getBaseActivity() {
		return (BaseActivity) this.getActivity();
	}

	public BaseLoginActivity getBaseLoginActivity() {
		FragmentActivity activity = this.getActivity();
		if (activity instanceof BaseLoginActivity)
			return (BaseLoginActivity) activity;
		else return null;
	}

	/**
	 * Returns false both when there is no host activity and when it is not a BaseActivity, because
	 * the failed cast or null access is caught.
	 */
	public boolean isLogin2() {
		try {
			return getBaseActivity().isLogin();
		} catch (Exception e) {
			return false;
		}
	}

	public String getToken() {
		return MTApp.getInstance().getEncryptId();
	}

	/**
	 * Any failure while reading the user id yields 0.
	 */
	public int getUserId() {
		try {
			return MTApp.getInstance().getUserId();
		} catch (Exception e) {
			return 0;
		}
	}

	public String getAuthHeader() {
		// The token is built into the header, but only a masked form is logged.
		String s = "Bearer " + MTApp.getInstance().getEncryptId();
		Logger2.debug("Authorization Bearer ***");
		return s;
	}

	/**
	 * mContentView must be bound; the loading view is left unchanged here.
	 */
	public void showContent() {
		mContentView.setVisibility(View.VISIBLE);
		if (netErrorView != null) {
			netErrorView.setVisibility(View.GONE);
		}
		if (emptyView != null) {
			emptyView.setVisibility(View.GONE);
		}
	}

	public void hideContent() {
		mContentView.setVisibility(View.GONE);
	}

	/**
	 * The stub is inflated only once; later calls reuse loadingView, and intercept is enabled on
	 * the content view while loading.
	 */
	public void showLoading() {
		if (loadingView == null) {
			loadingView = mLoadingViewStub.inflate();
		}
		loadingView.setVisibility(View.VISIBLE);
		mContentView.enableIntercept();
	}

	public void showEmptyMessage(@StringRes int msg) {
		showEmptyView(msg, 0, null);
	}

	@SuppressLint("ResourceType")
	public void showEmptyView(@StringRes int msg, @StringRes int action, View.OnClickListener l) {
		if (emptyView == null) {
			emptyView = mEmptyViewStub.inflate();
		}
		emptyView.setVisibility(View.VISIBLE);
		ImageView o = (ImageView) emptyView.findViewById(R.id.empty_view_icon);
		TextView m = (TextView) emptyView.findViewById(R.id.empty_view_text);
		Button b = (Button) emptyView.findViewById(R.id.empty_view_btn);
		m.setText(msg);

		if (action > 0 && l != null) {
			b.setVisibility(View.VISIBLE);
			b.setText(action);
			b.setOnClickListener(l);
		}
	}

	/**
	 * Safe before any showLoading, because loadingView may still be null, but mContentView must be
	 * bound.
	 */
	public void hideLoading() {
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
		mContentView.disableIntercept();
	}

	public void requestQuietly(ApiRequest request) {
		doRequest(request, false);
	}

	public void request(ApiRequest request) {
		doRequest(request, true);
	}

	public void doRequest(ApiRequest request, boolean showLoading) {
		if (showLoading) {
			showLoading();
		}
		// Work runs on the io scheduler and results arrive on the main thread, so the hooks can
		// touch views directly.
		request.observable
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new ResultSubscriber(request.url, request.tag));
	}

	public void showErrorToast(String action, String msg) {
		// Empty messages and the generic server error text are not shown as toasts.
		if (CommonUtils.isEmpty((CharSequence) msg) || "There was an error at the server.".equals(msg)) {
		} else {
			ToastUtils.showToast(msg);
		}
	}

	private class ResultSubscriber extends Subscriber {

		public String url;
		public String tag;

		public ResultSubscriber(String url, String tag) {
			this.url = url;
			this.tag = tag;
		}

		@Override public void onCompleted() {
		}

		/**
		 * Shows a network toast for a hostname-resolution failure, then calls onMessage,
		 * onErrorCode with Integer.MIN_VALUE and hideLoading, each in its own try so that one
		 * failing step does not skip the rest.
		 */
		@Override public void onError(Throwable e) {
			Logger2.error("Subscriber onEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEEError() " + e.getMessage());
			if (e.getMessage() != null && e.getMessage().contains("No address associated with hostname")) {
				ToastUtils.showToast("网络异常");
			}
			try {
				onMessage(tag);
			} catch (Exception ex) {
			}

			try {
				onErrorCode(tag, Integer.MIN_VALUE);
			} catch (Exception ex) {
			}

			try {
				hideLoading();
			} catch (Exception ex) {
			}
		}

		@Override public void onNext(Object e) {
			// Each emitted item must be an ApiError. Success sends ex.data to onData, while code
			// "DEFAULT" with status Integer.MAX_VALUE sends the whole ApiError; any other result
			// shows its error message as a toast.
			ApiError ex = (ApiError) e;
			if (ex.isSuccess()) {
				try {
					onData(tag, ex.data);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			} else if ("DEFAULT".equals(ex.code)
							&& ex.status == Integer.MAX_VALUE) {

				try {
					onData(tag, e);
				} catch (Exception ee) {
				}
			} else {
				String msg = ex.getErrorMessage();
				try {
					showErrorToast(tag, msg);
				} catch (Exception ee) {
				}
			}

			// Responses from these hosts carry their status code as a string in "code"
			boolean is = url.contains("pass.learning.example") || url.contains("api-app.learning.example");
			// onErrorCode runs on every response, successful ones included. For the two listed
			// hosts the string code is parsed, so "401" gives 401 and a non-numeric code gives 0;
			// "/app_service/api/" URLs pass status, and all other URLs pass 0.
			if (is) {
				int code = 0;
				try {
					code = Integer.valueOf(ex.code);
				} catch (Exception ee) {
				}
				try {
					onErrorCode(tag, code);
				} catch (Exception ee) {
				}
			} else {
				is = url.contains("/app_service/api/");
				try {
					if (is) {
						onErrorCode(tag, ex.status);
					} else {
						onErrorCode(tag, 0);
					}
				} catch (Exception ee) {
				}
			}

			// The loading overlay is hidden after every response, even one that showed no overlay.
			try {
				hideLoading();
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		}
	}
}
