/*
 * Runnable that sets a DocImageView's image to the bitmap that DocImageView.b yields for that same
 * view, each time the task runs.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.widget.DocImageView;

public class BitmapRefreshTask implements Runnable {
    public final DocImageView view;

    public BitmapRefreshTask(DocImageView docImageView) {
        this.view = docImageView;
    }

    @Override
    public void run() {
        this.view.setImageBitmap(DocImageView.b(this.view));
    }
}
