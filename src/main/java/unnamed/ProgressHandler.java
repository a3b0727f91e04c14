/*
 * Download listener that mirrors a task's state onto a progress bar and two labels. Progress
 * updates set the percentage, downloaded/total megabytes and speed. Completion fills the bar,
 * shows total/total and then calls the subclass's onComplete. Errors clear the size label and show
 * a hint in the hint colour.
 */
package unnamed;

import com.norrevex.android.R;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.norrevex.android.MTApp;

public abstract class ProgressHandler extends DownloadTask2 {

    /**
     * Filled on the first progress update and reused afterwards; it stays null until then.
     */
    public String totalSizeText;
    public ProgressBar progressBar;
    public TextView sizeText;
    public TextView speedText;

    public ProgressHandler(
            int commandId,
            ProgressBar progressBar,
            TextView sizeText,
            TextView speedText) {

        // commandId is stored as the inherited taskId.
        this.taskId = commandId;

        this.progressBar = progressBar;
        this.sizeText = sizeText;
        this.speedText = speedText;
    }

    @Override
    public void onError(BaseDownloadTask result, Throwable e) {

        sizeText.setText("");

        speedText.setText(R.string.cache_video_adapter_cache_video_hint);

        speedText.setTextColor(
                MTApp.getInstance().getResources().getColor(R.color.cache_video_text_color)
        );
    }

    @Override
    public void onCompleted(BaseDownloadTask result) {

        progressBar.setProgress(100);

        sizeText.setText(
                totalSizeText + "/" + totalSizeText
        );

        onComplete(result);
    }

    public abstract void onComplete(BaseDownloadTask result);

    @Override
    public void onProgress(BaseDownloadTask result, int finishCount, int totalCount) {

        // The counts are widened to long before the percent and megabyte helpers get them.
        long finishAmount = finishCount;
        long totalAmount = totalCount;

        int percent = CommonUtils.percent(
                finishAmount,
                totalAmount
        );

        progressBar.setProgress(percent);

        // The total is formatted only once; a later change in totalCount does not update it.
        if (CommonUtils.isEmpty(totalSizeText)) {
            totalSizeText = CommonUtils.formatMegabytes(totalAmount);
        }

        // When either count is zero or negative, the size label is cleared instead of showing a
        // partial figure.
        if (finishCount > 0 && totalCount > 0) {

            sizeText.setText(
                    CommonUtils.formatMegabytes(finishAmount) + "/" + totalSizeText
            );
        } else {
            sizeText.setText("");
        }

        // speed is reported in KB
        int speed = result.getSpeed();

        String speedDesc;

        // Example: 1536 becomes 1536 / 1024 = 1.50, shown as "1.50MB", while 800 stays "800KB".
        if (speed >= 1024) {

            float f = (float) speed / 1024;

            String mb = String.format("%.2f", f) + "MB";

            speedDesc = mb;
        } else {

            speedDesc = speed + "KB";
        }

        speedText.setText(MTApp.getInstance().getString(R.string.text_progress_handler, speedDesc));

        // The colour is set on every update, which restores it after an earlier error changed it.
        speedText.setTextColor(
                MTApp.getInstance().getResources().getColor(R.color.color_base_sms_code)
        );
    }
}
