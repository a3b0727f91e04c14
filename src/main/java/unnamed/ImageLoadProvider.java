/*
 * Combines a bitmap load provider and a GIF load provider into one Glide provider whose results
 * are GifBitmapWrapper values. The constructor builds one decoder that can produce either kind
 * from source data. It reuses that decoder inside a file-to-stream decoder for cached files and
 * pairs both providers' result encoders in an ImageEncoder. The source encoder comes from the
 * bitmap side only. The getters just return these fields, so everything is fixed at construction.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.resource.file.FileToStreamDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapperResourceDecoder;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapperStreamResourceDecoder;
import com.bumptech.glide.provider.DataLoadProvider;

import java.io.File;
import java.io.InputStream;

public class ImageLoadProvider implements DataLoadProvider<ImageVideoWrapper, GifBitmapWrapper> {
    public final ResourceDecoder<ImageVideoWrapper, GifBitmapWrapper> imageDecoder;
    public final ResourceEncoder<GifBitmapWrapper> encoder;
    public final ResourceDecoder<File, GifBitmapWrapper> fileDecoder;
    public final Encoder<ImageVideoWrapper> sourceEncoder;

    public ImageLoadProvider(DataLoadProvider<ImageVideoWrapper, Bitmap> bitmapStreamModelLoader,
            DataLoadProvider<InputStream, GifDrawable> gifStreamModelLoader, BitmapPool bitmapPool) {
        GifBitmapWrapperResourceDecoder resourceDecoder =
                new GifBitmapWrapperResourceDecoder(bitmapStreamModelLoader.getSourceDecoder(),
                        gifStreamModelLoader.getSourceDecoder(), bitmapPool);
        // The cache decoder opens a cached file as a stream and passes it through the stream
        // adapter to the same combined decoder, so cache hits reuse the bitmap and GIF source
        // decoders.
        fileDecoder = new FileToStreamDecoder<>(new GifBitmapWrapperStreamResourceDecoder(resourceDecoder));
        imageDecoder = resourceDecoder;
        encoder = new ImageEncoder(bitmapStreamModelLoader.getEncoder(), gifStreamModelLoader.getEncoder());
        // The GIF provider's source encoder is never used; source data is written only through the
        // bitmap provider's encoder.
        sourceEncoder = bitmapStreamModelLoader.getSourceEncoder();
    }

    @Override
    public Encoder<ImageVideoWrapper> getSourceEncoder() {
        return sourceEncoder;
    }

    @Override
    public ResourceEncoder<GifBitmapWrapper> getEncoder() {
        return encoder;
    }

    @Override
    public ResourceDecoder<ImageVideoWrapper, GifBitmapWrapper> getSourceDecoder() {
        return imageDecoder;
    }

    @Override
    public ResourceDecoder<File, GifBitmapWrapper> getCacheDecoder() {
        return fileDecoder;
    }
}
