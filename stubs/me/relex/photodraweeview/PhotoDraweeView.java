// Stand-in for the PhotoDraweeView of the photodraweeview library, which no registry serves: a Fresco
// SimpleDraweeView that is told the size of the image it shows, a(width, height), and keeps the
// image's aspect ratio from then on. It does not zoom.
package me.relex.photodraweeview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {
    public PhotoDraweeView(Context context) {
        super(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the size of the image shown. */
    public void a(int imageWidth, int imageHeight) {
        if (imageWidth > 0 && imageHeight > 0) {
            setAspectRatio(imageWidth / (float) imageHeight);
        }
    }
}
