/*
 * Supplies a ViewPager with one zoomable PhotoView page per entry of urls, loading each entry
 * through Glide as a bitmap. instantiateItem inflates the page, starts the load into an
 * ImageTargetListener built from the adapter and the PhotoView, and wires tap and click listeners
 * that are also given the adapter. The inflated page view is returned as the page key, and
 * isViewFromObject and destroyItem both depend on that identity. pageListener is held on the
 * adapter and read through a static getter that takes the adapter.
 */
package com.norrevex.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.BitmapTypeRequest;
import com.github.chrisbanes.photoview.PhotoView;
import com.yanzhenjie.album.R;

import java.util.List;

import unnamed.ImageTargetListener;
import unnamed.PhotoViewTapListener;
import unnamed.GalleryItemClickListener;
import com.bumptech.glide.Glide;

public class PhotoGalleryAdapter2 extends PagerAdapter {

	public Context context;

	public List<String> urls;

	public OnPageClickListener pageListener;

	public PhotoGalleryAdapter2(Context context, List<String> urls) {
		this.context = context;
		this.urls = urls;
	}

	public class ImageHolder {
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
		// A plain identity test is enough because instantiateItem returns the page view itself as
		// the key object.
		return view == o;
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		// Inflating with a null parent means the layout root's XML layout params are not resolved
		// against the pager here; the view is attached later by container.addView.
		View view = LayoutInflater.from(context).inflate(R.layout.item_photo_gallery2, null);
		PhotoView image = (PhotoView) view.findViewById(R.id.image);
		view.findViewById(R.id.photo_gallery2_view);
		final String final_url = urls.get(position);
		BitmapTypeRequest<String> thumbnailBuilder = Glide.with(context)
				.load(final_url)
				.asBitmap();
		// With the memory cache skipped, every instantiation of a page decodes the bitmap again
		// instead of reusing one cached in memory.
		thumbnailBuilder.skipMemoryCache(true);
		thumbnailBuilder.into(new ImageTargetListener(this, image));
		image.setOnPhotoTapListener(new PhotoViewTapListener(this));
		// The position is captured at creation, so a click reports the index the page had when it
		// was instantiated.
		image.setOnClickListener(new GalleryItemClickListener(this, position));
		container.addView(view);
		return view;
	}


	/**
	 * Builds params sized to the full display in pixels; context must be an Activity here,
	 * otherwise the cast throws ClassCastException.
	 */
	public final FrameLayout.LayoutParams screenLayoutParams(Bitmap bitmap) {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

		int deviceWidth = dm.widthPixels;
		int deviceHeight = dm.heightPixels;

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(deviceWidth, deviceHeight);

		return params;
	}

	@Override
	public int getCount() {
		// If urls is null, size() throws and is caught, so the pager shows zero pages.
		try {
			return urls.size();
		} catch (Exception e) {
			return 0;
		}
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		// Removes exactly the view that instantiateItem added, since that view is the key object.
		container.removeView((View) object);
	}

	/**
	 * Static accessor that reads pageListener from the adapter it is given; it returns null until
	 * setPageListener has been called.
	 */
	public static OnPageClickListener getPageListener(PhotoGalleryAdapter2 adapter) {
		return adapter.pageListener;
	}

	public void setPageListener(OnPageClickListener listener) {
		pageListener = listener;
	}

	public interface OnPageClickListener {
		void onPageClick(int position);
	}
}
