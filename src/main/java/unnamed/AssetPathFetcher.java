package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

/**
 * data keeps the opened data so cleanup() can close it later.
 */
public abstract class AssetPathFetcher<T> implements DataFetcher<T> {
    public final AssetManager assetManager;
    public final String assetPath;
    public T data;

    public AssetPathFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    /**
     * Keeps the result so cleanup() can close it.
     */
    @Override
    public T loadData(Priority priority) throws Exception {
        data = loadResource(assetManager, assetPath);
        return data;
    }

    // Opens the data for the asset at the given path.
    public abstract T loadResource(AssetManager asset, String path) throws IOException;

    /**
     * Does nothing if loading never ran or returned null.
     */
    @Override
    public void cleanup() {
        if (data == null) {
            return;
        }
        try {
            close(data);
        } catch (IOException e) {
            if (Log.isLoggable("AssetUriFetcher", Log.VERBOSE)) {
                Log.v("AssetUriFetcher", "Failed to close data", e);
            }
        }
    }

    @Override
    public void cancel() {}

    // Closes data opened by loadResource(AssetManager, String).
    public abstract void close(T data) throws IOException;

    /**
     * The asset path doubles as the id.
     */
    @Override
    public String getId() {
        return assetPath;
    }
}
