/*
 * Builds one full-size image view for each url when the pager asks for that page, and removes it
 * when the pager drops the page. Each view's click listener is made with this adapter and the
 * page's position. The static getter reads whichever listener is current, and setListener may
 * replace it after pages exist.
 */
package com.norrevex.android.lib.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.norrevex.android.lib.widget.DraweeImageView;

import java.util.List;

import unnamed.PhotoPageClickListener;

/**
 * Pages over image urls; a click on a page gives its position to the listener.
 */
public class PhotoPagerAdapter extends PagerAdapter {
    public final Context context;
    public final List<String> images;
    public OnItemClickListener listener;

    public PhotoPagerAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    public static OnItemClickListener getListener(PhotoPagerAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager rather than failing on size().
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's view as its key, so the match is plain identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        DraweeImageView imageView = new DraweeImageView(context);
        imageView.setImageUrl(images.get(position));
        imageView.setOnClickListener(new PhotoPageClickListener(this, position));
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
