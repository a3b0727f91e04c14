package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The teacher quotes' "more" on the material page of the writing-audio chapter: with a network it
 * opens the quote list and logs the page and section positions; without one the empty layout shows.
 */
public class SloganMoreClickListener implements View.OnClickListener {
    public final MaterialPageView owner;

    public SloganMoreClickListener(MaterialPageView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils2.isNetworkAvailable(MaterialPageView.getActivity(owner))) {
            MaterialPageView.getActivity(owner).popUpWindowInfo(v, "4");
            List<String> params = new ArrayList<>();
            params.add(String.valueOf(MaterialPageView.getPosition(owner)));
            params.add(String.valueOf(MaterialPageView.getSectionPosition(owner)));
            MaterialPageView.getActivity(owner).uploadEventWithAttributes("course-famous-words-more-click", "", params);
        } else {
            MaterialPageView.getContentScroll(owner).setVisibility(View.GONE);
            MaterialPageView.getEmptyLayout(owner).setVisibility(View.VISIBLE);
        }
    }
}
