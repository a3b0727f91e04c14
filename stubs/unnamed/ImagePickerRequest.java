// Part of the stand-in for the Tiny image compressor (see ImageCompressor): one image compressed to a file.
package unnamed;

import android.graphics.Bitmap;

public class ImagePickerRequest {
    final String path;
    ImageCompressor.ImageOptions options = new ImageCompressor.ImageOptions();

    ImagePickerRequest(String path) {
        this.path = path;
    }

    public void setOptions(ImageCompressor.ImageOptions options) {
        this.options = options;
    }

    public void withOptions(ImageCompressor.ImageOptions options) {
        this.options = options;
    }

    public void apply(ImageCompressor.FileOptions options) {
        this.options = options;
    }

    public void compress(final ImageSaveCallback callback) {
        ImageCompressor.background(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = ImageCompressor.decode(path, 0, 0);
                final boolean written = bitmap != null
                        && ImageCompressor.write(bitmap, options.outputPath, options.quality, options.maxSize);
                ImageCompressor.onMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSaveResult(written, bitmap, options.outputPath);
                    }
                });
            }
        });
    }

    public void compress(final DownloadCallback3 callback) {
        compress(new ImageSaveCallback() {
            @Override
            public void onSaveResult(boolean success, Bitmap bitmap, String filePath) {
                callback.onDownloadFinished(success, filePath);
            }
        });
    }

    public void setCallback(ImageSaveCallback callback) {
        compress(callback);
    }

    public void start(ImageSaveCallback callback) {
        compress(callback);
    }
}
