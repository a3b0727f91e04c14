package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import com.norrevex.android.course.ui.RoundImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a picture off the main thread and hands the bitmap to the view's handler; a failed fetch
 * leaves the view as it is.
 */
public class ImageLoadThread extends Thread {
    public final RoundImageView view;
    public final String path;

    public ImageLoadThread(RoundImageView view, String path) {
        this.view = view;
        this.path = path;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(BackendInterceptor.url(path)).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            if (bitmap != null) {
                Message message = Message.obtain();
                message.obj = bitmap;
                RoundImageView.getHandler(view).sendMessage(message);
            }
        } catch (Exception e) {
        }
    }
}
