/*
 * Resizes each tab of a TabLayout to its text width with a fixed margin on each side, reading each
 * tab's private text view by reflection.
 */
package unnamed;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrevex.android.study.ui.StudyFragment;

import java.lang.reflect.Field;

public class TabLayoutAdjuster implements Runnable {
    public final StudyFragment fragment;
    public final TabLayout tabLayout;

    public TabLayoutAdjuster(StudyFragment fragment, TabLayout tabLayout) {
        this.fragment = fragment;
        this.tabLayout = tabLayout;
    }

    @Override
    public void run() {
        try {
            // The TabLayout's first child is taken as the tab strip, and each tab's layout params
            // are later cast to LinearLayout ones.
            final LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
            // gap is used as both the left and right margin; if dpToPx gives 50, a tab with 60 px
            // of text takes 60 wide plus 50 on each side.
            int gap = StudyFragment.dpToPx(tabLayout.getContext(), 25.0f);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                View tabView = tabStrip.getChildAt(i);
                // getDeclaredField looks only on the tab view's own class; if the field is absent
                // or unreadable, the exception ends the whole loop and later tabs stay unchanged.
                Field textField = tabView.getClass().getDeclaredField("mTextView");
                textField.setAccessible(true);
                TextView textView = (TextView) textField.get(tabView);
                // Padding is cleared so the tab's width equals the text width.
                tabView.setPadding(0, 0, 0, 0);
                int textWidth = textView.getWidth();
                // A zero width means the text is not laid out yet; measure(0, 0) passes
                // UNSPECIFIED specs, so the measured width is the text's natural size.
                if (textWidth == 0) {
                    textView.measure(0, 0);
                    textWidth = textView.getMeasuredWidth();
                }
                StudyFragment.dpToPx(tabLayout.getContext(), 16.0f);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                lp.width = textWidth;
                lp.leftMargin = gap;
                lp.rightMargin = gap;
                tabView.setLayoutParams(lp);
                tabView.invalidate();
            }
        } catch (NoSuchFieldException ex) {
        } catch (IllegalAccessException ex) {
        }
    }
}
