package unnamed;

import android.view.View;

import com.norrevex.android.course.ui.PersonalInfoActivity;

/**
 * Told when the blurred avatar behind the personal card is in place: the background is shown.
 */
public class BlurLoadListener implements AvatarLoader.Callback {
    public final PersonalInfoActivity activity;

    public BlurLoadListener(PersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.mBlurryImage.setVisibility(View.VISIBLE);
    }
}
