/*
 * A Handler, bound to the looper of the thread that constructs it, that acts on two message codes
 * for a CoverView: code 1 applies the Bitmap carried in msg.obj, and code 4 applies a newly made
 * bitmap; every other code is ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.bokecc.sdk.mobile.live.widget.CoverView;

public class CoverViewHandler extends Handler {
    public final CoverView view;

    public CoverViewHandler(CoverView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                CoverView.a(view, false);
                // For code 1, msg.obj must be a Bitmap, or the cast throws.
                Bitmap bitmap = (Bitmap) msg.obj;
                CoverView.a(view, bitmap);
                return;
            case 2:
            case 3:
            default:
                return;
            case 4:
                CoverView.a(view, true);
                // Width and height come from CoverView.a(view) and CoverView.b(view), in the order
                // createBitmap takes them; RGB_565 stores no alpha channel.
                Bitmap coverBitmap = Bitmap.createBitmap(CoverView.a(view), CoverView.b(view), Bitmap.Config.RGB_565);
                coverBitmap.eraseColor(-1);
                CoverView.a(view,coverBitmap);
                return;
        }
    }
}
