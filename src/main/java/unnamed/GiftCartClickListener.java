package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.CcliveGiftHelper;

/**
 * The gift panel's cart, whose badge counts the free gifts left: it picks the free gift (row 1).
 */
public class GiftCartClickListener implements View.OnClickListener {
    public final CcliveGiftHelper helper;

    public GiftCartClickListener(CcliveGiftHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        new GiftButtonClickListener(helper, 1).onClick(view);
    }
}
