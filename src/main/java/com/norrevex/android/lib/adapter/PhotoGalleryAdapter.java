package com.norrevex.android.lib.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;
import unnamed.PhotoImageListener;
import unnamed.PhotoTapListener;

/**
 * Pages over image urls, one zoomable photo each. A tap on a photo goes to the listener, or, with
 * none set, is posted on the event bus as a {@link Position}.
 */
public class PhotoGalleryAdapter extends PagerAdapter {
    public final Context context;
    public final List<String> images;
    public OnItemTapListener listener;

    public PhotoGalleryAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    public static OnItemTapListener getListener(PhotoGalleryAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(OnItemTapListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoDraweeView photoView = new PhotoDraweeView(context);
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setUri(images.get(position));
        builder.setOldController(photoView.getController());
        // Tells the view the size of the image once it has loaded.
        builder.setControllerListener(new PhotoImageListener(this, photoView));
        photoView.setController(builder.build());
        photoView.setOnPhotoTapListener(new PhotoTapListener(this, position));
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnItemTapListener {
        void onItemTap(int position);
    }

    /**
     * The event posted for a tapped photo when no listener is set.
     */
    public class Position {
        public final int position;

        public Position(int position) {
            this.position = position;
        }
    }
}
