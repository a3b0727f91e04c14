package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.prefill.BitmapPreFiller;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ImageVideoWrapper;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.file_descriptor.FileDescriptorFileLoader;
import com.bumptech.glide.load.model.file_descriptor.FileDescriptorResourceLoader;
import com.bumptech.glide.load.model.file_descriptor.FileDescriptorStringLoader;
import com.bumptech.glide.load.model.file_descriptor.FileDescriptorUriLoader;
import com.bumptech.glide.load.model.stream.HttpUrlGlideUrlLoader;
import com.bumptech.glide.load.model.stream.StreamByteArrayLoader;
import com.bumptech.glide.load.model.stream.StreamFileLoader;
import com.bumptech.glide.load.model.stream.StreamResourceLoader;
import com.bumptech.glide.load.model.stream.StreamStringLoader;
import com.bumptech.glide.load.model.stream.StreamUriLoader;
import com.bumptech.glide.load.model.stream.StreamUrlLoader;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDataLoadProvider;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.bitmap.ImageVideoDataLoadProvider;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDataLoadProvider;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.file.StreamFileDataLoadProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableLoadProvider;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapper;
import com.bumptech.glide.load.resource.gifbitmap.GifBitmapWrapperTransformation;
import com.bumptech.glide.load.resource.gifbitmap.ImageVideoGifDrawableLoadProvider;
import com.bumptech.glide.load.resource.transcode.GifBitmapWrapperDrawableTranscoder;
import com.bumptech.glide.load.resource.transcode.GlideBitmapDrawableTranscoder;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.TranscoderRegistry;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.module.ManifestParser;
import com.bumptech.glide.provider.DataLoadProvider;
import com.bumptech.glide.provider.DataLoadProviderRegistry;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ImageViewTargetFactory;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;

/**
 * Process-wide image loader. It holds the caches and the registries for decoders, model loaders
 * and transcoders. Obtain it through getInstance, which builds it only once.
 */
public class ImageLoader2 {
    /**
     * volatile so the double-checked read in getInstance sees a fully constructed instance.
     */
    public static volatile ImageLoader2 instance;

    public final BitmapPool memoryCache;

    public final GifBitmapWrapperTransformation byteArrayDecoder;
    public final GifBitmapWrapperTransformation bitmapDecoder;
    public final Engine diskCache;
    public final DecodeFormat decodeFormat;
    public final GenericLoaderFactory resourceLoaderFactory;

    public final MemoryCache bitmapPool;
    public final CenterCrop bitmapPoolAdapter;
    public final FitCenter arrayPool;
    public final BitmapPreFiller bitmapPreFiller;

    /**
     * Bound to the main looper, so work posted here runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final DataLoadProviderRegistry modelLoaderRegistry;
    public final ImageViewTargetFactory viewTargetFactory = new ImageViewTargetFactory();
    public final TranscoderRegistry transcoderRegistry = new TranscoderRegistry();

    /**
     * Read only while the singleton is first built, so changing it later has no effect.
     */
    public static boolean manifestParsingEnabled = true;

    public FitCenter getArrayPool() {
        return arrayPool;
    }

    public BitmapPool getMemoryCache() {
        return memoryCache;
    }

    public DecodeFormat getDecodeFormat() {
        return decodeFormat;
    }

    public GifBitmapWrapperTransformation getBitmapDecoder() {
        return bitmapDecoder;
    }

    public GifBitmapWrapperTransformation getByteArrayDecoder() {
        return byteArrayDecoder;
    }

    public Engine getDiskCache() {
        return diskCache;
    }

    public final GenericLoaderFactory getResourceLoaderFactory() {
        return resourceLoaderFactory;
    }



    /**
     * Construction order matters. Each composite decoder takes decoders created before it, and
     * each glue object takes the adapter or transformation created just above it.
     */
    public ImageLoader2(Engine diskCache, MemoryCache bitmapPool, BitmapPool memoryCache, Context context,
                                     DecodeFormat decodeFormat) {
        this.diskCache = diskCache;
        this.memoryCache = memoryCache;
        this.bitmapPool = bitmapPool;
        this.decodeFormat = decodeFormat;

        resourceLoaderFactory = new GenericLoaderFactory(context);
        bitmapPreFiller = new BitmapPreFiller(bitmapPool, memoryCache, decodeFormat);

        modelLoaderRegistry = new DataLoadProviderRegistry();

        StreamBitmapDataLoadProvider streamBitmapDecoder = new StreamBitmapDataLoadProvider(memoryCache, decodeFormat);
        modelLoaderRegistry.register(InputStream.class, Bitmap.class, streamBitmapDecoder);

        FileDescriptorBitmapDataLoadProvider fileDescriptorBitmapDecoder = new FileDescriptorBitmapDataLoadProvider(memoryCache, decodeFormat);
        modelLoaderRegistry.register(ParcelFileDescriptor.class, Bitmap.class, fileDescriptorBitmapDecoder);

        // Wraps both the stream decoder and the file descriptor decoder, so those must exist
        // first.
        ImageVideoDataLoadProvider imageDecoder = new ImageVideoDataLoadProvider(streamBitmapDecoder, fileDescriptorBitmapDecoder);
        modelLoaderRegistry.register(ImageVideoWrapper.class, Bitmap.class, imageDecoder);

        GifDrawableLoadProvider gifDecoder = new GifDrawableLoadProvider(context, memoryCache);
        modelLoaderRegistry.register(InputStream.class, GifDrawable.class, gifDecoder);

        // Combines the image decoder and the GIF decoder built above.
        ImageVideoGifDrawableLoadProvider gifResourceDecoder = new ImageVideoGifDrawableLoadProvider(imageDecoder, gifDecoder, memoryCache);
        modelLoaderRegistry.register(ImageVideoWrapper.class, GifBitmapWrapper.class, gifResourceDecoder);

        modelLoaderRegistry.register(InputStream.class, File.class, new StreamFileDataLoadProvider());
        replaceModelLoader(File.class, ParcelFileDescriptor.class, new FileDescriptorFileLoader.Factory());
        replaceModelLoader(File.class, InputStream.class, new StreamFileLoader.Factory());
        // int and Integer are distinct Class keys, so each needs its own registration.
        replaceModelLoader(int.class, ParcelFileDescriptor.class, new FileDescriptorResourceLoader.Factory());
        replaceModelLoader(int.class, InputStream.class, new StreamResourceLoader.Factory());
        replaceModelLoader(Integer.class, ParcelFileDescriptor.class, new FileDescriptorResourceLoader.Factory());
        replaceModelLoader(Integer.class, InputStream.class, new StreamResourceLoader.Factory());
        replaceModelLoader(String.class, ParcelFileDescriptor.class, new FileDescriptorStringLoader.Factory());
        replaceModelLoader(String.class, InputStream.class, new StreamStringLoader.Factory());
        replaceModelLoader(Uri.class, ParcelFileDescriptor.class, new FileDescriptorUriLoader.Factory());
        replaceModelLoader(Uri.class, InputStream.class, new StreamUriLoader.Factory());
        replaceModelLoader(URL.class, InputStream.class, new StreamUrlLoader.Factory());
        replaceModelLoader(GlideUrl.class, InputStream.class, new HttpUrlGlideUrlLoader.Factory());
        replaceModelLoader(byte[].class, InputStream.class, new StreamByteArrayLoader.Factory());

        transcoderRegistry.register(Bitmap.class, GlideBitmapDrawable.class, new GlideBitmapDrawableTranscoder(context.getResources(), memoryCache));
        transcoderRegistry.register(GifBitmapWrapper.class, GlideDrawable.class, new GifBitmapWrapperDrawableTranscoder(new GlideBitmapDrawableTranscoder(context.getResources(), memoryCache)));

        bitmapPoolAdapter = new CenterCrop(memoryCache);

        // Both glue objects share memoryCache. They differ only in the adapter or transformation
        // they receive.
        bitmapDecoder = new GifBitmapWrapperTransformation(memoryCache, bitmapPoolAdapter);

        arrayPool = new FitCenter(memoryCache);
        byteArrayDecoder = new GifBitmapWrapperTransformation(memoryCache, arrayPool);
    }

    /**
     * Builds the singleton lazily with double-checked locking. Only the application context is
     * used, so no Activity is retained. Every module applies its options before build, and
     * registers components after build, because registration needs the built instance.
     */
    public static ImageLoader2 getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoader2.class) {
                if (instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    GlideEngineBuilder builder = new GlideEngineBuilder(applicationContext);
                    List<GlideModule> modules = getModules(applicationContext);
                    for (GlideModule module : modules) {
                        module.applyOptions(applicationContext, builder);
                    }
                    instance = builder.build();
                    for (GlideModule module : modules) {
                        module.registerComponents(applicationContext, instance);
                    }
                }
            }
        }

        return instance;
    }

    /**
     * Returns an empty list when manifest parsing is off, leaving only the registrations made in
     * the constructor.
     */
    public static List<GlideModule> getModules(Context context) {
        if (manifestParsingEnabled) {
            return new ManifestParser(context).parse();
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Delegates to the shared RequestManagerRetriever for this context.
     */
    public static RequestManager with(Context context) {
        RequestManagerRetriever retriever = RequestManagerRetriever.get();
        return retriever.get(context);
    }

    public static RequestManager with(FragmentActivity activity) {
        RequestManagerRetriever retriever = RequestManagerRetriever.get();
        return retriever.get(activity);
    }

    public <Z, R> ResourceTranscoder<Z, R> getTranscoder(Class<Z> resourceClass, Class<R> transcodeClass) {
        return transcoderRegistry.get(resourceClass, transcodeClass);
    }

    public CenterCrop getBitmapPoolAdapter() {
        return bitmapPoolAdapter;
    }

    public static <T> ModelLoader<T, InputStream> buildStreamLoader(Class<T> modelClass, Context context) {
        return buildModelLoader(modelClass, InputStream.class, context);
    }

    public <T, Z> DataLoadProvider<T, Z> getModelLoader(Class<T> modelClass, Class<Z> resourceClass) {
        return modelLoaderRegistry.get(modelClass, resourceClass);
    }

    public <R> Target<R> buildViewTarget(ImageView view, Class<R> transcodeClass) {
        return viewTargetFactory.buildTarget(view, transcodeClass);
    }

    /**
     * Main thread only. Empties the resource cache first, then the bitmap pool.
     */
    public void clearMemory() {
        Util.assertMainThread();
        bitmapPool.clearMemory();
        memoryCache.clearMemory();
    }

    /**
     * Main thread only. The same trim level is passed to both caches.
     */
    public void trimMemory(int level) {
        Util.assertMainThread();
        bitmapPool.trimMemory(level);
        memoryCache.trimMemory(level);
    }

    /**
     * Main thread only. Clears the target's request and detaches it. A target without a request is
     * left unchanged.
     */
    public static void clearTarget(Target<?> target) {
        Util.assertMainThread();
        Request request = target.getRequest();
        if (request != null) {
            request.clear();
            target.setRequest(null);
        }
    }

    /**
     * Registers the factory for this model and resource pair. Any factory it replaces is torn
     * down.
     */
    public <T, Y> void replaceModelLoader(Class<T> modelClass, Class<Y> resourceClass, ModelLoaderFactory<T, Y> factory) {
        ModelLoaderFactory removed = resourceLoaderFactory.register(modelClass, resourceClass, factory);
        if (removed != null) {
            removed.teardown();
        }
    }

    /**
     * Builds a {@link ModelLoader} for the given model and resource class.
     *
     * @param modelClass The model to be translated.
     * @param resourceClass The resource class to be retrieved.
     * @param context A context.
     */
    public static <T, Y> ModelLoader<T, Y> buildModelLoader(Class<T> modelClass, Class<Y> resourceClass, Context context) {
        // A null model class yields a null loader, so callers must handle null. The message is
        // logged only when the "Glide" tag is loggable at debug level.
        if (modelClass == null) {
            if (Log.isLoggable("Glide", Log.DEBUG)) {
                Log.d("Glide", "Unable to load null model, setting placeholder only");
            }
            return null;
        }

        // Creates the singleton on first use.
        return ImageLoader2.getInstance(context).getResourceLoaderFactory().buildModelLoader(modelClass, resourceClass);
    }

    public static <T> ModelLoader<T, ParcelFileDescriptor> buildFileDescriptorLoader(Class<T> modelClass, Context context) {
        return buildModelLoader(modelClass, ParcelFileDescriptor.class, context);
    }

}
