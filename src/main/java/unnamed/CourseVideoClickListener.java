package unnamed;

import android.view.View;

public class CourseVideoClickListener implements View.OnClickListener {
    public final FloatBarHelper host;

    public CourseVideoClickListener(FloatBarHelper host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.onFloatBarClick();
    }
}
