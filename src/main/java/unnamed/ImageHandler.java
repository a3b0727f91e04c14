package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.norrevex.android.course.ui.RoundImageView;

/**
 * Shows a loaded picture in its round image view, on the main thread.
 */
public class ImageHandler extends Handler {
    public final RoundImageView view;

    public ImageHandler(RoundImageView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj instanceof Bitmap) {
            view.setImageBitmap((Bitmap) msg.obj);
        }
    }
}
