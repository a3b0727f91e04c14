/*
 * Copies the trimmed text of the live page's nickname field into the activity through the static
 * setNickname after each edit; the two earlier hooks do nothing, so the value is taken from the
 * finished text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.norrevex.android.course.ui.CCLivePlayActivity;

/**
 * Keeps the nickname being typed in the live page's nickname dialog.
 */
public class NicknameTextWatcher implements TextWatcher {
    public final CCLivePlayActivity activity;

    public NicknameTextWatcher(CCLivePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means "  Tom " is stored as "Tom", and a field holding only spaces stores an
        // empty string.
        CCLivePlayActivity.setNickname(activity, s.toString().trim());
    }
}
