/*
 * Caches string keys to Long–String pairs in insertion order, evicting the oldest entry once the
 * size exceeds config.maxSize.
 */
package app.ads.bridge;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedPairCache extends LinkedHashMap<String, Pair<Long, String>> {
    public final CacheSizeLimit config;

    public BoundedPairCache(CacheSizeLimit config) {
        super();
        this.config = config;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<String, Pair<Long, String>> eldest) {
        // Checked after each insert; with maxSize 3, the fourth distinct put evicts the first.
        return size() > config.maxSize;
    }
}
