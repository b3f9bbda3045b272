/*
 * Exercises the IceEhCacheUtils instance through put, get and delete, on a configured cache name
 * and on one that does not exist.
 */
package com.quarovio.ehcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IceEhCacheUtilsTest {

    @Test
    public void putGetAndDelete() {
        IceEhCacheUtils cache = IceEhCacheUtils.getInstance();
        cache.put("iceCache", "order", "A-1");
        // A second put on the same key replaces the value, so get returns A-2.
        cache.put("iceCache", "order", "A-2");
        assertEquals("A-2", cache.get("iceCache", "order"));
        assertTrue(cache.delete("iceCache", "order"));
        assertNull(cache.get("iceCache", "order"));
        // Deleting an absent key reports false rather than throwing.
        assertFalse(cache.delete("iceCache", "order"));
    }

    @Test
    public void unknownCacheNameKeepsNothing() {
        IceEhCacheUtils cache = IceEhCacheUtils.getInstance();
        // put on an unknown cache name is expected to be ignored, without an exception.
        cache.put("noSuchCache", "k", "v");
        assertNull(cache.get("noSuchCache", "k"));
        assertFalse(cache.delete("noSuchCache", "k"));
    }
}
