/*
 * Maps a Glide Key to a hex SHA-256 string of its disk-cache bytes and keeps results in an LRU
 * cache built with a limit of 1000, guarding it with the cache's own monitor.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestCache {
    public final SizedLruCache<Key, String> cache = new SizedLruCache<>(1000);

    /**
     * Returns the SHA-256 digest of the given key as a string, caching the result.
     */
    public String digest(Key key) {
        String safeKey;
        synchronized (cache) {
            safeKey = cache.get(key);
        }
        // Hashing runs outside the lock, so two threads that miss on the same key may both compute
        // it, and the second put stores the same string again.
        if (safeKey == null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                key.updateDiskCacheKey(messageDigest);
                safeKey = Util.sha256BytesToHex(messageDigest.digest());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            // When an exception was caught above, safeKey is still null, and null is both put and
            // returned.
            synchronized (cache) {
                cache.put(key, safeKey);
            }
        }
        return safeKey;
    }
}
