/*
 * Click listener that opens the recharge screen from the gift helper's context, unless the tap is
 * rejected by the fast-click guard.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.CcliveGiftHelper;
import com.norrevex.android.course.ui.SystemCourseActivity;

public class RechargeClickListener2 implements View.OnClickListener {
    public final CcliveGiftHelper giftHelper;

    public RechargeClickListener2(CcliveGiftHelper giftHelper) {
        this.giftHelper = giftHelper;
    }

    @Override
    public void onClick(View view) {
        // Taps for which CommonUtils.isFastClick() reports true are dropped, so repeated taps do
        // not open several recharge screens.
        if (CommonUtils.isFastClick()) return;
        SystemCourseActivity.startRecharge(giftHelper.context, "c737cc53c6b3e4d3");
    }
}
