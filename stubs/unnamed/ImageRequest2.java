// Part of the stand-in for the Tiny image compressor (see ImageCompressor): a bitmap of one image.
package unnamed;

import android.graphics.Bitmap;

public class ImageRequest2 {
    final String path;
    ImageCompressor.BitmapOptions options = new ImageCompressor.BitmapOptions();

    ImageRequest2(String path) {
        this.path = path;
    }

    public void apply(ImageCompressor.BitmapOptions options) {
        this.options = options;
    }

    public void setResizeOptions(ImageCompressor.ResizeOptions options) {
        this.options = options;
    }

    public void setConfig(ImageCompressor.RequestBuilder options) {
        this.options = options;
    }

    public void withOptions(ImageCompressor.RequestBuilder options) {
        this.options = options;
    }

    public void compress(final ImageCallback callback) {
        ImageCompressor.background(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = ImageCompressor.decode(path, options.width, options.height);
                ImageCompressor.onMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.callback(bitmap != null, bitmap);
                    }
                });
            }
        });
    }

    public void execute(ImageCallback callback) {
        compress(callback);
    }

    public void start(ImageCallback callback) {
        compress(callback);
    }
}
