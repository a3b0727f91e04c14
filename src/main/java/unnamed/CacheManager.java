package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrevex.android.MTApp;

/**
 * Keeps the last JSON reply of a screen under a key, on disk, so that the screen can show it
 * when it starts without a network.
 */
public class CacheManager {
    private static CacheManager instance;
    private final SharedPreferences prefs;

    private CacheManager(Context context) {
        prefs = context.getSharedPreferences("response_cache", Context.MODE_PRIVATE);
    }

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager(MTApp.getInstance());
        }
        return instance;
    }

    public String getCache(Object key) {
        return prefs.getString(String.valueOf(key), null);
    }

    public void putCache(Object key, String json) {
        prefs.edit().putString(String.valueOf(key), json).apply();
    }
}
