package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

public class ResourceIdLoader<T> implements ModelLoader<Integer, T> {
    public final Resources resources;
    public final ModelLoader<Uri, T> uriLoader;

    public ResourceIdLoader(Context context, ModelLoader<Uri, T> eiLoad) {
        this(context.getResources(), eiLoad);
    }

    public ResourceIdLoader(Resources resources, ModelLoader<Uri, T> eiLoad) {
        this.resources = resources;
        this.uriLoader = eiLoad;
    }

    @Override
    public DataFetcher<T> getResourceFetcher(Integer model, int width, int height) {
        Uri uri = null;
        try {
            uri = Uri.parse("android.resource://" + resources.getResourcePackageName(model)
                    + '/' + resources.getResourceTypeName(model)
                    + '/' + resources.getResourceEntryName(model));
        } catch (Resources.NotFoundException e) {
            // An unknown id logs a warning, only when WARN logging is enabled for the tag, and
            // leaves uri null.
            if (Log.isLoggable("ResourceLoader", Log.WARN)) {
                Log.w("ResourceLoader", "Received invalid resource id: " + model, e);
            }
        }

        // An id that cannot be resolved yields a null fetcher instead of a call to the Uri loader.
        return uri != null ? uriLoader.getResourceFetcher(uri, width, height) : null;
    }
}
