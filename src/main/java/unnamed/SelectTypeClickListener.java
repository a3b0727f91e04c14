package unnamed;

import android.view.View;

/**
 * Always chooses option 2 of the vote, whichever view was clicked.
 */
public class SelectTypeClickListener implements View.OnClickListener {
    public final ClickHost owner;

    public SelectTypeClickListener(ClickHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.select(2, true);
    }
}
