/*
 * Pages through the activity's tabViews list and uses each view itself as the page key, so
 * isViewFromObject is a plain identity check. Pages are added and removed by position, and the
 * list is read on every call. Its size and order must therefore match what the pager last saw.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.norrevex.android.course.ui.CCLivePlayActivity;

public class LivePlayPagerAdapter extends PagerAdapter {

    public final CCLivePlayActivity activity;

    public LivePlayPagerAdapter(CCLivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(activity.tabViews.get(position));
    }

    @Override
    public int getCount() {
        return activity.tabViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //添加前先从原来的父容器中移除
        View view = activity.tabViews.get(position);
        // A view may still be attached elsewhere, and addView throws for a child that already has
        // a parent, so the view is detached first.
        if (view != null) {
            final ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }

        container.addView(activity.tabViews.get(position));
        // Returning the view as the key is what lets isViewFromObject compare with ==.
        return activity.tabViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
