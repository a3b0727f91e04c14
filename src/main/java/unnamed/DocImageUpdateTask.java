/*
 * Sets the doc image view's bitmap to the one DocImageView.a returns for that view, fetching it
 * only when the task runs.
 */
package unnamed;

import com.bokecc.sdk.mobile.live.widget.DocImageView;

public class DocImageUpdateTask implements Runnable {
    public final DocImageView imageView;

    public DocImageUpdateTask(DocImageView docImageView) {
        this.imageView = docImageView;
    }

    @Override
    public void run() {
        this.imageView.setImageBitmap(DocImageView.a(this.imageView));
    }
}
