/*
 * Receives the end state of a file transfer (downloaded, failed or canceled), each time with the
 * file concerned.
 */
package unnamed;

import java.io.File;

public interface FileCallback {
    void onDownloaded(File file);

    void onFailed(File file);

    void onCanceled(File file);
}
