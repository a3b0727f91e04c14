package unnamed;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Posted to a TabLayout once its tabs are laid out: narrows each tab to the width of its title and
 * spaces the tabs 10 dp apart, so the selected-tab indicator is as wide as the title.
 */
public class TabLayoutPostRunnable implements Runnable {
    public final Activity activity;
    public final TabLayout tabLayout;

    public TabLayoutPostRunnable(Activity activity, TabLayout tabLayout) {
        this.activity = activity;
        this.tabLayout = tabLayout;
    }

    @Override
    public void run() {
        try {
            // The tab strip is the layout's only child; it holds one view per tab.
            LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
            int margin = NetworkUtils2.dp2px(activity, 10);
            for (int i = 0; i < strip.getChildCount(); i++) {
                ViewGroup tabView = (ViewGroup) strip.getChildAt(i);
                tabView.setPadding(0, 0, 0, 0);
                int width = 0;
                for (int j = 0; j < tabView.getChildCount(); j++) {
                    View child = tabView.getChildAt(j);
                    if (child instanceof TextView) {
                        width = child.getWidth();
                        if (width == 0) {
                            child.measure(0, 0);
                            width = child.getMeasuredWidth();
                        }
                    }
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                params.width = width;
                params.leftMargin = margin;
                params.rightMargin = margin;
                tabView.setLayoutParams(params);
                tabView.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
