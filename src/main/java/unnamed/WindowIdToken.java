/*
 * WindowIdHolder whose equality is that of the WindowId taken from a view at construction. Tokens
 * from views in the same window therefore compare equal and hash alike.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowId;

public class WindowIdToken implements WindowIdHolder {
    public final WindowId windowId;

    public WindowIdToken(@NonNull View view) {
        this.windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof WindowIdToken) && ((WindowIdToken) obj).windowId.equals(this.windowId);
    }

    @Override
    public int hashCode() {
        return this.windowId.hashCode();
    }
}
