/*
 * Exposes one ImmutableMatrix, created once when the class loads, for callers to share.
 */
package unnamed;

import android.graphics.Matrix;

public class IdentityMatrixHolder {
    public static final Matrix IDENTITY_MATRIX = new ImmutableMatrix();
}
