package unnamed;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

import rx.functions.Action1;

/**
 * The share image of the writing-audio chapter page is downloaded: it is shared now.
 */
public class ChapterShareCallback implements Action1<String> {
    public final ChapterDetailV2Activity activity;

    public ChapterShareCallback(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String path) {
        ChapterDetailV2Activity.onShareImageReady(activity);
    }
}
