/*
 * Bitmap pool strategy that matches bitmaps only on exact width, height and config. Both put and
 * get build a Key2 from those three values through KeyPool, which hands out recycled key objects,
 * and use it to index a GroupedMap that keeps bitmaps with equal keys together. removeLast evicts
 * through the same map, and getSize reports a bitmap's byte size for the pool's accounting.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapAttributeStrategy implements BitmapPoolStrategy {
    /**
     * Lookup key whose equals and hashCode use all three fields, so two bitmaps share a group only
     * when width, height and config all match.
     */
    static class Key2 implements Poolable {
        public int width;
        public int height;
        public Bitmap.Config config;

        public final KeyPool pool;

        public Key2(KeyPool pool) {
            this.pool = pool;
        }

        @Override
        public void offer() {
            // Hands this key back to the pool that created it, so a later get can reuse the
            // object.
            this.pool.recycle(this);
        }

        public void init(int width, int height, Bitmap.Config config) {
            this.width = width;
            this.height = height;
            this.config = config;
        }

        @Override
        public boolean equals(Object o) {
            boolean result = false;

            if (o instanceof Key2) {
                Key2 other = (Key2) o;
                if (this.width == other.width
                        && this.height == other.height
                        && this.config == other.config) {
                    result = true;
                }
            }

            return result;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier hash; for example 10x20 with a null config gives 31*10+20 =
            // 330.
            int result = this.width;
            result = 31 * result + this.height;
            result = 31 * result + (this.config != null ? this.config.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return formatKey(this.width, this.height, this.config);
        }
    }

    static class KeyPool extends ObjectPool<Key2> {
        public Key2 get(int width, int height, Bitmap.Config config) {
            // A reused key has every field overwritten by init, so nothing from its previous use
            // survives.
            Key2 result = obtain();
            result.init(width, height, config);
            return result;
        }

        @Override
        public Key2 create() {
            return new Key2(this);
        }
    }

    public final KeyPool keyPool = new KeyPool();
    public final GroupedMap<Key2, Bitmap> groups = new GroupedMap<>();

    @Override
    public void put(Bitmap bitmap) {
        Key2 key = this.keyPool.get(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        this.groups.put(key, bitmap);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        // The lookup key is built exactly as in put, so only a bitmap stored with the same width,
        // height and config can come back.
        return this.groups.get(this.keyPool.get(width, height, config));
    }

    @Override
    public Bitmap removeLast() {
        return this.groups.removeLast();
    }

    @Override
    public String logBitmap(Bitmap bitmap) {
        return describeBitmap(bitmap);
    }

    @Override
    public String logSize(int width, int height, Bitmap.Config config) {
        return describeSize(width, height, config);
    }

    @Override
    public int getSize(Bitmap bitmap) {
        return ThreadUtils2.getBitmapByteSize(bitmap);
    }

    @Override
    public String toString() {
        return "AttributeStrategy:\n  " + this.groups;
    }

    public static String formatKey(int width, int height, Bitmap.Config config) {
        return describeSize(width, height, config);
    }

    public static String describeBitmap(Bitmap bitmap) {
        return describeSize(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    public static String describeSize(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }
}
