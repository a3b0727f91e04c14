/*
 * Callback that is told which WheelView selected which position.
 */
package unnamed;

import com.norrevex.android.lib.widget.wheel.widget.WheelView;

public interface WheelScrollListener {
    void onItemSelected(WheelView wheel, int position);
}
