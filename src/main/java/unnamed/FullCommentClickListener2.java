/*
 * Forwards a click to the static FullCommentActivity.toggleLikeFor with the activity captured at
 * construction; the clicked View is not used.
 */
package unnamed;

import android.view.View;

import com.norrevex.android.message.ui.FullCommentActivity;

public class FullCommentClickListener2 implements View.OnClickListener {
    public final FullCommentActivity activity;

    public FullCommentClickListener2(FullCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FullCommentActivity.toggleLikeFor(activity);
    }
}
