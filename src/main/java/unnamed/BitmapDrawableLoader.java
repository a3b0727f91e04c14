/*
 * Decodes a Base64 string into image bytes and turns them into a Drawable scaled from a source
 * density to the screen's density. It returns null when decoding yields no bitmap or anything
 * throws, and the stream is closed in every case.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;
import java.io.Closeable;

public class BitmapDrawableLoader {

    public static Drawable loadDrawable(final String base64, final Context context){
        return loadDrawable(base64,context,480);
    }

    public static Drawable loadDrawable(final String base64, final Context context, final int density){
        ByteArrayInputStream is = null;
        try {
            byte[] buffer = Base64Util.decode(base64);
            is = new ByteArrayInputStream(buffer);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // A density of zero or less falls back to 240. BitmapFactory scales by inTargetDensity
            // / inDensity, so a 100 px wide image at 480 shown on a 240 dpi screen decodes 50 px
            // wide.
            opts.inDensity = density>0?density:240;
            opts.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            Bitmap b = BitmapFactory.decodeStream( is, null, opts );
            if (b == null) {
                return null;
            }
            Drawable d = new BitmapDrawable( context.getResources(), b );
            return d;
        } catch (Throwable tr){
        } finally {
            closeQuietly( is );
        }
        return null;
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable e) {
            // do nothing
        }
    }
}
