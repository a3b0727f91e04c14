package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.InputStream;

/**
 * Combines a bitmap loader and a GIF loader so one image resource can be decoded and encoded as
 * either kind.
 */
public class ImageLoadProvider implements ModelLoaderList<ImageWrapper, ImageResource> {
    public final ResourceDecoder<ImageWrapper, ImageResource> imageDecoder;
    public final Encoder<ImageResource> encoder;
    public final ResourceDecoder<File, ImageResource> fileDecoder;
    public final ImageWrapperEncoder<ImageWrapper> sourceEncoder;

    public ImageLoadProvider(ModelLoaderList<ImageWrapper, Bitmap> bitmapStreamModelLoader,
            ModelLoaderList<InputStream, GifDrawable> gifStreamModelLoader, BitmapPool bitmapPool) {
        ImageResourceDecoder resourceDecoder =
                new ImageResourceDecoder(bitmapStreamModelLoader.getSourceDecoder(),
                        gifStreamModelLoader.getSourceDecoder(), bitmapPool);
        // File decoding is built on the same combined decoder as source decoding.
        fileDecoder = new FileDecoder<>(new DecoderStreamLoader(resourceDecoder));
        imageDecoder = resourceDecoder;
        encoder = new ImageEncoder(bitmapStreamModelLoader.getEncoder(), gifStreamModelLoader.getEncoder());
        // Source data is encoded only with the bitmap loader's encoder.
        sourceEncoder = bitmapStreamModelLoader.getSourceEncoder();
    }

    @Override
    public ImageWrapperEncoder<ImageWrapper> getSourceEncoder() {
        return sourceEncoder;
    }

    @Override
    public Encoder<ImageResource> getEncoder() {
        return encoder;
    }

    @Override
    public ResourceDecoder<ImageWrapper, ImageResource> getSourceDecoder() {
        return imageDecoder;
    }

    @Override
    public ResourceDecoder<File, ImageResource> getFileDecoder() {
        return fileDecoder;
    }
}
