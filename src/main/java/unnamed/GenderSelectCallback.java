package unnamed;

import com.norrevex.android.user.ui.BaseUserInfoActivity;

/**
 * The gender selector of the profile: the picked label is shown as the new gender.
 */
public class GenderSelectCallback implements ChoiceCallback {
    public final BaseUserInfoActivity activity;

    public GenderSelectCallback(BaseUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionChosen(int index, String label) {
        activity.mGenderText.setText(label);
        activity.dirty = true;
    }
}
