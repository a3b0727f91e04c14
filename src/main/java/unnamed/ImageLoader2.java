/*
 * Central image-loading singleton that wires caches, decoders, model loaders and transcoders
 * together. getInstance builds it lazily from the application context: manifest-declared modules
 * first adjust a GlideEngineBuilder, the builder produces the instance, and then the same modules
 * register extra components on it. The constructor fills registries keyed by class pairs:
 * modelLoaderRegistry maps a source type to a decoded resource type, resourceLoaderFactory maps a
 * model type such as String or Uri to a loader yielding an InputStream or ParcelFileDescriptor,
 * and transcoderRegistry converts decoded resources. Memory trimming and target clearing must run
 * on the main thread.
 */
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

import com.bumptech.glide.load.DecodeFormat;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;

public class ImageLoader2 {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile ImageLoader2 instance;

    public final BitmapPool memoryCache;

    public final ModelLoaderGlue byteArrayDecoder;
    public final ModelLoaderGlue bitmapDecoder;
    public final DiskCache diskCache;
    public final DecodeFormat decodeFormat;
    public final ResourceLoaderFactory resourceLoaderFactory;

    public final ResourceCache bitmapPool;
    public final BitmapPoolAdapter bitmapPoolAdapter;
    public final FitCenterTransformation arrayPool;
    public final BitmapPreFiller bitmapPreFiller;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ModelLoaderRegistry modelLoaderRegistry;
    public final ViewTargetFactory viewTargetFactory = new ViewTargetFactory();
    public final TranscoderRegistry transcoderRegistry = new TranscoderRegistry();

    /**
     * When false, getModules returns an empty list and no module configures or extends the
     * singleton; it has to be set before the first getInstance call to have any effect.
     */
    public static boolean manifestParsingEnabled = true;

    public FitCenterTransformation getArrayPool() {
        return arrayPool;
    }

    public BitmapPool getMemoryCache() {
        return memoryCache;
    }

    public DecodeFormat getDecodeFormat() {
        return decodeFormat;
    }

    public ModelLoaderGlue getBitmapDecoder() {
        return bitmapDecoder;
    }

    public ModelLoaderGlue getByteArrayDecoder() {
        return byteArrayDecoder;
    }

    public DiskCache getDiskCache() {
        return diskCache;
    }

    public final ResourceLoaderFactory getResourceLoaderFactory() {
        return resourceLoaderFactory;
    }



    /**
     * Construction order matters: imageDecoder wraps the stream and file-descriptor decoders, and
     * gifResourceDecoder wraps imageDecoder and gifDecoder, so each composite is built after its
     * parts. All decoders share memoryCache and decodeFormat.
     */
    public ImageLoader2(DiskCache diskCache, ResourceCache bitmapPool, BitmapPool memoryCache, Context context,
                                     DecodeFormat decodeFormat) {
        this.diskCache = diskCache;
        this.memoryCache = memoryCache;
        this.bitmapPool = bitmapPool;
        this.decodeFormat = decodeFormat;

        resourceLoaderFactory = new ResourceLoaderFactory(context);
        bitmapPreFiller = new BitmapPreFiller(bitmapPool, memoryCache, decodeFormat);

        modelLoaderRegistry = new ModelLoaderRegistry();

        StreamBitmapDecoder streamBitmapDecoder = new StreamBitmapDecoder(memoryCache, decodeFormat);
        modelLoaderRegistry.register(InputStream.class, Bitmap.class, streamBitmapDecoder);

        FileDescriptorBitmapDecoder fileDescriptorBitmapDecoder = new FileDescriptorBitmapDecoder(memoryCache, decodeFormat);
        modelLoaderRegistry.register(ParcelFileDescriptor.class, Bitmap.class, fileDescriptorBitmapDecoder);

        ImageDecoder imageDecoder = new ImageDecoder(streamBitmapDecoder, fileDescriptorBitmapDecoder);
        modelLoaderRegistry.register(ImageWrapper.class, Bitmap.class, imageDecoder);

        GifDecoder gifDecoder = new GifDecoder(context, memoryCache);
        modelLoaderRegistry.register(InputStream.class, GifDrawable.class, gifDecoder);

        GifResourceDecoder gifResourceDecoder = new GifResourceDecoder(imageDecoder, gifDecoder, memoryCache);
        modelLoaderRegistry.register(ImageWrapper.class, ImageResource.class, gifResourceDecoder);

        modelLoaderRegistry.register(InputStream.class, File.class, new FileLoader());
        // replaceModelLoader tears down any factory previously registered for the same model and
        // resource pair, so a later call, including one from a module, overrides these defaults.
        replaceModelLoader(File.class, ParcelFileDescriptor.class, new FileDescriptorLoader.Factory());
        replaceModelLoader(File.class, InputStream.class, new FileStreamLoader.Factory());
        // The same factories are registered for int.class and Integer.class, so lookups by either
        // class form resolve to a loader.
        replaceModelLoader(int.class, ParcelFileDescriptor.class, new ParcelFileDescriptorLoader.Factory());
        replaceModelLoader(int.class, InputStream.class, new IntStreamLoader.Factory());
        replaceModelLoader(Integer.class, ParcelFileDescriptor.class, new ParcelFileDescriptorLoader.Factory());
        replaceModelLoader(Integer.class, InputStream.class, new IntStreamLoader.Factory());
        replaceModelLoader(String.class, ParcelFileDescriptor.class, new StringFileDescriptorLoader.Factory());
        replaceModelLoader(String.class, InputStream.class, new StringStreamLoader.Factory());
        replaceModelLoader(Uri.class, ParcelFileDescriptor.class, new UriFileDescriptorLoader.Factory());
        replaceModelLoader(Uri.class, InputStream.class, new UriStreamLoader.Factory());
        replaceModelLoader(URL.class, InputStream.class, new UrlStreamLoader.Factory());
        replaceModelLoader(GlideUrl.class, InputStream.class, new CachedStreamLoader.Factory());
        replaceModelLoader(byte[].class, InputStream.class, new ByteArrayModelLoader.Factory());

        // Decoded Bitmaps transcode to GlideDrawable, and ImageResource to RoundedDrawableBase
        // through a transcoder that wraps its own BitmapDrawableTranscoder.
        transcoderRegistry.register(Bitmap.class, GlideDrawable.class, new BitmapDrawableTranscoder(context.getResources(), memoryCache));
        transcoderRegistry.register(ImageResource.class, RoundedDrawableBase.class, new GifDrawableTranscoder(new BitmapDrawableTranscoder(context.getResources(), memoryCache)));

        bitmapPoolAdapter = new BitmapPoolAdapter(memoryCache);

        // The two glue objects share memoryCache and differ only in their second part:
        // bitmapPoolAdapter for bitmapDecoder, and the FitCenterTransformation also exposed as
        // arrayPool for byteArrayDecoder.
        bitmapDecoder = new ModelLoaderGlue(memoryCache, bitmapPoolAdapter);

        arrayPool = new FitCenterTransformation(memoryCache);
        byteArrayDecoder = new ModelLoaderGlue(memoryCache, arrayPool);
    }

    /**
     * The unsynchronized check avoids locking once the instance exists, and the second check
     * inside the lock stops two racing threads from both building one. Only the application
     * context is kept, so the singleton does not hold on to an Activity.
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
                    // Modules see the builder before build and the finished instance after it, so
                    // option changes always precede component registration.
                    instance = builder.build();
                    for (GlideModule module : modules) {
                        module.registerComponents(applicationContext, instance);
                    }
                }
            }
        }

        return instance;
    }

    public static List<GlideModule> getModules(Context context) {
        if (manifestParsingEnabled) {
            return new ManifestModuleParser(context).parse();
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Both with overloads delegate to the shared RequestManagerRetriever; which manager comes back
     * depends on whether a plain Context or a FragmentActivity is passed.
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

    public BitmapPoolAdapter getBitmapPoolAdapter() {
        return bitmapPoolAdapter;
    }

    /**
     * Shortcut for a loader producing an InputStream; buildFileDescriptorLoader below is the
     * ParcelFileDescriptor counterpart.
     */
    public static <T> ModelLoader<T, InputStream> buildStreamLoader(Class<T> modelClass, Context context) {
        return buildModelLoader(modelClass, InputStream.class, context);
    }

    public <T, Z> ModelLoaderList<T, Z> getModelLoader(Class<T> modelClass, Class<Z> resourceClass) {
        return modelLoaderRegistry.get(modelClass, resourceClass);
    }

    public <R> ImageTarget<R> buildViewTarget(ImageView view, Class<R> transcodeClass) {
        return viewTargetFactory.buildTarget(view, transcodeClass);
    }

    /**
     * clearMemory and trimMemory both assert the main thread first and then act on bitmapPool
     * before memoryCache, trimMemory passing the same level to each.
     */
    public void clearMemory() {
        ThreadUtils2.assertMainThread();
        bitmapPool.evictAll();
        memoryCache.clearMemory();
    }

    public void trimMemory(int level) {
        ThreadUtils2.assertMainThread();
        bitmapPool.trimMemory(level);
        memoryCache.trimMemory(level);
    }

    /**
     * Clears the request attached to the target and detaches it, so a later request can bind to
     * the target; does nothing when no request is attached.
     */
    public static void clearTarget(ImageTarget<?> target) {
        ThreadUtils2.assertMainThread();
        Request request = target.getRequest();
        if (request != null) {
            request.clear();
            target.setRequest(null);
        }
    }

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
        // A null modelClass yields a null loader instead of an exception, with a debug log when
        // the "Glide" tag is loggable; otherwise the singleton is built if needed and its
        // resourceLoaderFactory builds the loader.
        if (modelClass == null) {
            if (Log.isLoggable("Glide", Log.DEBUG)) {
                Log.d("Glide", "Unable to load null model, setting placeholder only");
            }
            return null;
        }

        return ImageLoader2.getInstance(context).getResourceLoaderFactory().buildModelLoader(modelClass, resourceClass);
    }

    public static <T> ModelLoader<T, ParcelFileDescriptor> buildFileDescriptorLoader(Class<T> modelClass, Context context) {
        return buildModelLoader(modelClass, ParcelFileDescriptor.class, context);
    }

}
