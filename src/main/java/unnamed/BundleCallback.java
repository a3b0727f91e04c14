/*
 * Callback that receives one Bundle as the result of an operation.
 */
package unnamed;

import android.os.Bundle;

public interface BundleCallback {
    void onResult(Bundle bundle);
}
