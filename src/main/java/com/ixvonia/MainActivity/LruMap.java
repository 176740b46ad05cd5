/*
 * LinkedHashMap with a size cap. After each insertion, removeEldestEntry drops the eldest entry
 * once the count exceeds maxSize, and reports it to the owning LruCache's listener if one is set.
 */
package com.ixvonia.MainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

class LruMap extends LinkedHashMap
{

    final LruCache cache;
    private final int maxSize;

    LruMap(LruCache cache, int initialCapacity, float loadFactor, boolean accessOrder, int maxSize) {
        super(initialCapacity, loadFactor, accessOrder);
        this.cache = cache;
        this.maxSize = maxSize;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry eldest) {
        // With maxSize 2, a third distinct key makes the size 3. The entry dropped is the least
        // recently accessed one when access order is on.
        if (this.size() > this.maxSize) {
            if (cache.listener != null) {
                cache.listener.onEntryEvicted(eldest.getKey(), eldest.getValue());
            }

            return true;
        }

        return false;
    }
}
