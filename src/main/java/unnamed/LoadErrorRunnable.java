package unnamed;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.AlbumActivity;

/**
 * The album could not be read: the empty view says so.
 */
public class LoadErrorRunnable implements Runnable {
    public final AlbumActivity activity;

    public LoadErrorRunnable(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showNoDataView(R.string.text_no_data);
    }
}
