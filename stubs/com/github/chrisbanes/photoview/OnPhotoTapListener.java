// Stand-in for the OnPhotoTapListener of the PhotoView library (2.x), which no registry serves: told of a
// tap on a PhotoView, with the tap's place as fractions of the view's width and height.
package com.github.chrisbanes.photoview;

import android.view.View;

public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
