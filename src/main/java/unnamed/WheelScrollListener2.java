package unnamed;

import com.norrevex.android.lib.widget.wheel.widget.WheelView;

//滚动监听
public interface WheelScrollListener2 {
    /**
     * Callback method to be invoked when scrolling started.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     */
    void onScrollingFinished(WheelView wheel);
}
