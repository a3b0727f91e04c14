package com.aliyun.vodplayerview.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image from a URL or path into one image view, off the main thread.
 */
public class ImageLoader {
    public final ImageView mImageView;

    public ImageLoader(ImageView imageView) {
        mImageView = imageView;
    }

    /**
     * The view keeps its current picture while the image loads, and when it fails to load.
     */
    public void loadAsync(String url) {
        Glide.with(mImageView.getContext()).load(url).into(mImageView);
    }
}
