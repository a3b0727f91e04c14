// Stand-in for the PhotoDraweeView of the photodraweeview library, which no registry serves: a Fresco
// SimpleDraweeView that is told the size of the image it shows, a(width, height), and keeps the
// image's aspect ratio from then on. It does not zoom; a tap goes to its OnPhotoTapListener.
package me.relex.photodraweeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {
    private OnPhotoTapListener photoTapListener;

    public PhotoDraweeView(Context context) {
        this(context, null);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoTapListener != null) {
                    photoTapListener.onPhotoTap(PhotoDraweeView.this, 0.5f, 0.5f);
                }
            }
        });
    }

    /** Told of a tap on the photo (at its centre: taps are not located). */
    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    /** Takes the size of the image shown. */
    public void a(int imageWidth, int imageHeight) {
        if (imageWidth > 0 && imageHeight > 0) {
            setAspectRatio(imageWidth / (float) imageHeight);
        }
    }
}
