/*
 * Runnable that saves the given bitmap through BitmapSaver, using the context, directory, file
 * name and listener held by a BitmapRequest, so the save can run on whatever thread it is posted
 * to.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapSaveTask2 implements Runnable {
    public final BitmapRequest request;
    public final Bitmap bitmap;

    public BitmapSaveTask2(BitmapRequest request, Bitmap bitmap) {
        this.request = request;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        BitmapRequest request = this.request;
        BitmapSaver.saveBitmap(request.context, request.dirPath, request.fileName, request.listener, this.bitmap);
    }
}
