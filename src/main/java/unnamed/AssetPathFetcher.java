package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

/**
 * c keeps the opened data so cleanup() can close it later.
 */
public abstract class _A<T> implements DataFetcher<T> {
    public final AssetManager b;
    public final String a;
    public T c;

    public _A(AssetManager b, String a) {
        this.b = b;
        this.a = a;
    }

    /**
     * Keeps the result so cleanup() can close it.
     */
    @Override
    public T loadData(Priority priority) throws Exception {
        c = a(b, a);
        return c;
    }

    // Opens the data for the asset at the given path.
    public abstract T a(AssetManager asset, String path) throws IOException;

    /**
     * Does nothing if loading never ran or returned null.
     */
    @Override
    public void cleanup() {
        if (c == null) {
            return;
        }
        try {
            a(c);
        } catch (IOException e) {
            if (Log.isLoggable("AssetUriFetcher", Log.VERBOSE)) {
                Log.v("AssetUriFetcher", "Failed to close data", e);
            }
        }
    }

    @Override
    public void cancel() {}

    // Closes data opened by a(AssetManager, String).
    public abstract void a(T data) throws IOException;

    /**
     * The asset path doubles as the id.
     */
    @Override
    public String getId() {
        return a;
    }
}
