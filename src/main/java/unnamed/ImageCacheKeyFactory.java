package unnamed;

import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequest;

import javax.annotation.Nullable;

/**
 * Builds image cache keys. normalizeUri returns its input unchanged, so keys use the request URI
 * as given.
 */
public class ImageCacheKeyFactory implements CacheKeyProvider {

  public static ImageCacheKeyFactory INSTANCE;

  public ImageCacheKeyFactory() {
  }

  /**
   * Synchronized, so concurrent first calls still create only one instance.
   */
  public static synchronized ImageCacheKeyFactory getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new ImageCacheKeyFactory();
    }
    return INSTANCE;
  }

  @Override
  public ImageCacheKey getPostprocessedBitmapCacheKey(ImageRequest imageRequest, Object callerContext) {
    ImagePostprocessor postprocessor = imageRequest.g();
    ImageCacheKey postprocessorCacheKey;
    String postprocessorName = null;
    // The postprocessor's key and class name are part of the key, so bitmaps from different
    // postprocessors are cached separately.
    if (postprocessor != null) {
      postprocessorCacheKey = postprocessor.getCacheKey();
      postprocessorName = postprocessor.getClass().getName();
    } else {
      postprocessorCacheKey = null;
    }
    Uri uri = normalizeUri(imageRequest.p());
    return new BitmapCacheKey(
        uri.toString(),
        imageRequest.m(),
        imageRequest.n(),
        imageRequest.c(),
        postprocessorCacheKey,
        postprocessorName,
        callerContext);
  }

  @Override
  public ImageCacheKey getSourceCacheKey(ImageRequest imageRequest, @Nullable Object callerContext) {
    // callerContext is passed along, but getUriCacheKey does not use it.
    return getUriCacheKey(imageRequest, imageRequest.p(), callerContext);
  }

  @Override
  public ImageCacheKey getBitmapCacheKey(ImageRequest imageRequest, Object callerContext) {
    Uri uri = normalizeUri(imageRequest.p());
    // Same fields as the postprocessed key, with both postprocessor parts null.
    return new BitmapCacheKey(
        uri.toString(),
        imageRequest.m(),
        imageRequest.n(),
        imageRequest.c(),
        null,
        null,
        callerContext);
  }

  @Override
  public ImageCacheKey getUriCacheKey(ImageRequest imageRequest, Uri uri, @Nullable Object callerContext) {
    uri = normalizeUri(uri);
    // The key depends only on the URI string, not on the request's other fields.
    return new UriCacheKey(uri.toString());
  }

  public Uri normalizeUri(Uri inputUri) {
    return inputUri;
  }
}
