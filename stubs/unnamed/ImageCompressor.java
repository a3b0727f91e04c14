// Stand-in for the Tiny image compressor library (com.zxy.android:tiny), which no registry serves; the
// app calls it under the names below. It decodes a local image, scales it to the size asked for and
// writes it as JPEG (within maxSize KB when given), off the main thread, and calls back on the main
// thread. Nothing is fetched: a source that is not a readable file fails.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ImageCompressor {

    /** Where and how to write a compressed file. */
    public static class ImageOptions {
        public float maxSize;
        public boolean keepSampling;
        public boolean keepRatio;
        public int quality = 80;
        public String outputPath;
        public String[] outputPaths;
    }

    public static class FileOptions extends ImageOptions {
    }

    /** The size of a bitmap result; 0 keeps the image's own. */
    public static class BitmapOptions {
        public int width;
        public int height;
    }

    public static class ResizeOptions extends BitmapOptions {
    }

    public static class RequestBuilder extends BitmapOptions {
    }

    public static class SaveOptions {
        public boolean resizeEnabled;
        public int quality = 80;
        public String savePath;
    }

    public static Sources getInstance() {
        return new Sources();
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    /** getInstance(): one source, then the kind of result. */
    public static class Sources {
        public Source load(String path) {
            return new Source(path);
        }

        public Source source(String path) {
            return new Source(path);
        }
    }

    public static class Source {
        final String path;

        Source(String path) {
            this.path = path;
        }

        public ImageRequest2 build() {
            return new ImageRequest2(path);
        }

        public ImageRequest2 asBitmap() {
            return new ImageRequest2(path);
        }

        public ImageRequest2 bitmapRequest() {
            return new ImageRequest2(path);
        }

        public ImagePickerRequest asFile() {
            return new ImagePickerRequest(path);
        }

        public ImageDownloadRequest fileRequest() {
            return new ImageDownloadRequest(path);
        }
    }

    /** builder() and getBuilder(): a file request for one path, a batch for several. */
    public static class Builder {
        public FileSource load(String path) {
            return new FileSource(path);
        }

        public BatchSource load(String[] paths) {
            return new BatchSource(paths);
        }

        public Source path(String path) {
            return new Source(path);
        }
    }

    public static class FileSource {
        final String path;

        FileSource(String path) {
            this.path = path;
        }

        public ImagePickerRequest build() {
            return new ImagePickerRequest(path);
        }
    }

    public static class BatchSource {
        final String[] paths;

        BatchSource(String[] paths) {
            this.paths = paths;
        }

        public CompressTask build() {
            return new CompressTask(paths);
        }
    }

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void background(Runnable work) {
        new Thread(work, "image-compressor").start();
    }

    static void onMain(Runnable result) {
        MAIN.post(result);
    }

    /** The image at path, scaled down to fit width x height when they are set; null if unreadable. */
    static Bitmap decode(String path, int width, int height) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        Bitmap bitmap;
        try (FileInputStream in = new FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (java.io.IOException e) {
            return null;
        }
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Writes the bitmap as JPEG, lowering the quality until it fits maxSizeKb (0: no limit). */
    static boolean write(Bitmap bitmap, String outputPath, int quality, float maxSizeKb) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int q = quality; ; q -= 10) {
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(q, 10), out);
                if (maxSizeKb <= 0 || out.size() <= maxSizeKb * 1024 || q <= 10) {
                    break;
                }
            }
            File file = new File(outputPath);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (FileOutputStream stream = new FileOutputStream(file)) {
                out.writeTo(stream);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
