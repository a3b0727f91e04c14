/*
 * Fresco cache-key factory that keys bitmap entries by the request's Uri string plus resize,
 * rotation and decode options, and encoded entries by the Uri string alone. The
 * postprocessed-bitmap key also adds the postprocessor's cache key and class name, so one image
 * processed differently is cached separately. All key kinds pass the Uri through normalizeUri
 * first.
 */
package unnamed;

import android.net.Uri;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.Postprocessor;

import javax.annotation.Nullable;

public class ImageCacheKeyFactory implements CacheKeyFactory {

  /**
   * Lazily created by getInstance, which is synchronized so concurrent first calls share one
   * instance.
   */
  public static ImageCacheKeyFactory INSTANCE;

  public ImageCacheKeyFactory() {
  }

  public static synchronized ImageCacheKeyFactory getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new ImageCacheKeyFactory();
    }
    return INSTANCE;
  }

  @Override
  public CacheKey getPostprocessedBitmapCacheKey(ImageRequest imageRequest, Object callerContext) {
    Postprocessor postprocessor = imageRequest.getPostprocessor();
    CacheKey postprocessorCacheKey;
    String postprocessorName = null;
    // Without a postprocessor both postprocessor parts stay null, giving the same key
    // getBitmapCacheKey builds for that request.
    if (postprocessor != null) {
      postprocessorCacheKey = postprocessor.getPostprocessorCacheKey();
      postprocessorName = postprocessor.getClass().getName();
    } else {
      postprocessorCacheKey = null;
    }
    Uri uri = normalizeUri(imageRequest.getSourceUri());
    return new BitmapMemoryCacheKey(
        uri.toString(),
        imageRequest.getResizeOptions(),
        imageRequest.getRotationOptions(),
        imageRequest.getImageDecodeOptions(),
        postprocessorCacheKey,
        postprocessorName,
        callerContext);
  }

  @Override
  public CacheKey getEncodedCacheKey(ImageRequest imageRequest, @Nullable Object callerContext) {
    // callerContext is passed along, but the Uri overload does not use it.
    return getEncodedCacheKey(imageRequest, imageRequest.getSourceUri(), callerContext);
  }

  @Override
  public CacheKey getBitmapCacheKey(ImageRequest imageRequest, Object callerContext) {
    Uri uri = normalizeUri(imageRequest.getSourceUri());
    return new BitmapMemoryCacheKey(
        uri.toString(),
        imageRequest.getResizeOptions(),
        imageRequest.getRotationOptions(),
        imageRequest.getImageDecodeOptions(),
        null,
        null,
        callerContext);
  }

  @Override
  public CacheKey getEncodedCacheKey(ImageRequest imageRequest, Uri uri, @Nullable Object callerContext) {
    uri = normalizeUri(uri);
    return new SimpleCacheKey(uri.toString());
  }

  /**
   * Returns the Uri unchanged, so keys use the source Uri exactly as the request holds it; Uris
   * differing only in their query string get separate keys.
   */
  public Uri normalizeUri(Uri inputUri) {
    return inputUri;
  }
}
