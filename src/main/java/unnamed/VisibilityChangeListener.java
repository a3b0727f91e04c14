/*
 * Reports visibility changes to VisibilityMonitor's static callback. The monitor's current type
 * decides which of three callback methods receives the type and state. The stored last type and
 * last state suppress repeated reports.
 */
package unnamed;

public class VisibilityChangeListener implements VisibilityObserver.Listener {
    public final VisibilityMonitor owner;

    public VisibilityChangeListener(VisibilityMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (VisibilityMonitor.getCallback() != null) {
            // 1 = visible, 2 = hidden
            int state = visible ? 1 : 2;
            // Passes when nothing usable has been recorded yet (current type or last state not
            // positive), or when the type or state differs from the last report. Example: type 2
            // last reported as visible and visible again is dropped. Types other than 1 to 3 still
            // update the stored values but call nothing.
            if (VisibilityMonitor.getCurrentType() <= 0 || VisibilityMonitor.getLastState() <= 0
                    || VisibilityMonitor.getLastType() != VisibilityMonitor.getCurrentType()
                    || VisibilityMonitor.getLastState() != state) {
                VisibilityMonitor.setLastType(VisibilityMonitor.getCurrentType());
                VisibilityMonitor.setLastState(state);
                if (VisibilityMonitor.getCurrentType() == 1) {
                    VisibilityMonitor.getCallback().onTypeOneChanged(VisibilityMonitor.getCurrentType(), state);
                } else if (VisibilityMonitor.getCurrentType() == 2) {
                    VisibilityMonitor.getCallback().onTypeTwoChanged(VisibilityMonitor.getCurrentType(), state);
                } else if (VisibilityMonitor.getCurrentType() == 3) {
                    VisibilityMonitor.getCallback().onTypeThreeChanged(VisibilityMonitor.getCurrentType(), state);
                }
            }
        }
    }
}
