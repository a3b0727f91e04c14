/*
 * At the end of each scroll animation, this resets the translation of both banner children and
 * advances the position. It then rebinds the child that scrolled out to the next item and moves it
 * behind the other child, so the two views take turns.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norrevex.android.tools.VerticalBannerView;

public class VerticalBannerAnimListener extends AnimatorListenerAdapter {

    public final VerticalBannerView banner;

    public VerticalBannerAnimListener(VerticalBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Both children get translation 0.0F before they are reordered.
        VerticalBannerView.getFirstView(banner).setTranslationY(0.0F);
        VerticalBannerView.getSecondView(banner).setTranslationY(0.0F);

        // reuse the scrolled-out first child for the next item
        View convertView = banner.getChildAt(0);
        VerticalBannerView.advancePosition(banner);
        // The position wraps by the adapter count; for example, with 3 items, positions 3, 4 and 5
        // give indexes 0, 1 and 2. A count of 0 throws ArithmeticException.
        banner.currentIndex = VerticalBannerView.getPosition(banner) % VerticalBannerView.getAdapter(banner).getCount();
        VerticalBannerView.getAdapter(banner).bindView(convertView, VerticalBannerView.getAdapter(banner).getItem(VerticalBannerView.getPosition(banner) % VerticalBannerView.getAdapter(banner).getCount()));
        banner.removeView(convertView);
        // Removing the view and re-adding it at index 1 makes the old second child index 0, ready
        // for the next animation.
        banner.addView(convertView, 1);
    }
}
