/*
 * Keeps a chapter screen's select-all checkbox, space label and cache button in step with the
 * current selection each time the adapter reports a change.
 */
package unnamed;

import com.norrevex.android.R;
import com.norrevex.android.course.ui.ChapterDetailActivity;

public class BalanceChangeListener implements ChapterExpandAdapter.OnSelectChangedListener {
    public final ChapterDetailActivity activity;

    public BalanceChangeListener(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectChanged(boolean isAllDelete, String size) {
        ChapterDetailActivity.getSelectAllCheckBox(this.activity).setChecked(isAllDelete);
        // Only the exact string "0.0" counts as an empty selection; "0" or "0.00" would not match.
        // With "0.0" the label shows remaining free storage and the button is disabled with the
        // alternate background. Any other value, such as "12.5", shows "estimated 12.5M" and
        // enables the button.
        if (size.equals("0.0")) {
            long useSpace = NetworkUtils2.getAvailableStorage();
            ChapterDetailActivity.getRemainingSpaceText(this.activity).setText("剩余空间:" + CommonUtils.formatFileSize(useSpace));
            ChapterDetailActivity.getCacheButton(this.activity).setBackgroundResource(R.drawable.balance_change_listener_bg_activity);
            ChapterDetailActivity.getCacheButton(this.activity).setEnabled(false);
            ChapterDetailActivity.getCacheButton(this.activity).setClickable(false);
            return;
        }
        ChapterDetailActivity.getRemainingSpaceText(this.activity).setText("预计" + size + "M");
        ChapterDetailActivity.getCacheButton(this.activity).setBackgroundResource(R.drawable.bg_activity);
        ChapterDetailActivity.getCacheButton(this.activity).setEnabled(true);
        ChapterDetailActivity.getCacheButton(this.activity).setClickable(true);
    }
}
