/*
 * Starts an image request for one model type that can load through an InputStream loader or a
 * ParcelFileDescriptor loader. The constructor hands the superclass a LoadProvider from
 * buildProvider, for ImageResource results transcoded to RoundedDrawableBase. asDrawable and
 * asBitmap branch off typed builders, and each builder is registered with the target tracker
 * before it is returned.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public class StreamModelRequest<ModelType> extends GenericRequestBuilder<ModelType> implements DrawableRequestOptions {
    public final UriModelLoader<ModelType, InputStream> streamLoader;
    public final UriModelLoader<ModelType, ParcelFileDescriptor> fileDescriptorLoader;
    public final ImageRequestManager.TargetTracker targetTracker;

    public StreamModelRequest(
            Class<ModelType> modelClass,
            UriModelLoader<ModelType, InputStream> streamLoader,
            UriModelLoader<ModelType, ParcelFileDescriptor> fileDescriptorLoader,
            Context context,
            ImageLoader2 imageLoader,
            RequestTracker requestTracker,
            LifecycleRegistry lifecycle,
            ImageRequestManager.TargetTracker targetTracker) {
        super(context, modelClass,
                buildProvider(imageLoader, streamLoader, fileDescriptorLoader,
                        ImageResource.class, RoundedDrawableBase.class, null), imageLoader, requestTracker, lifecycle);
        this.streamLoader = streamLoader;
        this.fileDescriptorLoader = fileDescriptorLoader;
        this.targetTracker = targetTracker;
    }

    @SuppressWarnings("unchecked")
    public static <A, Z, R> LoadProvider<A, ImageWrapper, Z, R> buildProvider(ImageLoader2 imageLoader,
            UriModelLoader<A, InputStream> streamLoader, UriModelLoader<A, ParcelFileDescriptor> fileDescriptorLoader,
            Class<Z> resourceClass, Class<R> transcodedClass,
            ResourceTranscoder<Z, R> transcoder) {
        // With neither loader there is nothing to load from, so null is returned and the
        // superclass receives a null provider.
        if (streamLoader == null && fileDescriptorLoader == null) {
            return null;
        }

        // A null transcoder is looked up from the image loader by resource and transcoded class.
        // The constructor always passes null, so the lookup always runs for requests built here.
        if (transcoder == null) {
            transcoder = imageLoader.getTranscoder(resourceClass, transcodedClass);
        }
        ModelLoaderList<ImageWrapper, Z> modelLoaderList = imageLoader.getModelLoader(ImageWrapper.class, resourceClass);
        @SuppressWarnings({ "UnnecessaryLocalVariable", "unchecked" })
        StreamFdPair<A> streamFileDescriptorLoadProvider = new StreamFdPair<>(streamLoader,
                fileDescriptorLoader);
        return new LoadProvider<>(streamFileDescriptorLoadProvider, transcoder, modelLoaderList);
    }

    public DrawableRequestBuilder<ModelType> asDrawable() {
        DrawableRequestBuilder<ModelType> builder =
                new DrawableRequestBuilder<>(this, streamLoader, fileDescriptorLoader, targetTracker);
        // Each call builds and registers a new builder, so two calls leave two builders
        // registered.
        targetTracker.register(builder);
        return builder;
    }

    public BitmapRequestBuilder<ModelType> asBitmap() {
        // The bitmap builder receives only the stream loader; the file descriptor loader is not
        // passed on.
        BitmapRequestBuilder<ModelType> builder =
                new BitmapRequestBuilder<>(this, streamLoader, targetTracker);
        targetTracker.register(builder);
        return builder;
    }
}
