/*
 * Applies the industry picker's choice. It reads the wheel's index, copies that industry's id and
 * name into the activity, updates the shown text, closes the dialog and marks the form edited.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.lib.widget.wheel.widget.WheelView;
import com.norrevex.android.model.Industry;
import com.norrevex.android.user.ui.BaseUserInfoActivity;

/**
 * Confirm button of the industry picker: the wheel position indexes the activity's industries.
 */
public class IndustryOkListener implements View.OnClickListener {
    public final BaseUserInfoActivity activity;
    public final WheelView wheelView;
    public final BottomDialog dialog;

    public IndustryOkListener(BaseUserInfoActivity activity, WheelView wheelView, BottomDialog dialog) {
        this.activity = activity;
        this.wheelView = wheelView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The wheel position indexes activity.industries directly: position 2 selects
        // industries.get(2). An out-of-range position throws here, before any field has changed.
        Industry industry = activity.industries.get(wheelView.getCurrentItem());
        activity.industryId = industry.id;
        activity.industryName = industry.name;
        activity.mIndustryText.setText(industry.name);
        dialog.dismiss();
        // Set on every confirm, even when the same industry is picked again.
        activity.dirty = true;
    }
}
