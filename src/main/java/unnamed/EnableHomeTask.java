/*
 * Runnable that makes the home fragment's live view clickable again, using the context held by its
 * owning HomeFragmentClickListener.
 */
package unnamed;

import com.norrevex.android.home.ui.HomeNewFragment;

public class EnableHomeTask implements Runnable {

    public final HomeFragmentClickListener owner;

    public EnableHomeTask(HomeFragmentClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        HomeNewFragment.getLiveView(owner.context).setClickable(true);
    }
}
