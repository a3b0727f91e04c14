/*
 * Runnable that passes a bitmap to the share helper reached through owner.holder. It calls
 * shareWithMenu with the helper's title, description and thumb path, plus an empty string as the
 * last argument.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapDispatchTask implements Runnable {
    public final ShareOwner owner;
    public final Bitmap bitmap;

    public BitmapDispatchTask(ShareOwner owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Title, description and thumb path are read from the helper when the task runs, not when
        // it is built.
        owner.holder.shareHelper.shareWithMenu(ShareHelper.getTitle(owner.holder.shareHelper),
                ShareHelper.getDescription(owner.holder.shareHelper), bitmap,
                ShareHelper.getThumbPath(owner.holder.shareHelper), "");
    }
}
