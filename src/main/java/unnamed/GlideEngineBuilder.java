package unnamed;

import android.content.Context;
import android.os.Build;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.executor.FifoPriorityThreadPoolExecutor;

import java.util.concurrent.ExecutorService;

public class GlideEngineBuilder {
    public final Context context;

    public ExecutorService sourceExecutor;
    public ExecutorService diskExecutor;
    public DecodeFormat decodeFormat;
    public BitmapStore bitmapPool;
    public ResourceCache memorySizeCalculator;
    public LoadEngine memoryCache;
    public DiskStore.Factory requestOptionsFactory;

    public GlideEngineBuilder(Context context) {
        // Only the application context is kept, so the builder never holds on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Each component left null gets a default; any value set before build() is kept.
     */
    public ImageLoader2 build() {
        if (sourceExecutor == null) {
            // At least one thread even if availableProcessors reports 0; for example, 8 cores give
            // 8 source threads.
            final int cores = Math.max(1, Runtime.getRuntime().availableProcessors());
            sourceExecutor = new FifoPriorityThreadPoolExecutor(cores);
        }

        if (diskExecutor == null) {
            // All disk-cache work runs on a single thread.
            diskExecutor = new FifoPriorityThreadPoolExecutor(
                    1 /* corePoolSize */);
        }

        final MemorySizeEstimator sizeCalculator = new MemorySizeEstimator(context);

        if (bitmapPool == null) {
            // Below Honeycomb, a no-op store is used instead of a sized LRU pool.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                int size = sizeCalculator.getBitmapPoolSize();
                bitmapPool = new LruBitmapStore(size);
            } else {
                bitmapPool = new NoOpBitmapStore();
            }
        }

        if (memorySizeCalculator == null) {
            memorySizeCalculator = new BoundedResourceCache(
                    sizeCalculator.getMemoryCacheSize());
        }

        if (requestOptionsFactory == null) {
            requestOptionsFactory = new InternalDiskStoreFactory(
                    context);
        }

        // Built last, because it needs the cache, the disk store factory and both executors set
        // above.
        if (memoryCache == null) {
            memoryCache = new LoadEngine(memorySizeCalculator, requestOptionsFactory, diskExecutor, sourceExecutor);
        }

        if (decodeFormat == null) {
            decodeFormat = DecodeFormat.d;
        }

        return new ImageLoader2(memoryCache, memorySizeCalculator,
                bitmapPool, context, decodeFormat);
    }
}
