/*
 * Rx Action1 for string values tied to a chapter detail V2 activity; its call method ignores the
 * value it receives.
 */
package unnamed;

import com.norrevex.android.course.ui.ChapterDetailV2Activity;

import rx.functions.Action1;

public class StringCallback implements Action1<String> {
    public final ChapterDetailV2Activity activity;

    public StringCallback(ChapterDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(String value) {
    }
}
