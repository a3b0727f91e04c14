/*
 * Shows a list of image URLs as swipeable, zoomable pages, loading each URL with Glide into a
 * PhotoView taken from a small pool of reusable views. instantiateItem takes a view from the front
 * of the pool and destroyItem clears it and puts it back, so the pool must hold a view whenever
 * the pager asks for a page. A tap on a page goes to a PageClickListener built from this adapter,
 * the position and the URL, and the static getListener exposes the adapter's listener.
 */
package com.norrevex.android.course.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import unnamed.PageClickListener;

public class ImagePagerAdapter extends PagerAdapter {
  public Context context;
  public List<String> imageUrls;
  public List<PhotoView> photoViewPool = new ArrayList<>(4);//图片显示的缓冲池

  public ImagePagerAdapter(Context context, List<String> imageUrls) {
    this.context = context;
    // initPhotoViews builds each view from context, so context has to be assigned before this
    // call.
    initPhotoViews();
    this.imageUrls = imageUrls;

  }

  @Override
  public int getCount() {
    return imageUrls == null ? 0 : imageUrls.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    PhotoView photoView = photoViewPool.remove(0);
    final String url = imageUrls.get(position);

    container.addView(photoView);

    Glide.with(context).load(url).into(photoView);

    photoView.setOnClickListener(new PageClickListener(this, position, url));

    return photoView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    if (object instanceof PhotoView) {
      PhotoView photoView = (PhotoView) object;
      // Clearing the drawable keeps a reused view from briefly showing the previous page's image
      // before the new Glide load finishes.
      photoView.setImageDrawable(null);
      photoViewPool.add(photoView);
      container.removeView(photoView);
    }
  }

  /**
   * 初始化4个PhotoView缓冲池
   */
  public final void initPhotoViews() {
    for (int i = 0; i < 4; i++) {
      ImageView imageView = new PhotoView(context);
      imageView.setAdjustViewBounds(true);
      photoViewPool.add((PhotoView) imageView);
    }
  }

  // 页面点击事件回调
  public OnPageClickListener listener;

  public void setListener(OnPageClickListener listener) {
    this.listener = listener;
  }

  public interface OnPageClickListener {
    void onPageClick(int currentPosition, String currentImageUrl);
  }

  public static OnPageClickListener getListener(ImagePagerAdapter adapter) {
    return adapter.listener;
  }
}
