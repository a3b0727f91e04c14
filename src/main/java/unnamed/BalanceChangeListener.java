package unnamed;

import com.norrevex.android.course.ui.ChapterDetailActivity;

public class BalanceChangeListener implements ChapterDownloadAdapter.OnSelectChangedListener {
    public final ChapterDetailActivity activity;

    public BalanceChangeListener(ChapterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectChanged(boolean isAllDelete, String size) {
        // The select-all box follows whether everything is selected.
        ChapterDetailActivity.getSelectAllCheckBox(this.activity).setChecked(isAllDelete);
        // Only the exact string "0.0" counts as empty: it shows free space and disables
        // downloading. "0" or "0.00" would take the enabled path.
        if (size.equals("0.0")) {
            long useSpace = NetworkUtils2.getAvailableStorage();
            ChapterDetailActivity.getDownloadSizeText(this.activity).setText("剩余空间:" + CommonUtils.formatSize(useSpace));
            ChapterDetailActivity.getDownloadButton(this.activity).setBackgroundResource(2131230945);
            ChapterDetailActivity.getDownloadButton(this.activity).setEnabled(false);
            ChapterDetailActivity.getDownloadButton(this.activity).setClickable(false);
            return;
        }
        // size is shown in megabytes, e.g. "12.5" gives "预计12.5M".
        ChapterDetailActivity.getDownloadSizeText(this.activity).setText("预计" + size + "M");
        ChapterDetailActivity.getDownloadButton(this.activity).setBackgroundResource(2131230943);
        ChapterDetailActivity.getDownloadButton(this.activity).setEnabled(true);
        ChapterDetailActivity.getDownloadButton(this.activity).setClickable(true);
    }
}
