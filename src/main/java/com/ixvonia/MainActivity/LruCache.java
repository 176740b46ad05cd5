package com.ixvonia.MainActivity;

import java.util.Collection;
import java.util.Map;

/**
 * Fixed-size cache that evicts the least recently accessed entry. A get counts as an access.
 */
public class LruCache {
    private Map map;
    CacheListener listener;
    public LruCache(final int cacheSize) {
        // Access-ordered map that evicts its eldest entry once it holds more than cacheSize entries.
        map = new LruMap(this, cacheSize+1, 0.75f, true /* access order */, cacheSize);
    }


    public Object get(Object key)
    {
        return map.get(key);
    }

    public Collection values(){
        return map.values();
    }


    /**
     * With no listener set, evictions happen silently.
     */
    public void setListener(CacheListener listener) {
        this.listener = listener;
    }


    public void put(Object key, Object value) {
        map.put(key, value);
    }
}
