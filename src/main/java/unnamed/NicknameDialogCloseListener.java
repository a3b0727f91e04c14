/*
 * Close handler for the nickname bottom dialog: it records a close event, hides the soft keyboard,
 * resets the nickname, clears focus, dismisses the dialog and, after a short delay, runs a
 * LivePlayStopTask.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.norrevex.android.course.ui.CCLivePlayActivity;

public class NicknameDialogCloseListener implements View.OnClickListener {
   public final CCLivePlayActivity activity;
   public final EditText input;
   public final BottomDialog dialog;

   public NicknameDialogCloseListener(CCLivePlayActivity activity, EditText input, BottomDialog dialog) {
       this.activity = activity;
       this.input = input;
       this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
       CCLivePlayActivity.chatComponent.trackEvent("com.norrevex.android.cc.live.nickname.click", "close");
       ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(input.getWindowToken(), 0);
       CCLivePlayActivity.chatComponent.resetNickname();
       input.clearFocus();
       CCLivePlayActivity.chatComponent.hideKeyboard();
       dialog.dismiss();
       // The Handler is bound to the calling thread's looper, so the task runs there about 150 ms
       // after the dismiss, and it receives this listener.
       new Handler().postDelayed(new LivePlayStopTask(this), 150L);
   }
}
