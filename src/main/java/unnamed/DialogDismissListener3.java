/*
 * Click handler that closes a bottom dialog. It is built with a clock course activity and the
 * dialog, and on click it dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.ClockCourseActivity;

public class DialogDismissListener3 implements View.OnClickListener {
    /**
     * Stored alongside the dialog. The click path below reads only the dialog.
     */
    public final ClockCourseActivity activity;
    public final BottomDialog dialog;

    public DialogDismissListener3(ClockCourseActivity clockCourseActivity, BottomDialog bottomDialog) {
        this.activity = clockCourseActivity;
        this.dialog = bottomDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
