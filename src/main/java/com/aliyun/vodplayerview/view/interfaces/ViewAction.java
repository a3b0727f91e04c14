package com.aliyun.vodplayerview.view.interfaces;

/**
 * A player overlay that is shown, hidden and reset with the playback.
 */
public interface ViewAction {

    /**
     * Normal hides the view until the next show(). End hides it at the end of playback (completion
     * or an error): show() then keeps it hidden until reset().
     */
    enum HideType {
        Normal, End
    }

    void reset();

    void show();

    void hide(HideType hideType);
}
