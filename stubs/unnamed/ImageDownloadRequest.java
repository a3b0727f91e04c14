// Part of the stand-in for the Tiny image compressor (see ImageCompressor): an image saved to a file.
package unnamed;

import android.graphics.Bitmap;

public class ImageDownloadRequest {
    final String path;
    ImageCompressor.SaveOptions options = new ImageCompressor.SaveOptions();

    ImageDownloadRequest(String path) {
        this.path = path;
    }

    public void setSaveOptions(ImageCompressor.SaveOptions options) {
        this.options = options;
    }

    public void execute(final DownloadCallback3 callback) {
        ImageCompressor.background(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = ImageCompressor.decode(path, 0, 0);
                final boolean written = bitmap != null
                        && ImageCompressor.write(bitmap, options.savePath, options.quality, 0);
                ImageCompressor.onMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onDownloadFinished(written, options.savePath);
                    }
                });
            }
        });
    }
}
