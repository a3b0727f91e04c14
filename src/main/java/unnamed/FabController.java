/*
 * Lets callers turn a floating action button's enabled state on or off, and attach a button
 * together with an animator object of any type.
 */
package unnamed;

import android.support.design.widget.FloatingActionButton;

public interface FabController {

    void setFabEnabled(boolean enabled);

    void attachFab(FloatingActionButton fab, Object animator);
}
