/*
 * CacheUtils' local rules for the search history and for how often a permission may be asked, both
 * kept in shared preferences. The permission test writes the stored time straight into the
 * preferences file named after the package to simulate time passing.
 */
package com.lorrafen.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorrafen.format.net.CacheUtils;

import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    @Test
    public void searchHistoryKeepsTheNewestFirstWithoutRepeatsUpToTwenty() {
        // Before any record the history is null, not an empty list.
        assertNull(CacheUtils.getHisStrRecord());
        CacheUtils.addStrRecord("合同");
        CacheUtils.addStrRecord("简历");
        // Adding 合同 again moves it to the front without a duplicate, so the three adds leave [合同,
        // 简历].
        CacheUtils.addStrRecord("合同");
        assertEquals(Arrays.asList("合同", "简历"), CacheUtils.getHisStrRecord());
        // 25 new words make 27 distinct entries; only the newest 20, k24 down to k5, are kept, and
        // the two older words and k0 to k4 are dropped.
        for (int i = 0; i < 25; i++) {
            CacheUtils.addStrRecord("k" + i);
        }
        LinkedList<String> history = CacheUtils.getHisStrRecord();
        assertEquals(20, history.size());
        assertEquals("k24", history.getFirst());
        assertEquals("k5", history.getLast());
    }

    @Test
    public void permissionIsAskedOncePer48Hours() {
        // A true answer counts as the ask itself, so an immediate second call is refused.
        assertTrue(CacheUtils.isCanRequestPermission());
        assertFalse(CacheUtils.isCanRequestPermission());
        Context app = MyApplication.getInstance();
        SharedPreferences store = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        for (int hoursAgo : new int[]{47, 48}) {
            // One second past 47 hours is still refused, and one second past 48 hours is allowed.
            long askedAt = System.currentTimeMillis() - Duration.ofHours(hoursAgo).plusSeconds(1).toMillis();
            store.edit().putLong("isRequestPermission", askedAt).apply();
            assertEquals(hoursAgo == 48, CacheUtils.isCanRequestPermission());
        }
        // The allowed call above stored a new time, so the next one is refused again.
        assertFalse(CacheUtils.isCanRequestPermission());
    }
}
