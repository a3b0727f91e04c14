package unnamed;

import com.norrevex.android.course.interact.JSData;
import com.norrevex.android.ui.WebViewActivityV2;

import rx.functions.Action1;

/**
 * With the storage permission granted, the page's image is downloaded into the gallery.
 */
public class SaveImgAction implements Action1<Boolean> {
    public final WebViewActivityV2 activity;
    public final JSData.SaveImgData data;

    public SaveImgAction(WebViewActivityV2 activity, JSData.SaveImgData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void call(Boolean granted) {
        if (granted) {
            activity.downloadImage(data);
        }
    }
}
