/*
 * Click listener that calls openNewStudentGift on the held HomeNewFragment for each click,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.home.ui.HomeNewFragment;

public class FragmentClickListener implements View.OnClickListener {
    public final HomeNewFragment fragment;

    public FragmentClickListener(HomeNewFragment homeNewFragment) {
        this.fragment = homeNewFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.openNewStudentGift();
    }
}
