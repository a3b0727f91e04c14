/*
 * Holds an optional tint color list and blend mode, each with a flag saying whether it was set;
 * clear resets all four fields.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public class TintInfo {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintMode;
    public boolean hasTint;

    public void clear() {
        tintList = null;
        hasTintMode = false;
        tintMode = null;
        hasTint = false;
    }
}
