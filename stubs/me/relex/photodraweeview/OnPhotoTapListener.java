// Part of the stand-in for the photodraweeview library (see PhotoDraweeView): told where a photo was
// tapped, as fractions of the view's width and height.
package me.relex.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
