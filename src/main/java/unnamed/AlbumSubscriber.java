/*
 * RxJava subscriber that ignores the emitted string and refreshes the album screen on each value.
 * An empty image collection shows the no-data view; otherwise the adapter is told its data
 * changed. Completion and errors do nothing.
 */
package unnamed;

import com.norrevex.android.model.R;
import com.norrevex.android.ui.AlbumActivity;

import rx.Subscriber;

public class AlbumSubscriber extends Subscriber<String> {

    public final AlbumActivity activity;

    public AlbumSubscriber(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(String s) {
        if (CommonUtils.isCollectionEmpty(AlbumActivity.getImages(activity))) {
            activity.showNoDataView(R.string.text_no_data);
        } else {
            AlbumActivity.getAdapter(activity).notifyDataSetChanged();
        }
    }
}
