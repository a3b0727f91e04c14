/*
 * Keeps the loaded resource in data so cleanup() can pass it to close(T) after loadData has run.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Glide fetcher base: subclasses open a T from the URI through the content resolver and close it
 * in close(T).
 */
public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
    public final Context context;
    public final Uri uri;
    public T data;

    public abstract void close(T data) throws IOException;

    public abstract T loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public LocalUriFetcher(Context context, Uri uri) {
        // Holds the application context rather than the caller's, so the fetcher does not keep an
        // Activity alive.
        this.context = context.getApplicationContext();
        this.uri = uri;
    }

    @Override
    public final T loadData(Priority priority) throws Exception {
        ContentResolver contentResolver = this.context.getContentResolver();
        this.data = loadResource(this.uri, contentResolver);
        return this.data;
    }

    @Override
    public String getId() {
        // The URI string serves as this fetch's id.
        return this.uri.toString();
    }

    @Override
    public void cleanup() {
        // Nothing is closed when loadData never ran or returned null, and a failed close is only
        // logged, at VERBOSE level.
        if (this.data != null) {
            try {
                close(this.data);
            } catch (IOException e) {
                if (Log.isLoggable("LocalUriFetcher", Log.VERBOSE)) {
                    Log.v("LocalUriFetcher", "failed to close data", e);
                }
            }
        }
    }

    @Override
    public void cancel() {
    }
}
