package unnamed;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.course.ui.ClockCourseActivity;

/**
 * When the check-in page's share sheet closes, the page's share mark goes too.
 */
public class SheetStateListener implements BottomSheetLayout.OnDismissListener {
    public final ClockCourseActivity activity;

    public SheetStateListener(ClockCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(BottomSheetLayout bottomSheetLayout) {
        activity.hideCanvasMark();
    }
}
