package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.norrevex.android.course.ui.CCLivePlayActivity;

/**
 * The confirm button of the live page's nickname dialog: the new nickname goes to the server,
 * whose answer the page handles under /v2/user/update-nickname; the dialog closes.
 */
public class NicknameConfirmListener implements View.OnClickListener {
    public final CCLivePlayActivity activity;
    public final EditText input;
    public final BottomDialog dialog;

    public NicknameConfirmListener(CCLivePlayActivity activity, EditText input, BottomDialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String nickname = input.getText().toString().trim();
        CCLivePlayActivity.setNickname(activity, nickname);
        CCLivePlayActivity.sendRequest(activity, ApiManager.getInstance().updateNickname(activity.getAuthorization(), nickname), true);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
        dialog.dismiss();
    }
}
