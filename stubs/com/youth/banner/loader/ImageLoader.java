// Stand-in for the ImageLoader of the youth banner library (1.4.x), which no registry serves: the app's
// loader makes the view of a banner page and puts the page's image into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
