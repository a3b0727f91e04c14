/*
 * Assembles an ImageLoader2 from Glide components and creates a default for each one left null:
 * executors, bitmap pool, memory cache, disk cache factory, Engine and decode format. Defaults are
 * written back into the fields, so a second build reuses the same components.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.executor.FifoPriorityThreadPoolExecutor;

import java.util.concurrent.ExecutorService;

public class GlideEngineBuilder {
    public final Context context;

    public ExecutorService sourceExecutor;
    public ExecutorService diskExecutor;
    public DecodeFormat decodeFormat;
    public BitmapPool bitmapPool;
    public MemoryCache memorySizeCalculator;
    public Engine memoryCache;
    public DiskCache.Factory requestOptionsFactory;

    public GlideEngineBuilder(Context context) {
        // Keeps only the application context, so the builder holds no reference to a shorter-lived
        // Activity.
        this.context = context.getApplicationContext();
    }

    public ImageLoader2 build() {
        if (sourceExecutor == null) {
            // Uses one worker per available processor and never fewer than one; for example, 8
            // cores give an 8-thread source executor.
            final int cores = Math.max(1, Runtime.getRuntime().availableProcessors());
            sourceExecutor = new FifoPriorityThreadPoolExecutor(cores);
        }

        if (diskExecutor == null) {
            diskExecutor = new FifoPriorityThreadPoolExecutor(
                    1 /* corePoolSize */);
        }

        // Created on every build, even when the pool and memory cache were supplied, because both
        // default branches size themselves from it.
        final MemorySizeCalculator sizeCalculator = new MemorySizeCalculator(context);

        if (bitmapPool == null) {
            // Devices below Honeycomb get a BitmapPoolAdapter instead of an LRU pool sized by the
            // calculator.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                int size = sizeCalculator.getBitmapPoolSize();
                bitmapPool = new LruBitmapPool(size);
            } else {
                bitmapPool = new BitmapPoolAdapter();
            }
        }

        if (memorySizeCalculator == null) {
            memorySizeCalculator = new LruResourceCache(
                    sizeCalculator.getMemoryCacheSize());
        }

        if (requestOptionsFactory == null) {
            requestOptionsFactory = new InternalCacheDiskCacheFactory(
                    context);
        }

        // The Engine comes after the other components because its constructor takes the memory
        // cache, the disk cache factory and both executors created above.
        if (memoryCache == null) {
            memoryCache = new Engine(memorySizeCalculator, requestOptionsFactory, diskExecutor, sourceExecutor);
        }

        if (decodeFormat == null) {
            decodeFormat = DecodeFormat.DEFAULT;
        }

        return new ImageLoader2(memoryCache, memorySizeCalculator,
                bitmapPool, context, decodeFormat);
    }
}
