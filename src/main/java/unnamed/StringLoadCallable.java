/*
 * A Callable that runs DataLoader.load with the loader, context and parameter map captured at
 * construction and returns its string result. Any exception from the load propagates out of
 * call().
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Callable;

public class StringLoadCallable implements Callable {
    public final DataLoader loader;
    public final Context context;
    public final HashMap params;

    public StringLoadCallable(DataLoader loader, Context context, HashMap hashMap) {
        this.loader = loader;
        this.context = context;
        this.params = hashMap;
    }

    public String loadString() throws Exception {
        return DataLoader.load(loader, context, params);
    }

    @Override
    public Object call() throws Exception {
        return this.loadString();
    }
}
