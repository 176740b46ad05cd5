/*
 * Checks the capacity-two LruCache: reading an entry makes it the most recent, so the next put
 * past capacity evicts the other entry, hands its key and value to the listener, and leaves two
 * values.
 */
package com.ixvonia.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.audio.Sound;

public class LruCacheTest {
    @Test
    public void evictsTheLeastRecentlyUsedEntryAndTellsItsListener() {
        final List<Object> evicted = new ArrayList<>();
        LruCache cache = new LruCache(2);
        cache.setListener(new CacheListener() {
            // Left empty; only onEntryEvicted records anything.
            public void onSoundEvicted(SoundEffect key, Sound sound) {
            }

            public void onEntryEvicted(Object key, Object value) {
                evicted.add(key);
                evicted.add(value);
            }
        });
        cache.put("a", 1);
        cache.put("b", 2);
        // Reading "a" leaves "b" as the least recently used, so putting "c" evicts "b" and keeps
        // "a".
        cache.get("a");
        cache.put("c", 3);

        assertEquals(List.of("b", 2), evicted);
        assertNull(cache.get("b"));
        assertEquals(1, cache.get("a"));
        assertEquals(2, cache.values().size());
    }
}
