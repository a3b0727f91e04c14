/*
 * Click listener that forwards every click to the player controller's onFloatBarClick and keeps no
 * state of its own.
 */
package unnamed;

import android.view.View;

public class CourseVideoClickListener implements View.OnClickListener {
    public final PlayerController host;

    public CourseVideoClickListener(PlayerController host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.onFloatBarClick();
    }
}
