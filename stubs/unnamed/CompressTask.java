// Part of the stand-in for the Tiny image compressor (see ImageCompressor): several images compressed
// to the files of options.outputPaths.
package unnamed;

import android.graphics.Bitmap;

public class CompressTask {

    /** Told once every image is written: whether all were, and where. */
    public interface Callback {
        void onCompressed(boolean success, String[] outputPaths);
    }

    final String[] paths;
    ImageCompressor.ImageOptions options = new ImageCompressor.ImageOptions();

    CompressTask(String[] paths) {
        this.paths = paths;
    }

    public void setOptions(ImageCompressor.ImageOptions options) {
        this.options = options;
    }

    public void setCallback(final Callback callback) {
        ImageCompressor.background(new Runnable() {
            @Override
            public void run() {
                boolean all = true;
                for (int i = 0; i < paths.length; i++) {
                    Bitmap bitmap = ImageCompressor.decode(paths[i], 0, 0);
                    all &= bitmap != null
                            && ImageCompressor.write(bitmap, options.outputPaths[i], options.quality, options.maxSize);
                }
                final boolean success = all;
                ImageCompressor.onMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onCompressed(success, options.outputPaths);
                    }
                });
            }
        });
    }
}
