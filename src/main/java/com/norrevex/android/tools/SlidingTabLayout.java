/*
 * Builds one TextView tab for each page of a ViewPager in a horizontal LinearLayout, and listens
 * to the pager for page changes. onPageScrolled stores the page and its fraction, and onDraw
 * slides the indicator between that tab and the next by the same fraction. A tab tap sets
 * tabClicked before turning the pager, so the onPageSelected it causes skips the scroll listener;
 * tapping the current tab reports a reselect instead. The tabs are read from the pager's adapter
 * when setViewPager runs, so the pager needs its adapter by then.
 */
package com.norrevex.android.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of tabs, one for each page of a ViewPager, with a line under the current one
 * that follows the pager. Tapping a tab turns the pager to it and tells the select listener;
 * swiping the pager to another page tells the scroll listener.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * Used for the current tab's text and the indicator.
     */
    public static final int SELECTED_COLOR = Color.parseColor("#FF63D7A6");
    public static final int NORMAL_COLOR = Color.parseColor("#FF666666");

    public final LinearLayout tabsContainer;
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Indicator thickness: 2 dp.
     */
    public final int indicatorHeight;
    public ViewPager viewPager;
    public int currentTab = 0;
    /**
     * How far, from 0 to 1, the pager is on its way from currentTab to the next page.
     */
    public float pageOffset = 0;
    // Set while a tapped tab turns the pager, so that page change is not taken as a swipe.
    public boolean tabClicked = false;
    public OnTabSelectListener tabSelectListener;
    public OnTabScrollListener tabScrollListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab row to the full width when the tabs are narrower than the view.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // ViewGroups skip onDraw by default, and the indicator is drawn there.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Removing first keeps a repeated call with the same pager from registering twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // The tabs start on the pager's current page.
        currentTab = viewPager.getCurrentItem();
        buildTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        tabSelectListener = listener;
    }

    public void setOnTabScrollListener(OnTabScrollListener listener) {
        tabScrollListener = listener;
    }

    /**
     * One tab for each page, titled with the page title.
     */
    public final void buildTabs() {
        // Rebuilds from scratch; a pager with no adapter gets no tabs.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(15);
            tab.setPadding(padding, 0, padding, 0);
            tab.setText(adapter.getPageTitle(i));
            // Each tab's click listener keeps its own page index.
            tab.setOnClickListener(new TabClick(i));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        updateTabSelection(currentTab);
    }

    /**
     * Unlike a tap, this leaves tabClicked false, so if the page changes, the scroll listener is
     * told.
     */
    public void setCurrentTab(int index) {
        currentTab = index;
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
        updateTabSelection(index);
    }

    public final void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            // Sets the selected state for state-based backgrounds; the text colour is set
            // directly.
            tab.setSelected(i == position);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
            }
        }
        // An index outside the tabs gives null and no scroll. For example, a tab at left 300 and
        // width 100 in a 400 px view scrolls to 150.
        View selected = tabsContainer.getChildAt(position);
        if (selected != null) {
            // Keeps the current tab near the middle of the row.
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the left page of the pair in view, e.g. halfway from page 2 to 3 gives 2 and
        // 0.5.
        currentTab = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        pageOffset = 0;
        updateTabSelection(position);
        // A page change caused by a tap is not reported as a swipe. The flag is then cleared so
        // the next swipe is reported.
        if (!tabClicked && tabScrollListener != null) {
            tabScrollListener.onTabScroll(position);
        }
        tabClicked = false;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No indicator when currentTab has no tab.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        // With tab 2 at 100 to 200, tab 3 at 200 to 320 and an offset of 0.5, the indicator spans
        // 150 to 260.
        if (next != null && pageOffset > 0) {
            left += pageOffset * (next.getLeft() - left);
            right += pageOffset * (next.getRight() - right);
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    /**
     * Reports taps; onTabReselect is for a tap on the tab already current.
     */
    public interface OnTabSelectListener {
        void onTabSelect(int position);

        void onTabReselect(int position);
    }

    public interface OnTabScrollListener {
        void onTabScroll(int position);
    }

    private class TabClick implements View.OnClickListener {
        public final int index;

        public TabClick(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // A reselect leaves the pager and tabClicked untouched.
            if (index == currentTab) {
                if (tabSelectListener != null) {
                    tabSelectListener.onTabReselect(index);
                }
                return;
            }
            // Set before setCurrentItem because the pager calls onPageSelected during that call.
            tabClicked = true;
            if (viewPager != null) {
                viewPager.setCurrentItem(index);
            }
            if (tabSelectListener != null) {
                tabSelectListener.onTabSelect(index);
            }
        }
    }
}
