/*
 * Wraps Fresco's SimpleDraweeView with setters that return the view itself, so calls can be
 * chained. The placeholder and scale setters change the current hierarchy. The image setters turn
 * a URL, file path or resource id into a URI string for setImageURI. setResizedImage instead
 * builds a controller around an image request with resize options, so a file loads downscaled.
 */
package com.norrevex.android.lib.widget;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.norrevex.android.R;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;

/**
 * A {@link SimpleDraweeView} with chainable setters.
 */

public class DraweeImageView extends SimpleDraweeView {

    public DraweeImageView(Context context) {
        super(context);
    }

    public DraweeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraweeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DraweeImageView(Context context, AttributeSet attrs, int defStyle, int defTheme) {
        super(context, attrs, defStyle, defTheme);
    }

    public DraweeImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public DraweeImageView setPlaceholderResource(int resId) {
        getHierarchy().setPlaceholderImage(resId);
        return this;
    }

    /**
     * Sets only the placeholder to the library's avatar drawable and leaves any image already
     * requested unchanged.
     */
    public DraweeImageView setDefaultAvatar() {
        getHierarchy().setPlaceholderImage(R.drawable.avatar_default);
        return this;
    }

    /**
     * Passes the library's default placeholder color resource id to the same resource-id
     * placeholder setter used for drawables.
     */
    public DraweeImageView setDefaultPlaceholderColor() {
        getHierarchy().setPlaceholderImage(R.color.default_placeholder_color);
        return this;
    }

    public DraweeImageView setImageUrl(@NonNull String url) {
        setImageURI(url);
        return this;
    }

    public DraweeImageView setImageFile(@NonNull String path) {
        setImageURI("file://" + path);
        return this;
    }

    /**
     * Builds a res-scheme URI string that ends in the numeric resource id, so the id itself
     * selects the image.
     */
    public DraweeImageView setImageResId(@DrawableRes int resId) {
        setImageURI("res://app.example/" + resId);
        return this;
    }

    public DraweeImageView setScaleType(ScalingUtils.ScaleType scaleType) {
        getHierarchy().setActualImageScaleType(scaleType);
        return this;
    }

    /**
     * Attaches ResizeOptions(width, height) to a request for the file URI, so the pipeline can
     * decode a smaller bitmap. setOldController lets the builder reuse the current controller. The
     * builder returned by Fresco.newDraweeControllerBuilder is a PipelineDraweeControllerBuilder,
     * which the casts rely on to reach setImageRequest and build.
     */
    public DraweeImageView setResizedImage(@NonNull String path, int width, int height) {
        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + path));
        requestBuilder.setResizeOptions(new ResizeOptions(width, height));
        ImageRequest request = requestBuilder.build();
        AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        controllerBuilder.setOldController(getController());
        AbstractDraweeControllerBuilder pipelineBuilder = (PipelineDraweeControllerBuilder) controllerBuilder;
        pipelineBuilder.setImageRequest(request);
        setController(((PipelineDraweeControllerBuilder) pipelineBuilder).build());
        return this;
    }
}
