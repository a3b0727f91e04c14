/*
 * Hides MainActivity's float bar while the purchased-course list scrolls with positive dy, and
 * shows it otherwise.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.norrevex.android.study.ui.MyCoursePurchasedFragment;
import com.norrevex.android.ui.MainActivity;

public class CoursePurchasedScrollListener
        extends RecyclerView.OnScrollListener
{
    public final MyCoursePurchasedFragment fragment;
    public boolean wasScrolled = false;

    public CoursePurchasedScrollListener(MyCoursePurchasedFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        // A dy of 0 falls into the show branch. RecyclerView also calls onScrolled with 0, 0 after
        // a layout pass, so the bar reappears then. Both casts assume the fragment sits in a
        // MainActivity.
        if (dy > 0)
        {
            MainActivity mainActivity = (MainActivity)this.fragment.getActivity();
            mainActivity.mFloatBarHelper.hide();
        }
        else
        {
            MainActivity mainActivity = (MainActivity)this.fragment.getActivity();
            mainActivity.mFloatBarHelper.show();
        }
    }
}
