/*
 * Static holder for image loading state: a shared download config, a bitmap cache of soft
 * references keyed by string, two task lists, a three-slot worker array and a cache directory. The
 * static block fills the config and lists when the class loads. cacheDir stays null until
 * initCacheDir runs with a Context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class CacheConfig {
    public static File cacheDir;
    public static ImageDownloader.Config defaultConfig = new ImageDownloader.Config();
    public static ArrayList<Object> finishedTasks;
    public static WorkerThread[] mThreadPool;
    public static ArrayList<Object> pendingTasks;

    static {
        defaultConfig.connectTimeout = 5000;
        // Connect and total timeouts split one 20000 budget: 5000 for connect leaves 15000 for the
        // total.
        defaultConfig.totalTimeout = 20000 - defaultConfig.connectTimeout;
        pendingTasks = new ArrayList<>();
        finishedTasks = new ArrayList<>();
        mThreadPool = new WorkerThread[3];
    }

    /**
     * Field initializers and static blocks run in source order, so this is built after the static
     * block; its constructor gets the argument 50.
     */
    public static LruBitmapCache<String, SoftReference<Bitmap>> bitmapCache = new LruBitmapCache<>(50);

    /**
     * Synchronized on the class so concurrent calls assign cacheDir one at a time; each call
     * replaces the previous value.
     */
    public static synchronized void initCacheDir(Context context) {
        cacheDir = new File(AppCacheDirs.getCacheDir(context));
    }

    public static class CacheStats {
        public int major = 0;
        public int minor = 0;
        public long timestamp = 0;
        public int count = 0;

        @Override
        public boolean equals(Object o) {
            // Compares the fields one by one.
            if (this == o) {
                return true;
            }
            if (!(o instanceof CacheStats)) {
                return false;
            }
            CacheStats s = (CacheStats) o;
            return major == s.major && minor == s.minor && timestamp == s.timestamp && count == s.count;
        }

        @Override
        public int hashCode() {
            // Uses the 31-multiplier hash over the same four fields that equals compares, so equal
            // stats hash alike; the long timestamp is folded by XOR of its high and low 32 bits.
            int h = major;
            h = 31 * h + minor;
            h = 31 * h + (int) (timestamp ^ (timestamp >>> 32));
            return 31 * h + count;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // Only positive fields are appended, with no separators: major 1, minor 2, timestamp
            // 0, count 3 gives "123".
            if (this.major > 0) {
                sb.append(this.major);
            }
            if (this.minor > 0) {
                sb.append(this.minor);
            }
            if (this.timestamp > 0) {
                sb.append(this.timestamp);
            }
            if (this.count > 0) {
                sb.append(this.count);
            }
            return sb.toString();
        }
    }

    public interface CacheMarker {
    }

    private static class WorkerThread extends Thread {
    }
}
