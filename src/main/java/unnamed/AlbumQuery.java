package unnamed;

import com.norrevex.android.ui.AlbumActivity;

import rx.Observable;
import rx.Subscriber;

/**
 * Reads the device's images into the album's list, then tells the subscriber.
 */
public class AlbumQuery implements Observable.OnSubscribe<String> {
    public final AlbumActivity activity;

    public AlbumQuery(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        activity.queryImages();
        subscriber.onNext("");
        subscriber.onCompleted();
    }
}
