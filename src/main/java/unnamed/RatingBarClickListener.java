/*
 * Click listener for a star: when the bar allows clicks, its rating becomes the star's child index
 * plus one.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.lib.widget.RatingBar;

public class RatingBarClickListener implements View.OnClickListener {
    public final RatingBar ratingBar;

    public RatingBarClickListener(RatingBar ratingBar) {
        this.ratingBar = ratingBar;
    }

    @Override
    public void onClick(View view) {
        if (RatingBar.isStarClickable(this.ratingBar)) {
            // The third child has index 2, so clicking it gives 3 stars.
            this.ratingBar.setStar(this.ratingBar.indexOfChild(view) + 1);
        }
    }
}
