/*
 * Glide ResourceDecoder that gets a Bitmap from a ParcelFileDescriptor through VideoBitmapDecoder,
 * using the shared BitmapPool, and wraps the result as a pooled BitmapResource. The two-argument
 * constructor creates its own VideoBitmapDecoder, and the three-argument one lets a caller supply
 * it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;

import java.io.IOException;

public class FileDescriptorBitmapDecoder2 implements ResourceDecoder<ParcelFileDescriptor, Bitmap> {
    public final VideoBitmapDecoder downsampler;
    public final BitmapPool pool;
    public DecodeFormat format;

    public FileDescriptorBitmapDecoder2(BitmapPool pool, DecodeFormat format) {
        this(new VideoBitmapDecoder(), pool, format);
    }

    public FileDescriptorBitmapDecoder2(VideoBitmapDecoder downsampler, BitmapPool pool, DecodeFormat format) {
        this.downsampler = downsampler;
        this.pool = pool;
        this.format = format;
    }

    @Override
    public Resource<Bitmap> decode(ParcelFileDescriptor source, int width, int height) throws IOException {
        Bitmap bitmap = downsampler.decode(source, pool, width, height, format);
        // BitmapResource.obtain returns null for a null bitmap, so a failed decode reaches the
        // caller as null rather than as an empty resource.
        return BitmapResource.obtain(bitmap, pool);
    }

    @Override
    public String getId() {
        return "FileDescriptorBitmapDecoder.com.bumptech.glide.load.data.bitmap";
    }
}
