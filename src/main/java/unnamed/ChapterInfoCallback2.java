/*
 * Hands the raw string from an HTTP request straight to the activity's onGetChapterInfoSuccess,
 * with no parsing and no error branch.
 */
package unnamed;

import com.norrevex.android.course.ui.SystemCourseActivity;

/**
 * 获取章节信息
 */
public class ChapterInfoCallback2 implements HttpUtils.StringCallback {

    public final SystemCourseActivity context;

    public ChapterInfoCallback2(SystemCourseActivity context) {
        this.context = context;
    }

    @Override
    public void onResult(String result) {
        context.onGetChapterInfoSuccess(result);
    }

}
