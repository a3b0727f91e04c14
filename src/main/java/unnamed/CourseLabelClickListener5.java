/*
 * Opens CourseLabelActivity for the stored label from the adapter's context. It then finishes any
 * CourseLabelActivity or SystemCourseActivity held in those classes' static instance fields.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norrevex.android.course.ui.CourseLabelActivity;
import com.norrevex.android.course.ui.SystemCourseActivity;

public class CourseLabelClickListener5 implements View.OnClickListener {
	
	public final CourseCardAdapter adapter;

	public final String courseLabel;

	public CourseLabelClickListener5(CourseCardAdapter aInstance, String aLabel) {

		adapter = aInstance;
		courseLabel = aLabel;
	}
	
	@Override
	public void onClick(View v) {

		Intent intent = new Intent(CourseCardAdapter.getCardContext(adapter),
		                           CourseLabelActivity.class);

		intent.putExtra("course_label", courseLabel);
		CourseCardAdapter.getCardContext(adapter).startActivity(intent);

		// 把已显示的页面关闭
		if (CourseLabelActivity.instance != null) {
			// Each static field can be null when no page of that kind exists, which is why each
			// call is guarded.
			CourseLabelActivity.instance.finish();
		}

		if (SystemCourseActivity.instance != null) {
			SystemCourseActivity.instance.finish();
		}
	}
}
