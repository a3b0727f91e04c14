// Stand-in for the PhotoView of the PhotoView library (2.x), which no registry serves: an ImageView that
// tells its OnPhotoTapListener where it was tapped, before its OnClickListener. It does not zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Stores each press point so the click handler can report it as tap fractions before passing the
 * click on.
 */
public class PhotoView extends ImageView {
    private OnPhotoTapListener photoTapListener;
    private OnClickListener clickListener;
    private float lastX = -1f;
    private float lastY = -1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoTapListener != null) {
                    // Fractions here are of the view's size, with 0.5 when no press was recorded;
                    // PhotoView measures them against the shown image instead.
                    float x = lastX < 0 ? 0.5f : lastX / Math.max(1, getWidth());
                    float y = lastY < 0 ? 0.5f : lastY / Math.max(1, getHeight());
                    photoTapListener.onPhotoTap(PhotoView.this, x, y);
                }
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                lastX = -1f;
                lastY = -1f;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        }
        return super.onTouchEvent(event);
    }
}
