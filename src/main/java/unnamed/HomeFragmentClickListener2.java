/*
 * Click listener that forwards any click to the fragment's onNewStudentGiftClick, whichever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.home.ui.HomeNewFragmentV2;

public class HomeFragmentClickListener2 implements View.OnClickListener {

    public final HomeNewFragmentV2 fragment;

    public HomeFragmentClickListener2(HomeNewFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onNewStudentGiftClick();
    }
}
