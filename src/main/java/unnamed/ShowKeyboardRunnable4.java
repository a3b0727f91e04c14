/*
 * When run, opens the soft keyboard for FullCommentActivity's comment input field through
 * NetworkUtils2.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.norrevex.android.message.ui.FullCommentActivity;

public class ShowKeyboardRunnable4 implements Runnable {
    public final FullCommentActivity activity;

    public ShowKeyboardRunnable4(FullCommentActivity fullCommentActivity) {
        this.activity = fullCommentActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        FullCommentActivity fullCommentActivity = this.activity;
        // The casts select the Activity and View overload of showKeyboard.
        NetworkUtils2.showKeyboard((Activity) fullCommentActivity, (View) fullCommentActivity.mInputEdit);
    }
}
