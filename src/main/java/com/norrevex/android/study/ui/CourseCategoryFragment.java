/*
 * Shows the course category screen: a row of category tiles, a tab strip whose pages are
 * CourseCategorySubFragment lists, and a search bar with a default hint. createView binds views,
 * reads an optional tab_selected_id argument, requests the category index and registers a login
 * broadcast receiver that onDestroy unregisters. Responses arrive in onData by URL. The index
 * fills categories and operationModes, then renderCategories builds the tiles and setupTabs builds
 * the pager and tabs. A default-word response sets the search hint and the three search fields
 * that clickSearch forwards, and login events reload the index and refresh every built sub
 * fragment.
 */
package com.norrevex.android.study.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.internal.LinkedTreeMap;
import com.norrevex.android.MTApp;
import com.norrevex.android.home.ui.SearchActivity;
import com.norrevex.android.lib.adapter.FragmentTabAdapter2;
import com.norrevex.android.model.CourseCategoryIndex;
import com.norrevex.android.model.R;
import com.norrevex.android.model.event.LoginSuccessEvent;
import com.norrevex.android.tools.SlidingTabLayout;
import com.norrevex.android.ui.base.BaseActivity;
import com.norrevex.android.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiManager;
import unnamed.ApiRequest;
import unnamed.ViewBackgroundHelper;
import unnamed.NetworkUtils2;
import unnamed.CommonUtils;
import unnamed.CourseCategoryTask;
import unnamed.LoginStateReceiver;
import unnamed.SortHeaderListener;
import unnamed.CategoryClickListener3;
import unnamed.CategoryTabScrollListener;
import unnamed.CourseCategoryPageLimitTask;
import unnamed.TabFragmentShowListener;

public class CourseCategoryFragment extends BaseFragment implements TabFragmentShowListener {
    @BindView(R.id.bottom_sheet)
    public BottomSheetLayout mBottomSheet;

    @BindView(R.id.login_view)
    public View mLoginView;

    @BindView(R.id.viewpager)
    public ViewPager mViewPager;

    @BindView(R.id.tab_layout)
    public SlidingTabLayout mTabLayout;

    @BindView(R.id.app_bar_layout)
    public View mAppBarLayout;

    @BindView(R.id.search_default_text)
    public TextView mSearchDefaultText;

    /**
     * Set true in createView before the first index request; onTabFragmentShow requests the index
     * itself only while this is false.
     */
    public boolean categoryLoaded;
    public View mView = null;
    public FlexboxLayout categoryContainer;
    /**
     * Holds at most five items, refilled from each index response; it may hold null entries, which
     * renderCategories skips.
     */
    public List<CourseCategoryIndex.CategoryItem> categories = new ArrayList<CourseCategoryIndex.CategoryItem>();

    /**
     * One slot per operation mode, built by setupTabs; null until the first build, with a null
     * slot wherever a mode item was null.
     */
    public BaseCourseFragment[] subFragments;
    public List<CourseCategoryIndex.OperationModeItem> operationModes;

    /**
     * These stay null until the default-word response arrives, then hold either its values or
     * empty strings.
     */
    public String searchWord = null;
    public String searchJumpType = null;
    public String searchJumpObject = null;

    /**
     * Tab id requested through the arguments; setupTabs clears it once it selects the matching
     * mode, so it applies once per argument read.
     */
    public String selectedTabId;
    /**
     * Kept across setupTabs calls, so a later rebuild keeps the earlier choice unless a tab id
     * matches again.
     */
    public int selectedTabIndex = 0;

    /**
     * These static entry points let other classes reload the index or reach the host activity
     * through this fragment.
     */
    public static void reloadCategories(CourseCategoryFragment fragment) {
        fragment.loadCategoryIndex();
    }

    public static BaseActivity hostActivity(CourseCategoryFragment fragment) {
        return fragment.getBaseActivity();
    }

    public static BaseActivity ownerActivity(CourseCategoryFragment fragment) {
        return fragment.getBaseActivity();
    }

    @OnClick(R.id.search_layout)
    public void clickSearch() {
        // The three extras are null before the default-word response and empty strings when that
        // response was rejected, so SearchActivity receives either form.
        BaseActivity parent = getBaseActivity();
        parent.onMTEvent("app-search-click", "course_category");
        Intent it = new Intent(getContext(), SearchActivity.class);
        it.putExtra("search_word", this.searchWord);
        it.putExtra("search_type", this.searchJumpType);
        it.putExtra("search_jump_object", this.searchJumpObject);
        startActivity(it);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    public final void renderCategories() {
        // Nothing is removed or drawn when the list is empty, so any earlier tiles stay on screen.
        if (CommonUtils.isCollectionEmpty(categories)) return;
        // Screen width is split evenly with integer division, e.g. 1080 px over 4 categories gives
        // 270 px per tile; null items still count in the divisor.
        int itemWidth = MTApp.getInstance().screenWidth / categories.size();
        if (categories.size() > 5) {
            itemWidth = (MTApp.getInstance().screenWidth / categories.size()) * 2;
        }
        categoryContainer.removeAllViews();
        for (int i = 0; i < categories.size(); i++) {
            CourseCategoryIndex.CategoryItem category = categories.get(i);
            if (category == null) continue;
            // Inflated without a parent; the inner container is then detached from this temporary
            // root and added to categoryContainer.
            View mView = LayoutInflater.from(getContext()).inflate(R.layout.item_category, null);
            LinearLayout mContainer = (LinearLayout) mView.findViewById(R.id.category_frame_layout);
            ViewGroup.LayoutParams containerParam = mContainer.getLayoutParams();
            containerParam.width = itemWidth;
            mContainer.setLayoutParams(containerParam);
            SimpleDraweeView mImage = (SimpleDraweeView) mContainer.findViewById(R.id.category_img);
            mImage.setImageURI(category.img_cover);

            // Every name gets a 7 dp top margin; when there are more than five categories, the
            // first five names also get 15 dp below.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (categories.size() > 5 && i <= 4) {
                params.setMargins(0, NetworkUtils2.dp2px(getContext(), 7), 0, NetworkUtils2.dp2px(getContext(), 15));
            } else {
                params.setMargins(0, NetworkUtils2.dp2px(getContext(), 7), 0, 0);
            }
            TextView mName = (TextView) mContainer.findViewById(R.id.category_text);
            String name = category.name == null ? "" : category.name;
            mName.setText(name);
            mName.setLayoutParams(params);
            LinearLayout mNameContainer = new LinearLayout(getContext());
            mNameContainer.setOrientation(LinearLayout.VERTICAL);
            mNameContainer.setGravity(Gravity.CENTER);
            // addView throws if a child already has a parent, so the name leaves the inflated
            // layout before moving into the new vertical wrapper, and the container likewise
            // before joining categoryContainer.
            if (mName != null) {
                ViewGroup oldParent = (ViewGroup) mName.getParent();
                if (oldParent != null) {
                    oldParent.removeView(mName);
                }
            }
            if (mContainer != null) {
                ViewGroup oldParent = (ViewGroup) mContainer.getParent();
                if (oldParent != null) {
                    oldParent.removeView(mContainer);
                }
            }
            mNameContainer.addView(mName);
            mContainer.addView(mNameContainer);

            // The tile's position i goes to the click listener along with its item.
            setCategoryClickListener(mContainer, category, i);
            categoryContainer.addView(mContainer);
        }
    }

    public final void loadCategoryIndex() {
        // Sent with the auth header and no message; the reply comes back through onData under the
        // assignment-index URL.
        ApiRequest request = ApiManager.getInstance().getAssignmentIndex(this.getAuthHeader());
        this.doRequest(request, false);
        // The Handler is bound to the calling thread's looper and runs CourseCategoryTask half a
        // second after the request is sent, whenever the reply arrives.
        new Handler().postDelayed(new CourseCategoryTask(this), 500);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        mView = this.inflateAndBind(inflater, R.layout.fragment_course_category);
        categoryContainer = (FlexboxLayout) mView.findViewById(R.id.course_category_container);
        this.categoryLoaded = true;
        Bundle args = getArguments();
        // A missing argument becomes an empty string, which setupTabs treats as no requested tab.
        this.selectedTabId = (args != null && args.containsKey("tab_selected_id")) ? args.getString("tab_selected_id") : "";
        loadCategoryIndex();
        this.registerLoginReceiver();
        ViewBackgroundHelper.applyBackground(mLoginView, Color.parseColor("#FFFFFF"), 10, Color.parseColor("#F5F5F5"), 0, 0, 5);
        return mView;
    }

    @Override
    public void onData(String url, Object result) {
        super.onData(url, result);
        // Responses are told apart by exact URL string, so each must equal the path the request
        // reports, leading slash included.
        if (url.equals("/v2730/assignment-index/index")) {
            CourseCategoryIndex data = (CourseCategoryIndex) result;
            if (data != null) {

                // Cleared first so that repeated index loads replace the tiles rather than add to
                // them.
                categories.clear();
                // only the first five categories are shown
                for (int pos = 1, count = data.categoryItemList.size(); pos <= count; pos++) {
                    if (pos <= 5) {
                        categories.add(data.categoryItemList.get(pos - 1));
                    }
                }
                renderCategories();

                operationModes = data.operationModeItemList;
                // Tiles are drawn before tabs, and setupTabs reads the operationModes just stored.
                setupTabs();
            }
        } else if (url.equals("v2700/search-default-word/detail")) {
            try {
                LinkedTreeMap map = (LinkedTreeMap) result;

                // String.valueOf turns a missing key into the text "null", hence the checks
                // against "null" below.
                this.searchWord = String.valueOf(map.get("name"));
                this.searchJumpType = String.valueOf(map.get("jump_type"));
                this.searchJumpObject = String.valueOf(map.get("jump_object"));

                // All three values must be present; e.g. a response without jump_type yields
                // "null", which brings the default hint and empties every field.
                if (!TextUtils.isEmpty(this.searchWord)
                        && !TextUtils.isEmpty(this.searchJumpObject)
                        && !TextUtils.isEmpty(this.searchJumpType)
                        && !TextUtils.equals("null", this.searchWord)
                        && !TextUtils.equals("null", this.searchJumpObject)
                        && !TextUtils.equals("null", this.searchJumpType)
                        ) {
                    this.mSearchDefaultText.setHint(this.searchWord);
                } else {
                    this.mSearchDefaultText.setHint(R.string.search_default);
                    this.searchWord = "";
                    this.searchJumpType = "";
                    this.searchJumpObject = "";
                }
            } catch (Exception ex) {
                // Any failure, such as a result that is not a LinkedTreeMap, gets the same
                // fallback as an incomplete response.
                this.mSearchDefaultText.setHint(R.string.search_default);
                this.searchWord = "";
                this.searchJumpType = "";
                this.searchJumpObject = "";
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        try {
            // Wrapped because unregisterReceiver throws for a receiver that is not registered, and
            // getActivity can be null by this point.
            getActivity().unregisterReceiver(loginReceiver);
        } catch (Exception ex) {
            // ignore
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        this.loadCategoryIndex();

        if (this.subFragments != null) {
            for (BaseCourseFragment subFragment : this.subFragments) {
                if (null == subFragment) {
                    continue;
                }
                subFragment.onRefresh();
            }
        }
    }

    @Override
    public void onTabFragmentShow() {
        Bundle args = this.getArguments();
        // Re-read on every show, so a tab id set in the arguments since the last show is honored.
        this.selectedTabId = (args != null && args.containsKey("tab_selected_id")) ? args.getString("tab_selected_id") : "";

        // Tabs are rebuilt only when a tab is requested and the pager is bound.
        if (!TextUtils.isEmpty(this.selectedTabId) && this.mViewPager != null) {
            this.setupTabs();
        }


        // Loads the index here only when none has been started and the change_tab_1 counter reads
        // exactly 1.
        if (!this.categoryLoaded && MTApp.getInstance().dataManager.getCounter("change_tab_1") == 1) {
            this.loadCategoryIndex();
        }
    }

    public void setupTabs() {
        this.mViewPager.setVisibility(View.VISIBLE);
        this.mTabLayout.setVisibility(View.VISIBLE);
        this.mAppBarLayout.setVisibility(View.VISIBLE);

        String[] tabTitles = null;
        // With no operation modes, no fragments or titles are built, and the adapter gets the
        // existing subFragments array and null titles.
        if (!CommonUtils.isCollectionEmpty(this.operationModes)) {
            this.subFragments = new BaseCourseFragment[operationModes.size()];
            tabTitles = new String[operationModes.size()];

            for (int pos = 0; pos < operationModes.size(); pos++) {
                CourseCategoryIndex.OperationModeItem item = operationModes.get(pos);
                if (null == item) {
                    continue;
                }
                String opModeId = item.id;
                String opModeName = item.name;
                String opModeStyle = item.style;

                // The first mode flagged is_selected "1" wins only while the index is still 0,
                // e.g. flags at positions 2 and 4 give 2.
                if (TextUtils.equals(item.is_selected, "1") && this.selectedTabIndex == 0) {
                    this.selectedTabIndex = pos;
                }

                // A requested tab id overrides the flag and is then cleared.
                if (!TextUtils.isEmpty(this.selectedTabId) && TextUtils.equals(this.selectedTabId, opModeId)) {
                    this.selectedTabIndex = pos;
                    this.selectedTabId = "";
                }

                CourseCategorySubFragment subFragment = new CourseCategorySubFragment();
                Bundle args = new Bundle();
                args.putString("style_type_id", TextUtils.isEmpty(opModeStyle) ? "" : opModeStyle);
                args.putString("operation_mode_id", TextUtils.isEmpty(opModeId) ? "" : opModeId);
                args.putString("operation_mode_name", TextUtils.isEmpty(opModeName) ? "" : opModeName);
                subFragment.setArguments(args);

                tabTitles[pos] = opModeName;
                this.subFragments[pos] = subFragment;
            }
        }
        FragmentTabAdapter2 adapter = new FragmentTabAdapter2(getChildFragmentManager(), this.subFragments, tabTitles);
        // The adapter is set before selecting, so setCurrentItem has pages to move to; the tab
        // strip is attached afterwards, and the current-tab and page-selected calls bring its
        // highlight in line with the pager.
        this.mViewPager.setAdapter(adapter);
        this.mViewPager.setCurrentItem(selectedTabIndex);
        this.mTabLayout.setViewPager(this.mViewPager);
        this.mTabLayout.setCurrentTab(selectedTabIndex);
        this.mTabLayout.onPageSelected(selectedTabIndex);
        // Both listeners get the same titles array, with null entries wherever a mode item was
        // null.
        this.mTabLayout.setOnTabSelectListener(new SortHeaderListener(this, tabTitles));
        this.mTabLayout.setOnTabScrollListener(new CategoryTabScrollListener(this, tabTitles));

        // Runs CourseCategoryPageLimitTask 200 ms after the pager is set up.
        new Handler().postDelayed(new CourseCategoryPageLimitTask(this), 200);
    }

    /**
     * Created with the fragment, registered in createView for the login and logout broadcasts, and
     * unregistered in onDestroy.
     */
    public BroadcastReceiver loginReceiver = new LoginStateReceiver(this);

    public final void registerLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norrevex.android.user_login_success");
        intentFilter.addAction("com.norrevex.android.user_logout_success");
        getActivity().registerReceiver(loginReceiver, intentFilter);
    }

    public final void setCategoryClickListener(View view, final CourseCategoryIndex.CategoryItem categoryItem, final int i) {
        // Any exception from building or setting the listener is logged, and the tile is left
        // without a click handler.
        try {
            view.setOnClickListener(new CategoryClickListener3(this, categoryItem, i));
        } catch (Exception ex) {
            Log.e("HorizontalViewListener", ex.getMessage());
        }
    }
}
