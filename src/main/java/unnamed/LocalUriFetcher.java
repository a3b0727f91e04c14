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
 * in a(T).
 */
public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
    public final Context b;
    public final Uri a;
    public T c;

    public abstract void a(T obj) throws IOException;

    public abstract T a(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public LocalUriFetcher(Context context, Uri uri) {
        // The application context keeps the fetcher from holding an activity.
        this.b = context.getApplicationContext();
        this.a = uri;
    }

    @Override
    public final T loadData(Priority priority) throws Exception {
        ContentResolver contentResolver = this.b.getContentResolver();
        // Kept so cleanup can close it; if the subclass returns null, there is nothing to close.
        this.c = a(this.a, contentResolver);
        return this.c;
    }

    @Override
    public String getId() {
        // The URI string is the id Glide uses for this data.
        return this.a.toString();
    }

    @Override
    public void cleanup() {
        if (this.c != null) {
            try {
                a(this.c);
            } catch (IOException e) {
                // Close failures are only logged, at VERBOSE level, and never rethrown.
                if (Log.isLoggable("LocalUriFetcher", 2)) {
                    Log.v("LocalUriFetcher", "failed to close data", e);
                }
            }
        }
    }

    @Override
    public void cancel() {
    }
}
